/*
 * Fills a combo box with the network nodes a user may pick for a circuit, sorted by name.
 * updateNodeList gathers candidate elements from the Network singleton: every element when no
 * circuit is given, every element except the source for optical channel types, or the available
 * drop nodes found from route preferences. It then filters each node by circuit-type rules,
 * collects the survivors in a name-ordered set, loads them into the combo and widens it to fit the
 * longest name. The Och branches treat a null circuit as source selection and a non-null one as
 * drop selection.
 */
package sellatix.cms.ui;

import sellatix.cms.model.CircuitType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.OchPortsHelper;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.route.DropPrefs;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;
import sellatix.util.gui.UComboBox;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * NodeSelector extends from UComboBox
 * it is used to select one node between source and destination
 */
public class NodeSelector extends UComboBox {
    /**
     * Rebuilt on every updateNodeList call. Its comparator orders by name, so two nodes with equal
     * names collapse into one entry, and only the first one added is listed.
     */
    private TreeSet treeSet;
    private static SDebug db = new SDebug("NodeSelector");

    private class NodeComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            INodeModel n1 = (INodeModel) o1;
            INodeModel n2 = (INodeModel) o2;
            return n1.getName().compareTo(n2.getName());
        }
    }

    /**
     * Passes no circuit, so every network element is a candidate.
     */
    public NodeSelector() {
        super();
        setRenderer(new NodeCellRenderer());

        CircuitCreatInfo info = new CircuitCreatInfo(1, 1, 0);
        updateNodeList(info, null);
    }

    /** Pre process to create a Node_List, to filter only PG shelf */
    public void updatePGNodeList() {
        CircuitCreatInfo info = new CircuitCreatInfo(4, 12, 0);

        // no source circuit yet, so all candidate nodes are listed
        updateNodeList(info, null);
    }

    /**
     * Main method to create the list of NE between the
     * Source and Destination
     */
    public void updateNodeList(CircuitCreatInfo info, INetCircuit circt) {
        // default width
        int itemPixelWidth = 120;
        // Width estimate: at 8 pixels per character, a 20-character name needs 160 pixels, which
        // is more than the 120-pixel default, so the box is widened. A 15-character name gives
        // exactly 120 and causes no resize.
        int sz = 8; //pixels per char
        boolean needsResize = false;

        // Special case when editing a dropport.  Can't change the node.
        if (circt != null && info.isDiag()) {
            // Only the circuit's source node is offered. The width is set only when that name
            // needs more than 120 pixels.
            INodeModel node = circt.getSrcCircuitNode().getNodeModel();
            removeAllItems();
            addItem(node);
            String tmpStr = NodeCellRenderer.getName(node);
            if (tmpStr != null) {
                itemPixelWidth = sz * tmpStr.length();

                if (itemPixelWidth > 120) {
                    setPreferredWidth(this, itemPixelWidth);
                }
            }
            return;
        }

        INetElement[] nes;
        ICircuitType ct = CircuitType.getCircuitType(info.type());

        if (circt == null) { // all nodes
            nes = (INetElement[]) Network.instance().getElements().toArray(new INetElement[0]);
        } else {
            // Route preferences describe the circuit from its source, so getAvailDropNodes can
            // return elements usable as drops. They are built for every circuit but are read only
            // by the non-optical branch below.
            RoutePrefs prefs = new RoutePrefs();
            prefs.setSrc(circt.getSrcNetElement());
            prefs.setCircuitSize(circt.getCircuitSize());
            prefs.setCircuitType(circt.getCircuitType());
            prefs.setRequiredSpans(circt.getRequiredSpans());
            prefs.setPathOnly(false);

            // For the NSPF, re-map the type to a non-vcat one
            if (circt.getCircuitTypeObj().isVcatCircuitType()) {
                int temp = circt.getCircuitType();

                // Traced mapping: 10 becomes 1, 12 becomes 4, 11 becomes 2 and 13 becomes 5. Any
                // other vcat type keeps its value.
                if (temp == 10) {
                    temp = 1;
                } else if (temp == 12) {
                    temp = 4;
                } else if (temp == 11) {
                    temp = 2;
                } else if (temp == 13) {
                    temp = 5;
                }

                prefs.setCircuitType(temp);
                // The forward drop preferences describe the group as members. Each member carries
                // the whole circuit size as its bandwidth, and the member count comes from info.
                DropPrefs dp = prefs.getFwdDropPrefs();
                dp.setCommonFiber(false);
                MemberGroupPrefs mgp = dp.getFirstMemberGroupPrefs();
                mgp.setMemberBandwidth(circt.getCircuitSize());
                mgp.setMemberCount(info.forwardMembers());
            }

            // For Och, all nodes in the network except the source are returned
            if (ct.isOchncType() || ct.isOchccCircuitType()) {
                Collection col = Network.instance().getElements();
                Iterator itr = col.iterator();

                while (itr.hasNext()) {
                    INetElement ne = (INetElement) itr.next();
                    int nid = ne.getNodeId();
                    int srcNid = circt.getSrcCircuitNode().getNetElement().getNodeId();

                    // Only the first element whose node id equals the source's is removed, and the
                    // loop stops there.
                    if (nid == srcNid) {
                        // remove src ne
                        itr.remove();

                        break;
                    }
                }

                nes = (INetElement[]) col.toArray(new INetElement[0]);
            } else {
                nes = Network.instance().getAvailDropNodes(prefs);
            }
        }

        treeSet = new TreeSet(this.new NodeComparator());

        // Old entries are cleared before the filter loop. Entries are re-added only after it.
        if (getItemCount() > 0) {
            removeAllItems();
        }

        NetCircuitManager mgr = NetCircuitManager.instance();

        // ne and node models
        INetElement ne = null;
        INodeModel nodeModel = null;

        //  Is LO circuit type (include VC3/1/2 VCAT)
        // Special case for LAP: only counted when a circuit is supplied
        boolean is_lo_circuit = ct.isLoCircuitType() || ct.isLoVcatCircuitType() || ct.isTunnelCircuitType() ||
            (ct.isLAPCircuitType() && (circt != null));

        // Each element goes through one branch chosen by circuit type: Ochnc, Ochcc, or the
        // size-based rules. LO-type circuits (the flag above) also need loXCon on the element to
        // enter the size branch.
        for (int i = 0; i < nes.length; i++) {
            ne = nes[i];
            nodeModel = ne.getNodeModel();

            if (ct.isOchncType()) {
                // Two node kinds qualify. Nodes with Och trail provisioning are checked through
                // port availability when cktOptDir is -1. Nodes without that feature are checked
                // through path availability when a direction is set. A node matching neither
                // pairing is skipped.
                if (nodeModel.provides(Feature.OCH_TRAIL_PROVISIONING) && (info.cktOptDir() == -1)) {
                    int ch = info.cktOptChannel();
                    // Direction 1 counts as outgoing, and any other value as incoming.
                    boolean isOut = (info.dir() == 1);

                    if (circt == null) {
                        if (OchPortsHelper.isAvailableForOchncSource(nodeModel, ch, isOut)) {
                            treeSet.add(nodeModel);
                        }
                    } else if (OchPortsHelper.isAvailableForOchncDrop(nodeModel, ch, isOut)) {
                        treeSet.add(nodeModel);
                    }
                } else if (!nodeModel.provides(Feature.OCH_TRAIL_PROVISIONING) && (info.cktOptDir() != -1)) { // old channel slot ce node

                    if (circt == null) { // source selection
                        try {

                            // With dir 0, only the chosen optical direction is checked, with third
                            // argument 0. Otherwise the opposite direction must also pass with
                            // third argument 1: 0 becomes 1, and anything else becomes 0. An
                            // exception leaves the node out.
                            if (info.dir() == 0) {
                                if (nodeModel.getOchncPathAvailability(info.cktOptChannel(), info.cktOptDir(),
                                        0)) {
                                    treeSet.add(nodeModel);
                                }
                            } else {

                                if (
                                    nodeModel.getOchncPathAvailability(info.cktOptChannel(), info.cktOptDir(),
                                        0) &&
                                            nodeModel.getOchncPathAvailability(info.cktOptChannel(),
                                                (info.cktOptDir() == 0) ? 1
                                                                        : 0,
                                                1)) {
                                    treeSet.add(nodeModel);
                                }
                            }
                        } catch (Exception ex) {
                        }

                        // ignore the exception
                    } else { // drop selection
                        try {

                            // Drop selection mirrors the source case with the third argument
                            // swapped: 1 for the chosen direction and 0 for the opposite one.
                            if (info.dir() == 0) {
                                if (nodeModel.getOchncPathAvailability(info.cktOptChannel(), info.cktOptDir(),
                                        1)) {
                                    treeSet.add(nodeModel);
                                }
                            } else {

                                if (
                                    nodeModel.getOchncPathAvailability(info.cktOptChannel(), info.cktOptDir(),
                                        1) &&
                                            nodeModel.getOchncPathAvailability(info.cktOptChannel(),
                                                (info.cktOptDir() == 0) ? 1
                                                                        : 0,
                                                0)) {
                                    treeSet.add(nodeModel);
                                }
                            }
                        } catch (Exception ex) {
                        }

                        // ignore the exception
                    }
                }
            } else if (ct.isOchccCircuitType()) {
                boolean canBeSelected = true;

                // The node is selectable when the och trail filter returns any entry
                if (OchTrailHelper.filterNodeForOchTrail(info, circt, nodeModel).size() <= 0) {
                    canBeSelected = false;
                }

                if (canBeSelected) {
                    treeSet.add(nodeModel);
                }
            } else if (ne.canSupportCircuitSize(info.size()) && ((!is_lo_circuit) || ne.loXCon())) {
                // circuit size has been selected
                if (ct.isLoCircuitType() && mgr.canAddToNodeList(nodeModel, circt, info)) {
                    // LO types also need the circuit manager's approval. Non-LO, non-LAP types are
                    // added directly, and LAP types need a node with VT grooming. An LO node the
                    // manager refuses is not offered.
                    treeSet.add(nodeModel);
                } // src/drop has been selected
                else if (!ct.isLoCircuitType() && !ct.isLAPCircuitType()) {
                    treeSet.add(nodeModel);
                }  else if ( ct.isLAPCircuitType() && nodeModel.provides( Feature.VT_GROOMING)) {
                    treeSet.add( nodeModel);                }
            } else if (mgr.canAddToNodeList(nodeModel, circt, info)) {
                // Reached only when the element cannot carry the circuit size or, for LO-type
                // circuits, lacks loXCon. In that case the circuit manager decides alone.
                treeSet.add(nodeModel);
            }
        }

        // The set iterates in name order, so the combo lists nodes alphabetically while the width
        // tracks the longest rendered name.
        Iterator iter = treeSet.iterator();

        while (iter.hasNext()) {
            nodeModel = (INodeModel) iter.next();
            addItem(nodeModel);

            String tmpStr = NodeCellRenderer.getName(nodeModel);

            if (tmpStr != null) {
                int tempWidth = sz * tmpStr.length();

                if (tempWidth > itemPixelWidth) {
                    itemPixelWidth = tempWidth;
                    needsResize = true;
                }
            }
        }

        if (needsResize) { // make the combo box longer if necessary
            setPreferredWidth(this, itemPixelWidth);
        }
    }
}
