/*
 * Collapsed map link standing for several links between two nodes, drawn with a line colour,
 * tooltip and vital-stats text built from its member links.
 */
package sellatix.cms.ui.network;

import sellatix.util.SDebug;

import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapLinkBundle;
import com.cisco.ctc.util.map.MapToolkit;
import com.cisco.ctc.util.map.Node;

import java.awt.Image;

/**
     Title:        NetLinkBundle<p>
     Description:  Link bundle shown on the map as one collapsed link.<p>
     */

public class NetLinkBundle extends MapLinkBundle implements IVitalStatsPaneObject
{
    private static final SDebug db = new SDebug("NetLinkBundle");

    public NetLinkBundle(MapToolkit maptk, Node srcNode, Node dstNode, String ltName, int grpNum) {
        super(maptk, srcNode, dstNode, ltName, grpNum);
    }

    protected void refreshUI() {
        super.refreshUI();
        // The colour comes from the aggregated state of every member link and is set after the
        // superclass refresh, so it is the last colour applied.
        setLineColor(NetMapLink.stateToColor(NetMapLink.getLinkAggregatedState(getLinks())));
    }

    public String getToolTipText()
    {
        MapLink[] links =  getLinks();
        // One member gives "1 link", and any other count gives the plural.
        return "Collapsed link: " + links.length + " link" +(links.length > 1 ? "s" : "") +
            " (" + getLinkClass()+")";
    }

    public String getVitalStatsString()
    {
        StringBuffer sb = new StringBuffer();

        MapLink[] links =  getLinks();
        sb.append("Collapsed link: "+links.length+" link"+(links.length > 1 ? "s" : "") + "\n");
        for (int j = 0; j < links.length; j++) {
            // Members that are not NetMapLink instances are counted in the header but add no
            // detail lines.
            if (links[j] instanceof NetMapLink) {
                sb.append(((NetMapLink)links[j]).getVitalStatsString());
            }
        }
        return sb.toString();
    }

    /**
         *  Returns the icon for the given link class
         */
    protected Image getLinkIcon(String linkClassName) {
        return LinkClassIconUtil.getLinkIcon(linkClassName);
    }
}
