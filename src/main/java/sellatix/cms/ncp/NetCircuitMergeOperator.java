package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CircuitMergeManager;
import sellatix.cms.model.ErrorWritingToDb;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitInfo;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.topo.INetElement;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is used to merge connections to a circuit. The main attributes for this operator are: - circuit: The
 * circuit, to which the connections are merged. - disjointParts: Each part represents a set of circuit nodes, which are
 * connected locally but disconnected among each other. The circuit merge can be completed if there is only one part in
 * the circuit. If there are multiple parts, each part is converted into a new circuit.
 */
public class NetCircuitMergeOperator {

    private static final SDebug db = new SDebug("NetCircuitMergeOperator");
    private static CircuitMergeManager mergeManager = CircuitMergeManager.instance();

    private NetCcatCircuit circuit;
    private int operation;

    private ICircuitModel circuitModelBeforeMerge;
    private NetCircuitNode sourceNodeBeforeMerge;
    private String circuitNameBeforeMerge;
    private int circuitNodeNumBeforeMerge;
    private boolean pureTl1CktBeforeMerge;

    /**
     * List of DisjointPart objects.
     */
    private List disjointParts = new ArrayList();

    /**
     * Map of <circuit node, DisjointPart>.
     */
    private Map nodeDisjointPartMap = new HashMap();

    /**
     * Whether the circuit has been changed by the merge.
     */
    private boolean changed = false;
    private boolean existsRollbackXconnects = false;

    /**
     * The constructor of CircuitMergeOperator.
     * 
     * @param circuit
     *            The circuit in which connections will be merged.
     * @param operation
     *            The kind of operation, which triggers a circuit merge.
     */
    public NetCircuitMergeOperator(NetCcatCircuit circuit, int operation) {
        this.circuit = circuit;
        this.operation = operation;
    }

    /**
     * Call static validateForMerge(INetCircuit).
     * 
     * @throws CircuitMergeError
     *             Thrown if the circuit does not qualify for merge.
     * @see #validateForMerge(INetCircuit)
     */
    public void validateForMerge() throws CircuitMergeError {
        validateForMerge(circuit);
    }

    /**
     * Check the general conditions in order to make sure a circuit could be merged. Circuit merge is not allowed if the
     * circuit is a VCAT circuit, has no node, is in creation, deletion, drop pending or roll pending, or has an empty
     * VLAN set.
     * 
     * @param circuit
     *            The circuit to be merged with connections.
     * @throws CircuitMergeError
     *             Thrown if the circuit does not qualify for merge.
     */
    public static void validateForMerge(INetCircuit circuit) throws CircuitMergeError {
        String circuitName = circuit.getCircuitName();
        if (circuit instanceof NetVcatCircuit) {
            throw new CircuitMergeError("Circuit \"" + circuitName + "\" is a VCAT circuit.");
        }

        final NetCcatCircuit ncpCircuit = (NetCcatCircuit) circuit;

        if (ncpCircuit.getCktNodeListSize() == 0) {
            throw new CircuitMergeError("Circuit \"" + circuitName + "\" has no connection.");
        }

        switch (ncpCircuit.getState()) {
        case 0:
            throw new CircuitMergeError("Circuit \"" + circuitName + "\" is in creation.");
        case 2:
            throw new CircuitMergeError("Circuit \"" + circuitName + "\" is in deletion.");
        case 3:
            throw new CircuitMergeError("Circuit \"" + circuitName + "\" is in drop pending.");
        case 8:
            throw new CircuitMergeError("Circuit \"" + circuitName + "\" is in roll pending.");
        default:
            break;
        }

        if (containsVlanCircuitEnds(ncpCircuit) && (ncpCircuit.getVlans().length == 0)) {
            throw new CircuitMergeError("The VLAN set of the circuit \"" + circuitName + "\" is empty.");
        }
    }

    /**
     * Check whether the circuit contains any VLAN drop.
     * 
     * @param circuit
     *            The circuit to be checked.
     * @return true if the circuit contains VLAN ends, false otherwise.
     */
    private static boolean containsVlanCircuitEnds(NetCcatCircuit circuit) {
        List dropsInfo = circuit.getDrops();
        for (Iterator iter = dropsInfo.iterator(); iter.hasNext();) {
            NetCircuitDropInfo drop = (NetCircuitDropInfo) iter.next();
            NetCircuitEnd dropEnd = drop.getNetCktEnd();
            if (dropEnd.isEtherP2PCircuitEnd()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Disconnect all connections of the circuit, so that the circuit could be merged. Collect relevant information for
     * the circuit and build disjoint parts.
     */
    public void prepareMerge() {
        // mark circuit that it's going to be in the circuit merging
        circuit.setInCircuitMerge(true);

        // save all necessary information in case of rollback
        circuitModelBeforeMerge = circuit.circuitModel();
        sourceNodeBeforeMerge = circuit.srcCircuitNode;
        circuitNameBeforeMerge = circuit.getCircuitName();
        circuitNodeNumBeforeMerge = circuit.getCktNodeListSize();
        // These values are captured before any connection is disconnected, because rollback and
        // renaming later rely on the state before the merge.
        pureTl1CktBeforeMerge = circuit.hasNullCircuitId();

        // create disjoint parts for each circuit node with connection
        Iterator iter = circuit.getCircuitNodes().iterator();
        while (iter.hasNext()) {
            NetCircuitNode ndi = (NetCircuitNode) iter.next();
            // Only nodes that carry a connection start a part, so every such node begins as its
            // own single-node part and unify later joins them.
            if (ndi.getConn() == null) {
                continue;
            }
            disjointParts.add(new DisjointPart(ndi));

            // disconnect connections
            ndi.conformToConnection(mergeManager.getSplicer());
        }
    }

    /** Handle HO grooming node. */
    private void handleHoGroomingNode(final NetCircuitNode hoGroomingNode) {
        if (db.on()) db.println("handleHoGroomingNode");
        List allSpans = hoGroomingNode.getAllSpansList();
        for (Iterator iter = allSpans.iterator(); iter.hasNext();) {
            NetCircuitSpan ncSpan = (NetCircuitSpan) iter.next();
            INetElement neighbor = hoGroomingNode.getNetElement() == ncSpan.getLink().getSrc() ? ncSpan.getLink().getDst()
                    : ncSpan.getLink().getSrc();
            NetCircuitNode ndi = (NetCircuitNode) circuit.getCircuitNodeFromNE(neighbor);
            if (ndi == null) {
                continue;
            }
            // A neighbour counts as the peer HO grooming node only when it shares this very span;
            // the node joins the peer's part and the search stops at the first match.
            if (ndi.getAllSpansList().contains(ncSpan)) { // ndi is the peer HO grooming node
                if (dbgOn()) db.println("Found peer node.");
                // The peer's part may be null when the peer is not registered in any part.
                DisjointPart disjointPartOnPeer = getDisjointPartOnNode(ndi);
                if (disjointPartOnPeer != null) {
                    disjointPartOnPeer.add(hoGroomingNode);
                }
                return;
            }
        }
    }

    /**
     * LAP node is destroyed and should be removed from disjoint part it lies on.
     */
    protected void lapNodeDestroyed(NetCircuitNode ndi) {
        if (db.on()) db.println("lapNodeDestroyed");
        // Only nodes without a connection are removed or added here; nodes with a connection are
        // tracked by prepareMerge and unify.
        if (ndi.getConn() == null) {
            DisjointPart p = getDisjointPartOnNode(ndi);
            if (p != null) {
                p.remove(ndi);
            }
        }
    }

    /**
     * LAP node is discovered and should be added in disjoint part it lies on.
     */
    protected void lapNodeDiscovered(NetCircuitNode ndi) {
        if (db.on()) db.println("lapNodeDiscovered");
        if (ndi.getConn() == null) {
            handleHoGroomingNode(ndi);// adds ndi to disjoint part of peer HO grooming node.
        }
    }

    public boolean canBeCompleted() {
        // No parts means there is nothing left to merge; exactly one part must also form a
        // complete structure before the merge can finish.
        return (getDisjointPartsNum() == 0)
                || ((getDisjointPartsNum() == 1) && isNodesStructureComplete(circuit));
    }

    /**
     * Connections which have been successfully moved, take effect permanently. Each disjoint part other than the source
     * part is changed into a new circuit; the source part completes the circuit itself. If not all parts could be
     * handled, the whole circuit is reloaded.
     * 
     * @return true if all disjoint parts were handled successfully.
     */
    public boolean finalizeMerge() {
        if (dbgOn()) db.println("Start finalizeMerge");
        if (dbgOn()) {
            Iterator iter = disjointParts.iterator();
            while (iter.hasNext()) {
                DisjointPart dp = (DisjointPart) iter.next();
                dp.prettyPrint(db);
            }

        }

        // if the operation is to merge frankenstein circuits and the operator's
        // circuit is not the master circuit, reload the circuit and return
        if (operation == 1
                && circuit != mergeManager.getMasterCircuit()) {
            reloadWholeCircuit();
            return false;
        }
        boolean allMoved = true;
        DisjointPart srcDP = getSourcePart();
        // 1-based index will be used in the name of the new created circuits
        int index = 1;

        // finalizeMerge iterates over a copy because handleDisjointPart moves each part to the new
        // circuit's operator, and moveDisjointPart then removes it from disjointParts; iterating
        // the live list would throw ConcurrentModificationException.
        final List disJointPartSnapShot = new ArrayList(disjointParts);
        Iterator iter = disJointPartSnapShot.iterator();
        while (iter.hasNext()) {
            DisjointPart disjointPart = (DisjointPart) iter.next();
            if (disjointPart == srcDP) {// skip source part
                continue;
            }

            // handle each disjoint part
            if (handleDisjointPart(disjointPart, index)) {
                changed = true;
                index++;
            } else {
                allMoved = false;
            }
        }

        // The source part is handled last, so it only completes the original circuit when every
        // other part became its own circuit; if any part failed, the source part is also split off
        // under the next index.
        if (srcDP != null) { // source part handling
            if (!allMoved) {// create new circuit for source part
                if (handleDisjointPart(srcDP, index)) {
                    changed = true;
                }
            } else {
                allMoved = handleSrcPart(srcDP);
            }
        }

        // The original circuit is reloaded whenever any part could not be moved, even if some
        // parts were already turned into new circuits, so the result is all-or-reload for this
        // circuit.
        if (!allMoved) {
            // recover old circuit model
            reloadWholeCircuit();
        }

        return allMoved;
    }

    /**
     * Cleanup when this merge is done. If the original circuit instance is completely vacant and has no rollback
     * cross-connects, dispose of it.
     */
    public void cleanup() {
        // The original circuit is disposed only when it is left empty and holds no rollback
        // cross-connects, which markRollbackXconExisted records during reload.
        if (circuit.getCktNodeListSize() == 0 && !existsRollbackXconnects) {
            deleteOldCircuitModel();
            circuit.finalDispose();
            circuit.notifyDeleted();
        }
    }

    /**
     * Delete the circuit model from before the merge.
     */
    private void deleteOldCircuitModel() {

        if (circuitModelBeforeMerge != null) {
            try {
                circuitModelBeforeMerge.delete();
            } catch (ErrorWritingToDb e) {
                if (dbgOn()) SDebug.printStackTrace(e);
            } catch (AbstractCmsIOException e) {
                if (dbgOn()) SDebug.printStackTrace(e);
            }
        }
    }

    /**
     * Remove the given circuit from circuit manager
     * 
     * @param circuit
     *            NetCircuit to remove.
     */
    private void removeCircuitFromManager(INetCircuit circuit) {
        final NetCircuitManager cm = NetCircuitManager.instance();
        cm.removeCircuit(circuit);
    }

    private void destroyCircuit(INetCircuit deletingCircuit) {
        try {
            deletingCircuit.destroyCircuit();
        } catch (IncorrectCircuitState e) {
            if (dbgOn()) SDebug.printStackTrace(e);
        } catch (SanityCheckFailed e) {
            if (dbgOn()) SDebug.printStackTrace(e);
        } catch (DeletionError e) {
            if (dbgOn()) SDebug.printStackTrace(e);
        }
    }

    private boolean handleSrcPart(DisjointPart srcDP) {
        if (!isNodesStructureComplete(circuit)) {
            return false;
        }

        // Verify first if new connections satisfy circuit model constraints.
        if (circuitModelBeforeMerge != null && doesCktModelMatchCktSourceAndDropInfo(circuitModelBeforeMerge)) {
            if (dbgOn()) db.println("circuit model mathes circuit node info - restore the circuit model.");
            try {
                permanentlyMoveConnections();
                // Renaming happens only after the connections are moved, so the circuit and its
                // connections carry the old name together.
                if (needToUseOldCircuitName() && !circuit.getCircuitName().equals(circuitNameBeforeMerge)) {
                    circuit.renameCircuit(circuitNameBeforeMerge);
                    changed = true;
                }
                reloadCircuitInfo();
                return true;
            } catch (CircuitProvError e) {
                SDebug.printStackTrace(e);
                return false;
            }
        } else {
            if (dbgOn()) db.println("circuit model does not match circuit node info - create a new circuit model.");
            String newCktName = needToUseOldCircuitName() ? circuitNameBeforeMerge : null;
            // The variable reports whether a new model was created; the old model is deleted only
            // in that case, so a failed completion leaves the previous model in place for
            // reloadWholeCircuit.
            boolean shouldUseOldModel = completeCircuit(circuit, newCktName);
            if (dbgOn()) db.println("New model created? " + shouldUseOldModel);
            if (shouldUseOldModel) {
                deleteOldCircuitModel();
                changed = true;
            }
            return shouldUseOldModel;
        }
    }

    private boolean handleDisjointPart(DisjointPart disjointPart, int index) {
        if (dbgOn()) db.println("Start handleDisjointPart");
        return changeDisjointPartToNewCtcCircuit(disjointPart, index);
    }

    private NetCcatCircuit buildPartialCircuit(final DisjointPart dp, final String newCktName) {
        final CircuitCreatInfo ci = createNewCircuitCreatInfo(newCktName);
        NetCcatCircuit newCkt = null;
        if (circuit.getCircuitTypeObj().isTunnelCircuitType()
                || circuit.getCircuitTypeObj().isEthernetCircuitType()) {
            final List specialNodes = getSpecialNodes(dp, circuit.getCircuitTypeObj());
            if (!specialNodes.isEmpty()) {
                // at least one specialNode exists
                NetCircuitNode srcNode = specialNodes.contains(sourceNodeBeforeMerge) ? sourceNodeBeforeMerge
                        : (NetCircuitNode) specialNodes.get(0);
                try {
                    newCkt = (NetCcatCircuit) NetCircuitFactory.newCircuit(ci, srcNode.getNetElement());
                } catch (SanityCheckFailed e) {
                    if (dbgOn()) db.println(e.getMessage());
                }
                return newCkt;
            } else { // no special nodes exist
                // use new circuit type
                ci.setType(FramingType.getFramingType(
                        ((NetCircuitNode) dp.getNodeSet().iterator().next()).getNodeModel().getFramingType()).getHoCircuitType());
            }
        }
        newCkt = (NetCcatCircuit) NetCircuitFactory.newCircuit(ci,
                (INetCircuitEnd) null);
        return newCkt;
    }

    /**
     * Create a new and empty circuit and initialize it with the given creation information. Move the disjoint part to
     * the new circuit. Try to complete the new circuit by creating a circuit model for it. If not successful, reverse
     * all operations with old circuit as owner.
     * 
     * @param disjointPart
     *            Part to move to new circuit.
     * @param index
     *            1-based index of the given DisjointPart.
     * @return true, if new circuit is successfully created, false otherwise.
     */
    private boolean changeDisjointPartToNewCtcCircuit(DisjointPart disjointPart, int index) {
        // A null name leaves naming to the new circuit model; otherwise the part is named after
        // the old circuit with its index, e.g. "ckt" and index 2 give "ckt:2".
        String newCktName = needToUseOldCircuitName() ? getNewCircuitName(index) : null;
        NetCcatCircuit newCkt = buildPartialCircuit(disjointPart, newCktName);
        if (dbgOn()) db.println("newCkt=" + newCkt);
        if (newCkt == null) {
            return false;
        }

        // The nodes are moved to newCkt before completing it, because completeCircuit and
        // isNodesStructureComplete inspect the nodes the circuit holds at that moment.
        moveDisjointPart(disjointPart, circuit, newCkt);

        // Set source of newCkt and try to create a circuit model for it
        if (isNodesStructureComplete(newCkt) && completeCircuit(newCkt, newCktName)) {
            if (dbgOn()) db.println("new circuit is created successfully");
            mergeManager.addNewCreatedCircuit(newCkt);
            return true;
        } else {
            if (dbgOn()) db.println("new circuit could not be created successfully");
            // creating the new circuit failed,
            // change the circuit back to the original circuit.
            moveDisjointPart(disjointPart, newCkt, circuit);
            destroyCircuit(newCkt);
            return false;
        }
    }

    /**
     * @return a list of the LO tunnel nodes (for tunnel circuits) or ether stitch nodes (for ethernet circuits) in
     *         DisjointPart dp.
     */
    private List getSpecialNodes(final DisjointPart dp, final ICircuitType circuitType) {
        List specialNodes = new ArrayList();
        for (Iterator it = dp.getNodeSet().iterator(); it.hasNext();) {
            final NetCircuitNode ndi = (NetCircuitNode) it.next();
            if ((circuitType.isTunnelCircuitType() && ndi instanceof LoTunnelNode)
                    || (circuitType.isEthernetCircuitType() && ndi.getConnectionType() == 8)) {
                specialNodes.add(ndi);
            }
        }
        return specialNodes;
    }

    /**
     * Complete the circuit by creating a new circuit model for it. If not successful, the circuit info is destroyed.
     * 
     * @param ckt
     *            The circuit to be created.
     * @param newCktName
     *            Name for the new circuit model, may be null.
     * @return true if circuit model is successfully created, false otherwise.
     */
    private boolean completeCircuit(NetCcatCircuit ckt, String newCktName) {
        boolean succeeded;

        try {

            // Reset in-circuit-merge state of the new circuit temporarily
            ckt.setInCircuitMerge(false);

            // move the new circuit to correct circuit info observer
            ckt.deleteCircuitInfoObserver();

            // Remove the new circuit from circuit manager
            removeCircuitFromManager(ckt);

            List failedNodes = ckt.createNewCircuitModel(newCktName);
            if (failedNodes.isEmpty()) {
                // New circuit model is successfully created for all nodes.
                if (dbgOn()) db.println("New circuit model is successfully created.");
                succeeded = true;
            } else {
                if (dbgOn()) db.println("Some connection IDs could not be changed.");

                // Remove the circuit from circuit manager and destroy its circuit info
                removeCircuitFromManager(ckt);
                if (ckt.circuitInfoActive()) {
                    try {
                        ckt.destroyCircuitInfo();
                    } catch (IncorrectCircuitState e) {
                        if (dbgOn()) SDebug.printStackTrace(e);
                    } catch (DeletionError e) {
                        if (dbgOn()) SDebug.printStackTrace(e);
                    }
                }
                succeeded = false;
            }

        } catch (CircuitProvError e) {
            if (dbgOn()) SDebug.printStackTrace(e);
            succeeded = false;
        } catch (SanityCheckFailed e) {
            if (dbgOn()) SDebug.printStackTrace(e);
            succeeded = false;
        }
        // The circuit is re-inserted into the manager on every path, success, partial failure or
        // exception, because it was removed above and must not stay unregistered.
        NetCircuitManager.instance().insertCircuit(ckt, true);
        return succeeded;
    }

    private CircuitCreatInfo createNewCircuitCreatInfo(String newCktName) {
        ICircuitInfo ci = circuit.getCircuitInfo();
        return new CircuitCreatInfo(ci.getCircuitType(), ci.getCircuitSize(), ci.getDir(), ci.getMonitor(),
                newCktName, circuit.getAdminState(), false, ci.getCktOptDir(), ci.getCktOptChannel());
    }

    private String getNewCircuitName(int i) {
        return new StringBuffer().append(circuitNameBeforeMerge).append(':').append(i).toString();
    }

    private DisjointPart getSourcePart() {
        return getDisjointPartOnNode(sourceNodeBeforeMerge);
    }

    private boolean doesCktModelMatchCktSourceAndDropInfo(final ICircuitModel cktModel) {
        if (cktModel == null) {
            return false;
        }
        if (dbgOn()) db.println("doesCktModelMatchCktSourceAndDropInfo started: cktModel = " + cktModel);

        // Sources and drop informations are extracted from a circuit model
        final List sources = new ArrayList();
        final List dropsInfo = new ArrayList();
        circuit.fetchSourcesAndDropsFromCircuitModel(cktModel, sources, dropsInfo);
        if (dbgOn()) circuit.prettyPrint(db);
        // Sources and drop ends from circuit and from circuit model are
        // extracted
        final HashSet currentSource = new HashSet(circuit.getSources());
        final HashSet currentDestination = new HashSet(circuit.getDropCktEnds());
        final Set newSource = new HashSet();
        newSource.addAll(sources);
        final Set newDestination = new HashSet();
        for (Iterator iter = dropsInfo.iterator(); iter.hasNext();) {
            NetCircuitDropInfo info = (NetCircuitDropInfo) iter.next();
            newDestination.add(info.getNetCktEnd());
        }

        return doesSrcDropPairMatch(new Set[] { currentSource, currentDestination }, new Set[] { newSource,
                newDestination }, circuit.isBidirectional());
    }

    /**
     * Compare two pairs of sets of circuit ends.
     * 
     * @param ends1
     *            First pair of set of circuit ends, in which the first one represents sources and the second
     *            represents drops.
     * @param ends2
     *            Second pair of set of circuit ends, in which the first one represents sources and the second represents
     *            drops.
     * @param isBidirectional
     *            Whether circuit is bidirectional.
     * @return true if pairs match.
     */
    private boolean doesSrcDropPairMatch(final Set[] ends1, final Set[] ends2, boolean isBidirectional) {
        boolean isMatch = ends1[0].equals(ends2[0]) && ends1[1].equals(ends2[1]);
        if (isBidirectional) {
            // Circuit can be considered as bidirectional, so two collections should also be checked against swapped
            // destination and source.
            isMatch = isMatch || ends1[0].equals(ends2[1]) && ends1[1].equals(ends2[0]);
        }
        if (dbgOn()) db.println("isMatch=" + isMatch);
        return isMatch;
    }

    public DisjointPart getDisjointPartOnNode(NetCircuitNode ndi) {
        DisjointPart p = (DisjointPart) nodeDisjointPartMap.get(ndi);
        // A node missing from the map may still be covered by a dual connection node on the same
        // network element, so the part of that dual node is returned instead; null means no part
        // was found.
        if (p == null) {
            // check if there are dual connections on this netelement before returning null.
            NetCircuitNode dualNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(ndi.getNetElement());
            if (dualNode != null && dualNode.hasDualConnections()) {
                p = (DisjointPart) nodeDisjointPartMap.get(dualNode);
            }
        }
        return p;
    }

    /**
     * Unify the two specified nodes by joining the disjoint parts they reside in.
     */
    protected void unify(NetCircuitNode myNode, NetCircuitNode otherCtkNode) {

        if (dbgOn()) db.println("unify starts - # disjoint parts = " + getDisjointPartsNum());
        if (db.on()) {
            db.fine("myNode:");
            myNode.prettyPrint(db);
            db.fine("otherNode:");
            otherCtkNode.prettyPrint(db);
        }

        NetCcatCircuit otherCkt = (NetCcatCircuit) otherCtkNode.getCircuit();
        boolean onSameCircuit = (otherCkt == circuit);
        if (dbgOn()) db.println("onSameCircuit = " + onSameCircuit);

        NetCircuitMergeOperator myOperator = this;

        DisjointPart myDP = getDisjointPartOnNode(myNode);
        DisjointPart otherDP;

        // A node from another circuit is resolved through that circuit's merge operator, because
        // each operator only maps its own nodes to parts.
        if (!onSameCircuit) {
            myOperator = mergeManager.getMergeOperator(otherCkt);
        }

        otherDP = myOperator.getDisjointPartOnNode(otherCtkNode);

        // When both nodes already lie in one part there is nothing to join; this also avoids
        // unifying a part with itself and removing it from the list.
        if (myDP == otherDP) { // already on same disjointPart
            if (dbgOn()) db.println("on same disjoing part");
        } else {
            // Check for a common netelement:
            if (!onSameCircuit) {
                // A network element that holds nodes of both circuits is joined into a dual
                // connection node first, before otherDP's nodes are moved across, so two nodes on
                // the same element do not both end up as separate nodes of this circuit.
                INetElement commonNE = findCommonNE(otherDP);
                if (commonNE != null) {
                    handleDualNodes((NetCircuitNode) circuit.getCircuitNodeFromNE(commonNE),
                            (NetCircuitNode) otherCkt.getCircuitNodeFromNE(commonNE), myDP, otherDP, otherCkt);
                }
            }

            // otherDP migrates to myCkt
            myOperator.removeDisjointPart(otherDP);

            // when myNode is to be merged with otherNode, insert otherNode's
            // parts into myNode's part
            myDP.unify(otherDP);

            // On the same circuit the nodes already belong to this circuit, so only the part
            // bookkeeping changes; across circuits each node is moved physically.
            if (!onSameCircuit) {
                for (Iterator it = otherDP.getNodeSet().iterator(); it.hasNext();) {
                    NetCircuitNode ndiToMove = (NetCircuitNode) it.next();
                    moveConnection(ndiToMove, (NetCcatCircuit) ndiToMove.getCircuit(), circuit);
                }
            }
        }
        if (dbgOn()) {
            db.println("unify ends - # disjoint parts = " + getDisjointPartsNum());
            circuit.prettyPrint(db);
        }
    }

    private INetElement findCommonNE(DisjointPart part) {
        for (Iterator iter = part.nodeSet.iterator(); iter.hasNext();) {
            INetCircuitNode node = (INetCircuitNode) iter.next();
            INetElement ne = node.getNetElement();
            if (circuit.getCircuitNodeFromNE(ne) != null) {
                return ne;
            }
        }
        return null;
    }

    /**
     * Combine two nodes on the same netelement into a dual connection node of this circuit, if allowed.
     * 
     * @param myNode
     *            Node of this circuit.
     * @param otherNode
     *            Node of the other circuit.
     * @param myDP
     *            Disjoint part of myNode.
     * @param otherDP
     *            Disjoint part of otherNode.
     * @param newCkt
     *            The circuit otherNode belongs to.
     */
    private void handleDualNodes(NetCircuitNode myNode, NetCircuitNode otherNode, DisjointPart myDP,
            DisjointPart otherDP, NetCcatCircuit newCkt) {
        // When the circuit does not allow the two nodes to be unified on the same element, nothing
        // is combined and unify carries on with an ordinary join.
        if (!circuit.sameNEUnifyAllowed(myNode, otherNode)) {
            return;
        }
        NetCircuitNode dualNode = NetCircuitNodeFactory.createDualConnectionCircuitNode(myNode, otherNode);
        // Move otherNode to this circuit
        moveConnection(otherNode, newCkt, circuit);
        circuit.insertCktNode(dualNode);
        // Put both the nodes in myDP and remove otherNode from otherDP.
        myDP.add(dualNode);
        myDP.add(otherNode);
        // otherNode is kept in myDP alongside the dual node, so lookups by either node find myDP;
        // it is also removed from otherDP so it is not moved again by the loop in unify.
        otherDP.remove(otherNode);
        if (dbgOn()) {
            db.println("after handleDualNodes - # disjoint parts = " + getDisjointPartsNum());
            circuit.prettyPrint(db);
        }

    }

    private void moveConnection(NetCircuitNode ndi, NetCcatCircuit fromCircuit, NetCcatCircuit toCircuit) {
        // The span map is read before the node is removed so the same spans can be re-inserted
        // into the target circuit; the node's own circuit reference is updated last.
        final Map spanCktMap = ndi.getAllSpans();
        fromCircuit.removeCktNode(ndi);
        for (Iterator it = spanCktMap.keySet().iterator(); it.hasNext();) {
            fromCircuit.removeCktSpan((NetCircuitSpan) it.next());
        }
        toCircuit.insertCktNode(ndi);
        Iterator it = spanCktMap.keySet().iterator();
        while (it.hasNext()) {
            toCircuit.insertCktSpan((NetCircuitSpan) it.next());
        }
        ndi.setCircuit(toCircuit);
    }

    /**
     * Move all nodes in the given disjoint part from one circuit to another. Disjoint parts are moved correspondingly
     * in merge operator of these two circuits.
     * 
     * @param part
     *            The disjoint part to be moved.
     * @param fromCkt
     *            The circuit from which the disjoint part is moved.
     * @param toCkt
     *            The circuit to which the disjoint part is moved.
     */
    private void moveDisjointPart(DisjointPart part, NetCcatCircuit fromCkt, NetCcatCircuit toCkt) {
        for (Iterator iter = part.getNodeSet().iterator(); iter.hasNext();) {
            final NetCircuitNode ndi = (NetCircuitNode) iter.next();
            moveConnection(ndi, fromCkt, toCkt);
        }

        /* Given disjoint part should be removed from fromCkt's merge operator and added to toCkt's merge operator. */
        NetCircuitMergeOperator fromCktOp = mergeManager.getMergeOperator(fromCkt);
        NetCircuitMergeOperator toCktOp = mergeManager.getMergeOperator(toCkt);
        // Either operator may be absent, for example for a circuit just created for a part; then
        // only the node move takes effect for that side.
        if (fromCktOp != null) {
            fromCktOp.removeDisjointPart(part);
        }
        if (toCktOp != null) {
            toCktOp.addDisjointPart(part);
        }
    }

    /**
     * Add a new disjoint part
     */
    private void addDisjointPart(DisjointPart newPart) {
        // The contains check keeps the list free of duplicates when the same part is added twice.
        if (!disjointParts.contains(newPart)) {
            disjointParts.add(newPart);

            for (Iterator iter = newPart.getNodeSet().iterator(); iter.hasNext();) {
                final NetCircuitNode ndi = (NetCircuitNode) iter.next();
                nodeDisjointPartMap.put(ndi, newPart);
            }
        }
    }

    /**
     * Remove a disjoint part
     */
    private void removeDisjointPart(DisjointPart oldPart) {
        if (disjointParts.contains(oldPart)) {
            disjointParts.remove(oldPart);

            for (Iterator iter = oldPart.getNodeSet().iterator(); iter.hasNext();) {
                final NetCircuitNode ndi = (NetCircuitNode) iter.next();
                nodeDisjointPartMap.remove(ndi);
            }
        } else {
            if (dbgOn()) {
                db.print("Can't find disjointPart: ");
                oldPart.prettyPrint(db);
            }
        }
    }

    private void permanentlyMoveConnections() throws CircuitProvError {
        for (Iterator iter = disjointParts.iterator(); iter.hasNext();) {
            final DisjointPart dp = (DisjointPart) iter.next();

            permanentlyMoveConnections(dp);
        }
    }

    /**
     * Update connection ID (and connection name if necessary) for all belonging-to-dp connections.
     */
    private void permanentlyMoveConnections(DisjointPart dp) throws CircuitProvError {
        ICircuitId cktId = circuit.getCircuitId();
        final Iterator it = dp.getNodeSet().iterator();
        while (it.hasNext()) {
            final NetCircuitNode ndi = (NetCircuitNode) it.next();
            ICircuitId connId = ndi.getConnectionCircuitId();
            // Only connections whose id differs from the circuit's are rewritten; both this
            // operator and the operator that owned the node before the merge are then marked
            // changed.
            if (!connId.equals(cktId)) {
                ndi.setConnectionCircuitId(cktId);
                changed = true;
                // The owning operator before the merge may be another circuit's operator, so its
                // changed flag is set through that reference.
                final NetCircuitMergeOperator opBeforeMerge = mergeManager.findOperatorBeforeMerge(ndi);
                if (opBeforeMerge != null) {
                    opBeforeMerge.changed = true;
                }
            }

            if (needToUseOldCircuitName()) {
                String connName = ndi.getConnNameFromNE();
                if (connName != null && !connName.equals(circuitNameBeforeMerge)) {
                    ndi.setConnName(circuitNameBeforeMerge);
                    changed = true;
                }
            }
        }
    }

    /**
     * This method is called when the merge could not be finalized, or when old state of the circuit model needs to be
     * reloaded.
     */
    public void reloadWholeCircuit() {
        circuit.setInCircuitMerge(false);

        reloadCircuitInfo();
        reloadAllConnections();
    }

    /**
     * Reload connections after circuit is changed or updated.
     */
    private void reloadAllConnections() {
        for (Iterator iter = circuit.getCircuitNodes().iterator(); iter.hasNext();) {
            final NetCircuitNode ndi = (NetCircuitNode) iter.next();
            final NetCircuitMergeOperator op = mergeManager.findOperatorBeforeMerge(ndi);
            // Only connections this operator disconnected are restored; nodes taken over from
            // other circuits are disposed and their network elements reloaded so they return to
            // their own circuits.
            if (op == this) {

                // Only restore connections which are disjoined during circuit
                // merge.
                ndi.conformToConnection();
            } else {
                markRollbackXconExisted(ndi);
                // dispose each node
                circuit.disposeConnection(ndi, false);

                // reload connections of the affected netelement
                NetCircuitWatchDog.instance().reloadConnections(ndi.getNetElement());
            }
        }
        // A circuit that had no circuit id before the merge and is now empty is rechecked, and
        // announced as deleted when its reference is no longer valid.
        if (pureTl1CktBeforeMerge && circuit.getCktNodeListSize() == 0) {
            circuit.checkAndUpdateCircuit();
            if (!circuit.isCircuitRefValid()) {
                // circuit needs to be deleted immediately
                circuit.notifyObservers(ModelUpdateType.DELETED);
            }
        }
        if (circuit.isCircuitRefValid()) {
            circuit.setProtType();
        }
    }

    /**
     * If ndi was a rollback cross-connection, mark the circuit it belonged to before the merge as having rollback
     * cross-connects. Dual connection nodes are checked through their child nodes.
     */
    private void markRollbackXconExisted(NetCircuitNode ndi) {
        final NetCircuitMergeOperator op = mergeManager.findOperatorBeforeMerge(ndi);
        if (op != null) {
            ICircuitId connId = ndi.getConnectionCircuitId();
            // A connection carrying a non-null circuit id marks its former circuit as having a
            // rollback cross-connect, so cleanup keeps that circuit.
            if (connId != null && !NetCircuit.isNullCircuitId(connId)) {
                if (db.on()) {
                    db.println("Circuit " + op.circuit.getCircuitName() + "exist rollback cross-connect.");
                }
                op.existsRollbackXconnects = true;
            }
        } else if (ndi instanceof DualConnectionCircuitNode) {
            NetCircuitNode[] childNodes = ((DualConnectionCircuitNode) ndi).getChildCktNodes();
            for (int i = 0; i < childNodes.length; i++) {
                markRollbackXconExisted(childNodes[i]);
            }
        }
    }

    /**
     * Reload circuit information from the circuit model before the merge.
     */
    private void reloadCircuitInfo() {
        circuit.setInCircuitMerge(false);
        if (circuitModelBeforeMerge != null) {
            circuit.updateCircuitInfo(circuitModelBeforeMerge, false);
            circuit.notifyChanged();
        }
    }

    /**
     * Check whether the disjoint part, which a circuit node belongs to, is involved with the master source.
     * 
     * @param node
     *            The circuit node, whose disjoint part is to be checked.
     * @return true if the master source is involved with the disjoint part, false otherwise.
     */
    public boolean connectToCircuitSource(NetCircuitNode node) {
        DisjointPart dPart = getDisjointPartOnNode(node);
        if (dPart == null) {
            return false;
        }
        Set nodeSet = dPart.getNodeSet();
        // Only the source node captured before the merge counts; a node with no part is never
        // connected to the source.
        return nodeSet.contains(sourceNodeBeforeMerge);
    }

    /**
     * Check if the structure is complete for this circuit
     * 
     * @return true if structure is complete, false otherwise.
     */
    private boolean isNodesStructureComplete(NetCcatCircuit ckt) {

        // Correct whether there is bidirectional or uniderectional routing
        ckt.setCircuitRoutingDirection();

        // Check on sources
        if (!ckt.initSourcesAndDrops()) {
            /*
             * A failure is encountered in parsing connections of the circuit. If not ethernet packet ring circuit, the
             * circuit is not complete. If packet ring circuit, reconfigure its source and drops.
             */
            if (isEtherPacketRingCircuit(ckt)) {
                // A packet ring has no source, so parsing fails; it is then given a source from
                // one of its drops and treated as complete on success.
                if (!reconfigureEtherPacketRingCircuit(ckt)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // check if nodes structure is correct
        if (!ckt.isNodesStructureComplete()) {
            if (dbgOn()) db.println("node structure is incomplete.");
            return false;
        }

        /*
         * Check whether sources and drops match in payload. The check is skipped for tunnel, LAP, ethernet and OCH
         * trail tunnel circuits.
         */
        if (ckt.getCircuitTypeObj().isTunnelCircuitType() || ckt.getCircuitTypeObj().isLAPCircuitType()
                || ckt.getCircuitTypeObj().isEthernetCircuitType()
                || ckt.getCircuitTypeObj().isOchTrailTunnelCircuitType()) {
            return true;
        }

        // check the source and drop payload
        IEntityModel srcEntity;
        List drops = new ArrayList();
        try {
            srcEntity = ckt.getPrimarySource().getEntityModel();
        } catch (ObjNotFound e) {
            if (dbgOn()) SDebug.printStackTrace(e);
            return false;
        }

        final Iterator iter = ckt.getCktDrops().iterator();
        while (iter.hasNext()) {
            // The list is reused so each drop is checked on its own against the source; a single
            // drop with no matching payload makes the structure incomplete.
            drops.clear();
            final NetCircuitDropInfo ci = (NetCircuitDropInfo) iter.next();
            try {
                drops.add(ci.getEntityModel());
            } catch (ObjNotFound e) {
                if (dbgOn()) SDebug.printStackTrace(e);
                return false;
            }

            // check if source and drop have matching payload types
            if (ckt.filterAvailDropEntities(srcEntity, drops).isEmpty()) {
                if (db.on()) db.println("source and drop payload types do not match");
                return false;
            }
        }
        return true;
    }

    /**
     * Check if circuit is an ethernet packet ring circuit, i.e. it has no source, at least two drops and all drops are
     * ether node drops.
     * 
     * @return true if ethernet packet ring, false otherwise.
     */
    private boolean isEtherPacketRingCircuit(final NetCcatCircuit ckt) {
        if (db.on()) db.println("checkEtherPacketRing");
        // A ring needs no source and at least two drops, so that one drop can become the source
        // and at least one drop remains.
        if (ckt.getSourcesSize() != 0 || ckt.getDropsSize() < 2) {
            return false;
        }
        // Go through all the terminations, if any which is not a packet drop, return false
        for (final Iterator it = ckt.getDrops().iterator(); it.hasNext();) {
            final NetCircuitDropInfo dci = (NetCircuitDropInfo) it.next();
            final NetCircuitEnd termination = dci.getNetCktEnd();
            if (!(termination instanceof EtherNodeDropCircuitEnd)) {
                return false;
            }
        }
        if (db.on()) db.println("Is a ether packet ring circuit.");
        return true;
    }

    /**
     * Reconfigure an ethernet packet ring circuit: a drop node (preferably the source node before the merge) is taken
     * as the source of the circuit and removed from the drops.
     * 
     * @param ckt
     *            The circuit to be reconfigured.
     * @return true on success, false on failure.
     */
    private boolean reconfigureEtherPacketRingCircuit(NetCcatCircuit ckt) {
        // get all DropNodes
        List nodeDrops = new ArrayList();
        for (Iterator it = ckt.getCircuitNodes().iterator(); it.hasNext();) {
            final NetCircuitNode ndi = (NetCircuitNode) it.next();
            if (ndi.isNodeDrop()) {
                nodeDrops.add(ndi);
            }
        }
        if (nodeDrops.size() == 0) {
            db.severe("Wrong - could not find drops");
            return false;
        }
        NetCircuitNode ndi;
        // The node that was the source before the merge is preferred, so the circuit keeps its
        // original source when possible; otherwise the first drop node is used.
        if (nodeDrops.contains(sourceNodeBeforeMerge)) {
            ndi = sourceNodeBeforeMerge;
        } else {
            ndi = (NetCircuitNode) nodeDrops.get(0);
        }
        NetCircuitEnd srcEnd = ndi.getNodeDrop();
        ckt.insertSource(srcEnd);
        // The chosen end is removed from the drops so it is not both source and drop.
        ckt.removeDrop(new NetCircuitDropInfo(srcEnd, 2));
        ckt.updateCircuitSourceInfo();
        ckt.updateCircuitDropInfo();
        boolean result = ckt.setSrcCircuitNode();
        if (db.on()) {
            db.println("source size = " + ckt.getSourcesSize());
            db.println("drop size = " + ckt.getDropsSize());
            db.println("reconfigure packet ring result = " + result);
        }
        return result;
    }

    public int getDisjointPartsNum() {
        if (dbgOn()) db.println("# of disjoint parts = " + disjointParts.size());
        return disjointParts.size();
    }

    public boolean needToUseOldCircuitName() {
        // The old name is reused for merge operations 0 and 1 and for every ethernet circuit.
        return (operation == 0
                || operation == 1
                || circuit.getCircuitTypeObj().isEthernetCircuitType());
    }

    /** Calculates the number of circuit nodes for merge operator. */
    public int getNodeNumInAllDisjointParts() {
        int nodeNum = 0;
        for (Iterator it = disjointParts.iterator(); it.hasNext();) {
            final DisjointPart dp = (DisjointPart) it.next();
            nodeNum += dp.getNodeSet().size();
        }
        return nodeNum;
    }

    private Set getNodesInAllDisjointParts() {
        Set parts = new HashSet();
        for (Iterator it = disjointParts.iterator(); it.hasNext();) {
            final DisjointPart dp = (DisjointPart) it.next();
            parts.addAll(dp.getNodeSet());
        }
        return parts;
    }

    /** Number of circuit nodes before the merge. */
    public int getCircuitNodeNumBeforeMerge() {
        return circuitNodeNumBeforeMerge;
    }

    /**
     * Inspect the field for this operator.
     * 
     * @return If circuit is changed by merges.
     */
    public boolean changed() {
        return changed;
    }

    protected boolean dbgOn() {
        return (db.on() || NetCircuitManager.pkgDbgOn());
    }

    /**
     * Cluster of connected circuit nodes.
     */
    protected class DisjointPart {

        private Set nodeSet = new HashSet();

        DisjointPart(NetCircuitNode newNode) {
            nodeSet.add(newNode);
            NetCircuitMergeOperator.this.nodeDisjointPartMap.put(newNode, this);
        }

        Set getNodeSet() {
            return nodeSet;
        }

        /**
         * When myNode is to be merged with otherCtkNode, insert otherCtkNode's parts into myNode's part
         */
        void unify(DisjointPart otherDP) {
            for (Iterator iter = otherDP.nodeSet.iterator(); iter.hasNext();) {
                add((NetCircuitNode) iter.next());
            }
        }

        void add(INetCircuitNode node) {
            nodeSet.add(node);
            // After handleDualNodes both the dual node and the original other node map to this
            // part.
            NetCircuitMergeOperator.this.nodeDisjointPartMap.put(node, this); // when dual nodes match, an additional entry is
            // added corresponding to the other original node
        }

        void remove(INetCircuitNode node) {
            nodeSet.remove(node);
            NetCircuitMergeOperator.this.nodeDisjointPartMap.remove(node);
        }

        /**
         * Iterate over all the nodes of the DisjointPart to see if any of them is a LO tunnel node.
         */
        boolean containLoTunnelNode() {
            final Iterator it = nodeSet.iterator();
            while (it.hasNext()) {
                final Object obj = it.next();
                if (obj instanceof LoTunnelNode) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Are there any Ether STitch nodes present in this disjoint part?
         */
        boolean containEtherStitchNode() {
            for (Iterator iter = nodeSet.iterator(); iter.hasNext();) {
                NetCircuitNode ccatNode = (NetCircuitNode) iter.next();
                if (ccatNode.getConnectionType() == 8) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Are there any upsr selector or upsr bridge nodes present in this disjoint part?
         */
        boolean containUpsrNode() {
            for (Iterator iter = nodeSet.iterator(); iter.hasNext();) {
                NetCircuitNode ccatNode = (NetCircuitNode) iter.next();
                // Nodes of connection type 0 are skipped without checking for UPSR selector or
                // bridge.
                if (ccatNode.getConnectionType() == 0) {
                    continue;
                }
                if (ccatNode.isUpsrSelector() || ccatNode.isUpsrBridge()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Check if disjoint part contains one ore more circuit node with dual connections.
         * 
         * @return true if this disjoint part contains node with dual connections, false otherwise.
         */
        boolean containDualConnectionNode() {
            for (Iterator iter = nodeSet.iterator(); iter.hasNext();) {
                NetCircuitNode ccatNode = (NetCircuitNode) iter.next();
                if (ccatNode.hasDualConnections()) {
                    return true;
                }
            }
            return false;
        }

        protected void prettyPrint(SDebug db) {
            // Printing is skipped when this debug output is off, so callers may call it freely.
            if (!db.on()) {
                return;
            }
            db.println("This disjoint part has totally " + nodeSet.size() + " circuit nodes.");
            Iterator itNdis = nodeSet.iterator();
            while (itNdis.hasNext()) {
                final NetCircuitNode ndi = (NetCircuitNode) itNdis.next();
                ndi.prettyPrint(db);
            }
        }

    }

}
