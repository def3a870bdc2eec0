package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.IConnectionConversionModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.VcatMemberNotOutOfGroup;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class NetCircuitNode extends CmsObservable
		implements INetCircuitNode, IObserver {
	
	private static final SDebug db = new SDebug("NetCircuitNode");

	protected NetCcatCircuit circuit;	// reference to parent NetCcatCircuit
	protected LinkedList spliceListeners;
	protected LinkedList sources;
	protected LinkedList drops;
	protected NetCircuitEnd nodeDrop;
	private boolean isNodeRefValid;
	protected LinkedList inSpans;
        protected LinkedList outSpans;
        protected LinkedList biSpans;
	private int state;	// see INetCircuitProvState
	
	private List connectionPathEnds;
	
	private boolean dri = false;
	protected NodeRoutingDirection nodeRoutingDir;
	
	protected String prettyString(IPathDefModel pathDef) {
		return "";
	}
	
	protected void lotReuseLoAdit(boolean viaCircuitInfo) {
	}
	
	public INetCircuit getCircuit() {
		return circuit;
	}
	
	/**
	* Returns the circuit ends of this node's connection paths, chosen by
	* connection type, for use as monitor sources.
	*/
        public List getMonitorSourcePoints() throws SanityCheckFailed {
		if ( dbgOn() ) db.println("getMonitorSourcePoints @ " + getName());
		LinkedList sourcePointList = new LinkedList();
                
		Object[] paths = getPathsFromConnModel();
		int connType = getConnTypeFromConnModel();
                
		//lets see if we have a connection (type 20 counts as none)
                if(paths.length == 0 || connType == 20) {
                        if ( dbgOn() ) db.println("getMonitorSourcePoints: connection object is null");
                        throw new SanityCheckFailed("Connection not found at " + getName());
                }

		// Each connection type yields a fixed number of monitor points: 1, 2, 3 or 4 paths from
		// the start of the array. Type 4 uses only paths[2]. If the model returns fewer paths than
		// its type expects, this throws ArrayIndexOutOfBoundsException. Unknown types return an
		// empty list.
		switch(connType) {
			case 0:
			case 9:
				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[0]));
				break;
			case 1:
			case 5:
			case 6:
			case 7:
				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[0]));
				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[1]));
				break;
			case 2:
			case 10:
				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[0]));
				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[1]));
				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[2]));
				break;
			case 3:
			case 11:
			case 13:
			case 14:
			case 15:
			case 16:
				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[0]));
				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[1]));
				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[2]));
				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[3]));
				break;
			case 4:
	 	    	sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[2]));
				break;
			// Type 8 takes up to the first two paths, bounded by the real array length.
			case 8:
	 		    {
	 	    			int intCount = paths.length;
	 	    			if (intCount > 0) {
	 	    				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[0]));
	 	    			}
	 	    			if (intCount > 1) {
	 	    				sourcePointList.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[1]));
	 	    			}
	 	    	    }
		    	break;
		    default:
			    break;
		}
		return sourcePointList;
	}

	protected void addDropInfo(NetCircuitDropInfo info) {
		// add the drop's end point and move the node to state 3 unless it is in state 0
		NetCircuitEnd endPt = info.getNetCktEnd();
		insertDrop(endPt);
		endPt.setStage(2);
		// State 0 is kept as it is. Every other state, including states 1 and 3, becomes state 3
		// once a drop is added.
		if (getState() != 0) {
			setState(3);
		}
	}

	protected void addSource(NetCircuitEnd nonDropEndPt) {
		// A node that already has a connection (states 2 to 4) does not accept new sources. The
		// call is ignored, not rejected.
		if ( hasConnection() ) {
			if ( dbgOn() ) db.println("Warning! attempt to add source to active node");
			return;
		}
		nonDropEndPt.setStage(2);
		insertSource(nonDropEndPt);
	}

	protected void insertSource(NetCircuitEnd nonDropEndPt) {
		if ( dbgOn() ) debug("sources.add(" + nonDropEndPt.prettyString() + ") at " + getName());
		this.sources.add(nonDropEndPt);
	}

	protected void insertDrop(NetCircuitEnd nonSrcEndPt) {
		// A node drop is kept in its own single field, not in the drops list. Adding a second node
		// drop replaces the first.
		if( nonSrcEndPt.isNodeDrop() ) {
			if ( dbgOn() ) debug("Adding nodeDrop " + nonSrcEndPt.prettyString() + " at " + getName());
			nodeDrop = nonSrcEndPt;
		} else {
			if ( dbgOn() ) debug("drops.add(" + nonSrcEndPt.prettyString() + ") at " + getName());
			this.drops.add(nonSrcEndPt);
		}
	}
	
	protected void removeSource(NetCircuitEnd nodeSrcEndPt) {
		if ( dbgOn() ) debug("sources.remove(" + nodeSrcEndPt.prettyString() + ") at " + getName());
		this.sources.remove(nodeSrcEndPt);
	}
	
	protected void removeDrop(NetCircuitEnd nodeDropEndPt) {
		if( nodeDropEndPt.isNodeDrop() ) {
			if ( dbgOn() ) debug("Removing nodeDrop " + nodeDropEndPt.prettyString() + " at " + getName());
			nodeDrop = null;
		} else {
			if ( dbgOn() ) debug("drops.remove(" + nodeDropEndPt.prettyString() + ") at " + getName());
			this.drops.remove(nodeDropEndPt);
		}
	}
	
	/**
	 * Remove first, then insert, so the end is never in both lists at once. If it is a node drop,
	 * it goes to the nodeDrop field.
	 */
	protected void changeSourceToDrop(NetCircuitEnd nodeEndPt) {
		if ( dbgOn() ) debug("changeSourceToDrop(" + nodeEndPt.prettyString() + ") at " + getName());
		removeSource(nodeEndPt);
		insertDrop(nodeEndPt);
	}
	
	protected void changeDropToSource(NetCircuitEnd nodeEndPt) {
		if ( dbgOn() ) debug("changeDropToSource(" + nodeEndPt.prettyString() + ") at " + getName());
		removeDrop(nodeEndPt);
		insertSource(nodeEndPt);
	}
	
	protected void destroySanityCheck() throws SanityCheckFailed {
		// do nothing - OK for node instance to be destroyed
		// can be over-ridden if necessary
	}
	
	/**
	 * Removes circuit node structure and collections of child objects - does
	 * not deactivate (i.e. delete) connection)
	 */
	public void destroy() {
		if ( dbgOn() ) db.println("Destroy node " + getName() + " object on exit of CTC");
		// The order matters: spans are disposed first, then the connection and listeners, then
		// finalDispose clears what is left. This does not delete the connection on the network
		// element.
		super.destroy();
		disposeSpans();
		dispose(true);
	}
	
	/**
	 * Deletes this node's connection and disposes it from the circuit.
	 * @throws DeletionError
	 */
	public void deactivate() throws DeletionError {
		if ( dbgOn() ) db.println("Deactivating circuit node " + getName());
		// In state 0 there is no connection to delete, so the node is only disposed. Otherwise the
		// conversion model is destroyed before the connection.
		if (state != 0) {
			//first conversionmodel then connection
			if (inConnectionConversion()) {
				if ( dbgOn() ) db.println("deactivate: NCN in Conn Conv state");
				IConnectionConversionModel connConModel = getConnectionConversionModel();
				if(connConModel != null){
					if ( dbgOn() ) db.println("deactivate: destroying Conn Conv object");
					connConModel.destroy();
				}
			}
			// Each refusal from the connection layer becomes a DeletionError with a message for
			// the user. When that happens, disposeConnection below is skipped and the node stays
			// in the circuit.
			try {
				destroyConnection();
			} catch (AbstractCmsIOException e) {
				if ( dbgOn() ) {
					db.println("i/o exception trying to destroy connection at " + getName());
					SDebug.printStackTrace(e);
				}
				throw new DeletionError("CTC IO error at " + getName() + ":\n        " + e.toString());
			} catch (Busy e) {
				if ( dbgOn() ) {
					db.println("Busy exception trying to destroy connection at " + getName());
					SDebug.printStackTrace(e);
				}
				throw new DeletionError("Connection supports a Monitor circuit. You cannot delete it at this time.");
			} catch (ConnectionInTestAccess e) {
				if ( dbgOn() ) {
					db.println("ConnectionInTestAccess exception trying to destroy connection at " + getName());
					SDebug.printStackTrace(e);
				}
				throw new DeletionError("Connection is in Test Access. You cannot delete it at this time.");
			} catch (ConnectionInRoll e) {
				if ( dbgOn() ) {
					db.println("ConnectionInRoll exception trying to destroy connection at " + getName());
					SDebug.printStackTrace(e);
				}
				throw new DeletionError("Connection is in Roll. You cannot delete it at this time.");
			} catch (ConnectionInTopologyUpgrade e) {
				if ( dbgOn() ) {
					db.println("ConnectionInTopologyUpgrade exception trying to destroy connection at " + getName());
					SDebug.printStackTrace(e);
				}
				throw new DeletionError("Connection is in Topology Upgrade. You cannot delete it at this time.");
			} catch (VcatMemberNotOutOfGroup e) {
				if ( dbgOn() ) {
					db.println("VcatMemberNotOutOfGroup exception trying to destroy connection at " + getName());
					SDebug.printStackTrace(e);
				}
				throw new DeletionError("Connection is not Out of Group. You cannot delete it at this time.");
			}
		}
		// The node is removed from the parent circuit only after its connection is gone, or when
		// it never had one.
		circuit.disposeConnection(this, true);
	}

	protected void cleanupSpliceListeners() {
		NetCircuitSplicer splicer = NetCircuitSplicer.instance();
		if ( dbgOn() ) db.println("cleanupSpliceListeners at " + getName());
		// Cancel each callback with the splicer and drop it from the list in the same pass, using
		// the iterator so the removal is safe.
		Iterator iter = spliceListeners.iterator();
		while ( iter.hasNext() ) {
			SpliceListenerEntry entry = (SpliceListenerEntry)iter.next();
			if ( dbgOn() ) debug("removeSpliceListener(" + entry.prettyString() + ") at " + getName());
			splicer.cancelCallback(entry);
			iter.remove();
		}
	}

	/**
	 * Return true if the splicer already holds a loAdit listener, or an HO
	 * listener, matching the given entry.
	 */
	protected boolean aditListenerPresent(SpliceListenerEntry entry) {
		NetCircuitSplicer splicer = NetCircuitSplicer.instance();
		// search for a loAdit callback first
		if( splicer.findListener(
				entry.spliceLinkIndex.ne,
				entry.spliceLinkIndex.entityIndex,
				entry.spliceLinkIndex.direction,
				entry.spliceListener.hoNum,
				entry.spliceListener.loNum,
				true) != null ) {
			if ( dbgOn() ) debug("Pre-existing loAditSpliceListener(" + entry.prettyString() + ") found at " + getName());
			return true;
		}
		// no loAdit callback found - search for ho callback
		if( splicer.findListener(
				entry.spliceLinkIndex.ne,
				entry.spliceLinkIndex.entityIndex,
				entry.spliceLinkIndex.direction,
				entry.spliceListener.hoNum,
				entry.spliceListener.loNum,
				false) != null ) {
			if ( dbgOn() ) debug("Pre-existing HO spliceListener found for loAdit(" + entry.prettyString() + ") found at " + getName());
			return true;
		}
		return false;
	}
	
	protected void addSpliceListener(SpliceListenerEntry entry) {
		NetCircuitSplicer.instance();
		if ( dbgOn() ) debug("addSpliceListener(" + entry.prettyString() + ") at " + getName());
		spliceListeners.add(entry);
		// if loWay present, create a loAdit listener
		if( entry.spliceListener.loNum != null ) {
			SpliceLinkIndex slidx = new SpliceLinkIndex(
					entry.spliceLinkIndex.ne,
					entry.spliceLinkIndex.entityIndex,
					eSpanDirection.BIDIRECTIONAL);
			SpliceListener sl = new SpliceListener(
					entry.spliceListener.hoNum,
					null,
					this,
					true);
			addAditListener( new SpliceListenerEntry(slidx,sl) );
		}
	}
	
	protected void addAditListener(SpliceListenerEntry entry) {
		NetCircuitSplicer splicer = NetCircuitSplicer.instance();
		// check for pre-existing entry
		if( aditListenerPresent(entry) == false ) {
			splicer.registerCallback(
					entry.spliceLinkIndex.ne,
					entry.spliceLinkIndex.entityIndex,
					entry.spliceLinkIndex.direction,
					entry.spliceListener.hoNum,
					entry.spliceListener.loNum,
					entry.spliceListener.node,
					entry.spliceListener.loAdit);
			spliceListeners.add(entry);
			if ( dbgOn() ) debug("Added loAditSpliceListener(" + entry.prettyString() + ") at " + getName());
		}
	}
	
	protected void removeSpliceListener(SpliceListenerEntry entry) {
		NetCircuitSplicer splicer = NetCircuitSplicer.instance();
		if ( dbgOn() ) debug("removeSpliceListener(" + entry.prettyString() + ") at " + getName());
		boolean removedListener = spliceListeners.remove(entry);
		if( removedListener == false ) {
			if ( dbgOn() ) debug("WARNING! spliceListener not found in list");
		}
		// if loWay present, must remove the loAdit listener
		if( entry.spliceListener.loNum != null ) {
			SpliceListener sl = new SpliceListener(
					entry.spliceListener.hoNum,
					null,
					this,
					true);
			SpliceListenerEntry toRem = new SpliceListenerEntry(entry.spliceLinkIndex,sl);
			// Cancel the callback only if the loAdit entry really was in this node's list.
			if( spliceListeners.remove(toRem) == true ) {
				splicer.cancelCallback( toRem );
				if ( dbgOn() ) debug("Removed loAditSpliceListener(" + toRem.prettyString() + ") at " + getName());
			}
		}
	}
	
	protected boolean connEndsPartOfCktEnd(LinkedList cktEnds){
		
		if ( dbgOn() ) debug("Called connEndsPartOfCktEnd for "+ getNetElement().getName());
		
		Iterator endIter = connectionPathEnds.iterator();
		while(endIter.hasNext()){
			NetCircuitEnd connEnd = (NetCircuitEnd) endIter.next();
			if(cktEnds.contains(connEnd)){
				//One of the Connection End is part of Ckt info
				if ( dbgOn() ) debug("Connection EndPoint"+"" + connEnd.prettyString() + " is part of CircuitInfo");
				return true;
			}
		}
		return false;
	}
	
	private void createSpliceListener(NetCircuitSplicer splicer,
			INetElement ne,
			int entityIndex,
			eSpanDirection direction,
			IHoNum hoNum,
			ILoNum loNum,
			NetCircuitNode node, 
			boolean loAdit) {

		// no listener for an end point of an active circuit info
		NetCircuitEnd cktEnd = new NetCircuitEnd(ne.getNodeId(), entityIndex, hoNum, loNum, false);
		// An end point that belongs to the active circuit info gets no listener, so it is not
		// spliced a second time.
		if(circuit.circuitInfoActive() && circuit.getCktInfoEndPoints().contains(cktEnd)){
			if ( dbgOn() ) debug("Not creating SpliceListener at "+ getName()+"for cktInfo EndPoint"+"" + cktEnd.prettyString());
			return;
		}

		// with UPSR over 1+1, no listener where one already exists on the same port
		if(isUpsrOver1Plus1Enabled()){
			if(checkListenerOnSamePort(cktEnd)){
				if ( dbgOn() ) debug("Removed matching spliceListener for cktEnd " + cktEnd.prettyString());
				return;
			}
		}

		SpliceListenerEntry entry = splicer.registerCallback(ne, entityIndex, direction, hoNum, loNum, node, loAdit);
		addSpliceListener(entry);
	}

	/**
	 * Registers a splice listener for the given ne/entity index and adds it to
	 * this node's splice listeners.
	 * @param loAdit - true when creating underlying loAdit listener within NetCircuitNode
	 */
	protected void createSpliceListener(INetElement ne,
			int entityIndex,
			eSpanDirection direction,
			IHoNum hoNum,
			ILoNum loNum,
			NetCircuitNode node, 
			boolean loAdit) {

		NetCircuitSplicer splicer = NetCircuitSplicer.instance();
		createSpliceListener(splicer, ne, entityIndex, direction, hoNum, loNum, node, loAdit);
	}
	
	protected void createSpliceListener(NetCircuitSplicer splicer, NetCircuitEnd nodeEndPt, eSpanDirection direction) {
		createSpliceListener(splicer, getNetElement(), nodeEndPt.getEntityIndex(), direction,
				nodeEndPt.getHoNum(), nodeEndPt.getLoNum(), this, false);
	}
	
	/**
	* Hooks this source/drop to the splicer, in the splice direction of its connection path
	* @param nodeEndPt An END POINT of a source or drop
	*/
	protected void createSpliceListener(NetCircuitEnd nodeEndPt) {

		NetCircuitSplicer splicer = NetCircuitSplicer.instance();

		// make sure there is a path associated with this drop/source or else bail
		if( !hasConnectionPath(nodeEndPt) ) {
			if ( dbgOn() ) debug("createSpliceListener: cktEnd has no connection path "+Integer.toHexString(nodeEndPt.getEntityIndex()));
			return;
		}
		int connectionPathIndex;
		try {
			connectionPathIndex = getConnectionPathIndex(nodeEndPt);
		} catch( ConnectionPathNotFound cpnf) {
			if ( dbgOn() ) debug("createSpliceListener: cktEnd has no connection path index"+Integer.toHexString(nodeEndPt.getEntityIndex()));
			return;
		}
		// The splice direction comes from the routing direction for this path index, so a source
		// and a drop on different paths can listen in different directions.
		eSpanDirection spliceDirection = nodeRoutingDir.getPathSpliceDir(connectionPathIndex);
		if ( dbgOn() ) debug("createSpliceListener: creating splice listener for "+Integer.toHexString(nodeEndPt.getEntityIndex()) + " spliceDir: " + spliceDirection);
		createSpliceListener(splicer, nodeEndPt, spliceDirection);
	}
	
	protected void deleteSpliceListener(SpliceListenerEntry entry) {
		NetCircuitSplicer splicer = NetCircuitSplicer.instance();
		splicer.cancelCallback(entry);
		// The callback is cancelled here, and removeSpliceListener also cancels the loAdit
		// companion of a lo-level end.
		removeSpliceListener(entry);
	}
	
	protected void disposeCircuitInfo() {
		createSpliceListenersForSourcesAndDrops();
	}
	
	protected void createSpliceListenersForSourcesAndDrops() {
		if ( dbgOn() ) debug("Creating splice listeners for srcs/drops at "+ getName());
		
		// Pass 0 walks the sources and pass 1 walks the drops. The node drop is held apart from
		// the drops list, so it never gets a listener here.
		for(int iPass=0; iPass < 2; iPass++){
			Iterator iter = (iPass==0) ? sources.iterator() : drops.iterator();
			while(iter.hasNext()){
				
				NetCircuitEnd nodeCktEnd = (NetCircuitEnd)iter.next();
				
				createSpliceListener(nodeCktEnd);
				
			}
		}
	}
	
	public void dispose(boolean truePlanetwaveFalseNcnOnly) {
		disposeConnection(truePlanetwaveFalseNcnOnly);
		deleteConnectionObserver();
		finalDispose();
	}
		
	/**
	 * @param truePlanetwaveFalseNcnOnly if true, this node's splice listeners
	 * are cleaned up as well
	 */
	protected void disposeConnection(boolean truePlanetwaveFalseNcnOnly) {
		if ( dbgOn() ) db.println("disposeConnection called at " + getName());
		if ( getConn() != null ) {
			deregisterNullCircuitConnection(getNetElement(),getConn());
		}
		if (truePlanetwaveFalseNcnOnly) {
			cleanupSpliceListeners();
		}
	}
		
	protected void finalDispose() {
		if ( dbgOn() ) db.println("finalDispose at "+getName());
		
		isNodeRefValid = false;
		// Any spans or listeners still here are only logged and then cleared, so finalDispose
		// always leaves the collections empty.
		if (inSpans.size() != 0 || outSpans.size() != 0 || biSpans.size() != 0) {
			if ( dbgOn() ) db.println("Warning! finalDispose: all spans not disposed: " + inSpans.size() + "," + outSpans.size() + "," + biSpans.size());
		}
		inSpans.clear();
                outSpans.clear();
                biSpans.clear();
		if (spliceListeners.size() != 0) {
			if ( dbgOn() ) db.println("Warning! finalDispose: all spliceListeners not disposed: " + spliceListeners.size());
		}
		spliceListeners.clear();
		setConn(null);
	}
	
	protected void disposeSpans() {
		if ( dbgOn() ) db.println("disposeSpans at node " + getName());
		//go cleanly thru datastructures to remove all spans
		LinkedList tempSpans = (LinkedList) inSpans.clone();
		tempSpans.addAll((LinkedList) outSpans.clone());
		tempSpans.addAll((LinkedList) biSpans.clone());

		Iterator spanIter = tempSpans.iterator();
                while(spanIter.hasNext()){
                        NetCircuitSpan currentSpan = (NetCircuitSpan) spanIter.next();
                        currentSpan.dispose(false);
                }
	}
	
	public int getState() {
		return state;
	}

	public boolean getDri() {
	return dri;
	}
	
	protected void setDri(boolean flag) {
		if ( dbgOn() && flag == true ) db.println("setDri: " + flag + " on node " + getName());
		dri = flag;
	}
	
	protected void initState(int newState) {
		if ( dbgOn() ) db.println("Node "+getName()+" init state: "+EnumStrings.getString(INetCircuitProvState.class, newState));
		state = newState;
	}

	protected void setState(int newState) {
		// Setting the current state again does nothing and is not logged. initState sets the state
		// without this check.
		if ( newState == state ) return;
		if ( dbgOn() ) db.println("Node "+getName()+" state change: "+EnumStrings.getString(INetCircuitProvState.class, state)+"->"+EnumStrings.getString(INetCircuitProvState.class, newState));
		state = newState;
	}
	
	// State inquiry methods
	protected boolean hasConnection() {
		// States 2, 3 and 4 count as having a connection. State 3 is what addDropInfo sets.
		return state==2 || state==3 || state==4;
	}
	
	protected List inSpans(){
		return this.inSpans;
	}
        
        protected List outSpans(){
		return this.outSpans;
	}
        
        protected List biSpans(){
		return this.biSpans;
	}
	
        protected List drops() {
		return drops;
	}
	
	protected List sources() {
		return sources;
	}
}
