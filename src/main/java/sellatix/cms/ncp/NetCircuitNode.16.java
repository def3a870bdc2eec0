package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class NetCircuitNode extends CmsObservable
    implements INetCircuitNode, IObserver {

    private static final SDebug db = new SDebug("NetCircuitNode");

    protected INetElement ne;
    private INodeModel node; // ref to node object in topo (if valid for this ne)

    protected NetCcatCircuit circuit;
    protected LinkedList sources;
    protected LinkedList drops;
    protected NetCircuitEnd nodeDrop;

    private boolean isNodeRefValid; // = if node object resolved for this ne.

    protected LinkedList inSpans, outSpans, biSpans;

    private List activeEntities;
    protected Object entitiesLockObject;

    private int state;

    protected int connType;
    protected String connName;
    protected ICircuitId cktId;

    protected int numberOfPaths;
    private boolean currConversionStatus = false;

    protected int serviceState;

    // which was the last state we set.
    protected boolean     currRollStatus     = false;
    protected boolean     rollHasCompleted   = false;

    private UpdateEvent updateEvent;

    /**
     * Handle a change notification at this node. May change this entry
     * or create entries for new spans, as appropriate.
     */
    protected void runUpdate() {
		if (!isNodeRefValid) { // impossible?
		    return;
		}

		// A deletion takes priority; a changed flag set together with deleted stays pending and is
		// handled on a later run.
		if (updateEvent.deleted) {
		    if (NetCircuitWatchDog.instance().dumpDb.isEventLogEnabled()) {
	            UpdateEventCollector.instance().LogEvent(
	                    " NCN: " + getName() + " runUpdate  deleted");
		    }
		    if (dbgOn()) {
		        db.println("node.runUpdate: type = DELETED at "+
		        			getNameAndClass() + " for "+
		        			circuit.getCircuitName());
		    }
            updateDeleted();
		    // The flag is cleared only after updateDeleted() returns, so an exception there leaves
		    // the deletion pending.
		    updateEvent.deleted = false;
		} else if (updateEvent.changed) {
		    if (NetCircuitWatchDog.instance().dumpDb.isEventLogEnabled()) {
	            UpdateEventCollector.instance().LogEvent(
	                    " NCN: " + getName() + " runUpdate changed");
		    }
		    if (dbgOn()) {
		        db.println("node.runUpdate: type = CHANGED at "+
		        			getNameAndClass()+ " for "+
		        			circuit.getCircuitName());
		    }
		    updateChanged();
		    updateEvent.changed = false;
		}
    }

    /**
     * Handles the deletion of the connection at this node.
     * For circuits without active circuit info, removes the tunnel
     * links of tunnel circuits and handles the TL1 deletion.
     * Disposes the connection if it was operational, rolling or
     * converting; otherwise drops the reference to the connection.
     */
    protected void updateDeleted() {
	
	    if (dbgOn()) {
	        db.println("updateDeleted() at "+getNameAndClass());
	    }
	
	    // Tunnel links and TL1 deletion are handled only when no active circuit info exists.
	    if (!circuit.circuitInfoActive()) {

		if (circuit.getCircuitTypeObj().isLAPCircuitType()
		|| circuit.getCircuitTypeObj().isTunnelCircuitType()) {
		    if (dbgOn()) {
		        db.println(
			"TCCU: CktNode "+getName() +
			"DELETED for cktType" +
			circuit.getCircuitType());
		    }
		    ((HoCcatCircuit)circuit).deleteLoTunnelNetLink();
		    ((HoCcatCircuit)circuit).deleteLAPNetLink();
		} else if (circuit.getCircuitTypeObj().isOchTrailTunnelCircuitType()) {
		    if (dbgOn()) {
			db.println("CktNode "+getName() +
				    "DELETED for cktType" +
				    circuit.getCircuitType());
		    }
		    ((OchncCircuit)circuit).deleteOchTrailTunnelNetLink();
		} 
		handleTl1LoAditDeletion();
	    }

	    // States 2, 3 and 4 hand disposal to the circuit; states 0 and 1 only release the
	    // connection here. Any other state does nothing.
	    if (state == 2 ||
		state == 3  ||
		state == 4) {
		circuit.disposeConnection(this,true);
	    } else if (state == 1) { 
		    deleteConnectionObserver();
		    setConn(null); // dispose of dropped connection (if any).
		    numberOfPaths = 0;
		    // Only state 1 is reset to 0, because no further update call will come for this node.
		    setState(0); // cuz we won't get called again.
	    } else if (state == 0) {
		    deleteConnectionObserver();
		    setConn(null); // dispose of dropped connection (if any).
		    numberOfPaths = 0;
	    }
    }


    // For a NON-DROP node, find difference and update the connection.
    // Also tell circuit via setChanged() that a send of a
    // change notification is warranted. Also notify if rollHasCompleted changes.
    private void updateChanged() {

        // Nothing is compared in circuit states 0 and 2, and the pending changed flag is still
        // cleared by runUpdate().
        if (circuit.getState() == 2 || circuit.getState() == 0) {
            return;
        }

        if (dbgOn()) {
            db.println("Calling NetCircuitNode::updateChanged() to update the Cross Connection");
        }

	    boolean oldRollHasCompleted = rollHasCompleted;
	    boolean numPathsChanged;
	    boolean pathsListHasChanges;

        // Both path checks run before any other comparison; if the connection no longer exists on
        // the NE, the update is dropped without touching any state.
        try {
	        numPathsChanged = updateNumberOfPaths();
	        pathsListHasChanges = updateConnectionPathEnds();
        } catch (AbstractCmsObjectNotExistException e) {
            return;
        }

        //need to check for cktid change
        ICircuitId newCktIdFromNE = getConnectionCircuitId();
        // A changed node id or unique id means the NE holds a different connection, so this node
        // is disposed and the NE's connections are reloaded rather than patched in place.
        if (cktId != null && newCktIdFromNE != null &&
        		(cktId.getNodeId() != newCktIdFromNE.getNodeId() ||
        		 cktId.getUniquePart().getUniqueId() !=
        		 newCktIdFromNE.getUniquePart().getUniqueId())){
    		// cktId is stored before disposal, so the new id is kept even though this method
    		// returns right away.
    		cktId = newCktIdFromNE;
            if (dbgOn()) {        	  
        		debug("handleChanges("+getName()+"):" +
        				" cktId changed");
        	}
    		circuit.disposeConnection(this,true);
    		NetCircuitWatchDog.instance().reloadConnections(ne);
    		return;
        }

        isAnyChangeInUpsrSelector();

        int newAdminState = getAdminStateFromNE();
        if (getAdminState() != newAdminState){
        	if (dbgOn()) {
        		debug("handleChanges("+getName()+"):" +
        				" adminState changed");
        	}
        	setAdminState(newAdminState);
        	circuit.setChanged();
        }

        int newServiceState = getServiceStateFromNE();
        if (serviceState != newServiceState){
        	if (dbgOn()) {
        		debug("handleChanges("+getName()+"):" +
        				" serviceState changed");
        	}
        	setServiceState(newServiceState);
        	circuit.setChanged();
        }

        String newConnName = getConnNameFromNE();
        boolean connNameChanged = false;
        if (connName == null && newConnName != null){
        	connNameChanged = true;
        }
        else if (connName != null && !connName.equals(newConnName)) {
        	connNameChanged = true;
        }
        if (connNameChanged) {
        	String tmpCircuitName = circuit.getCircuitNameFromSrcNode();
		    connName = newConnName;
	       	if (dbgOn())
	       	    debug("handleChanges("+getName()+"):"+
	       	            " connName changed");

	        final String newCircuitName = 
	       	    circuit.getCircuitNameFromSrcNode();
	        if (!newCircuitName.equals(tmpCircuitName))
	            circuit.updateCircuitName(newCircuitName);

		    circuit.setChanged();
        }

        // A roll transition rebuilds the whole connection and returns, so the admin, service and
        // name updates above are already applied but the later checks are skipped this time.
        if (rollStatusChanged()){
	    	if (dbgOn()) {
	    		debug("handleChanges("+getName()+"):"+
	                  " inRoll flag changed");
	    	}
	    	updateConnection();
	    	return;
	    }
	    
        // Only a flip of rollHasCompleted while a roll is in progress is reported;
        // rollStatusChanged() has already cleared it when the roll ended.
        if (inRoll() && oldRollHasCompleted != rollHasCompleted){
            if (dbgOn()) {
                debug("handleChanges("+getName()+"):"+
                      " roll has completed");
            }
            circuit.setChanged();
        }

        // Outside circuit states 5 and 6 a conversion change only updates the node state and tells
        // the circuit; in states 5 and 6 it forces a full rebuild instead.
        if (circuit.getState() != 5 && 
        circuit.getState() != 6) {
            if (conversionStatusChanged()) {
                setInConnectionConversion(inConnectionConversion());
            }
        } else {
            if (conversionStatusChanged()) {
                updateConnection();
                return;
            }
        }


    	// anything which would require a structural update
    	// must be sensed here... else we return,
        int ct = getConnTypeFromConnModel();
        if (connType != ct) {
	        if (dbgOn()) {
	            debug("handleChanges("+getName()+"):"+
	                  " connType changed");
	        }
	        updateConnection();
	        return;
        }

        if (numPathsChanged) { 
            if (dbgOn()) {
                debug("handleChanges("+getName()+"):"+
                      " numPaths changed");
            }
            updateConnection();
            return;
        }

        if (pathsListHasChanges) {
            if (dbgOn()) {
                debug("handleChanges("+getName()+"):"+
                      " pathsList changed");
            }
            updateConnection();
            // Structural changes end in updateConnection() and return, so the STP-state check
            // below runs only when nothing structural changed.
            return;
        }

        if (isAnyChangeInEtherStpState()){
	    circuit.setChanged();
        }
    }

    /**
     * Records the new roll status as a side effect, so a second call without a change on the NE
     * returns false.
     */
    private boolean rollStatusChanged() {
    
	    boolean newStatus = inRoll();

        if(currRollStatus != newStatus){
    	    if (dbgOn()) {
                db.println("rollStatus changed from " + currRollStatus + " to "
			    +  newStatus);
	        }
	        currRollStatus = newStatus;
	        // once the roll is over, a prior
	        // completion status is meaningless. So set
	        // it to false.
	        if (!currRollStatus) {
	            rollHasCompleted = false;
	        }
	        return true;
    	}

	    return false;
    }

    protected void setCurrRollStatus(boolean val) {
        currRollStatus = val;
    }

    protected boolean deletedEventPending() {
        return updateEvent.deleted;
    }

    protected boolean inRoll() {
    
	    // Without a connection, or if the connection throws or lacks the method, the node counts
	    // as not in roll.
	    if (getConn() != null) {
            boolean connRoll = false;
	        try{
		        connRoll = getConn().inRoll();
	        }
	        catch(AbstractCmsIOException acie){
		        return false; // return false as an Exception is thrown
	        }
	        catch(AbstractMethodError ame){
                //Not all implementations of the conn interface
                //provide this method. So need to catch
                //AbstractMethodError.
	    	    return false;
	        }
    
        	if (dbgOn()) {
    	    	db.println("inRoll: NCN "+getName()+
		                " state => "+connRoll);
	        }
            return connRoll;
    	}

	    return false;
    }
   
    /**
      * Asks the connection whether it is in conversion.
      * Only nodes providing ISTU are queried.
      */

    protected boolean inConnectionConversion() {
        // Nodes without the ISTU feature always report no conversion.
        if (node.provides(Feature.ISTU) && (getConn() != null)) {
            boolean connConv = false; 
            try {
                connConv = getConn().inConnectionConversion(); 
            } catch(AbstractCmsIOException acie) { 
                return false; 
            } catch(AbstractMethodError ame) { 
			    return false; 
		    }

            if (dbgOn()) {
                db.println("inConnectionConversion: NCN "+getName()+ 
                "state => "+connConv);
            }
                return connConv;
        }
        return false;
    }

    // Check for action and update state flag.
    private boolean conversionStatusChanged(){

        // Like rollStatusChanged(), this stores the new status, so each change is reported only
        // once.
        boolean newConvStatus = inConnectionConversion();

        if (currConversionStatus != newConvStatus) {
            if (dbgOn()) {
                db.println("conversionStatusChanged: old connConv "+
                "state => "+currConversionStatus+", new connConv "+
                "state => " + newConvStatus);
            }
                currConversionStatus = newConvStatus;
            return true;
        }
        return false;
    }
                            
    /*
     * Update the state field and forward a request to circuit
     * so that Application layer is informed of the conversion status
     * change
     */

    protected void setInConnectionConversion(boolean connConv) {
        // A conversion moves the node to state 4, and its end moves it back to 2.
        if (connConv) {
            setState(4);
        } else {
            setState(2);
        }
        if (dbgOn()) {
            db.println("setInConnectionConversion: state => "+connConv);
        }
        circuit.setInConnectionConversion(connConv);
    }


    /**
     * Tries to update connection paths occurred in a NE.
     * Rebuilds the spans, drops, etc. of this node according to
     * the connection paths available.
     * Calls the complete check on the circuit and updates it
     * if necessary.
     */
    protected void updateConnection()
      throws AbstractCmsObjectNotExistException {

        if (dbgOn()) {
    	    debug("updateConnection() at "+getName());
  	    }

	    // The node is looked up again by NE, so the rebuild happens on the node the circuit holds
	    // for this NE, which may not be this one; the state set below still applies to this
	    // object.
	    NetCircuitNode thisNode = (NetCircuitNode) 
		         (circuit.getCircuitNodeFromNE(ne));
	    thisNode.conformToConnection();
	    setState(2);
  	    // The UPSR entities are refreshed under the same lock that getUpsrSpanState() uses to read
  	    // activeEntities.
  	    synchronized (entitiesLockObject) {
            // update all upsr entities corresponding to this node ...
            updateUpsrEntities(true); 
        }
	    // The completeness check follows the circuit's source: the TL1 check when no circuit info
	    // is active, the regular check otherwise. The circuit is only updated when the check
	    // fails.
	    if (!circuit.circuitInfoActive()){
	    	if (!circuit.tl1CircuitCompleteCheck()) {
	    		circuit.checkAndUpdateCircuit();
	    	}
	    }else{
	    	if (!circuit.completeCheck()) {
	    		circuit.checkAndUpdateCircuit();
	    	}
	    }
    }

    /* Disposes of all previous spans, cross connects and 
     * resplices the circuit according to the current cross 
     * connection
     */
    protected void conformToConnection() {
        conformToConnection(NetCircuitSplicer.instance());
    }

    // Same as above, using the given NetCircuitSplicer instance.
    protected void conformToConnection(NetCircuitSplicer splicer) {

        if (dbgOn()) {
            debug("conformToConnection() at "+getName());
        }

        // cleanup
        disposeSpans(); 
        cleanupSpliceListeners();
        drops = new LinkedList();
        sources = new LinkedList();

        setCircuitInfoNodeDrop(); // add the drop of the source node
        setConnectionType(getConnTypeFromConnModel());

        conformToPaths(getPathsFromConnModel(), splicer);
        setupConnListOnDiscovery();
    }

    protected void setCircuitInfoNodeDrop() {
        NetCircuitEnd srcCktEnd =
            NetCircuitEndFactory.createNodeDrop(circuit.getCircuitType(),
                    getNetElement());

        // The node drop is inserted only when the circuit already knows it as a drop or source;
        // otherwise nodeDrop is cleared.
        if (circuit.isDrop(srcCktEnd) || circuit.isSource(srcCktEnd)) {
            srcCktEnd.setStage(4);
            insertDrop(srcCktEnd);
        } else {
            nodeDrop = null;
        }

        // Connection type 18 marks the circuit as diagnostic.
        if (getConnTypeFromConnModel() == 18) {
            circuit.isDiag(true);
        }
    }

    // Utility methods
    protected boolean dbgOn() {
	    return (db.on() || NetCircuitManager.pkgDbgOn()) &&
           	!NetCircuitManager.pkgDbgSuppressed();
    }
    private void debug(String s) {
        db.println(s);
    }

    /**
     * Spans held in inSpans or outSpans give 0; any other span, such as a bi span or an unknown
     * one, gives 1.
     */
    protected int getDirection(NetCircuitSpan span){
	    if (!(inSpans.contains(span) || outSpans.contains(span))){
	        return 1;
	    } else {
	        return 0;
        }
    }

    protected boolean myPeerHasDrops (NetCircuitSpan span) {
        // These connection types never have peer drops, so the search stops at once.
        if (connType == 2 ||
            connType == 4 ||
            connType == 0 ||
            connType == 3) {
            return false;
        }

        NetCircuitNode peerNode = null;
        NetCircuitSpan altSpan =
            findAlternateBiSpan(span);

        if (altSpan != null) {
            peerNode = spanGetPeer(altSpan);
        }

        if (peerNode == null){
	        if (dbgOn()) {
	            db.println("Warning! getUpsrSpanActive: peer Node not found");
	        }
	        return false;
        }

        if (peerNode.getDrops().size() != 0) {
            return true;
        }

        // The search moves from peer to peer until it finds drops, a missing alternate span or a
        // terminating connection type. It has no visited set, so a peer chain that loops back
        // would recurse without end.
        return peerNode.myPeerHasDrops(altSpan);
    }

    /* Determines the upsr state of the given span, combining the passed
     * spanState with the active entities of this node and, where an
     * alternate span exists, with the state reported by its peer node.
     */
    protected int getUpsrSpanState
	    (NetCircuitSpan span, int spanState) {

        if (dbgOn()) {
            db.println("getUpsrSpanState called at node " + getName() + " with spanState = "
                       + EnumStrings.getString(IUpsrSpanState.class, spanState));
        }

	    // If can't answer, just report existence of this span.
	    // 1 ("PENDING") is good choice for total ignorance.

	    int entityState = -1;
	    NetCircuitSpan altSpan = null;

        if (!hasConnection()){
            return 1;
        }

	    // Answers 1 (PENDING) when the node cannot judge, as described below.
	    if (!isNodeRefValid) { // impossible?
	        return 1;
	    }

	    List copyOfEntities;
        // The entity list is built lazily under the lock. Only the reference is copied, so later
        // reads use the list object without the lock.
        synchronized (entitiesLockObject) {
            if (NetCircuitNode.this.activeEntities == null) {
                updateUpsrActiveEntities();
            }
            copyOfEntities = NetCircuitNode.this.activeEntities;
        }

        List workingSpans = getWorkingSpans();
        List protectSpans = getProtectSpans();

    	if (copyOfEntities != null) {
    	    // A span whose entity index is active is 0, and a working or protect span that is not
    	    // active is 1. Otherwise the entity state stays -1.
    	    if (copyOfEntities.contains(new Integer(span.getEntityIndex(ne)))) {
    	        entityState = 0;
            } else if (workingSpans.contains(span) || protectSpans.contains(span)) {
                entityState = 1;
            }
        }

	    // Split whether-span-appears-to-exist aspect from
	    // whether-it-is-currently-used aspect.
	    // 1 means it appears to exist, but not active for traffic.

	    if (spanState != -1 && entityState != -1) {
            // When both the caller's state and this node's state are known and they differ, the
            // result is 2.
            if (entityState != spanState) { // there is an unmatched entity
                return 2;
            }
	    }

    	// For connection type 6, a span that is neither working nor protect is settled here
    	// without asking any peer; if no state is known the result is 3.
    	if (connType == 6 && 
        		!workingSpans.contains(span) && !protectSpans.contains(span)) {
            if (spanState != -1) {
                return spanState;
            } else if (entityState != -1) {
        	    return entityState;
        	} else {
        	    return 3;
        	}
    	}

	    // Find the altpath.
        NetCircuitNode altNode = null;
        BridgeConnection brn = findBridgeConnForInspan(span);
        if (brn != null) {

            Iterator outIter = brn.getOutSpans().iterator();

            // take the first outSpan which is not internal
            while(outIter.hasNext()) {
                altSpan = (NetCircuitSpan) outIter.next();
                if (!altSpan.isInternalSpan()) {
                    break;
                }
                altSpan = null;
            }
        } else {
            altSpan = findAltSpanForOneway(span);
        }
	
	    if(altSpan != null) {
            if (dbgOn()) {
                db.println("altSpan = " + altSpan.availSpan.prettyString());
            }

            altNode = spanGetPeer(altSpan);
        } else if (dbgOn()) {
	        db.println("Warning! getUpsrSpanState: altSpan is null");
	    }
	    
	    // With no peer, a known state is passed back unchanged. If no state is known, the result
	    // is 3 for a bridge or selector or for a one-way circuit with sources, and 0 otherwise.
	    if (altNode == null) {
	        if (dbgOn()) {
		        db.println("Warning! getUpsrSpanState: peer Node not found");
	        }

            if (spanState != -1) {
                return spanState;
            } else if (entityState != -1) {
                return entityState;
            } else if (upsrBridgeOrSelector()) {
        	    if (dbgOn()) {
        	        db.println("returning UNUSED");
        	    }
        	    return 3;
	    	} else if (!circuit.isBidirectional() && !sources.isEmpty()) {
                return 3;
            } else {
                return 0;
	    	}
	    }

        // This node's own entity state takes precedence over the incoming one when the query is
        // passed on. The recursion ends only at a node with no reachable peer or an early return.
        if (entityState != -1) {
            return altNode.getUpsrSpanState(altSpan, entityState);
        } else {
            return altNode.getUpsrSpanState(altSpan, spanState);
        }

    }

    /* Find the span corresponding to a path definition.
     */
    protected NetCircuitSpan getSpanFromPathDef(IPathDefModel obj){
    
	    // Bi spans are searched first, then in spans, then out spans; the first span with a
	    // matching entity index wins, whatever its HO or LO numbers.
	    int entityIndex = getEntityIndexFromPathDef(obj);
	    LinkedList spans = new LinkedList();
	    spans.addAll(biSpans);
	    spans.addAll(inSpans);
	    spans.addAll(outSpans);

	    NetCircuitSpan span = null;
	    for (Iterator spanIt = spans.iterator();spanIt.hasNext();){
	        span = (NetCircuitSpan) spanIt.next();
    
	        if (entityIndex == span.getEntityIndex(getNetElement())){
		
		        if (dbgOn()) {
		            db.println("found span corresponding to path : " +
				    span.prettyString());
	    		}

		        return span;
    		}
	    }

	    return null;
    }

    /* Find the netSpan corresponding to a particular NetCktEnd.
     */
    public NetCircuitSpan getSpanFromCktEnd(NetCircuitEnd end){
        HoLoComparator c = HoLoComparator.instance();
	    LinkedList span = new LinkedList();
	    span.addAll(biSpans);
	    span.addAll(inSpans);
	    span.addAll(outSpans);
	    NetCircuitSpan currSpan = null;
	    for (Iterator it = span.iterator();it.hasNext();){
	        currSpan = (NetCircuitSpan)(it.next());
	        // Unlike getSpanFromPathDef(), a match here also needs equal HO and LO numbers.
	        if ((end.getEntityIndex() == currSpan.getEntityIndex(getNetElement()))
		        && (c.isEqual(end.getHoNum(),currSpan.getHoNum(getNetElement())))
		        && (c.isEqual(end.getLoNum(),currSpan.getLoNum()))) {
		        return currSpan;
	        }
		}
	    return null;
    }


    /**
     * Pairs path indexes by connection type, for example type 11 pairs 0 with 1 and 2 with 3. Only
     * the first index of each pair yields a span, except for type 6, which maps both ways. It
     * assumes the path array is long enough for the highest index used.
     */
    protected NetCircuitSpan findAltSpanForUpsrDri(NetCircuitSpan span){

	    NetCircuitSpan altSpan = null;

	    // Look up the path definition paired with the one of the given
	    // span and return its span.
	    Object [] localObjArray  = getPathsFromConnModel();

	    int srcPathDefIndex = getPathDefIndexFromSpan(span);

	    if (connType == 10) {			
	        switch(srcPathDefIndex){
        	case 0: altSpan = getSpanFromPathDef((IPathDefModel)(localObjArray[1]));
        		break;
        	case 1: break;
        	case 2: altSpan = getSpanFromPathDef((IPathDefModel)(localObjArray[0]));
        		break;
        	default: if (dbgOn())
                		     db.println("Unknown path index " + srcPathDefIndex);
    		}
    	} else if (connType == 11){
	        switch(srcPathDefIndex){
        	case 0: altSpan = getSpanFromPathDef((IPathDefModel)(localObjArray[1]));
        		break;
        	case 1: 
        	case 3: 
                break;
        	case 2: altSpan = getSpanFromPathDef((IPathDefModel)(localObjArray[3]));
        		break;
        	default: if (dbgOn())
                		     db.println("Unknown path index " + srcPathDefIndex);
    		}

    	} else if (connType == 6) {
	        switch(srcPathDefIndex) {
        	case 0: altSpan = getSpanFromPathDef((IPathDefModel)(localObjArray[1]));
        		break;
        	case 1: altSpan = getSpanFromPathDef((IPathDefModel)(localObjArray[0]));
        		break;
        	case 2: break;
                    default: if (dbgOn())
                                 db.println("Unknown path index " + srcPathDefIndex);
        		}
    	}
    
	    if (dbgOn()){
	        db.println("findAltSpanForUpsrDri - " + node.getName());
	        if (altSpan != null){
		        db.println("span = " + altSpan.prettyString());
	        } else {
		        db.println("span = null");
	        }
	    }

    	return altSpan;
    }

    protected int getPathDefIndexFromSpan(NetCircuitSpan span){

	    // Sample the pathdefs
	    Object [] tl1Defs = getPathsFromConnModel();
	    int index = -1;
	    for (int i =0;i<tl1Defs.length;i++){
	        int cellSize = getEntityIndexFromPathDef(tl1Defs[i]);
	        // An entity index of 0 never matches. The HO number is compared only for LO tunnel
	        // links, and the first match gives the result, or -1 if none matches.
	        if ((cellSize !=0) && 
		       (cellSize == span.getEntityIndex(getNetElement()))
                && (!span.getLink().isLOTunnel() ||
                HoLoComparator.instance().isEqual
                (getHoNumFromPathDef(tl1Defs[i]),
                                            span.getHoNum(getNetElement()))))	{
        		index = i;
        		break;	
    		}
	    }
	    return index;
    }

    private int getPathDefIndexFromCktEnd(INetCircuitEnd cktEnd){

	    // Sample the pathdefs
	    Object [] tl1Defs = getPathsFromConnModel();
	    int index = -1;
	    for (int i =0;i<tl1Defs.length;i++){
	        int cellSize = getEntityIndexFromPathDef(tl1Defs[i]);
	        IHoNum hoNum = getHoNumFromPathDef(tl1Defs[i]);
	        ILoNum loNum = getLoNumFromPathDef(tl1Defs[i]);
	        if ((cellSize !=0) && 
	                (cellSize == cktEnd.getEntityIndex()) && 
		        (HoLoComparator.instance().isEqual(hoNum,cktEnd.getHoNum())
		         &&(HoLoComparator.instance().isEqual(loNum,cktEnd.getLoNum())))){
		        index = i;
		        break;
	    	}
	    }
	    return index;
    }

    protected int getUpsrReversionMode() { return -1; }

    /* Return the list of active paths if this node is an upsr selector,
     * otherwise an empty list.
     */

    public List getActivePathList(){
        List l = new ArrayList();
        // Nodes that are not UPSR selectors return an empty list instead of null.
        if(isUpsrSelector()){
            l.addAll(Arrays.asList(getActivePathsFromConnModel()));
	    }
	    return l;
    }

    public List getPathList() {
        List l = new ArrayList();
	    if (hasConnection()) {
            l.addAll(Arrays.asList(getPathsFromConnModel()));
	    }
	    return l;
    }

    public int getNumberOfPaths() {
        return numberOfPaths;
    }

    /**
    * STP is always reported as enabled.
    */
    public boolean getCktNodeStpEnabled(){
        return true;
    }
}
