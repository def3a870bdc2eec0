/*
 * Models a virtual-concatenation circuit as a set of member NetCcatCircuit objects plus
 * NetVcatTermination endpoints held in a forward NetVcatGroup and an optional reverse one.
 * Circuits come from a create request, a discovered circuit model or a discovered termination.
 * Discovered terminations are sorted into sources, drops and groups, and complete-check methods
 * then move the numeric circuit state. Provisioning activates every termination before
 * provisioning members, and any failure rolls both back through tentative2Routed. Deleting members
 * runs one worker job per circuit and blocks on a shared monitor until jobGroupFinished releases
 * it; most public mutators change state under the circuit's lock and notify observers after
 * leaving it.
 */
package sellatix.cms.ncp;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IVcatTermModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.InvalidOperation;
import sellatix.cms.model.InvalidParms;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.MemberGroupPrefs;
import sellatix.cms.route.MemberPath;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.cms.vlan.NetVlanInfo;
import sellatix.util.AnnotatedException;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobGroupListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobStatus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Implements IJobGroupListener only so that deleteCircuits can block until the member-deletion job
 * group reports completion through jobGroupFinished.
 */
public class NetVcatCircuit extends NetCircuit implements IJobGroupListener {
	/**
	 * Created in the base constructor and never reassigned, so it is the one group every method
	 * can use without a null check; it also serves all termination and member lookups.
	 */
	private NetVcatGroup forwardVcatGroup;
	/**
	 * Stays null until discoverVcatTerm finds a termination belonging to a bidirectional circuit,
	 * so every reader except getConfiguredReverseMemberSize tests it for null first.
	 */
	private NetVcatGroup reverseVcatGroup;
	/**
	 * Holds the preferences given to the most recent addDrop call; nothing in this class reads it
	 * except through getRoutePrefs.
	 */
	private RoutePrefs routePrefs;
	/**
	 * Set false just before the deletion job group is submitted and set true by jobGroupFinished;
	 * the waiting thread loops on it, so a spurious wakeup does not end the wait early.
	 */
	private boolean deleteDone = false;
	/**
	 * Monitor used only for the deleteDone handshake, kept separate from the circuit lock so that
	 * jobGroupFinished can run while deleteCircuits holds the circuit's lock.
	 */
	private Object threadWaitObject = new Object();

	/**
	 * Member circuits that still owe a local change notification; notifyChanged calls
	 * notifyChanged(false) on each one and then clears the list.
	 */
	protected List ccat2VcatList;
	/**
	 * Member circuits whose change must be reported through ncMgr; notifyChanged passes each one
	 * on and then clears the list.
	 */
	protected List vcat2CcatList;
    private static final SDebug  db = new SDebug ("NetVcatCircuit");
	/**
	 * Debug output is on when either this class's SDebug channel or the superclass's check is
	 * enabled.
	 */
	protected boolean dbgOn() {
		return db.on()||super.dbgOn();
	}
	protected void debug(String s) {
		db.println(s);
	}

	/**
	 * Shared by every other constructor: it builds the forward group around this circuit and empty
	 * notification lists, and leaves the reverse group unset.
	 */
	protected NetVcatCircuit(CircuitCreatInfo info) {
		super(info);
		forwardVcatGroup=new NetVcatGroup(this);
		// the reverse Vcat Group is created on the fly when a termination
		// of a bidirectional vcat circuit is discovered
		this.reverseVcatGroup=null;
		ccat2VcatList = new LinkedList();
		vcat2CcatList = new LinkedList();
	}

	/**
	 * Used for a new circuit being created: it marks the operation as CREATE so that a later
	 * tentative2Routed rollback also destroys the circuit info, then records the given end as the
	 * source.
	 */
	protected NetVcatCircuit(CircuitCreatInfo info, INetCircuitEnd end) {
		this(info);
		setCktOperation(INetCircuitOperation.CREATE);
		addSources(info,end);
	}

	/**
	 * Builds the circuit from a discovered node and circuit model with state 4, then calls
	 * clearChanged so that construction itself is not reported to observers as a change.
	 */
	protected NetVcatCircuit(CircuitCreatInfo info, INodeModel nodeModel, ICircuitModel cm) throws AbstractCmsObjectNotExistException {
		this(info);
		initState(4);
		addDiscoveredCircuitInfo(nodeModel,cm);
		clearChanged();
	}

	/**
	 * Builds the circuit from one discovered termination; when the termination has no circuit id
	 * the method returns at once, leaving a circuit with no sources, drops or terminations.
	 */
	protected NetVcatCircuit(CircuitCreatInfo info, INetElement ne, Object termModel) {
		this(info);
		ICircuitId circuitId=((IVcatTermModel)termModel).getCircuitId();
		if (circuitId==null) {
			if (dbgOn()) {
				db.println("Warning! Unable to get circuit ID");
			}
			return;
		}
		updateCircuitId(circuitId);
		int portIndex = ((IVcatTermModel)termModel).getPortIndex();

		// The end is identified only by node id and port index; the other CircuitEnd arguments are
		// fixed placeholders, and the factory then wraps it in the subclass that matches the
		// circuit type.
		CircuitEnd end = new CircuitEnd(ne.getNodeId(),portIndex, null, null, false, 0);
		NetCircuitEnd netEnd = new NetCircuitEnd(ne.getNodeModel(),end);
		discoverVcatTerm(NetCircuitEndFactory.createCircuitEnd(getCircuitType(), netEnd),termModel);
		// State choice: a non-null circuit id gives state 4; a null id gives 8 when any member is
		// in roll and 6 otherwise, after which tl1CircuitCompleteCheck may still move the state to
		// 8, 5 or 4.
		if (isCircuitRefValid()) {
			if (! isNullCircuitId(circuitId)) {
				initState(4);
			} else {
				if (inRoll()) {
					initState(8);
				} else {
					initState(6);
				}
				tl1CircuitCompleteCheck();
			}
			// Derived only after the state is set, because deriveServiceState returns -1 while the
			// state is 4 or 6.
			serviceState = deriveServiceState();
            setProtType(); 
		}
		clearChanged();
	}

	/**
	 * A null end adds nothing, which leaves the circuit with no source and no forward termination.
	 */
	protected void addSources(CircuitCreatInfo info, INetCircuitEnd end) {
        if (end != null){
            NetCircuitEnd netEnd = NetCircuitEndFactory.createCircuitEnd(info.type(),end);
            // The end is stored in circuitInfo as well as in the source list, so both views of the
            // source agree.
            circuitInfo.setSrcPoint(netEnd.getCircuitEnd());
            setSource(netEnd);
            NetVcatTermination createdVcatTerm = new NetVcatTermination(this,netEnd,info);
            // Only the forward group receives the created termination together with the forward
            // member count; no reverse group is built while creating.
            forwardVcatGroup.addCreatedVcatTerm(info,info.forwardMembers(),end,null,createdVcatTerm);
            netEnd.setStage(INetCircuitCreatStage.ROUTED);
        }
    }

	/**
	 * Called for each termination reported on an existing circuit; the work is done under the
	 * circuit lock, and observers are notified after the lock is released.
	 */
	protected void addDiscoveredVcatTerm(INetElement ne, Object termModel) throws AbstractCmsIOException {
		synchronized(this) {
			if (!isCircuitRefValid()) {
				return;
			}
			// find net end corresponding to ne/portIndex and check in list of termination
			int portIndex = ((IVcatTermModel)termModel).getPortIndex();
			// Ends are matched by NE object identity and port index; when no known source or drop
			// matches, a fresh end is built from the node id and port index.
			NetCircuitEnd tempEnd=getNetCktEnd(ne, portIndex);
			if (tempEnd==null) {
				CircuitEnd end = new CircuitEnd(ne.getNodeId(),portIndex, null, null, false, 0);
				NetCircuitEnd netEnd = new NetCircuitEnd(ne.getNodeModel(),end);
				tempEnd=NetCircuitEndFactory.createCircuitEnd(getCircuitType(), netEnd);
			}
			// A termination already known for this end is ignored unless it has a pending delete
			// event; in that case the old one is disposed without a complete check and the new
			// report replaces it.
			NetVcatTermination currCreatedVcatTerm=(NetVcatTermination)this.getVcatTermFromCktEnd(tempEnd);
			if (currCreatedVcatTerm!=null) {
				if (!currCreatedVcatTerm.deletedEventPending()) {
					return;
				} else {
					if (dbgOn()) {
						debug("Processing vcatTerm delete "
							+"event for "+getCircuitName()+"("+prettyString(circuitId)+")" +
							" at "+ne.getName());
					}
					disposeVcatTerm(currCreatedVcatTerm,false);
				}
			}
			if (dbgOn()) {
				debug("Adding discovered vcat termination "
					+"to "+getCircuitName()+"("+prettyString(circuitId)+")" +
					" at "+ne.getName());
			}

			// After the new termination is added the full check runs; when it fails, including
			// because circuit info is not active, the state is forced to 4.
			this.discoverVcatTerm(tempEnd, termModel);
			if (isCircuitRefValid() && !completeCheck()) {
				setState(4);
			}
		}
		// The circuit reference can become invalid while the termination is processed, so the kind
		// of notification is chosen after the lock is released.
		if (!isCircuitRefValid()) {
			notifyDeleted();
		} else {
			notifyChanged();
		}
	}

	/**
	 * Sorts a discovered termination into sources, drops and groups. Sources and drops are only
	 * rebuilt here while circuit info is inactive; otherwise they come from the circuit model and
	 * only group membership changes.
	 */
	private void discoverVcatTerm(NetCircuitEnd netEnd, Object termModel) {
		NetVcatTermination newNetVcatTerm=new NetVcatTermination(this,netEnd, termModel);
		// A termination reporting direction 1 is forward-only: the first one seen becomes the
		// source and each later one becomes a drop.
		if (newNetVcatTerm.getDirection()==1) {
			if (!this.circuitInfoActive()) {
				if (this.getSourcesSize()==0) {
					insertSource(netEnd);
					updateCircuitSourceInfo();
				} else {
					insertDrop(new NetCircuitDropInfo(netEnd, 9));
					updateCircuitDropInfo();
				}
			}
			forwardVcatGroup.addDiscoveredVcatTerm(newNetVcatTerm);
		} else if (this.getCircuitDir()==1) {
			if (!this.circuitInfoActive()) {
				if (this.getSourcesSize()==0) {
					insertSource(netEnd);
					updateCircuitSourceInfo();
				} else {
					insertDrop(new NetCircuitDropInfo(netEnd, 9));
					updateCircuitDropInfo();
				}
			}

			if (this.isSource(netEnd)){
				forwardVcatGroup.addDiscoveredVcatTerm(newNetVcatTerm);
				// create Reverse Vcat group on the fly
				if (reverseVcatGroup==null) {
					reverseVcatGroup=new NetVcatGroup(this);
				}
				reverseVcatGroup.addDiscoveredVcatTerm(newNetVcatTerm);
			} else if (this.isDrop(netEnd)) {
				forwardVcatGroup.addDiscoveredVcatTerm(newNetVcatTerm);
				// create Reverse Vcat group on the fly
				if (reverseVcatGroup==null) {
					reverseVcatGroup=new NetVcatGroup(this);
				}
				reverseVcatGroup.addDiscoveredVcatTerm(newNetVcatTerm);
			} else {
				// we cannot decide which is the forward direction when the
				// vcatTerm is not the source or vcatTerm is not known yet
				forwardVcatGroup.addDiscoveredVcatTerm(newNetVcatTerm);
				// create Reverse Vcat group on the fly
				if (reverseVcatGroup==null) {
					reverseVcatGroup=new NetVcatGroup(this);
				}
				reverseVcatGroup.addDiscoveredVcatTerm(newNetVcatTerm);
			}
		} else if (newNetVcatTerm.getConfiguredNumOfMembers(1)!=0 &&
				newNetVcatTerm.getConfiguredNumOfMembers(0)==0) {
			// then its a vcatTerm at the source of unidirectional vcat
			if (!this.circuitInfoActive()) {
				insertSource(netEnd);
				updateCircuitSourceInfo();
			}
			forwardVcatGroup.addDiscoveredVcatTerm(newNetVcatTerm);
		} else if (newNetVcatTerm.getConfiguredNumOfMembers(1)==0 &&
				newNetVcatTerm.getConfiguredNumOfMembers(0)!=0) {
			// then its a vcatTerm at the drop of unidirectional vcat
			if (!this.circuitInfoActive()) {
				insertDrop(new NetCircuitDropInfo(netEnd, 9));
				updateCircuitDropInfo();
			}
			forwardVcatGroup.addDiscoveredVcatTerm(newNetVcatTerm);
		}
		// Recomputes srcNodeModel and the circuit name from whichever end is now the primary
		// source.
		if (!this.circuitInfoActive()) {
			setSrcCircuitNode();
		}
	}

	public INetVcatGroup getForwardVcatGroup() {
		return forwardVcatGroup;
	}

	public INetVcatGroup getReverseVcatGroup() {
		return reverseVcatGroup;
	}

	/**
	 * The count is read at the primary source's termination, falling back to the primary drop's; 0
	 * is returned when neither end has a termination.
	 */
	public int getConfiguredForwardMemberSize() {
		NetVcatTermination firstVcatTerm=(NetVcatTermination)this.getVcatTermFromCktEnd(this.getPrimarySource());
		if (firstVcatTerm==null) {
			firstVcatTerm=(NetVcatTermination)this.getVcatTermFromCktEnd(getPrimaryDrop());
		}
		if (firstVcatTerm==null) {
			return 0;
		}
		return forwardVcatGroup.getConfiguredNumOfMembers(firstVcatTerm);
	}

	/**
	 * Same end choice as the forward count, but the count is read through the reverse group.
	 */
	public int getConfiguredReverseMemberSize() {
		NetVcatTermination firstVcatTerm=(NetVcatTermination)this.getVcatTermFromCktEnd(this.getPrimarySource());
		if (firstVcatTerm==null) {
			firstVcatTerm=(NetVcatTermination)this.getVcatTermFromCktEnd(getPrimaryDrop());
		}
		if (firstVcatTerm==null) {
			return 0;
		}
		return reverseVcatGroup.getConfiguredNumOfMembers(firstVcatTerm);
	}

	/**
	 * Builds a new list on every call, forward members first and then reverse ones, so callers
	 * such as routeCurrentDrop may remove entries without touching the groups.
	 */
	public List getAllMemberCircuits() {
		List allMemberList=new LinkedList();
		allMemberList.addAll(forwardVcatGroup.getAllMemberCircuits());
		if (reverseVcatGroup!=null) {
			allMemberList.addAll(reverseVcatGroup.getAllMemberCircuits());
		}
		return allMemberList;
	}

	/**
	 * Only the forward group is read; discoverVcatTerm adds each termination that goes into the
	 * reverse group to the forward group too.
	 */
	public List getAllVcatTerms() {
		return forwardVcatGroup.getAllVcatTerms();
	}

	/**
	 * Members that are in the group get the new state first, the rest in a second pass; an
	 * exception from any member stops the loop and leaves this circuit's own adminState unchanged.
	 */
	public void setAdminState(int adminState) throws IncorrectCircuitState, AdminStateProvisioningError {
		List errorMemberSet = new LinkedList();
		Iterator i = getAllMemberCircuits().iterator();
		while (i.hasNext()) {
			NetCcatCircuit member=(NetCcatCircuit)i.next();
			if (member.isMemberInGroup()) {
				member.setAdminState(adminState);
			} else {
				errorMemberSet.add(member);
			}
		}
		i = errorMemberSet.iterator();
		while (i.hasNext()) {
			NetCcatCircuit member=(NetCcatCircuit)i.next();
			member.setAdminState(adminState);
		}
		this.adminState=adminState;
        setChanged();
        notifyChanged();
	}

	protected RoutePrefs getRoutePrefs() {
		return this.routePrefs;
	}

	protected void setRoutePrefs(RoutePrefs prefs) {
		this.routePrefs=prefs;
	}

	/**
	 * Adds a drop by creating a temporary termination at the new end, modelled on the primary
	 * source's termination, then handing the drop to the forward group.
	 */
	public synchronized void addDrop(INetCircuitEnd netDrop, RoutePrefs prefs) throws AllocFailed, CircuitDropOutstanding, ObjNotFound, SanityCheckFailed, IncorrectCircuitState {
		if (!isCircuitRefValid()) {
			 throw new IncorrectCircuitState("Circuit already destroyed");
		 }
		 NetCircuitEnd newDrop= NetCircuitEndFactory.createCircuitEnd(getCircuitType(), netDrop);
		 if (dbgOn()) {
			db.println("addDrop called. Drop = "+newDrop.prettyString());
		 }
		 setRoutePrefs(prefs);
		 // The routing preference is 1 when the forward drop preferences ask for common fiber and
		 // 2 otherwise; sanityCheckManualRouting later tests for 1.
		 circuitInfo.setVcatRoutingPref(prefs.getFwdDropPrefs().isCommonFiber()?1:2);

		 // The inherited drop check runs before the duplicate test, so its exceptions take
		 // precedence over the SanityCheckFailed thrown below.
		 addDropCheck(newDrop,9);

		 NetCircuitDropInfo NetInfo = new NetCircuitDropInfo(newDrop,9);
		 // Duplicates are found through the equality of NetCircuitDropInfo, built here with the
		 // same 9 used for every drop in this class.
		 if (getCktDrops().contains(NetInfo)) {
			 throw new SanityCheckFailed("Attempt to add duplicate drop to circuit");
		 }

		 // create temporary vcat term with pre-created vcat ckts as its members
		 NetVcatTermination tempSourceEnd = (NetVcatTermination)getVcatTermFromCktEnd(getPrimarySource());
		 NetVcatTermination tempNetVcatTerm = new NetVcatTermination(this,newDrop,tempSourceEnd);
         this.forwardVcatGroup.insertVcatTermination(tempNetVcatTerm);
		 forwardVcatGroup.addDrop(netDrop,prefs);
		 newDrop.setStage(INetCircuitCreatStage.ROUTED);
		 insertDrop(NetInfo);
		 // A circuit still in state 0 keeps that state; any other state moves to 3 once the drop
		 // is recorded.
		 if (getState() != 0) {
				setState(3);
		 }
	 }

	 /**
	  * Routes using every current member as a candidate owner for the computed member paths.
	  */
	 protected void routeCurrentDrop(final INetElement source,final RoutePrefs prefs, boolean addSpans)
	 throws SanityCheckFailed, NoRoute, AllocFailed, AbstractCmsIOException {
		 routeCurrentDrop(source,prefs, addSpans, this.getAllMemberCircuits());
	 }

	 /**
	  * Computes a path per member and, when addSpans is true, gives each path's spans to the
	  * member whose member id matches. Circuit costs are set even when addSpans is false.
	  */
	 private void routeCurrentDrop(final INetElement source,final RoutePrefs prefs, boolean addSpans,List allMemberCircuits)
	 throws SanityCheckFailed, NoRoute, AllocFailed, AbstractCmsIOException {
		 // use NetCircuitPath to compile list of spans, which are then
		 // added to the matching members
		 NetCircuitPath path = new NetCircuitPath(prefs,this);
		 Iterator iter = path.computeCircuitPath().getDropPath().getMemberPaths().iterator();

		 setCircuitCosts(path.computePathCosts());

		 if (addSpans) {
			 while (iter.hasNext()) {
				 MemberPath currPath = (MemberPath)iter.next();
				 MemberPrefs currMemberPrefs = currPath.getMemberPrefs();
				 boolean foundCircuit=false;
				 NetCcatCircuit memberCircuit = null;
				 // A matched member is removed from the list, so each member can take the spans of
				 // at most one path; with two paths for member id 3 only the first finds a
				 // circuit.
				 Iterator circuitIter = allMemberCircuits.iterator();
				 while (circuitIter.hasNext()) {
					memberCircuit = (NetCcatCircuit) circuitIter.next();
					if (memberCircuit.getMemberPrefs().getMemberId() == currMemberPrefs.getMemberId()) {
						foundCircuit = true;
						circuitIter.remove();
						break;
					}
				 }
				 if (foundCircuit) {
				 	if(dbgOn())
					db.println("found a member circuit to addCircuitSpan ("
						+ memberCircuit.getCircuitName()+", "
						+memberCircuit.prettyString(memberCircuit.getCircuitId())+")");
				 } else {
					if(dbgOn())
					db.println("Warning !!! Can not found a member circuit to addCircuitSpan");
				 }
				 // A path with no matching member is skipped rather than failing the whole
				 // routing.
				 if (!foundCircuit || memberCircuit == null) {
					continue;
				 }
				 LinkedList spans = currPath.getSpans();
				 Iterator it = spans.iterator();
				 while (it.hasNext()) {
					 INetLinkSpan span = (INetLinkSpan)it.next();
					 memberCircuit.addCircuitSpan(span);
				 }
			 }
		 }
	 }

	 /**
	  * The drop is removed under the circuit lock and observers are notified after it is released.
	  */
	 public void deleteDrop(INetCircuitEnd circuitEnd) throws CircuitDropOutstanding, ObjNotFound, CannotDeleteLastDrop, IncorrectCircuitState, SanityCheckFailed, DeletionError, AbstractCmsIOException {
		synchronized(this) {
			deleteDropCktEnd(circuitEnd);
		}
		notifyChanged();
	 }

	 /**
	  * Removes one drop from the group, the circuit model and the drop list, allowed only in
	  * states 0, 1 and 3.
	  */
	 protected void deleteDropCktEnd(INetCircuitEnd src) throws CircuitDropOutstanding, ObjNotFound, CannotDeleteLastDrop, IncorrectCircuitState, SanityCheckFailed, DeletionError, AbstractCmsIOException {
		 if (!isCircuitRefValid()) {
			 throw new IncorrectCircuitState("Circuit already destroyed");
		 }
		 if (state != 0 &&
					 state != 1 &&
					 state != 3){
				 throw new IncorrectCircuitState("Circuit drop can be deleted only when status \n"+
					 "is CREATING, DISCOVERED, DISCOVERED_TL1 or DROP_PENDING");
		 }

		 // find the drop being deleted
		 NetCircuitDropInfo info= null;
		 Iterator itr=getCktDrops().iterator();
		 while (itr.hasNext()){
			 NetCircuitDropInfo tempInfo=(NetCircuitDropInfo)itr.next();
			 // The argument is cast to NetCircuitEnd and compared by equals, so a caller must pass
			 // that type.
			 if (tempInfo.getNetCktEnd().equals((NetCircuitEnd)src)){
				 info=tempInfo;
				 break;
			 }
		 }

		 if (info==null){

			 if (dbgOn()) {
				db.println("deleteDrop: unable to find drop");
			 }
			throw new ObjNotFound("Unable to find the drop being deleted");
		 }

		 //Circuits must have at least one drop
		 if ((state==1) && (getDropsSize()==1)){
				throw new CannotDeleteLastDrop("Last circuit drop cannot be deleted. \n"+
					"Please destroy the circuit instead");
		 }

		 int stage=info.getNetCktEnd().getStage();

		 // In state 3 only a drop that has reached the ROUTED stage may be removed, so another
		 // pending drop blocks this deletion.
		 if (state==3){
			if (stage!= INetCircuitCreatStage.ROUTED){
				throw new CircuitDropOutstanding("Cannot delete an existing drop when another "+
						"drop is pending");
			}
		 }

		 // The group forgets the drop before the model is changed, so a model failure below leaves
		 // the group without that drop.
		 forwardVcatGroup.deleteDrop(src);

		 // Drops still at the ROUTED stage are removed only from local structures; drops past that
		 // stage are also deleted from circuitModel, and its exceptions are logged and rethrown.
		 if (stage!= INetCircuitCreatStage.ROUTED){
			 try {
				 this.circuitModel.delDrop(info.getNetCktEnd().getCircuitEnd());
			 } catch (CannotDeleteLastDrop e) {
				if (dbgOn()) {
					db.println("Cannot del. last drop: unexpected exception");
				}
				 throw e;
			 } catch (AbstractCmsIOException e) {
				if (dbgOn()) {
					db.println("Cannot del. last drop: unexpected exception");
				}
				 throw e;
			 }
		 }

		// remove the corresponding VcatTerm
		NetVcatTermination dropVcatTerm = (NetVcatTermination)getVcatTermFromCktEnd(info.getNetCktEnd());
		forwardVcatGroup.removeVcatTermination(dropVcatTerm);

		removeDrop(info);
		// When drops remain, state 3 returns to 1; other states are left as they were.
		if (getDropsSize() > 0) {
			if (state == 3){
				setState(1);
			}
		}
	 }

	 /**
	  * Checks every member in turn; the first member that fails ends the check with its exception.
	  */
	 public synchronized void destroySanityCheck() throws SanityCheckFailed {
		 Iterator i = getAllMemberCircuits().iterator();
		 while (i.hasNext()) {
			 NetCcatCircuit member=(NetCcatCircuit)i.next();
			 member.destroySanityCheck();
		 }
	 }

	 /**
	  * Tears down in a fixed order: member circuits are deleted and awaited first, then each
	  * termination is deactivated, then circuit info is destroyed. A member failure throws before
	  * any termination is touched.
	  */
	 public void destroyCircuit() throws IncorrectCircuitState, SanityCheckFailed, DeletionError {
		 synchronized (this) {
			  if (!isCircuitRefValid()) {
					throw new IncorrectCircuitState("Circuit already destroyed");
			  }
			  if(dbgOn())
				debug("destroy("+getCircuitName()+", "+prettyString(circuitId)+")");
			  deleteCircuits((INetCircuit[])getAllMemberCircuits().toArray(new INetCircuit[0]));

			  String result = null;
			  NetVcatTermination currVcatTerm = null;
			  Iterator i = getAllVcatTerms().iterator();
			  while (i.hasNext()) {
				  currVcatTerm = (NetVcatTermination)i.next();
				  // Each termination is attempted even after one fails; the messages are joined,
				  // with the first failing node named in the header, and thrown together.
				  try {
					currVcatTerm.deactivate();
				  } catch (DeletionError e) {
					  if (result==null) {
						  result ="VCAT group Deletion Failed on node "+currVcatTerm.getNodeName()+"\n";
					  }
					  result += e.toString();
				  }
			  }

			  if(result!=null){
					throw new DeletionError(result);
			  }

			  if (this.circuitInfoActive()) {
				   destroyCircuitInfo();
			  }
		 }
		 notifyDeleted();
	}

	/**
	 * Deletes the circuits in parallel jobs and blocks until all finish. An empty array does
	 * nothing. Each circuit is put in state 2 before any worker starts, and the controller is
	 * sized to one slot per circuit.
	 */
	private void deleteCircuits(INetCircuit[] circuits) throws IncorrectCircuitState, SanityCheckFailed, DeletionError {
		 if (circuits.length > 0) {
			 for (int i=0; i<circuits.length; i++) {
				 circuits[i].setState(2);
			 }
			 IJobControl jcs[] = new IJobControl[circuits.length];
			 for (int j=0; j<circuits.length; j++) {
				 jcs[j]=new NetCircuitDeleteWorker(circuits[j],-1);
			 }
			 JobController controller = JobControllerFactory.createJC(circuits.length);
             JobGroup group = new JobGroup(jcs, this, controller);
			 // Reset before submitting so that a completion flag left from an earlier batch cannot
			 // release this wait.
			 deleteDone = false;
			 controller.submitJob(group);
			 synchronized(threadWaitObject) {
				// Interrupts are only logged, so the thread keeps waiting until jobGroupFinished
				// sets the flag.
				while (!deleteDone) {
					try {
						threadWaitObject.wait();
					} catch (InterruptedException e) {
						if (dbgOn()) {
							db.println("provision: InterruptedException");
						}
					}
				}
			}
			String result = null;
			try {
                JobStatus[] statusList = group.getJobStatusList();
                // A job status value of 2 counts as a failure; its result is cast to DeletionError
                // and appended. With three jobs of which two fail, both errors follow one header
                // line.
                for (int i = 0; i < statusList.length; i++) {
                    if (statusList[i].value() == 2) {
                        if(result==null){
                            result= "Member Circuit Deletion Failed\n";
                        }
                        DeletionError error = (DeletionError) statusList[i].getResult();
                        if (error != null) {
                            result += error.toString();
                        }
                    }
                }
            } catch (Exception e) {
                SDebug.printStackTrace(e);
			}
			if(result!=null){
				throw new DeletionError(result);
			}
		}
	}

	/**
	 * Removes one termination from both groups after disposing it; a null termination is only
	 * logged.
	 */
	public synchronized void disposeVcatTerm(NetVcatTermination vcatTerm, boolean doCompleteCheck) {
		if (vcatTerm == null) {
			if(dbgOn())
				db.println("disposeVcatTerm: vcat term not known!");
			return;
		}

		if (dbgOn()) {
			db.println("Disposing vcat term from "+prettyString(circuitId)
			+" at Node "+vcatTerm.getNodeName()+" for circuit "+this.getCircuitName());
		}

		// just remove this VcatTerm from group and un register observer
		vcatTerm.dispose();
		forwardVcatGroup.removeVcatTermination(vcatTerm);
		if (reverseVcatGroup!=null) {
			reverseVcatGroup.removeVcatTermination(vcatTerm);
		}

        // The check matches how the circuit is known: without active circuit info the TL1 check
        // runs, otherwise the full check, and either failure leads to checkAndUpdateCircuit, which
        // may dispose the whole circuit.
        if (doCompleteCheck) {
        	if (!this.circuitInfoActive()) {
				if (!tl1CircuitCompleteCheck()) {
					checkAndUpdateCircuit();
				}
			} else {
				if (!completeCheck()) {
					checkAndUpdateCircuit();
				}
			}
		}
	}

	/**
	 * Releases the base circuit first, then the circuit info observer, then both groups.
	 */
	protected synchronized void dispose() {
		if (dbgOn()) {
			db.println("dispose circuit: "+getCircuitName());
		}
		super.destroy();
		 deleteCircuitInfoObserver();
		 forwardVcatGroup.dispose();
		 if (reverseVcatGroup!=null) {
			 reverseVcatGroup.dispose();
		 }
	 }

	/**
	 * Collects SRG violations from new members only, those in state 0. The first member that fails
	 * wraps its message with its member number, and violations gathered so far are dropped.
	 */
	public synchronized LinkedList sanityCheckSRGs() throws SanityCheckFailed {
		if(dbgOn()) db.println("VCAT calling sanityCheckSRGs");
		if (!isCircuitRefValid()) {
			 throw new SanityCheckFailed("Circuit already destroyed");
		}
		LinkedList allCalcViolations= new LinkedList();
		 List newMemberCkts = getNewMemberCkts();
		 Iterator it = newMemberCkts.iterator();
		 while (it.hasNext()){
			 NetCcatCircuit currMember= (NetCcatCircuit) it.next();
			 try{
				 allCalcViolations.addAll(currMember.sanityCheckSRGs());
			 } catch (SanityCheckFailed e){
				throw new SanityCheckFailed("Validation failed on member circuit# "+currMember.getMemberNumber()+":\n"+e.getMessage());
			 }
		 }
		 if(dbgOn() ) db.println("VCAT sanityCheckSRGs got "+allCalcViolations.size()+" violations");
		 return allCalcViolations;
	}

	/**
	 * Checks each new member's manual route and, when the routing preference is 1, also that no
	 * member has a UPSR connection and that each one follows the reference member's fibers.
	 */
	public synchronized void sanityCheckManualRouting() throws SanityCheckFailed {
		 if (!isCircuitRefValid()) {
			  throw new SanityCheckFailed("Circuit already destroyed");
		 }
		 List newMemberCkts = getNewMemberCkts();

		 // The reference is the member with the most active spans; when none has any, the first
		 // new member is used instead.
		 NetCcatCircuit refCkt =getLongestRoutedMember();
		 if (refCkt == null) {
		 	refCkt = (NetCcatCircuit)newMemberCkts.get(0);
		 }
		 List refCktLinkInfo = getRefCktLinkInfo(refCkt);
		 Iterator it = newMemberCkts.iterator();
		 while (it.hasNext()){
			 NetCcatCircuit currMember= (NetCcatCircuit) it.next();
			 try{
				 currMember.sanityCheckManualRouting();
			 } catch (SanityCheckFailed e){
				throw new SanityCheckFailed("Validation failed on member circuit# "+currMember.getMemberNumber()+":\n"+e.getMessage());
			 }
			 if (this.getVcatRoutingPref()==1){
					if(currMember.hasUpsrConnection()){
						throw new SanityCheckFailed("Validation failed on member circuit# "+currMember.getMemberNumber()+":\n"+
						"Common fiber routing does not allow member circuits "+
						"to be path protected.");
					}
					// The reference itself is not compared against its own link list.
					if (currMember !=refCkt && !shareCommonFiber(currMember,refCktLinkInfo)){
						throw new SanityCheckFailed("Validation failed on member circuit# "+currMember.getMemberNumber()+":\n"+
						"Common fiber routing requires all member circuits "+
						"to traverse through the same set of fibers.");
					}
			 }
		 }
	 }

	 /**
	  * Returns the reference member's span links sorted with NetLinkComparator so they can be
	  * compared pairwise with another member's links.
	  */
	 private List getRefCktLinkInfo(NetCcatCircuit refckt) {
		List refCktLinkInfo = new LinkedList();
		for(Iterator itter2=refckt.getCircuitSpans().iterator(); itter2.hasNext(); ) {
			NetCircuitSpan span = (NetCircuitSpan)itter2.next();
			refCktLinkInfo.add(span.getLink());
		}
		Collections.sort(refCktLinkInfo,new NetLinkComparator());
		return refCktLinkInfo;
	 }

	 /**
	  * True when the member's span links match the reference links one for one after both are
	  * sorted; a UPSR member is never treated as sharing.
	  */
	 private boolean shareCommonFiber(NetCcatCircuit currMember, List refCktLinkInfo) {
		if (currMember.isUpsrCircuit())
		return false;

		List tempLinkList=new LinkedList();

		for(Iterator itter2=currMember.getCircuitSpans().iterator(); itter2.hasNext();){
			NetCircuitSpan span = (NetCircuitSpan)itter2.next();
			tempLinkList.add(span.getLink());
		}

		NetLinkComparator nlComp = new NetLinkComparator();
		Collections.sort(tempLinkList,nlComp);
		// Sorts the caller's list in place as well, so the pairwise walk below compares lists in
		// the same order whatever the caller passed in.
		Collections.sort(refCktLinkInfo,nlComp);

		// Different link counts cannot match, so a member with 4 links against a reference with 5
		// fails here.
		if (refCktLinkInfo.size()!=tempLinkList.size()){
			return false;
		}

		Iterator it1 = refCktLinkInfo.iterator();
		Iterator it2 = tempLinkList.iterator();

		while(it1.hasNext() && it2.hasNext()){
			INetLink currLink = (INetLink)it1.next();
			INetLink tempLink = (INetLink)it2.next();
			// A null reference link matches only a null member link; otherwise links must be
			// physically equal, so reference [A,B] and member [B,A] pass once both are sorted.
			if (currLink==null? tempLink!=null:
				!currLink.physicalLinkEquals(tempLink)){
				return false;
			}
		}
		return true;
	 }

	 /**
	  * Only members still in state 0 are checked; existing members are skipped.
	  */
	 public synchronized void sanityCheck() throws SanityCheckFailed {
		 if (!isCircuitRefValid()) {
			 throw new SanityCheckFailed("Circuit already destroyed");
		 }
		 Iterator i = getAllMemberCircuits().iterator();
		 while (i.hasNext()) {
			 NetCcatCircuit member=(NetCcatCircuit)i.next();
			 if (member.getState()==0) {
			 	member.sanityCheck();
			 }
		 }
	 }

	 public void rename(String name) throws CircuitProvError {
		 synchronized(this) {
			// A name that is empty after trimming, such as three spaces, is rejected before
			// anything is renamed.
			if (name.trim().equals("")) {
				throw new CircuitProvError("Circuit name cannot be blank");
			}
			// The circuit is renamed before its terminations, so a termination failure leaves the
			// circuit with the new name.
			renameCircuit(name);
			renameVcatTerms(name);
		 }
		 notifyChanged();
	 }

	 /**
	  * Each termination receives the new name; an exception stops the loop, leaving earlier
	  * terminations renamed.
	  */
	 private void renameVcatTerms(String newName) throws CircuitProvError{
		 Iterator i = getAllVcatTerms().iterator();
		 NetVcatTermination currTerm=null;
		 while (i.hasNext()) {
			 currTerm=(NetVcatTermination)i.next();
			 currTerm.setVcatName(newName);
		 }
	 }

	 /**
	  * Creates the circuit on the network: circuit info, then terminations, then members. Any
	  * failure rolls back through tentative2Routed and throws CircuitProvError.
	  */
	 public void provision() throws NoRoute, ConnTypeUnsupported, SanityCheckFailed, CircuitProvError, AnnotatedException {
		 boolean circuitInfoCreated=false;
		 synchronized(this){
		 if(dbgOn()) db.println("provision called for "+getCircuitName()
		 +". Id = "+NetVcatCircuit.prettyString(circuitId));

		 if (!isCircuitRefValid()) {
			 throw new CircuitProvError("Circuit already destroyed");
		 }

		 // Only states 0 and 3 may be provisioned.
		 if (this.state != 0 && this.state!=3) {
			 throw new CircuitProvError("Invalid state for provision");
		 }

		 // A TL1-compatible circuit gets TL1 info, any other gets circuit info; circuitInfoCreated
		 // records whether this call created it, which decides how observers are told at the end.
		 if (tl1Compatible()) {
			if (!tl1InfoActive()) {
					createTl1Info();
					circuitInfoCreated=true;
			}
		 } else if (!circuitInfoActive()){
				createCircuitInfo(srcNodeModel,circuitInfo);
				circuitInfoCreated=true;
		 }
		 if(dbgOn()) db.println("Vcat circuitInfo creation successful");
		 String result = null;

		 NetVcatTermination currVcatTerm = null;
		 // The catch sits outside the loop, so the first termination that fails stops activation
		 // and only its node is named in the message.
		 try {
			 Iterator i = getAllVcatTerms().iterator();
			 while (i.hasNext()) {
				 currVcatTerm = (NetVcatTermination)i.next();
				 currVcatTerm.activate();
			 }
		 } catch (CircuitProvError e) {
			 if (result==null) {
				 result ="VCAT group Creation Failed on node "+currVcatTerm.getNodeName()+"\n";
			}
			result += e.toString();
		 }


		 if(result!=null){
			 try{
			 	if(dbgOn())
					db.println("VcatTerm creation failed on node "
						+currVcatTerm.getNodeName()+", call tentative2Routed");

				//need to tear down VcatTerms successfully created before
				//giving up
				tentative2Routed();
			 }catch(DeletionError e){
				if(dbgOn())
			 	   db.println("tentative2Routed encountered exception "
					+e.getMessage());
			 } catch(IncorrectCircuitState e){
				if (dbgOn())
					db.println("tentative2Routed encountered exception "
					+e.getMessage());
			 }
			 throw new CircuitProvError(result);
		}
		if(dbgOn()) db.println("VcatTerms creation successful");

		 provisionCircuits(getAllMemberCircuits());

		 // Success leaves state 5 for a TL1-compatible circuit, and that flag is cleared so the
		 // next provision takes the circuit info path; otherwise the state is 1.
		 if (tl1Compatible()){
			setState(5);
			tl1Compatible = false;
		 }else{
			setState(1);
		 }
		 if(circuitInfoCreated) {
			serviceState = deriveServiceState();
            setProtType(); 
		 }

		}
		// When this call created the info, the change flag is cleared and ncMgr is told directly
		// instead of calling this class's notifyChanged, so the pending member notification lists
		// are not drained on that path.
		if(circuitInfoCreated) {
			clearChanged();
			ncMgr.notifyChanged(this);
		} else {
			notifyChanged();
		}
	 }

	/**
	 * Provisions each listed member, then adds the drop to active circuit info and commits
	 * everything with tentative2Active. Each failure rolls back via tentative2Routed before
	 * throwing.
	 */
	private void provisionCircuits(List ccatCkts) throws NoRoute,ConnTypeUnsupported,SanityCheckFailed, CircuitProvError, AnnotatedException {
		String result = null;
		NetCcatCircuit currCcat = null;
		try {
			// The catches sit outside the loop, so the first member that fails stops provisioning
			// and its member number heads the message.
			Iterator i = ccatCkts.iterator();
			while (i.hasNext()) {
				currCcat=(NetCcatCircuit)i.next();
				currCcat.provision();
			}
		} catch (NoRoute e) {
			if (result==null) {
			result="VCAT circuit creation failed on member circuit# "+currCcat.getMemberNumber()+":\n";
			}
			result += e.toString();
		} catch (ConnTypeUnsupported e) {
			if (result==null) {
			result="VCAT circuit creation failed on member circuit# "+currCcat.getMemberNumber()+":\n";
			}
			result += e.toString();
		} catch (SanityCheckFailed e ) {
			if (result==null) {
			result="VCAT circuit creation failed on member circuit# "+currCcat.getMemberNumber()+":\n";
			}
			result += e.toString();
		} catch (CircuitProvError e ) {
			if (result==null) {
			result="VCAT circuit creation failed on member circuit# "+currCcat.getMemberNumber()+":\n";
			}
			result += e.toString();
		} catch (AnnotatedException e1) {
			if (result==null) {
			result="VCAT circuit creation failed on member circuit# "+currCcat.getMemberNumber()+":\n";
			}
			result += e1.toString();
		}
        if (result != null) {
			try {
				if (dbgOn()) {
					db.println("member circuit creation failure on member ckt "
										+currCcat.getMemberNumber()
										+", call tentative2Routed");
				}

				//need to tear down member circuits created before giving up
				tentative2Routed();
			} catch (DeletionError e) {
				if(dbgOn()) db.println("tentative2Routed encountered exception "
				+e.getMessage());
			} catch (IncorrectCircuitState e){
				if(dbgOn()) db.println("tentative2Routed encountered exception "
				+e.getMessage());
			}
			throw new CircuitProvError(result);
		}
		if (dbgOn()) {
			db.println("all member circuits creation successful");
		}
		// Without active circuit info this step is skipped; a failure here rolls back and rethrows
		// the same CircuitProvError.
		if (this.circuitInfoActive()) {
			try {
				this.addDropToCircuitInfo();
			} catch (CircuitProvError e) {
				try {
					if(dbgOn()) db.println("Vcat circuit add drop failed, call tentative2Routed");
					this.tentative2Routed();
				} catch (DeletionError e1) {
					if (dbgOn()) {
						db.println("tentative2Routed encountered exception "+e1.getMessage());
					}
				} catch (IncorrectCircuitState e2) {
					if (dbgOn()) {
						db.println("tentative2Routed encountered exception "+e2.getMessage());
					}
				}
				throw e;
			}
		}
		if (dbgOn()) {
			db.println("Vcat circuit add drop successful");
		}
		this.tentative2Active();
	 }
	/**
	 * Members are rolled back first, then circuit info for a CREATE operation only, then
	 * terminations; when members are being added the existing circuit info is kept.
	 */
	private void tentative2Routed() throws DeletionError, IncorrectCircuitState{
		Iterator allMemberCktsIt= getAllMemberCircuits().iterator();
		while(allMemberCktsIt.hasNext()){
			NetCcatCircuit currCkt=(NetCcatCircuit) allMemberCktsIt.next();
			currCkt.tentative2Routed();
		}
		if (getCktOperation()==INetCircuitOperation.CREATE && circuitInfoActive()){
			destroyCircuitInfo();
		}
		Iterator allVcatTermsIt= getAllVcatTerms().iterator();
		while(allVcatTermsIt.hasNext()){
			NetVcatTermination currVcatTerm=(NetVcatTermination)
										allVcatTermsIt.next();
			currVcatTerm.tentative2Routed();
		}
	}

	/**
	 * Commits members, then terminations, and finally clears the current operation;
	 * provisionCircuits calls it only after every earlier step has succeeded.
	 */
	private void tentative2Active(){
		Iterator allMemberCktsIt= getAllMemberCircuits().iterator();
		while(allMemberCktsIt.hasNext()){
			NetCcatCircuit currCkt=(NetCcatCircuit) allMemberCktsIt.next();
			currCkt.tentative2Active();
		}
		Iterator allVcatTermsIt= getAllVcatTerms().iterator();
		while(allVcatTermsIt.hasNext()){
			NetVcatTermination currVcatTerm=(NetVcatTermination)
										allVcatTermsIt.next();
			currVcatTerm.tentative2Active();
		}
		setCktOperation(INetCircuitOperation.NONE);
	}

	 /**
		* Checks a circuit whose circuit info is active; the forward and
		* reverse vcat groups must both be complete.
		*
		* @return true if vcat circuit is complete, false otherwise.
	  */
	 protected synchronized boolean completeCheck() {
		  // A circuit in roll is put in state 8 before any check, so it ends in state 8 even when
		  // this method returns false.
		  if (dbgOn()) {
			  db.println("completeCheck() for "+getCircuitName());
		  }
		  if (inRoll()){
			this.setState(8);
		  }

		  if (!this.circuitInfoActive()) {
			  if(dbgOn()) db.println("Circuit Info is not active");
			  return false;
		  }

		  // Fails when there is no source or its NE cannot be found in the network.
		  if (!setSrcCircuitNode()) {
			  return false;
		  }

		  // Both groups must pass; a missing reverse group counts as passing.
		  if (!forwardVcatGroup.completeCheck()) {
			  return false;
		  }
		  if (reverseVcatGroup!=null) {
			  if (!reverseVcatGroup.completeCheck()) {
				  return false;
			  }
		  }

		  // if rolling, leave circuit in roll pending state
		  if (this.inRoll()){
			  return true;
		  }

		  // ok, its a complete circuit
		  this.setState(1);

		  if(dbgOn())
			db.println("completeCheck passed. Setting the state to ACTIVE");

		  return true;
	 }

	 /**
		* For circuits without an active circuit info: sets sources and drops
		* from the vcat terminations and checks the vcat groups.
		*@return true if the vcat groups are complete; false if circuitInfo
		* is active or a vcat group is incomplete
	 */
	 protected synchronized boolean tl1CircuitCompleteCheck() {
		 // Works on the sources and drops rebuilt by initSourcesAndDrops, which must run before
		 // the groups are checked.
		 if(dbgOn() )
			db.println("tl1CircuitCompleteCheck() for "+getCircuitName());

		 if (circuitInfoActive()) {
			 // adding new vcat terms to exist vcat ckt
			 if(dbgOn()) db.println("circuit Info is Active : CTC ckt.");
			 return false;
		 }

		initSourcesAndDrops();
		if(!forwardVcatGroup.completeCheck()) {
			return false;
		}

		if (reverseVcatGroup!=null) {
			if(!reverseVcatGroup.completeCheck()) {
				return false;
			}
		}
		if (inRoll()) {
			this.setState(8);
		} else {
			// isTl1Ckt decides between 5 (some termination has a null id) and 4; it also throws
			// when terminations carry different ids, and that exception leaves the state
			// unchanged.
			try {
				if (isTl1Ckt()) {
					setState(5);
				} else {
					setState(4);
				}
			} catch (IncorrectCircuitState e) {
				// no state change...
			}
		}
		if (dbgOn()) {
			db.println("tl1CircuitCompleteCheck passed");
		}
		return true;
	 }

	/**
	 * Reconciles the circuit after a termination disappears: it may dispose the circuit entirely,
	 * rebuild sources and drops, and reset the state.
	 */
	protected synchronized void checkAndUpdateCircuit() {
		if (dbgOn()) {
			debug("calling checkAndUpdateCircuit on "+this.getCircuitName());
		}
		// With no terminations left, members are first converted by both groups; the circuit is
		// disposed when circuitModel is null, whether or not members existed.
		if (getAllVcatTerms().size()==0) {
			if (getAllMemberCircuits().size()==0) {
				if (circuitModel==null) {
					finalDispose();
					return;
				}
			} else {
				forwardVcatGroup.convertMemberCircuits();
				if (reverseVcatGroup!=null) {
					reverseVcatGroup.convertMemberCircuits();
				}
				if (circuitModel==null) {
					finalDispose();
					return;
				}
			}
		}

		if (!circuitInfoActive()) {
			// find primary source and primary drop for vcat circuit
			initSourcesAndDrops();
		}
		// State update: roll gives 8; state 5 or 6 becomes 6; states 2 and 0 are kept; any other
		// state becomes 4. For example 1 becomes 4 and 5 becomes 6.
		if (inRoll()) {
			setState(8);
		} else if ((getState() != 5) && (getState()!=6)) {
			if (getState()!=2 && getState() != 0) {
				setState(4);
			}
		} else {
			setState(6);
		}
	}

	/**
	  * Finds a member circuit whose primary source and/or drop match the
	  * vcat terminations of this circuit, sets the other members' sources
	  * and drops accordingly and overwrites any existing primary source and
	  * drop on this vcat circuit.
	 */
	protected void initSourcesAndDrops() {

		 // Nothing changes while circuit info is active, because sources and drops then come from
		 // the circuit model.
		 if (circuitInfoActive()) {
			 return;
		 }
		 if (dbgOn()) {
			db.println("initSourcesAndDrops() called");
		 }
		 List allVcatTerms=getAllVcatTerms();
		 List allMemberCktsList=getAllMemberCircuits();

		 // With terminations but no members the circuit is open; it is rebuilt only when the
		 // source and drop count differs from the termination count. For 3 terminations with 1
		 // source and 1 drop, the first termination becomes the source and the other two become
		 // drops.
		 if (allVcatTerms.size()==0) {
			 return;
		 } else if (allMemberCktsList.size()==0) {
			//Okay circuit is open, just make sure that there is a primary source
			if ((this.getSourcesSize()+this.getDropsSize())!=allVcatTerms.size()) {
				setSources(null);
				setDrops(null);
				setChanged();
				Iterator i=allVcatTerms.iterator();
				NetCircuitEnd tempEnd=null;
				if (i.hasNext()) {
					//Grab the first vcat term and make this the source, so that method like getNetElement
					//continue to work
					tempEnd= (NetCircuitEnd)((NetVcatTermination) i.next()).getNetCktEnd();
					insertSource(tempEnd);
				}
				NetCircuitEnd netDrop=null;
				while (i.hasNext()) {
					netDrop=(NetCircuitEnd)((NetVcatTermination) i.next()).getNetCktEnd();
                    insertDrop(new NetCircuitDropInfo(netDrop, 9));
				}
				updateCircuitSourceInfo();
				updateCircuitDropInfo();
				setSrcCircuitNode();
			}
			return;
		}

		NetCircuitEnd memPrimSrc=null;
		NetCircuitEnd memPrimDrop=null;

		NetCircuitEnd vcatPrimSrc=null;
		NetCircuitEnd vcatPrimDrop=null;

		NetVcatTermination memberSrcVcatTerm=null;
		NetVcatTermination memberDropVcatTerm=null;

		NetCcatCircuit  refCkt=null;

		// Scans members for one whose primary ends match this circuit's terminations; the first
		// match wins, and the termination references are cleared for each member so an earlier
		// member's match cannot carry over.
		Iterator memberCktsIt=allMemberCktsList.iterator();
		while (memberCktsIt.hasNext()) {
			memberSrcVcatTerm = null;
			memberDropVcatTerm = null;
			NetCcatCircuit tempCkt=(NetCcatCircuit) memberCktsIt.next();
			if (tempCkt.getPrimarySource()!=null &&
					tempCkt.getPrimarySource().getNodeId()!=0) {
				memPrimSrc=tempCkt.getTermEndFromCktEnd(tempCkt.getPrimarySource());
				memberSrcVcatTerm=(NetVcatTermination)
					this.getVcatTermFromCktEnd(memPrimSrc);
			}
			if (tempCkt.getPrimaryDrop()!=null &&
					tempCkt.getPrimaryDrop().getNodeId()!=0) {
				memPrimDrop=tempCkt.getTermEndFromCktEnd(tempCkt.getPrimaryDrop());
				memberDropVcatTerm=(NetVcatTermination)
				  this.getVcatTermFromCktEnd(memPrimDrop);
			}
			// With a single termination, a member matching exactly one side is accepted; a member
			// matching both sides or neither is skipped.
			if (allVcatTerms.size()==1) {
				// this vcat circuit is open-ended and check for either src or drop
				if (memberSrcVcatTerm!=null &&
						memberDropVcatTerm==null) {
					vcatPrimSrc=memPrimSrc;
					vcatPrimDrop=null;
					refCkt=tempCkt;
					break;
				} else if (memberSrcVcatTerm==null &&
						memberDropVcatTerm!=null) {
					vcatPrimSrc=null;
					vcatPrimDrop=memPrimDrop;
					refCkt=tempCkt;
					break;
				}
			} else { // vcat circuit has both src and drop, check for both
				// With two or more terminations, only a member whose source and drop both map to
				// terminations is accepted.
				if (memberSrcVcatTerm!=null &&
						memberDropVcatTerm!=null) {
					vcatPrimSrc=memPrimSrc;
					vcatPrimDrop=memPrimDrop;
					refCkt=tempCkt;
					break;
				}
			}
		}
		if (dbgOn()) {
			if (refCkt!= null && vcatPrimSrc!=null && vcatPrimDrop!=null) {
				db.println("found a member circuit that matches both src and drop vcat terms: "
							+refCkt.getCircuitName());
			} else if (refCkt!= null && vcatPrimSrc==null && vcatPrimDrop!=null) {
				db.println("found a member circuit matches only drop vcat term (open-ended vcat ckt): "
							+refCkt.getCircuitName());
			} else if (refCkt!= null && vcatPrimSrc!=null && vcatPrimDrop==null) {
				db.println("found a member circuit matches only src vcat term (open-ended vcat ckt): "
							+refCkt.getCircuitName());
			} else if (refCkt== null && vcatPrimSrc==null && vcatPrimDrop==null) {
				db.println("didn't find any member circuit matches src or drop vcat termination, exit");
			}
		}
		// With no matching member, the current sources and drops are left untouched.
		if (refCkt==null) {
			return;
		}

		setSources(null); // will remove all sources
		setDrops(null); // will remove all drops
		setChanged();

		// Every other member is pointed at the chosen ends; the reference member is skipped
		// because its ends produced them.
		Iterator i = allMemberCktsList.iterator();
		while (i.hasNext()) {
			NetCcatCircuit currMember = (NetCcatCircuit) i.next();
			if (currMember != refCkt) {
				currMember.initSourcesAndDrops(vcatPrimSrc,vcatPrimDrop);
			}
		}

		if (vcatPrimSrc!=null) {
			insertSource(vcatPrimSrc);
		}
		if (vcatPrimDrop!=null) {
			insertDrop(new NetCircuitDropInfo(vcatPrimDrop, 9));
		}
		updateCircuitSourceInfo();
		updateCircuitDropInfo();
		setSrcCircuitNode();
	}

	/**
	 * @return true if some vcat termination has a null circuit id,
	 * false otherwise
	 * @throws IncorrectCircuitState if the circuitInfo is active or the
	 * vcat terminations have different non-null circuit ids
	 */
	 protected boolean isTl1Ckt() throws IncorrectCircuitState {
		// Only circuits without active circuit info can be judged; otherwise IncorrectCircuitState
		// is thrown.
		if (circuitInfoActive()) {
			if(dbgOn()) debug("isTL1Ckt: "+getCircuitName()+": CircuitInfo is ACTIVE !!");
			throw new IncorrectCircuitState("CircuitInfo has been discovered");
		}

		boolean tl1CktId=false;  //circuits start with non-tl1 state
		ICircuitId firstNonNullCircId= new CircuitId(0,0);
		ICircuitId currCircId= new CircuitId(0,0);

		boolean hasCktId= false;

		// A null id sets the result flag; the first non-null id is remembered and any later
		// different non-null id throws. Ids [null, X, X] return true with X remembered; [X, Y]
		// throw.
		Iterator allVcatTermsIt= getAllVcatTerms().iterator();
		while (allVcatTermsIt.hasNext()){
			NetVcatTermination currVcatTerm=
				(NetVcatTermination)allVcatTermsIt.next();
			currCircId=currVcatTerm.getCircuitId();
			if(dbgOn())debug("isTl1Ckt: For ckt = "+this.getCircuitName()
			+" ;On node :"+currVcatTerm.getNodeName()
			+" has cktId = "+prettyString(currCircId));
			if (isNullCircuitId(currCircId)){
				tl1CktId=true;
				continue;
			}
			if (!hasCktId){
				firstNonNullCircId=currCircId;
				hasCktId= true;
				continue;
			}
			if (!currCircId.equals(firstNonNullCircId)){
				if(dbgOn()) debug("isTl1Ckt: "+getCircuitName()+" failed:Found two circuitIds "+firstNonNullCircId
				+" and "+currCircId);
				throw new IncorrectCircuitState("Circuit has multiple circuit ids");
			}
		}
		if(dbgOn())
			debug("isTl1Ckt: "+getCircuitName()+tl1CktId
			+" Non-null cktId = "+prettyString(firstNonNullCircId));

		// When exactly one of the circuit's own id and the remembered id is null, the circuit is
		// removed from ncMgr, given the remembered id and inserted again. For own id null and
		// terminations [null, X], the circuit takes X.
		if ((isNullCircuitId(circuitId) && !isNullCircuitId(firstNonNullCircId))
			|| (!isNullCircuitId(circuitId) && isNullCircuitId(firstNonNullCircId))){
				ncMgr.removeCircuit(this);
				updateCircuitId(firstNonNullCircId);
				ncMgr.insertCircuit(this,false);
			}
		return tl1CktId;
	}

	/**
	 * returns the nodes of the member circuits affected by the link, plus
	 * the vcat termination nodes if the circuit id belongs to the first node
	 */
	public Set getAffectedNodes(int nodeId1, int nodeId2) {
		// A circuit with a null id reports no nodes.
		Set set=new HashSet();

		if (isNullCircuitId(circuitId)) {
			return set;
		}
		// all of members
		Iterator allMembersIt = getAllMemberCircuits().iterator();
		while (allMembersIt.hasNext()){
			NetCcatCircuit currMember =(NetCcatCircuit)allMembersIt.next();
			set.addAll(currMember.getAffectedNodes(nodeId1, nodeId2));
		}
		// Member nodes are always included; termination nodes are added only when the circuit id's
		// node equals nodeId1, and nodeId2 is used only by the members.
		int circuitNodeId = circuitId.getNodeId();
		if (circuitNodeId != nodeId1) {
			return set;
		}

		//then this vcat circuit is affected
		Iterator i = getAllVcatTerms().iterator();
		while (i.hasNext()){
			NetVcatTermination currVcatTerm= (NetVcatTermination) i.next();
			set.add(currVcatTerm.getNodeModel());
		}
		return set;
	}

	/**
	 * Every member is attempted even after one fails; a false result or a CircuitProvError from
	 * any member, or a false from the base repair, makes the overall result false.
	 */
	public synchronized boolean repairCircuit(int nodeId1, int nodeId2) throws CircuitProvError {
		if (!isRepairable()) {
			return false;
		}

		boolean returnValue = true;
		//take care of all of its members
		Iterator allMembersIt = getAllMemberCircuits().iterator();
		while (allMembersIt.hasNext()){
			NetCcatCircuit currMember =(NetCcatCircuit)allMembersIt.next();
			try{
				if (!currMember.repairCircuit(nodeId1,nodeId2)) {
					returnValue = false;
				}
			} catch (CircuitProvError e) {
                if (dbgOn()) {
				  db.println("repairCircuit encountered exception "
				+e.getMessage());
                }
				returnValue = false;
			}
		}

		if (!super.repairCircuit(nodeId1,nodeId2)) {
			returnValue = false;
		}

		return returnValue;
	}

	 /**
	  * Each termination gets the new id, is dropped from the groups without a complete check, and
	  * is then reloaded by the watchdog on its NE; the parameter hides the circuitId field, which
	  * is not changed here.
	  */
	 protected synchronized void changeCircuitId(ICircuitId circuitId) {
		 // reload the all Vcat terms of this vcat circuit
		Iterator i = this.getAllVcatTerms().iterator();
		NetVcatTermination currVcatTerm= null;
		while (i.hasNext()) {
			 currVcatTerm = (NetVcatTermination)i.next();
			 currVcatTerm.setVcatTermCircuitId(circuitId);
			 disposeVcatTerm(currVcatTerm,false);
			 NetCircuitWatchDog.instance().reloadVcatTerms(currVcatTerm.getNetElement());
		}
	}

	/**
	 * New members are created only in the forward group, anchored at the primary source.
	 */
	public synchronized INetCircuit[] createNewMemberCkts(CircuitCreatInfo createInfo) {
		return forwardVcatGroup.createMemberCircuit(createInfo,createInfo.forwardMembers(),this.getPrimarySource(),null);
	}

	/**
	 * Deletes members still in state 0, then runs the check that matches the circuit id: the TL1
	 * check for a null id, the full check otherwise.
	 */
	public void deleteNewMemberCkts() throws IncorrectCircuitState, SanityCheckFailed, DeletionError {
		synchronized(this) {
			deleteCircuits((INetCircuit[])getNewMemberCkts().toArray(new INetCircuit[0]));
			if (this.hasNullCircuitId()) {
				if (!tl1CircuitCompleteCheck()) {
				    checkAndUpdateCircuit();
				}
			} else {
				if (!this.completeCheck()) {
					checkAndUpdateCircuit();
				}
			}
			setChanged();
		}
		notifyChanged();
	}

	/**
	 * Each new member gets the primary drop with no route preferences; an exception stops the
	 * loop, leaving earlier members with the drop.
	 */
	public synchronized void addDropForNewMemberCkts() throws AllocFailed, CircuitDropOutstanding, ObjNotFound, SanityCheckFailed, IncorrectCircuitState {
		Iterator i = this.getNewMemberCkts().iterator();
		NetCcatCircuit memberCircuit=null;
		while (i.hasNext()) {
			 memberCircuit = (NetCcatCircuit) i.next();
			 memberCircuit.addDrop(getPrimaryDrop(),null);
		}
	}

	/**
	 * Reverses addDropForNewMemberCkts; CannotDeleteLastDrop and DeletionError are only logged,
	 * and either one also stops the loop.
	 */
	public synchronized void deleteDropForNewMemberCkts() throws CircuitDropOutstanding, ObjNotFound, IncorrectCircuitState, SanityCheckFailed, AbstractCmsIOException {
		try {
			Iterator i = this.getNewMemberCkts().iterator();
			NetCcatCircuit memberCircuit=null;
			while (i.hasNext()) {
				 memberCircuit = (NetCcatCircuit) i.next();
				 memberCircuit.deleteDrop(getPrimaryDrop());
			}
		} catch (CannotDeleteLastDrop e) {
			if (dbgOn()) {
				db.println("Cannot del. last drop: unexpected exception.");
			}
		} catch (DeletionError e) {
			if(dbgOn())
				db.println("unable to reverse for deleting routed drop encountered exception "+e.getMessage());
		}
	}

	 /**
	  * Routes new members to the primary drop, guided by the links of the longest routed member,
	  * and removes the new drops again when routing fails.
	  */
	 public synchronized void routeNewMemberCkts(RoutePrefs prefs) throws AllocFailed, ObjNotFound, NoRoute, CircuitDropOutstanding, IncorrectCircuitState, SanityCheckFailed, AbstractCmsIOException {
		// Works on a copy so the caller's preferences are not altered by the added links.
		RoutePrefs clonedPrefs = new RoutePrefs(prefs);

		NetCcatCircuit referenceCircuit = getLongestRoutedMember();
		// required or preferred links from the longest routed member
		if (referenceCircuit!=null) {
			MemberPrefs currPrefs = null;
			Iterator it = clonedPrefs.getFwdDropPrefs().getMemberGroupPrefs().iterator();
			while (it.hasNext()) {
				currPrefs = ((MemberGroupPrefs)it.next()).getMemberPrefs();
				LinkedList tempLinkList=new LinkedList();
				Iterator it2=referenceCircuit.getRequiredSpans().iterator();
				while (it2.hasNext()) {
					INetLinkSpan span = (INetLinkSpan)it2.next();
					INetLink refLink=span.getLink();
					// For path protection 2 the reference link is used as is; for 4 a PCA link is
					// kept and any other link is replaced by its counterpart; for other values a
					// PCA link is replaced by its counterpart and others are kept. A missing
					// counterpart adds nothing.
					if(currPrefs.getPathProtection()==2) {
						tempLinkList.add(refLink);
					} else if (currPrefs.getPathProtection()==4) {

						if (refLink.isPca()) {
							tempLinkList.add(refLink);
							continue;
						}

						INetLink dedReferenceLink=refLink.getCounterpartLink();
						if (dedReferenceLink!=null) {
							tempLinkList.add(dedReferenceLink);
						}
					} else {
						if (refLink.isPca()) {
							INetLink dedReferenceLink=refLink.getCounterpartLink();
							if (dedReferenceLink!=null) {
								tempLinkList.add(dedReferenceLink);
							}
						} else {
							tempLinkList.add(refLink);
						}
					}
				}
				// Common fiber makes the reference links required; otherwise they are only
				// preferred.
				if (clonedPrefs.getFwdDropPrefs().isCommonFiber()) {
					currPrefs.addRequiredLinks(tempLinkList);
				} else {
					currPrefs.addPreferredLinks(tempLinkList);
				}
			}
		}

		addDropForNewMemberCkts();
		try {
			// Only new members are candidates, so spans are never added to existing members.
			routeCurrentDrop(this.getPrimaryDrop().getNetElement(),clonedPrefs, true,this.getNewMemberCkts());

		} catch (NoRoute e) {
			// revert
			SDebug.printStackTrace(e);
			if (dbgOn()) {
				db.println("unable to route to drop "+e.getMessage());
			}
			deleteDropForNewMemberCkts();
			throw e;
		} catch (AllocFailed e) {
			if (dbgOn()) {
				db.println("unable to route to drop "+e.getMessage());
			}
			SDebug.printStackTrace(e);
			deleteDropForNewMemberCkts();
			throw e;
		} catch (AbstractCmsIOException e) {
			if (dbgOn()) {
				db.println("unable to route to drop "+e.getMessage());
			}
			SDebug.printStackTrace(e);
			deleteDropForNewMemberCkts();
			throw e;
		} catch (SanityCheckFailed e) {
			if (dbgOn()) {
				db.println("unable to route to drop "+e.getMessage());
			}
			SDebug.printStackTrace(e);
			deleteDropForNewMemberCkts();
			throw e;
		}
	 }

	public void provisionNewMemberCkts() throws NoRoute,ConnTypeUnsupported,SanityCheckFailed, CircuitProvError, AnnotatedException {
		synchronized(this) {


			// ADD_MEMBERS makes a rollback inside provisionCircuits keep the existing circuit
			// info.
			setCktOperation(INetCircuitOperation.ADD_MEMBERS);

			List ccatCkts = getNewMemberCkts();
			// The member count on each NE is raised before provisioning, so the new members have
			// slots to join.
			increaseMemberCount(ccatCkts.size());
			if(dbgOn()) db.println("increase member count successful");

			provisionCircuits(ccatCkts);
			if(dbgOn()) db.println("provision new member circuits successful");

			setCktOperation(INetCircuitOperation.NONE);
			setChanged();
		}
		notifyChanged();
	}

	/**
	 * True as soon as any listed member requires force deletion.
	 */
	public boolean requireForceDeletion(INetCircuit[] vcatMembers){
		for(int i=0; i<vcatMembers.length;i++){
			NetCcatCircuit circ=(NetCcatCircuit)vcatMembers[i];
			if(circ.requireForceDeletion()){
				return true;
			}
		}
		return false;
	}

	/**
	 * Deletes the given members and then lowers each termination's member count by the number of
	 * circuits passed in.
	 */
	public void destroyMemberCkts(INetCircuit[] vcatMembers) throws IncorrectCircuitState, SanityCheckFailed, DeletionError {
		synchronized(this) {

			setCktOperation(INetCircuitOperation.DELETE_MEMBERS);

			deleteCircuits(vcatMembers);
			if(dbgOn()) db.println("delete old member circuits successful");

			int oldMemberCount = vcatMembers.length;
			decreaseMemberCount(oldMemberCount);
			if(dbgOn()) db.println("decrease member count successful");

			setCktOperation(INetCircuitOperation.NONE);
			setChanged();
		}
		notifyChanged();
	}

	/**
	 * for each existing vcat term increase its member count
	 * by memberSize.
	 */
	private void increaseMemberCount(int memberSize) throws CircuitProvError{
		// Raises each termination's count on the NE; for 4 configured members and 2 new ones the
		// NE is set to 6. The loop stops at the first failure, after which every termination
		// reverts its count.
		String result = null;
		NetVcatTermination currVcatTerm = null;
		int oldMemberCount=0;
		try {
			Iterator i = getAllVcatTerms().iterator();
			while (i.hasNext()) {
				currVcatTerm = (NetVcatTermination)i.next();
				//increase the memberCount by memberSize
				oldMemberCount=currVcatTerm.getConfiguredNumOfMembers(2);
				currVcatTerm.setConfiguredNumOfMembersOnNE(oldMemberCount+memberSize,2);
			}
		} catch (InvalidOperation e) {
			if (result==null) {
				result ="Fail to increase member count on node "+currVcatTerm.getNodeName()+"\n";
			}
			result += e.toString();
		} catch (InvalidParms e) {
			if (result==null) {
				result ="Fail to increase member count on node "+currVcatTerm.getNodeName()+"\n";
			}
			result += e.toString();
		} catch (ObjNotFound e) {
			if (result==null) {
				result ="Fail to increase member count on node "+currVcatTerm.getNodeName()+"\n";
			}
			result += e.toString();
		}

		if(result!=null){
			// revert old member count
			Iterator allVcatIt = getAllVcatTerms().iterator();
			while (allVcatIt.hasNext()) {
				NetVcatTermination vcatTerm=(NetVcatTermination)allVcatIt.next();
				vcatTerm.revertMemberCount();
			}
			if (dbgOn()) {
				db.println("revert member count successful");
			}
			throw new CircuitProvError(result);
		}
	}

	/**
	 * for each existing vcat term decrease its member count
	 * by memberSize.
	 */
	private void decreaseMemberCount(int memberSize) throws DeletionError{
		// Lowers each termination's count on the NE and locally; from 6 with 2 removed both become
		// 4. Every termination is attempted, errors are joined and thrown, and nothing is
		// reverted.
		String result = null;
		NetVcatTermination currVcatTerm = null;
		int oldMemberCount=0;
		Iterator i = getAllVcatTerms().iterator();
		while (i.hasNext()) {
			currVcatTerm = (NetVcatTermination)i.next();
			//decrease the memberCount by memberSize
			oldMemberCount=currVcatTerm.getConfiguredNumOfMembers(2);
			try {
				currVcatTerm.setConfiguredNumOfMembersOnNE(oldMemberCount-memberSize,2);
				currVcatTerm.setConfiguredNumOfMembers(oldMemberCount-memberSize,2);
			} catch (InvalidOperation e) {
				if (result==null) {
					result ="Fail to decrease member count on node "+currVcatTerm.getNodeName()+"\n";
				}
				result += e.toString();
			} catch (InvalidParms e) {
				if (result==null) {
					result ="Fail to decrease member count on node "+currVcatTerm.getNodeName()+"\n";
				}
				result += e.toString();
			} catch (ObjNotFound e) {
				if (result==null) {
					result ="Fail to decrease member count on node "+currVcatTerm.getNodeName()+"\n";
				}
				result += e.toString();
			}
		}

		if(result!=null){
			throw new DeletionError(result);
		}
	}
	/**
	 * for each member circuit, check it existence by checking its status.
	 * Any circuit whose state is not 0 (new) is considered to exist.
	 *
	 */
	private List getExistingMemberCkts(){
		// Builds a new list on each call, so callers may keep or change it without affecting the
		// groups.
		List existingCktList = new LinkedList();
		Iterator memberCktIt= this.getAllMemberCircuits().iterator();
		while (memberCktIt.hasNext()) {
			NetCcatCircuit currMember=(NetCcatCircuit)memberCktIt.next();
			if (currMember.getState() != 0) {
				existingCktList.add(currMember);
			}
		}
		return existingCktList;
	}

	/**
	 * New members are those still in state 0, the complement of getExistingMemberCkts.
	 */
	private List getNewMemberCkts(){
		List newCktList = new LinkedList();
		Iterator memberCktIt= this.getAllMemberCircuits().iterator();
		while (memberCktIt.hasNext()) {
			NetCcatCircuit currMember=(NetCcatCircuit)memberCktIt.next();
			if (currMember.getState() == 0) {
				newCktList.add(currMember);
			}
		}
		return newCktList;
	}

	/**
	 * Uses a strict comparison, so ties keep the earlier member and a member with no active spans
	 * is never chosen; spans 3, 5, 5 select the second member, and null is returned when no member
	 * has spans.
	 */
	private NetCcatCircuit getLongestRoutedMember(){
		Iterator memberCktIt= getAllMemberCircuits().iterator();
		NetCcatCircuit currMember=null;
		NetCcatCircuit result=null;
		int totalSpans = 0;
		while (memberCktIt.hasNext()) {
			 currMember=(NetCcatCircuit)memberCktIt.next();
			 if (currMember.getActiveCircuitSpans().size()>totalSpans) {
			 	result = currMember;
				totalSpans = currMember.getActiveCircuitSpans().size();
			 }
		}
		return result;
	}

	/**
	 * Concatenates every member's endpoints on the link; ends shared by members appear once per
	 * member.
	 */
	protected List getLinkEndpoints(INetLink link){
		LinkedList returnLinkCktEnds = new LinkedList();
		Iterator memberCktIt= this.getAllMemberCircuits().iterator();
		while (memberCktIt.hasNext()) {
			NetCcatCircuit currMember=(NetCcatCircuit)memberCktIt.next();
			returnLinkCktEnds.addAll(currMember.getLinkEndpoints(link));
		}
		return returnLinkCktEnds;
	}

	 /**
	  * True when a member uses the NE, a termination sits on it, or a source is on it.
	  */
	 protected boolean usesNetElement(INetElement element) {
		 return this.doesCircuitUseNetElem(element)||this.doesCircuitUseVcatTerm(element)
		 		|| this.hasSourceWithNetElement(element);
	 }

	protected boolean doesCircuitUseVcatTerm(INetElement element){
		Iterator it= this.getAllVcatTerms().iterator();
		NetVcatTermination currVcatTerm=null;
		while(it.hasNext()){
			currVcatTerm=(NetVcatTermination)it.next();
			// Compared with equals, unlike getNetCktEnd, which compares NEs by identity.
			if(currVcatTerm.getNetElement().equals(element)){
				return true;
			}
		}
		return false;
	}

	protected boolean doesCircuitUseConn(INetElement element, IConnectionModel conn){
		Iterator memberCktIt= this.getAllMemberCircuits().iterator();
		NetCcatCircuit currMember=null;
		while (memberCktIt.hasNext()) {
			currMember=(NetCcatCircuit)memberCktIt.next();
			if (currMember.doesCircuitUseConn(element,conn)){
				return true;
			}
		}
		return false;
	}
	/**
		 * Returns true if any member circuit of this vcat circuit
		 * uses this NE, false otherwise.
		 *
		 * @param ne
		 * @return
		 */
		public boolean doesCircuitUseNetElem(INetElement ne) {
			Iterator it= this.getAllMemberCircuits().iterator();
			NetCcatCircuit currMember=null;
			while(it.hasNext()){
				currMember=(NetCcatCircuit)it.next();
				if (currMember.doesCircuitUseNetElem(ne)){
					return true;
				}
			}
			return false;
		}


	public boolean doesCircuitUseNetLink(INetLink link){
		Iterator memberCktIt= this.getAllMemberCircuits().iterator();
		NetCcatCircuit currMember=null;
		while(memberCktIt.hasNext()){
			currMember=(NetCcatCircuit)memberCktIt.next();
			if(currMember.doesCircuitUseNetLink(link)){
				return true;
			}
		}
		return false;
	}

	public List getCircuitNodes(){
		List result= new LinkedList();
		Iterator memberCktIt= getAllMemberCircuits().iterator();
		NetCcatCircuit currMember=null;
		while(memberCktIt.hasNext()){
			currMember=(NetCcatCircuit)memberCktIt.next();
			result.addAll(currMember.getCircuitNodes());
		}
		return result;

	}

	public List getCircuitSpans(){
		List result=new LinkedList();
		Iterator memberCktIt= getAllMemberCircuits().iterator();
		NetCcatCircuit currMember=null;
		while(memberCktIt.hasNext()){
			currMember=(NetCcatCircuit)memberCktIt.next();
			result.addAll(currMember.getCircuitSpans());
		}
		return result;
	}

	/**
	 * All termination lookups go through the forward group.
	 */
	public INetVcatTermination getVcatTermFromCktEnd(INetCircuitEnd netCktEnd)	{
		return forwardVcatGroup.getVcatTermFromCktEnd(netCktEnd);
	}

	/**
	 * Given the NetElement and EntityIndex, try to find the source/drop end
	 * that matches this NetElement and EntityIndex, and returns it.
	 */
	protected NetCircuitEnd getNetCktEnd(INetElement ne, int entityIndex) {
		Iterator it=this.getCktSources().iterator();
		NetCircuitEnd tempEnd=null;
		while (it.hasNext()) {
			tempEnd=(NetCircuitEnd)it.next();
			if (tempEnd.getNetElement()==ne&&
					tempEnd.getEntityIndex()==entityIndex) {
				return tempEnd;
			}
		}

		Iterator jt=this.getCktDrops().iterator();
		while (jt.hasNext()) {
			tempEnd=((NetCircuitDropInfo)jt.next()).getNetCktEnd();
			if (tempEnd.getNetElement()==ne&&
					tempEnd.getEntityIndex()==entityIndex) {
				return tempEnd;
			}
		}
		return null;
	}

	/**
	 * Set the source circuitNode based on the primary source.
	 * @return true if this operation is successful, false otherwise
	 */
	private boolean setSrcCircuitNode(){
		 // Also renames the circuit from its source, so it must run after the primary source has
		 // changed.
		 if(dbgOn()) db.println("setSrcCircuitNode()");
		 if (getSourcesSize()==0) {
			 if(dbgOn()) db.println("setSrcCircuitNode: source list is empty!");
			 return false;
		 }
		 INetElement ne= ((NetCircuitEnd)this.getPrimarySource()).getNetElement();
		 if (ne==null) {
			 if(dbgOn()) db.println("setSrcCircuitNode: Unable to find NE in the network");
			 return false;
		 }
		 this.srcNodeModel = ne.getNodeModel();

		 this.updateCircuitName(this.getCircuitNameFromSrcNode());
		 return true;
	}

	/**
	 * With no existing members the result is 1; otherwise the first existing member is the
	 * reference and any member that does not share its fibers gives 2, which includes any UPSR
	 * member.
	 */
	public int getPhysicalRoutingPref(){
		//for vcat circuit physicalRoutingPref is common fiber (1) or not (2).
		int result=1;
		List existingMemberCkts=getExistingMemberCkts();
		// for a new vcat group, physical routing pref should be common fiber;
		//that is, the return value should be one.
		if (existingMemberCkts.size()==0) {
			result=1;
		} else {
			NetCcatCircuit refckt = (NetCcatCircuit) existingMemberCkts.get(0);
			List refCktLinks = getRefCktLinkInfo(refckt);
			Iterator it= existingMemberCkts.iterator();
			while (it.hasNext()) {
				NetCcatCircuit currMember=(NetCcatCircuit)it.next();
				if (currMember != refckt && !shareCommonFiber(currMember,refCktLinks)) {
					result=2;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * The end is inserted before its NE is looked up, so it stays a source even when the lookup
	 * fails or returns null; srcNodeModel is then left unchanged.
	 */
	protected void setSource(NetCircuitEnd netEnd){
		insertSource(netEnd);
		INetElement ne=null;
		try {
			ne = netEnd.getNetElement();
		} catch (AbstractCmsIOException e) {
			db.println("i/o exception in NetVcatCircuit/findNetElem");
 		    SDebug.printStackTrace(e);
		}
		if (ne==null) {
			if (dbgOn()) {
				db.println("Warning: unable to find Net Element in NetVcatCircuit()");
			}
			return;
		}
		srcNodeModel = ne.getNodeModel();
	}

	/**
	 * Open-ended means the forward group has exactly one termination.
	 */
	public boolean isOpenEndedVcatCircuit(){
		return (this.forwardVcatGroup.getVcatTermsSize()==1);
	}

	/**
	 * An open-ended circuit needs only one supporting end; otherwise both ends must support split
	 * routing.
	 */
	public boolean isSplitRoutingAllowed() {
		INetCircuitEnd primarySource = this.getPrimarySource();
		INetCircuitEnd primaryDrop = this.getPrimaryDrop();

		if (this.isOpenEndedVcatCircuit()) {
			if ((this.supportsSplitRouting(primarySource)) || (this.supportsSplitRouting(primaryDrop))) {
				return true;
			} else {
				return false;
			}
		} else { //regular VcatTermination (on both ends)
			if ((this.supportsSplitRouting(primarySource)) && (this.supportsSplitRouting(primaryDrop))) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Requires a port entity on a node providing VCAT_LCAS, and then the port's own answer; a null
	 * end or an unfound entity gives false.
	 */
	private boolean supportsSplitRouting(INetCircuitEnd endPoint) {
		boolean ret = false;
		IEntityModel em = null;
		if (endPoint!=null) {
			try {
				em = endPoint.getEntityModel();
			} catch (ObjNotFound ex) {
				em = null;
			}
		}

		if (em != null) { //we may have found PortModel
			if (em instanceof IPortModel) {
				//make sure that the node ND has the VCAT_LCAS feature
				INodeModel nm = endPoint.getNodeModel();
				if (nm!=null) {
					if (nm.provides(Feature.VCAT_LCAS)) {
						//finally check to see what port thinks about split routing support
						ret = ((IPortModel) em).supportsSplitRouting();
					}
				}
			}
		}
		return ret;
	}

	public boolean isSplitRoutingEnabled() {
		//check if we can use split routing
		if (!this.isSplitRoutingAllowed()) {
			return false;
		}

		//check if the source and drop entities are of equipment type 144 (mapped)
		boolean src2gigMapped = false;
		// Any exception while reading the equipment type counts as not mapped.
		try {
			src2gigMapped = (this.getPrimarySource().getEntityModel().getEqType() == eEqType._FCMR_PORT);
		} catch (Exception ex) {
			src2gigMapped = false;
		}
		boolean drop2gigMapped = false;
		try {
			drop2gigMapped = (this.getPrimaryDrop().getEntityModel().getEqType() == eEqType._FCMR_PORT);
		} catch (Exception ex) {
			drop2gigMapped = false;
		}

		//if neither end is mapped - just return true
		if ( (src2gigMapped == false) && (drop2gigMapped == false)) {
			return true;
		}
		boolean ret = false;
		NetVcatTermination src = (NetVcatTermination) this.getVcatTermFromCktEnd(this.getPrimarySource());
		NetVcatTermination drop = (NetVcatTermination) this.getVcatTermFromCktEnd(this.getPrimaryDrop());

		// An open-ended circuit is judged at whichever end has a termination, the source first; a
		// mapped end takes its termination's ext buffer setting.
		if (this.isOpenEndedVcatCircuit()) {
			//if src is set (source is on the same node as open VCAT term)
			if (src!=null) {
				if (src2gigMapped==false) {
					ret = true;
				} else {
					//otherwise check the vcat term and decide
					ret = src.getExtBuffer();
				}
			//drop end is on this node
			} else if (drop != null) {
				if (drop2gigMapped==false) {
					ret = true;
				} else {
					//otherwise check the vcat term and decide
					ret = drop.getExtBuffer();
				}
			} else {
				ret = false;
			}
		} else {
			//make sure that drop & src have vcat terms
			if ((src == null) || (drop == null)) {
				// A closed circuit needs terminations at both ends. When both ends are mapped,
				// both ext buffers must be set; when one end is mapped, its termination decides. A
				// mapped source with ext buffer set and a mapped drop without it gives false.
				ret = false;
			} else { //the usual case - we should have src & drop vcat terms
				//both src & drop ports are mapped
				if ( (src2gigMapped) && (drop2gigMapped)) {
					ret = src.getExtBuffer() && drop.getExtBuffer(); //if both ports support ext buffer - true
				} else {

					//if src is mapped, but drop is not  - just use SRC vcat term
					if (src2gigMapped && (drop2gigMapped == false)) {
						ret = src.getExtBuffer();
					} else {
						//if src is not mapped, but drop is mapped then just report on the drop
						if ( (src2gigMapped == false) && drop2gigMapped) {
							ret = drop.getExtBuffer();
						} else {
							ret = true;
						}
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Only new members get the attributes; existing members keep theirs.
	 */
	public void setUpsrSelectorAttributes(IRevertiveBehavior behavior, short value1, short value2, boolean flag) {
		Iterator it = this.getNewMemberCkts().iterator();
		while (it.hasNext()){
			((NetCcatCircuit)it.next()).setUpsrSelectorAttributes(behavior,value1, value2,flag);
		}
	}

	/**
	 * The first existing member stands for the whole circuit; null when no member exists yet.
	 */
	public IHoUpsrAttributes getUpsrAttributes() {
		List existingMemberCkts=getExistingMemberCkts();
		if (existingMemberCkts.size()==0) {
			return null;
		}
		NetCcatCircuit firstMember = (NetCcatCircuit) existingMemberCkts.get(0);
		return firstMember.getUpsrAttributes();
	}


	/**
	 * Each termination gets the same value, leaving no mix at the two ends.
	 */
	public void setExtBuffer(boolean extBuffer) {
		Iterator i = this.getAllVcatTerms().iterator();
		while (i.hasNext()) {
			NetVcatTermination vcatTerm = (NetVcatTermination) i.next();
			vcatTerm.setExtBuffer(extBuffer);
		}
	}

	/**
	 * Compares only existing members with the reference links; the reference itself is skipped.
	 */
	protected boolean isCommonFiberRouted(NetCcatCircuit refckt, List refCktLinkInfo) {
		Iterator it= this.getExistingMemberCkts().iterator();
		while (it.hasNext()) {
			NetCcatCircuit currMember=(NetCcatCircuit)it.next();
			if (currMember != refckt && !shareCommonFiber(currMember,refCktLinkInfo)) {
				return false;
			}
		}
		return true;
	}

	 /**
	  * @return -1 if the state is unknown or no member has a known
	  * service state, otherwise the state derived from the members
	  * that are in the group
	  */
	protected int deriveServiceState() {
		if (dbgOn()){
			debug("deriveServiceState("+getCircuitName()+", "+prettyString(circuitId)+")");
		}
		boolean allInop = true;
		boolean noneActive = true;
		boolean noGroup = true;
		int count = 0;

		synchronized(this){
			// States 4 and 6 return -1 before any member is read.
			if((getState() == 4) || (getState() == 6)){
				return -1;
			}
			Iterator i = getAllMemberCircuits().iterator();
			// Members reporting -1 are not counted; only members in the group affect noneActive,
			// and a status of 0 keeps allInop true.
			while (i.hasNext()) {
				NetCcatCircuit currNet = (NetCcatCircuit) i.next();
				int memberStatus = currNet.getServiceState();
				if (memberStatus == -1) {
					allInop = false;
				} else {
					count ++;
					if(currNet.isMemberInGroup()){
						noGroup = false;
						if(memberStatus == 0) {
							noneActive = false;
						} else {
							allInop = false;
						}
					}
				}
			}
		}
		// Order of the result: no counted member gives -1, no counted member in the group gives 1,
		// then allInop gives 0, then noneActive gives 1, else 2. In-group statuses [0, 0] give 0,
		// [1, 1] give 1, and [0, 1] give 2.
		if (count == 0) {
			return -1;
		} else if(noGroup){
			return 1;
		} else if (allInop){
			return 0;
		}else if (noneActive){
			return 1;
		} else {
			return 2;
		}
	}
	 /**
		* derives the default name for the VCAT circuit from the
		* circuit type, the source node name and the circuit's unique id.
		*/
	 protected String deriveDefaultName(){
		 // Node names longer than 16 characters are cut to their first 15, so a 20-character name
		 // becomes 15.
		 String srcNodeName=srcNodeModel.getName();

		if(srcNodeName.length()>16){
			srcNodeName=srcNodeName.substring(0,15);
		}

		 // A unique id of 0 gives the suffix "_TL1"; otherwise "::" and the id, for example a
		 // source node "ABC" with id 7 gives "<type>_ABC::7".
		 int uid=circuitId.getUniquePart().getUniqueId();

		 return getCircuitTypeObj().getProtocolIndepCktTypeShortStr()+"_"+srcNodeName+
				 ((uid!=0)?"::"+uid:"_TL1");
	}

	/**
	 * The circuit name is taken from the primary source vcat term on a
	 * node providing TCCU, otherwise from the circuitModel.
	 */
	protected String getCircuitNameFromSrcNode() {
		// The name comes from the primary source's termination only on a node providing TCCU; when
		// that gives "", active circuit info supplies it, else "Unknown" is used.
		String circuitName="";
		NetVcatTermination vcatTerm =(NetVcatTermination) this.getVcatTermFromCktEnd(this.getPrimarySource());
		if ((vcatTerm != null) && vcatTerm.getNodeModel().provides(Feature.TCCU) ) {
			circuitName = vcatTerm.getVcatName();
		}
		if (circuitName.equals("")) {
			if (this.circuitInfoActive()) {
				circuitName=circuitModel.getName();
			} else {
				circuitName="Unknown";
			}
		}
		if (dbgOn())
			debug("getCircuitNameFromSrcNode() returns \"" + circuitName +"\"");
		return circuitName;
	}

	/**
	 *
	 * @param vcatCircuitToUnify
	 * @return true if successful, false otherwise.
	 */
	protected synchronized boolean unify(NetVcatCircuit vcatCircuitToUnify) {
		// Takes the other circuit's lock while holding this one, so both circuits stay unchanged
		// while their contents move.
		synchronized(vcatCircuitToUnify) {
			if (dbgOn()) {
				db.println("Unify two VCAT circuits");
			}

			// check to see if the ckt Ids are valid and not conflicted.
			if (!isNullCircuitId(this.circuitId) &&
					!isNullCircuitId(vcatCircuitToUnify.circuitId) &&
						(! this.circuitId.equals(vcatCircuitToUnify.circuitId))) {
				if(dbgOn())
					db.println("Cannot Unify two circuits with different circuit Ids");
				return false;
			}

			// account into this vcat group all vcat terms of that vcat group.
			List allOtherGroupVcatTerms=vcatCircuitToUnify.getAllVcatTerms();
			Iterator groupTermIt=allOtherGroupVcatTerms.iterator();
			while (groupTermIt.hasNext()) {
				// Terminations are re-pointed to this circuit and members to the forward group
				// before they are inserted, so each object refers to its new owner before this
				// circuit lists it.
				NetVcatTermination currGrpTerm=(NetVcatTermination)groupTermIt.next();
				currGrpTerm.setVcatCircuit(this);
			}

			List allGroupMembers=vcatCircuitToUnify.getAllMemberCircuits();
			Iterator memberIt=allGroupMembers.iterator();
			while (memberIt.hasNext()) {
				((NetCcatCircuit)memberIt.next()).setVcatGroup(this.forwardVcatGroup);
			}

			groupTermIt=allOtherGroupVcatTerms.iterator();
			while (groupTermIt.hasNext()) {
				this.forwardVcatGroup.insertVcatTermination((NetVcatTermination)groupTermIt.next());
			}

			// accounted for circuits of other vcat ckt, in this one.
			memberIt=allGroupMembers.iterator();
			while (memberIt.hasNext()) {
				this.forwardVcatGroup.insertMemberCircuit((NetCcatCircuit)memberIt.next());
			}

			// The other circuit's forward group is disposed before the circuit itself, once
			// everything has been moved here.
			vcatCircuitToUnify.forwardVcatGroup.finalDispose();
			vcatCircuitToUnify.finalDispose();
			return true;

		}
	}

	/**
	 * circuitInfoActive returns true if circuitInfo's circuitModel
	 * has become active.
	 *
	 * @return boolean indicating whether objects in the
	 * circuitInfo's circuit model are instantiated
	 * or not
	 */
	 protected boolean circuitInfoActive() {
		  return this.circuitInfoActive;
	}

	/**
	 * True when any member is in roll; the complete checks use it to keep the circuit in state 8.
	 */
	public boolean inRoll(){
		Iterator it = this.getAllMemberCircuits().iterator();
		while(it.hasNext()){
			if(((NetCcatCircuit)it.next()).inRoll()){
				return true;
			}
		}
		return false;
	}
	 /**
	  * An I/O error on one termination is logged and the remaining terminations are still updated.
	  */
	 protected void runChildUpdate() {
		 Iterator it = this.getAllVcatTerms().iterator();
		 while (it.hasNext()) {
			 try {
				((NetVcatTermination)it.next()).runUpdate();
			} catch (AbstractCmsIOException e) {
				db.println("AbstractCmsIOException during vcat term update");
				SDebug.printStackTrace(e);
			}
		 }
	 }


	protected void notifyChanged() {
		// Pending member notifications are flushed first, even for a destroyed circuit.
		Iterator it=this.ccat2VcatList.iterator();
		while (it.hasNext()) {
			((NetCcatCircuit)it.next()).notifyChanged(false);
		}
		this.ccat2VcatList.clear();

		it=this.vcat2CcatList.iterator();
		while (it.hasNext()) {
			ncMgr.notifyChanged((NetCcatCircuit)it.next());
		}
		this.vcat2CcatList.clear();

		if (!isCircuitRefValid()) {//if destroyed
			return;
		}
		// The service state and protection type are recomputed only when something has changed,
		// but observers are notified in every case while the circuit is valid.
		if (hasChanged()) {
			   if (dbgOn()) {
			debug("notifyChanged("+this.getCircuitName()+", "+prettyString(circuitId)+")");
		}
			int oldServiceState=serviceState;
			serviceState=deriveServiceState();
			if(serviceState!=oldServiceState && dbgOn()){
				debug("notifyChanged(): serviceState changed from "+translateServiceState(oldServiceState)+" to "+translateServiceState(serviceState));
			}
            setProtType();
		}
		notifyObservers(ModelUpdateType.CHANGED);

	}

	protected void notifyDeleted() {
		if (dbgOn()) {
			debug("notifyDeleted("+getCircuitName()+", "+prettyString(circuitId)+")");
			}
		// The circuit is marked changed first so the DELETED notification goes out.
		setChanged();
		notifyObservers(ModelUpdateType.DELETED);
	}

	public void jobGroupFinished(JobGroup group){
		// Runs on the job thread; setting the flag and calling notifyAll under the same monitor
		// that deleteCircuits waits on means the completion cannot be missed.
		synchronized(threadWaitObject){
			this.deleteDone= true;
			threadWaitObject.notifyAll();
			// The controller is read back from the group and released only when it has no work
			// left.
			JobController jc= (JobController) group.getUserObject();
            if (jc.isIdle()) {
            	JobControllerFactory.disposeJC(jc);
            }
		}
	}

	/**
	 * Maps circuit type 10 to 1, 12 to 4, 11 to 2 and 13 to 5; any other type gives
	 * UNDEFINED_TYPE.
	 */
	public int getMemberCktType(){
		int currType=this.getCircuitType();
		if(currType==10){
			return 1;
		}else if(currType==12){
			return 4;
		}else if(currType==11){
			return 2;
		}else if(currType==13){
			return 5;
		}else{
			return CircuitType.UNDEFINED_TYPE;
		}
	}

	/**
	 * Prints terminations first and then each member, and prints nothing when the given debug
	 * channel is off.
	 */
	protected void printChild(SDebug db) {
		if (!db.on()) {
			return;
		}
		db.println("");
		db.println("Vcat Termination(s) :");
		Iterator i = getAllVcatTerms().iterator();
		while (i.hasNext()) {
			((NetVcatTermination)i.next()).prettyPrint(db);
			db.println("");
		}
		db.println("");
		db.println("Member Circuit(s) :");
		i = getAllMemberCircuits().iterator();
		while (i.hasNext()) {
			db.println("~~~~~~~~~~~~~~~~");
			((NetCcatCircuit)i.next()).prettyPrint(db);
		}
	}

	/**
	 * Same layout as printChild, but each member prints its deconstructed connections instead.
	 */
	protected void printDeconstructedConnections(SDebug db) {
		if (!db.on()) {
			return;
		}
		db.println("");
		db.println("Vcat Termination(s) :");
		Iterator i = getAllVcatTerms().iterator();
		while (i.hasNext()) {
			((NetVcatTermination)i.next()).prettyPrint(db);
			db.println("");
		}
		db.println("");
		db.println("Vcat Member Circuit(s) :");
		i = getAllMemberCircuits().iterator();
		while (i.hasNext()) {
			db.println("~~~~~~~~~~~~~~~~~~~~~~~~");
			((NetCcatCircuit)i.next()).printDeconstructedConnections(db);
		}
	}

	// ************************************* //
	// The following methods are not supported
	// in NetVcat circuit. Nothing done.
	//
	///////////////////////////////////////////
	public List getXmCircuitEnds(){ return new LinkedList();}
	public void setXmCircuitEnds(INetCircuitEnd[] circuitEnds){}
	public void setXmCircuitEnds(IEntityModel[] ifModels){}
	public INetCircuit useLAP() {return null;}
	public List getLoTunnelNodes(){return new LinkedList();}
	public ILoNum getLoOverHo(){return null;}
	public INetCircuitNode getCircuitNodeFromNE(INetElement ne){return null;}
	public INetCircuitSpan getCircuitSpanFromNetLink(INetLink netLink){return null;}
	public void addCircuitSpan(INetLinkSpan span){}
	public void deleteCircuitSpan(INetLinkSpan netSpan){}
	public LinkedList getRequiredSpans(){return new LinkedList();}
	public List getActiveCircuitSpans(){ return new LinkedList(); }
	public List getRoutedCircuitSpans(){ return new LinkedList(); }
	public INetCircuitNode getSrcCircuitNode(){return null;}
	/**
	 * A span count is reported only when the routing preference is 1 and an existing member can
	 * speak for all; otherwise -1.
	 */
	public int getCircuitSpanNum(){
		if (this.getPhysicalRoutingPref()==1 ) {
			List existingMemberCkts=getExistingMemberCkts();
			if (!existingMemberCkts.isEmpty()) {
				NetCcatCircuit currMember = (NetCcatCircuit)existingMemberCkts.get(0);
				return currMember.getCircuitSpanNum();
			}
		}
		return -1;
	}
	public boolean isMemberOfVcat(){return false;}
	public void setMemberPrefs(MemberPrefs prefs){}
	public int getMemberNumber(){return -1;}
	public void setMemberNumber(int memberNumber){}
	public int getMemberStatus(INetCircuitEnd netCktEnd){return -1;}
	public void setMemberStatus(INetCircuitEnd netCktEnd,int status)throws CTCUserException{}
	public String getFullCircuitName(){return null;}
	public boolean isMemberInGroup(){return false;}
	public void addNetElement(INetElement ne, RoutePrefs prefs) throws
            IncorrectCircuitState {}
	public void deleteNetElement(INetElement ne) throws
			ObjNotFound, CannotDeleteLastDrop, IncorrectCircuitState,
			DeletionError, SanityCheckFailed {}
	public void routeNetElement(INetElement ne, RoutePrefs prefs) throws
			SanityCheckFailed, IncorrectCircuitState, CTCUserException,
			AbstractCmsIOException {}
	public void routeNetElement(INetElement ne, INetElement otherNe, RoutePrefs prefs) throws
			SanityCheckFailed, IncorrectCircuitState, CTCUserException,
			AbstractCmsIOException {}

	/**
	 * True as soon as any member uses the link.
	 */
	public boolean useLink(INetLink link){
		Iterator it= this.getAllMemberCircuits().iterator();
		NetCcatCircuit currMember=null;
		while(it.hasNext()){
			currMember=(NetCcatCircuit)it.next();
			if (currMember.useLink(link)){
				return true;
			}
		}
		return false;
	}

	public boolean isUpsr1wayTl1(){
		return false;
	}

	/**
	 * Runs the delete check on each circuit and returns the indexes that failed, or null when none
	 * did; for 4 circuits where the second and fourth fail the result is [1, 3].
	 */
	public int[] memberDeleteCheck(INetCircuit[] ckts){
		int[] invalidList = null;
		int[] invalidArray = new int[ckts.length];
		int count=0;
		if(dbgOn())debug("DEL: deleteCheck entered......");
		for (int i=0; i< ckts.length; i++){
			try{
				ckts[i].circuitDeleteCheck();
			}catch(IncorrectCircuitState e){
				if(db.on())db.println("Incorrect Circuit State");
				invalidArray[count++] = i;
			}
		}
		if (count > 0){
			invalidList = new int[count];
			if(dbgOn())debug("DEL: invalid count is " + count);
			for(int i = 0; i < count; i++){
				invalidList[i] = invalidArray[i];
				if(dbgOn()) debug("DEL: invalid index " + invalidList[i]);
			}
		}
		return invalidList;
	}

	/**
	 * Like the stubs above, the VLAN methods report no capability and hold no VLANs for this
	 * circuit type.
	 */
	public boolean isVlanCapable( ) throws IncorrectCircuitState {return false;}
	public boolean mustDisableStp( ) throws IncorrectCircuitState{return false;}
	public IVlanModel[] getVlans(){return new IVlanModel[0];}
	public sellatix.cms.vlan.NetVlanInfo[] getNetVlans(){return new NetVlanInfo[0];}
	public void assignVlanSet( IVlanModel[] vlans )
		throws IncorrectCircuitState, SanityCheckFailed{}
	public void assignVlanSet( NetVlanInfo[] vlans )
		throws IncorrectCircuitState, SanityCheckFailed{}
	public void createWithStpEnabled( boolean stp ){}
	public boolean isStpEnabled( ) {return false;}
  public INetLink getLotLink(){return null;}
  public INetLink getReverseLotLink(){return null;}
  public INetLink getLapLink(){return null;}
  public INetLink getReverseLapLink(){return null;}
}
