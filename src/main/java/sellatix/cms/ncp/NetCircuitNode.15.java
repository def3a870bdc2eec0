package sellatix.cms.ncp;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchccConnectionModel;
import sellatix.cms.model.IOchncConnectionModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/** This class represents a point where multiple circuit line paths connect together
 * on a CCAT circuit. It consists of a list of incoming/outgoing spans
 * (paths to other nodes) and a list of Connections that connect
 * (route) those paths together.
 * In addition it also has a list of sources and drops.
 */
public abstract class NetCircuitNode extends CmsObservable implements INetCircuitNode, IObserver
{
    private static final SDebug db = new SDebug("NetCircuitNode");

    protected INetElement ne;
    private INodeModel node;

    protected NetCcatCircuit circuit;

    protected LinkedList sources;
    protected LinkedList drops;
    private boolean isNodeRefValid;

    protected LinkedList inSpans;
    protected LinkedList outSpans;
    protected LinkedList biSpans;

    protected IUpsrOps upsrOps = null;

    // the Connections maintained by this node
    protected List connections = null;

    protected int connType;
    
    /******************************************
    DRI fields
    ******************************************/
    
    protected int driNodeType = 0;

    private UpdateEvent updateEvent;

    protected boolean isOpenEndedOnewayBlsrDriSecondaryDrop() {
        if (connections.size() != 1) {
            return false;
        }
        Connection connection = (Connection) connections.get(0);
        return connection.isOpenEndedOnewayBlsrDriSecondaryDrop();
    }

    /**
     * Answer true if this node includes any selectors that
     * have the BLSR_DRI flag set.
     */
    protected boolean hasBlsrDriSelector() {
        List selectors = getSelectors();
        for (Iterator i = selectors.iterator(); i.hasNext();) {
            SelectorConnection selector = (SelectorConnection) i.next();
            if (selector.isBlsrDriSelector()) {
                return true;
            }
        }
        return false;
    }

    protected int markBlsrDriHandoffs() {
        int handoffCount = 0;
        // A node already flagged as DRI is skipped and contributes zero handoffs.
        if (getDri()) {
            return 0;
        }
        for (Iterator j = connections.iterator(); j.hasNext();) {
            Connection connection = (Connection) j.next();
            if (connection.isValidBlsrDriSelector()) {
                // Mark handoff node.
                SelectorConnection selector = (SelectorConnection) connection;
                handoffCount += selector.markBlsrDriHandoffs();
            } else if (connection.isValidOpenEndedOnewayBlsrDriSecondaryDrop()) {
                OnewayConnection oneway = (OnewayConnection) connection;
                // Mark handoff node.
                Connection primary = circuit.findBlsrDriPrimary(oneway);
                // A secondary drop with no matching primary in the circuit, or with other than
                // exactly one input span, adds no handoffs.
                if (primary != null) {
                    List inSpans = oneway.getInSpans();
                    if (inSpans.size() == 1) {
                        NetCircuitSpan secondarySpan = (NetCircuitSpan) inSpans.get(0);
                        handoffCount += oneway.markBlsrDriHandoffs(null, primary, secondarySpan);
                    }
                }
            }
        }
        return handoffCount;
    }

    protected boolean hasInvalidBlsrDriSelector() {
        List selectors = getSelectors();
        for (Iterator i = selectors.iterator(); i.hasNext();) {
            SelectorConnection selector = (SelectorConnection) i.next();
            if (selector.isBlsrDriSelector() && !selector.isValidBlsrDriSelector()) {
                return true;
            }
        }
        return false;
    }

    /**
     * This can only be true for a node holding exactly one connection that is an open-ended oneway
     * secondary drop which then fails its own validity check.
     */
    protected boolean hasInvalidOpenEndedOnewayBlsrDri() {
        if (!isOpenEndedOnewayBlsrDriSecondaryDrop()) {
            return false;
        }
        if (connections.size() != 1) {
            return false;
        }
        Connection connection = (Connection) connections.get(0);
        if (!connection.isValidOpenEndedOnewayBlsrDriSecondaryDrop()) {
            return true;
        }
        return false;
    }

    protected void findUpsrHeads() {
        for (Iterator i = getSelectors().iterator(); i.hasNext();) {
            SelectorConnection connection = (SelectorConnection) i.next();
            connection.findUpsrHead();
        }
    }
    
    static Class class$sellatix$cms$model$IDriNodeType;

    /**
     * Only nodes with at most two connections, all of them oneways and with no DRI role assigned
     * yet, can become intermediate DRI nodes; any other node keeps its current type.
     */
    protected void updateBlsrDriNodeType() {
        if (connections.size() > 2) return;
        if (driNodeType != 0) return;
        NetCircuitSpan fromSpan = null;
        NetCircuitSpan toSpan = null;
        Connection connection = null;
        for (Iterator it = connections.iterator(); it.hasNext();) {
            connection = (Connection)it.next();
            if (connection.isOneway() == false)
                return;
        }
        
        // After the loop, connection is the last oneway in the list, so its first input and first
        // output decide the peers; an empty connections list returns above before this point is
        // reached.
        fromSpan = connection.inPuts.get(0) instanceof NetCircuitSpan? (NetCircuitSpan)connection.inPuts.get(0):null;
        toSpan = connection.outPuts.get(0) instanceof NetCircuitSpan? (NetCircuitSpan)connection.outPuts.get(0):null;
        NetCircuitNode outNode = spanGetPeer(toSpan);
        NetCircuitNode inNode = spanGetPeer(fromSpan);
        
        // A span whose first input or output is not a NetCircuitSpan leaves the peer null, and the
        // node stays untyped.
        if (inNode == null || outNode == null)
            return;
        // Both neighbours must already carry a DRI role and both links must be on a BLSR, so
        // intermediate typing spreads outward from nodes already marked as handoffs.
        if (inNode.isBlsrDriType() && outNode.isBlsrDriType() &&
            fromSpan.getLink().inBLSR() && toSpan.getLink().inBLSR()){
            // intermediate DRI node
            driNodeType = 3;
            if (dbgOn()) {
                db.println("updateBlsrDriNodeType: updated " + getName() + " driNodeType to " +
                        EnumStrings.getString(class$sellatix$cms$model$IDriNodeType != null? class$sellatix$cms$model$IDriNodeType: 
                                (class$sellatix$cms$model$IDriNodeType = class$("sellatix.cms.model.IDriNodeType")), 
                                 driNodeType));
            }
        }
    }

    /**
     * Types 1 and 2 are the handoff roles (primary and secondary); type 3 is intermediate; 0 means
     * no DRI role yet.
     */
    protected boolean isBlsrDriHandoff() {
        return driNodeType == 1 || driNodeType == 2;
    }

    protected boolean isBlsrDriIntermediate() {
        return driNodeType == 3;
    }

    protected boolean isBlsrDriPrimary() {
        return driNodeType == 1;
    }

    protected boolean isBlsrDriSecondary() {
        return driNodeType == 2;
    }

    protected boolean isBlsrDriType() {
        return driNodeType == 1 || driNodeType == 2
                || driNodeType == 3;
    }

    /**
     * Spans match only when both have an available span, both links are BLSR and the ring names
     * seen from this network element are equal; a null span gives false.
     */
    private boolean isOnSameBlsrRing(NetCircuitSpan span1, NetCircuitSpan span2) {
        if (span2 == null || span1 == null) {
            return false;
        }
        if (span1.availSpan == null || span2.availSpan == null) {
            return false;
        }
        return span1.getLink().inBLSR()
                && span2.getLink().inBLSR()
                && span1.getLink().blsrRingName(getNetElement()).equals(
                        span2.getLink().blsrRingName(getNetElement()));
    }
    
    /**
     * This walks from node to node along omni spans, marking each span as a UPSR link and copying
     * the source-ring flag, until it reaches a span already marked UPSR, a node with no other omni
     * span, or a UPSR selector node.
     */
    private void markRoutedOmniSpans(NetCircuitSpan fromSpan, boolean isSourceRing) {
        
        if (dbgOn()) {
            db.println("markRoutedOmniSpans: node= " + getName() + ". span= " + fromSpan.prettyString() + (isSourceRing? "(Src Ring)":""));
        }
        
        // A node with three or more ends is a DRI node. With exactly three ends, one source and
        // circuit direction 1, the ring beyond this node is not treated as the source ring.
        if (getTotalInOuts() >= 3) {
            setDri(true);
            if (getTotalInOuts()==3 && sources.size()==1 && circuit.getCircuitDir() == 1) 
                isSourceRing = false;
        }
        // Returning on an already marked span stops the recursion on loops; the DRI flag above is
        // still set before this return.
        if (fromSpan.isUpsr())
            return;
        if (dbgOn())
            debug("markRoutedOmniSpans: span is UPSR");
        fromSpan.setUpsrLink(true); // Need the ring attribute
        fromSpan.getNetLinkSpan().setSourceRing(isSourceRing);
        
        // Working on a copy lets fromSpan be removed without changing the node's own omni span
        // list.
        LinkedList omniOtherSpans = new LinkedList(getOmniSpans());
        if (omniOtherSpans.contains(fromSpan))
            omniOtherSpans.remove(fromSpan);
        if (omniOtherSpans.isEmpty())
            return;
        if (isUpsrSelectorConn()) {
            if (dbgOn())
                db.println("reached selector node- stopping");
            return;
        }
        // Only the first remaining omni span is followed, and the walk continues from the peer
        // node on that span.
        NetCircuitSpan toSpan = (NetCircuitSpan)omniOtherSpans.getFirst();
        if (toSpan != null) {
            NetCircuitNode node = spanGetPeer(toSpan);
            node.markRoutedOmniSpans(toSpan, isSourceRing);
        }
        else {
            db.println("Warning! unable to find connected span in intermediate DRI node");
        }
    }
    /**
     * A primary DRI node must have three or four ends. With four ends it may have no sources or
     * drops, and it may never have more than one omni span.
     */
    protected void sanityCheckBlsrDriPrimaryNode() throws SanityCheckFailed {
        int totalEndPoints = getTotalInOuts(); 
        if (dbgOn()) {
            db.println("sanityCheckBlsrDriPrimaryNode: " + getName() + " endpoints " + totalEndPoints +
                    " sources " + sources.size() + " drops " + drops.size() );
        }
        if (totalEndPoints < 3 || totalEndPoints > 4)
            throw new SanityCheckFailed(getName() + " invalid number of spans " + totalEndPoints);
        if (totalEndPoints == 4 && (sources.size() != 0 || drops.size() != 0))
            throw new SanityCheckFailed(getName()+ " sources or drops not allowed on IDRI nodes ");
        if (countNumOmniSpans() > 1) 
            throw new SanityCheckFailed(getName() + " more than one omni span not allowed ");
    }
    /**
     * Member preferences that mark this element as a BLSR DRI node force false. More than one
     * routed output gives true.
     */
    protected boolean isSourceRing (NetCircuitSpan span) {
        if (dbgOn()) {
            db.println("isSourceRing: node= " + getName() + ". span= " + span.prettyString());
        }
        if (circuit.getMemberPrefs().isBlsrDriNode(ne))
            return false;
        if (countRoutedOutputs() > 1) 
            return true;
        // The answer comes from the first terminating span other than the given one whose
        // destination state is 2. The peer node's answer is passed back unchanged when this node
        // does not have exactly one omni span, and inverted when it does.
        LinkedList termSpans = new LinkedList(getTermSpans());
        if (termSpans.contains(span))
            termSpans.remove(span);
        // No other terminating span defaults to true. This can happen on circuits with two sources
        // and intermediate nodes.
        if (termSpans.isEmpty()) {
            db.println("Warning! No terminating Spans found on UPSR node"
                        + "while trying to determine DRI source ring attibute.");
            db.println("This possible for circuits with 2 sources and interm. nodes");
            return true;
        }
        NetCircuitSpan toSpan = null;
        for (Iterator it = termSpans.iterator(); it.hasNext(); ) {
            toSpan = (NetCircuitSpan)it.next();
            if (toSpan.getDstState() != 2)
                continue;
            NetCircuitNode otherNode = spanGetPeer(toSpan);
            boolean temp = otherNode.isSourceRing(toSpan);
            if (getOmniSpans().size() != 1)
                return temp;
            return !temp;
        }
        return true;
    }
    /**
     * Each selector starts as protected and becomes unprotected if any one input span fails
     * validation, so one bad input is enough to mark the whole selector.
     */
    protected void markSelectorInputPaths() {
        if (!hasSelector())
            return;
        // The UPSR helper is created lazily before selectors are marked, so isUpsr() becomes true
        // from this point on.
        if (upsrOps == null)
            createUpsrOps();
        SelectorConnection selector;
        boolean isInputValid;
        for (Iterator iterSel = getSelectors().iterator(); iterSel.hasNext();) {
            if (dbgOn())
                db.println("markSelectorInputPaths: marking selectors on node " + getName());
            selector = (SelectorConnection)iterSel.next();
            selector.findUpsrHead();
            selector.isProtected = true;
            for (Iterator iterSpn = selector.getInSpans().iterator(); iterSpn.hasNext();) {
                NetCircuitSpan inSpan = (NetCircuitSpan)iterSpn.next();
                isInputValid = selector.markSelectorInputSpans(selector, inSpan);
                selector.isProtected = selector.isProtected && isInputValid;
                if (dbgOn() && !isInputValid)
                    db.println("markSelectorInputPaths: ERROR - unprotected selector detected validating inSpan " + inSpan.prettyString());
            }
       }
    }
    /**
     * Returns the first connection that lists the object among its outputs, matched with equals;
     * null when none does.
     */
    protected Connection findConnectionWithOutput(Object output) {
        Connection connection;
        for (Iterator iter = connections.iterator(); iter.hasNext();) {
            connection = (Connection) iter.next();
            for (Iterator iterOut = connection.outPuts.iterator(); iterOut.hasNext();) {
                if (iterOut.next().equals(output))
                    return connection;
            }

        }
        return null;
    }
    protected Connection findConnectionWithInput(Object input) {
        Connection connection;
        for (Iterator iter = connections.iterator(); iter.hasNext();) {
            connection = (Connection) iter.next();
            for (Iterator iterIn = connection.inPuts.iterator(); iterIn.hasNext();) {
                if (iterIn.next().equals(input))
                    return connection;
            }
        }
        return null;
    }
    /**
     * A selector matches on either a regular input or an external input.
     */
    protected SelectorConnection findSelectorWithInput(Object input) {
        for (Iterator iterSel = getSelectors().iterator(); iterSel.hasNext();) {
            SelectorConnection connection = (SelectorConnection) iterSel.next();
            if (connection.isInput(input) ||
                connection.isExternalInput(input)) {
                return connection;
            }
        }
        return null;
    }
    protected boolean hasSelector() {
        for (Iterator iter = connections.iterator(); iter.hasNext();) {
            Connection connection = (Connection) iter.next();
            if (connection instanceof SelectorConnection) {
                return true;
            }
        }
        return false;
    }
    protected List getSelectors() {
        LinkedList selectors = new LinkedList();
        Connection connection;
        Iterator iter = connections.iterator();
        while (iter.hasNext()) {
            connection = (Connection) iter.next();
            if (connection.isSelector())
                selectors.add(connection);
        }
        return selectors;
    }
    protected boolean hasUnprotectedSelector() {
        SelectorConnection connection;
        for (Iterator iter = getSelectors().iterator(); iter.hasNext();) {
            connection = (SelectorConnection) iter.next();
            if (!connection.isProtected) {
                if (dbgOn())
                    db.println("hasUnprotectedSelectors: unprotected selector found on node " + getName());
                return true;
            }
        }
        return false;
    }
    /**
     * A single-node circuit never reports an unprotected drop. A drop fed by a selector, or any
     * drop in a circuit with an open-ended selector, is accepted; otherwise the protection of its
     * first input span decides.
     */
    protected boolean hasUnprotectedDrop() {
        for (Iterator iterDrop = getDrops().iterator(); iterDrop.hasNext();) {
            if (circuit.getCircuitNodes().size() == 1)
                return false;
            Connection connection = findConnectionWithOutput(iterDrop.next());
            if (connection == null) {
                if (dbgOn())
                    db.println("hasUnprotectedDrop: no connection with output on node " + getName());
                return true;
            }
            if (connection instanceof SelectorConnection || circuit.hasOpenEndedSelector()) // a selector feeding a drop is ok
                continue;
            List inSpans = connection.getInSpans();
            // A connection with no input spans is checked with a null span.
            NetCircuitSpan inSpan = inSpans.size() == 0 ? null
                            : (NetCircuitSpan) inSpans.get(0);
            if(!connection.isInputLineProtected(inSpan)){
                if (dbgOn())
                    db.println("hasUnprotectedDrop: unprotected drop found on node " + getName());
                return true;
            }
        }
        return false;
    }
    protected void createUpsrOps() {
        upsrOps = new NetUpsrOps(this);
    }
    /**
     * Finds the oneway that has inSpan on either side and returns the span on its other side, but
     * only when that side holds exactly one span; otherwise null.
     */
    protected NetCircuitSpan findAltSpanForOneway(NetCircuitSpan inSpan) {
        List oneways = new LinkedList();
        Connection connection;
        for (Iterator iter = connections.iterator(); iter.hasNext();) {
            connection = (Connection) iter.next();
            if (connection instanceof OnewayConnection) {
                oneways.add(connection);
            }
        }
        if (dbgOn())
            db.println("findAltSpanForOneway found " + oneways.size() + " oneways on " + getName());
        List spans = new LinkedList();
        for (Iterator iterOne = oneways.iterator(); iterOne.hasNext();) {
            connection = (OnewayConnection) iterOne.next();
            spans = connection.getInSpans();
            for (Iterator iterIn = spans.iterator(); iterIn.hasNext();) {
                NetCircuitSpan span = (NetCircuitSpan) iterIn.next();
                if (inSpan.equals(span)) {
                    if (dbgOn())
                        db.println("found matching inspan " + span.availSpan.prettyString());
                    if (connection.getOutSpans().size() == 1)
                        return (NetCircuitSpan) connection.getOutSpans().get(0);
                    if (dbgOn())
                        db.println("findAltSpanForOneway: returning null");
                    return null;
                }
            }
            spans = connection.getOutSpans();
            for (Iterator iterOut = spans.iterator(); iterOut.hasNext();) {
                if (inSpan.equals((NetCircuitSpan) iterOut.next())) {
                    return (connection.getInSpans().size() == 1) ? (NetCircuitSpan) connection.getInSpans().get(0)
                                                                : null;
                }
            }
        }
        return null;
    }
    protected boolean isInputOfSelector(NetCircuitSpan inSpan) {
        if (findSelectConnForInspan(inSpan) == null)
            return false;
        return true;
    }
    protected SelectorConnection findSelectConnForInspan(NetCircuitSpan inSpan) {
        List selectors = new LinkedList();
        Connection connection;
        for (Iterator iter = connections.iterator(); iter.hasNext();) {
            connection = (Connection) iter.next();
            if (connection instanceof SelectorConnection) {
                selectors.add(connection);
            }
        }
        List spans = new LinkedList();
        for (Iterator iterSel = selectors.iterator(); iterSel.hasNext();) {
            connection = (SelectorConnection) iterSel.next();
            spans = connection.getInSpans();
            for (Iterator iterIn = spans.iterator(); iterIn.hasNext();) {
                if (inSpan.equals((NetCircuitSpan) iterIn.next())) {
                    return (SelectorConnection) connection;
                }
            }
        }
        return null;
    }
    protected boolean isInputOfBridge(NetCircuitSpan inSpan) {
        if (findBridgeConnForInspan(inSpan) == null)
            return false;
        return true;
    }
    protected BridgeConnection findBridgeConnForInspan(NetCircuitSpan inSpan) {
        List bridges = new LinkedList();
        Connection connection;
        for (Iterator iter = connections.iterator(); iter.hasNext();) {
            connection = (Connection) iter.next();
            if (connection instanceof BridgeConnection) {
                bridges.add(connection);
            }
        }
        List spans = new LinkedList();
        for (Iterator iterBrdg = bridges.iterator(); iterBrdg.hasNext();) {
            connection = (BridgeConnection) iterBrdg.next();
            spans = connection.getInSpans();
            for (Iterator iterIn = spans.iterator(); iterIn.hasNext();) {
                if (inSpan.equals((NetCircuitSpan) iterIn.next())) {
                    return (BridgeConnection) connection;
                }
            }
        }
        return null;
    }
    protected static ICircuitId getConnCircuitId(Object conn) {
        return (conn instanceof IConnectionModel) 
                  ? ((IConnectionModel)conn).getCircuitId() 
                  : null;
    }
    public int getConnObjIndex() {
        return getConn().getIndex();
    }
    public abstract IConnectionModel getConn();
    protected abstract void setConn(IConnectionModel conn);
    public boolean isUpsr() {
        return getUpsrOps() != null;
    }
    /**
     * These use the cached connType; the ...Conn variants below recompute it with findConnType().
     */
    public boolean isUpsrSelector() {
        return hasConnection() && isUpsrSelectorConnType(connType);
    }
    public boolean isUpsrBridge() {
        return hasConnection() && isUpsrBridgeConnType(connType);
    }
    protected boolean isUpsrSelectorConn() {
        return isUpsrSelectorConnType(findConnType());
    }
    protected boolean isUpsrBridgeConn() {
        return isUpsrBridgeConnType(findConnType());
    }
    /**
     * The selector and bridge code sets overlap: 2, 3, 10, 11, 13, 14, 15 and 16 count as both, 5,
     * 6 and 7 only as selectors, and 4 plus bridged-oneway types only as bridges.
     */
    private boolean isUpsrSelectorConnType(int connType) {
        return (connType == 2)
                || (connType == 3)
                || (connType == 7)
                || (connType == 5)
                || (connType == 6)
                || (connType == 10)
                || (connType == 11)
                || (connType == 14)
                || (connType == 13)
                || (connType == 15)
                || (connType == 16);
    }
    private boolean isUpsrBridgeConnType(int connType) {
        return isBridgedOneWay(connType)
                || (connType == 2)
                || (connType == 3)
                || (connType == 4)
                || (connType == 10)
                || (connType == 11)
                || (connType == 14)
                || (connType == 13)
                || (connType == 15)
                || (connType == 16);
    }
    public boolean upsrBridgeOrSelector() {
        if (isUpsrSelector())
            return true;
        return isUpsrBridge();
    }
    public boolean isNodeRefValid() {
        return isNodeRefValid;
    }
    /**
     * Identity is checked first so that two null connections also count as a match.
     */
    public boolean doesCircuitNodeUseConn(IConnectionModel conn) {
        IConnectionModel cnmod = getConn();
        return (conn == cnmod) || (cnmod != null && cnmod.equals(conn));
    }
    
    protected boolean isForwardingSpan(NetCircuitSpan span, NetCircuitNode linkedNode) {
        return false;
    }
    /**
     * Deleting the element is allowed only on a pass-through node: no sources or drops, equal
     * counts of terminating and originating spans, and each pair matching on HO and LO numbers.
     */
    protected boolean okToDeleteNe() {
        // don't allow any element deletion on a node with sources/drops
        if (sources.size() != 0 || drops.size() != 0)
            return false;
        
        if (dbgOn()) db.println("inSpan size= "+ inSpans.size() + " outSpan size= " + outSpans.size() + " biSpan size= " + biSpans.size());
        LinkedList termSpans = new LinkedList();
        LinkedList origSpans = new LinkedList();
        if (inSpans.size() != 0) termSpans = new LinkedList(inSpans);
        if (outSpans.size() != 0) origSpans = new LinkedList(outSpans);
        if (biSpans.size() != 0) {
            // A bidirectional span counts toward whichever side its routing direction gives; a
            // span with any other direction counts toward neither side.
            for (Iterator it = biSpans.iterator(); it.hasNext();){
                NetCircuitSpan span = (NetCircuitSpan)it.next();
                if (findRoutingDir(span) == eSpanDirection.TERMINATING) 
                    termSpans.add(span);
                else if (findRoutingDir(span) == eSpanDirection.ORIGINATING)
                    origSpans.add(span);
            }
        }
        if (dbgOn()) db.println("TermSpan size= " + termSpans.size() + " OrigSpan size= " + origSpans.size() + " " + this.getName());
        if (termSpans.size() != origSpans.size())
            return false;
        // Spans are paired by their position in the two lists, so the result depends on list order
        // and not on searching for a best match.
        Iterator otItr = origSpans.iterator();
        Iterator gtItr = termSpans.iterator();
        // each originating span must pair with a terminating span on the same HO/LO numbers
        while (otItr.hasNext() && gtItr.hasNext()){
            NetCircuitSpan oSpan = (NetCircuitSpan)otItr.next();
            NetCircuitSpan tSpan = (NetCircuitSpan)gtItr.next();

            if ( oSpan.getHoNum(ne) != tSpan.getHoNum(ne) ||
                 oSpan.getLoNum() != tSpan.getLoNum())
                    return false;
        }
        return true;
    }
    protected void handleTl1LoAditDeletion(){}
    /**
     * Only deletion and change events from connection and ADIT models are handled; anything else
     * is ignored. object must be an Integer, or the cast throws.
     */
    public void update(IObservable modelObj, Object object) {
        String sub = "Unknown";
        if (modelObj instanceof IHoConnectionModel || modelObj instanceof ILoConnectionModel || modelObj instanceof ILoAditModel
            || modelObj instanceof IOchncConnectionModel || modelObj instanceof IOchccConnectionModel
            || modelObj instanceof IOchTrailAditModel)
        {
            if (dbgOn()) {
                if (modelObj instanceof IHoConnectionModel) sub = "IHoConnectionModel";
                else if  (modelObj instanceof ILoConnectionModel) sub = "ILoConnectionModel";
                else if (modelObj instanceof ILoAditModel) sub = "ILoAditModel";
                else if (modelObj instanceof IOchncConnectionModel) sub = "IOchncConnectionModel";
                else if (modelObj instanceof IOchccConnectionModel) sub = "IOchccConnectionModel";
                else if (modelObj instanceof IOchTrailAditModel) sub = "IOchTrailAditModel";
            }
            // The event flag is set and the circuit update is queued before this node's own
            // observers are notified, so observers see the recorded state.
            if (((Integer) object).equals(ModelUpdateType.DELETED)) {
                if (dbgOn()) db.println("node.update: type = DELETED (" + sub + ") at " + this.getNameAndClass());
                updateEvent.deleted = true;
                NetCircuitWatchDog.instance().queueCircuitUpdate(circuit, this, "deleted");
                printObservers();
                notifyObservers(ModelUpdateType.DELETED);
                
            } else if (((Integer) object).equals(ModelUpdateType.CHANGED)) {
                if (dbgOn()) db.println("node.update: type = CHANGED (" + sub + ") at " + this.getNameAndClass());
                updateEvent.changed = true;
                NetCircuitWatchDog.instance().queueCircuitUpdate(circuit, this, "changed");
                printObservers();
                notifyObservers(ModelUpdateType.CHANGED);
            }
        }
    }
}
