/*
 * Shows one network link on the map and builds its tooltip, menu header, vital-stats and
 * description text from the link's user object. The user object is either an INetLink or, for an
 * external link, some other object. Most text getters check the user object's type first, return
 * "", null or "External Link" otherwise, and then delegate to MapLinkRenderer. Virtual link names
 * are built here: parseVirtualNetLink resolves the receive link model, its reverse transmit link
 * and both end entities, then formatLinkName prints them. Integer link states map to line colors,
 * and getLinkAggregatedState merges many links into one state by priority. On non-detailed maps,
 * init creates a ProtectionSwitchState, the text methods read it, and destroy releases it.
 */
package sellatix.cms.ui.network;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IDwdmModuleModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.VirtualLinksDirector;
import sellatix.cms.topo.DwdmNetLink;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.OchTrailTunnelNetLink;
import sellatix.cms.topo.VirtualNetLink;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.DetailedMapLink;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapToolkit;

import java.awt.Color;
import java.awt.Image;
import java.util.Collection;

import javax.swing.SwingUtilities;

public class NetMapLink extends DetailedMapLink implements IVitalStatsPaneObject {

    private static final SDebug db = new SDebug("NetMapLink");

    /**
     * Integer link state codes, from 0 to 7, shared by setState, stateToColor and
     * getLinkAggregatedState.
     */
    public static final int LINK_SELECTED_STATE = 0;

    public static final int LINK_DOWN_STATE = 1;

    public static final int LINK_UP_STATE = 2;

    public static final int LINK_INCLUDED_STATE = 3;

    public static final int LINK_ACTIVE_STATE = 4;

    public static final int LINK_STANDBY_STATE = 5;

    public static final int LINK_EXCLUDED_STATE = 6;

    public static final int LINK_ROLL_STATE = 7;

    /**
     * Line colors for each state. They are public and not final, so a reassignment changes what
     * stateToColor returns for every later call. Unknown and down share gray, and up and active
     * share green.
     */
    public static Color LINK_UNKNOWN_COLOR = Color.gray;

    public static Color LINK_SELECTED_COLOR = Color.yellow;

    public static Color LINK_DOWN_COLOR = Color.gray;

    public static Color LINK_UP_COLOR = Color.green;

    public static Color LINK_INCLUDED_COLOR = Color.blue;

    public static Color LINK_ACTIVE_COLOR = Color.green;

    public static Color LINK_STANDBY_COLOR = Color.magenta;

    public static Color LINK_EXCLUDED_COLOR = Color.red;

    public static Color LINK_ROLL_COLOR = Color.orange;

    /**
     * Stays null on detailed maps, so every use below is guarded by the same !mtk.isDetailed()
     * check that init uses to create it.
     */
    private ProtectionSwitchState pss = null;

    public NetMapLink(MapToolkit mtk, MapNode src, MapNode dst, String label) {
        super(mtk, src, dst, label);
    }

    /**
     * Initializes the link and, on non-detailed maps, creates the
     * protection switch state tracker.
     */
    public synchronized void init(Object userObject, Object oldUserObject) {
        super.init(userObject, oldUserObject);

        // Only non-detailed maps track protection switching; destroy and the text methods repeat
        // this test before touching pss.
        if (!mtk.isDetailed()) {
            pss = new ProtectionSwitchState(mtk, this);
        }

    }

    public String getToolTipText() {

        // Non-INetLink user objects mark external links and get a fixed tooltip.
        if (getUserObject() instanceof INetLink) {
            return getNetLinkTooltip();
        }

        // External Link
        return "External Link";
    }

    public String getVitalStatsString() {

        // External Link won't have vital stats
        if (!(getUserObject() instanceof INetLink))
            return "";

        INetLink netLink = (INetLink) getUserObject();
        StringBuffer header = new StringBuffer();

        // Three layouts follow. DWDM links show name, optical direction and ring name. Virtual
        // links show TX/RX patchcord names. All other links show name, protection type, OSPF area
        // and, on non-detailed maps, the protection switch state.
        if (netLink instanceof DwdmNetLink) {
            header.append(getLinkName() + "\n");
            DwdmNetLink dwdmNetLink = (DwdmNetLink) netLink;
            header.append("Optical Direction: " + CircuitOptDir.getCktOptDirStringFromCktOptDir(dwdmNetLink.getOptLinkDir()) + "\n");
            header.append("Optical Ring Name: " + dwdmNetLink.getOptRingName() + "\n");

        } else if (netLink.isVirtual()) {
            VirtualNetLink vl = (VirtualNetLink) getUserObject();
            try {
                // The return value is discarded. The call only checks that both terminations can
                // be resolved, and a thrown exception routes to the fallback below.
                VirtualLinksDirector.getLinkTerminations(vl);

                // With separate TX and RX, the peer link is named on a second line;
                // getPeerVLinkName yields "incomplete" if no peer is found.
                if (VirtualLinksDirector.hasSeparateTxRx(vl)) {
                    header.append("TX " + getVLinkName() + "\n");
                    header.append("RX " + getPeerVLinkName());
                } else {
                    header.append(getVLinkName());
                }

                header.append("\n  Provisionable Patchcord\n");

            } catch (Exception e) {
                if (db.on()) {
                    db.println("Cannot make up the complete VL.\n" + e.getMessage());
                }

                // Fallback: list each coupled termination on its own line. For two terminations
                // this gives "name0\nname1", then the incomplete marker.
                INetLink[] terminations = VirtualLinksDirector.getCoupledLinkTerminations(vl);
                for (int i = 0; i < terminations.length; i++) {
                    header.append((i > 0 ? "\n" : "") + parseVirtualNetLink((VirtualNetLink) terminations[i]));
                }
                header.append("\n  Incomplete Provisionable Patchcord:");
            }

        } else {
            header.append(getLinkName() + "\n");
            header.append("  " + MapLinkRenderer.getProtectionTypeLabel(netLink) + "\n");
            header.append("  " + MapLinkRenderer.getOspfAreaIdString(netLink) + "\n");
            String lps = null;
            if (!mtk.isDetailed()) {
                // Null means no protection switch state is known, and the line is then omitted.
                lps = pss.getProtectionSwitchStateString();
            }

            if (lps != null) {
                header.append("  Protection Switch: " + lps + "\n");
            }
        }

        return header.toString();

    }

    /**
     * Returns "" for non-INetLink objects and for any exception thrown while formatting; the
     * exception is logged at finer level.
     */
    public String getMenuHeaderText() {
        String linkHeader = "";
        try {
            Object obj = getUserObject();
            if (obj != null && obj instanceof INetLink) {
                INetLink netLink = (INetLink) obj;
                if (netLink instanceof DwdmNetLink) {
                    DwdmNetLink dwdmNetLink = (DwdmNetLink) netLink;
                    linkHeader = getLinkName() + ", Optical Direction: "
                                 + CircuitOptDir.getCktOptDirStringFromCktOptDir(dwdmNetLink.getOptLinkDir())
                                 + ", Optical Ring Name: " + dwdmNetLink.getOptRingName();
                } else {
                    // All link kinds except DWDM use the renderer's standard label.
                    linkHeader = MapLinkRenderer.getLinkLabel(netLink);
                }
            }
        } catch (Exception e) {
            db.finer("Exception in getTooltip() " + e);
        }

        return linkHeader;
    }

    /**
     * prepare the tooltip string for netlink.
     * @return string to be displayed in the tooltip.
     */
    private String getNetLinkTooltip() {
        // Builds HTML for DWDM and virtual links and plain text for OCH-trail and other links. On
        // non-detailed maps, the protection switch state is appended after a comma for any
        // INetLink.
        String text = "";

        Object obj = getUserObject();

        if (obj instanceof INetLink) {

            if (obj instanceof DwdmNetLink) {
                DwdmNetLink dwdmNetLink = (DwdmNetLink) obj;
                // Optical Direction and Optical Ring Name, plus span loss when known
                text = "<html>" + getLinkName() + ", Optical Direction: "
                       + CircuitOptDir.getCktOptDirStringFromCktOptDir(dwdmNetLink.getOptLinkDir()) + ", Optical Ring Name: "
                       + dwdmNetLink.getOptRingName();

                // The span loss strings are read by position: index 0 is the expected minimum, 1
                // the expected maximum and 2 the measured value.
                String[] spanLossStrings = dwdmNetLink.getSpanLoss();
                if ((spanLossStrings[0] != "N/A") || (spanLossStrings[1] != "N/A")
                    || (spanLossStrings[2] != "N/A")) {
                    text += ("<br>Measured Span Loss: " + spanLossStrings[2]) + ", Expected Min Span Loss: " + spanLossStrings[0]
                            + ", Expected Max Span Loss: " + spanLossStrings[1];
                }                

                text += "</html>";

            } else if (obj instanceof VirtualNetLink) {
                text = "<html>";
                VirtualNetLink vl = (VirtualNetLink) obj;
                try {
                    // As in getVitalStatsString, this call only tests that the virtual link is
                    // complete, and a failure switches to the coupled-termination listing.
                    VirtualLinksDirector.getLinkTerminations(vl);

                    if (VirtualLinksDirector.hasSeparateTxRx(vl)) {
                        text += ("TX " + getVLinkName() + "<br>" + "RX " + getPeerVLinkName() + "<br>(Provisionable Patchcord)");
                    } else {
                        text += (getVLinkName() + "<br>(Provisionable Patchcord)");
                    }
                } catch (Exception e) {
                    if (db.on()) {
                        db.println("Cannot make up the complete VL.\n" + e.getMessage());
                    }

                    // Each coupled termination is named on its own HTML line, separated by <br>.
                    INetLink[] terminations = VirtualLinksDirector.getCoupledLinkTerminations(vl);
                    for (int i = 0; i < terminations.length; i++) {
                        text += (i > 0 ? "<br>" : "") + parseVirtualNetLink((VirtualNetLink) terminations[i]);
                    }

                    text += "<br>Incomplete Provisionable Patchcord";
                }

                text += "</html>";

            } else if (obj instanceof OchTrailTunnelNetLink){
                text = (getLinkName() + " OCH-Trail");
                
            } else {
                text = MapLinkRenderer.getLinkLabel((INetLink) getUserObject());
            }

            String lps = null;

            if (!mtk.isDetailed()) {
                lps = pss.getProtectionSwitchStateString();
            }

            if (lps != null) {
                text += ", " + lps;
            }
        } else {
            text = "External Link";
        }

        return text;
    }

    public String getLinkDesc() {
        // Like the other getters, an external link's user object gives an empty description.
        if (!(getUserObject() instanceof INetLink))
            return "";
        return MapLinkRenderer.getLinkLabel((INetLink) getUserObject());
    }

    /**
     * Returns "" for external links, like the other getters here.
     */
    public String getLinkTypeString() {
        if (!(getUserObject() instanceof INetLink))
            return "";

        // get the (protected) link model
        ILinkModel protectedModel = ((INetLink) getUserObject()).getLinkModel();
        return MapLinkRenderer.getLinkTypeString((INetLink) getUserObject(), protectedModel);
    }

    public String getProtectionTypeString() {
        if (!(getUserObject() instanceof INetLink))
            return "";
        return MapLinkRenderer.getProtectionTypeString((INetLink) getUserObject());
    }

    public String getLinkName() {
        if (!(getUserObject() instanceof INetLink))
            return "";
        return MapLinkRenderer.getLinkName((INetLink) getUserObject());
    }

    /**
     * Resolves the end's node model and entity index, then lets the renderer format that entity;
     * the destination variant mirrors it.
     */
    public String getSrcEntityString() {
        if (!(getUserObject() instanceof INetLink))
            return "";
        INetLink netLink = (INetLink) getUserObject();
        return MapLinkRenderer.getEntityString(netLink.getSrc().getNodeModel(), netLink.getSrcEntityIndex());
    }

    public String getDstEntityString() {
        if (!(getUserObject() instanceof INetLink))
            return "";
        INetLink netLink = (INetLink) getUserObject();
        return MapLinkRenderer.getEntityString(netLink.getDst().getNodeModel(), netLink.getDstEntityIndex());
    }

    /**
     * Returns null rather than "" for external links, because the result is an entity model.
     */
    public IEntityModel getSrcEntity() {
        if (!(getUserObject() instanceof INetLink))
            return null;
        INetLink netLink = (INetLink) getUserObject();
        return MapLinkRenderer.getEntity(netLink.getSrc().getNodeModel(), netLink.getSrcEntityIndex());
    }

    public IEntityModel getDstEntity() {
        if (!(getUserObject() instanceof INetLink))
            return null;
        INetLink netLink = (INetLink) getUserObject();
        return MapLinkRenderer.getEntity(netLink.getDst().getNodeModel(), netLink.getDstEntityIndex());
    }

    /**
     * The state is stored at once, but the line color changes later on the Swing event thread; the
     * final parameter lets the Runnable capture it.
     */
    public void setState(final int state) {
        super.setState(state);
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                setLineColor(stateToColor(state));
            }
        });
    }

    /**
     * Any code outside 0 to 7 falls through the switch and keeps the unknown color, gray.
     */
    public static Color stateToColor(int state) {
        Color color = LINK_UNKNOWN_COLOR;

        switch (state) {
        case LINK_SELECTED_STATE:
            color = LINK_SELECTED_COLOR;
            break;

        case LINK_DOWN_STATE:
            color = LINK_DOWN_COLOR;
            break;
        case LINK_UP_STATE:
            color = LINK_UP_COLOR;
            break;

        case LINK_INCLUDED_STATE:
            color = LINK_INCLUDED_COLOR;
            break;

        case LINK_ACTIVE_STATE:
            color = LINK_ACTIVE_COLOR;
            break;

        case LINK_STANDBY_STATE:
            color = LINK_STANDBY_COLOR;
            break;

        case LINK_EXCLUDED_STATE:
            color = LINK_EXCLUDED_COLOR;
            break;

        case LINK_ROLL_STATE:
            color = LINK_ROLL_COLOR;
            break;
        }

        return color;
    }

    /**
     * Merges states by fixed priority: active, then standby, included, excluded and down, with up
     * as the default. Non-NetMapLink entries and the selected and roll states are not counted. For
     * example, states DOWN, STANDBY and UP give STANDBY, and an empty array gives UP.
     */
    protected static int getLinkAggregatedState(MapLink[] links) {
        int activeCount = 0;
        int standbyCount = 0;
        int upCount = 0;
        int downCount = 0;
        int includedCount = 0;
        int excludedCount = 0;

        for (int i = 0; i < links.length; i++) {
            if (links[i] instanceof NetMapLink) {
                NetMapLink link = (NetMapLink) links[i];
                if (link != null) {
                    int state = link.getState();

                    if (state == LINK_UP_STATE) {
                        upCount++;
                    } else if (state == LINK_DOWN_STATE) {
                        downCount++;
                    } else if (state == LINK_INCLUDED_STATE) {
                        includedCount++;
                    } else if (state == LINK_EXCLUDED_STATE) {
                        excludedCount++;
                    } else if (state == LINK_ACTIVE_STATE) {
                        activeCount++;
                    } else if (state == LINK_STANDBY_STATE) {
                        standbyCount++;
                    }
                }
            }
        }

        if (activeCount > 0) {
            return LINK_ACTIVE_STATE;
        }

        if (standbyCount > 0) {
            return LINK_STANDBY_STATE;
        }

        if (includedCount > 0) {
            return LINK_INCLUDED_STATE;
        }

        if (excludedCount > 0) {
            return LINK_EXCLUDED_STATE;
        }

        if (downCount > 0) {
            return LINK_DOWN_STATE;
        }

        return LINK_UP_STATE;
    }

    public void destroy() {

        // pss exists only on non-detailed maps, and it is released before the superclass tears the
        // link down.
        if (!mtk.isDetailed()) {
            pss.destroy();
        }

        super.destroy();
    }

    /**
     * The icon lookup is delegated to LinkClassIconUtil using the type string.
     */
    protected Image getLinkIcon(String type) {
        return LinkClassIconUtil.getLinkIcon(type);
    }

    /**
     * Return the link name at the local side.
     * 
     * @return String interpreted link name.
     */
    public String getVLinkName() {
        // Returns "" when the user object is not a virtual link.
        String linkName = "";

        if (getUserObject() instanceof VirtualNetLink) {
            linkName = parseVirtualNetLink((VirtualNetLink) getUserObject());
        }

        return linkName;
    }

    /**
     * Return the link name at the peer end. Returns "incomplete" if the
     * virtual link does not have a separate tx and rx or no peer is found.
     * 
     * @return String interpreted link name.
     */
    public String getPeerVLinkName() {
        // Stays "incomplete" if the user object is not virtual, if it lacks separate TX/RX, if no
        // peer exists, or if the TX/RX test throws.
        String linkName = "incomplete";

        try {
            if (getUserObject() instanceof VirtualNetLink) {
                if (VirtualLinksDirector.hasSeparateTxRx((VirtualNetLink) getUserObject())) {
                    VirtualNetLink myLink = (VirtualNetLink) getUserObject();
                    Network network = Network.instance();

                    Collection<INetLink> links = network.getNetLinks();

                    // Scans every network link and returns the name of the first virtual link that
                    // VirtualLinksDirector reports as a peer.
                    for (INetLink link : links) {
                        if (link instanceof VirtualNetLink) {
                            VirtualNetLink testLink = (VirtualNetLink) link;

                            try {
                                if (VirtualLinksDirector.arePeers(myLink, testLink)) {
                                    return parseVirtualNetLink(testLink);
                                }

                            } catch (AbstractCmsNoSuchEntityException ex) {
                                if (db.on()) {
                                    db.println("Cannot state if myVL[" + myLink + "] and vl[" + testLink + "] are peers.");
                                }
                            }
                        }
                    }
                }
            }
        } catch (AbstractCmsNoSuchEntityException ex) {
            if (db.on()) {
                db.println("Cannot state if vl[" + (VirtualNetLink) getUserObject() + "] has separate Tx/Rx.\n" + ex.getMessage());
            }
        }

        return linkName;
    }

    /**
     * Returns a string representation of the node/slot name of the src port
     * followed by the node/slot name of the dst port. Assumes that the
     * parameter nodes correspond to the param entities. The ends are swapped
     * when VirtualLinksDirector says so.
     * 
     * @param srcNode
     *            If multishelf, the shelf id of srcEntity is included
     * @param srcEntity
     *            Wavelength string will be displayed if possible
     * @param dstNode
     *            If multishelf, the shelf id of dstEntity is included
     * @param dstEntity
     *            Wavelength string will be displayed if possible
     */
    private String formatLinkName(INodeModel srcNode, IEntityModel srcEntity, INodeModel dstNode, IEntityModel dstEntity) {

        StringBuffer buf = new StringBuffer();

        // Ends are swapped when VirtualLinksDirector.shouldSwap says so, so the same patchcord
        // prints in a consistent order whichever side is the source.
        if (VirtualLinksDirector.shouldSwap(srcEntity, dstEntity)) {
            INodeModel tmpNode = srcNode;
            IEntityModel tmpEntity = srcEntity;
            srcNode = dstNode;
            srcEntity = dstEntity;
            dstNode = tmpNode;
            dstEntity = tmpEntity;
        }

        // Each end prints as node, optional shelf, slot and port, then an optional wavelength. For
        // example, a multishelf end gives "NodeA/sh2/s5/p3" and joins the other end with " - ".
        buf.append(srcNode.getName());

        // if node is multishelf, append shelfID info to buffer
        if (srcNode.provides(Feature.MULTISHELF) && srcNode.isMultishelf()) {
            buf.append("/sh");
            buf.append(srcEntity.getShelfId());
        }

        buf.append("/s");
        buf.append(srcEntity.getSlot());
        buf.append("/p");

        // Port models use PortHelper's port number string; other entities use their position in
        // the parent instead.
        if (srcEntity instanceof IPortModel) {
            buf.append(PortHelper.getPortNumString((IPortModel) srcEntity));
        } else {
            buf.append(srcEntity.getPositionInParent());
        }

        // A null or empty wavelength adds nothing, so non-DWDM ends omit the ", wavelength"
        // suffix.
        String srcWav = getWavelength(srcEntity);
        if ((srcWav != null) && (srcWav.length() > 0)) {
            buf.append(", " + srcWav);
        }

        buf.append(" - ");
        buf.append(dstNode.getName());

        // if node is multishelf, append shelfID info to buffer
        if (dstNode.provides(Feature.MULTISHELF) && dstNode.isMultishelf()) {
            buf.append("/sh");
            buf.append(dstEntity.getShelfId());
        }

        buf.append("/s");
        buf.append(dstEntity.getSlot());
        buf.append("/p");

        if (dstEntity instanceof IPortModel) {
            buf.append(PortHelper.getPortNumString((IPortModel) dstEntity));
        } else {
            buf.append(dstEntity.getPositionInParent());
        }

        String dstWav = getWavelength(dstEntity);
        if ((dstWav != null) && (dstWav.length() > 0)) {
            buf.append(", " + dstWav);
        }

        return buf.toString();
    }

    /**
     * Obtain the String representation of the wavelength of the object.
     *
     * @return
     *    The wavelength string followed by "nm", else null if the entity is
     *    not on a DWDM module or the call is unsupported.
     * @param entityModel
     *    An entity model.
     */
    protected static String getWavelength(IEntityModel entityModel) {
        // Null unless the entity's module is a DWDM module that returns a wavelength string, to
        // which "nm" is appended.
        String wavelength = null;

        if (entityModel.getModuleModel() instanceof IDwdmModuleModel) {
            IDwdmModuleModel dwdmModuleModel = (IDwdmModuleModel) entityModel.getModuleModel();

            // AbstractMethodError is caught because a module implementation may not provide
            // getWavelengthAsString; the result then stays null.
            try {
                wavelength = dwdmModuleModel.getWavelengthAsString();

                if (wavelength != null) {
                    wavelength += "nm";

                    if (db.on) {
                        db.println("Dwdm Wavelength = " + wavelength);
                    }
                }

            } catch (java.lang.AbstractMethodError ame) {
                // nothing to do, the module does not implement it
                if (db.on) {
                    db.println("getWavelengthAsString not supported");
                }
            }
        }

        return wavelength;
    }

    /*
     * Return the formatted name of the given virtual link.
     */
    private String parseVirtualNetLink(VirtualNetLink vl) {
        // Returned unchanged if either end entity cannot be found in its node's entity table.
        String linkName = "unknown";
        Network network = Network.instance();
        // The virtual link's own model is treated as the receive direction, and the transmit model
        // is found through the reverse net link when one exists.
        ILinkModel lmRx = vl.getLinkModel();
        ILinkModel lmTx = null;

        // We need to find out what's reverse to be able
        // to determine what lm is.rx or lm is.tx

        // Find out the netLink.rx, then find out the reverse.tx
        INetLink rxLink = network.findNetLinkFromLinkModel(lmRx);

        if (rxLink != null) {
            INetLink txLink = network.findReverseLink(rxLink);

            if (txLink != null) {
                lmTx = txLink.getLinkModel();
            }
        }

        INodeModel srcNode = lmRx.src();
        INodeModel dstNode = lmRx.dst();

        int srcEntityIndex = lmRx.srcEntityIndex();
        int dstEntityIndex = lmRx.dstEntityIndex();

        // If a reverse link is found and srcEntityIndex or dstEntityIndex
        // are not defined, pick up the values of the opposite corners of
        // the transmitting link.
        if (srcEntityIndex == 0 && lmTx != null) {
            srcEntityIndex = lmTx.dstEntityIndex();
        }

        if (dstEntityIndex == 0 && lmTx != null) {
            dstEntityIndex = lmTx.srcEntityIndex();
        }

        try {
            IEntityTableModel srcTable = srcNode.getEntityTable();
            IEntityTableModel dstTable = dstNode.getEntityTable();

            IEntityModel srcEntity = srcTable.getEntityModelByIndex(srcEntityIndex);
            IEntityModel dstEntity = dstTable.getEntityModelByIndex(dstEntityIndex);

            // The entities are looked up by their possibly borrowed indexes and formatted with
            // formatLinkName, which may swap the two ends.
            linkName = formatLinkName(srcNode, srcEntity, dstNode, dstEntity);

        } catch (AbstractCmsNoSuchEntityException ex) {
            if (db.on()) {
                SDebug.printStackTrace(ex);
            }
        }

        return linkName;
    }

}
