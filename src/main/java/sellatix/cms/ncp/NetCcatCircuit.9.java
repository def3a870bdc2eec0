package sellatix.cms.ncp;
import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetServiceState;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.util.SDebug;
import sellatix.util.job.IJobGroupListener;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public abstract class NetCcatCircuit extends NetCircuit implements IJobGroupListener {
    protected NetCircuitNode srcCircuitNode;
    private Map cktSpanList;
    private NetVcatGroup vcatGroup;
    private Map memberStatusMap;
    private List prevDropList;
    private boolean isInGroup = false;
    private static final SDebug db = new SDebug("NetCcatCircuit");

    public List getRingNames() {

        boolean foundRing = false;
        // The result always has exactly two entries (first ring, second ring), and an entry stays
        // "" when no matching ring is found.
        List ringNames = new LinkedList();
        ringNames.add("");
        ringNames.add("");

        if (getProtType() != 17)
            return ringNames;

        if (getDriNodes().isEmpty()) {
            return ringNames;
        }

        LinkedList circuitNodes = new LinkedList();
        List circuitSpans = new LinkedList();
        // The spans are walked in route order, so "first" and "second" ring mean their order along
        // the circuit.
        getOrderedNodeAndSpanList(null, null, circuitNodes, circuitSpans);

        Iterator it = circuitSpans.iterator();
        while (it.hasNext()) {
            NetCircuitSpan cktSpan = (NetCircuitSpan) it.next();
            if (cktSpan.getDri()) {
                // Only the first DRI span may fill slot 0. If its link is not type 0 or 4, slot 0
                // stays "" and later spans are compared against "".
                if (!foundRing) {
                    foundRing = true;
                    if (cktSpan.getLink().getProtectionType() == 0
                        || cktSpan.getLink().getProtectionType() == 4) {
                        if (dbgOn())
                            debug("getRingNames set first ring name to " + cktSpan.getLink().blsrRingName());
                        ringNames.set(0, cktSpan.getLink().blsrRingName());
                    }
                } else {
                    String ringName = (String) ringNames.get(0);
                    // A later DRI span fills slot 1 only when its ring name differs from slot 0.
                    // The loop stops there, so at most two rings are reported.
                    if ((cktSpan.getLink().getProtectionType() == 0
                        || cktSpan.getLink().getProtectionType() == 4)
                        && !cktSpan.getLink().blsrRingName().equals(ringName)) {
                        if (dbgOn())
                            debug("getRingNames set second ring name to " + cktSpan.getLink().blsrRingName());
                        ringNames.set(1, cktSpan.getLink().blsrRingName());
                        break;
                    }
                }
            }
        }

        return ringNames;
    }

    public boolean routeEqual(List cktSpans) {

        // A size mismatch returns early. The map below drops spans that share an equal link, so
        // comparing sizes first keeps such a list from matching a shorter route.
        if (cktSpans.size() != getCircuitSpans().size()) {
            return false;
        }

        Iterator it = cktSpans.iterator();
        // The spans are keyed by link under NetLinkComparator, so span order in the argument does
        // not matter; the result is compared with cktSpanList.
        Map cktSpansMap = new TreeMap(new NetLinkComparator());
        while (it.hasNext()) {
            NetCircuitSpan cktSpan = (NetCircuitSpan) it.next();
            cktSpansMap.put(cktSpan.getLink(), cktSpan);
        }

        return cktSpansMap.equals(cktSpanList);
    }

    /**
     * Rebuilds the route from prebuilt nodes. cktNodeList must hold a node for both the source and
     * the sink NE, or the casts and calls below fail on null.
     */
    public void addSpansAndNodes(List cktSpanCollection, Map cktNodeList) {

        INetElement ne = srcCircuitNode.getNetElement();

        // The old source node is replaced by the node from cktNodeList for the same NE, and that
        // node takes on this circuit's admin state and node model.
        removeCktNode(srcCircuitNode);
        insertCktNode((NetCircuitNode) cktNodeList.get(ne));
        ((NetCircuitNode) cktNodeList.get(ne)).setCircuit(this);
        srcCircuitNode = (NetCircuitNode) cktNodeList.get(ne);
        srcCircuitNode.setAdminState(getAdminState());
        setSrcNodeModel(ne.getNodeModel());
        

        List srcNodeOutgoingSpans = srcCircuitNode.getAllSpansList();
        Iterator it = srcNodeOutgoingSpans.iterator();
        while (it.hasNext()) {
            NetCircuitSpan cktSpan = (NetCircuitSpan) it.next();
            // Only the first span on the node that is not in the new route is dropped (break). On
            // the source a non-bidirectional span is taken from inSpans.
            if (!cktSpanCollection.contains(cktSpan)) {
                if(srcCircuitNode.biSpans.contains(cktSpan))
                    srcCircuitNode.biSpans.remove(cktSpan);
                else
                    srcCircuitNode.inSpans.remove(cktSpan);
                break;
            }
        }

        // The source end is attached only after the stale span is gone, so the connection list is
        // built from the trimmed span set.
        srcCircuitNode.insertSource((NetCircuitEnd) getPrimarySource());
        srcCircuitNode.setupConnListOnCreation();

        INetCircuitEnd sinkCircuitEnd = getPrimaryDrop();
        INetElement sink = sinkCircuitEnd.getNetElement();
        removeCktNode((NetCircuitNode) getCircuitNodeFromNE(sink));
        NetCircuitNode sinkCircuitNode = (NetCircuitNode) cktNodeList.get(sink);
        insertCktNode(sinkCircuitNode);
        sinkCircuitNode.setCircuit(this);
        sinkCircuitNode.setAdminState(getAdminState());

        List sinkNodeOutgoingSpans = sinkCircuitNode.getAllSpansList();
        it = sinkNodeOutgoingSpans.iterator();
        while (it.hasNext()) {
            NetCircuitSpan cktSpan = (NetCircuitSpan) it.next();
            // The same trimming applies to the sink, but here a non-bidirectional span is taken
            // from outSpans.
            if (!cktSpanCollection.contains(cktSpan)) {
                if(sinkCircuitNode.biSpans.contains(cktSpan))
                    sinkCircuitNode.biSpans.remove(cktSpan);
                else
                    sinkCircuitNode.outSpans.remove(cktSpan);
                break;
            }
        }

        sinkCircuitNode.insertDrop((NetCircuitEnd) sinkCircuitEnd);
        sinkCircuitNode.setupConnListOnCreation();

        it = cktSpanCollection.iterator();
        // Collects each span endpoint NE once. It decides which of the remaining supplied nodes
        // join the circuit.
        LinkedList cktSpanNetElements = new LinkedList();
        while (it.hasNext()) {
            NetCircuitSpan cktSpan = (NetCircuitSpan) it.next();
            insertCktSpan(cktSpan);
            cktSpan.setCircuit(this);
            if (!cktSpanNetElements.contains(cktSpan.getLink().getSrc())) {
                cktSpanNetElements.add(cktSpan.getLink().getSrc());
            }
            if (!cktSpanNetElements.contains(cktSpan.getLink().getDst())) {
                cktSpanNetElements.add(cktSpan.getLink().getDst());
            }
        }

        Collection collection = cktNodeList.values();
        it = collection.iterator();
        while (it.hasNext()) {
            NetCircuitNode node = (NetCircuitNode) it.next();
            // Nodes already in the circuit (source and sink) are skipped. Supplied nodes not
            // touched by any span are left out.
            if (!getCircuitNodes().contains(node) && cktSpanNetElements.contains(node.getNetElement())) {
                insertCktNode(node);
                node.setCircuit(this);
                node.setAdminState(getAdminState());
            }
        }
    }

    protected void initVcatGroup(NetVcatGroup prgVcatGrp) {
        setVcatGroup(prgVcatGrp);
        // The map is synchronized, and the accessors below also lock on it, so each get, put and
        // copy happens as one step.
        memberStatusMap = Collections.synchronizedMap(new HashMap());
        prevDropList = new LinkedList();
    }

    protected void deleteVcatGroup() {
        setVcatGroup(null);

        // Locks the old map before nulling the field, so a caller already holding that lock
        // finishes before the map is cleared.
        synchronized (memberStatusMap) {
            if (memberStatusMap != null)
                memberStatusMap.clear();
            memberStatusMap = null;
        }

        synchronized (prevDropList) {
            if (prevDropList != null)
                prevDropList.clear();
            prevDropList = null;
        }
    }

    protected void setVcatGroup(NetVcatGroup vcatGrp) {
        vcatGroup = vcatGrp;
        setChanged();
    }

    protected NetVcatGroup getVcatGroup() {
        return vcatGroup;
    }

    public int getMemberStatus(INetCircuitEnd memberDrop) {
        synchronized (memberStatusMap) {
            Integer status = (Integer) memberStatusMap.get(memberDrop);
            if (status != null)
                return status.intValue();
            // -1 means no status has been recorded for this member drop.
            return -1;
        }
    }

    public void setMemberStatus(INetCircuitEnd memberDrop, int status) {
        synchronized (memberStatusMap) {
            memberStatusMap.put(memberDrop, new Integer(status));
        }
    }

    public void removeMemberStatus(INetCircuitEnd memberDrop) {
        synchronized (memberStatusMap) {
            memberStatusMap.remove(memberDrop);
        }
    }

    protected Map getMemberStatusMap() {
        synchronized (memberStatusMap) {
            // Returns a copy made under the lock, so callers such as printChild can iterate
            // without holding it.
            return new HashMap(memberStatusMap);
        }
    }

    public boolean isMemberOfVcat() {
        if (vcatGroup != null)
            return true;
        return false;
    }

    public int getMemberNumber() {
        // A non-zero source path identifier wins; otherwise the drop's is used. When both are 0, 0
        // is returned.
        int pathIdentifier = getPrimarySource().getPathIdentifier();
        if (pathIdentifier != 0)
            return pathIdentifier;
        return getPrimaryDrop().getPathIdentifier();
    }

    /**
     * Sets the same member number on every source and every drop.
     */
    public void setMemberNumber(int memberNumber) {
        List listCktSrces = getCktSources();
        Iterator itCktSrce = listCktSrces.iterator();
        while (itCktSrce.hasNext()) {
            NetCircuitEnd cktEnd = (NetCircuitEnd) itCktSrce.next();
            cktEnd.setPathIdentifier(memberNumber);
        }
        List listCktDrops = getCktDrops();
        Iterator itCktDrop = listCktDrops.iterator();
        while (itCktDrop.hasNext()) {
            NetCircuitDropInfo cktEndInfo = (NetCircuitDropInfo) itCktDrop.next();
            cktEndInfo.setPathIdentifier(memberNumber);
        }
    }

    public String getFullCircuitName() {
        if (isMemberOfVcat())
            return getVcatGroup().getCircuitName() + " (" + getCircuitName() + ")";
        return getCircuitName();
    }

    /**
     * Ends match on the identical network element object and the entity index. Sources are
     * searched before drops, and a new end from the factory is returned, not the stored one.
     */
    protected NetCircuitEnd getCktEndFromTermEnd(INetCircuitEnd termEnd) {

        Iterator it;

        // check sources
        List listCktSrces = getSources();
        it = listCktSrces.iterator();
        while (it.hasNext()) {
            NetCircuitEnd cktEnd = (NetCircuitEnd) it.next();
            if ((cktEnd.getNetElement() == termEnd.getNetElement()) && (cktEnd.getEntityIndex() == termEnd.getEntityIndex()))
                return NetCircuitEndFactory.createCircuitEnd(getCircuitType(), cktEnd);
        }

        // check drops
        List listCktDrops = getDrops();
        it = listCktDrops.iterator();
        while (it.hasNext()) {
            NetCircuitDropInfo cktEndInfo = (NetCircuitDropInfo) it.next();
            NetCircuitEnd cktEnd = cktEndInfo.getNetCktEnd();
            if ((cktEnd.getNetElement() == termEnd.getNetElement()) && (cktEnd.getEntityIndex() == termEnd.getEntityIndex()))
                return NetCircuitEndFactory.createCircuitEnd(getCircuitType(), cktEnd);
        }

        return null;
    }

    /**
     * Returns a factory-built copy with path identifier 0, so the member number is not carried
     * into the lookup.
     */
    protected NetCircuitEnd getTermEndFromCktEnd(INetCircuitEnd cktEnd) {
        NetCircuitEnd termEnd = NetCircuitEndFactory.createCircuitEnd(getCircuitType(), cktEnd);
        termEnd.setPathIdentifier(0);
        return termEnd;
    }

    protected void initSourcesAndDrops(NetCircuitEnd srcVcatTerm, NetCircuitEnd dropVcatTerm) {

        // Nothing is swapped while circuit info is active.
        if (circuitInfoActive())
            return;

        if (dbgOn())
            db.println("initSourcesAndDrops(srcTerm, dstTerm) called");

        // check sources
        if (srcVcatTerm != null) {
            List listCktSrces = getCktSources();
            Iterator it = listCktSrces.iterator();
            while (it.hasNext()) {
                NetCircuitEnd cktEnd = (NetCircuitEnd) it.next();
                if ((cktEnd.getNetElement() == srcVcatTerm.getNetElement())
                    && (cktEnd.getEntityIndex() == srcVcatTerm.getEntityIndex())) {
                    if (dbgOn())
                        db.println("this member ckt (" + getCircuitName() + ") already matches src vcat term, no need to swap");
                    return;
                }
            }
        }

        // check drops
        if (dropVcatTerm != null) {
            List listCktDrops = getCktDrops();
            Iterator it = listCktDrops.iterator();
            while (it.hasNext()) {
                NetCircuitDropInfo cktEndInfo = (NetCircuitDropInfo) it.next();
                NetCircuitEnd cktEnd = cktEndInfo.getNetCktEnd();
                if ((cktEnd.getNetElement() == dropVcatTerm.getNetElement())
                    && (cktEnd.getEntityIndex() == dropVcatTerm.getEntityIndex())) {
                    if (dbgOn())
                        db.println("this member (" + getCircuitName() + ") ckt already matches dst vcat term, no need to swap");
                    return;
                }
            }
        }

        if (dbgOn())
            db.println("this member ckt (" + getCircuitName()
                + ") didn't match for either src or dst vcat term, need to swap sources and drops");

        // Reaching here means neither end matched, so sources and drops are swapped by reversing
        // the routing direction. If the node's routing direction forbids that, the circuit is left
        // unchanged.
        try {
            reverseRoutingDir();
        }
        catch (IncorrectCircuitState e) {
            if (dbgOn())
                db.println("NodeRoutingDirection doesn't allow to reverse the routing dir");
        }
    }

    protected void deleteSpliceListener(INetCircuitEnd termEnd) {

        // find splice node
        NetCircuitNode node = (NetCircuitNode) getCircuitNodeFromNE(termEnd.getNetElement());
        if (node == null) {
            if (dbgOn())
                debug("deleteSpliceListener(): WARNING: cannot find cktNode for termEnd");
            return;
        }

        NetCircuitEnd cktEnd = getCktEndFromTermEnd(termEnd);
        if (cktEnd == null) {
            if (dbgOn())
                debug("deleteSpliceListener(): WARNING: cannot find cktEnd for termEnd");
            return;
        }

        // The entry looked up with false is always removed. The entry looked up with true is
        // removed only when the end has an LO number.
        SpliceListenerEntry entry = node.getSpliceListener(cktEnd, false);
        if (entry != null)
            node.deleteSpliceListener(entry);

        if (cktEnd.getLoNum() != null) {
            entry = node.getSpliceListener(cktEnd, true);
            if (entry != null)
                node.deleteSpliceListener(entry);
        }
    }

    /**
     * True only for a vcat member that has a node which supports EXTENDED_ESM, has a service state
     * of 0 or more that is a form of IS or AINS, and hosts the vcat termination of the primary
     * source or primary drop.
     */
    protected boolean requireForceDeletion() {

        if (!isMemberOfVcat())
            return false;

        NetVcatTermination srcVcatTerm = null;
        NetVcatTermination dropVcatTerm = null;
        NetCircuitEnd srcTermEnd = null;
        NetCircuitEnd dropTermEnd = null;

        Iterator it = getCircuitNodes().iterator();
        while (it.hasNext()) {
            NetCircuitNode node = (NetCircuitNode) it.next();
            INodeModel model = node.getNodeModel();
            if (!Feature.provides(model.getNodeModel(), Feature.EXTENDED_ESM))
                continue;

            int serviceState = node.getServiceState();
            // A negative service state is skipped, so such a node never forces deletion.
            if (serviceState < 0)
                continue;

            srcTermEnd = getTermEndFromCktEnd(getPrimarySource());
            srcVcatTerm = getVcatGroup().getVcatTermFromCktEnd(srcTermEnd);
            dropTermEnd = getTermEndFromCktEnd(getPrimaryDrop());
            dropVcatTerm = getVcatGroup().getVcatTermFromCktEnd(dropTermEnd);
            // The node models are compared by identity, so the termination must be on this very
            // node.
            if ((((srcVcatTerm != null) && (srcVcatTerm.getNodeModel() == model)) || (((dropVcatTerm != null) && (dropVcatTerm
                .getNodeModel() == model))))
                && (NetServiceState.isFormOfIS(serviceState) || NetServiceState.isFormOfAINS(serviceState))) {
                return true;
            }
        }

        return false;
    }

    public boolean isMemberInGroup() {
        return isInGroup;
    }

    public boolean isOpenEndedVcatCircuit() {
        // One termination means the group has only one end. The group must be set before this is
        // called.
        return (vcatGroup.getVcatTermsSize() == 1);
    }

    protected void printChild(SDebug db) {

        // print member status map if part of a vcat group
        if (isMemberOfVcat()) {
            db.println("");
            db.println("Member Status Map :");
            Iterator it = getMemberStatusMap().keySet().iterator();
            while (it.hasNext()) {
                NetCircuitEnd memberKey = (NetCircuitEnd) it.next();
                db.println(" " + memberKey.prettyString());
            }
        }

        db.println("");
        db.println("Circuit Span(s) :");
        Iterator it = getCircuitSpans().iterator();
        while (it.hasNext()) {
            NetCircuitSpan span = (NetCircuitSpan) it.next();
            db.println(" " + span.prettyString());
            db.println(" " + span.prettyStringSpanState());
        }

        List xmCktEnds = getXmCircuitEnds();
        if (!xmCktEnds.isEmpty()) {
            db.println("");
            db.println("XmCircuitEnds :");
            for (it = xmCktEnds.iterator(); it.hasNext();) {
                NetCircuitEnd xmCktEnd = (NetCircuitEnd) it.next();
                db.println("   " + xmCktEnd.prettyString());
            }
        }

        List srcLinkEnds = getSrcInternalSpliceLinkEnds();
        if (!srcLinkEnds.isEmpty()) {
            db.println("");
            db.println("Source OTT internal splice link endpoints:");
            for (it = srcLinkEnds.iterator(); it.hasNext();) {
                NetCircuitEnd lep = (NetCircuitEnd) it.next();
                db.println("   " + lep.prettyString());
            }
        }

        List dstLinkEnds = getDstInternalSpliceLinkEnds();
        if (!dstLinkEnds.isEmpty()) {
            db.println("");
            db.println("Destination OTT internal splice link endpoints:");
            for (it = dstLinkEnds.iterator(); it.hasNext();) {
                NetCircuitEnd lep = (NetCircuitEnd) it.next();
                db.println("   " + lep.prettyString());
            }
        }

        db.println("");
        db.println("Circuit Node(s) :");
        it = getCircuitNodes().iterator();
        if (it.hasNext()) {

            // Nodes are printed sorted by node name, not in route order.
            TreeSet ts = new TreeSet(NetCircuitNode.NetCircuitNodeByNodeNameComparator.instance());
            while (it.hasNext())
                ts.add((NetCircuitNode) it.next());

            it = ts.iterator();
            while (it.hasNext()) {
                NetCircuitNode node = (NetCircuitNode) it.next();
                node.prettyPrint(db);
                db.println("");
            }
        }
    }

    public void printDeconstructedConnections(SDebug db) {

        db.println("");
        Iterator it = getCircuitNodes().iterator();
        if (it.hasNext()) {

            TreeSet ts = new TreeSet(NetCircuitNode.NetCircuitNodeByNodeNameComparator.instance());
            while (it.hasNext())
                ts.add((NetCircuitNode) it.next());

            it = ts.iterator();
            while (it.hasNext()) {
                NetCircuitNode node = (NetCircuitNode) it.next();
                node.prettyPrintConnectionList(db);
                db.println("");
            }
        }
    }

    public INetVcatGroup getForwardVcatGroup() {
        return null;
    }

    public INetVcatGroup getReverseVcatGroup() {
        return null;
    }

    public INetVcatTermination getVcatTermFromCktEnd(INetCircuitEnd cktEnd) {
        return null;
    }

    public int getConfiguredForwardMemberSize() {
        return 0;
    }

    public int getConfiguredReverseMemberSize() {
        return 0;
    }

    public boolean isSplitRoutingAllowed() {
        return false;
    }

    /**
     * Checks run from cheapest to deepest: a direct span on the link, then link endpoints, then,
     * for LO circuits only, the LAP and each LO tunnel's circuit.
     */
    public boolean useLink(INetLink link) {

        if (getCircuitSpanFromNetLink(link) != null) {
            return true;
        }

        if (!getLinkEndpoints(link).isEmpty())
            return true;

        if (getCircuitTypeObj().isLoCircuitType()) {

            INetCircuit lap = useLAP();
            if (lap != null && lap.useLink(link))
                return true;

            // iterate through LO tunnel circuits if any
            for (Iterator it = getCircuitSpans().iterator(); it.hasNext();) {

                INetCircuitSpan cktSpan = (INetCircuitSpan) it.next();
                INetLink cktSpanLink = cktSpan.getLink();

                if (cktSpanLink.isLOTunnel()) {

                    // A tunnel span carries its own circuit. The link counts as used if that
                    // circuit uses it.
                    INetCircuit cktNetwork = ((NetLink) cktSpanLink).getLotCircuit();
                    if (cktNetwork != null) {

                        if (cktNetwork.useLink(link))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isDualConnectionNode(INetElement ne) {
        NetCircuitNode node = (NetCircuitNode) getCircuitNodeFromNE(ne);
        return (node != null && (node instanceof DualConnectionCircuitNode));
    }
}
