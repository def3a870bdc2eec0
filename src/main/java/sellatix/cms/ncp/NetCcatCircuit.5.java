package sellatix.cms.ncp;
import sellatix.cms.model.Feature;
import sellatix.cms.model.NetProtectionType;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElemComparator;
import sellatix.util.EnumStrings;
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

abstract public class NetCcatCircuit extends NetCircuit implements IJobGroupListener {
    private Map cktNodeList;
    protected MemberPrefs memberPrefs;
    private static final SDebug db = new SDebug("NetCcatCircuit");
    static Class class$sellatix$cms$model$INetProtectionType;

    public synchronized LinkedList sanityCheckBridgeRollSRGs(List route) throws SanityCheckFailed {
        LinkedList list = null;

        if (dbgOn())
            db.println("calling sanityCheckBridgeRollSRGs");

        if (!isCircuitRefValid())
            throw new SanityCheckFailed("Circuit already destroyed");

        // With UPSR slot diversity on the source node no SRG check is made, and an empty list is
        // returned, never null.
        list = new LinkedList();
        //do not check routing violation when the source node provides UPSR slot diversity
        if (!srcNodeModel.provides(Feature.UPSR_SLOTDIV_NR))
            list = RouteValidator.instance().getSrgFailureList(route);

        if (dbgOn())
            db.println("sanityCheckSRGs got " + list.size() + " violations");

        return list;

    }

    public synchronized void sanityCheckManualRouting() throws SanityCheckFailed {
        if (dbgOn())
            db.println("calling sanityCheckManualRouting");

        try {
            if (!isCircuitRefValid())
                throw new SanityCheckFailed("Circuit already destroyed");

            // A circuit with no routed spans is valid only when it is a single node.
            if (getRoutedCircuitSpans().size() == 0) {
                if (getCircuitNodes().size() != 1) {
                    throw new SanityCheckFailed("The \"Included Spans\" list does not route to the drop");
                }
            }

            // Without member prefs the path protection value passed on falls back to 9.
            int pathProtection = (memberPrefs != null ? memberPrefs.getPathProtection() : 9);
            sanityCheckCircuitInputs(pathProtection);
            // perform handoff check for BLSR/DRI
            sanityCheckBlsrDriHandoffs();

            // reinitialize the DRI node type for each node
            // each DRI node may need to recompute its TIDCC/CCTC type
            for (Iterator i = getCircuitNodes().iterator(); i.hasNext();) {
                NetCircuitNode node = (NetCircuitNode) i.next();
                int pri = node.sanityCheckGetConnType();
                node.setConnectionType(pri);
                node.setupConnListOnCreation(pri);
            }

            // check all the blsr nodes in the circuit to find out upsr heads
            for (Iterator i = getCircuitNodes().iterator(); i.hasNext();) {
                NetCircuitNode node = (NetCircuitNode) i.next();
                node.findUpsrHeads();
            }

            // perform DRI check
            sanityCheckBlsrDri(cktNodeList);

            // the routing sanity check is put at the end to validate the route
            RouteValidator.instance().validateRoute(this);

        } catch (SanityCheckFailed e) {
            // In state 3 the DRI node types are left as they are; in any other state they are
            // reset before the failure is rethrown, and connection types are kept.
            if (getState() != 3) {
                // route check failed, reset the DRI Node Type to normal. *the connectionType IS NOT CHANGED*
                for (Iterator i = getCircuitNodes().iterator(); i.hasNext();) {
                    NetCircuitNode node = ((NetCircuitNode) i.next());
                    node.resetDriNodeType();
                    if (dbgOn())
                        db.println("resetting DRI node type of " + node);
                }
            }
            throw e;
        }
    }

    /*
    * sanity check of a bridge and roll route.
    * if the roll route differs from the current route, the new spans and nodes
    * are checked against this circuit; otherwise a clone of the circuit is built
    * from the new span/node lists and checked.
    */
    public synchronized void sanityCheckBridgeRollRouting(List route, List newSpanList, List newNodeList, RoutePrefs tmpPrefs) throws SanityCheckFailed {

        // A differing route is checked against this circuit; an equal route is checked on a clone
        // built from the new lists.
        if(!this.routeEqual(route))
        {
            if (dbgOn())
                db.println("calling sanityCheckBridgeRollRouting");

            if (!isCircuitRefValid())
                throw new SanityCheckFailed("Circuit already destroyed");

            //use the member prefs of the roll
            MemberPrefs tmpMemberPrefs = tmpPrefs.getFwdDropPrefs().getFirstMemberGroupPrefs().getMemberPrefs();
            // This replaces the circuit's own member prefs with the roll's prefs and does not
            // restore them, even if a check below fails.
            this.setMemberPrefs(tmpMemberPrefs);

            NetCircuitNode node;

            // construct a nodelist for checking DRI
            Map newCktNodeList = (Map) Collections.synchronizedMap(new TreeMap(new NetElemComparator()));
            for (Iterator i = newNodeList.iterator(); i.hasNext();) {
                node = (NetCircuitNode) i.next();
                newCktNodeList.put(node.getNetElement(), node);
            }

            //blsr-dri check
            sanityCheckBlsrDri(newCktNodeList);
            //check the route specified by the user
            RouteValidator.instance().validateRoute(this, newSpanList, newNodeList, getMemberPrefs());

            // check sub-path routing preferences of the VCAT group
            if( isMemberOfVcat() )
                getVcatGroup().sanityCheckVcatRoutingPref(this, newSpanList);

            // With path protection 0, an old route that is entirely UPSR requires every roll span
            // to be UPSR; otherwise every roll span need only be protected.
            if (getMemberPrefs().getPathProtection() == 0) {
                // check if the old route from db is UPSR,
                // then every span of the roll has to be UPSR, otherwise protected
                boolean isUpsr = isOldRouteUPSR(route);
                NetCircuitSpan rollSpan;
                for (Iterator rollSpanIter = newSpanList.iterator(); rollSpanIter.hasNext();) {
                    rollSpan = (NetCircuitSpan) rollSpanIter.next();
                    if (isUpsr) {
                        if ( !rollSpan.isUpsr() )
                            throw new SanityCheckFailed("Path specified is not UPSR protected. Check span " +
                                    rollSpan.getLink().prettyString());
                    } else {
                        if ( !NetProtectionType.isProtectedType(rollSpan.getProtectionType()) )
                            throw new SanityCheckFailed("Path specified is not protected. Check span " +
                                    rollSpan.getLink().prettyString());
                    }
                }
            }            

        }
        else
        {
            //this is in the case of roll route is the same as original.
            //just end2end roll to a calculated path since the branch routes keep the same
            if (dbgOn())
                db.println("calling sanityCheckBridgeRollRouting on end-to-end circuit roll");
            
            // copy the original route/drop list to a circuit for sanity-check
            NetCcatCircuit cloneCkt = (NetCcatCircuit) NetCircuitFactory.newCircuit(
                    new CircuitCreatInfo(this.getCircuitType(), this.getCircuitSize(), this.getCircuitDir()),
                    this.getPrimarySource());
            
            try
            {
                cloneCkt.addDrop(this.getPrimaryDrop(),tmpPrefs);
            }
            catch(Exception e)
            {
                if (dbgOn())
                {
                    db.println("sanityCheckBridgeRollRouting: clone a new circuit hits exception when adding drop");
                }
                // Any failure to add the drop to the clone is reported as a sanity check failure,
                // so callers see only one exception type.
                throw new SanityCheckFailed("clone a new circuit on adding drop failed");
            }
            
            // add span/node to clone ckt
            for (Iterator spanIter = newSpanList.iterator(); spanIter.hasNext();) {
                NetCircuitSpan span = (NetCircuitSpan) spanIter.next();
                cloneCkt.insertCktSpan(span);
                // Each span and node is repointed to the clone, so afterwards they belong to the
                // clone and not to this circuit.
                span.setCircuit(cloneCkt);
            }
            for (Iterator nodeIter = newNodeList.iterator(); nodeIter.hasNext();) {
                NetCircuitNode node = (NetCircuitNode) nodeIter.next();
                cloneCkt.insertCktNode(node);
                node.setCircuit(cloneCkt);
            }
            cloneCkt.setMemberPrefs(tmpPrefs.getFwdDropPrefs().getFirstMemberGroupPrefs().getMemberPrefs());
            
            // setup connection/sanity check for node
            
            // perform handoff check for BLSR/DRI
            cloneCkt.sanityCheckBlsrDriHandoffs();

            // reinitialize the DRI node type for each node
            // each DRI node may need to recompute its TIDCC/CCTC type
            for (Iterator iter = newNodeList.iterator(); iter.hasNext();) {
                NetCircuitNode node = (NetCircuitNode) iter.next();
                int pri = node.sanityCheckGetConnType();
                node.setConnectionType(pri);
                node.setupConnListOnCreation(pri);
            }

            // check all the blsr nodes in the circuit to find out upsr heads
            for (Iterator i = newNodeList.iterator(); i.hasNext();) {
                NetCircuitNode node = (NetCircuitNode) i.next();
                node.findUpsrHeads();
            }

            // construct a nodelist for checking DRI
            Map newCktNodeList = new TreeMap(new NetElemComparator());
            for (Iterator i = newNodeList.iterator(); i.hasNext();) {
                NetCircuitNode node = (NetCircuitNode) i.next();
                newCktNodeList.put(node.getNetElement(), node);
            }

            //blsr-dri check
            cloneCkt.sanityCheckBlsrDri(newCktNodeList);
            //check the route specified by the user
            RouteValidator.instance().validateRoute(cloneCkt, newSpanList, newNodeList, getMemberPrefs());

            if( isMemberOfVcat() )
                getVcatGroup().sanityCheckVcatRoutingPref(cloneCkt, newSpanList);

            // The full circuit check on the clone comes last, once connection types and UPSR heads
            // are set.
            cloneCkt.sanityCheck();
        }
    }

    /**
     * The result is true only when every span is type 12, or type 17 on a link of type 3; an empty
     * list gives false.
     */
    public boolean isOldRouteUPSR(List routeLink) {
        boolean isUpsr = false;
        NetCircuitSpan oldSpan;
        for (Iterator origSpanIter = routeLink.iterator(); origSpanIter.hasNext();) {
            oldSpan = (NetCircuitSpan) origSpanIter.next();
            if (oldSpan.getProtectionType() == 12 ||
                    (oldSpan.getProtectionType() == 17 &&
                    oldSpan.getLink().getProtectionType() == 3)) {
                isUpsr = true;
            } else {
                isUpsr = false;
                break;
            }
        }
        return isUpsr;
    }

    //the boolean to check if the circuit node can be removed from circuit
    private boolean canNodeBeRemoved(NetCircuitNode node, List oldRoute) {
        boolean remove = true;
        List nodeSpans = node.getAllSpansList();
        for (Iterator spanIter = nodeSpans.iterator(); spanIter.hasNext();) {
            NetCircuitSpan span = (NetCircuitSpan) spanIter.next();
            if (!oldRoute.contains(span)) {
                remove = false;
                break;
            }
        }
        return remove;
    }

    // consolidate the spans of the old node into the new node
    private void consolidateOldAndNewNode(NetCircuitNode oldNode, HashMap oldSpanByLink, NetCircuitNode newNode) {
        if (dbgOn())
            debug("consolidateOldAndNewNode, oldNode = " + oldNode.getName() + " newNode = " + newNode.getName());
        HashMap nodeSpans = oldNode.getAllSpans();
        NetCircuitSpan nodeSpan;

        for (Iterator spanIter = nodeSpans.keySet().iterator(); spanIter.hasNext();) {
            nodeSpan = (NetCircuitSpan) spanIter.next();
            //if this span is in the original route, not add it
            if (!oldSpanByLink.containsKey(nodeSpan.getLink())) {
                if (nodeSpan.getOmni()) {
                    newNode.addRoutedSpan(nodeSpan, eSpanDirection.BIDIRECTIONAL);
                }
                else if (isBidirectional() ||
                        oldNode.isDriSpan(nodeSpan) ||
                        (eSpanDirection) nodeSpans.get(nodeSpan) != eSpanDirection.BIDIRECTIONAL) {
                    newNode.addRoutedSpan(nodeSpan, (eSpanDirection) nodeSpans.get(nodeSpan));
                } else {
                    // bidirectional span on a unidirectional circuit: orient it by the old node
                    if (nodeSpan.getLink().getDst() == oldNode.getNetElement()) {
                        newNode.addRoutedSpan(nodeSpan, eSpanDirection.TERMINATING);
                    } else {
                        newNode.addRoutedSpan(nodeSpan, eSpanDirection.ORIGINATING);
                    }
                }
            }
        }

        if (dbgOn()) {
            debug("old node has num of inSpans " + oldNode.inSpans().size());
            debug("new node has total num of inSpans " + newNode.inSpans().size());
            debug("old node has num of outSpans " + oldNode.outSpans().size());
            debug("new node has total num of outSpans " + newNode.outSpans().size());
            debug("old node has num of biSpans " + oldNode.biSpans().size());
            debug("new node has total num of biSpans " + newNode.biSpans().size());
        }
    }

    public synchronized void getNewSpanAndNodeList(List newRoute, List oldRoute, List newSpanList, List newNodeList) {
        if (dbgOn()) {
            db.println("calling getNewSpanAndNodeList with newRoute and oldRoute");

            db.println("new route contains following spans : ");
            for (int i = 0; i < newRoute.size(); i++) {
                NetCircuitSpan span = (NetCircuitSpan) newRoute.get(i);
                db.println("span " + i + " is : " + span.prettyString());
            }

            db.println("old route contains following spans : ");
            for (int i = 0; i < oldRoute.size(); i++) {
                NetCircuitSpan span = (NetCircuitSpan) oldRoute.get(i);
                db.println("span " + i + " is : " + span.prettyString());
            }

        }
        //hash map of INetLink -> NetCircuitSpan
        // The reason to use INetLink as the search key instead of netcircuitspan
        // is because the link span for a same link could be different
        // in the circuit list, but its netlink could be the same
        HashMap newLinkSpans = new HashMap();
        // hash map of network element -> CktNodes
        HashMap newNodes = new HashMap();
        INetLink newLink = null;
        NetCircuitNode newNode = null;
        NetCircuitNode node;

        // create node as per circuit routing, span by span of the new route
        NetCircuitSpan theRollSpan;
        for (Iterator rollSpanIter = newRoute.iterator(); rollSpanIter.hasNext();) {
            theRollSpan = (NetCircuitSpan) rollSpanIter.next();
            newLink = theRollSpan.getLink();

            // Both ends of each roll span are set to state 2 before any node is built from it.
            theRollSpan.setSrcState(2);
            theRollSpan.setDstState(2);
            //get the node at the src of the roll link, create it if not there yet
            newNode = (NetCircuitNode) newNodes.get(newLink.getSrc());
            if (newNode == null) {
                newNode = NetCircuitNodeFactory.newNodeForAddSpan(newLink.getSrc(), this);
                newNodes.put(newLink.getSrc(), newNode);
            }

            //get the node at the dst of the roll link, create it if not there yet
            newNode = (NetCircuitNode) newNodes.get(newLink.getDst());
            if (newNode == null) {
                newNode = NetCircuitNodeFactory.newNodeForAddSpan(newLink.getDst(), this);
                newNodes.put(newLink.getDst(), newNode);
            }

            // assign the orientation to the connection when adding a span
            if (!isBidirectional()) {
                // check for omni spans
                if (theRollSpan.getOmni()) {
                    node = (NetCircuitNode) newNodes.get(newLink.getSrc());
                    node.addRoutedSpan(theRollSpan, eSpanDirection.BIDIRECTIONAL);

                    node = (NetCircuitNode) newNodes.get(newLink.getDst());
                    node.addRoutedSpan(theRollSpan, eSpanDirection.BIDIRECTIONAL);
                } else {
                    // non omni case
                    // src node originates the span
                    node = (NetCircuitNode) newNodes.get(newLink.getSrc());
                    node.addRoutedSpan(theRollSpan, eSpanDirection.ORIGINATING);

                    // dst node terminates the span
                    node = (NetCircuitNode) newNodes.get(newLink.getDst());
                    node.addRoutedSpan(theRollSpan, eSpanDirection.TERMINATING);
                }
            } else {
                node = (NetCircuitNode) newNodes.get(newLink.getSrc());
                node.addRoutedSpan(theRollSpan, eSpanDirection.BIDIRECTIONAL);

                node = (NetCircuitNode) newNodes.get(newLink.getDst());
                node.addRoutedSpan(theRollSpan, eSpanDirection.BIDIRECTIONAL);
            }
            newLinkSpans.put(newLink, theRollSpan);
        }

        // hash map of INetLink -> NetCircuitSpan of the original route
        HashMap oldLinkSpans = new HashMap();
        //corresponding original nodes for old links
        // hash map of network element -> CktNodes
        HashMap oldNodes = new HashMap();

        // get the origin rolling spans
        for (Iterator origSpanIter = oldRoute.iterator(); origSpanIter.hasNext();) {
            NetCircuitSpan origSpan = (NetCircuitSpan) origSpanIter.next();
            newLink = origSpan.getLink();
            NetCircuitNode oldnode = (NetCircuitNode) oldNodes.get(newLink.getSrc());

            if (oldnode == null) {
                // get the original node from the circuit
                oldNodes.put(newLink.getSrc(), getCircuitNodeFromNE(newLink.getSrc()));
            }
            oldnode = (NetCircuitNode) oldNodes.get(newLink.getDst());
            if (oldnode == null) {
                oldNodes.put(newLink.getDst(), getCircuitNodeFromNE(newLink.getDst()));
            }
            oldLinkSpans.put(newLink, origSpan);
        }

        NetCircuitNode origNode;
        NetCircuitSpan origSpan;

        List nSpans = getCircuitSpans();

        //remove the spans of the old route from the circuit span list
        Iterator iter = nSpans.iterator();
        while (iter.hasNext()) {
            NetCircuitSpan nSpan = (NetCircuitSpan) iter.next();
            if (oldRoute.contains(nSpan)) {
                iter.remove();
            }
        }

        // Only spans outside the old route remain here; each is re-created as a fresh span on its
        // own link span rather than reused, so the returned list carries new objects in state 2.
        for (Iterator oldSpanIter = nSpans.iterator(); oldSpanIter.hasNext();) {
            origSpan = (NetCircuitSpan) oldSpanIter.next();
            if (dbgOn())
                debug("remaining span " + origSpan.prettyString() + " is added to spanlist");

            NetCircuitSpan ospan = NetCircuitSpanFactory.createCircuitSpan(this, (NetLinkSpan) origSpan.getNetLinkSpan());
            NetCircuitNode oldnode = (NetCircuitNode)getCircuitNodeFromNE(origSpan.getLink().getSrc());
            NetCircuitNode oldnode1 = (NetCircuitNode)getCircuitNodeFromNE(origSpan.getLink().getDst());
            // On a protection-type 3 link, a span that is a DRI span of a DRI node at either end
            // is flagged omni so later routing treats it as bidirectional; the UPSR link is copied
            // to the re-created span.
            if(origSpan.getLink().getProtectionType() == 3){
                //a DRI span of either end node is set to omni
                if( (oldnode.getDri() && oldnode.isDriSpan(origSpan) ) ||
                         (oldnode1.getDri() && oldnode1.isDriSpan(origSpan))){
                    if (dbgOn())
                        debug("set span " + origSpan.prettyString() + " as omni");
                    // The omni flag is set on the shared link span of the old span, not on the
                    // copy, so it also changes what the old span reports.
                    origSpan.getNetLinkSpan().setOmni(true);
                }
                //copy upsr link over
                ospan.setUpsrLink(origSpan.getUpsrLink());
            }
            ospan.setSrcState(2);
            ospan.setDstState(2);
            newSpanList.add(ospan);
        }

        // add the spans of the new route to the span list
        Collection cspans = (Collection) newLinkSpans.values();
        for (Iterator iterSpan = cspans.iterator(); iterSpan.hasNext();) {
            theRollSpan = (NetCircuitSpan) iterSpan.next();
            if (dbgOn())
                debug("new span " + theRollSpan.prettyString() + " is added to spanlist");
            newSpanList.add(theRollSpan);
        }

        List nNodes = getCircuitNodes();

        //remove nodes whose spans are all in the old route
        Iterator nodeIter = nNodes.iterator();
        // A node is dropped only when every one of its spans lies in the old route; one span
        // outside the old route keeps it.
        while (nodeIter.hasNext()) {
            NetCircuitNode nNode = (NetCircuitNode) nodeIter.next();
            if (canNodeBeRemoved(nNode, oldRoute)) {
                nodeIter.remove();
            }
        }

        // A surviving old node that shares a network element with a new node is merged into the
        // new node and not listed itself; otherwise it is kept as is.
        for (Iterator oldNodeIter = nNodes.iterator(); oldNodeIter.hasNext();) {
            origNode = (NetCircuitNode) oldNodeIter.next();
            // routedNode is the new node on the same network element, if any
            NetCircuitNode routedNode = (NetCircuitNode) newNodes.get(origNode.getNetElement());
            if (routedNode != null) {
                // Spans already on the old route are skipped by link, so the merge never brings a
                // rolled-away span back into the new node.
                consolidateOldAndNewNode(origNode, oldLinkSpans, routedNode);

            } else {
                // for this node, there is no new roll span
                if (dbgOn())
                    debug("orig node " + origNode.getName() + " is added to nodelist");
                newNodeList.add(origNode);
            }
        }


        // add the new nodes, taking over sources and drops of the old nodes
        for (Iterator newNodeIter = newNodes.values().iterator(); newNodeIter.hasNext();) {
            newNode = (NetCircuitNode) newNodeIter.next();
            // find the old node in the circuit
            NetCircuitNode thisNode = (NetCircuitNode) oldNodes.get(newNode.getNetElement());

            // A new node on a network element of the old route takes over that old node's sources
            // and drops, so ends are not lost when the route moves.
            if (thisNode != null) {
                List thisNodeSourceList = thisNode.getSources();
                for (Iterator iterSrc = thisNodeSourceList.iterator(); iterSrc.hasNext();) {
                    newNode.insertSource((NetCircuitEnd) iterSrc.next());
                }
                List thisDropList = thisNode.getDrops();
                for (Iterator iterDrop = thisDropList.iterator(); iterDrop.hasNext();) {
                    newNode.insertDrop((NetCircuitEnd) iterDrop.next());
                }
            }
            if (dbgOn())
                debug("new node " + newNode.getName() + " is added to nodelist");
            newNodeList.add(newNode);
        }
    }

    public synchronized void sanityCheck() throws SanityCheckFailed {
        boolean unprotnodes = false;
        int driCount = 0;
        int idriCount = 0;

        int pri;
        int cktProtType = 0;

        if (dbgOn())
            debug("sanityCheck: called for " + getCircuitName());

        if (!isCircuitRefValid())
            throw new SanityCheckFailed("Circuit already destroyed");

        // perform node level checks first
        NetCircuitNode node;

        for (Iterator nodeIter = getCircuitNodes().iterator(); nodeIter.hasNext();) {
            node = (NetCircuitNode) nodeIter.next();

            pri = node.sanityCheck();
            node.setupConnListOnCreation(pri);

            // Priority 10 counts as DRI unless the connection is part of a BLSR DRI, and 11 counts
            // as IDRI.
            if (pri == 10) {
                // connections that are part of a BLSR DRI are not counted
                if (!node.isConnPartofBlsrDri())
                    driCount++;
            } else if (pri == 11)
                idriCount++;
        }
        markUpsr();
        markDri();

        // check DRI count
        if (driCount % 2 != 0 || idriCount % 2 != 0)
            throw new SanityCheckFailed("Invalid number of DRI/IDRI nodes. DRI=" + driCount + ". IDRI=" + idriCount);

        // With one source, one drop and no BLSR DRI, DRI nodes must come in fours, since each is
        // counted per end; for example 6 passes the even check but fails here.
        if (getDropsSize() == 1 && getSourcesSize() == 1 && !hasBlsrDri()) {
            if (driCount % 4 != 0) {
                throw new SanityCheckFailed("Invalid number of DRI nodes " + driCount +
                        ". Single source, single destination circuits should have multiple of 4 DRI Nodes");
            }
        }

        // check for path protection
        for (Iterator i = getCktDrops().iterator(); i.hasNext();) {
            NetCircuitDropInfo info = (NetCircuitDropInfo) i.next();
            // Protection is required when the operation is 5, or when any drop at stage 2 asks for
            // path protection 0; one such drop is enough.
            if ((getCktOperation() == 5 || info.getNetCktEnd().getStage() == 2) && (info.getPathProt() == 0)) {
                unprotnodes = true;
                break;
            }
        }

        // With no drop needing protection the span and selector checks are skipped altogether.
        if (!unprotnodes) {
            if (dbgOn())
                db.println("SanityCheck: passed for unprotected circuit " + getCircuitName());
            return;
        }

        /* path protection needed by outstanding drops, we need to make sure
         * all of the spans are protected and none of the selector
         * connections is unprotected. */
        if (isUpsr1wayTl1())
            sanityCheckSelectorDropProtection();

        NetCircuitSpan span;
        for (Iterator nspans = getCircuitSpans().iterator(); nspans.hasNext();) {
            span = (NetCircuitSpan) nspans.next();
            cktProtType = span.getProtectionType();
            if (NetProtectionType.isProtectedType(cktProtType)) {
                continue;
            }

            if (dbgOn()) {
                db.println("SanityCheck: Path protection not available to outstanding drops. Protection type "
                        + EnumStrings.getString(class$sellatix$cms$model$INetProtectionType == null
                        ? (class$sellatix$cms$model$INetProtectionType = class$("sellatix.cms.model.INetProtectionType"))
                        : class$sellatix$cms$model$INetProtectionType,
                        cktProtType));
            }

            throw new SanityCheckFailed("Path specified is not protected. Check span " +
                    span.getLink().prettyString());
        }

        /* Check to make sure that all protection nodes
         * are still non blocking. */
        for (Iterator nIter = getCircuitNodes().iterator(); nIter.hasNext();) {
            node = (NetCircuitNode) nIter.next();

            if (node.hasUnprotectedSelector()) {
                throw new SanityCheckFailed("Selector connection on node " + node.getName() + " is unprotected");
            }
        }

        if (dbgOn())
            db.println("SanityCheck: passed for " + getCircuitName());
    }

    protected void sanityCheckSelectorDropProtection() throws SanityCheckFailed {

        NetCircuitNode node;
        for (Iterator iter = getCircuitNodes().iterator(); iter.hasNext();) {
            node = (NetCircuitNode) iter.next();

            // only nodes in state 0 or 3 are checked
            if (node.getState() == 0 ||
                    node.getState() == 3) {
                if ( !node.sanityCheckSelectorDropProtection() )
                    throw new SanityCheckFailed("Selector drop on " + node.getName() + " lacks two valid input paths");
            }
        }
    }
}
