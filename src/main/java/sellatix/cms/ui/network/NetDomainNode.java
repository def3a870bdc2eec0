/*
 * Map domain node whose icon colour follows the worst state among the nodes it holds. getState
 * scans the domain's non-virtual NetMapNode members for the highest state. getIcon, refreshUI, the
 * vital-stats text and the state description all derive from that one value, which is recomputed
 * on each call. The popup menu depends on the owning toolkit. On a NetworkMap, rename and remove
 * are gated by superuser rights or by domain storage in preferences; on a domain submap, only an
 * open entry is added.
 */
package sellatix.cms.ui.network;

import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;
import sellatix.util.gui.UPopupMenu;

import com.cisco.ctc.util.map.MapDomain;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapToolkit;

import java.awt.Image;

public class NetDomainNode extends MapDomain implements IVitalStatsPaneObject  {

        private static final SDebug db = new SDebug("NetDomainNode");

        public NetDomainNode(MapToolkit mtk) {
                super(mtk);
        }

        public void init(Object objId, double x, double y, Object initData) {
                if (db.on())
                {
                        db.println("init() called");
                }
                super.init(objId, x, y, initData);
        }

        protected java.awt.Image getIcon() {
                return DOMAIN_IMAGE[getState()];
        }

        protected void refreshUI() {
                setIcon(getIcon());
        }

        /**
         * Returns the highest state among non-virtual NetMapNode members and ignores other node
         * types. For example, members in states 1 and 3 plus a virtual node in state 5 give 3,
         * which getIcon maps to DOMAIN_IMAGE[3].
         */
        public int getState() {
                int highestState = 0;
                MapNode[] mapNodes = getNodes();

                for (int i=0; i<mapNodes.length; i++)
                {
                        MapNode mapNode = mapNodes[i];
                        if (mapNode.isVirtual() == false)
                        {
                                if (mapNode instanceof NetMapNode)
                                {
                                        NetMapNode n = (NetMapNode )mapNode;
                                        if (n.getState() > highestState)
                                                highestState = n.getState();
                                }
                        }
                }

                // an empty domain is shown grey
                if (getChildrenCount() == 0)
                {
                        // Emptiness is judged by getChildrenCount(), not by the scanned node
                        // array, and 4 is the index of the grey cloud in DOMAIN_IMAGE.
                        return 4;
                }

                return highestState;
        }

        // <<<<<<<<<<<<<< IVitalStatsPaneObject >>>>>>>>>>>>>>>>
        public String getVitalStatsString() {
                StringBuffer sb = new StringBuffer();
                sb.append("Domain:" +getName()+ "\n");

                int childNum = getChildrenCount();
                sb.append("# of Nodes:" +childNum+ "\n");
                // State 0 adds no severity line, so a domain whose members are all in state 0
                // lists only its name and count; getStateDescription() scans the nodes again
                // through getState().
                if (childNum > 0 && getState() != 0) {
                        sb.append("Highest Severity:" + "\n" + "  ");
                        sb.append(getStateDescription());
                }

                return sb.toString();
        }

        public String getStateDescription()
        {
                return NetMapNode.getStateDescription(getState());
        }

        /**
         * Indexed directly by getState(); entries 8 to 15 repeat the images of entries 0 to 7, so
         * states s and s+8 share an icon.
         */
        private static final Image[] DOMAIN_IMAGE = {
                createImage("/images/icons/net/32x32-NetworkCloud_green.gif"),
                createImage("/images/icons/net/32x32-NetworkCloud_yellow.gif"),
                createImage("/images/icons/net/32x32-NetworkCloud_orange.gif"),
                createImage("/images/icons/net/32x32-NetworkCloud_red.gif"),
                createImage("/images/icons/net/32x32-NetworkCloud_grey.gif"),  //Grey
                createImage("/images/icons/net/32x32-NetworkCloud_blue.gif"),  //Blue
                createImage("/images/icons/net/32x32-NetworkCloud_dkblue.gif"),  //Dark Blue
                createImage("/images/icons/net/32x32-NetworkCloud_magenta.gif"),  //Magenta

                createImage("/images/icons/net/32x32-NetworkCloud_green.gif"),
                createImage("/images/icons/net/32x32-NetworkCloud_yellow.gif"),
                createImage("/images/icons/net/32x32-NetworkCloud_orange.gif"),
                createImage("/images/icons/net/32x32-NetworkCloud_red.gif"),
                createImage("/images/icons/net/32x32-NetworkCloud_grey.gif"),  //Grey
                createImage("/images/icons/net/32x32-NetworkCloud_blue.gif"),  //Blue
                createImage("/images/icons/net/32x32-NetworkCloud_dkblue.gif"),  //Dark Blue
                createImage("/images/icons/net/32x32-NetworkCloud_magenta.gif"),  //Magenta
        };

        protected void initPopupMenu(UPopupMenu pm)
        {
                if (isNetworkMap()) {
                        super.initPopupMenu(pm);

                        // For a user who is not a superuser, rename and remove stay enabled only
                        // when MapPersist.storeDomainInPrefs() is true.
                        actOrg.setEnabled("Rename Domain...", isSuperuser() || MapPersist.storeDomainInPrefs());
                        actOrg.setEnabled("Remove Domain", isSuperuser() || MapPersist.storeDomainInPrefs());
                } else {
                        // only other we have is domain submap
                        actOrg.addMenuItem(pm, null, "Open Domain", 'O');
                }
        }

        protected boolean isSuperuser() {
                return AbstractPane.isUserAuthorized(NetworkModel.instance().getCmsHostModel(), SecurityLevel.SUPERUSER );
        }

        /**
         * Chooses the popup layout: true for the main network map, false for a domain submap.
         */
        private boolean isNetworkMap() {
                return mtk instanceof NetworkMap;
        }
}
