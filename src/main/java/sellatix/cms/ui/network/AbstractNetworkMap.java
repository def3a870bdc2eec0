/*
 * Mirrors the shared Network model as map nodes and links, and keeps them current by observing
 * that model. The constructor registers with the three creation notifiers and fills the map
 * according to initMode. After that, update() sends each notification to addNode, addLink or
 * updateLink; these decide whether a link is shown, fold a link and its reverse into one map link,
 * and colour it by state. Behaviour splits on whether this object is a NetworkMap: that subclass
 * persists properties and hands domain and view navigation to the NetworkViewController, while
 * other maps cache node coordinates locally. dispose() detaches the observers added here and
 * destroys the toolkit.
 */
package sellatix.cms.ui.network;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.MissingLink;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.VirtualLinksDirector;
import sellatix.cms.topo.CompositeNetLink;
import sellatix.cms.topo.DwdmNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.OchTrailTunnelNetLink;
import sellatix.cms.topo.OscNetLink;
import sellatix.cms.topo.VirtualNetLink;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpMenuItem;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.NetworkViewController;
import sellatix.cms.ui.ViewName;
import sellatix.cms.ui.circuits.CircuitMap;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.TextAreaDialog;
import sellatix.util.gui.UPopupMenu;
import sellatix.util.job.JobProgressDialog;

import com.cisco.ctc.util.map.IMapFactory;
import com.cisco.ctc.util.map.MapDomain;
import com.cisco.ctc.util.map.MapGraphicsUtil;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapLinkBundle;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapToolkit;
import com.cisco.ctc.util.map.Node;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * UI component which are responsible for NetworkMap and CircuitMap. Provides
 * common functionality.
 */

public class AbstractNetworkMap extends MapToolkit implements Observer {

    /* initialization modes */
    public static final int INIT_EMPTY = 0; // neither nodes nor links are
    // initialized
    public static final int INIT_NODES = 1; // only nodes will be initialized
    /**
     * Read by initializeMap: INIT_EMPTY adds nothing, any other value adds nodes, and only this
     * value also adds the network's links.
     */
    public static final int INIT_NODES_PHYLINKS = 2; // both nodes and links
    // will be initialized

    public static final String CMD_SAVE_NODE_POSITION = "Save Node Position";

    /**
     * These strings serve as menu item labels in initPopupMenu and as the action commands that
     * actionPerformed routes to the position handlers.
     */
    public static final String CMD_NODE_RESET_POS = "Reset Node Position";

    // ------ Map actions -----------
    public static final String CMD_LAYOUT = "Auto Layout";

    // --- Property membership
    public static final String POSITION_XY = "PositionXY";

    /* location of net model provider */
    protected Network netModel;

    /* logger */
    protected SDebug dbg;

    /* accessor to view */
    protected NetworkViewController nvc;

    /* is set when showing only low order topology */
    protected boolean loTopo;

    /* is set when showing physical topology */
    protected boolean pcaTopo;

    /* show composite link */
    protected boolean showCompositeLink;

    /* is set when showing layout progress */
    protected boolean layoutInProgress = false;

    /* filter toggle actions */
    private javax.swing.JCheckBoxMenuItem cbShowTDM;

    private javax.swing.JCheckBoxMenuItem cbShowWDM;

    /**
     * Shared director for virtual links; addLink, updateLink and updateLinkState use it to find a
     * virtual link's terminations, test whether two terminations are peers, and tell whether the
     * link is up.
     */
    protected VirtualLinksDirector vld = VirtualLinksDirector.instance();

    /**
     * Coordinate cache for maps other than the network map, keyed by the longitude and latitude
     * strings MapPersist builds for a node, with Double centre values. saveNodeCoordinatesToCache
     * fills it and getNodeCoordinatesFromCache reads it.
     */
    private Hashtable localCache;

    /**
     * Delegates with showCompositeLink false, so isLinkAcceptable rejects composite links on this
     * map.
     */
    public AbstractNetworkMap(final SDebug dbg, int initMode, IMapFactory mf) {
        this(dbg, initMode, mf, false);
    }

    /**
     * Always builds a non-detailed map; only the five-argument constructor can request the
     * detailed form.
     */
    public AbstractNetworkMap(final SDebug dbg, int initMode, IMapFactory mf,
                              boolean showCompositeLink) {
        this(dbg, initMode, mf, false, showCompositeLink);
    }

    /**
     * The detailed flag chooses between the toolkit's two re-initialisations before any model
     * wiring. isDetailed() is later consulted by addLink for virtual links and by initPopupMenu
     * for the collapse item.
     */
    public AbstractNetworkMap(
            final SDebug dbg,
            int initMode,
            IMapFactory mf,
            boolean detailed,
            boolean showCompositeLink) {
        super(dbg, mf);

        if (detailed) {
            reInitMapToDetailed();
        } else {
            reInitMap();
        }

        netModel = Network.instance();
        this.dbg = dbg;
        nvc = NetworkViewController.instance();
        this.showCompositeLink = showCompositeLink;

        localCache = new Hashtable();

        // Registration and initial filling happen while holding this object's lock. update(),
        // addNode and addLink are synchronized on the same lock, so a creation notification that
        // arrives meanwhile waits until the map has been filled.
        synchronized (this) {
            netModel.getNetElementCreationNotifier().addObserver(this);
            netModel.getNetLinkCreationNotifier().addObserver(this);
            netModel.getTopologyCreationNotifier().addObserver(this);

            initializeMap(initMode);
        }

        if (dbg.on()) {
            dbg.println("AbstractNetworkMap.<init> finished");
        }
    }

    /**
     * event called when showing map's domain.
     */
    public void domainDisplayed(MapDomain d) {
        // A null domain leaves the name null, so the vital stats pane title is set to null before
        // the toolkit displays the domain.
        String diplayName = null;
        if (d != null) {
            diplayName = d.getName();
        }
        nvc.getVitalStatsPane().setTitle(diplayName);
        displayDomain(d);
    }

    /*
     * Initializes nodes and links depending on initMode.
     */
    protected void initializeMap(int initMode) {
        // Returning here means no network element is observed, so only the creation notifiers will
        // report to this map afterwards.
        if (initMode == INIT_EMPTY) {
            return;
        }

        Collection nes = netModel.getAllElements();

        try {
            for (Iterator it = nes.iterator(); it.hasNext(); ) {
                INetElement ne = (INetElement) it.next();
                if (dbg.on()) {
                    dbg.println("initializeMap: adding NE " + ne.getHostName());
                }

                // The initial load passes forceReAddToDisplay as false. addNode returns the
                // existing map node when the model is already mapped, so repeated calls never add
                // a duplicate node. Observing each element lets update() refresh the node's name
                // when it changes.
                addNode(ne.getNodeModel(), false, null);
                ne.addObserver(this);
                if (dbg.on()) {
                    dbg.println("initializeMap: all nodes added");
                }

                // Links come from the whole network model and pass through isLinkAcceptable before
                // addLink. Without forcing, addLink refreshes a pair whose reverse is already
                // drawn instead of adding it again.
                if (initMode == INIT_NODES_PHYLINKS) {
                    if (dbg.on()) {
                        dbg.println("\tInitializing Links ...");
                    }

                    /* add standard links using correct adaptor */
                    initializeMapLinks(netModel.getNetLinks());
                }
            }
        } catch (Exception e) {
            // Any exception stops the remaining elements from being processed; it is logged and
            // not rethrown to the constructor.
            if (dbg.on()) {
                dbg.println("Error while Initializing NetworkView: " + e);
            }

            dbg.printStackTrace(e);
        }
    }

    /* whether new topology changes should add new Map nodes and links */
    protected boolean updateCreatesNew() {
        // Subclasses return false to stop creation notifications from adding nodes and links.
        // Items already on the map still receive state and name updates through update().
        return true;
    }

    /**
     * Adds the node to the map at its stored position, unless the node is
     * already in the map.
     */
    protected synchronized MapNode addNode(
            INodeModel nodeM,
            boolean forceReAddToDisplay,
            Object flags) {
        /* prevent adds of the same Map node */
        MapNode atNode = getMapNode(nodeM);
        // A node model that is already represented returns its existing map node, so callers
        // always receive the node that is on the map.
        if (atNode != null) {
            if (dbg.on) {
                dbg.println(
                        "addNode: node=" + nodeM.getName() + " exists, nodeId=" + nodeM.getNodeId());
            }

            return atNode;
        }

        // Position and domain are read from stored per-node data, so a node is placed at its
        // stored coordinates and inside its stored domain when it is added.
        Point2D.Double ptDouble = NetMapNode.getPositionXY(this, nodeM);

        // get the domain if any, for the node
        String domain = MapPersist.getNodeDomain(nodeM);

        MapNode node =
                super.addNode(
                        nodeM,
                        domain,
                        ptDouble.getX(),
                        ptDouble.getY(),
                        flags);

        // A null result from the toolkit is only logged, and the caller receives null.
        if (node == null) {
            if (dbg.on) {
                dbg.println("addNode: fail to add " + nodeM.getName());
            }
        } else {
            if (dbg.on) {
                dbg.println("addNode: " + nodeM.getName() + " added to map");
            }
        }

        return node;
    }

    /**
     * Detaches from the three creation notifiers, from every element currently in the model, and
     * from every current link together with its reverse, then destroys the toolkit. An exception
     * is logged, and any step after it is skipped.
     */
    public void dispose() {
        if (this.dbg.on()) {
            this.dbg.println("dispose");
        }

        try {
            netModel.getNetElementCreationNotifier().deleteObserver(this);
            netModel.getNetLinkCreationNotifier().deleteObserver(this);
            netModel.getTopologyCreationNotifier().deleteObserver(this);

            deleteNetElementObservers();
            deleteNetLinkObservers();

            super.destroy();
        } catch (Exception e) {
            dbg.printStackTrace(e);
        }
    }

    /**
     * delete this view for network elements
     */
    private void deleteNetElementObservers() {
        // Only elements still in the model are reached, so an element that was removed from the
        // model earlier keeps any observation it had.
        Collection nes = netModel.getAllElements();
        if (nes != null) {
            for (Iterator it = nes.iterator(); it.hasNext(); ) {
                INetElement ne = (INetElement) it.next();

                if (ne != null) {
                    ne.deleteObserver(this);
                }
            } // for
        } // if
    }

    /**
     * Observation of both directions stops before the toolkit removes the map link, so a deleted
     * pair sends no further updates to this map.
     */
    public void deleteLink(Object link) {
        if (link instanceof INetLink) {
            stopObservingNetLinkAndItsReverse((INetLink) link);
        }

        super.deleteLink(link);
    }

    /**
     * A link and its reverse are drawn as one map link, so observation is dropped for both
     * directions together; a missing reverse is simply skipped.
     */
    private void stopObservingNetLinkAndItsReverse(INetLink link) {
        if (link != null) {
            link.deleteObserver(this);

            if (dbg.on()) {
                dbg.println("stopped observing " + link.prettyString());
            }

            INetLink reverse = netModel.findReverseLink(link);
            if (reverse != null) {
                reverse.deleteObserver(this);

                if (dbg.on()) {
                    dbg.println("stopped observing " + reverse.prettyString());
                }
            }
        }
    }

    /**
     * delete this view for links where net elements are ends
     */
    private void deleteNetLinkObservers() {
        Collection links = netModel.getNetLinks();
        if (links != null) {
            for (Iterator it = links.iterator(); it.hasNext(); ) {
                INetLink link = (INetLink) it.next();
                stopObservingNetLinkAndItsReverse(link);
            } // for
        } // if
    }

    /**
     * Defines privilege type (PROVISIONING) required for provisioning.
     */
    protected boolean isProvisioningAllowed() {
        // Authorization is checked against the CMS host model, not against any particular node.
        return AbstractPane.isUserAuthorized(
                NetworkModel.instance().getCmsHostModel(),
                SecurityLevel.PROVISIONING);
    }

    /**
     * Defines privilege type (SUPERUSER) required for Maps operations.
     */
    protected boolean isSuperuser() {
        return AbstractPane.isUserAuthorized(
                NetworkModel.instance().getCmsHostModel(),
                SecurityLevel.SUPERUSER);
    }

    /**
     * Descendants typically override this method to dynamically set extra
     * properties (of popup menu).
     */
    protected void initPopupMenu(UPopupMenu menu) {
        // The network map takes the toolkit's standard menu plus its own entries. Every other map
        // builds a separate menu of navigation, zoom, centering and layout items instead of the
        // toolkit's menu.
        if (isNetworkMap()) {
            super.initPopupMenu(menu);
            if (isRootGraph()) {
                // Domain creation is enabled for a superuser, or for any user when MapPersist
                // reports that domains are stored in preferences.
                actOrg
                        .setEnabled("Create New Domain...",
                                isSuperuser() ||
                                        MapPersist.storeDomainInPrefs()
                        );
                // The save and reset position items appear only at the root graph of the network
                // map; actionPerformed sends them to doSaveNodePositions and doResetNodePosition.
                menu.addSeparator();
                actOrg
                        .addMenuItem(
                                menu,
                                null,
                                CMD_SAVE_NODE_POSITION,
                                KeyEvent.VK_P
                        );

                actOrg
                        .addMenuItem(
                                menu,
                                null,
                                CMD_NODE_RESET_POS,
                                KeyEvent.VK_R
                        );
            }

            menu.addSeparator();
            menu.add(new CSHelpMenuItem(NetCSHelpConst.NetworkMap));
        } else {
            // The parent navigation item is offered only while a sub-graph is displayed.
            if (!isRootGraph()) {
                actOrg
                        .addMenuItem(
                                menu,
                                null,
                                "Go To Parent View",
                                KeyEvent.VK_G
                        );

                menu.addSeparator();
            }

            actOrg
                    .addMenuItem(
                            menu,
                            "/images/icons/zoom_in16.gif",
                            "Zoom In",
                            KeyEvent.VK_I
                    );
            actOrg
                    .addMenuItem(
                            menu,
                            "/images/icons/zoom_out16.gif",
                            "Zoom Out",
                            KeyEvent.VK_O
                    );
            actOrg
                    .addMenuItem(
                            menu,
                            "/images/icons/zoom_selected.gif",
                            "Zoom Selected Area", KeyEvent.VK_S
                    );
            actOrg
                    .addMenuItem(
                            menu,
                            null,
                            "Reset Zoom",
                            KeyEvent.VK_Z
                    );

            //-- enable reset zoom only if we did something first
            actOrg
                    .getAbstractButton("Reset Zoom")
                    .setEnabled(getZoomCount() != 0);

            menu.addSeparator();

            actOrg
                    .addMenuItem(
                            menu,
                            null,
                            "Center View",
                            KeyEvent.VK_C
                    );
            actOrg
                    .addMenuItem(
                            menu,
                            null,
                            "Fit Content to View",
                            KeyEvent.VK_F
                    );

            menu.addSeparator();
            actOrg
                    .addMenuItem(
                            menu,
                            null,
                            "Auto Layout...",
                            KeyEvent.VK_L
                    );

            // Link collapsing is offered only on non-detailed maps, where addLink folds
            // virtual-link peers instead of adding each one separately.
            if (!this.isDetailed()) {
                menu.addSeparator();
                actOrg
                        .addMenuItem(
                                menu,
                                null,
                                "Collapse/Expand Links...",
                                KeyEvent.VK_L
                        );
            }
        }
    }

    /*
     * -------------- Link management methods ---------------------
     */
    protected void initializeMapLinks(Collection links) {
        // Debug logging reads links.size(), so the collection must be non-null whenever debugging
        // is on.
        if (this.dbg.on()) {
            this.dbg.println(
                    "initializeMapLinks NB links=" + links.size()
                            + " loTopo=" + loTopo);
        }

        try {
            // Each accepted link goes through addLink without userData and without forcing, so a
            // link already drawn directly or through its reverse is refreshed rather than
            // duplicated.
            for (Iterator it = links.iterator(); it.hasNext(); ) {
                INetLink link = (INetLink) it.next();
                if (isLinkAcceptable(link)) {
                    addLink(link, null);
                }
            }
        } catch (Exception e) {
            // One failing link stops the loop and leaves the remaining links unadded; the error is
            // only logged.
            if (this.dbg.on()) {
                this.dbg.println("Error while Initializing map links: " + e);
            }

            this.dbg.printStackTrace(e);
        }
    }

    /**
     * Normal entry point: not forced, so a pair already on the map only has its state refreshed.
     */
    public synchronized void addLink(INetLink link, Object userData) {
        addLink(link, userData, false);
    }

    /**
     * Observes the link, then adds it by one of two paths. DWDM links, and virtual links on a
     * detailed map, get their own map link if they have none. All other links are folded with
     * their reverse. On a non-detailed map a virtual link is skipped when a peer termination is
     * already drawn. Otherwise a new map link is made only when neither direction is shown or
     * forceAdd is set; else the reverse's map link is refreshed.
     */
    public synchronized void addLink(
            INetLink link,
            Object userData,
            boolean forceAdd) {
        /* add observance to the net link */
        if (link != null) {
            // Observation starts even when the link is later skipped or already drawn, so
            // updateLink still hears about its changes and its deletion.
            link.addObserver(this);

            if (dbg.on()) {
                dbg.println("Observing: " + link.prettyString());
            }
        }

        // These links stand on their own direction: no reverse lookup is done and only their own
        // map link is checked.
        if (link instanceof DwdmNetLink ||
                (isDetailed() && link instanceof VirtualNetLink)) {
            ILinkModel linkModel = link.getLinkModel();
            // Added only once; an existing map link is left unchanged on this path and its state
            // is not refreshed.
            if (getMapLink(link) == null) {
                MapLink ml =
                        addLink(
                                link,
                                linkModel.src(),
                                linkModel.dst(),
                                getLinkClass(link),
                                userData
                        );

                if (ml != null) {
                    if (dbg.on()) {
                        dbg.println(
                                "Link Model on src " +
                                        linkModel.src().getHostName());
                        dbg.println(
                                "Link Model on dst " +
                                        linkModel.dst().getHostName());
                    }

                    // A new map link takes its colour from the current net link state immediately.
                    updateLinkState(ml);
                }
            }
        } else {
            // in a non-detailed map, skip a virtual link whose peer is already shown
            if (!isDetailed() && link instanceof VirtualNetLink) {

                // Trace for a virtual link A whose terminations are A and B. If B is a peer of A
                // and B already has a map link, A is dropped. If the peer test throws, A is also
                // dropped. If getLinkTerminations throws MissingLink, A is dropped as well. Only
                // when no peer is drawn does A continue to the reverse-link path below.
                VirtualNetLink vl = (VirtualNetLink) link;

                try {
                    INetLink[] terminations =
                            vld.getLinkTerminations(vl);
                    for (int lc = 0; lc < terminations.length; lc++) {
                        VirtualNetLink candidate =
                                (VirtualNetLink) terminations[lc];

                        // The link itself is among its terminations and is skipped.
                        if (candidate != vl) {
                            try {
                                /*
                                 * check if candidate is already in this Map, if
                                 * so exit only if it's a peer
                                 */
                                if (vld.arePeers(vl, candidate)) {
                                    if (getMapLink(candidate) != null) {
                                        // link already in this map, leave it
                                        // alone
                                        if (dbg.on()) {
                                            dbg.println(
                                                    "Discarded VL - this peer is already in map: " +
                                                            candidate);
                                        }
                                        return;
                                    }
                                }
                            } catch (
                                    AbstractCmsNoSuchEntityException ncserr) {
                                if (dbg.on()) {
                                    dbg.println(
                                            "Cannot state if vl[" + vl
                                                    + "] and candidate[" + candidate
                                                    + "] are peers.");
                                }
                                return;
                            }
                        }
                    }
                } catch (MissingLink ml) {
                    if (dbg.on()) {
                        dbg.println(
                                "Cannot state if vl[" + vl + "] is complete.\n"
                                        + ml.getMessage());
                    }
                    return;
                }
            }

            // The pair is keyed on the reverse link. If the model has none, nothing is added, even
            // when forceAdd is set.
            INetLink linkReverse = netModel.findReverseLink(link);
            if (linkReverse == null) {
                // both link and its reverse should be present at this point
                if (dbg.on()) {
                    dbg.println("Cannot find reverse link");
                }
            } else {
                ILinkModel linkModel = link.getLinkModel();
                ILinkModel linkReverseModel = linkReverse.getLinkModel();

                MapLink mlFwd = getMapLink(link);
                MapLink mlRev = getMapLink(linkReverse);

                // Example with link X and its reverse Y. Adding X first finds neither drawn and
                // creates X's map link. Adding Y later finds X's map link as mlRev, so Y's call
                // only refreshes that link. With forceAdd the forward link is added whatever is
                // already shown.
                if (forceAdd || (mlRev == null && mlFwd == null)) {

                    if (dbg.on()) {
                        /*
                         * adding only the forwarding direction
                         */
                        try {
                            // The debug line shows each end as node name, slot, concatenated port
                            // string and the Ho value. Any failure while building it is swallowed
                            // so that logging cannot stop the add.
                            dbg
                                    .println(
                                            "New link: " +
                                                    link
                                                            .getSrc()
                                                            .getNodeModel()
                                                            .getName() +
                                                    "/" +
                                                    link.getSrcSlotNumber() +
                                                    "/" +
                                                    PortHelper
                                                            .getConcatenatedString(
                                                                    link
                                                                            .getSrcPortNumber()) +
                                                    "/" +
                                                    link.getSrcHo() +
                                                    " - " +
                                                    link
                                                            .getDst()
                                                            .getNodeModel()
                                                            .getName() +
                                                    "/" +
                                                    link.getDstSlotNumber() +
                                                    "/" +
                                                    PortHelper
                                                            .getConcatenatedString(
                                                                    link
                                                                            .getDstPortNumber()) +
                                                    "/" +
                                                    link.getDstHo());
                        } catch (Exception e) {
                            dbg.println(
                                    "problem printing debugged new link.");
                        }
                    }

                    // The LinkClass string is passed so the toolkit can group links of the same
                    // class into bundles.
                    MapLink ml =
                            addLink(
                                    link,
                                    linkModel.src(),
                                    linkModel.dst(),
                                    getLinkClass(link),
                                    userData
                            );
                    if (ml != null) {
                        updateLinkState(ml);
                    }
                } else {
                    updateLinkState(mlRev);
                }
            }
        }
    } // addLink

    /**
     * Utility for populating bundled links.
     */
    private String getLinkClass(Object checkLink) {
        // Delegates entirely to LinkClass; the argument may be any link object, including ones
        // that are not net links.
        return LinkClass.getLinkClass(checkLink);
    }

    /**
     * Checks whether the link should be added to the Map. Composite links are
     * accepted only when showCompositeLink is set; OSC links and, in the
     * network map, OCH trail tunnels are rejected. DWDM, virtual and localhost
     * links are accepted; other links are filtered by the current topology
     * flags.
     */
    protected boolean isLinkAcceptable(INetLink link) {
        // Type rejections come before acceptances, so an OSC link is rejected even if it would
        // also pass a later check, such as the one for virtual links.
        if (link instanceof CompositeNetLink && !showCompositeLink) {
            return false;
        }

        // if it is OSC link, do not add it to the view
        if (link instanceof OscNetLink) {
            return false;
        }

        // if it is a tunnel, do not add it to the network View
        if (isNetworkMap() && link instanceof OchTrailTunnelNetLink) {
            return false;
        }

        // Accepted regardless of loTopo and pcaTopo; a physical link type equal to 3 also takes
        // this path.
        if (link instanceof DwdmNetLink ||
                link.isVirtual() ||
                link.getLinkModel().physicalLinkType() == 3) {
            return true;
        }

        // Works out to (isLOTunnel() or isLOCapable()) and not isLAP(). Example: an LO-capable
        // link that is not LAP gives true; any LAP link gives false.
        boolean isLowLink =
                !((!link.isLOTunnel() && !link.isLOCapable()) || link.isLAP());

        // True for links that notLot passes and that are not LAP; because notLot is overridable,
        // subclasses can change this test.
        boolean isHighLink = (notLot(link) && !link.isLAP());

        // Defaults to true; only a NetLink that is in a BLSR but not PCA makes it false. Example:
        // inBLSR() true with isPca() false gives false, while a NetLink outside any BLSR gives
        // true whatever isPca() returns.
        boolean isPca = true;

        if (link instanceof NetLink) {
            NetLink nl = (NetLink) link;

            if (nl.inBLSR() && nl.isPca() || !nl.inBLSR()) {
                isPca = true;
            } else {
                isPca = false;
            }
        }

        // The four flag combinations: both set wants low links passing the BLSR test; loTopo alone
        // wants low links with isPca() false; pcaTopo alone wants high links passing the BLSR
        // test; neither wants high links with isPca() false. Example: a non-LAP, non-tunnel
        // NetLink in no BLSR with isPca() false is accepted both when no flag is set and under
        // pcaTopo alone.
        if (loTopo && pcaTopo) {
            if (dbg.on) {
                dbg.println(link.prettyString());
            }
            if (dbg.on) {
                dbg.println(
                        "    vtTopo && pcaTopo returning " +
                                (isLowLink && isPca));
            }

            return (isLowLink && isPca);
        } else if (loTopo) {
            if (dbg.on) {
                dbg.println(link.prettyString());
            }
            if (dbg.on) {
                dbg.println(
                        "    loTopo returning " +
                                (isLowLink && !link.isPca()));
            }

            return (isLowLink && !link.isPca());
        } else if (pcaTopo) {
            if (dbg.on) {
                dbg.println(link.prettyString());
            }
            if (dbg.on) {
                dbg.println(
                        "    pcaTopo returning " + (isPca && isHighLink));
            }

            return (isPca && isHighLink);
        } else {
            if (dbg.on) {
                dbg.println(link.prettyString());
            }
            if (dbg.on) {
                dbg.println(
                        "    neither topo returning " +
                                (isHighLink && !link.isPca()));
            }

            return (isHighLink && !link.isPca());
        }
    }

    // returns false if link is a low-order tunnel
    protected boolean notLot(INetLink link) {
        // Overriding this changes isHighLink, and through it the pcaTopo branch and the default
        // branch of isLinkAcceptable.
        return !link.isLOTunnel();
    }

    /*
     * returns true if the link and its reverse are both up (DWDM links: only
     * the link itself)
     */
    protected boolean isNetLinkUpBothDirection(INetLink linkFwd) {
        // The forward link must have model state 1, and DWDM links return after checking only
        // themselves. For other links, a missing reverse makes the result false. Example: forward
        // 1 and reverse 1 give true; forward 1 with no reverse gives false.
        boolean res = (linkFwd.getLinkModel().state() == 1);

        if (linkFwd instanceof DwdmNetLink) {
            return res;
        }

        INetLink linkRev = netModel.findReverseLink(linkFwd);

        return linkRev != null && res &&
                (linkRev.getLinkModel().state() == 1);
    }

    /*
     * Updates the map link's state (1 = down, 2 = up) from its net link.
     */
    protected void updateLinkState(MapLink ml) {
        // Null map links and map links whose user object is not a net link are left unchanged.
        if (ml == null || !(ml.getUserObject() instanceof INetLink)) {
            return;
        }

        INetLink link = (INetLink) ml.getUserObject();

        // Starts at 1, so a non-virtual link that fails the check, or whose check throws, is drawn
        // with state 1; state 2 is set only on a positive check.
        int state = 1;

        // Virtual links take their state from the director, not from a reverse link.
        if (link instanceof VirtualNetLink) {
            if (vld.isLinkUp((VirtualNetLink) link)) {
                state = 2;
            } else {
                state = 1;
            }
        } else {
            try {
                if (isNetLinkUpBothDirection(link)) {
                    state = 2;
                }
            } catch (Exception e) {
                if (dbg.on()) {
                    dbg.printStackTrace(e);
                }
            }
        }

        if (dbg.on()) {
            dbg.println(
                    "\t" + link.prettyString() + " going to state: " + state);
        }

        ((NetMapLink) ml).setState(state);

        if (dbg.on()) {
            dbg.println("updateLinkState state=" + state);
        }
    }

    /*
     * Returns link or its reverse, depending which exists in this Map.
     */
    public MapLink getDirectionalMapLink(INetLink link) {
        // Finds the one map link drawn for a pair from either direction; returns null when neither
        // direction is on the map.
        MapLink linkCol = getMapLink(link);
        if (linkCol == null) {
            INetLink revLink = netModel.findReverseLink(link);
            if (revLink != null) {
                linkCol = getMapLink(revLink);
            }
        }

        return linkCol;
    }

    /**
     * Called by update() for every change on an observed link. A deleted link loses this observer
     * and its map link is removed; the map link is found directly, through the reverse link, or,
     * for virtual links, through a remaining termination. A live link only has its state
     * refreshed, again falling back to the reverse.
     */
    protected void updateLink(INetLink link) {
        if (dbg.on()) {
            dbg.println("updateLink link=" + link);
            if (link != null) {
                dbg.println("\t" + link.prettyString());
            }
        }

        MapLink linkCol = getMapLink(link);

        if (link.isDeleted()) {
            if (dbg.on()) {
                dbg.println("updateLink: link is deleted");
            }

            // A deleted virtual link may be drawn under another termination, for instance when
            // addLink discarded it because its peer was already on the map. The first remaining
            // termination that has a map link is the one removed.
            if (link instanceof VirtualNetLink) {
                INetLink hackMyLink = null;

                INetLink[] availLinks =
                        vld.getAvailLinkTerminations(
                                (VirtualNetLink) link);
                if (dbg.on()) {
                    dbg.println(
                            "updateLink: found " + availLinks.length +
                                    " VL terminations not deleted.");
                }

                if (linkCol == null) {
                    if (dbg.on()) {
                        dbg.println(
                                "updateLink: MapLink is: " +
                                        linkCol + " finding out the map link...");
                    }

                    // The loop stops at the first termination with a map link; hackMyLink then
                    // holds that termination.
                    for (int tc = 0; linkCol == null &&
                            tc < availLinks.length; tc++) {
                        INetLink oneLink = availLinks[tc];
                        linkCol = getMapLink(oneLink);
                        hackMyLink = oneLink;
                    }

                    if (linkCol != null) {
                        if (dbg.on()) {
                            dbg.println(
                                    "updateLink: map link is " +
                                            hackMyLink.prettyString());
                        }

                        if (dbg.on()) {
                            dbg.println(
                                    "updateLink: removing observer of NL " +
                                            link.prettyString());
                        }

                        // Observation stops on the deleted link before the termination's map link
                        // is removed; deleteLink then also stops observing that termination and
                        // its reverse.
                        link.deleteObserver(this);

                        if (dbg.on()) {
                            dbg.println(
                                    "updateLink: deleting link " +
                                            hackMyLink.prettyString() +
                                            " from map");
                        }
                        deleteLink(hackMyLink);
                        return;
                    } else {
                        if (dbg.on()) {
                            dbg.println("updateLink: no map link found");
                        }
                        // normal vl deletion
                    }
                }
            }

            // stop observing this link
            if (dbg.on()) {
                dbg.println(
                        "updateLink: removing observer of NL " +
                                link.prettyString());
            }
            // Observation stops even when no map link is found, so a deleted link sends nothing
            // more to this map.
            link.deleteObserver(this);

            /* delete from connection set as well */
            if (linkCol == null) {
                // check if in the other direction
                INetLink linkRv = netModel.findReverseLink(link);

                // When only the reverse is drawn, link is switched to the reverse so that
                // deleteLink removes the map link actually shown.
                if (linkRv != null) {
                    if (dbg.on()) {
                        dbg.println("updateLink: found reverse link");
                    }
                    linkCol = getMapLink(linkRv);
                    link = linkRv;
                }
            }

            if (linkCol != null) {
                if (dbg.on()) {
                    dbg.println(
                            "updateLink: deleting link " +
                                    link.prettyString() + " from map");
                }
                deleteLink(link);
            }
        } else {
            // For a live link without its own map link the reverse is tried. link is replaced by
            // that reverse even when it is null, so the message below is printed only when a
            // reverse exists.
            if (linkCol == null) {
                // check if in the other direction
                INetLink linkRv = netModel.findReverseLink(link);
                link = linkRv;

                if (linkRv != null) {
                    linkCol = getMapLink(linkRv);
                    if (dbg.on()) {
                        dbg.println("use reverse for: " + linkCol);
                    }
                }
            }

            // A live link never causes an add here; new links arrive only through the link
            // creation notifier.
            if (linkCol != null) {
                updateLinkState(linkCol);
            } else {
                if (dbg.on()) {
                    if (link != null) {
                        dbg.println(
                                "Could not find a maplink for " +
                                        link.prettyString() + " or its reverse link");
                    }
                }
            }
        }
    } // updateLink

    /**
     * Dynamic topology handler.
     *
     * @param o   the notifying link, network element or creation notifier
     * @param arg the created network element or link for creation notifiers
     */
    public synchronized void update(Observable o, Object arg) {
        // Dispatches on the source: an observed link or element, or one of the three network
        // notifiers, whose arg carries the new element or link. Being synchronized with addNode
        // and addLink, notifications change the map one at a time.
        if (dbg.on()) {
            dbg.println("Received an update from:" + o + " arg=" + arg);
        }

        if (o instanceof INetLink) {
            if (dbg.on()) {
                dbg.println(
                        "\tUpdate from link: " + ((INetLink) o).prettyString());
            }
            updateLink((INetLink) o);
        } else if (o instanceof INetElement) {
            INetElement ne = (INetElement) o;

            if (o != null) {
                if (dbg.on()) {
                    dbg.println(
                            "receive topology update from " + ne.getName() +
                                    " topoHost=" + (ne.isTopoHost() ? "true" : "false"));
                }

                // Only the displayed name is refreshed; element updates leave the node's position
                // and its links unchanged.
                MapNode node = getMapNode((ne).getNodeModel());
                if (node != null && node instanceof NetMapNode) {
                    /*
                     * Update node name - could have been updated.
                     */

                    ((NetMapNode) node).updateNodeName();
                }
            }
        } else if (o instanceof Network.NetElementCreationNotifier) {
            if (dbg.on()) {
                dbg.println("update: received NetElementCreationNotifier event");
            }

            if (updateCreatesNew()) {
                // The new element is observed before its node is added, so later changes to it
                // reach update(). addNode returns early if the model already has a map node.
                INodeModel nM = ((INetElement) arg).getNodeModel();
                ((INetElement) arg).addObserver(this); // make sure we are
                // listening
                addNode(nM, true, null);
            }
        } else if (o instanceof Network.NetLinkCreationNotifier) {
            if (dbg.on()) {
                dbg.println("update: received NetLinkCreationNotifier event");
            }

            INetLink lnk = (INetLink) arg;

            // Acceptance is tested before updateCreatesNew, and observation begins only inside
            // addLink, so rejected links are never observed by this map.
            if (isLinkAcceptable(lnk)) {
                if (updateCreatesNew()) {
                    addLink(lnk, null);
                }
            }

        } else if (o instanceof Network.TopologyCreationNotifier) {
            // Topology creation events are received but change nothing on the map.
            if (dbg.on()) {
                dbg.println("update: received TopologyCreationNotifier event");
                dbg.println("update: NOT IMPLEMENTED");
            }
        }
    }

    protected void doubleClicked(MapNode node) {
        // A double-click opens the node's own view only when isNodeOperational allows it.
        openNode(node);
    }

    protected void doubleClicked(MapDomain domain) {
        // change node view when in NetworkMap
        if (isNetworkMap()) {
            // In the network map, a domain double-click switches the application view to that
            // domain by name instead of letting the toolkit handle it.
            tryJumpView(new ViewName(domain.getName()));
        } else {
            super.doubleClicked(domain);
        }
    }

    /**
     * Tries to open up the node.
     */
    private void openNode(MapNode node) {
        if (node == null) {
            return; // nothing to do
        }

        INodeModel nodeM = (INodeModel) node.getUserObject();

        // A node that is not operational has already produced a warning, and the view stays as it
        // is.
        if (isNodeOperational(nodeM)) {
            ViewName nd = new ViewName(nodeM.getNodeId());
            if (nd != null) {
                tryJumpView(nd);
            }
        }
    }

    /**
     * Returns true if the node is initialized and connected; otherwise shows a
     * warning and returns false.
     */
    protected boolean isNodeOperational(INodeModel model) {
        // Both initialization and an active connection are required; either one missing leads to
        // the warning.
        if (model.isInited() && model.getConnectionState()) {
            return true;
        }

        ErrorMsg.displayWarning(
                getGraphWindow(),
                NEMC.WID_NODE_NOT_INITIALIZED_PARAM_1,
                model.getName());

        return false;
    }

    /*
     * ---------------------------------- Toolkit overriden events ---------------
     */

    public MapDomain createDomain(Object userObj) {
        // for this specific type of map override creation of domain
        return new NetDomainNode(this);
    }

    protected MapLinkBundle createLinkBundle(
            Node nf, Node nt, String status,
            int nbLinks) {
        // Bundles of nbLinks links between two nodes are built as NetLinkBundle instances bound to
        // this map.
        return new NetLinkBundle(this, nf, nt, status, nbLinks);
    }

    /*
     * Reads a map property: all persisted properties for the network map,
     * otherwise node coordinates (from the local cache) and a few persisted
     * properties only.
     */
    public boolean getMapProperty(Object mitem, int prop) {
        // Which properties can be read depends on the kind of map. Example: in a circuit map prop
        // 109 is read through MapPersist, while another non-network map returns false for it; prop
        // 101 comes from the local cache on any non-network map.
        if (isNetworkMap()) {
            return MapPersist.getPersistProperty(mitem, prop);
        } else if (prop == 101) {
            return getNodeCoordinatesFromCache((Node) mitem);
        } else if (
                this instanceof CircuitMap &&
                        prop == 109) {
            return MapPersist.getPersistProperty(mitem, prop);
        } else if (
                prop == 110 ||
                        prop == 112) {
            return MapPersist.getPersistProperty(mitem, prop);
        } else {
            return false;
        }
    }

    /*
     * Persists property changes for the network map; otherwise caches node
     * coordinates locally.
     */
    public void mapPropertyChanged(
            Object mitem, int prop, String oldV,
            String newV) {
        // Only the network map writes persisted properties. Other maps keep prop 101 changes in
        // localCache, which lives only as long as this object, and ignore every other property.
        if (isNetworkMap()) {
            MapPersist.setPersistProperty(mitem, prop, oldV, newV);
        } else if (prop == 101) {
            saveNodeCoordinatesToCache((Node) mitem);
        }
    }

    /*
     * -------- View listeners
     */
    /* send add/remove domain events to the app area */
    public void domainRemoved(MapDomain domain) {
        // Domain events from maps other than the network map are not forwarded to the view
        // controller.
        if (isNetworkMap()) {
            nvc.removeDomain(domain);
        }
    }

    /* send add/remove domain events to the app area */
    public void domainCreated(MapDomain domain) {
        if (isNetworkMap()) {
            nvc.createDomain(domain);
        }
    }

    /* send domain rename events to the app area */
    public void domainNameChanged(
            final MapDomain domain,
            final String oldName, final String newName) {
        if (isNetworkMap()) {
            nvc.domainNameChange(domain, oldName, newName);
        }
    }

    /**
     * A node is forwardable only when its user object is an INodeModel; null or any other object
     * gives false.
     */
    public boolean nodeIsForwardable(MapNode mn) {
        final Object obj = mn.getUserObject();

        return obj != null && (obj instanceof INodeModel);
    }

    /**
     * In the network map a null domain means the root view; other maps display the domain in place
     * through the toolkit.
     */
    private void doOpenDomain(MapDomain domain) {
        if (isNetworkMap()) {
            if (domain == null) {
                tryJumpView(ViewName.ROOT_VIEW);
            } else {
                tryJumpView(new ViewName(domain.getName()));
            }
        } else {
            super.displayDomain(domain);
        }
    }

    protected void doGoToRootGraph() {
        if (isNetworkMap()) {
            // In the network map, returning to the root graph is a view switch through the
            // controller rather than a toolkit action.
            nvc.tryJumpView(ViewName.ROOT_VIEW);
        } else {
            super.doGoToRootGraph();
        }
    }

    protected void doGoToNodeDomain(MapNode node) {
        if (!isNetworkMap()) {
            super.doGoToNodeDomain(node);
        } else if (node == null) {
            tryJumpView(ViewName.ROOT_VIEW);
        } else {
            // The real node's domain may be null, which doOpenDomain turns into the root view.
            doOpenDomain(node.getRealNode().getDomain());
        }
    }

    protected void tryJumpView(ViewName v) {
        // A null controller or a null view name is ignored without any message.
        if ((nvc != null) && (v != null)) {
            nvc.tryJumpView(v);
        }
    }

    // all events arrive here in this abstract class
    public void actionPerformed(java.awt.event.ActionEvent event) {
        // Only the two position commands are handled here; every other command goes to the
        // toolkit.
        final String command = event.getActionCommand();

        if (command == AbstractNetworkMap.CMD_SAVE_NODE_POSITION) {
            doSaveNodePositions();
        } else if (command == AbstractNetworkMap.CMD_NODE_RESET_POS) {
            doResetNodePosition();
        } else {
            super.actionPerformed(event);
        }
    }

    /**
     * After confirmation, resets the positions of all nodes in the map.
     */
    protected synchronized void doResetNodePosition() {
        // The reset starts on a new thread only after the user confirms, and this method returns
        // without waiting for it to finish.
        if (SellatixDialog
                .yesNoDialog(
                        JOptionPane.getFrameForComponent(
                                getGraphWindow()),
                        "This operation will overwrite previously saved node positions.\n" +
                                "OK to continue?",
                        "Reset Node Position"
                )) {
            new GetLocThread(
                    JOptionPane.getFrameForComponent(
                            getGraphWindow()
                    )
            ).start();
        }
    }

    /**
     * After confirmation, saves the node positions shown in the view to the
     * node models.
     */
    protected synchronized void doSaveNodePositions() {
        // Declining returns at once; otherwise saving starts on a new thread and this method
        // returns without waiting.
        if (!SellatixDialog
                .yesNoDialog(
                        JOptionPane.getFrameForComponent(
                                getGraphWindow()),
                        "Only nodes where you are a Superuser\n" +
                                "will be allowed to save.  OK to continue?",
                        "Save Node Position"
                )) {
            return;
        }

        new SaveLocThread(
                JOptionPane.getFrameForComponent(
                        getGraphWindow()
                )
        ).start();
    }

    /**
     * Resets the position of every node in the map, showing progress.
     */
    class GetLocThread extends Thread {
        private java.awt.Frame p;

        public GetLocThread(java.awt.Frame parent) {
            p = parent;
        }

        public void run() {
            // The array taken at start is the set of nodes processed, so nodes added during the
            // run are not reset.
            MapNode[] rn = getMapNodes();
            int total = rn.length;
            JobProgressDialog dlg =
                    new JobProgressDialog(
                            JOptionPane.getFrameForComponent(getGraphWindow()),
                            "Resetting Node Position",
                            "");

            for (int cc = 0; cc < total; cc++) {

                // Percent uses the 1-based index. Example: 4 nodes give 25, 50, 75 and 100; with
                // no nodes the loop is skipped and the dialog is disposed at once.
                int percent = (int) (((float) (cc + 1) / total) * 100f);

                dlg.setPercentCompleted(percent);

                MapNode n = rn[cc];

                // Only NetMapNode instances can be reset; other nodes just advance the progress.
                if (n instanceof NetMapNode) {
                    /* reset the position */
                    ((NetMapNode) n).resetPosition();
                }

                try {
                    // A 25 ms pause after each node paces the work; an interruption only cuts that
                    // pause short and the loop continues.
                    Thread.sleep(25);
                } catch (java.lang.InterruptedException err) {
                    // ignore
                }
            }
            dlg.dispose();
            dlg = null;

        }
    }

    /**
     * Saves the position of each node the user is Superuser on, reporting
     * failures in a dialog.
     */
    class SaveLocThread extends Thread {
        private java.awt.Frame p;
        /**
         * Collects one line per failed node; the lines are shown together after the loop if any
         * exist.
         */
        private String err = "";

        public SaveLocThread(java.awt.Frame parent) {
            p = parent;
        }

        public void run() {
            MapNode[] rn = getMapNodes();
            int total = rn.length;
            JobProgressDialog dlg =
                    new JobProgressDialog(
                            JOptionPane.getFrameForComponent(getGraphWindow()),
                            "Saving Node Position",
                            "");

            for (int cc = 0; cc < total; cc++) {
                int percent = (int) (((float) (cc + 1) / total) * 100f);

                dlg.setPercentCompleted(percent);
                MapNode n = rn[cc];
                Object obj = n.getUserObject();
                // Only nodes carrying an INodeModel are considered; others are skipped without any
                // message.
                if (obj instanceof INodeModel) {
                    INodeModel nM = null;
                    // nodeName keeps its initial literal if reading the name throws, so the error
                    // line for that node still has a label.
                    String nodeName = "???";
                    try {
                        nM = (INodeModel) obj;
                        nodeName = nM.getName();
                    } catch (Exception err) {
                        ;
                    }

                    // Authorization is checked per node, so one run can save some nodes and report
                    // not-authorized lines for others.
                    if (!AbstractPane.isUserAuthorized(nM, SecurityLevel.SUPERUSER)) {
                        err = err + nodeName + " - not authorized\n";
                    } else {
                        try {

                            // The node centre is truncated to int, then converted through
                            // MapPersist.toOldX and toOldY before it is stored.
                            int newofX =
                                    MapPersist.toOldX((int) n.getCenterX());
                            int newofY =
                                    MapPersist.toOldY((int) n.getCenterY());

                            Integer xI = new Integer(newofX);
                            Integer yI = new Integer(newofY);

                            // Stored as "x,y" under POSITION_XY. Example: converted values 120 and
                            // 45 give "120,45".
                            String newPositionValue =
                                    String.valueOf(xI) +
                                            "," +
                                            String.valueOf(yI);

                            if (dbg.on) {
                                dbg
                                        .println(
                                                "doSaveNodePositions: node" +
                                                        nM.getName() + " value=" +
                                                        newPositionValue);
                            }

                            nM.setProperty(
                                    AbstractNetworkMap.POSITION_XY,
                                    newPositionValue);
                        } catch (Exception sErr) {
                            // Any failure while converting or setting the property adds a
                            // save-failed line, and the loop goes on with the next node.
                            err =
                                    err +
                                            nodeName + " - save failed\n";
                        }

                        // The pause follows only nodes the user is authorized on; unauthorized
                        // ones advance without delay.
                        try {
                            Thread.sleep(25);
                        } catch (java.lang.InterruptedException
                                err) {
                            // ignore
                        }
                    }
                }
            }
            dlg.dispose();
            dlg = null;

            if (err.length() > 0) {
                // The error dialog is built later on the Swing event thread, parented to the frame
                // given at construction, and lists every collected failure line.
                Runnable setResults = new Runnable() {
                    public void run() {
                        TextAreaDialog tad =
                                new TextAreaDialog(
                                        p,
                                        "Save Node Position Error",
                                        err,
                                        250,
                                        150);
                    }
                };
                javax.swing.SwingUtilities.invokeLater(setResults);
            }
        }
    }

    /*
     * ---------------------------( Private Utilities )----------------------------
     * --------
     */

    /**
     * Checks whether this is NetworkMap which will define its usage as
     * NetworkView.
     */
    private boolean isNetworkMap() {
        // This subclass check drives every branch in this class that treats the network map
        // differently from other maps.
        return this instanceof NetworkMap;
    }

    /*
     * Returns help button for Auto Layout dialog.
     */
    protected JButton getAutoLayoutHelpButton() {
        // A new help button, tied to the Auto Layout dialog help, is created on each call.
        return new CSHelpButton(NetCSHelpConst.AutoLayoutDialog);
    }

    /*
     * Check for local cache first. If no, return true if saved coordinates.
     */
    protected boolean getNodeCoordinatesFromCache(Node n) {
        // A cache hit sets the node's coordinates and returns true. A miss reads persisted
        // property 101 and, if that succeeds, copies the node's centre into the cache so the next
        // read is a hit. If either key cannot be built, nothing is read and the result is false.
        if (n == null) {
            return false;
        }

        boolean res = false;

        //	Tries to load from a local cache first.

        String lonKey = MapPersist.buildLongitudePrefStr(n);
        String latKey = MapPersist.buildLatitudePrefStr(n);

        if (lonKey != null && latKey != null) {
            // Both coordinates must be cached; finding only one counts as a miss.
            Double lonObj = (Double) localCache.get(lonKey);
            Double latObj = (Double) localCache.get(latKey);

            if (lonObj != null && latObj != null) {
                n.setCoordinates(lonObj, latObj);
                res = true;
            } else {
                // res takes the result of the persisted read; on success the node's current centre
                // is copied into the cache.
                if (res =
                            MapPersist
                                    .getPersistProperty(
                                            n,
                                            101
                                    )) {
                    saveNodeCoordinatesToCache(n);
                }
            }
        }

        return res;
    }

    protected void saveNodeCoordinatesToCache(Node n) {
        if (n == null) {
            return;
        }

        String lonKey = MapPersist.buildLongitudePrefStr(n);
        String latKey = MapPersist.buildLatitudePrefStr(n);

        // Hashtable rejects null keys, so both keys are checked before any entry is removed or
        // added.
        if (lonKey != null && latKey != null) {

            localCache.remove(lonKey);
            localCache.remove(latKey);

            // Longitude pairs with the centre X and latitude with the centre Y, the same pairing
            // getNodeCoordinatesFromCache passes to setCoordinates.
            localCache.put(lonKey, new Double(n.getCenterX()));
            localCache.put(latKey, new Double(n.getCenterY()));
        }
    }

    /**
     * Redefines setLinkState() to accept the state rather than color. This
     * state defines which color use to draw the link with.
     */
    public void setNetMapLinkState(String c, MapLink ml, int state) {

        // Null map links are ignored. A NetMapLink takes the state directly; any other map link is
        // coloured with NetMapLink.stateToColor(state), and the mismatch is logged without
        // checking whether debugging is on.
        if (ml != null) {
            if (ml instanceof NetMapLink) {
                ((NetMapLink) ml).setState(state);
            } else {
                Color col = NetMapLink.stateToColor(state);
                dbg.println("setNetMapLinkState(): cannot set state.");
                dbg.println(
                        "\tInstead setting color: " +
                                MapGraphicsUtil.getColorString(col));
                dbg.println("\tOffending MapLink: " + ml);
                ml.setLineColor(col);
            }
        }
    }

    public void setViewToCenter() {
        // Centering is queued on the Swing event thread, so it runs after pending UI events while
        // this call returns at once.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                centerView();
            }
        });
    }
} // class
// AbstractNetworkMap
