package sellatix.cms.ncp;

import sellatix.cms.model.IConnectionType;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class Connection
{
    private static final SDebug db = new SDebug("Connection");
	protected ArrayList inPuts = new ArrayList();
	protected ArrayList outPuts = new ArrayList();
    private String      name = null;
    private boolean     loopFlag = false;                    //flag used to prevent infinite loops
    
	public Connection(String name) { this.name = name; }

	// CHECK TYPE OF END POINT
	public boolean checkEndPoint(Object endPoint) {
		if(!(endPoint instanceof NetCircuitSpan) && !(endPoint instanceof NetCircuitEnd))
        {
            if(dbgOn()) db.println("connection end point is neither NetCircuitSpan nor NetCircuitEnd");
			return false;
        }
		return true;
	}
	
	// ADD AN INPUT OBJECT TO THE INPUT LIST 
	public boolean addInput(Object input) {
		// Always refuses; inputs can only be added by code that writes inPuts directly.
		return false;
	}

	// ADD AN OUTPUT OBJECT TO THE OUTPUT LIST
	public boolean addOutput(Object output) {
		if(!checkEndPoint(output))	return false;
		outPuts.add(output);
		return true;
	}
	

	// REMOVE THE INPUT OBJECT FROM THE INPUT LIST 
	public boolean removeInput(Object input) {
        if(inPuts.isEmpty())
        {
            if(dbgOn()) db.println("WARNING! inPut list empty");
            return false;
        }
		if(!checkEndPoint(input)) return false;
		// contains and indexOf both use equals, so only the first equal element is removed.
		if(inPuts.contains(input)) {
			int pos = inPuts.indexOf(input);
			inPuts.remove(pos);
			return true;
		} 
        else {
            if(dbgOn()) db.println("WARNING! object not in input list");
			return false;
		}
	}


    public Connection getSelectorHead() {
        return null;                                     // null if not a selector
    }

    protected boolean isInput(Object o) {
        return inPuts.contains(o);
    }

    protected boolean hasOutputTo(Connection conn) {
        Object out = null;
        for (Iterator it = outPuts.iterator(); it.hasNext(); ) {
            out = it.next();
            if(out instanceof NetCircuitSpan) {
                // Only span outputs have a peer connection; circuit-end outputs never match.
                Connection peer = ((NetCircuitSpan) out).getPeerConnection(this);
                if (peer != null && peer.equals(conn))
                    return true;              // found conn in the output list
            }
        }
        return false;
    }

    protected boolean isExternalInput(Object o) {
        Object ino = null;
        for (Iterator it = inPuts.iterator(); it.hasNext(); ) {
            ino = getExternalInput(it.next());
            if (ino != null && ino.equals(o))
                return true;
        }
        return false;
    }

	// REMOVE THE OUTPUT OBJECT FROM THE OUTPUT LIST
	public boolean removeOutput(Object output) {
        if(outPuts.isEmpty())
        {
            if(dbgOn()) db.println("WARNING! outPut list empty");
            return false;
        }
		if(!checkEndPoint(output)) return false;
		if(outPuts.contains(output)) {
			int pos = outPuts.indexOf(output);
			outPuts.remove(pos);
			return true;
		} else
        {
            if(dbgOn()) db.println("WARNING! object not in output list");
			return false;
		}
	}

    protected boolean isOutput(Object o) {
        return outPuts.contains(o);
    }

    protected boolean isInputCircuitEnd() {
        for(Iterator it = inPuts.iterator(); it.hasNext(); ) {
            Object o = it.next();
            if(o instanceof NetCircuitEnd)
                return true;
        }
        // False when no input is a circuit end.
        return false;
    }

	public List getOutputs() {
		return new ArrayList(outPuts);
	}

	public List getInputs() {
        return new ArrayList(inPuts);
	}

    public List getOutSpans() {
        LinkedList list = new LinkedList();
        for(Iterator it = outPuts.iterator(); it.hasNext(); ) {
            Object o = it.next();
            if(o instanceof NetCircuitSpan)
                list.add(o);
        }
        return list;
    }

    public List getInSpans() {
        List spanList = new LinkedList();
        for(Iterator it = inPuts.iterator(); it.hasNext(); ) {
            Object o = it.next();
            if(o instanceof NetCircuitSpan)
                spanList.add(o);
        }
        return spanList;
    }


    /**
     * Internal spans are replaced in the list by the first input span of their peer connection.
     *
     * @return list of zero or more NetCircuitSpans that are external to the node
     */
    public List getExternalInSpans() {
        List spanList = new LinkedList();
        for(Iterator it = inPuts.iterator(); it.hasNext(); ) {
            Object in = it.next();
            if(in instanceof NetCircuitSpan) {
                NetCircuitSpan external = getExternalInSpan((NetCircuitSpan) in);
                if(external != null)
                    spanList.add(external);
            }
        }

        return spanList;
    }

    //the following methods are overridden by subclasses

    public boolean isSelector() {
        return false;
    }

    protected boolean isFedByDriHandoffs() {
        return false;
    }

    public boolean isBridge() {
        return false;
    }

    public boolean isOneway() {
        return false;
    }
    
    protected boolean isValidBlsrDriSelector() {
        return false;
    }

    protected boolean isValidOpenEndedOnewayBlsrDriSecondaryDrop() {
        return false;
    }

    protected boolean isOpenEndedOnewayBlsrDriSecondaryDrop() {
        return false;
    }

    protected boolean isOpenEndedOnewayBlsrDriPrimaryDrop() {
        return false;
    }

    protected boolean isUpsrHead3Profile() {
        return false;
    }

    protected boolean isBlsrDriSelector() {
        return false;
    }

    // applicable to connections supporting multiple inputs (i.e. bridges and selectors)
    protected NetCircuitSpan getExternalInSpan(NetCircuitSpan in) {
        // Only spans that are in this connection's input list are resolved; any other span gives
        // null.
        if(!inPuts.contains(in))
            return null;

        NetCircuitSpan external = null;
        if(in != null && in.isInternalSpan()) {                 // do nothing if external already
            Connection peer = in.getPeerConnection(this);
            if(peer != null) {
                List inspans = peer.getInSpans();
                // An internal span is replaced by the first input of its peer, one step only, and
                // that input is not resolved further if it is internal too.
                external = (inspans.size() == 0) ? null : (NetCircuitSpan) inspans.get(0);
            }
        } else
            external = in;

        return external;
    }

    protected Object getExternalInput(Object o) {
        Object input = null;

        if (o != null && o instanceof InternalCircuitSpan) {
            Connection peer = ((InternalCircuitSpan) o).getPeerConnection(this);
            if (peer != null) {
                // Unlike getExternalInSpan, this takes the peer's first raw input, which may be a
                // circuit end.
                input = (peer.inPuts.size() == 0) ? null : peer.inPuts.get(0);
            }
        } else
            input = o;

        return input;
    }


    /**
     * Walks the input path of this connection and returns true if conn is reached,
     * or if the walk ends on a selector.
     */
    protected boolean isFedBy(Connection conn) {
        // The walk starts only when there is exactly one input and it is a span; otherwise inSpan
        // is null and the result is false unless this is conn itself.
        return isFedBy(conn, this, (inPuts.size() == 1 && inPuts.get(0) instanceof NetCircuitSpan) ? (NetCircuitSpan) inPuts.get(0) : null);
    }

	protected boolean isFedBy(Connection head, Connection thisHead, NetCircuitSpan inSpan) {
        
        if(this.equals(head)) {
            if(dbgOn()) db.println("isFedBy: terminating true. The " + thisHead.getName() + " on node " + thisHead.getNodeName()
                + " is fed by the " + getName() + " on node " + getNodeName());
            return true;
        }
        
        if(inSpan == null) {
            if(dbgOn()) db.println("isFedBy: terminating on a null inSpan on the " + getName() + " connection on " +
                getNodeName() + " Search was for the " + head.getName() + " connection on node "
                + head.getNodeName() + " feeding the " + thisHead.getName() + " on node " + thisHead.getNodeName());
            return false;
        }

        Connection peer = inSpan.getPeerConnection(this);
        if(peer == null) {
            if(dbgOn()) db.println("isFedBy: terminating on a null peer on the " + getName() + " connection on " +
                getNodeName() + " Search was for the " + head.getName() + " connection on node "
                + head.getNodeName() + " feeding the " + thisHead.getName() + " on node " + thisHead.getNodeName());
            return false;
        }

        else if(peer instanceof SelectorConnection) {
            if(dbgOn()) db.println("isFedBy: terminating on the " + peer.getName() + " connection on " + peer.getNodeName()
                + " Search was for the " + head.getName() + " connection on node "
                + head.getNodeName() + " feeding the " + thisHead.getName() + " on node " + thisHead.getNodeName());
            // Reaching a selector counts as fed, even if head was not found.
            return true;
        }

        // outSpan is the peer's single input span, passed on so the walk advances upstream.
        NetCircuitSpan  outSpan = (peer.inPuts.size() == 1 && peer.inPuts.get(0) instanceof NetCircuitSpan) ? (NetCircuitSpan) peer.inPuts.get(0) : null;
		// loopFlag is set by loopFound() before the recursive call and cleared right after, so if
		// the walk comes back to this same connection while it is still on the call stack,
		// loopFound() reports a loop and the walk stops with false instead of recursing forever.
		boolean fedNextBy = loopFound() ? false : peer.isFedBy(head, thisHead, outSpan);
        // The flag must be cleared on every return path that set it, otherwise a later walk
        // through this connection would be taken for a loop.
        loopFlag = false;
        return fedNextBy;
	}

    protected List collectSelectorHeadCandidates(ArrayList selectorCandidates, NetCircuitSpan inSpan) {
        Connection peer = inSpan.getPeerConnection(this);
        if(peer == null)
        {
            if(dbgOn()) db.println("collectSelectorHeadCandidates: terminating on a null peer connection.");
            return selectorCandidates;
        }

        else if(peer instanceof SelectorConnection && !peer.isBlsrDriSecondary())          // at a selector
        {
            if(dbgOn()) db.println("collectSelectorHeadCandidates: terminating on a selector connection on " + peer.getNodeName());
            selectorCandidates.add(peer);                                // add the selector to the list
            return selectorCandidates;
        }

        else if(peer instanceof BridgeConnection && !peer.isUpsrBlsrIdriPrimaryInternalBridge())  // an IDRI primary internal bridge does not qualify
        {
            if(dbgOn()) db.println("collectSelectorHeadCandidates: found a bridge on " + peer.getNodeName());
            selectorCandidates.add(peer);                                // add the bridge to the list
        }

        List inSpans = peer.getInSpans();
        if(inSpans.size() == 0)
        {
            if(dbgOn()) db.println("collectSelectorHeadCandidates: terminating on a null inSpan on " + peer.getNodeName());
            return selectorCandidates;
        }

        NetCircuitSpan inputSpan = (NetCircuitSpan) inSpans.get(0);
		// Candidates are gathered in order from this connection toward the source.
		if(loopFound() == false) peer.collectSelectorHeadCandidates(selectorCandidates, inputSpan);
        loopFlag = false;
        return selectorCandidates;
	}


    protected abstract boolean hasValidUpsrDriHandoffInterconnect(Connection head);    // implemented in subclasses

    /* Mark all of the input spans as upsrLink by walking backwards towards the selector's head,
     * looking for a selector or the head.  Exit when head is found.  Return true on success.
     *
     * At the head, the result is whether the head's input path is line protected.
     * If the walk ends on an input circuit end, the result is whether the selector is open ended.
     * If the walk ends on another selector, the result is true.
     *
     * Note: Calling this method causes the selector's handoff connections
     * to be recorded for later use.
     *
     * @param upsrSelector
     * @param outSpan input span of this connection on the walk towards the head
     */
    protected boolean markSelectorInputSpans(SelectorConnection upsrSelector, NetCircuitSpan outSpan) {
        // A null selector or a selector without a head makes head null, which counts as open ended
        // at a circuit end.
        Connection head = upsrSelector == null ? null : upsrSelector.getSelectorHead();
        
        if (equals(head)) {       //have reached the selector
            if(dbgOn()) db.println("markSelectorInputSpans: terminating at head on node " + getNodeName());
            return isInputLineProtected(outSpan);
        }
        else if(outSpan == null) {
            if(dbgOn()) db.println("markSelectorInputSpans: terminating on a null inSpan on node " + getNodeName());

            if (isInputCircuitEnd()) {                        //allowed if circuit end only
                // The null check is on the selector returned by getUpsrDriSelector, but
                // upsrSelector is the one dereferenced, so upsrSelector must be non-null when this
                // connection has a UPSR DRI selector.
                if(getUpsrDriSelector() != null)
                    upsrSelector.addHandoff(this);
                return isSelectorOpenEnded(head);
            }
            return false;
        }
        Connection peer = outSpan.getPeerConnection(this);
        if (peer == null) {
            if(dbgOn()) db.println("markSelectorInputSpans: terminating on a null peer connection on node " + getNodeName());
            return false;
        }               // improper configuration
        else if (peer instanceof SelectorConnection) {  // ended with a selector
            if(dbgOn()) {                               // peer is the selector at the end of the next UPSR segment
                db.println("markSelectorInputSpans: terminating on a selector on node " + peer.getNodeName());
                db.println("markSelectorInputSpans: true upsr input path member. span " + outSpan.prettyString());
            }
            if(peer.hasInternalCircuitSpanInput()) // determines if peer has an input feed from
                upsrSelector.addHandoff(peer);          // internal circuit span

            // The span into a selector is marked as a UPSR link as well.
            outSpan.setUpsrLink(true);
            return true;                                // if between selectors, then everything checks out
        }
        List inSpans = peer.getInSpans();
        NetCircuitSpan inSpan = (inSpans.size() == 0) ? null : (NetCircuitSpan) inSpans.get(0);
		boolean fedByHead = loopFound() ? false : peer.markSelectorInputSpans(upsrSelector, inSpan);

        loopFlag = false;
        // Spans are marked on the way back whatever fedByHead says, so a failed walk still leaves
        // its spans marked.
        outSpan.setUpsrLink(true);

        if(dbgOn()) db.println("markSelectorInputSpans: true upsr input path member. span " + outSpan.prettyString());
        return fedByHead;
	}

    /**
     * Whether this is an internal bridge on a UPSR/BLSR IDRI primary node.
     */
    protected boolean isUpsrBlsrIdriPrimaryInternalBridge() {
        return false;
    }

    protected static boolean isLineProtected(NetCircuitSpan outSpan) {
        return outSpan == null ? false : outSpan.isLineProtected();
    }


    protected static boolean isSelectorOpenEnded(Connection head) {
        return head == null;                           // true for an open ended selector
    }

    /**
     * Recursively walks the input path back from this connection until a selector
     * is reached, returning false at the first span without input line protection.
     *
     * @param outSpan input span of this connection on the walk
     */
    protected boolean isInputLineProtected(NetCircuitSpan outSpan) {

        if(outSpan == null)
        {
            if(dbgOn()) db.println("isInputLineProtected: terminating on a null inSpan on node " + getNodeName());
            return isInputCircuitEnd();             // improper configuration unless this is an input circuit end
        }

        if(dbgOn()) db.println("isInputLineProtected: walking input path on node " + getNodeName() + " span " + outSpan.prettyString());

        // A span passes if it is line protected or is a BLSR IDRI secondary PCA span; a selector's
        // own input is not checked.
        if (!(this instanceof SelectorConnection) && //selectors are considered protected
            !isLineProtected(outSpan) &&             //circuit spans need to be line protected
            !isBlsrDriPcaSecondary(outSpan))         // BLSR IDRI secondary PCA
        {
            if(dbgOn()) db.println("isInputLineProtected: terminating on a " + getName() +
                " without input line protection on node " +  getNodeName());
            return false;
        }

        Connection peer = outSpan.getPeerConnection(this);
        if(peer == null)
        {
            if(dbgOn()) db.println("isInputLineProtected: terminating on a null peer connection on node " + getNodeName());
            return false;
        }               // improper configuration
        else if(peer instanceof SelectorConnection)         // path is protected
        {
            if(dbgOn()) db.println("isInputLineProtected: terminating on a selector on node " + peer.getNodeName());
            return true;
        }

        List inSpans = peer.getInSpans();
        NetCircuitSpan inSpan = (inSpans.size() == 0) ? null : (NetCircuitSpan) inSpans.get(0);

        boolean isLineProtected = loopFound() ? false : peer.isInputLineProtected(inSpan);

        loopFlag = false;
        return isLineProtected;
    }

    protected SelectorConnection getUpsrDriSelector() {
        return null;
    }

    /**
     * Returns true if any input is an internal circuit span.
     */
    protected boolean hasInternalCircuitSpanInput() { 
        for(Iterator it = inPuts.iterator(); it.hasNext(); )
        {
            Object o = it.next();
            if(o instanceof InternalCircuitSpan)
                return true;
        }

        return false;
    }

    private boolean isBlsrDriPcaSecondary(NetCircuitSpan outSpan) {
        NetCircuitNode node = getNode(); 
        // getLink() is not null-checked here, so a secondary link span must have a link.
        return outSpan.getNetLinkSpan() != null && 
            outSpan.getNetLinkSpan().isSecondaryCircuit() &&
            node != null && outSpan.getLink().isPca(node.getNetElement());
    }

    /**
     * Walks the input path back from this connection towards the selector's head and returns
     * true if a node on an external span of the path feeds a drop.
     *
     * @param upsrSelector               selector whose head ends the walk
     * @param inSpan                     input span of this connection on the walk
     * @param circuitEnd                 circuit end passed to the node drop check
     */
    protected boolean hasInputPathDrop(SelectorConnection upsrSelector, NetCircuitSpan inSpan, Object circuitEnd) {
        Connection head = upsrSelector == null ? null : upsrSelector.getSelectorHead();
        if(this.equals(head)) //have reached the selector
        {
            if(dbgOn()) db.println("hasInputPathDrop: terminating at head on node " + getNodeName());
            return false;
        }

        else if(inSpan == null)
        {
            if(dbgOn()) db.println("hasInputPathDrop: terminating on a null inSpan on node " + getNodeName());
            return false;
        }

        if(dbgOn() && !inSpan.isInternalSpan())
            db.println("hasInputPathDrop: examining connType "
                + EnumStrings.getString(IConnectionType.class, getNode().connType) + " on node " + getNodeName());
        Connection peer = inSpan.getPeerConnection(this);
        if (peer == null)
        {
            if(dbgOn()) db.println("hasInputPathDrop: terminating on a null peer connection on node " + getNodeName());
            // Without a peer, the result comes from this node's drops.
            return hasNodeFedDrop(circuitEnd);  // true if this connection's node feeds a drop
        }            // improper configuration unless this is an input circuit end

        else if(!inSpan.isInternalSpan() && hasNodeFedDrop(circuitEnd))   // true if this connection's node feeds a drop
            return true;

        else if(peer instanceof SelectorConnection)             // reached a selector
        {
            if(dbgOn()) db.println("hasInputPathDrop: terminating on a selector on node " + peer.getNodeName());
            return false;
        }

        List inSpans = peer.getInSpans();
        NetCircuitSpan peerSpan = (inSpans.size() == 0) ? null : (NetCircuitSpan) inSpans.get(0);
		// On a loop the result is true, the conservative answer for a drop check, whereas most
		// other walks give false on a loop.
		boolean hasDrop = loopFound() ? true : peer.hasInputPathDrop(upsrSelector, peerSpan, circuitEnd);  // message handled in loopFound()
        loopFlag = false;
        return hasDrop;
    }


    /**
     * Returns false only if the node associated with this connection feeds no drops
     * for the given circuit end.
     */
    protected boolean hasNodeFedDrop(Object circuitEnd) {
        NetCircuitNode node = getNode();
        if(node == null)                                    // something really goofy is going on!
        {
            db.println("hasNodeFedDrop: Error - node for connection not found");
            // A connection with no known node is reported as feeding a drop.
            return true;                                    // can't trace, so assume illegal
        }

        if(node.feedsNoDrops(circuitEnd))
            return false;

        if(dbgOn()) db.println("hasNodeFedDrop: a drop is fed by node " + node.getName());
        return true;
    }

    /**
     * Returns true when this connection is already being walked. Otherwise it sets loopFlag and
     * returns false, so each caller that gets false has to reset loopFlag to false after its
     * recursive call.
     */
    private boolean loopFound() {       //used to break an infinite loop and return a meaningful message
        if(loopFlag)    //looks like a loop
        {
            db.println("loopFound: ERROR - loop detected at " + getNodeName());
            return true;
        }

        loopFlag = true;
        return false;
    }


    /** 
     * Walks the input path of the selector back towards its head.  Returns
     * true if a connection on the path has an output to the dri connection.
     *
     * @param selector selector whose head ends the walk
     * @param pathSpan input span of this connection on the walk
     * @param dri      connection searched for
     * @return true if an output to dri is found
     */

    protected boolean selectorPathHasInterconnectToDriPeer(SelectorConnection selector, NetCircuitSpan pathSpan,
        Connection dri) {

        // The output check comes before the head check, so the head itself may match dri.
        if (hasOutputTo(dri))  //have reached the other handoff
        {
            if(dbgOn()) db.println("selectorPathHasInterconnectToDriPeer: terminating on finding the " + dri.getName()
                + " connection on node " + getNodeName());
            return true;                            // walked a node with a DRI connection to the handoff
        }

        Connection selectorHead = selector == null ? null : selector.getSelectorHead();
        if(this.equals(selectorHead))                             //reached the head
        {
            if(dbgOn()) db.println("selectorPathHasInterconnectToDriPeer: terminating at head on node " + getNodeName());
            return false;
        }

        if(pathSpan == null)
        {
            if(dbgOn()) db.println("selectorPathHasInterconnectToDriPeer: terminating on a null inSpan on node " + getNodeName());
            return false;                            // error, or reached the selector
        }

        Connection peer = pathSpan.getPeerConnection(this);
        if (peer == null)
        {
            if(dbgOn()) db.println("selectorPathHasInterconnectToDriPeer: terminating on a null peer connection on node " + getNodeName());
            return false;
        }                  //improper configuration!

        else if(peer instanceof SelectorConnection)    //reached input selector
        {
            if(dbgOn()) db.println("selectorPathHasInterconnectToDriPeer: terminating on a selector on node " + peer.getNodeName());
            return false;
        }

        List inSpans = peer.getInSpans();
        NetCircuitSpan inSpan = (inSpans.size() == 0) ? null : (NetCircuitSpan) inSpans.get(0);

		// On a loop the result is true, so a cycle counts as having found the interconnect.
		boolean hasDriInterconnect = loopFound() ? true : peer.selectorPathHasInterconnectToDriPeer(selector, inSpan, dri); // message handled in loopFound()
        loopFlag = false;
        return hasDriInterconnect;
    }


    /**
     * Walks the input path back towards repairedTail and counts the valid BLSR DRI
     * feeds from pairs of handoffs found on the way.
     *
     * @return the updated count, or -1 on an invalid configuration
     */
    protected int validDriHandoffPairCount(SelectorConnection queryTail, Connection repairedTail, NetCircuitSpan inSpan,
        StringBuffer ringName, StringBuffer secondaryPathState, ArrayList handoffs, ArrayList endPoints, int count) {

        NetCircuitNode node = getNode();
        // Reaching repairedTail records its BLSR ring name for the caller, overwriting what
        // ringName held.
        if (equals(repairedTail))                            //have reached the other handoff
        {
            if(inSpan != null && node != null && inSpan.getLink() != null && inSpan.getLink().inBLSR()) {
                ringName.replace(0, ringName.length(), inSpan.getLink().blsrRingName(node.getNetElement()));
            }

            if(dbgOn()) db.println("validDriHandoffPairCount: terminating at "
                + getName() + " connection head on node "
                + getNodeName() + " secondaryPath " + secondaryPathState +
                (ringName.length() > 0 ? (" with input BLSR " + ringName) : ""));
            return count;
        }

        else if(!isValidBlsrDriHandoffPair(inSpan, handoffs)) {
            if(dbgOn()) db.println("validDriHandoffPairCount: terminating on an "
                + "invalid BLSR DRI handoff on node "
                + getNodeName());
            return -1;
        }

        else if (inSpan == null) 
        {
            boolean isInputCircuitEnd = isInputCircuitEnd();
            // Only input circuit ends are recorded, each once.
            if (isInputCircuitEnd && !endPoints.contains(this))
                endPoints.add(this);

            if(dbgOn()) db.println("validDriHandoffPairCount: terminating on a null inSpan on node " + getNodeName()
                + " isOpenEnded " + isInputCircuitEnd + " secondaryPath " + secondaryPathState);

            // A segment counts only once both ends have been recorded; endPoints gives no
            // duplicates, so at most two entries reach this check along one walk.
            if (endPoints.size() == 2)          // traversing a segment, having found two end points at either end
                count++;
            return count;
        }
        else {//continue testing the input path for DRI feeds
            if(!isValidBlsrDriSpan(ringName, inSpan)) {         // the inspan is not the terminus of the ring
                if(dbgOn()) db.println("validDriHandoffPairCount: BLSR DRI handoff interconnect " + getNodeName()
                    + " not protected by ring " + ringName + " on span " + inSpan.prettyString());
               // An unmatched ring clears the ring being tracked, so later handoffs on this walk
               // are not counted as ring feeds.
               ringName.replace(0, ringName.length(), "");
            }
        }

        //get the input span to this one, then determine if this has successfully validated a BLSR DRI feed

        NetCircuitSpan upSpan = inSpan;                               // rename for convenience
        Connection peer = upSpan.getPeerConnection(this);
        if (peer == null) {
            if(dbgOn()) db.println("validDriHandoffPairCount: terminating on a null peer connection on node " + getNodeName());
            return count;
        }

        if(peer.isBlsrDriHandoff() && ringName.length() > 0 && !upSpan.isInternalSpan()) {
            if(isValidBlsrDriHandoffPair(handoffs))  {
                if(dbgOn()) db.println("validDriHandoffPairCount: valid BLSR " + ringName +
                    " DRI feed coming from the handoff on node " + peer.getNodeName());
                count++;
            }
            // The ring is cleared after a handoff, valid or not, so the same ring traversal cannot
            // be counted twice.
            ringName.replace(0, ringName.length(), "");             // no longer within a ring - reset
        }

        if (peer instanceof SelectorConnection) {
            markSecondarySpan(secondaryPathState, inSpan, queryTail);
            // A selector is recorded as an end point at most once.
            if(!endPoints.contains(peer))
                endPoints.add(peer);
            if(dbgOn()) db.println("validDriHandoffPairCount: terminating on a selector on node " + peer.getNodeName() +
                " secondaryPath " + secondaryPathState);

            if (endPoints.size() == 2)          // traversing a segment, having found two end points at either end
                count++;
            return count;                      // the input path is not interrupted by a selector
        }

        List inSpans = peer.getInSpans();
        NetCircuitSpan inSpan2 = (inSpans.size() == 0) ? null : (NetCircuitSpan) inSpans.get(0);

        // Only a walk that did not loop continues counting; a detected loop makes the whole count
        // -1.
        if (loopFound() == false) {
            count = peer.validDriHandoffPairCount(queryTail, repairedTail, inSpan2, ringName,
                secondaryPathState, handoffs, endPoints, count);
            // The reset comes right after the recursive call so that the post-order checks below
            // see the flag clear.
            loopFlag = false;

            // The secondary state and ring checks below run after the recursion returns, so spans
            // nearer the tail are judged with the state left by the walk further upstream.
            markSecondarySpan(secondaryPathState, inSpan, queryTail);

            if(!isValidBlsrDriSpan(ringName, inSpan)) {         // the inspan is not the terminus of the ring
                if(dbgOn()) db.println("validDriHandoffPairCount: BLSR DRI handoff interconnect " + getNodeName()
                    + " not protected by ring " + ringName + " on span " + inSpan.prettyString());
               ringName.replace(0, ringName.length(), "");
            }

            // A handoff on this node is counted on the way back as a feed going to it, and each
            // such feed clears ringName. For example, with one ring tracked, a handoff on the peer
            // and one here add 2 to the count when both pair checks pass.
            if(isBlsrDriHandoff() && ringName.length() > 0 && !inSpan.isInternalSpan()) {
                if(isValidBlsrDriHandoffPair(handoffs))  {
                    if(dbgOn()) db.println("validDriHandoffPairCount: valid BLSR " + ringName +
                        " DRI feed going to the handoff on node " + getNodeName());
                    count++;
                }
                else
                    count = -1;
                ringName.replace(0, ringName.length(), "");             // no longer within a ring - reset
            }
        }
        else
            count = -1;                      //an error
                                       
        return count;
    }


    /**
     * Returns true if the span is internal, no ring is being tracked, or the span's link
     * belongs to the named BLSR ring, in which case the span is marked as a BLSR DRI interconnect.
     */
    boolean isValidBlsrDriSpan(StringBuffer ringName, NetCircuitSpan inSpan) {
        // No ring being tracked, or an internal span, always passes and marks nothing.
        if(inSpan.isInternalSpan() || ringName.length() == 0)
            return true;
        
        NetCircuitNode node = getNode();
        // A match marks the span as a BLSR DRI interconnect as a side effect.
        if(inSpan.getLink().inBLSR() && node != null && inSpan.getLink().blsrRingName(node.getNetElement()).equals(ringName.toString())) {
            inSpan.setBlsrDriInterConnect(true);
            return true;
        }
        return false;
    }
    
    private boolean isValidBlsrDriHandoffPair(NetCircuitSpan inSpan, ArrayList handoffs) {
        String errString = "";
        NetCircuitNode node = getNode();
        if (node == null)
            errString = "unable to determine node owner";
        else if(node.isBlsrDriType() && !hasBlsrProtection() && !isUpsrBlsrIdriPrimaryInternalBridge())
            errString = "lacks a BLSR protected span.  Every connection on a primary, secondary and intermdiate "
                + "type node must have at least one BLSR protected span except for the bridge with an "
                + "unprotected input on a BLSR IDRI primary";
        else if(!node.isBlsrDriPrimary() && !node.isBlsrDriSecondary() && hasBlsrProtection() && node.hasSelector())
            errString = "has a BLSR service selector but is not configured as a primary or secondary handoff";
            
        // An odd handoff count means the walk sits inside a handoff pair, and then this node must
        // be a DRI type. Here node is non-null, since a null node already set errString.
        if((handoffs.size() & 1) == 1 && errString.length() == 0 && !node.isBlsrDriType())
            errString = "must be a primary, secondary or intermediate IDriNodeType";
        
        if(errString.length() == 0 && inSpan != null && !inSpan.isInternalSpan() && inSpan.getLink().inBLSR()) {
            // Handoffs are recorded in pairs: an even size adds this connection as the start of a
            // pair, and an odd size then adds a peer of the opposite primary or secondary role as
            // its partner.
            if((handoffs.size() & 1) == 0 && node.isBlsrDriHandoff()) {  // add an even node
                // At most 4 entries, two pairs, are allowed, which matches the case 4 check in the
                // list version of isValidBlsrDriHandoffPair.
                if (handoffs.size() >= 4)
                    errString = "has input path with more than 4 handoffs";
                else
                    handoffs.add(this);
            }
            if ((handoffs.size() & 1) == 1 && errString.length() == 0) {                // query alternate ends of qualified segment
                Connection peer = inSpan.getPeerConnection(this);
                if (peer != null) {
                    Connection prevTail = (Connection) handoffs.get(handoffs.size() - 1);
                    if(prevTail.isBlsrDriPrimary() && peer.isBlsrDriSecondary() ||
                        prevTail.isBlsrDriSecondary() && peer.isBlsrDriPrimary())
                        handoffs.add(peer);
                }
            }
        }

        if(errString.length() > 0) {
            if(dbgOn()) db.println("isValidBlsrDriHandoffPair: error - "
                + getName() + " connection on node "
                + getNodeName() + " " + errString);
            return false;
        }

        return true;
    }

    
    /**
     * Returns true if one of the connection's external spans is BLSR protected.
     * This is used as a check to qualify the IDRI types of the
     * domain nodes before BLSR protection is validated.
     */
    protected boolean hasBlsrProtection() {
        ArrayList spans = new ArrayList();
        // External inputs and outputs are joined, so an internal input counts through its peer's
        // first input.
        spans.addAll(getExternalInSpans());
        spans.addAll(getOutSpans());
        
        for(Iterator it = spans.iterator(); it.hasNext(); ) {
            NetCircuitSpan span = (NetCircuitSpan) it.next();
            if(!span.isInternalSpan() && span.getLink().inBLSR())
                return true;
        }
        
        return false;
    }
    
    private boolean isValidBlsrDriHandoffPair(List handoffs) {

        String config = "";
        String errString = "";
        
        // Only 0, 2 or 4 recorded handoffs are valid; any odd or larger count makes config empty,
        // so the method returns false.
        switch(handoffs.size()) {
            case 2:
                config = "single handoff pair";
                break;
            case 0:
                config = "no handoff pairs";
                break;              // always valid
            case 4:
                //check the nodes that the connections are running on to tell
                //integrated from traditional handoff configurations
                NetCircuitNode primaryNode = ((Connection) handoffs.get(1)).getNode();
                NetCircuitNode intermediateNode = ((Connection) handoffs.get(2)).getNode();
                NetCircuitNode secondaryNode = ((Connection) handoffs.get(3)).getNode();
                if(primaryNode != null && (primaryNode.equals(intermediateNode) || primaryNode.equals(secondaryNode)))
                    config = "integrated handoff configuration";
                else
                    config = "traditional handoff configuration";
                break;
            default:
                errString = "invalid handoff count of " + handoffs.size();
        }

        if(dbgOn()) db.println("isValidBlsrDriHandoffPair: " + errString + config + " discovered");
        // The result depends only on whether config was set; errString is used only in the debug
        // message.
        return config.length() > 0;
    }


    /**
     * Marks the DRI input paths of this connection when its node is DRI, it is fed
     * by DRI handoffs, or it is a BLSR edge.
     */

    protected void markSpansDri() {
        NetCircuitNode node = getNode();
        if(node != null && (node.getDri() || isFedByDriHandoffs() || isBlsrEdge())) {
            for(Iterator inSpans = inPuts.iterator(); inSpans.hasNext(); ) {
                Object inSpan = inSpans.next();
                if(inSpan instanceof NetCircuitSpan) {
                    NetCircuitSpan external = getExternalInSpan((NetCircuitSpan) inSpan);
                    if(external != null && !external.getDri()) {
                        if(dbgOn())
                            db.println("markSpansDri: starting on " + getName() +
                                " connection on node " + 	getNodeName() + " inSpan " + external.prettyString());
                        // Only a selector passes itself as queryTail, so for other connections the
                        // walk cannot stop at a head and runs until a null span, a null peer, a
                        // DRI node, a selector or an edge.
                        markSpansDri(isSelector() ? (SelectorConnection) this : null,
                            external, node.getDri());
                    }
                }
            }
        }
    }

    private boolean markSpansDri(SelectorConnection queryTail, NetCircuitSpan inSpan, boolean setTrue) {
        Connection head = queryTail != null ? queryTail.getSelectorHead() : null;
        if(queryTail != null && this.equals(head)) {
            // Bitwise OR evaluates both sides, so isDriNode() is always called; the result is true
            // if either is true.
            boolean dri = setTrue | isDriNode();
            if(dbgOn()) db.println("markSpansDri: terminating at head with isDriPath " +
                dri + " on node " + getNodeName());
            return dri;                            // after getting the head, path is done
        }
        else if(inSpan == null) {
            boolean dri = setTrue | isDriNode();
            if(dbgOn()) db.println("markSpansDri: " +
                "terminating on a null inSpan with  isDriPath " + dri + " on node " + getNodeName());
            return dri;
        }


        Connection peer = inSpan.getPeerConnection(this);

        if (peer == null)
        {
            if(dbgOn()) db.println("markSpansDri: terminating on a null peer connection  with isDriPath false on node " + getNodeName());
            return false;
        }               // improper configuration
        else if (peer.isDriNode()) {            // connects from a DRI node
            if(dbgOn()) db.println("markSpansDri: terminating with isDriPath true  on DRI node " + peer.getNodeName());
            
            if(markSpanDri(inSpan, true) && dbgOn())
                db.println("markSpansDri: true DRI input path member on span " + inSpan.prettyString());
            return true;
        }
        else if(peer.isSelector() || peer.isBlsrEdge()) {
            if(dbgOn()) db.println("markSpansDri: terminating with isDriPath " +
                setTrue + " on " + (peer.isSelector() ? "a selector on" : "blsr edge") + " node " + peer.getNodeName());

            if(markSpanDri(inSpan, setTrue) && dbgOn())
                db.println("markSpansDri: true DRI input path member on span " + inSpan.prettyString());
            return setTrue;
        }

        
        List inSpans = peer.getInSpans();
        NetCircuitSpan inSpan2 = (inSpans.size() == 0) ? null : (NetCircuitSpan) inSpans.get(0);

        boolean ret = false;

        if(loopFound() == false)
        {
            ret = peer.markSpansDri(queryTail, inSpan2, setTrue);
            loopFlag = false;

            // The span is marked only after the upstream result is known, so marking spreads from
            // the DRI source back toward this connection.
            if(markSpanDri(inSpan, ret) && dbgOn())
                db.println("markSpansDri: true DRI input path member on span " + inSpan.prettyString());
        }

        return ret;
    }


    private boolean isDriNode() {
        NetCircuitNode node = getNode();
        return node != null && node.getDri();
    }

    private boolean markSpanDri(NetCircuitSpan span, boolean dri) {
        // Only UPSR-linked, BLSR or secondary PCA spans get the DRI flag; false is never written,
        // so a span already marked stays marked.
        if(!dri || !(span.getUpsrLink() || span.getLink().inBLSR() || (span.getLink().isPca() &&
            span.getNetLinkSpan().isSecondaryCircuit())))  // only set for UPSR, BLSR
            return false;                                            // and secondary PCA spans

        span.setDri(dri);
        return true;
    }


    /**
    * Returns true if this connection's first input belongs to a ring and no output
    * belongs to the same ring.
    */
     protected boolean isBlsrEdge() {
        String inputRing = "";
        String curRing = "";
        NetCircuitNode node = getNode();
        
        if(node == null || node.hasSelector() || inPuts.size() == 0)
            return false;

        INetElement ne = node.getNetElement();
        
        if(inPuts.get(0) instanceof NetCircuitSpan)
            inputRing = ((NetCircuitSpan) inPuts.get(0)).getLink().blsrRingName(ne);
        for(Iterator outSpans = outPuts.iterator(); outSpans.hasNext(); ) {
            Object outSpan = outSpans.next();
            if(outSpan instanceof NetCircuitSpan) {
                INetLink link = ((NetCircuitSpan) outSpan).getLink();
                // An output on the same non-empty ring as the first input means the ring passes
                // through, so this is not an edge.
                if(link.blsrRingName(ne).equals(inputRing) && !inputRing.equals(""))
                    return false;
                
                if (!link.blsrRingName(ne).equals(""))
                    curRing = link.blsrRingName(ne);
            }
        }

        // curRing holds the last non-empty output ring. For example, input on ring A and outputs
        // on no ring gives "A" against "", so the result is true.
        return !inputRing.equals(curRing);
    }



    boolean isBlsrDriPrimary() {
        NetCircuitNode node = getNode();
        return node != null && node.isBlsrDriPrimary();
    }

    boolean isBlsrDriSecondary() {
        NetCircuitNode node = getNode();
        return node != null && node.isBlsrDriSecondary();
    }

    protected boolean isBlsrDriHandoff() {
        NetCircuitNode node = getNode();
        return node != null && node.isBlsrDriHandoff();
    }

    /**
    * Updates the secondary path state ("protected", "unprotected", "true" or "false") for the span
    * on the input path, and marks the span's link span as a secondary circuit once the state is "true".
    * Nothing is done while the circuit state is 0.
    */
    private void markSecondarySpan(StringBuffer secondarySpanState, NetCircuitSpan span, SelectorConnection sector) {
        NetCircuitNode node = getNode();
        if(node == null || node.circuit.getState() == 0)
            return;

        Connection head = sector != null ? sector.getSelectorHead() : null;
        String oldSecondaryState = secondarySpanState.toString();
        String newSecondaryState = oldSecondaryState;

        Connection peer = span.getPeerConnection(this);

        // peer is dereferenced here before the null check on the next lines, so span must have a
        // peer connection when this runs.
        List inSpans = peer.getInSpans();
        NetCircuitSpan inSpan = (inSpans.size() == 0) ? null : (NetCircuitSpan) inSpans.get(0);
        
        boolean inRings = span != null && 
            inSpan != null &&
            span.getLink() != null &&
            inSpan.getLink() != null &&
            span.getLink().inBLSR() && inSpan.getLink().inBLSR();// both spans are in BLSR rings
        
        boolean peerAtHead = peer != null && peer.equals(head);

        // State moves: "unprotected" becomes "true" only when the peer is the head and both spans
        // are in BLSR rings; "protected" becomes "false" if the peer has a PCA output and "true"
        // otherwise. A PCA link on span forces "true" whatever the state.
        if(newSecondaryState.equals("unprotected")) {
            if(peerAtHead && inRings)
                newSecondaryState = "true";
        }

        else if(newSecondaryState.toString().equals("protected"))
            newSecondaryState = peer != null && peer.hasPcaOutput() ? "false" : "true";

        boolean hasPCA = node != null && span.getLink() != null && span.getLink().isPca(node.getNetElement());

        if(hasPCA)
            newSecondaryState = "true";

        if(!oldSecondaryState.equals(newSecondaryState)) {
            secondarySpanState.replace(0, secondarySpanState.length(), newSecondaryState);
            if(dbgOn()) db.println("markSecondarySpan: secondaryPathState changed from " + oldSecondaryState +
                " to " + secondarySpanState);
        }

        // Once the state is "true" it marks the link span as a secondary circuit, and every later
        // span on the walk is marked too, since nothing here sets the state back.
        if(newSecondaryState.toString().equals("true") && span.getNetLinkSpan() != null &&
            !span.getNetLinkSpan().isSecondaryCircuit()) {
            if(dbgOn()) db.println("markSecondarySpan: set true on span " + span.getNetLinkSpan().prettyString());
            span.getNetLinkSpan().setSecondaryCircuit(true);
        }        
    }

    protected boolean hasPcaOutput() {
        Iterator itr = getOutSpans().iterator();
        NetCircuitNode node = getNode();

        while(node != null && itr.hasNext()) {
            NetCircuitSpan s = (NetCircuitSpan) itr.next();
            if(s.getLink() != null && s.getLink().isPca(node.getNetElement()))
                return true;
        }
        
        return false;
    }

    /**
     * Returns true if a connection on the input path, before the head or a selector is
     * reached, qualifies the path as BLSR DRI.
     */
    protected boolean isBlsrDriPath(SelectorConnection queryTail, NetCircuitSpan inSpan) {
        // The check runs at every connection before any termination test, so the head itself and a
        // connection with a null span can still qualify the path.
        if(qualifiesPathAsBlsrDri(queryTail, inSpan))
            return true;

        Connection head = queryTail == null ? null : queryTail.getSelectorHead();

        if(this.equals(head))
        {
            if(dbgOn()) db.println("isBlsrDriPath: terminating at head on node " + getNodeName());
            return false;
        }
        else if(inSpan == null) {                           // at an open-ended card
            if(dbgOn()) db.println("isBlsrDriPath: terminating on a null inSpan on node " + getNodeName());
            return false;
        }

        Connection peer = inSpan.getPeerConnection(this);
        if (peer == null) {
            if(dbgOn()) db.println("isBlsrDriPath: terminating on a null peer connection on node " + getNodeName());
            return false;
        }          // improper configuration
        else if(peer instanceof SelectorConnection) {
            if(dbgOn()) db.println("isBlsrDriPath: terminating on a selector on node " + peer.getNodeName());
            return false;
        }

        List inSpans = peer.getInSpans();
        NetCircuitSpan inSpan2 = (inSpans.size() == 0) ? null : (NetCircuitSpan) inSpans.get(0);
		boolean ret = loopFound() ? false : peer.isBlsrDriPath(queryTail, inSpan2); // message handled in loopFound()
        loopFlag = false;
        return ret;
    }

    private boolean qualifiesPathAsBlsrDri(SelectorConnection queryTail, NetCircuitSpan inSpan) {
        NetCircuitSpan external = getExternalInSpan(inSpan);

        return external != null && external.getLink() != null && external.getLink().inBLSR() && isBlsrDriHandoff()
            && !isUpsrHead3Profile(); // a UPSR head 3 profile invalidates the BLSR DRI path
    }


    protected int markBlsrDriHandoffs(SelectorConnection queryTail, Connection upsrHead, NetCircuitSpan inSpan) {
        return markBlsrDriHandoffs(queryTail, upsrHead, inSpan, 0);
    }

    private int markBlsrDriHandoffs(SelectorConnection queryTail, Connection upsrHead, NetCircuitSpan inSpan,
        int count) {
        // Each connection on the walk, including the head, counts at most once per node, because a
        // node already set to DRI gives 0.
        count += markBlsrDriHandoff();

        if (this.equals(upsrHead)) // done
        {
            if(dbgOn()) db.println("markBlsrDriHandoffs: terminating at head on node " + getNodeName());
            return count;
        }
        else if(inSpan == null) {                           // improper configuration
            if(dbgOn()) db.println("markBlsrDriHandoffs: terminating on a null inSpan on node " + getNodeName());
            return count;
        }

        Connection peer = inSpan.getPeerConnection(this);
        if (peer == null)
        {
            if(dbgOn()) db.println("markBlsrDriHandoffs: terminating on a null peer connection on node " + getNodeName());
            return count;
        }

        if (peer instanceof SelectorConnection) {  // reached a selector
            // A terminating selector's node is counted too.
            count += peer.markBlsrDriHandoff();
            if(dbgOn()) db.println("markBlsrDriHandoffs: terminating on a selector on node " + peer.getNodeName());
            return count;
        }

        List inSpans = peer.getInSpans();
        NetCircuitSpan inSpan2 = (inSpans.size() == 0) ? null : (NetCircuitSpan) inSpans.get(0);

        if (loopFound() == false) {
            count = peer.markBlsrDriHandoffs(queryTail, upsrHead, inSpan2, count);
        }
        // loopFlag is cleared even when loopFound() returned true, which ends the loop at this
        // level.
        loopFlag = false;

        return count;
    }


    /**
     * Mark a single BLSR DRI handoff node 
     *
     * @return 1 if the node's DRI flag was set, otherwise 0
     */
    protected int markBlsrDriHandoff() {
        if(isBlsrDriHandoff()) {
            NetCircuitNode node = getNode();
            // Returns 1 only when the flag changes, so the total counts newly marked nodes.
            if(node != null && !node.getDri()) {
                node.setDri(true);
                return 1;
            }
        }
        return 0;
    }


    /**
    * Iterate through input and output connection spans to find the node to which those
    * spans are drops.
    */
    protected NetCircuitNode getNode()
    {
        NetCircuitNode node = null;

        node = getNode(inPuts.iterator());
        if(node == null)
            node = getNode(outPuts.iterator());

        return node;
    }


    private NetCircuitNode getNode(Iterator spanList) {
        while(spanList.hasNext()) {
            Object obj = spanList.next();
            if(obj instanceof NetCircuitSpan) {
                // Inputs are first resolved to their external span, so an internal span is traced
                // to the node through its peer's first input.
                NetCircuitSpan span = inPuts.contains(obj) ? getExternalInSpan((NetCircuitSpan) obj) : (NetCircuitSpan) obj;
                // A null here returns at once, so outputs are never tried when one input cannot be
                // resolved.
                if(span == null)                // no external inputs can mean a configuration error
                    return null;
                INetCircuit circuit = span.getCircuit();
                if(circuit != null) { // prevent null pointers
                    NetCircuitNode src = (NetCircuitNode) circuit.getCircuitNodeFromNE(span.getLink().getSrc());
                    NetCircuitNode dst = (NetCircuitNode) circuit.getCircuitNodeFromNE(span.getLink().getDst());
                    // The node owning this connection is whichever end of the span's link lists
                    // this connection among its connections; the source end is checked first.
                    if(src != null && src.connections.contains(this))
                        return src;
                    else if(dst != null && dst.connections.contains(this))
                        return dst;
                }
            }
        }

        return null;
    }

    
    protected String getNodeName()
    {
        // "?" is returned when no owning node can be found.
        String nodeName = new String("?");
        NetCircuitNode node = getNode();
        
        if(node == null)
            return nodeName;
        
        return node.getName();
    }

    /**
     * Package-wide suppression overrides both this class's debug flag and the package debug flag.
     */
    protected boolean dbgOn() { return (db.on() || NetCircuitManager.pkgDbgOn()) && !NetCircuitManager.pkgDbgSuppressed(); }

    protected String   getName() { return name; }

	protected void prettyString() {
        prettyString(db);
	}

    protected void prettyString(SDebug db) {
        // This checks only the passed logger and the package flag; package suppression is not
        // applied here.
        if(!db.on() && !NetCircuitManager.pkgDbgOn()) return;

        db.println("      name: " + getName());
        for(Iterator it = inPuts.iterator(); it.hasNext();)
		{
            Object in = it.next();
            if(in instanceof InternalCircuitSpan)
			    db.println("     input: " + ((NetCircuitSpan) in).prettyString());
            else if(in instanceof NetCircuitSpan)
			    db.println("     input: " + ((NetCircuitSpan) in).prettyString());
            else if(in instanceof NetCircuitEnd)
			    db.println("     input: " + ((NetCircuitEnd) in).prettyString());
		}
        
        for(Iterator it = outPuts.iterator(); it.hasNext();)
		{
            Object out = it.next();
            if(out instanceof InternalCircuitSpan)
			    db.println("    output: " + ((InternalCircuitSpan) out).prettyString());
            else if(out instanceof NetCircuitSpan)
			    db.println("    output: " + ((NetCircuitSpan) out).availSpan.prettyString());
            else if(out instanceof NetCircuitEnd)
			    db.println("    output: " + ((NetCircuitEnd) out).prettyString());
        }
    }
}
