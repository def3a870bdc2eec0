/*
 * Tracks whether a circuit node's routing runs forward or reversed, and applies that choice to the
 * node's endpoints and spans. The direction of each connection path is read from a static table
 * chosen by the node's connection type, then flipped when the node is reversed, so one boolean
 * decides every path. Callers start() the object and let CI locks or a span locked by a peer flip
 * the boolean. They then push the result onto endpoints and spans, hand locked spans to peers
 * through lockSpansAtPeerNodes, and finish(); a finished or realigned node ignores further locked
 * spans. UPSR drop-and-continue nodes with two originating bi-spans get a separate realignment
 * walk along the chain of peer nodes.
 */
package sellatix.cms.ncp;

import sellatix.cms.topo.DwdmNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.VirtualNetLink;
import sellatix.util.SDebug;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Keeps routing direction information for a NetCircuitNode
 */
public class NodeRoutingDirection {
    
    /**
     * Class debug channel; output also appears when the package-wide flag is on, see dbgOn.
     */
    private static SDebug db = new SDebug("NodeRoutingDirection");
    
    // The node we represent the routing direction for
    private NetCircuitNode cktNode;
    
    // True if this node has a forward routing direction
    private boolean nodeRoutingDirIsForward;

    // Connection type locked routing direction
    private boolean lockedConn;

    // CiLocked routing direction (for input and output paths that have a CI
    // attached)
    private NetCircuitEnd ciLockedSourceEndpt;
    private NetCircuitEnd ciLockedDropEndpt;
    
    /**
     * Set when a node-drop endpoint, built for this circuit type and network element, counts as
     * the CI source or drop; unlike the two endpoint fields these refer to no existing connection
     * path end.
     */
    private boolean ciLockedSourceNodeDrop;
    private boolean ciLockedDropNodeDrop;

    // Span whose direction was locked by a peer node
    private NetCircuitSpan lockedSpan;

    /**
     * start() sets STARTED, finish() sets FINISHED, and the drop-and-continue walk moves nodes
     * through REALIGNING to REALIGNED. Only FINISHED, REALIGNING and REALIGNED are ever tested.
     */
    private static final int IDLE = 0;
    private static final int STARTED = 1;
    private static final int FINISHED = 2;
    private static final int REALIGNING = 3;
    private static final int REALIGNED = 4;
    private int state;

    /**
     * Diagnostics shown by prettyPrint: the span that made allSpansAreValid fail, the latest
     * endpoint with no connection path, and the latest span changeNetLinkDir could not reverse.
     * start() clears all three.
     */
    private NetCircuitSpan invalidSpan;
    private NetCircuitEnd missingPath;
    private NetCircuitSpan unreversibleSpan;

    /**
     * Begins forward and IDLE with no locks; lockedConn and the CI locks are only computed by
     * start().
     */
    public NodeRoutingDirection(NetCircuitNode cktNode) {
        this.cktNode = cktNode;
        setNodeRoutingDirToForward();
        lockedConn = false;
        ciLockedSourceEndpt = null;
        ciLockedDropEndpt = null;
        ciLockedSourceNodeDrop = false;
        ciLockedDropNodeDrop = false;
        lockedSpan = null;
        invalidSpan = null;
        unreversibleSpan = null;
        state = IDLE;
        missingPath = null;
    }

    public void start() {
        if (dbgOn()) debug("Starting NodeRoutingDirection at " + getNodeName());
        // Treat LapLink nodes as locked connections
        lockedConn = isUnidirectionalConnType() || connectionlessLapLinkNode();
        // Runs after lockedConn is set because a locked connection skips CI locks entirely.
        initCircuitInfoLocks();
        lockedSpan = null;
        invalidSpan = null;
        unreversibleSpan = null;
        state = STARTED;
        missingPath = null;
    }
    
    /**
     * Clears the old locked span so that only the span handed over by realignUpsrDcBiSpan, added
     * after this call, steers the node.
     */
    private void startRealignment() {
        if (dbgOn()) debug("Starting realignment at " + getNodeName());
        lockedSpan = null;
        state = REALIGNING;
    }

    //----------------------------------------------------------------------
    // CiLocks
    //----------------------------------------------------------------------
    
    private void initCircuitInfoLocks() {
        // Reset first so a rerun leaves no stale lock; with a locked connection all four stay
        // cleared.
        ciLockedSourceEndpt = null;
        ciLockedDropEndpt = null;
        ciLockedSourceNodeDrop = false;
        ciLockedDropNodeDrop = false;
        
        if (lockedConn) {
            return;
        }

        // If several path ends qualify, the last one iterated wins.
        Iterator nodeEndsIter = cktNode.getConnectionPathEnds().iterator();
        while (nodeEndsIter.hasNext()) {
            NetCircuitEnd nodeEnd = (NetCircuitEnd) nodeEndsIter.next();

            if (isCircuitInfoSource(nodeEnd)) {
                ciLockedSourceEndpt = nodeEnd;
            }
            if (isCircuitInfoDrop(nodeEnd)) {
                ciLockedDropEndpt = nodeEnd;
            }
        }

        // This endpoint is built only to ask whether the circuit info treats a drop at the node
        // itself as source or drop.
        NetCircuitEnd nodeEnd =
            NetCircuitEndFactory.createNodeDrop(getCircuit().getCircuitType(), getNetElement());


        if (isCircuitInfoSource(nodeEnd)) {
            ciLockedSourceNodeDrop = true;
        }
        if (isCircuitInfoDrop(nodeEnd)) {
            ciLockedDropNodeDrop = true;
        }
    }

    //----------------------------------------------------------------------

    // If the CI Source is locked at this node (i.e. there's a CI attached to
    // the node's input endpoint), this method ensures that the routing
    // direction of the node will have the CI source at the input endpoint.
    public void setNodeRoutingDirToCiSource() {
        // Only the boolean is flipped here; endpoints and spans follow only when
        // setEndpointsToRoutingDir and setSpansToRoutingDir run.
        if (!hasCiLockedSource() || hasLockedConn()) {
            return;
        }
        if (dbgOn()) debug("setNodeRoutingDirToCiSource() at " + getNodeName());

        boolean reverseDir = false;

        if (ciLockedSourceEndpt != null) {
            // The path holding the CI source endpoint must read TERMINATING under the current
            // direction, otherwise the node flips. A BIDIRECTIONAL path, or an endpoint with no
            // path, passes (see checkPathRoutingDir).
            if (!checkPathRoutingDir(ciLockedSourceEndpt, eSpanDirection.TERMINATING)) {
                reverseDir = true;
            }
        }
        else if (ciLockedSourceNodeDrop) {
            // With one bi-span path 0 must read ORIGINATING, with two it must read TERMINATING.
            // Example: a forward two-way node (TERMINATING, ORIGINATING) with one bi-span reads
            // TERMINATING at path 0, so it is reversed. Other bi-span counts change nothing.
            if (cktNode.biSpans.size() == 1) {
                if (getPathRoutingDir(0) != eSpanDirection.ORIGINATING) {
                    reverseDir = true;
                }
            }
            else if (cktNode.biSpans.size() == 2) {
                if (getPathRoutingDir(0) != eSpanDirection.TERMINATING) {
                    reverseDir = true;
                }
            }
        }

        if (reverseDir) {
            reverseNodeRoutingDir();
        }
    }

    // If there's a CI Drop locked at this node (i.e. there's a CI attached to
    // the node's output endpoint), this method ensures that the routing
    // direction of the node will have the CI Drop at the output endpoint
    public void setNodeRoutingDirToCiDrop() {
        if (!hasCiLockedDrop() || hasLockedConn()) {
            return;
        }
        if (dbgOn()) debug("setNodeRoutingDirToCiDrop() at " + getNodeName());

        boolean reverseDir = false;

        // The endpoint rule is skipped when either node-drop flag is set, so a node-drop lock
        // takes over; when only the source node-drop flag is set, neither branch runs.
        if (ciLockedDropEndpt != null && !ciLockedDropNodeDrop && !ciLockedSourceNodeDrop) {
            if (!checkPathRoutingDir(ciLockedDropEndpt, eSpanDirection.ORIGINATING)) {
                reverseDir = true;
            }
        }
        else if (ciLockedDropNodeDrop) {

            // If this is a terminating node and the CI drop is locked there, we
            // reverse the path direction.

            if (cktNode.biSpans.size() == 1) {
                // Only a node with one bi-span is steered, matching hasCiLockedDrop, which ignores
                // a node-drop lock otherwise.
                if (getPathRoutingDir(0) != eSpanDirection.TERMINATING) {
                    reverseDir = true;
                }
            }
        }

        if (reverseDir) {
            reverseNodeRoutingDir();
        }
    }

    // Set routing direction based on a locked span.
    public void setNodeRoutingDirToLockedSpan() {
        if (!hasLockedSpan() || hasLockedConn()) {
            return;
        }
        if (dbgOn()) debug("setNodeRoutingDirToLockedSpan() at " + getNodeName());

        // findRoutingDir gives the locked span's direction at this node; if the path holding that
        // span's endpoint disagrees, the whole node flips, which also flips every other path.
        eSpanDirection spanDir = cktNode.findRoutingDir(lockedSpan);
        if (!checkPathRoutingDir(lockedSpan, spanDir)) {
            reverseNodeRoutingDir();
        }
    }

    /**
     * Locks the NetCircuitSpans for spans on the NetCircuitNode's peer side,
     * based on this node's connection path direction (NetCircuitNode
     * connection path). We use this information to know how to set a peer
     * NetCircuitNode's routing direction directly.
     */
    public void lockSpansAtPeerNodes() {
        // The index advances for every end, skipped ones included, so it stays aligned with the
        // direction table.
        int conPathIndex = 0;
        Iterator endIter = cktNode.getConnectionPathEnds().iterator();
        while (endIter.hasNext()) {
            NetCircuitEnd end = (NetCircuitEnd) endIter.next();
            // Bidirectional paths impose nothing on the peer; only ORIGINATING or TERMINATING
            // paths lock the peer's span.
            if (getPathRoutingDir(conPathIndex++) == eSpanDirection.BIDIRECTIONAL) {
                continue;
            }

            NetCircuitSpan peerSpan = cktNode.getSpanFromCktEnd(end);
            if (peerSpan != null) {
                NetCircuitNode peerNode = cktNode.spanGetPeer(peerSpan);
                if (peerNode != null) {
                    // The peer only records the span, and a later lock replaces an earlier one; it
                    // takes effect when the peer calls setNodeRoutingDirToLockedSpan.
                    peerNode.nodeRoutingDir.addLockedSpan(peerSpan);
                }
            }
        }
    }

    private void addLockedSpan(NetCircuitSpan span) {
        // Nodes settled by finish() or the realignment walk, and locked connections, keep their
        // direction; a span offered to them is dropped.
        if (finished() || realigned() || hasLockedConn()) {
            return;
        }
        if (dbgOn()) debug("addLockedSpan() at " + getNodeName());

        lockedSpan = span;
    }

    //----------------------------------------------------------------------

    /**
     * Reverses the NodeRoutingDir and the NetCircuitNode's ConnectionPaths to
     * correspond with the new NodeRoutingDir.
     */
    public void reverseRoutingDir() throws IncorrectCircuitState {

        // Unlike the other mutators, which silently return, an explicit reversal of a locked node
        // is an error.
        if (lockedConn) {
            throw new IncorrectCircuitState("Node routing direction is unidirectional");
        }
        if (dbgOn()) debug("Reversing node routing direction at " + getNodeName());

        // Flip first, then rewrite endpoints, then spans; both later steps read path directions
        // through getPathRoutingDir and so must see the new boolean.
        reverseNodeRoutingDir();
        setEndpointsToRoutingDir();
        setSpansToRoutingDir();
    }

    // Makes sure that all sources/drops in the NetCircuitNode are properly
    // configured according to the routing direction.
    public void setEndpointsToRoutingDir() {
        if (lockedConn) {
            return;
        }
        if (dbgOn()) debug("Setting endpoints to routing direction at " + getNodeName());

        // Sources
        Iterator sources_iter = cktNode.getSources().iterator();
        while (sources_iter.hasNext()) {
            NetCircuitEnd nodeEnd = (NetCircuitEnd) sources_iter.next();
            // Don't touch the endpoint if there is an CI attached
            if (isCircuitInfoSource(nodeEnd)) {
                continue;
            }
            int connectionPathIndex;
            try {
                // An endpoint with no connection path is recorded for prettyPrint and left
                // unchanged.
                connectionPathIndex = cktNode.getConnectionPathIndex(nodeEnd);
            }
            catch (ConnectionPathNotFound e) {
                setPathNotFoundError(nodeEnd);
                continue;
            }
            eSpanDirection pathDir = getPathRoutingDir(connectionPathIndex);
            // A source on a path now reading ORIGINATING becomes a drop; on a TERMINATING or
            // BIDIRECTIONAL path it stays a source.
            if (pathDir == eSpanDirection.ORIGINATING) {
                cktNode.changeSourceToDrop(nodeEnd);
            }
        }

        // Drops
        Iterator drops_iter = cktNode.getDrops().iterator();
        while (drops_iter.hasNext()) {
            NetCircuitEnd nodeEnd = (NetCircuitEnd) drops_iter.next();
            // Don't touch the endpoint if there is an CI attached
            if (isCircuitInfoDrop(nodeEnd)) {
                continue;
            }
            int connectionPathIndex;
            try {
                connectionPathIndex = cktNode.getConnectionPathIndex(nodeEnd);
            }
            catch (ConnectionPathNotFound e) {
                setPathNotFoundError(nodeEnd);
                continue;
            }
            eSpanDirection pathDir = getPathRoutingDir(connectionPathIndex);
            // Mirror of the source rule: a drop on a path now reading TERMINATING becomes a
            // source.
            if (pathDir == eSpanDirection.TERMINATING) {
                cktNode.changeDropToSource(nodeEnd);
            }
        }
    }

    // Sets the spans associated to a NetCircuitNode's NetCircuitEnds to the
    // correct Routing Direction according to the NetCircuitNode's
    // ConnectionPaths
    public void setSpansToRoutingDir() {
        if (lockedConn) {
            return;
        }
        if (dbgOn()) debug("Setting spans to routing direction at " + getNodeName());

        // Maps each span to its direction as seen from this node.
        HashMap spansRoutingDirMap = cktNode.getSpansRoutingDirMap();
        Iterator spansIter = spansRoutingDirMap.keySet().iterator();
        while (spansIter.hasNext()) {
            NetCircuitSpan span = (NetCircuitSpan) spansIter.next();
            if (span.disposed()) {
                if (dbgOn()) debug("Skipping disposed span: " + span.prettyString());
                continue;
            }

            // Check to see if the routing direction matches the span direction
            eSpanDirection spanRoutingDir = (eSpanDirection) spansRoutingDirMap.get(span);
            if (!checkPathRoutingDir(span, spanRoutingDir)) {
                // Go ahead and change the span's direction
                if (dbgOn()) debug("Changing span direction");
                // changeNetLinkDir returns the reversed span, or null when it can't reverse it;
                // only the last such failure is kept, and hasUnreversibleSpan reports it.
                NetCircuitSpan newSpan = getCircuit().changeNetLinkDir(span);
                if (newSpan == null) {
                    if (dbgOn()) debug("ERROR-Unreversible span: " + span.prettyString());
                    unreversibleSpan = span;
                }
            }
        }
    }

    //----------------------------------------------------------------------
    // Does a sanity test on the routing direction to see if it's valid
    public boolean allSpansAreValid() {
    
        // A node without a connection is never checked and always passes.
        if (connectionlessLapLinkNode()) {
            return true;
        }
        
        if (dbgOn()) debug("Validating span routing direction at " + getNodeName());

        HashMap spansRoutingDirMap = cktNode.getSpansRoutingDirMap();
        Iterator spansIter = spansRoutingDirMap.keySet().iterator();
        while (spansIter.hasNext()) {
            NetCircuitSpan span = (NetCircuitSpan) spansIter.next();
            // Skips spans over VirtualNetLink or DwdmNetLink links as well as disposed ones,
            // whereas setSpansToRoutingDir skips only disposed ones.
            if (span.disposed() || span.getLink() instanceof VirtualNetLink || span.getLink() instanceof DwdmNetLink) {
                if (dbgOn()) debug("Skipping disposed or VL based span: " + span.prettyString());
                continue;
            }

            // Check to see if the routing direction matches the span direction

            eSpanDirection spanRoutingDir = (eSpanDirection) spansRoutingDirMap.get(span);
            if (!checkPathRoutingDir(span, spanRoutingDir)) {
                if (dbgOn()) debug("ERROR: Invalid span direction detected");
                // Returns at the first mismatch, so invalidSpan names one span even if several are
                // wrong.
                invalidSpan = span;
                return false;
            }
        }
        return true;
    }

    private boolean checkPathRoutingDir(NetCircuitSpan span, eSpanDirection spanRoutingDir) {
        // getSpanEndpoint gives this node's end of the span, which the path lookup needs.
        return checkPathRoutingDir(cktNode.getSpanEndpoint(span), spanRoutingDir);
    }

    private boolean checkPathRoutingDir(NetCircuitEnd spanEnd, eSpanDirection spanRoutingDir) {
        // A bidirectional span fits any path direction.
        if (spanRoutingDir == eSpanDirection.BIDIRECTIONAL) {
            return true;
        }

        // Find the Path for the given NetCircuitEnd, and get this path's direction.
        int connectionPathIndex;
        try {
            connectionPathIndex = cktNode.getConnectionPathIndex(spanEnd);
        }
        catch (ConnectionPathNotFound e) {
            // A missing path is logged and counted as a match, so on its own it never causes a
            // reversal or an invalid result.
            setPathNotFoundError(spanEnd);
            return true;
        }
        eSpanDirection pathRoutingDir = getPathRoutingDir(connectionPathIndex);

        // Example: for a TERMINATING span, a TERMINATING or BIDIRECTIONAL path gives true and an
        // ORIGINATING path gives false.
        if (pathRoutingDir == spanRoutingDir || pathRoutingDir == eSpanDirection.BIDIRECTIONAL) {
            return true;
        }
        else {
            return false;
        }
    }

    //----------------------------------------------------------------------

    public boolean hasLockedConn() {
        return lockedConn;
    }

    public boolean hasCiLockedSource() {
        return (ciLockedSourceEndpt != null) || ciLockedSourceNodeDrop;
    }

    public boolean hasCiLockedDrop() {
        // A node-drop lock counts only on a node with exactly one bi-span, the only case
        // setNodeRoutingDirToCiDrop can steer.
        return ((ciLockedDropEndpt != null) || (ciLockedDropNodeDrop && cktNode.biSpans().size() == 1));
    }

    public boolean hasLockedSpan() {
        return lockedSpan != null;
    }

    public boolean hasUnreversibleSpan() {
        return unreversibleSpan != null;
    }

    //----------------------------------------------------------------------
    
    public void finish() {
        state = FINISHED;
    }

    private boolean finished() {
        return state == FINISHED;
    }

    private void finishRealignment() {
        if (dbgOn()) debug("Finished realignment at " + getNodeName());
        state = REALIGNED;
    }

    private boolean realigning() {
        return state == REALIGNING;
    }

    private boolean realigned() {
        return state == REALIGNED;
    }

    //----------------------------------------------------------------------

    /**
     * Returns BIDIRECTIONAL unless the connection type is unidirectional.
     */
    public eSpanDirection getPathSpliceDir(int connectionPathIndex) {
        // Unidirectional types, type 12 included, get the table entry as is, regardless of
        // nodeRoutingDirIsForward.
        if (isUnidirectionalConnType()) {
            return getFwdPathRoutingDir(connectionPathIndex);
        } else {
            return eSpanDirection.BIDIRECTIONAL;
        }
    }

    /**
     * Calculate routing direction based on forward routing direction and node routing direction.
     */
    protected eSpanDirection getPathRoutingDir(int connectionPathIndex) {
        // Example: a two-way node (TERMINATING, ORIGINATING) reads TERMINATING at path 0 when
        // forward and ORIGINATING when reversed; BIDIRECTIONAL entries never change.
        eSpanDirection fwdDir = getFwdPathRoutingDir(connectionPathIndex);
        if (nodeRoutingDirIsForward) {
            return fwdDir; 
        }
        return getOppositeRoutingDir(fwdDir);
    }

    /**
     * Looks up the forward routing direction of a connection path; indices
     * past the end of the table use the last entry.
     */
    private eSpanDirection getFwdPathRoutingDir(int connectionPathIndex) {
        eSpanDirection[] fwdRoutingDirTbl = getFwdRoutingDirTbl();
        // Example: the one-way table has 3 entries, so index 5 is clamped to 2 and gives
        // ORIGINATING.
        int tblIndex = fwdRoutingDirTbl.length - 1;
        if (connectionPathIndex > tblIndex) {
            connectionPathIndex = tblIndex;
        }
        return fwdRoutingDirTbl[connectionPathIndex];
    }

    private eSpanDirection[] getFwdRoutingDirTbl() {
        eSpanDirection[] fwdRoutingDirTbl;
        // Connection type picks the table; a type with no case logs an error and gets null.
        int connType = cktNode.getConnectionType();
        switch (connType) {
            case 0:
                fwdRoutingDirTbl = onewayFwdRoutingDirTbl;
                break;

            case 1:
                fwdRoutingDirTbl = twowayFwdRoutingDirTbl;
                break;

            case 2:
                fwdRoutingDirTbl = upsrFwdRoutingDirTbl;
                break;

            case 3:
                fwdRoutingDirTbl = upsrUpsrFwdRoutingDirTbl;
                break;

            case 4:
                fwdRoutingDirTbl = upsrHeadFwdRoutingDirTbl;
                break;

            case 5:
                fwdRoutingDirTbl = upsrDropFwdRoutingDirTbl;
                break;

            case 6:
                fwdRoutingDirTbl = upsrDcFwdRoutingDirTbl;
                break;

            case 7:
                fwdRoutingDirTbl = upsrEnFwdRoutingDirTbl;
                break;

            case 8:
                fwdRoutingDirTbl = etherStitchFwdRoutingDirTbl;
                break;

            case 9:
                fwdRoutingDirTbl = monitorFwdRoutingDirTbl;
                break;
                
            case 10:
                fwdRoutingDirTbl = upsrDriFwdRoutingDirTbl;
                break;
                
            case 11:
                fwdRoutingDirTbl = upsrIdriFwdRoutingDirTbl;
                break;
            
            case 12:
                fwdRoutingDirTbl = ochncTwowayFwdRoutingDirTbl;
                break;
                
            case 13:
                fwdRoutingDirTbl = blsrIdriFwdRoutingDirTbl;
                break;

            case 14:
                fwdRoutingDirTbl = upsrBlsrIdriFwdRoutingDirTbl;
                break;
                
            case 15:
                fwdRoutingDirTbl = blsrDcFwdRoutingDirTbl;
                break;
                
            case 16:
                fwdRoutingDirTbl = upsrBlsrDcFwdRoutingDirTbl;
                break;
            
            case 18:
                fwdRoutingDirTbl = diagnosticFwdRoutingDirTbl;
                break;
                
            case 19:
                fwdRoutingDirTbl = ochTrailProtFwdRoutingDirTbl;
                break;
                
            default:
                if (dbgOn()) debug(
                    "getFwdRoutingDirTbl: ERROR! Can't find fwdRoutingDirTbl, connType=" + connType);
                fwdRoutingDirTbl = null;
        }

        return fwdRoutingDirTbl;
    }

    //----------------------------------------------------------------------
    // UPSR drop and continue nodes

    public boolean illegalUpsrDcNode() {
        // Only type 6 nodes, which use the drop-and-continue table, are checked; such a node is
        // illegal when exactly two of its bi-spans originate here.
        if (cktNode.getConnectionType() != 6) {
            return false;
        }
        int numOrig = 0;
        Iterator iter = cktNode.getBiSpans().iterator();
        while (iter.hasNext()) {
            NetCircuitSpan biSpan = (NetCircuitSpan) iter.next();
            if (cktNode.findRoutingDir(biSpan) == eSpanDirection.ORIGINATING) {
                numOrig++;
            }
        }
        return numOrig == 2;
    }

    public void realignUpsrDcNode() {
        // Each bi-span starts its own walk; a walk reaching a node already realigning or realigned
        // stops there.
        if (!illegalUpsrDcNode()) return;
        
        if (dbgOn()) debug("realignUpsrDcNode(" + getNodeName() + ")");

        Iterator iter = cktNode.getBiSpans().iterator();
        while (iter.hasNext()) {
            NetCircuitSpan biSpan = (NetCircuitSpan) iter.next();
            realignUpsrDcBiSpan(biSpan);
        }
    }

    private void realignUpsrDcBiSpan(NetCircuitSpan biSpan) {
        if (dbgOn()) debug("realignUpsrDcBiSpan(" + biSpan.availSpan.prettyString() + ")");

        // The walk goes hop by hop: currNode becomes the peer, and currSpan becomes the span
        // feeding the peer's downstream connection.
        NetCircuitNode currNode = cktNode;
        NodeRoutingDirection currNodeDir = currNode.nodeRoutingDir;
        NetCircuitSpan currSpan = biSpan;
        currNodeDir.startRealignment();
        NetCircuitNode peerNode = null;
        NodeRoutingDirection peerNodeDir = null;

        while(true) {
            // A span locked by the previous hop is applied in full here: flip if needed, then fix
            // endpoints and spans.
            if (currNodeDir.hasLockedSpan()) {
                currNodeDir.setNodeRoutingDirToLockedSpan();
                currNodeDir.setEndpointsToRoutingDir();
                currNodeDir.setSpansToRoutingDir();
            }

            // A null span means the previous hop had no single input span to follow, so this node
            // ends the walk.
            if (currSpan == null) {
                if (dbgOn()) debug("realignUpsrDcBiSpan: Reached terminal node at " + currNode.getName());
                currNodeDir.finishRealignment();
                return;
            }
            peerNode = currNode.spanGetPeer(currSpan);
            peerNodeDir = peerNode.nodeRoutingDir;
            // Reaching a node already in the walk would cycle, so the walk stops without finishing
            // the current node.
            if (peerNodeDir.realigned() || peerNodeDir.realigning()) {
                if (dbgOn()) debug("realignUpsrDcBiSpan: Looped back to " + currNode.getName());
                return;
            }

            // Called on the peer before the two lookups: the connection whose output is currSpan
            // and the one whose input is currSpan.
            peerNode.setupConnListOnDiscovery();
            Connection downConn = peerNode.findConnectionWithOutput(currSpan);
            Connection upConn = peerNode.findConnectionWithInput(currSpan);
            if (dbgOn()) {
                debug("currNode = " + currNode.getName());
                debug("peerNode = " + peerNode.getName());
                debug("downConn:"); if (downConn != null) downConn.prettyString(db);
                debug("upConn:"); if (upConn != null) upConn.prettyString(db);
            }
            // Without both the walk ends here, with this node marked realigned.
            if (downConn == null || upConn == null) {
                if (dbgOn()) debug("realignUpsrDcBiSpan: Hit unidirectional connection at " + peerNode.getName());
                currNodeDir.finishRealignment();
                return;
            }

            // A span originating at the current node is reversed and the returned span replaces
            // currSpan; a failed reversal aborts, leaving this node REALIGNING.
            if (currNode.findRoutingDir(currSpan) == eSpanDirection.ORIGINATING) {
                if (dbgOn()) debug("realignUpsrDcBiSpan: Reversing biSpan direction");
                currSpan = getCircuit().changeNetLinkDir(currSpan);
                if (currSpan == null) {
                    if (dbgOn()) debug("realignUpsrDcBiSpan: changeNetLinkDir() failure; aborting...");
                    return;
                }
            }

            currNodeDir.finishRealignment();

            // A selector at the peer ends the walk after this node and leaves the peer untouched.
            if (downConn instanceof SelectorConnection || upConn instanceof SelectorConnection) {
                if (dbgOn()) debug("realignUpsrDcBiSpan: Hit selector at " + peerNode.getName());
                return;
            }

            // startRealignment clears the peer's locked span, so it must run before addLockedSpan,
            // which also needs the peer not yet REALIGNED.
            peerNodeDir.startRealignment();
            peerNodeDir.addLockedSpan(currSpan);

            // Only a downstream connection with exactly one input span continues the walk;
            // otherwise the next pass finishes at the peer.
            if (downConn.getInSpans().size() == 1) {
                currSpan = (NetCircuitSpan) (downConn.getInSpans().get(0));
            } else {
                currSpan = null;
            }
            currNode = peerNode;
            currNodeDir = peerNodeDir;
        }
    }

    //----------------------------------------------------------------------
    // Routing direction tables
    //----------------------------------------------------------------------

    public static eSpanDirection getOppositeRoutingDir(eSpanDirection routingDir) {
        // ORIGINATING and TERMINATING swap; BIDIRECTIONAL and any other value pass through.
        if (routingDir == eSpanDirection.ORIGINATING) {
            return eSpanDirection.TERMINATING;
        }
        if (routingDir == eSpanDirection.TERMINATING) {
            return eSpanDirection.ORIGINATING;
        }
        return routingDir;
    }

    /**
     * Each table lists the forward direction of paths 0, 1, 2 and so on for one connection type;
     * getFwdRoutingDirTbl chooses which table applies.
     */
    private static final eSpanDirection[] onewayFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING
    };

    private static final eSpanDirection[] twowayFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING
    };

    private static final eSpanDirection[] upsrFwdRoutingDirTbl = {
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.TERMINATING
    };

    private static final eSpanDirection[] upsrUpsrFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING
    };

    private static final eSpanDirection[] upsrHeadFwdRoutingDirTbl = {
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING
    };

    private static final eSpanDirection[] upsrDropFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING
    };

    /**
     * Paths 0 and 1 are BIDIRECTIONAL, so checkPathRoutingDir accepts any span on them and
     * lockSpansAtPeerNodes skips them.
     */
    private static final eSpanDirection[] upsrDcFwdRoutingDirTbl = {
        eSpanDirection.BIDIRECTIONAL,
        eSpanDirection.BIDIRECTIONAL,
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING
    };

    private static final eSpanDirection[] upsrEnFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.BIDIRECTIONAL,
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING
    };

    private static final eSpanDirection[] etherStitchFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING
    };

    private static final eSpanDirection[] monitorFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING
    };
    
    private static final eSpanDirection[] upsrDriFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.BIDIRECTIONAL,
        eSpanDirection.ORIGINATING
    };
    
    private static final eSpanDirection[] upsrIdriFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.BIDIRECTIONAL,
        eSpanDirection.ORIGINATING,
        eSpanDirection.BIDIRECTIONAL
    };
    
    private static final eSpanDirection[] blsrIdriFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.TERMINATING
    };
    
    private static final eSpanDirection[] upsrBlsrIdriFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.BIDIRECTIONAL,
        eSpanDirection.ORIGINATING,
        eSpanDirection.TERMINATING
    };
    
    private static final eSpanDirection[] blsrDcFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING
    };
    
    private static final eSpanDirection[] upsrBlsrDcFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.BIDIRECTIONAL,
        eSpanDirection.ORIGINATING,
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING
    };
    
    private static final eSpanDirection[] diagnosticFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING
    };
    
    private static final eSpanDirection[] ochncTwowayFwdRoutingDirTbl = {
        eSpanDirection.TERMINATING,
        eSpanDirection.TERMINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING
    };
    
    private static final eSpanDirection[] ochTrailProtFwdRoutingDirTbl = {
        eSpanDirection.ORIGINATING,
        eSpanDirection.ORIGINATING,
        eSpanDirection.TERMINATING
    };

    //----------------------------------------------------------------------

    public void setNodeRoutingDirToForward() {
        // start() does not call this, so a reversal made before a restart survives it.
        nodeRoutingDirIsForward = true;
    }

    private void reverseNodeRoutingDir() {
        nodeRoutingDirIsForward = !nodeRoutingDirIsForward;
        if (dbgOn()) {
            String dir = nodeRoutingDirIsForward ? "forward" : "backward";
            debug("Changed node routing direction at " + getNodeName() + " to " + dir);
        }
    }

    private boolean isCircuitInfoSource(NetCircuitEnd end) {
        // CI locks exist only while the circuit's circuit info is active.
        return getCircuit().circuitInfoActive() && getCircuit().isSource(end);
    }

    private boolean isCircuitInfoDrop(NetCircuitEnd end) {
        return getCircuit().circuitInfoActive() && getCircuit().isDrop(end);
    }

    private boolean isUnidirectionalConnType() {
        // Type 12, which uses the ochnc two-way table, also counts as unidirectional.
        return cktNode.isUnidirectionalConnType() ||
            cktNode.getConnectionType() == 12;
    }

    public boolean connectionlessLapLinkNode() {
        // Such a node is treated as a locked connection and always passes allSpansAreValid.
        return cktNode.getConn() == null;
    }


    private NetCcatCircuit getCircuit() {
        return cktNode.circuit;
    }

    private INetElement getNetElement() {
        return cktNode.getNetElement();
    }

    private String getNodeName() {
        return cktNode.getName();
    }

    //----------------------------------------------------------------------

    private void setPathNotFoundError(NetCircuitEnd missingPath) {
        if (dbgOn()) debug("ERROR: Could not find path " + missingPath.prettyString());
        // Only the latest missing endpoint is kept.
        this.missingPath = missingPath;
    }

    public void prettyPrint(SDebug db) {
        if (!db.on()) return;

        db.println(" Connection Paths: ");

        if (missingPath != null) {
            db.println(" *** MISSING PATH ***:");
            db.println("   " + missingPath.prettyString());
        }

        int con_path_idx = 0;
        Iterator nodeEndsIter = cktNode.getConnectionPathEnds().iterator();
        while (nodeEndsIter.hasNext()) {
            NetCircuitEnd nodeEnd = (NetCircuitEnd)nodeEndsIter.next();
            // For dual-connection nodes the running index is converted before lookup; the
            // converted value is printed and, plus one, carried to the next end.
            if (cktNode instanceof DualConnectionCircuitNode) {
                con_path_idx = ((DualConnectionCircuitNode) cktNode).convertConnectionPathIndex(con_path_idx);
            }
            eSpanDirection routingDir = getPathRoutingDir(con_path_idx);
            String dir = routingDir.toAbbrev();
            db.println("   " + con_path_idx++ + " " +
                              dir + " " +
                              nodeEnd.prettyString());
        }

        if (invalidSpan != null) {
            db.println(" *** INVALID SPAN ***:");
            db.println("   " + invalidSpan.availSpan.prettyString());
        }

        if (unreversibleSpan != null) {
            db.println(" *** UNREVERSIBLE SPAN ***:");
            db.println("   " + unreversibleSpan.availSpan.prettyString());
        }
    }

    private boolean dbgOn() {
        // Debug output appears when either this class's channel or the package flag is on.
        return db.on() || NetCircuitManager.pkgDbgOn();
    }

    private void debug(String msg) {
        db.println(msg);
    }
}
