package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoUpsrAttributes;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NetServiceState;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.vlan.NetVlanInfo;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.job.IJobGroupListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class NetCcatCircuit extends NetCircuit implements IJobGroupListener {
    private static final SDebug         db = new SDebug("NetCcatCircuit");
    protected static final HoLoComparator holoComp = HoLoComparator.instance();

    private boolean go_return_routing;

    /**
     * Track state to disable class side effects during merges.
     */
    protected boolean inCircuitMerge = false;

    protected IRevertiveBehavior upsrReversion;
    protected short              upsrSfBerLevel;
    protected short              upsrSdBerLevel;
    protected boolean            upsrSwitchOnPdip;

    private   Map     cktNodeList;
    private   boolean isInGroup = false;

    /**
     * Returns the first node after the node of the given element in the list
     * that has drops or is a drop node, or null if there is none.
     */
    public INetCircuitNode getDropNode(List nodes, INetElement element) {
        // When the element has no circuit node in the list, indexOf gives -1, so the search starts
        // at the first node.
        for (int i = nodes.indexOf(getCircuitNodeFromNE(element)) + 1; i < nodes.size(); i++) {
            NetCircuitNode cn = (NetCircuitNode) nodes.get(i);
            if (!cn.getDrops().isEmpty() || cn.isNodeDrop()) {
                return cn;
            }
        }
        return null;
    }

    public void setUpsrSelectorAttributes(IRevertiveBehavior upsrReversion, short upsrSfBerLevel,
        short upsrSdBerLevel, boolean upsrSwitchOnPdip) {
        if (dbgOn()) {
            db.println("setUpsrSelectorAttributes " + getCircuitName());
        }
        this.upsrReversion = upsrReversion;
        this.upsrSfBerLevel = upsrSfBerLevel;
        this.upsrSdBerLevel = upsrSdBerLevel;
        this.upsrSwitchOnPdip = upsrSwitchOnPdip;
    }

    public IHoUpsrAttributes getUpsrAttributes() {
        // Without a reversion setting no UPSR attributes are reported, whatever the BER levels
        // hold.
        if (upsrReversion == null) {
            return null;
        }
        return new HoUpsrAttributes(upsrSfBerLevel, upsrSdBerLevel, upsrReversion, upsrSwitchOnPdip);
    }

    protected IRevertiveBehavior getRevertiveBehavior() {
        return upsrReversion;
    }

    protected boolean getTrafficDir() {
        return go_return_routing;
    }

    /**
     * Tells whether the span uses an STS in the upper half of its link's STS capacity.
     * For an LO tunnel link the spans of the tunnel circuit are checked instead.
     */
    protected boolean isInStsUpperHalf(NetCircuitSpan span) {
        // Upper half starts at half the STS capacity plus one; for a capacity of 48 that is STS
        // 25, and any span at or above it counts.
        INetLink link = span.getLink();
        int framingType = link.getSrc().getFramingType();
        if (link.isPhysical()) {
            int upperHalfStart = link.getPhysicalTypeObj().getStsCapacity() / 2 + 1;
            return holoComp.compare(span.getSrcHoNum(), HoLoFactory.idlSts2HoNum(framingType, upperHalfStart)) >= 0;
        }
        if (link.isLOTunnel()) {
            NetCircuit tunnel = ncMgr.findLoTunnel(link, span.getSrcHoNum(), span.getDstHoNum());
            if (tunnel != null) {
                // A tunnel counts as upper half if any one of its spans is in the upper half of
                // its own link.
                for (Iterator iter = tunnel.getCircuitSpans().iterator(); iter.hasNext();) {
                    NetCircuitSpan tunnelSpan = (NetCircuitSpan) iter.next();
                    int upperHalfStart = tunnelSpan.getLink().getPhysicalTypeObj().getStsCapacity() / 2 + 1;
                    if (holoComp.compare(tunnelSpan.getSrcHoNum(),
                        HoLoFactory.idlSts2HoNum(framingType, upperHalfStart)) >= 0) {
                        return true;
                    }
                }
                return false;
            }
        }
        // Links that are neither physical nor a found LO tunnel are treated as in the upper half.
        return true;
    }

    protected void connectLoCircuitsToLAP() {
        ncMgr.getCircuitsUseLAP(this);
    }

    protected synchronized void lotReuseLoAdits(boolean amodeboolean) {
    }

    public void addNetElement(INetElement inetelement, RoutePrefs routeprefs) throws IncorrectCircuitState {
    }

    public void deleteNetElement(INetElement inetelement) throws ObjNotFound, CannotDeleteLastDrop, IncorrectCircuitState, DeletionError, SanityCheckFailed {
    }

    public void routeNetElement(INetElement inetelement, RoutePrefs routeprefs)
        throws SanityCheckFailed,
        IncorrectCircuitState,
        CTCUserException,
        AbstractCmsIOException {
    }

    public void routeNetElement(INetElement inetelement,
        INetElement inetelement1,
        RoutePrefs routeprefs)
        throws SanityCheckFailed,
        IncorrectCircuitState,
        CTCUserException,
        AbstractCmsIOException {
    }

    public INetLink getLotLink() {
        return null;
    }

    public INetLink getReverseLotLink() {
        return null;
    }

    public INetLink getLapLink() {
        return null;
    }
    public INetLink getReverseLapLink() {
        return null;
    }

    public boolean isVlanCapable() throws IncorrectCircuitState {
        return false;
    }
    public boolean mustDisableStp() throws IncorrectCircuitState {
        return false;
    }
    public IVlanModel[] getVlans() {
        return new IVlanModel[0];
    }
    public NetVlanInfo[] getNetVlans() {
        return new NetVlanInfo[0];
    }
    public void assignVlanSet(IVlanModel[] vlanModelArray) throws IncorrectCircuitState, SanityCheckFailed {
    }
    public void assignVlanSet(NetVlanInfo[] vlanModelArray) throws IncorrectCircuitState, SanityCheckFailed {
    }
    public INetCircuit useLAP() {
        return null;
    }
    protected void destroyLapNode(NetCircuitNode netcircuitnode) {
    }
    protected void lapNodeCreated(NetCircuitNode netcircuitnode) {
    }
    public List getLoTunnelNodes() {
        return new LinkedList();
    }
    public ILoNum getLoOverHo() {
        return null;
    }
    public void createWithStpEnabled(boolean newStpEnabled) {
    }
    public boolean isStpEnabled() {
        return false;
    }
    public List getXmCircuitEnds() {
        return new LinkedList();
    }
    public List getSrcInternalSpliceLinkEnds() {
        return new LinkedList();
    }
    public List getDstInternalSpliceLinkEnds() {
        return new LinkedList();
    }
    public void setXmCircuitEnds(INetCircuitEnd[] xmTlLinkArray) {
    }
    public void setXmCircuitEnds(IEntityModel[] xmLinkInfoArray) {
    }

    protected boolean circuitInfoActive() {
        // Circuit information updates are ignored while a merge is in progress.
        return !inCircuitMerge && circuitInfoActive;
    }

    /**
     * Set the object to merge, or not-merge state, relative to receiving circuit information updates.
     */
    public void setInCircuitMerge(boolean inMerge) {
        this.inCircuitMerge = inMerge;
    }

    public boolean supportsISTU() {
        return true;
    }

    public boolean isUpsr1wayTl1() {
        List cNodes = getCircuitNodes();
        for (Iterator iterator = cNodes.iterator(); iterator.hasNext();) {
            NetCircuitNode cNode = (NetCircuitNode)iterator.next();
            if (cNode.is1wayUpsrConnType()) {
                if (dbgOn()) {
                    db.println("isUpsr1wayTl1: found true on node " + cNode.getName());
                }
                return true;
            }
        }
        return false;
    }

    protected int deriveServiceState() {
        if (dbgOn()) {
            debug("deriveServiceState(" + getCircuitName() + ", " + prettyString(circuitId) + ")");
        }

        boolean allIs         = true;        // all nodes with a known state are in service
        boolean allOos        = true;        // all nodes with a known state are out of service
        int     n             = 0;           // number of nodes with a known state
        boolean in_src_group  = false;       // the node of the source VCAT termination belongs
                                             // to the group
        boolean in_drop_group = false;       // the node of the drop VCAT termination belongs
                                             // to the group

        synchronized (this) {
            Object src_m = null;
            Object drop_m = null;
            Object src_mr = null;
            Object drop_mr = null;

            // Reads the node map under the circuit lock so the counts and group flags come from
            // one consistent pass.
            for (Iterator iter = cktNodeList.values().iterator(); iter.hasNext();) {
                NetCircuitNode ccatNode = (NetCircuitNode) iter.next();
                INodeModel nm = ccatNode.getNodeModel();
                if (Feature.provides(nm, Feature.EXTENDED_ESM)) {
                    int ccatNodeServiceState = ccatNode.getServiceState();
                    // A negative node state counts as unknown; it is left out of n and clears
                    // allIs, but not allOos.
                    if (ccatNodeServiceState < 0) {
                        allIs = false;
                    } else {
                        n++;
                        if (!NetServiceState.isFormOfIS(ccatNodeServiceState)) {
                            allIs = false;
                        }
                        if (!NetServiceState.isFormOfOOS(ccatNodeServiceState)) {
                            allOos = false;
                        }
                        if (isMemberOfVcat()) {
                            NetCircuitEnd srcCktEnd = getTermEndFromCktEnd(getPrimarySource());
                            NetVcatTermination srcVcatTerm = getVcatGroup().getVcatTermFromCktEnd(srcCktEnd);
                            if (srcVcatTerm != null && srcVcatTerm.getNodeModel() == nm) {
                                // On nodes with the extended state model, a node that is out of
                                // service and out of group does not mark its VCAT termination as
                                // in the group.
                                if (!NetServiceState.isFormOfOOSOOG(ccatNodeServiceState)) {
                                    in_src_group = true;
                                }
                            }

                            NetCircuitEnd dropCktEnd = getTermEndFromCktEnd(getPrimaryDrop());
                            NetVcatTermination dropVcatTerm = getVcatGroup().getVcatTermFromCktEnd(dropCktEnd);
                            if (dropVcatTerm != null && dropVcatTerm.getNodeModel() == nm) {
                                if (!NetServiceState.isFormOfOOSOOG(ccatNodeServiceState)) {
                                    in_drop_group = true;
                                }
                            }
                        }
                    }
                } else {
                    int ccatNodeAdminState = ccatNode.getAdminState();
                    if (ccatNodeAdminState < 0) {
                        allIs = false;
                    } else {
                        n++;
                        if (!NetAdminState.isFormOfIS(ccatNodeAdminState)) {
                            allIs = false;
                        }
                        if (!NetAdminState.isFormOfOOS(ccatNodeAdminState)) {
                            allOos = false;
                        }
                        if (isMemberOfVcat()) {
                            NetCircuitEnd srcCktEnd = getTermEndFromCktEnd(getPrimarySource());
                            NetVcatTermination srcVcatTerm = getVcatGroup().getVcatTermFromCktEnd(srcCktEnd);
                            // Nodes without the extended state model give no out-of-group state,
                            // so a matching termination node always marks the group.
                            if (srcVcatTerm != null && srcVcatTerm.getNodeModel() == nm) {
                                in_src_group = true;
                            }

                            NetCircuitEnd dropCktEnd = getTermEndFromCktEnd(getPrimaryDrop());
                            NetVcatTermination dropVcatTerm = getVcatGroup().getVcatTermFromCktEnd(dropCktEnd);
                            if (dropVcatTerm != null && dropVcatTerm.getNodeModel() == nm) {
                                in_drop_group = true;
                            }
                        }
                    }
                }
            }
        }

        // isInGroup is rewritten on every call, so it holds only the result of the latest
        // derivation.
        if (!(in_src_group || in_drop_group)) isInGroup = false;
        else isInGroup = true;

        // States 4 and 6 make the circuit report -1 even when node states are known, and the group
        // flag above is still updated first.
        if ((getState() == 4) || (getState() == 6)) {
            return -1;
        }

        // -1 when no node had a known state, so an empty node map or all-unknown nodes never
        // report in service.
        if (n == 0) return -1;
        // Return codes: 0 when every known node is in service, 1 when every known node is out of
        // service, 2 for a mix.
        if (allIs) {
            return 0;
        }
        if (allOos) {
            return 1;
        }
        return 2;
    }

    protected void notifyChanged() {
        notifyChanged(true);
    }

    protected void notifyChanged(boolean notifyParent) {
        if (!isCircuitRefValid()) {
            return;
        }

        if (hasChanged()) {
            if (dbgOn()) {
                debug("notifyChanged(" + getCircuitName() + ", " + prettyString(circuitId) + ")" + ", notifyParent flag is " + notifyParent);
            }

            // The old state is kept only so a change can be logged; deriveServiceState also
            // updates isInGroup.
            int oldServiceState = serviceState;
            serviceState = deriveServiceState();
            if ((serviceState != oldServiceState) && dbgOn()) {
                debug("notifyChanged(): serviceState changed from " + translateServiceState(oldServiceState) + " to " + translateServiceState(serviceState));
            }

            deriveAdminState();
            markUpsr();
            markDri();
            setProtType();

            // A VCAT member tells its group of the change only when notifyParent is set, so the
            // group can call back without looping.
            if (isMemberOfVcat() && notifyParent) {
                if (dbgOn()) {
                    debug("notifyChanged: notify VCAT circuit about the change");
                }
                getVcatGroup().memberChanged();
            }
        }

        // Observers are notified even when nothing has changed, but not when the circuit reference
        // is invalid.
        notifyObservers(ModelUpdateType.CHANGED);
    }

    protected void notifyDeleted() {
        notifyDeleted(true);
    }

    protected void notifyDeleted(boolean notifyParent) {
        if (dbgOn()) {
            debug("notifyDeleted(" + getCircuitName() + ", " + prettyString(circuitId) + ")" + ", notifyParent flag is " + notifyParent);
        }

        // Marked changed so the deletion reaches observers.
        setChanged();

        if (isMemberOfVcat()) {
            // *unconditionally* remove this circuit from VCAT group object!!
            if (dbgOn()) {
                debug("notifyDeleted: remove the circuit from VCAT circuit group");
            }
            // The member is removed before the group is notified, so the group no longer sees this
            // circuit when it recomputes.
            getVcatGroup().removeMemberCircuit((NetCcatCircuit)this);

            if (notifyParent) {
                if (dbgOn()) {
                    debug("notify VCAT circuit about the deletion");
                }
                getVcatGroup().memberChanged();
            }
            deleteVcatGroup();
        }

        notifyObservers(ModelUpdateType.DELETED);
    }

    /**
     * Returns a reasonable partially qualified circuit name.
     */
    protected String deriveDefaultName() {
        // Long node names are shortened
        String loc = srcNodeModel.getName();
        // Names longer than 16 characters are cut to their first 15.
        if (loc.length() > 16) {
            loc = loc.substring(0, 15);
        }
        int num = circuitId.getUniquePart().getUniqueId();

        String rval;

        if (getCircuitTypeObj().isEthernetCircuitType()) {
            IFramingType ft = getSrcNetElement().getFramingTypeObj();

            if (ft.isSonet()) {
                SONETTDMTerminology st = SONETTDMTerminology.instance();
                rval = st.getEthernetTypeTerm() + "_Ether-" + loc + "::" + num;
            } else if (ft.isSdh()) {
                SDHTDMTerminology st = SDHTDMTerminology.instance();
                rval = st.getEthernetTypeTerm() + "_Ether-" + loc + "::" + num;
            } else {
                if (dbgOn()) {
                    debug("deriveDefaultName: can not determine TDM terminology");
                }
                rval = "_Ether-" + loc + "::" + num;
            }
        } else if (isMemberOfVcat()) {
            // A VCAT member is named after its group plus its member number.
            rval = getVcatGroup().getCircuitName() + "_" + getMemberNumber();
        } else {
            String ckt = getCircuitTypeObj().getProtocolIndepCktTypeShortStr();
            // An id of zero gives a _TL1 suffix in place of the number.
            String cctl1lastQualif = (num != 0) ? "::" + num : "_TL1";
            rval = ckt + "_" + loc + cctl1lastQualif;
        }
        return rval;
    }

    /* Determine the direction of routing for all Nodes and Spans of this
     * circuit.  This direction is encoded into the NodeRoutingDirection
     * object belonging to each CircuitNode.  Return true if the
     * directions for this Circuit are valid, false otherwise.
     */
    protected boolean setCircuitRoutingDirection() {

        boolean valid_rd = true;
        ArrayList upsrDcNodes = new ArrayList(); // List of UPSR_DC DNs
                                                 // detected with incorrect
                                                 // omniBand spans

        if (dbgOn()) {
            debug("setCircuitRoutingDirection() for " + getCircuitName());
        }

        // Directions must be set before validation, because validation reads the per-node results.
        alignSpansToRoutingDirection();

        // Check for problems with omniBand spans on UPSR_DC nodes and
        // realign them if the directions are otherwise valid.
        if ((valid_rd = validateRoutingDirection(upsrDcNodes))
                && (upsrDcNodes.size() != 0)) {
            realignOmniSpans(upsrDcNodes);
        }
        return valid_rd;
    }

    /**
     * Set the routing direction of the nodes of this circuit, with their
     * endpoints and spans, one node after another.
     */
    private void alignSpansToRoutingDirection() {
        List cnodes = getCircuitNodes();
        Iterator iter;
        NodeRoutingDirection nr;
        int pass;
        int cNode;
        NetCircuitNode cn;

        /* Initialize node routing direction structures */
        for (iter = cnodes.iterator(); iter.hasNext();) {
            cn = (NetCircuitNode) iter.next();
            nr = cn.nodeRoutingDir;
            nr.start();
        }

        /*
         * Nodes are processed in passes until every node is done:
         *
         * 1st pass - connectionless LAP link nodes, and nodes with a CI locked
         * source or drop or with a locked connection.
         * 2nd pass - nodes with a span already locked by a peer node.
         * 3rd pass - one node of connection type 1, 3, 11 or 13 that is not
         * an LO tunnel node.
         * 4th pass - any one remaining node.
         * After the 3rd or 4th pass processing goes on with the 2nd pass.
         */
        pass = 1;
        // Every node is removed from cnodes in some pass, so the loop ends only when each node has
        // been given a direction. Pass 4 always takes a node if any are left, so the loop cannot
        // spin forever.
        while (cnodes.size() != 0) {
            cNode = 0;
            for (iter = cnodes.iterator(); iter.hasNext();) {
                cn = (NetCircuitNode) iter.next();
                nr = cn.nodeRoutingDir;

                if (pass == 1) {
                    if (nr.connectionlessLapLinkNode()) {
                        // Remove this node from the list and do the next node.
                        nr.finish();
                        iter.remove();
                        continue;
                    } else if (nr.hasCiLockedSource() || nr.hasCiLockedDrop()
                            || nr.hasLockedConn()) {
                        // With a locked connection the node direction is kept as it is; only its
                        // span locks are passed on to the peers.
                        if (!nr.hasLockedConn()) {
                            if (nr.hasCiLockedSource())
                                nr.setNodeRoutingDirToCiSource();
                            else if (nr.hasCiLockedDrop())
                                nr.setNodeRoutingDirToCiDrop();
                            nr.setEndpointsToRoutingDir();
                            nr.setSpansToRoutingDir();
                        }

                        // Locking spans at peer nodes is what lets pass 2 pick those peers up, so
                        // this must come after the spans are set.
                        nr.lockSpansAtPeerNodes();
                        nr.finish();
                        iter.remove();
                        continue;
                    }
                } else if ((pass == 2) && nr.hasLockedSpan()) {
                    cNode++;
                    nr.setNodeRoutingDirToLockedSpan();
                    nr.setEndpointsToRoutingDir();
                    nr.setSpansToRoutingDir();
                    nr.lockSpansAtPeerNodes();
                    nr.finish();
                    iter.remove();
                    continue;
                } else if ((pass == 3) || (pass == 4)) {

                    /* Only one node is set per pass; pass 3 is limited to
                     * connection types 1, 3, 11 and 13 outside LO tunnels.
                     */
                    if ((pass == 4)
                            || (((cn.getConnectionType() == 1)
                            || (cn.getConnectionType() == 3)
                            || (cn.getConnectionType() == 11)
                            || (cn.getConnectionType() == 13))
                            && !(cn instanceof LoTunnelNode))) {

                        cNode++;
                        nr.setEndpointsToRoutingDir();
                        nr.setSpansToRoutingDir();
                        nr.lockSpansAtPeerNodes();
                        nr.finish();
                        iter.remove();
                        // The break makes passes 3 and 4 set one node only; pass 2 then spreads
                        // its locked spans before another free choice is made.
                        break;
                    }
                }
            }
            // Choose the next pass.
            switch (pass) {
                case 1:
                    pass = 2;
                    break;
                case 2:
                    if (cNode == 0) pass = 3;
                    break;
                case 3:
                    if (cNode == 0) pass = 4;
                    else pass = 2;
                    break;
                case 4:
                    pass = 2;
                    break;
            }
        }
    }

    private void realignOmniSpans(ArrayList upsrDcNodes) {
        NetCircuitNode cn;
        if (dbgOn()) {
            debug("realignOmniSpans: " + upsrDcNodes.size() + " invalid UPSR_DC nodes for " + getCircuitName());
        }
        while (upsrDcNodes.size() != 0) {
            // Nodes are taken from the front until the list is empty, so the caller's list is
            // consumed.
            cn = (NetCircuitNode) upsrDcNodes.remove(0);
            cn.nodeRoutingDir.realignUpsrDcNode();
        }
    }

    /**
     * Collects the illegal UPSR_DC nodes into the given list and returns
     * false if any node has an invalid span.
     */
    private boolean validateRoutingDirection(ArrayList upsrDcNodes) {
        NodeRoutingDirection nr;
        NetCircuitNode cn;

        List cNodes = getCircuitNodes();
        boolean valid_rd = true;
        for (Iterator iter = cNodes.iterator(); iter.hasNext();) {
            cn = (NetCircuitNode) iter.next();
            nr = cn.nodeRoutingDir;
            if (nr.illegalUpsrDcNode()) {
                upsrDcNodes.add(cn);
            }

            // The loop does not stop at the first invalid span, so every illegal UPSR_DC node is
            // still collected.
            if (!nr.allSpansAreValid()) {
                valid_rd = false;
            }
        }
        return valid_rd;
    }

    /**
     * Reverse the routing direction of every node of the Circuit, then set
     * the circuit level sources and drops again.
     */
    protected synchronized boolean reverseRoutingDir() throws IncorrectCircuitState {
        if (dbgOn()) {
            debug("Reversing routing direction for circuit " + getCircuitName());
        }

        /* Do all of the XCon endpoint Nodes and interior Nodes */
        for (Iterator iter = getCircuitNodes().iterator(); iter.hasNext();) {
            NetCircuitNode cn = (NetCircuitNode) iter.next();
            NodeRoutingDirection nr = cn.nodeRoutingDir;
            nr.reverseRoutingDir();
        }

        // The result comes from setting the circuit level sources and drops after every node has
        // been reversed.
        return setCircuitLevelSourcesAndDrops();
    }

    /** 
     * Get a list of the network elements of the Dri nodes of this circuit,
     * in the order of the circuit's nodes.
     * 
     * @return          List of INetElements
     */
    public List getDriNodes() {
        LinkedList results = new LinkedList();
        List nodes = new LinkedList();
        List spans = new LinkedList();

        getOrderedNodeAndSpanList(null, null, nodes, spans);
        for (Iterator iter=nodes.iterator(); iter.hasNext();) {
            NetCircuitNode cn = (NetCircuitNode)iter.next();
            if (cn.getDri() && (cn.getDriNodeTypeFromModelLayer() == 1)) {
                results.add(cn.getNetElement());
            }
        }

        // Without a first-type Dri node the list stays empty, even if second-type nodes exist.
        if (results.isEmpty()) {
            return results;
        }

        // With one node of the first type, add the first Dri node of the second type.
        if (results.size() == 1) {
            for (Iterator iter=nodes.iterator(); iter.hasNext();) {
                NetCircuitNode cn = (NetCircuitNode)iter.next();
                if (cn.getDri() && (cn.getDriNodeTypeFromModelLayer() == 2)) {
                    results.add(cn.getNetElement());
                    break;
                }
            }
        }
        else if (results.size() == 2) {
            INetElement first = (INetElement)results.get(0);

            // Find the BLSR ring of a span ending at the first node.
            String blsrName = "";
            for (Iterator iter=spans.iterator(); iter.hasNext();) {
                NetCircuitSpan span = (NetCircuitSpan)iter.next();
                // Only the first BLSR span ending at the first node decides the ring.
                if ((span.getLink().getDst() == first) && span.getLink().inBLSR()) {
                    blsrName = span.getLink().blsrRingName();
                    break;
                }
            }
            for (Iterator iter=nodes.iterator(); iter.hasNext();) {
                NetCircuitNode cn = (NetCircuitNode)iter.next();
                if (cn.getDri() && (cn.getDriNodeTypeFromModelLayer() == 2)) {
                    boolean match = false;
                    for (Iterator iter2 = cn.getAllSpansList().iterator(); iter2.hasNext();) {
                        NetCircuitSpan span = (NetCircuitSpan)iter2.next(); 
                        if (span.getLink().inBLSR() &&
                                span.getLink().blsrRingName().equals(blsrName)) {
                            match = true;
                            break;
                        }
                    }
                    if (match) {
                        // Second-type nodes on the same ring go right after the first node; later
                        // matches push earlier ones back.
                        results.add( 1, cn.getNetElement());
                    } else {
                        // Add last if it's not on this BLSR ring.
                        results.addLast(cn.getNetElement());
                    }
                }
            }
        }

        if (dbgOn()) {
            debug("getDriNodes returns " + results.size() + " Dri nodes");
            for (Iterator iter = results.iterator(); iter.hasNext();) {
                debug("dri node " + ((INetElement) iter.next()).getName());
            }
        }
        return results;
    }
}
