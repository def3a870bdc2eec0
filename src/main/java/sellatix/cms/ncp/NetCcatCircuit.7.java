package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.route.DriNodePair;
import sellatix.cms.route.DriNodes;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.Spt;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.SDebug;
import sellatix.util.job.IJobGroupListener;
import sellatix.util.job.JobGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** This is an abstract class that extends NetCircuit to provide
 *  CCAT specific methods
 *
 */

public abstract class NetCcatCircuit extends NetCircuit implements IJobGroupListener {
    protected NetCircuitNode srcCircuitNode;
    private Map cktNodeList;

    // Synch variables
    private boolean createDone;
    private Object threadWaitObject;

    private boolean isDri = false;

    private static final SDebug db = new SDebug("NetCcatCircuit");

    /** rebuild the circuit-level sources and drops from the circuit nodes
     */
    public boolean setCircuitLevelSourcesAndDrops() {
        return setCircuitLevelSourcesAndDrops(new ArrayList(), new ArrayList());
    }

    /**
     * Clears the circuit-level sources and drops and rebuilds them from the node-level ends
     * collected into srcs and drops. The caller's lists are appended to, not cleared, so anything
     * already in them is also inserted. Returns the result of setSrcCircuitNode().
     */
    public boolean setCircuitLevelSourcesAndDrops(List srcs, List drops) {
        setSources(null);
        setDrops(null);
        setChanged();
        NetCircuitEnd nce;
        // Node-level ends are gathered first; splice listeners are only consulted when this leaves
        // a list empty.
        getNodeLevelSourcesAndDrops(srcs, drops);
        // With no node-level source, the first node whose splice listener converts for the
        // TERMINATING direction supplies the single source; later nodes are not tried.
        if (srcs.size() == 0)
            for (Iterator itr = getCircuitNodes().iterator(); itr.hasNext(); ) {
                nce = ((NetCircuitNode) itr.next()).convertSpliceListenerToSourceOrDrop(eSpanDirection.TERMINATING);
                if (nce != null) {
                    srcs.add(nce);
                    break;
                }
            }
        // Likewise, the first listener converting for the ORIGINATING direction supplies the
        // single drop.
        if (drops.size() == 0)
            for (Iterator itr = getCircuitNodes().iterator(); itr.hasNext(); ) {
                nce = ((NetCircuitNode) itr.next()).convertSpliceListenerToSourceOrDrop(eSpanDirection.ORIGINATING);
                if (nce != null) {
                    drops.add(nce);
                    break;
                }
            }

        for (Iterator itr = srcs.iterator(); itr.hasNext(); ) {
            NetCircuitEnd src = (NetCircuitEnd)itr.next();
            insertSource(src);
        }

        for (Iterator itr = drops.iterator(); itr.hasNext(); ) {
            NetCircuitEnd drop = (NetCircuitEnd)itr.next();
            // Every rebuilt drop gets path-protection value 2, the same value setPathProtForDrops
            // uses when pathOnly is false.
            insertDrop(new NetCircuitDropInfo(drop, 2));
        }
        // The source and drop info updates run only after all inserts, so they see the complete
        // lists.
        updateCircuitSourceInfo();
        updateCircuitDropInfo();
        return setSrcCircuitNode();
    }

    protected void tl1RemoveLapNode() {
        // no-op by default
    }

    /**
     * Sets every circuit drop to path protection 0 when pathOnly is true, otherwise 2, then
     * refreshes the drop info once.
     */
    protected void setPathProtForDrops(boolean pathOnly) {
        for (NetCircuitDropInfo info : (List<NetCircuitDropInfo>) getCktDrops()) {
            if (pathOnly)
                info.setPathProt(0);
            else
                info.setPathProt(2);
        }
        updateCircuitDropInfo();
    }

    /** collect the sources and drops of every NetCircuitNode
     *  into the given source and drop lists
     */
    protected void getNodeLevelSourcesAndDrops(List srcs, List drops) {
        NetCircuitNode nc;
        for (Iterator itr = cktNodeList.values().iterator(); itr.hasNext(); ) {
            nc = (NetCircuitNode)itr.next();
            srcs.addAll(nc.getSources());
            drops.addAll(nc.getDrops());
        }
    }

    /**
     * Returns the node drop of the first node in cktNodeList that reports one, or null when none
     * does. Map iteration order decides which node wins if several qualify.
     */
    protected NetCircuitEnd getNodeDrop() {
        NetCircuitNode nc;
        for (Iterator itr = cktNodeList.values().iterator(); itr.hasNext(); ) {
            nc = (NetCircuitNode)itr.next();
            if (nc.isNodeDrop())
                return nc.getNodeDrop();
        }
        return null;
    }

    /** try to match circuit properties
     */
    protected void conformToCircuitInfo() {
        // Does nothing unless circuit info is active.
        if (!circuitInfoActive())
            return;
        for (NetCircuitNode ncn : (List<NetCircuitNode>) getCircuitNodes()) {
            ncn.conformToCircuitInfo();
        }
    }

    /**
     * Updates every node, then every span. An I/O failure on one element is logged and skipped, so
     * the rest still update and no exception reaches the caller.
     */
    protected void runChildUpdate() {
        for (Iterator itr = getCircuitNodes().iterator(); itr.hasNext(); ) {
            NetCircuitNode nc = (NetCircuitNode)itr.next();
            try {
                nc.runUpdate();
            } catch (AbstractCmsIOException ioe) {
                db.println("AbstractCmsIOException during node update");
                db.printStackTrace(ioe);
            }
        }
        for (Iterator itr = getCircuitSpans().iterator(); itr.hasNext(); ) {
            NetCircuitSpan ncs = (NetCircuitSpan)itr.next();
            try {
                ncs.runUpdate();
            } catch (AbstractCmsIOException ioe) {
                db.println("AbstractCmsIOException during span update");
                db.printStackTrace(ioe);
            }
        }
    }

    /**
     * An unprotected circuit always refuses; otherwise the node for ne decides. The node is
     * assumed to exist, since a null lookup would throw here.
     */
    protected boolean okToDeleteNe(INetElement ne) {
        if (dbgOn()) db.println("okToDeleteNe called on circuit " + getCircuitName());
        if (!isCircuitProtected())
            return false;

        NetCircuitNode nc = (NetCircuitNode)getCircuitNodeFromNE(ne);
        return nc.okToDeleteNe();
    }

    //implements the method in IJobGroupListener
    public void jobGroupFinished(JobGroup jobGrp) {
        // Setting createDone inside the lock before notifyAll lets a waiter that tests the flag
        // under the same lock avoid missing the wakeup.
        synchronized (threadWaitObject) {
            createDone = true;
            threadWaitObject.notifyAll();
        }
    }

    /**
     * For every primary/secondary pair in the DRI node prefs, checks both nodes lie on the circuit
     * path, runs the primary node's own check, then tags the inter-connect spans. No prefs, or an
     * empty pref list, passes trivially.
     */
    private void sanityCheckBlsrDriHandoffs() throws SanityCheckFailed {
        MemberPrefs mp = getMemberPrefs();
        if (mp == null)
            // no prefs set, so nothing to sanity check
            return;
        if (mp.getDriNodePrefs().size() == 0)
            // no DRI node prefs set, so nothing to sanity check
            return;
        List driNodePrefs = mp.getDriNodePrefs();

        NetCircuitNode primary = null, secondary = null;
        for (Iterator j = driNodePrefs.iterator(); j.hasNext(); ) {
            DriNodes dnodes = (DriNodes)j.next();
            List pairs = dnodes.getNodePairs();
            for (Iterator i = pairs.iterator(); i.hasNext(); ) {
                DriNodePair p = (DriNodePair)i.next();
                primary = (NetCircuitNode)getCircuitNodeFromNE(p.getPrimary());
                secondary = (NetCircuitNode)getCircuitNodeFromNE(p.getSecondary());
                if (primary == null)
                    throw new SanityCheckFailed("Primary node is missing from circuit path");
                if (secondary == null)
                    throw new SanityCheckFailed("Secondary node is missing from circuit path");
                if (dbgOn()) db.println("sanityCheckBlsrDriHandoffs: primary " + primary.getName() + " secondary " + secondary.getName());
                // primary checks
                primary.sanityCheckBlsrDriPrimaryNode();
                markBlsrDriInterConnectSpans(primary, secondary, dnodes.getDriType());
            }
        }
    }

    /**
     * Picks the handoff spans from the DRI type and span counts, assigns driNodeType (1 primary, 2
     * secondary, 3 intermediate), then walks each chosen span node by node to the other handoff,
     * flagging each span as a BLSR DRI inter-connect. Any layout not matched below raises
     * SanityCheckFailed.
     */
    private void markBlsrDriInterConnectSpans(NetCircuitNode primary, NetCircuitNode secondary, int driType) throws SanityCheckFailed {
        List driSpans = new LinkedList();
        NetCircuitNode finalNode = null;
        // Traditional handoff, or any primary with three ins and outs. Two inputs on the primary
        // uses the secondary's originating spans; two outputs uses its terminating spans. One omni
        // span on the primary uses one of the primary's own spans instead, so the walk then starts
        // at the primary.
        if (driType == 1 /* traditional */ || primary.getTotalInOuts() == 3) {
            if (primary.countNumInputs() == 2) {
                driSpans = secondary.getOrigSpans();
                finalNode = secondary;
            } else if (primary.countNumOutputs() == 2) {
                driSpans = secondary.getTermSpans();
                finalNode = secondary;
            } else if (primary.countNumOmniSpans() == 1) {
                if (primary.getOrigSpans().size() == 1 &&
                    primary.getTermSpans().size() == 1) {
                    // choose right span
                    if (((NetCircuitSpan)primary.getTermSpans().get(0)).getLink().inBLSR())
                        driSpans.add(primary.getTermSpans().get(0));
                    else if (((NetCircuitSpan)primary.getOrigSpans().get(0)).getLink().inBLSR())
                        driSpans.add(primary.getOrigSpans().get(0));
                }
                // If neither the primary's terminating nor originating span is BLSR, driSpans
                // stays empty and no walk happens.
                finalNode = primary;
            } else
                throw new SanityCheckFailed("Traditional handoff " + primary.getName() + " has an invalid span combination");
            // keep only the BLSR spans
            for (Iterator j = driSpans.iterator(); j.hasNext(); ) {
                // Non-BLSR spans are removed through the iterator so the list can be edited while
                // it is scanned.
                NetCircuitSpan s = (NetCircuitSpan)j.next();
                if (!s.getLink().inBLSR())
                    j.remove();
            }
        } else if (driType == 2 /* integrated */ && primary.getTotalInOuts() == 4) {
            // Integrated handoff with four ins and outs on the primary. With one omni span on the
            // secondary, the first BLSR span is chosen from the two originating spans, the two
            // terminating spans, or one of each.
            if (secondary.getOmniSpans().size() == 1) {
                if (secondary.getOrigSpans().size() == 2) {
                    if (((NetCircuitSpan)secondary.getOrigSpans().get(0)).getLink().inBLSR())
                        driSpans.add(secondary.getOrigSpans().get(0));
                    else if (((NetCircuitSpan)secondary.getOrigSpans().get(1)).getLink().inBLSR())
                        driSpans.add(secondary.getOrigSpans().get(1));
                } else if (secondary.getTermSpans().size() == 2) {
                    if (((NetCircuitSpan)secondary.getTermSpans().get(0)).getLink().inBLSR())
                        driSpans.add(secondary.getTermSpans().get(0));
                    else if (((NetCircuitSpan)secondary.getTermSpans().get(1)).getLink().inBLSR())
                        driSpans.add(secondary.getTermSpans().get(1));
                } else if (secondary.getOrigSpans().size() == 1 &&
                           secondary.getTermSpans().size() == 1) {
                    // choose the right span
                    if (((NetCircuitSpan)secondary.getTermSpans().get(0)).getLink().inBLSR())
                        driSpans.add(secondary.getTermSpans().get(0));
                    else if (((NetCircuitSpan)secondary.getOrigSpans().get(0)).getLink().inBLSR())
                        driSpans.add(secondary.getOrigSpans().get(0));
                } else
                    throw new SanityCheckFailed("Integrated handoff " + secondary.getName() + " requires three spans");
            } else if (secondary.getTotalInOuts() == 2) {
                // two non-omni spans on the secondary: both are taken as DRI spans
                if (secondary.getOmniSpans().size() != 0)
                    throw new SanityCheckFailed("Integrated handoff " + primary.getName() + " has an invalid span combination");
                // Two spans with no omni span: both become DRI spans without a BLSR check.
                driSpans.addAll(secondary.getAllSpansList());
            } else
                throw new SanityCheckFailed("Integrated handoff " + primary.getName() + " has an invalid span combination");
            finalNode = secondary;
        } else
            throw new SanityCheckFailed("BLSR DRI handoff " + primary.getName() + " has an invalid span combination");

        // found primary, secondary node, and the handoffs to search for
        // now step from the "final node" through the NetCircuitNodes until
        // we get to the other handoff node, tagging the inter-connects
        NetCircuitNode endNode;
        NetCircuitNode currNode;
        // Nodes are compared by network element rather than by reference. The walk runs from
        // finalNode toward the other handoff node, and the type labels follow whichever end
        // finalNode is.
        if (finalNode.getNetElement().equals(primary.getNetElement())) {
            endNode = secondary;
            secondary.driNodeType = 2;
            finalNode.driNodeType = 1;
        } else {
            endNode = primary;
            primary.driNodeType = 1;
            finalNode.driNodeType = 2;
        }
        for (Iterator j = driSpans.iterator(); j.hasNext(); ) {
            NetCircuitSpan s = (NetCircuitSpan)j.next();
            currNode = finalNode;
            // The span is flagged before the step, so the last hop into endNode is also tagged.
            while (!endNode.getNetElement().equals(currNode.getNetElement())) {
                if (dbgOn()) db.println("markBlsrDriInterConnectSpans: node "
                                        + currNode.getName() + " span " + s.prettyString());
                s.setBlsrDriInterConnect(true);
                // get the next node
                NetCircuitNode peer = currNode.spanGetPeer(s);
                // A span with no peer means the path is broken before reaching endNode.
                if (peer == null) {
                    throw new SanityCheckFailed("DRI node " + currNode.getName() + " has no peer");
                }
                currNode = peer;

                List allSpansList = currNode.getAllSpansList();
                // check to see if this is the final destination
                if (endNode.getNetElement().equals(currNode.getNetElement())) {
                    // we are done
                    break;
                }
                // mark the intermediate node
                currNode.driNodeType = 3;

                // An intermediate node needs at least two spans. Only the first two are looked at:
                // the walk continues on whichever one is not the span it arrived on.
                if (allSpansList.size() < 2)
                    throw new SanityCheckFailed("Intermediate handoff interconnect " + currNode.getName() + " must have two spans");
                // get the next span
                if (s.equals((NetCircuitSpan)allSpansList.get(0)))
                    s = (NetCircuitSpan)allSpansList.get(1);
                else
                    s = (NetCircuitSpan)allSpansList.get(0);
            }
        }
    }

    /**
     * Searches only nodes marked as BLSR DRI primary and returns the first of their connections
     * that feeds srcConn. Node iteration order decides ties; returns null if none does.
     */
    protected Connection findBlsrDriPrimary(Connection srcConn) {
        // get a list of the nodes in the circuit
        Iterator itr = getCircuitNodes().iterator();
        NetCircuitNode ncn;
        Connection conn;
        if (dbgOn()) db.println("findBlsrDriPrimary: starting search for the primary handoff "
                                + "connection that feeds " + srcConn.getName() + " on node "
                                + srcConn.getNodeName());
        while (itr.hasNext()) {
            ncn = (NetCircuitNode)itr.next();
            if (ncn.isBlsrDriPrimary()) {
                Iterator itr2 = ncn.connections.iterator();
                while (itr2.hasNext()) {
                    conn = (Connection)itr2.next();
                    // this handoff connection could feed multiple inter-connects
                    if (srcConn.isFedBy(conn))
                        // if it is fed by the connection, we're done
                        return conn;
                }
            }
        }
        return null;
    }

    /**
     * Fills nodeList and spanList with the circuit path between two circuit ends. Each end is
     * matched on its found link or, failing that, on the link's reverse. Returns with the lists
     * untouched if fromEnd is already a circuit source or drop, or if either link is unknown or
     * unused. With no toEnd, it follows the from-direction to the end of the path.
     */
    public void getNodeAndSpanListWithCktEnd(INetCircuitEnd innFromCktEnd, INetCircuitEnd innToCktEnd, List nodeList, List spanList) {
        if (dbgOn()) db.println("getNodeAndSpanListWithCktEnd with fromEnd: "
                                + ((NetCircuitEnd)innFromCktEnd).prettyString() + " toEnd: "
                                + (innToCktEnd == null ? " " : ((NetCircuitEnd)innToCktEnd).prettyString()));
        if (isSource((NetCircuitEnd)innFromCktEnd) || isDrop((NetCircuitEnd)innFromCktEnd))
            return;
        INetLink fromLink = null, fromRev = null, toLink = null, toRev = null;
        boolean fromFound = false, fromRevFound = false, toFound = false, toRevFound = false;
        fromLink = net.findNetLinkFromSourceCktEnd(getCircuitTypeObj().isLoCircuitType(), innFromCktEnd.getNetElement(),
                                                   innFromCktEnd.getEntityIndex(), innFromCktEnd.getHoNum());
        if (fromLink == null)
            return;
        if (doesCircuitUseNetLink(fromLink))
            fromFound = true;
        else {
            fromRev = fromLink.getReverseLink();
            if (doesCircuitUseNetLink(fromRev))
                fromRevFound = true;
        }
        if (innToCktEnd == null) {
            if (fromFound) {
                getOrderedNodeAndSpanList(fromLink, null, nodeList, spanList);
                return;
            }
            if (fromRevFound) {
                getOrderedNodeAndSpanList(fromRev, null, nodeList, spanList);
                return;
            }
            return;
        }
        toLink = net.findNetLinkFromDestinationCktEnd(getCircuitTypeObj().isLoCircuitType(), innToCktEnd.getNetElement(),
                                                      innToCktEnd.getEntityIndex(), innToCktEnd.getHoNum());
        if (toLink == null)
            return;
        if (doesCircuitUseNetLink(toLink))
            toFound = true;
        else {
            toRev = toLink.getReverseLink();
            if (doesCircuitUseNetLink(toRev))
                toRevFound = true;
        }
        if (fromFound) {
            if (toFound)
                getOrderedNodeAndSpanList(fromLink, toLink, nodeList, spanList);
            else if (toRevFound) {
                getOrderedNodeAndSpanList(fromLink, toRev, nodeList, spanList);
            } else
                return;
        } else if (fromRevFound) {
            if (toFound)
                getOrderedNodeAndSpanList(fromRev, toLink, nodeList, spanList);
            else if (toRevFound)
                getOrderedNodeAndSpanList(toRev, fromRev, nodeList, spanList);
            else
                return;
        } else
            return;

        // validate the result
        // following the path, check the list of all NetCircuitNode
        if (spanList.isEmpty())
            return;
        // Rebuilds the ends actually reached from the first span's source and the last span's
        // destination. If they differ from the requested ends, both lists are cleared. In the
        // double-reverse case they are compared crosswise, since the path runs backwards.
        NetCircuitSpan first = (NetCircuitSpan)spanList.get(0);
        NetCircuitSpan last = (NetCircuitSpan)spanList.get(spanList.size() - 1);
        INetElement ne = first.getLink().getSrc();
        NetCircuitEnd res = new NetCircuitEnd(ne.getNodeId(), first.getEntityIndex(ne), first.getHoNum(ne), first.getLoNum(), false);
        ne = last.getLink().getDst();
        NetCircuitEnd end = new NetCircuitEnd(ne.getNodeId(), last.getEntityIndex(ne), last.getHoNum(ne), last.getLoNum(), false);
        if (fromFound && toFound) {
            if (!res.equals(innFromCktEnd) || !end.equals(innToCktEnd)) {
                nodeList.clear();
                spanList.clear();
            }
        } else if (fromFound && toRevFound) {
            if (!res.equals(innFromCktEnd) || !end.equals(innToCktEnd)) {
                nodeList.clear();
                spanList.clear();
            }
        } else if (fromRevFound && toFound) {
            if (!res.equals(innFromCktEnd) || !end.equals(innToCktEnd)) {
                nodeList.clear();
                spanList.clear();
            }
        } else if (fromRevFound && toRevFound) {
            if (!res.equals(innToCktEnd) || !end.equals(innFromCktEnd)) {
                nodeList.clear();
                spanList.clear();
            }
        }
    }



    /**
     * Builds the links between fromLink and toLink along this circuit's spans, searching from the
     * source circuit node and appending to the caller's lists. The return value reflects only
     * whether the search found links, not any spans added afterward.
     */
    protected boolean getOrderedNodeAndSpanList(INetLink fromLink, INetLink toLink, List nodeList, List spanList) {
        if (dbgOn()) db.println("getOrderedNodeAndSpanList: ");
        LinkedList linkList = new LinkedList();

        // create the link list from the circuit path
        NetCircuitSpan span;
        for (Iterator itr = getCircuitSpans().iterator(); itr.hasNext(); ) {
            span = (NetCircuitSpan)itr.next();
            linkList.add(span.getLink());
        }

        if (dbgOn()) db.println("Spt.getLinksBtwTwoLinks fromLink  " + (fromLink == null ? " " : fromLink.prettyString()) +
                                " toLink " + (toLink == null ? " " : toLink.prettyString()) + " starting from node "
                                + srcCircuitNode.getName());
        // search from the source circuit node; the secondary source, if on another node, is the second end
        INetElement start = srcCircuitNode.getNetElement();
        // end stays null unless a secondary source exists on a different network element
        // (reference comparison).
        INetElement end = null;
        if (getSecondarySource() != null)
            if (getSecondarySource().getNetElement() != start)
                end = getSecondarySource().getNetElement();
        List results;
        results = Spt.getLinksBtwTwoLinks(start, end, linkList, fromLink, toLink);

        INetLink span1;
        for (Iterator itr = results.iterator(); itr.hasNext(); ) {
            span1 = (INetLink)itr.next();
            // add source node
            NetCircuitNode src = (NetCircuitNode)getCircuitNodeFromNE(span1.getSrc());
            // Two passes: the first adds the link's source node, the second its destination. The
            // contains checks keep each node at most once while preserving path order.
            for (int i = 0; i < 2; i++) {
                if (!nodeList.contains(src)) nodeList.add(src);
                // add destination node
                src = (NetCircuitNode)getCircuitNodeFromNE(span1.getDst());
            }
            // add spans
            INetCircuitSpan ncs = getCircuitSpanFromNetLink(span1);
            if (!spanList.contains(ncs))
                spanList.add(ncs);
        }

        // for a DRI circuit whose first and last spans are BLSR spans ending at the
        // primary source and drop, insert the remaining circuit spans before the last one
        if (!spanList.isEmpty()) {
            INetLink firstSpan = ((NetCircuitSpan)spanList.get(0)).getLink();
            INetLink lastSpan = ((NetCircuitSpan)spanList.get(spanList.size() - 1)).getLink();
            // For a DRI circuit running from the primary source to the primary drop over BLSR
            // spans at both ends, every circuit span the search missed is inserted just before the
            // final span. Their nodes are likewise inserted before the last node, so both lists
            // still end at the drop.
            if (firstSpan != lastSpan) {
                if (firstSpan.getSrc() == getPrimarySource().getNetElement() &&
                    lastSpan.getDst() == getPrimaryDrop().getNetElement() &&
                    firstSpan.inBLSR() && lastSpan.inBLSR() && isDri()) {
                    for (Iterator itr = getCircuitSpans().iterator(); itr.hasNext(); ) {
                        span = (NetCircuitSpan)itr.next();
                        if (!spanList.contains(span)) {
                            spanList.add(spanList.size() - 1, span);
                            // add source node
                            NetCircuitNode src = (NetCircuitNode)getCircuitNodeFromNE(span.getLink().getSrc());
                            for (int i = 0; i < 2; i++) {
                                if (!nodeList.contains(src))
                                    nodeList.add(nodeList.size() - 1, src);
                                // add destination node
                                src = (NetCircuitNode)getCircuitNodeFromNE(span.getLink().getDst());
                            }
                        }
                    }

                }
            }
        }
        if (dbgOn()) {
            db.println("getOrderedNodeAndSpanList find " + nodeList.size() + " nodes and " + spanList.size() + " spans");
            Iterator I = nodeList.iterator();
            db.print("found: source --> ");
            while (I.hasNext()) {
                db.print(((NetCircuitNode)I.next()).getName() + " --> ");
            }
            db.println(" destination");
        }
        return results.size() > 0;

    }

    /**
     * Matches node-level ends first, then circuit sources, then circuit drops via their wrapped
     * end; returns on the first match.
     */
    public synchronized boolean containsCktEnd(INetCircuitEnd innCktEnd) {
        NetCircuitNode nc;
        for (Iterator itr = cktNodeList.values().iterator(); itr.hasNext(); ) {
            nc = (NetCircuitNode)itr.next();              // if it is node source or drop
            if (nc.containsCktEnd((NetCircuitEnd)innCktEnd))
                return true;
        }
        NetCircuitEnd nce;
        for (Iterator itr = getSources().iterator(); itr.hasNext(); ) {
            nce = (NetCircuitEnd)itr.next();        // if it is a circuit source
            if (nce.equals(innCktEnd))
                return true;
        }

        NetCircuitDropInfo nde;
        for (Iterator itr = getDrops().iterator(); itr.hasNext(); ) {
            nde = (NetCircuitDropInfo)itr.next();
            if (nde.getNetCktEnd().equals(innCktEnd))
                return true;
        }
        return false;

    }

    /**
     * Copies the caller's prefs after setting size, type and path-only false on the caller's own
     * object. A new path forces protection 3; otherwise a caller value of 0 becomes 7, and any
     * other value is kept. Returns the available spans from the computed path.
     */
    public synchronized List findRouteForBridgeRoll(RoutePrefs innRoutePrefs, boolean isNewPath) throws AllocFailed, ObjNotFound, NoRoute, CircuitDropOutstanding, IncorrectCircuitState, SanityCheckFailed, AbstractCmsIOException {
        NetCircuitPath cp;
        if (dbgOn()) db.println("findRouteForBridgeRoll called for " + getCircuitName());

        if (!isCircuitRefValid())
            throw new IncorrectCircuitState("Circuit already destroyed");

        innRoutePrefs.setCircuitSize(getCircuitSize());
        innRoutePrefs.setCircuitType(getCircuitType());
        innRoutePrefs.setPathOnly(false);

        RoutePrefs rp = new RoutePrefs(innRoutePrefs);
        if (isNewPath)
            // try a new path
            rp.setPathProt(3);
        else if (innRoutePrefs.getPathProt() == 0)
            rp.setPathProt(7);

        cp = new NetCircuitPath(rp, this);
        cp.computeCircuitPath();
        return cp.getAvailSpans();
    }

    /**
     * Always true for CCAT circuits.
     */
    public boolean createWithStpEnabled() {
        return true;
    }


    public boolean hasLoopback() {
        for (Iterator j = getCircuitNodes().iterator(); j.hasNext(); ) {
            NetCircuitNode node = (NetCircuitNode)j.next();
            if (node.hasLoopback()) {
                return true;
            }
        }
        return false;
    }

    protected boolean hasOmniSpans() {
        for (Iterator j = getCircuitSpans().iterator(); j.hasNext(); ) {
            NetCircuitSpan nc = (NetCircuitSpan)j.next();
            if (nc.getNetLinkSpan().getOmni())
                return true;
        }
        return false;
    }

    public boolean hasXcLoopback() {
        for (Iterator j = getCircuitNodes().iterator(); j.hasNext(); ) {
            NetCircuitNode nn = (NetCircuitNode)j.next();
            if (nn.hasXcLoopback())
                return true;
        }
        return false;
    }

    /**
     * Scans list backwards from selElt's node and returns the nearest earlier UPSR bridge, or
     * null. If the node is not in list, indexOf gives -1 and the loop does not run.
     */
    public INetCircuitNode getUpsrSrcNode(List list, INetElement selElt) {
        INetCircuitNode upsrNode = null;
        NetCircuitNode nn;
        int index = list.indexOf(getCircuitNodeFromNE(selElt));
        for (int i = index - 1; i >= 0; i--) {
            nn = (NetCircuitNode)list.get(i);
            if (nn.isUpsrBridge()) {
                upsrNode = nn;
                break;
            }
        }
        return upsrNode;
    }

    /**
     * Scans forward from bridgeElt's node and returns the nearest later UPSR selector, or null. If
     * the node is absent, index -1 makes the scan start at the beginning of the list.
     */
    public INetCircuitNode getUpsrDstNode(List list, INetElement bridgeElt) {
        INetCircuitNode selectorNode = null;
        NetCircuitNode nn;
        int index = list.indexOf(getCircuitNodeFromNE(bridgeElt));
        for (int j = index + 1; j < list.size(); j++) {
            nn = (NetCircuitNode)list.get(j);
            if (nn.isUpsrSelector()) {
                selectorNode = nn;
                break;
            }
        }
        return selectorNode;
    }
}
