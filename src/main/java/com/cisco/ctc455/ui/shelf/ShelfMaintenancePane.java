/*
 * Builds the maintenance tabs of the shelf view and supplies their positions. localInit adds tab
 * panes according to whether the UI model is an IChassisModel, whether the node type is 2 and
 * whether the node is multishelf. initPositions fills two name-to-position maps, ssTabMap for
 * single-shelf nodes and msTabMap for multishelf nodes, and getTabMap returns the one matching the
 * node. The maps also list names such as Database and Audit that localInit does not add.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.MaintDwdmPane;
import sellatix.cms.ui.shelf.OhXConnectionPane;
import sellatix.cms.ui.shelf.SmpEtherPane;
import sellatix.cms.ui.shelf.SmpRingPane;
import sellatix.cms.ui.shelf.SmpRipRoutingPane;
import sellatix.cms.ui.shelf.SmpRoutingPane;
import sellatix.cms.ui.shelf.SmpTestAccessPane;
import sellatix.cms.ui.shelf.SmpXcPane;

import java.util.HashMap;
import java.util.Map;

public class ShelfMaintenancePane extends AbstractShelfMaintenancePane
{
    /**
     * Both maps are filled only by initPositions, so getTabMap returns null until that method has
     * run.
     */
    private HashMap msTabMap;
    private HashMap ssTabMap;

    public ShelfMaintenancePane(String map, TabbedView parent)
    {
        super(map, parent);
    }

    protected void localInit()
    {
        //for shelf viewcard pane
        if (getUiModel() instanceof IChassisModel)
        {
            // Node type 2 gets no Ether Bridge, ring or Cross-Connect tabs, and ssTabMap leaves
            // out the same names for it.
            if(getUiModel().getNodeModel().getNodeType() != 2)
            {
                newTab("Ether Bridge", new SmpEtherPane("Ether Bridge", subTabs) );
                newTab(RING_TAB, new SmpRingPane(RING_TAB, subTabs));
                newTab("Cross-Connect", new SmpXcPane("Cross-Connect", subTabs));
            }

            // Overhead XConnect is added for every chassis model, multishelf or not.
            newTab("Overhead XConnect", new OhXConnectionPane("Overhead XConnect", subTabs));

            // Displayed only when the node is not multishelf
            if(!getUiModel().getNodeModel().isMultishelf())
            {
               newTab("Software", uiToolkit.getGuestPane(4, subTabs)); 
               newTab("DWDM", new MaintDwdmPane("DWDM", subTabs));
   
               // Create the "Network" sub tab
               newTab("Network", new AbstractSubTabbedPane("Network", subTabs)
               {
                   public void createSubTabs()
                   {
                       subTabs.add(new SmpRoutingPane("Routing Table", subTabs));
                       subTabs.add(new SmpRipRoutingPane("RIP Routing Table", subTabs));
                   }
               });
               newTab("Test Access", new SmpTestAccessPane("Test Access", subTabs));  
            }
        }
        else
        {
           // A model that is not an IChassisModel gets only Software and DWDM here, whatever its
           // node type or shelf count.
           newTab("Software", uiToolkit.getGuestPane(4, subTabs));
           newTab("DWDM", new MaintDwdmPane("DWDM", subTabs));
        }
    }

    protected Map getTabMap()
    {
        if (getUiModel().getNodeModel().isMultishelf())
            return msTabMap;

        return ssTabMap;
    }

    protected void initPositions()
    {
        int nodeType = getUiModel().getNodeModel().getNodeType();

        ssTabMap = new HashMap();

        ssTabMap.put("Database",           new Integer( 0));

        // Dropping three tabs for type 2 shifts the rest down: for example, Software moves from 6
        // to 4 and DWDM from 13 to 10.
        if(nodeType != 2)
        {
            ssTabMap.put("Ether Bridge",       new Integer( 1));
            ssTabMap.put("Network",            new Integer( 2));
            ssTabMap.put("OSI",                new Integer( 3));
            ssTabMap.put(RING_TAB,             new Integer( 4));
            ssTabMap.put("Protection",         new Integer( 5));
            ssTabMap.put("Software",           new Integer( 6));
            ssTabMap.put("Cross-Connect",      new Integer( 7));
            ssTabMap.put("Overhead XConnect",  new Integer( 8));
            ssTabMap.put("Diagnostic",         new Integer( 9));
            ssTabMap.put("Timing",             new Integer(10));
            ssTabMap.put("Audit",              new Integer(11));
            ssTabMap.put("Test Access",        new Integer(12));
            ssTabMap.put("DWDM",               new Integer(13));
        }
        else
        {
            ssTabMap.put("Network",            new Integer( 1));
            ssTabMap.put("OSI",                new Integer( 2));
            ssTabMap.put("Protection",         new Integer( 3));
            ssTabMap.put("Software",           new Integer( 4));
            ssTabMap.put("Overhead XConnect",  new Integer( 5));
            ssTabMap.put("Diagnostic",         new Integer( 6));
            ssTabMap.put("Timing",             new Integer( 7));
            ssTabMap.put("Audit",              new Integer( 8));
            ssTabMap.put("Test Access",        new Integer( 9));
            ssTabMap.put("DWDM",               new Integer(10));
        }

        msTabMap = new HashMap();

        // For multishelf nodes the non-chassis view gets seven positions and the chassis view
        // four, each numbered from 0.
        if(!(getUiModel() instanceof IChassisModel))
        {
           msTabMap.put("Database",           new Integer( 0));
           msTabMap.put("Network",            new Integer( 1));
           msTabMap.put("OSI",                new Integer( 2));
           msTabMap.put("Software",           new Integer( 3));
           msTabMap.put("Diagnostic",         new Integer( 4));
           msTabMap.put("Audit",              new Integer( 5));
           msTabMap.put("DWDM",               new Integer( 6));
        }
        else
        {
           msTabMap.put("Protection",         new Integer( 0));
           msTabMap.put("Overhead XConnect",  new Integer( 1));
           msTabMap.put("Diagnostic",         new Integer( 2));
           msTabMap.put("Timing",             new Integer( 3));
        }
    }
}
