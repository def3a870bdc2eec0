package sellatix.cms.ncp;

import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DeleteInstead;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.VcatMemberNotOutOfGroup;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class NetCircuitNode extends CmsObservable implements INetCircuitNode,IObserver {

	private static final SDebug db=new SDebug("NetCircuitNode");

	// what we reference
	protected INetElement ne;
	protected NetCcatCircuit circuit;

	// sources to this node
	protected LinkedList sources;
	// output drops
	protected LinkedList drops;
	protected NetCircuitEnd nodeDrop;
	// spans input & output & bidirectional
	protected LinkedList inSpans;
	protected LinkedList outSpans;
	protected LinkedList biSpans;

	// UPSR entities, guarded by entitiesLockObject
	private List workingEntities;
	private List protectEntities;
	private List activeEntities;
	protected Object entitiesLockObject;

	// state
	protected int connType;
	private int state;
	protected int numberOfPaths;

	private boolean loopFlag=false;
	protected int adminState;
	protected int serviceState;


	/*
	 * Use the information we have to create a connection model.
	 */
	protected void activate() throws CircuitProvError 
	{
		// State 2 means there is nothing more to do. State 0 builds a new connection, and any
		// other state changes the existing one.
		if(state==2) return;
		if(dbgOn()) db.println("Circuit Node Activate. Node " + getName());

		if(state==0) {
			// no connection yet: create one
			createConnection();
			setServiceState(getServiceStateFromNE());
			// Splice listeners are made only for circuits that are TL1 compatible and not members
			// of a VCAT.
			if (circuit.tl1Compatible() && !circuit.isMemberOfVcat()) {
				createSpliceListenersForSourcesAndDrops();
			}
		} else {
			modifyConnection();
		}
	}
	
	
	/*
	 * Removes the span from the connection model and resets the span's
	 * state on this node's side.
	 */
	protected void deleteSpanFromConnection(NetCircuitSpan pSpan)
	   throws DeleteInstead, InvalidPath, ConnectionTypeError, ObjNotFound,
	   PathInUse, NoMoreLoCapableHo, ConnectionInTopologyUpgrade,
	   ConnectionInLoopback, ConnectionInTestAccess, ConnectionInRoll
	{
		 if(dbgOn()) db.println("Deleting span from connection");
	
		 removeOutputFromConnModel(pSpan);
		 // numberOfPaths must be decremented before changeUpsrDcToTwoway, because that method
		 // checks for exactly two paths.
		 numberOfPaths--;
		 changeUpsrDcToTwoway();
		 // A bi span is stored once for both ends, so the side of the span that belongs to this
		 // node must be picked by comparing the link source with ne.
		 if (pSpan.getLink().getSrc()==ne) {
			 pSpan.setSrcState(0);
		 } else {
			 pSpan.setDstState(0);
		 }
	}

	// called to remove drops
	protected void deleteDropFromConnection(NetCircuitEnd end)
	   throws DeleteInstead, InvalidPath, PathInUse, ObjNotFound,
	   NoMoreLoCapableHo, ConnectionTypeError, ConnectionInTopologyUpgrade, 
	   ConnectionInLoopback, ConnectionInTestAccess, ConnectionInRoll
	{
		 // A drop already in stage 2 is not taken out of the connection model again.
		 if(end.getStage() == 2) return;
		 if(dbgOn()) db.println("Deleting drop from connection");
	
		 removeOutputFromConnModel(end); 
		 numberOfPaths--;
		 changeUpsrDcToTwoway();		  
	}


	// a connection of type 6 left with two paths is turned into type 1
	protected void changeUpsrDcToTwoway() throws ConnectionTypeError, ConnectionInTopologyUpgrade, ConnectionInLoopback, ConnectionInTestAccess, ConnectionInRoll {
		// Once a type 6 connection is down to two paths it is turned into type 1, and the UPSR
		// entity lists are dropped. The connection model is changed only if a connection exists,
		// but the local list is rebuilt either way.
		if(numberOfPaths==2 && getConnectionType()==6){
		   if(getConn()!=null) setConnTypeInConnModel(1);
		   setupConnListOnCreation();
		   cleanupUpsrEntities();
		}
	}


	protected void cleanupUpsrEntities() {
		// All three UPSR lists are cleared under the same lock that guards them.
		synchronized(entitiesLockObject) {
			workingEntities=null;
			protectEntities=null;
			activeEntities=null;
		}
	}
	

	protected int getAdminStateFromNE() {
	   // Nodes without the enhanced state model report 0. Otherwise the value comes from the
	   // connection, or is -1 when there is no connection.
	   if(!ne.getNodeModel().provides(Feature.ENHANCED_STATE_MODEL))
	      return 0;

		if(getConn()!=null) return getConn().getAdminState();
		else return -1;
	}
	
	public int getAdminState() { return adminState; }


	protected void setAdminState(int pAdminState) {
		if(dbgOn()) debug("setAdminState("+getName()+"): "+translateAdminState(adminState)
							  +" --> "+translateAdminState(pAdminState));

		adminState = pAdminState;
	}

	protected int getServiceStateFromNE() {
		// -2 is returned both when the feature is absent and when there is no connection.
		if(Feature.provides(getNodeModel(),Feature.EXTENDED_ESM)){
				if(getConn()!=null) return getConn().getServiceState();
				else return -2;
			} else {
				return -2;
			}

	}
	
	public int getServiceState() { return serviceState; }


	protected void setServiceState(int pServiceState) {
		if(dbgOn()) debug("setServiceState("+getName()+"): "+translateServiceState(serviceState)
							  +" --> "+translateServiceState(pServiceState));

		serviceState = pServiceState;
	}

	/*
	 * change state from tentative to routed.
	 */
	protected void tentative2Routed() throws DeletionError 
	{
	    if (dbgOn()) db.println("tentative2Routed: state "
			     +EnumStrings.getString(INetCircuitProvState.class,state)
			     +" node "+ getName());

	    // In state 1 the whole connection is destroyed. The listed exceptions are only logged, so
	    // the node still goes back to state 0 and every element is marked as stage 2.
	    if (state==1) 
	    {
			if (dbgOn()) db.println	("tentative2Routed: destroying the connection");
			try { destroyConnection();}
			catch (Busy be){
				if (dbgOn()){
					db.println("Busy exception destroying a connection in tentative2Routed.");
					db.printStackTrace(be);
				}
			}
			catch (ConnectionInTestAccess cita){
				if (dbgOn()){
					db.println("ConectionInTestAccess destroying a connection in tentative2Routed.");
					db.printStackTrace(cita);
				}
			}
			catch (ConnectionInRoll cir){
				if (dbgOn()){
					db.println("ConnectionInRoll destroying a connection in tentative2Routed.");
					db.printStackTrace(cir);
				}
			}
			catch (ConnectionInTopologyUpgrade citp){
				if (dbgOn()){
					db.println("ConnectionInTopologyUpgrade destroying a connection in tentative2Routed.");
					db.printStackTrace(citp);
				}
			}
			catch (VcatMemberNotOutOfGroup vm){
				if (dbgOn()){
					db.println("VcatMemberNotOutOfGroup destroying a connection in tentative2Routed.");
					db.printStackTrace(vm);
				}
			}
					
			setState(0);
			setCreateStage(2);
	    } else if (state==3) {
			// go through and delete anything that is tentative.
	
			//look for spans to delete
			NetCircuitSpan span;
			Iterator outIterator = outSpans.iterator();
			while (outIterator.hasNext()) {
				span = (NetCircuitSpan) outIterator.next();
				// Only out spans whose source state is 3 are removed, and then marked as 2. Any
				// failure stops the loop with a DeletionError, so some spans may already be
				// changed.
				if (span.getSrcState() == 3) {
					if (dbgOn()) db.println("tentative2Routed: deleting"
					+" tentative span "+span.prettyString()+
					" from connection");
					try {
						deleteSpanFromConnection(span);
					} catch (CTCUserException e) {
						if (dbgOn()) db.println("tentative2Routed: "+
											"Warning! attempt to delete span "+
											"from connection failed");
						String reason="unable to delete span from connection at "
											+getName();
						if (e instanceof InvalidPath) 
							reason+="\nPath is invalid ";
						else
						if (e instanceof ConnectionTypeError) 
							reason+="\nConnection type error ";
						throw new DeletionError(reason);
					}
					span.setSrcState(2);
				}
			}

	
			NetCircuitEnd end;
			Iterator dropIterator = drops.iterator();
			while (dropIterator.hasNext()) {
				end = (NetCircuitEnd) dropIterator.next();
				if (end.getStage() == 3) {
					if (dbgOn()) db.println("deleting tentative drop "
						+end.prettyString()+" from connection");
					try {
						// Tentative drops are handled the same way as tentative spans. Both loops
						// run in order, so a span failure means the drops are never looked at.
						deleteDropFromConnection(end);
					} catch (CTCUserException e) {
						if (dbgOn()) db.println("tentative2Routed: "+
											"Warning! attempt to delete drop "+
											"from connection failed");
						String reason="unable to delete drop from connection at "
											+getName();
						if (e instanceof InvalidPath) 
							reason+="\nPath is invalid ";
						else
						if (e instanceof ConnectionTypeError) 
							reason+="\nConnection type error ";
						throw new DeletionError(reason);
					}
				   end.setStage(2);

				}
			}
			
		}
	}


	/**
	 * This counts every path element in stage 2 seen from this node: sources, drops, the node
	 * drop, in spans by destination state, out spans by source state, and bi spans by this node's
	 * side.
	 */
	protected int numRoutedPaths() {
		int num=0;

		// count routed sources
		NetCircuitEnd end;
		Iterator iterator;
		iterator=sources.iterator();
		while(iterator.hasNext()) {
			end=(NetCircuitEnd)iterator.next();
			if(end.getStage() == 2) num++;
		}
		// and drops
		iterator=drops.iterator();
		while(iterator.hasNext()) {
			end=(NetCircuitEnd)iterator.next();
			if(end.getStage()==2) num++;
		}
		// and node drop (NULL or not)
		if(nodeDrop!=null && nodeDrop.getStage()==2) num++;

	   // and in spans
		NetCircuitSpan span;
		iterator=inSpans.iterator();
		while(iterator.hasNext()) {
			span=(NetCircuitSpan)iterator.next();
			if(span.getDstState() == 2) num++;
		}

		// and out spans
		iterator=outSpans.iterator();
		while(iterator.hasNext()) {
			span = (NetCircuitSpan) iterator.next();
			if(span.getSrcState() == 2) num++;
		}

		// and bi spans.
		iterator=biSpans.iterator();
		while(iterator.hasNext()) {
			span = (NetCircuitSpan) iterator.next();

		   // Destination or source? We must remember to choose the right one
			if(span.getLink().getSrc()==ne) {
				if(span.getSrcState() == 2) num++;
			} else {
				if(span.getDstState() == 2) num++;
			}
		}

		return num;
	}



	/**
	 * This sets the same stage on every element. It is the counterpart of numRoutedPaths and uses
	 * the same side choice for bi spans.
	 */
	protected void setCreateStage(int newState) {
		Iterator iter;
		iter = sources.iterator();
		while (iter.hasNext())
			((NetCircuitEnd) iter.next()).setStage(newState);
		iter = drops.iterator();
		while (iter.hasNext())
			((NetCircuitEnd) iter.next()).setStage(newState);
		if(nodeDrop != null)
			nodeDrop.setStage(newState);

		NetCircuitSpan span;
		iter = inSpans.iterator();
		while (iter.hasNext()) {
			span = (NetCircuitSpan) iter.next();
			span.setDstState(newState);	
		}

		iter = outSpans.iterator();
		while (iter.hasNext()) {
			span = (NetCircuitSpan) iter.next();
			span.setSrcState(newState);
		}

		iter = biSpans.iterator();
		while (iter.hasNext()) {
			span = (NetCircuitSpan) iter.next();
		   //Set the right state of bispan.
		   if (span.getLink().getSrc()==ne) span.setSrcState(newState);
			else span.setDstState(newState);
		}
	}

	protected void tentative2Active() {
		if (dbgOn()) db.println("tentative2Active at node "+getName());
	
		if (state==0) {
		if (dbgOn()) db.println("node is inactive");
		} else {
		// Elements are moved to stage 4 and the node to state 2. A node in state 0 is left
		// unchanged.
		setCreateStage(4);
		setState(2);
		}
	}


	private void destroyInputs() throws DeletionError {
		if (dbgOn()) db.println("destroying inputs at "+getName());
		
		NetCircuitSpan span;
		Iterator iterator=inSpans.iterator();
		while (iterator.hasNext()) {
			span = (NetCircuitSpan) iterator.next();

			// The peer deletes its side, and then the span is taken out here through the iterator.
			// This avoids a ConcurrentModificationException.
			span.setDstState(0);
			spanGetPeer(span).deleteOutputSpan(span);
			iterator.remove();
		}
		
		iterator = biSpans.iterator();
		while (iterator.hasNext()) {
			span = (NetCircuitSpan) iterator.next();
			if (span.getLink().getSrc()==ne) {
				span.setSrcState(0);
			} else {
				span.setDstState(0);
			}
			spanGetPeer(span).deleteBiSpan(span);
			iterator.remove();
		}
	
	}


	/**
	 * Does nothing in this default implementation.
	 */
	protected void deleteNodeDrop() throws DeletionError {
	}


	/*
	 * returns true iff neither this node nor any node reached through its
	 * originating spans has a drop other than comeFromPort
	 */
	protected boolean feedsNoDrops(Object comeFromPort) {
	  // loopFlag marks this node as being visited. Reaching it again through a cycle counts as
	  // feeding no drops, so the recursion ends instead of looping forever.
	  if (loopFlag) {
		if (dbgOn()) db.println("feedsNoDrops: loop detected at "
								+getName());
		 loopFlag=false;
		 return true;
	 }
	 loopFlag=true;
	 
	 // A node whose only drop is comeFromPort still counts as feeding no drops. A null
	 // comeFromPort needs an empty drop list.
	 if (drops.size()==0
			  || 
			  (drops.size()==1 
			   && comeFromPort!=null
			   && drops.contains(comeFromPort))
		 ) 
	 {
		 for (Iterator iter = getOrigSpans().iterator(); iter.hasNext(); ) {
			NetCircuitSpan span = (NetCircuitSpan) iter.next();
			// A drop found anywhere downstream makes the whole answer false. loopFlag is cleared
			// before every return, so the next call starts unmarked.
			if (!spanGetPeer(span).feedsNoDrops(comeFromPort)) {
				loopFlag=false;
				return false;
			}
		 }
	} else {
		if (dbgOn()) db.println("feedsNoDrops: drop found on "
								+getName());
		loopFlag=false;
		return false;
	}	 
	loopFlag=false;	  
	return true;
   }

	
	/**
	 * Returns the node at the other end of the span.
	 */
	protected NetCircuitNode spanGetPeer(NetCircuitSpan pSpan) {
		if (pSpan==null) {
			if (dbgOn()) debug("spanGetPeer: null span");
			return null;
		}
		if (ne==pSpan.getLink().getDst()) {
			return (NetCircuitNode)circuit.getCircuitNodeFromNE(pSpan.getLink().getSrc());
		} else {
			return (NetCircuitNode)circuit.getCircuitNodeFromNE(pSpan.getLink().getDst());
		}
	}


	protected NetCircuitSpan findAlternateBiSpan(NetCircuitSpan pSpan) {
		NetCircuitSpan span;

		Iterator it=biSpans.iterator();
		while(it.hasNext()) {
			span=(NetCircuitSpan)it.next();
			// Omni spans are skipped here, but findAlternateBiOrOmniSpan accepts them.
			if (span!=pSpan && !span.getNetLinkSpan().getOmni()) return span;
		}
		return null;
	}


	protected NetCircuitSpan findAlternateBiOrOmniSpan(NetCircuitSpan pSpan) {
		NetCircuitSpan span;

		Iterator it=biSpans.iterator();
		while(it.hasNext()) {
			span=(NetCircuitSpan)it.next();
			 if (span==pSpan) continue;
			else return span;
		}
		return null;
	}


	protected NetCircuitSpan findNextBiSpanOnRoute(IEntityModel[] path, NetCircuitSpan onSpan) {
		
		int ropePosition=-1; // not found
		int nextRopeElementEntityIndex=-1;
		int eIndex=onSpan.getEntityIndex(ne);
		if(path==null) return null;
		int i=0; 
		boolean foundRope=false;
		for(Iterator ropeIterator=Arrays.asList(path).iterator(); ropeIterator.hasNext();) {
			IEntityModel elem=(IEntityModel)ropeIterator.next();
			if(elem.getEntityIndex()==eIndex) {
				foundRope=true;
				ropePosition=i;
				break;
			}
			i++;
		}
		// Positions 4 and above have no next element in any of the tables below, so they are
		// rejected early.
		if(!foundRope || ropePosition >= 4) return null;
	
		// These tables map the position of onSpan's entity in path to the position of the next
		// element. For example, with connType 2, position 1 maps to path[2], and position 2 maps
		// back to path[0].
		if(connType==1 || 
				 connType==8) {
		  switch (ropePosition) {
			  case 0:
				nextRopeElementEntityIndex=1;
				break;
			  case 1:
				nextRopeElementEntityIndex=0;
				break;
			  default:
				nextRopeElementEntityIndex=-1;
				break;
		  }
		}
	
		if(connType==2) {
		  switch (ropePosition) {
			  case 0:
				nextRopeElementEntityIndex=2;
				break;
			  case 1:
				nextRopeElementEntityIndex=2;
				break;
			  case 2:
				nextRopeElementEntityIndex=0;
				break;
			  default:
				nextRopeElementEntityIndex=-1;
				break;
		  }
		}
	
		if(connType==3) {
		  switch (ropePosition) {
			  case 0:
				nextRopeElementEntityIndex=2;
				break;
			  case 1:
				nextRopeElementEntityIndex=2;
				break;
			  case 2:
			  case 3:
				nextRopeElementEntityIndex=0;
				break;
			  default:
				nextRopeElementEntityIndex=-1;
			   break;
		  }
		}
		// The path may be shorter than the table assumes. For example, with connType 2 and a
		// two-element path, index 2 is out of range, so the method returns null.
		if(nextRopeElementEntityIndex==-1 || path.length <= nextRopeElementEntityIndex) return null;
	
		Iterator it=biSpans.iterator();
		int trgtEIndex=path[nextRopeElementEntityIndex].getEntityIndex();
		while(it.hasNext())	{
		  NetCircuitSpan ncbss=(NetCircuitSpan)it.next();
		  // Only a bi span whose entity index at this node matches the target element is returned.
		  // The first match wins.
		  if(ncbss.getEntityIndex(ne)==trgtEIndex) return ncbss;
		}
		return null;
	}

	/** Return true iff no paths pass through the upsr connected to output.
	 * Output could be a NetCircuitEnd or NetCircuitSpan.
	 * Note: this does not check if upsr is 1way, 2way or upsrdc.
	 **/
	protected boolean upsrEmpty(Object output) {
		// Get the connection output is on.
		Connection conn=findConnectionWithOutput(output);
		// If no connection owns the output, or the connection is not a selector, the UPSR is
		// treated as empty.
		if (conn==null) {
			if (dbgOn()) db.println("upsrEmpty: no connection for output on node "+getName());
			return true;
		}
		if (conn instanceof SelectorConnection) {
			SelectorConnection sConn=(SelectorConnection)conn;
	
			// the selector is not empty if any of its input spans
			// feeds a drop through output
			if (dbgOn()) db.println("upsrEmpty: examining selector on node "+getName());
	
			for (Iterator sources=sConn.getInSpans().iterator(); sources.hasNext(); ) {
				NetCircuitSpan source = (NetCircuitSpan) sources.next();
				if (sConn.hasInputPathDrop(sConn, source, output)) {
					if (dbgOn()) db.println("upsrEmpty: found a drop depending on the connection on node "+getName());
					return false;
				}
			}
			if (dbgOn()) db.println("upsrEmpty: selector is empty on node "+getName());
			return true;		
	    } else {
			if (dbgOn()) db.println("upsrEmpty: output not connected to a selector on node "+getName());
			return true;
	    }
	}


	/**
	 * counts the sources found by following the bi spans from arrivingSpan
	 */
	private int upsrCountBridgePath(NetCircuitSpan arrivingSpan) {
		 int sources=0;
 
		 if(dbgOn()) db.println("upsrCountBridgePath: Node "+getName());

		 // A span that is not one of this node's bi spans ends the bridge walk here. It adds a
		 // source only for connType 4 on path 0 or 1.
		 if(!biSpans.contains(arrivingSpan)) {
			 if(connType == 4 
								&& isUndeletablePath(getPathDefIndexFromSpan(arrivingSpan)))
				 sources++;
			 return sources;
		 }

		NetCircuitSpan next=findAlternateBiSpan(arrivingSpan);
		// The walk continues through the first other non-omni bi span and sums the sources found
		// further along.
		if(next!=null) sources+=spanGetPeer(next).upsrCountBridgePath(next);

		// At the end of the bridge a source is counted only when this node has sources and the
		// arriving span is on path 0 or 1.
		if(next==null && !this.sources.isEmpty()
				 && getPathDefIndexFromSpan(arrivingSpan)<2) sources++;
		 return sources;
	}


	/*
	 * returns true iff node is on a upsr bridge path
	 */
	private boolean onUpsrBridgePath() {
		
		for(Iterator it=biSpans.iterator(); it.hasNext();) {
			NetCircuitSpan span=(NetCircuitSpan)it.next();
			// Each bi span is counted from the peer's side, so the walk moves away from this node.
			int sc=spanGetPeer(span).upsrCountBridgePath(span);
			if(sc>0) {
				if(dbgOn()) db.println("Non zero source count "+sc);
				return true;
			}
		}
		if(dbgOn()) db.println("onUpsrBridgePath is false");
		return false;
	}


	/**
	 * returns true if the connection type is 6 or 4 and pathDefIndex
	 * is one of the first two paths
	 * @param pathDefIndex 
	 */
	private boolean isUndeletablePath(int pathDefIndex) {
		if (connType != 6 && 
						connType != 4)
			return false;
		if (pathDefIndex == 0 || 
						pathDefIndex == 1) 
			return true;
		else 
			return false;
	}

	public void removeRoutedDrop(NetCircuitEnd end) throws SanityCheckFailed{
	   if(dbgOn()) db.println("Removing ROUTED drop at "+getName());
		removeDrop(end);
		// If no routed paths remain, a node in state 3 falls back to state 2.
		if(state == 3 && numRoutedPaths() == 0) {
			setState(2);
		}
		setupConnListOnCreation();
	}


	public void removeActiveDrop(NetCircuitEnd end) throws SanityCheckFailed {
		if(dbgOn()) db.println("Removing ACTIVE drop at "+getName());
		
		removeDrop(end);
		setupConnListOnCreation();
	}
}
