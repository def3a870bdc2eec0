/*
 * Models a contiguously concatenated circuit as circuit nodes keyed by network element and circuit
 * spans keyed by link, both kept in synchronized TreeMaps; getCircuitNodes and getCircuitSpans
 * hand out copies of them. A circuit is either built from a creation request and then grown by
 * addDrop, routeCurrentDrop and provision, or built from one discovered connection and then grown
 * by addDiscoveredConnection. After each change, completeCheck (with circuit info) or
 * tl1CircuitCompleteCheck (without) sets node routing directions, marks UPSR and DRI spans, checks
 * structure and chooses the circuit state. provision runs one create job per node and blocks on
 * threadWaitObject until jobGroupFinished signals the end of the job group. Sanity checks guard
 * routing, bridge and roll, and drop protection; unify merges another circuit into this one; VCAT
 * members also keep a group reference, a member status map and a list of earlier drops.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.HoUpsrAttributes;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NetProtectionType;
import sellatix.cms.model.NetServiceState;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.route.DriNodePair;
import sellatix.cms.route.DriNodes;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.Spt;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.cms.vlan.NetVlanInfo;
import sellatix.util.AnnotatedException;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobGroupListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import sellatix.cms.model.INetProtectionType;

/**
 * Base class for CCAT network circuits. It keeps the circuit's nodes,
    spans, sources and drops, checks the circuit for completeness and
    sets the circuit state accordingly.
 *
 * A set of functionalities which common to a contiguously-concatenated circuit.
 *
 * This is an abstract class that extends NetCircuit to provide
 *  CCAT specific methods
 */
public abstract class NetCcatCircuit extends NetCircuit
  implements IJobGroupListener
/*******************************************************************************************
*
*	generic base class for specific classes which implement circuit crossconnections
***/
{

/**
*	comparator for placing drops in order
***/
protected static final HoLoComparator holoComp = HoLoComparator.instance();


/** node which sources this circuit **/
protected NetCircuitNode 		srcCircuitNode;

/** optional node which sources this circuit on the 1+1 protection side **/
protected NetCircuitNode        secSrcCircuitNode;

/**
*	This is a map of NetCircuitNode mapped from StructElem(node)
*
**/
private Map                cktNodeList;

/**
 *	This is a map of NetCircuitSpan mapped from INetNetLink
 */
private Map					cktSpanList;

/** preferred members for incoming VCAT connections **/
protected MemberPrefs            memberPrefs;

/** set to true after first create is done **/
private boolean                createDone;

/** object used in wait/notify calls **/
private Object threadWaitObject;

/**
 * UPSR selector attributes stored together by setUpsrSelectorAttributes. getUpsrAttributes reports
 * nothing while upsrReversion is null, so the two BER levels and the PDIP flag below are only
 * exposed once a reversion behavior has been set.
 */
protected IRevertiveBehavior    upsrReversion;
/**
 * The two BER levels are kept as shorts and passed unchanged into a new HoUpsrAttributes on every
 * getUpsrAttributes call.
 */
protected short                 upsrSfBerLevel;
protected short                 upsrSdBerLevel;
protected boolean               upsrSwitchOnPdip;

/**
 * Copied from CircuitCreatInfo.getTrafficDir() in the base constructor and read back only through
 * getTrafficDir().
 */
private boolean                 go_return_routing;

/**
 * While true, circuitInfoActive() reports false even when circuit info exists, so every
 * circuit-info branch in this class takes its no-info path during a merge; changeNetLinkDir also
 * reads it to decide whether a restored HO node leads to lapNodeCreated.
 */
protected boolean inCircuitMerge = false;

/**
 * The VcatGroup to which this circuit belongs (if it is a VCAT mbr).
 * Will be 'null' if the circuit is not a VCAT member.
 */
private NetVcatGroup vcatGroup;

/** status of members for this VCAT group **/
private Map memberStatusMap;

/** previous list of drops **/
private List prevDropList;

/**
 * Written by deriveServiceState on each call: true when a node sharing the node model of the VCAT
 * source or drop termination was counted as in the group. Read only through isMemberInGroup().
 */
private boolean isInGroup = false;

/**
 * Plain flag behind getDri and setDri; the DRI marking methods in this class use node and span DRI
 * flags instead of this one.
 */
private boolean isDri = false;
/**
 * Set by markDriNodes when the BLSR DRI handoffs that nodes report from markBlsrDriHandoffs do not
 * add up to the handoffs counted while resetting; while true, markDriNodes marks no node as DRI.
 * markDri clears it before each marking round.
 */
protected boolean driConfigurationError = false;


/** bi-directional rule matrix table **/
private static int [][] bidirTable = {{1,1,1,1,1},
									 {1,1,1,1,2},
									 {1,2,1,1,1},
									 {1,2,1,1,2},
									 {1,2,1,2,2},
									 {1,2,1,2,3},
									 {2,1,1,1,1},
									 {2,1,1,1,2},
									 {2,1,2,1,2},
									 {2,1,2,1,3},
									 {2,2,1,1,1},
									 {2,2,1,1,2},
									 {2,2,1,2,2},
									 {2,2,1,2,3},
									 {2,2,2,1,2},
									 {2,2,2,1,3},
									 {2,2,2,2,2},
									};


/**
 * Debug channel for this class; dbgOn() is true when either this channel or the superclass's debug
 * switch is on, so either one enables the tracing below.
 */
private static final SDebug db = new SDebug("NetCcatCircuit");
protected boolean dbgOn() { return db.on() || super.dbgOn(); }
protected void debug(String s) { db.println(s); }

/**
*	constructor
*
*	@param info	circuit info record for creation
***/
protected NetCcatCircuit(CircuitCreatInfo info)
{
	super(info);
	// createDone is the handshake flag between provision and jobGroupFinished; provision resets it
	// before each job submission and waits until it turns true.
	createDone = false;

	// A separate monitor for the provision wait, so jobGroupFinished only needs this object's lock
	// and not the circuit's, which provision holds while waiting.
	threadWaitObject = new Object();

	srcCircuitNode = null;
    secSrcCircuitNode = null;
	// Nodes are keyed by network element under NetElemComparator, so the circuit holds at most one
	// node per element; a second connection on the same element is carried by a
	// DualConnectionCircuitNode instead of a second entry.
	cktNodeList = Collections.synchronizedMap(new TreeMap(new NetElemComparator()));
	// Spans are keyed by link under NetLinkComparator; insertCktSpan ignores a span whose link is
	// already present, so the first span stored for a link stays.
	cktSpanList = Collections.synchronizedMap(new TreeMap(new NetLinkComparator()));
	
	go_return_routing = info.getTrafficDir();
}

/**
*	constructor
*
*	@param info	circuit info record for creation
**/
protected NetCcatCircuit(CircuitCreatInfo info,  INetCircuitEnd srcEnd, INetCircuitEnd secEnd)
{
	this(info);
	// The operation is marked CREATE before sources are added; tentative2Routed and deleteDrop
	// both check for this operation.
	setCktOperation(INetCircuitOperation.CREATE);
	addSources(info, srcEnd, secEnd);
}

/**
 * Add sources from creation parameters
 * @param info Circuit Creation info
 * @param srcEnd Source end
 * @param secEnd Secondary source end
 */
protected void addSources(CircuitCreatInfo info,  INetCircuitEnd srcEnd, INetCircuitEnd secEnd) {
	INetElement neFound = null;
	NetCircuitEnd srcCktEnd = null;
	NetCircuitEnd secSrcCktEnd = null;

	// The primary source end is wrapped for the circuit type and recorded both in circuitInfo and
	// in the circuit source list; only its network element decides whether a source node is built
	// below.
	if (srcEnd != null) {
		srcCktEnd = NetCircuitEndFactory.createCircuitEnd(info.type(), srcEnd);
		circuitInfo.setSrcPoint(srcCktEnd.getCircuitEnd());
		insertSource(srcCktEnd);
		// An I/O failure looking up the element is logged and handled like a missing element, so
		// the sources are recorded but no circuit node is created for them.
		try {
			neFound = srcCktEnd.getNetElement();
		} catch (AbstractCmsIOException e) {
			db.println("i/o exception in NetCcatCircuit/findNetElem");
			SDebug.printStackTrace(e);
			neFound = null;
		}
	}
	// The secondary source is recorded in circuitInfo and the source list even when the primary
	// element was not found; it just gets no node in that case.
	if (secEnd != null) {
		secSrcCktEnd = NetCircuitEndFactory.createCircuitEnd(info.type(), secEnd);
		circuitInfo.setSecSrcPoint(secSrcCktEnd.getCircuitEnd());
		insertSource(secSrcCktEnd);
	}

	// Without a primary element the circuit has sources but no nodes, and srcCircuitNode stays
	// null.
	if (neFound == null){
		if (dbgOn())
			db.println("Warning: unable to find Net Element in NetCcatCircuit()");
		return;
	}

	// One circuit node is built for the primary element and the circuit's source node model is
	// taken from that element.
	srcCircuitNode = 
	NetCircuitNodeFactory.createCircuitNode(neFound, this);
	setSrcNodeModel(neFound.getNodeModel());
	if (srcCktEnd != null)
	{
		srcCircuitNode.addSource(srcCktEnd);
		insertCktNode(srcCircuitNode);
	}
	// With no secondary source the circuit ends up with exactly one node holding one source.
	if (secSrcCktEnd == null)
		return;

	// Sources on different node ids get separate nodes, and the secondary one becomes
	// secSrcCircuitNode; on the same node id both sources share one node. Example: sources on
	// nodes 0x10 and 0x20 give two nodes; two sources on 0x10 give one node with two sources.
	if (secSrcCktEnd.getNodeId() != srcCktEnd.getNodeId()) {
		secSrcCircuitNode = NetCircuitNodeFactory.createCircuitNode(secSrcCktEnd.getNetElement(), this); 
		secSrcCircuitNode.addSource(secSrcCktEnd);
		insertCktNode(secSrcCircuitNode);
	} else
		srcCircuitNode.addSource(secSrcCktEnd);
}

/**
*	constructor
*
*	@param info	circuit info record for creation
**/
protected NetCcatCircuit(CircuitCreatInfo info, INetElement ne, Object conn)
{
	this(info);

	//
	//	make sure we get a valid circuit id
	//
	ICircuitId nodeCircuitId = NetCircuitNode.getConnCircuitId(conn);

	// Without a circuit id from the connection the constructor stops here: the circuit has no
	// node, no sources or drops, and no initial state.
	if(nodeCircuitId == null)
	{
		if (dbgOn()) db.println("Warning! Unable to get circuit ID");
		return;
	}
	// The id comes from the discovered connection itself, so a discovered circuit carries whatever
	// id the connection already holds.
	updateCircuitId(nodeCircuitId);

	NetCircuitNode circuitNode = NetCircuitNodeFactory.createCircuitNode(ne, this, conn);
	// A node whose connection type is 9 turns the circuit into a monitor circuit;
	// sanityCheckCircuitInputs later skips the required-span step for such circuits.
	if (circuitNode.getConnectionType() == 9)
		circuitInfo.setMonitor(true);
	insertCktNode(circuitNode);

	// Sources and drops are rebuilt from the node's own ends; initSourcesAndDrops does nothing
	// when circuit info is active.
	initSourcesAndDrops();
	//
	//	see if we have a real circuit id
	//
	if(!isNullCircuitId(nodeCircuitId))
	{
		// now we can check for a completed circuit
		initState(4);
	}
	else { 
		// A null circuit id starts the circuit in state 8 while a node is in roll, 11 while a
		// connection is converting, else 6; the TL1 completeness check below can then move it to
		// 5, 4, 8 or 11. A real id starts it in state 4 without a completeness check.
		if (inRoll()) {
			initState(8);
		} else {
			if ( inConversion() )
				initState ( 11 );
			else
				initState ( 6 );
			}
		
			tl1CircuitCompleteCheck();
		}
	// Service state and protection type are derived once the first node and the initial state are
	// in place.
	serviceState = deriveServiceState();
	setProtType();
}


/*
*	gets is Dri indicator
*
*/
public boolean getDri() {
	return isDri;
}
/*
* 	sets isDri indicator
*
*/
public void setDri(boolean isDri) {
	this.isDri = isDri;
}
/**
*
*	circuit rename service for CLI
*
*	@param name new circuit name
**/
public void rename(String name)
	throws CircuitProvError
{
	synchronized (this)
	  {
		// A name of only whitespace is refused before anything changes; a null name throws
		// NullPointerException from trim().
		if(name.trim().equals(""))
		{
		  throw new CircuitProvError("Circuit name cannot be blank");
		}

		// The circuit record is renamed first and then each node's connection, both under the
		// circuit lock; notifyChanged runs after the lock is released.
		renameCircuit(name);
		renameConnections(name);
	  }

	//
	//	notify this circuit has changed
	//
	notifyChanged();
}

/**
*	renames connections as required
*
*	@param name new connection name
*	@throws CircuitProvError	connection rename failed
**/
protected void renameConnections(String name)
	throws CircuitProvError
{
  if(getCktNodeListSize() == 0) return;
  // Each node's connection takes the same name; the loop has no catch, so an exception from one
  // node stops it with the earlier nodes already renamed.
  for(Iterator it = cktNodeList.values().iterator(); it.hasNext(); )
	{
	  NetCircuitNode node = (NetCircuitNode) it.next();
	  node.setConnName(name);
	}
}

/**
*
*	attempts to look up circuit name from information
*	contained in connection at source of circuit
*
*	@return circuit name
**/
protected String getCircuitNameFromSrcNode()
{
  String s = "";

  // Ethernet circuits take their name only from circuit info and read 'Unknown' when it is
  // inactive; no node connection is consulted.
  if(getCircuitTypeObj().isEthernetCircuitType())
  {
    if(circuitInfoActive())
      return(getCircuitName());
    else
      return("Unknown");
  }

  // This local shadows the srcCircuitNode field and is read through getSrcCircuitNode().
  NetCircuitNode srcCircuitNode = (NetCircuitNode)getSrcCircuitNode();
  // A node-drop source returns the circuit name at once, except for a DualConnectionCircuitNode on
  // an OCH-trail tunnel circuit, which falls through to the connection-name lookup below.
  if(srcCircuitNode != null)
  {
    //
    //	see if using circuit name is appropriate
    //
    if(srcCircuitNode.isNodeDrop() &&
      (!(srcCircuitNode instanceof DualConnectionCircuitNode) ||
      !getCircuitTypeObj().isOchTrailTunnelCircuitType()))
      return(getCircuitName());

    // Only TCCU nodes supply a connection name: the source node's own connection, or, for an LO
    // circuit whose source node has no connection, the connection name of this circuit's node on
    // the same element as the first LO tunnel node of the circuit returned by useLAPOnSource.
    if(srcCircuitNode.getNodeModel().provides(Feature.TCCU))
    {
      if(srcCircuitNode.getConn() != null)
        s = srcCircuitNode.getConnName();
      else if(this instanceof LoCcatCircuit)
      {
        LoCcatCircuit loCkt = (LoCcatCircuit) this;
        NetCcatCircuit lap = loCkt.useLAPOnSource();
        if(lap != null)
        {
          NetCircuitNode sourceLap = (NetCircuitNode) lap.getLoTunnelNodes().get(0);
          NetCircuitNode actualSource = (NetCircuitNode) getCircuitNodeFromNE(sourceLap.getNetElement());
          if(actualSource != null)
            s = actualSource.getConnName();
        }
      }
    }
  }
  // A null or empty name, as left by non-TCCU nodes or a missing source node, falls back to the
  // circuit name, or to 'Unknown' when circuit info is inactive.
  if(s == null || s.equals("")){
    if(circuitInfoActive())
				s = getCircuitName();
    else
				s = "Unknown";
		}
  if(dbgOn()) debug("getCircuitNameFromSrcNode() returns \"" + s + "\"");
 	return(s);
}

/**
*	Allow the setting of the circuit state on all circuit nodes.
*	If setting fails on any node, the previous state is restored.
*
*	@param adminState	adminstate
*	@exception IncorrectCircuitState	invalid circuit reference or circuit status
*	@exception AdminStateProvisioningError	failed to set/revert state
**/


public void setAdminState(int adminState)
	throws IncorrectCircuitState,
 					AdminStateProvisioningError
{
	if(isCircuitRefValid() == false)
		throw new IncorrectCircuitState("Invalid Circuit Reference");
		
	// Only circuit states 1, 4, 5 and 6 allow admin state provisioning; any other state throws
	// before a node is touched.
	if ((state != 1)&&(state != 5)&&(state != 4) && (state != 6)) {
		throw new IncorrectCircuitState("Circuit status does not allow circuit state provisioning");
	}
	// Every node is validated first, so an unsupported admin state is refused without changing any
	// connection.
	String reason = validateAdminState(adminState);

    //check to see if valid
	if (reason != null) {
		db.severe("Validate admin state failed for requested admin state" +
							translateAdminState(adminState));
		throw new AdminStateProvisioningError(reason);
    }

	synchronized (this) {
		String msg = "";

		// Phase one pushes the state to each node's connection and stops at the first failure,
		// keeping that failure's message; nodes after the failing one are never touched.
		for(Iterator it = getCircuitNodes().iterator(); it.hasNext(); ) {
			NetCircuitNode cktNode = (NetCircuitNode) it.next();
			int temp = adminState;
			// For a VCAT member, requested state 4 goes only to nodes whose node model is the
			// primary source's or the primary drop's; every other node gets state 2. Example: a
			// member routed A to B to C with source at A and drop at C sends 4 to A and C and 2 to
			// B.
			if (isMemberOfVcat() && adminState == 4) {	
				if (cktNode.getNodeModel() != getPrimarySource().getNodeModel() &&
					cktNode.getNodeModel() != getPrimaryDrop().getNodeModel()) {
					temp = 2;
				} //else primary source/drop, just pass down the temp state;
			} //else just pass down the temp state;	
			
			try {
				cktNode.setConnAdminState (temp);
			} catch (AdminStateProvisioningError e) {
				if (dbgOn()) {
					db.println("Unable to set admin state on " + cktNode.getName()
									+ ": " + e);
					SDebug.printStackTrace(e);
				}
				msg = e.getMessage();
				break;
			} catch (Exception e) {
				SDebug.printStackTrace(e);
				if (dbgOn())
					db.println("Unable to set admin state on " + cktNode.getName()
									+ ": " + e);
				msg = "Failed to set circuit state on " + cktNode.getName();
				break;
			}
		}

		String errMsg = "Unable to provision circuit state";
		// After a failure the nodes are reverted through revertAdminState, which only touches
		// nodes in state 3; observers are notified and the thrown error joins the summary with the
		// node message, the summary growing when the revert fails too.
		if (msg.length() > 0) {
			if (dbgOn())
				db.println("invoking revertAdminState");
			try {
				revertAdminState();
			} catch (Exception e) {
				SDebug.printStackTrace(e);
				if (dbgOn())
					db.println("Unable to revert admin state: " + e);
				errMsg += " or revert to previous state";
			}
			setChanged();
			notifyChanged();
			throw new AdminStateProvisioningError(errMsg + ":\n" + msg);
    }

//now provision everything
		for(Iterator it = getCircuitNodes().iterator(); it.hasNext(); ) {
			NetCircuitNode cktNode = (NetCircuitNode) it.next();
			int temp = adminState;
			if (isMemberOfVcat() && adminState == 4) {	
				if (cktNode.getNodeModel() != getPrimarySource().getNodeModel() &&
					cktNode.getNodeModel() != getPrimaryDrop().getNodeModel()) {
					temp = 2;
				} //else primary source/drop, just pass down the temp state;
			} //else just pass down the temp state;	
			cktNode.setAdminState(temp);
			cktNode.setState(2);
    }

    // The circuit keeps the requested value, even when VCAT transit nodes were given state 2.
    this.adminState = adminState;
    if(dbgOn()) debug("setAdminState(): new admin state is "
									+ translateAdminState(this.adminState));
	setChanged();
	}
	// Observers are notified after the circuit lock is released.
	notifyChanged();
}

/**
 * Checks if all circuit connections support the requested adminstate
 * @param adminstate 'adminstate' to test
 * @return Reason why it fails or null if supported
 */

private synchronized String validateAdminState(int adminstate)
	throws AdminStateProvisioningError
{
	// The same VCAT substitution as in setAdminState is applied so each node is checked against
	// the value it would actually receive.
	for(Iterator it = getCircuitNodes().iterator(); it.hasNext(); ) {
      NetCircuitNode cktNode = (NetCircuitNode) it.next();
      int temp = adminstate;
	if (isMemberOfVcat() && adminstate == 4) {	
		if (cktNode.getNodeModel() != getPrimarySource().getNodeModel() &&
			cktNode.getNodeModel() != getPrimaryDrop().getNodeModel()) {
					temp = 2;
		} //else primary source/drop, just pass down the temp state;
	} //else just pass down the temp state	
	
	// The first refusal returns its reason with the node name appended directly, without a
	// separator; null means every node accepts, including when there are no nodes.
	String retVal =	cktNode.validateConnAdminState(temp);
	if (retVal != null){
		return retVal + cktNode.getName();
	}
  }//for
  return null;
}


/**
*	force overall admin state to derive from circuit nodes
*	(as opposed to allowing users to set circuit admin state directly)
**/
private void deriveAdminState()
{
  // default to an invalid state - we should be in one
  // of the states specified by the case statement below.
  int derivedAdminState = -1;

  // The node admin state with the highest priority from getAdminStatePriority wins, and ties keep
  // the first. Starting from -1, whose priority is 0, any node with a ranked state replaces it.
  // Example: nodes in states 1, 0 and 3 rank 1, 4 and 3, so the circuit takes 0.
  for(Iterator it = getCircuitNodes().iterator(); it.hasNext(); ) {
    NetCircuitNode cktNode = (NetCircuitNode) it.next();
    int connAminState = cktNode.getAdminState();
    if(getAdminStatePriority(connAminState) > getAdminStatePriority(derivedAdminState))    {
      derivedAdminState = connAminState;
	}
  }
  // With no nodes, or only nodes in unranked states, the derived value stays -1 and the circuit
  // admin state becomes -1.
  if(derivedAdminState != adminState) {
    if(dbgOn()) debug("deriveAdminState(" + getCircuitName() + "): " +
      translateAdminState(adminState) + " --> " +
      translateAdminState(derivedAdminState));
      adminState = derivedAdminState;
	}

}


/**
* Gets the priority for a given conn admin state. Admin states having
* higher priority must be applied to this circuit in preference to
* lower priority states.
* @param cktAdminState Conn admin state
* @return Priority number. High priority is preferred
*/
public static int getAdminStatePriority(int cktAdminState)
{
  // State 4 ranks highest at 5, then 0 at 4, 3 at 3, 2 at 2 and 1 at 1; -1 and every unlisted
  // value rank 0, so they never replace another state in deriveAdminState.
  switch (cktAdminState) {
    case 1:                 return 1;
    case 2:                 return 2;
    case 3:                 return 3;
    case 0:                 return 4;
    case 4:                 return 5;
    case -1:               return 0;
    default:				return 0;
  }
}

/**
*	Adds a discovered connection to this circuit.
*	If a node already exists for the network element of this
*	connection, its connection is updated or a dual connection
*	node is created.
*
*	@param newNe Network Element of the discovered connection
*	@param newConn 	discovered connection
**/
protected void addDiscoveredConnection(INetElement newNe, Object newConn)
{
  synchronized(this) {
    // A destroyed circuit ignores the discovery and sends no notification.
    if(isCircuitRefValid() == false)
      return;
    //
    //	see if the source is in the cktNodeList
    //	if we already have the right thing, then we are ok
    //
    NetCircuitNode cktNode = (NetCircuitNode) getCircuitNodeFromNE(newNe);
    // When the element already has a node there are four cases in order: a pending delete event
    // disposes that node and falls through so a fresh node is built below; a dual node ends the
    // call; a different connection on an HO or OCHNC circuit turns the node into a dual-connection
    // node; otherwise the node adopts the new connection outside state 0.
    if(cktNode != null) {
      //
      //	update circuit node status
      //
      if(cktNode.deletedEventPending()) {
        if(dbgOn()) debug("Processing connection delete event for " +
          getCircuitName() + "(" + prettyString(circuitId) + ")" + " at " + newNe.getName());
        disposeConnection(cktNode, false);
      }
      else if(cktNode instanceof DualConnectionCircuitNode) {
        DualConnectionCircuitNode dcNode = ((DualConnectionCircuitNode)cktNode);
        // A dual node that already holds this connection needs nothing. One holding neither is
        // only logged; the lookup below still finds the node, so no new node is added and
        // observers are notified.
        if(dcNode.getConn().equals(newConn) || dcNode.getSecConn().equals(newConn))
          return;
        else
          if(dbgOn()) debug("something has gone wrong on this DualConnectionCircuitNode "+cktNode.getName());
      }
      else if(!cktNode.getConn().equals(newConn) && //get the existing connection
        (this instanceof HoCcatCircuit || this instanceof OchncCircuit)) {
          if(dbgOn()) debug("Adding discovered connection (same NE) to " +
            getCircuitName() + "(" + prettyString(circuitId) + ")" + " at " + newNe.getName());
          //check if we need to upgrade this circuits type before adding a new connection
          checkForTunnelCktPromotion(newConn);
          //Create new DualConnectionCircuitNode
          NetCircuitNodeFactory.createDualConnectionCircuitNode(cktNode, newConn);
          completeCheck();
      }
      else if(getState() != 0) {
        // Outside state 0 the node simply switches to the new connection and returns without
        // notifying; in state 0 control falls through and, since the node is still there, nothing
        // else changes.
        cktNode.setConnection(newConn);
        return;
      }
    }//if (cktNode != null)
    //
    //	if all is well, then our node is not found
    //	so we can add it to this circuit
    //
    cktNode = (NetCircuitNode) getCircuitNodeFromNE(newNe);
    if(cktNode == null) {
      if(dbgOn()) debug("Adding discovered connection to " +
        getCircuitName() + "(" + prettyString(circuitId) + ")" + " at " + newNe.getName());
      // The circuit type is promoted before the new node is created and inserted, and
      // completeCheck then runs under the type it now has.
      checkForTunnelCktPromotion(newConn); //check if we need to upgrade this circuits type before adding a new connection
      cktNode = NetCircuitNodeFactory.createCircuitNode(newNe, this, newConn);
      if(cktNode != null) {
        insertCktNode(cktNode);
        completeCheck();
      }
	}
   }
   // Event logging and the change notification run after the circuit lock is released.
   if ( NetCircuitWatchDog.instance().dumpDb.isEventLogEnabled() )
	      UpdateEventCollector.instance().LogEvent ( "NCcatCkt::addDiscoveredConn : ckt: "+getCircuitName() + "node: "+ newNe.getName());

  notifyChanged();
}

/**
 * Promotes the circuit type by one step when the discovered connection is an ILoAditModel or
 * IOchTrailAditModel and circuit info is inactive: HO becomes the framing's aggregation type,
 * OCHNC becomes type 15, and LAP becomes the framing's tunnel type; any other type, or an active
 * circuit info, leaves it unchanged.
 */
private void checkForTunnelCktPromotion(Object newConn) {
  //for the case when our new connection is a LOT(LoAditModel)
  //or an OCHTT(OchTrailAditModel) then convert this circuit to been a LOT or OCHTT
  if (circuitInfoActive()) return;
  if(!(newConn instanceof ILoAditModel || newConn instanceof IOchTrailAditModel)) {
    return;
  }

  // The framing is read from the new connection's node model, so the promoted type follows that
  // node's framing and not the source node's.
  IFramingType frm = FramingType.getFramingType(((IConnectionModel)newConn).getNodeModel().getFramingType());
  ICircuitType cktTypeObj = getCircuitTypeObj();
  if (cktTypeObj.isHoCircuitType()) {
    if(dbgOn()) debug("Promoting HO circuit to LAP");
    setCircuitType(frm.getAggCircuitType());  //changes this circuits type to be a LAP circuit
  }
  else if (cktTypeObj.isOchncType()) {
    if(dbgOn()) debug("Promoting OCHNC circuit to OCH-Trail Tunnel");
    setCircuitType(15);  //changes this circuits type to be an OCH-Trail tunnel circuit
  }
  else if (cktTypeObj.isLAPCircuitType()) {
    if(dbgOn()) debug("Promoting LAP circuit to LOT");
    setCircuitType(frm.getTunnelCircuitType());  //changes this circuits type to be an LOT circuit
  }
}


/**
*	removes a connection from a circuit
*	for single connection nodes, this is simply a wrapping of the
*	NetCircuitNode.destroy() call
*
*	for nodes with dual connections the dual connection node is
*	removed and the other connection node is inserted again
*
*	@param cktNodeToDelete	circuit node being removed from this circuit
*	@param completeCheck	whether to check circuit completeness afterwards
**/
protected synchronized void disposeConnection(NetCircuitNode cktNodeToDelete, boolean completeCheck)
{
  if(cktNodeToDelete == null)
  {
    if(dbgOn()) db.println("disposeConnection: circuit node not known!");
    return;
  }

  INetElement ne = cktNodeToDelete.getNetElement();

  boolean dualConn = false;
  NetCircuitNode otherConnNode = null;
  DualConnectionCircuitNode dcNode = null;
  // The node stored for the element may be a DualConnectionCircuitNode wrapping cktNodeToDelete;
  // its other connection node is remembered so it can be put back afterwards.
  NetCircuitNode cktNode = (NetCircuitNode) getCircuitNodeFromNE(ne);
  if(cktNode != null)
    dualConn = cktNode.hasDualConnections();
  if(dualConn) {
    dcNode = (DualConnectionCircuitNode)cktNode;
    otherConnNode = dcNode.getOtherNode(cktNodeToDelete);
  }
  if(dbgOn()) db.println("Disposing connection from " + prettyString(circuitId) +
    " at Node "+ne.getName()+" for circuit "+ getCircuitName());

  // removeCktNode removes by element, so this already clears the element's entry even when it held
  // the dual node; the second removal below still clears srcCircuitNode or secSrcCircuitNode if
  // either points at the dual node.
  cktNodeToDelete.destroy();
  removeCktNode(cktNodeToDelete);

  // For a dual node the wrapper is disposed and the surviving connection node, after dropping its
  // internal splice link to the wrapper, is stored again under the same element.
  if(dualConn) {
    removeCktNode(dcNode);
    dcNode.parentDispose();
    if(otherConnNode != null){
      otherConnNode.disposeActiveInternalSpliceLink(dcNode);
      insertCktNode(otherConnNode);
    }
  }

  //
  //	log a state change if the circuit is incomplete...
  //
  if(completeCheck)
  {
    // Completeness is rechecked only on request, with the TL1 check when circuit info is inactive;
    // a failed check leads to checkAndUpdateCircuit, which can dispose the whole circuit when no
    // model and no active node remain.
    if(circuitInfoActive() == false)	{
       if(!tl1CircuitCompleteCheck()) checkAndUpdateCircuit();
    }
    else	{
       if(!completeCheck()) checkAndUpdateCircuit();
    }
  }
}

/**
*	changes CircuitId for this circuit
*
*	@param newId new circuit ID
**/

protected synchronized void changeCircuitId(ICircuitId newId)
{
  if(dbgOn()) db.println("Changing CircuitId from " + prettyString(circuitId) +
    " to " + prettyString(newId) + " for " + getCircuitName());

  // Iterates a copy of the node list, so disposing nodes in the loop does not disturb it. Each
  // connection takes the new id, its node leaves this circuit without a completeness check, and
  // the watchdog is asked to reload that element's connections.
  for(Iterator it = getCircuitNodes().iterator(); it.hasNext(); ) {
    NetCircuitNode cktNode = (NetCircuitNode) it.next();

    //
    //	tell the connection to use the new circuit id
    //
    cktNode.setConnectionCircuitId(newId);

    //
    //	dispose the connection and anything referencing it
    //
    boolean checkCompleteness = false;
    disposeConnection(cktNode, checkCompleteness);
    //
    //	notify NE of need to reload
    //	all connection information starting
    //
    NetCircuitWatchDog.instance ( ).reloadConnections ( cktNode.getNetElement() );
  }
}


/**
*	method to find out which NetElements have been adversely affected by a
*	changing node ID.
*
*	@param oldNodeId	node id being replaced
*	@param newNodeId	node id replacing it
*	@return set of affected node models
**/

public Set getAffectedNodes(int oldNodeId, int newNodeId)
{
	INetElement ne;
  Set nodeModels = new HashSet();

  // A circuit with a null id reports no affected nodes.
  if(isNullCircuitId(circuitId) == true)
  	return(nodeModels);
  //
  //	find out if the nodeid from the circuit is affected
  //
  if(circuitId.getNodeId() == oldNodeId)
  {
    //
    //  first check in sources
    //
    for(NetCircuitEnd cktEnd : (List<NetCircuitEnd>) getSources())
    {
      // When the circuit id itself carries the old node id, each source and drop on that node maps
      // to the node model of the element found for the new id, and every current node model is
      // added too; a missing element for the new id returns what was collected so far.
      if(cktEnd.getCircuitEnd().getNodeId() == oldNodeId)
	  	{
        if((ne = net.findNetElem(newNodeId)) == null)
				{
          if(dbgOn()) db.println("getAffectedNodes: NE not found for node " + Integer.toHexString(newNodeId));
	    return(nodeModels);
	}
        nodeModels.add(ne.getNodeModel());
      }
      else	{
        // In this branch sources on other nodes are only logged.
        if(dbgOn()) db.println("getAffectedNodes: Source Matched with old node id: " + Integer.toHexString(cktEnd.getCircuitEnd().getNodeId()));
	}
    }

    //
    // Next for Drops
    //
    for(NetCircuitDropInfo dropInfo : (List<NetCircuitDropInfo>) getDrops())
    {
      if(dropInfo.getNetCktEnd().getCircuitEnd().getNodeId() == oldNodeId)
      {
        if((ne = net.findNetElem(newNodeId)) == null) {
          if(dbgOn()) db.println("getAffectedNodes: NE not found for node " + newNodeId);
          return(nodeModels);
        }
        nodeModels.add(ne.getNodeModel());
      }
    }

    // The set is a HashSet, so a node model added both for an end and for a node appears once.
    for(NetCircuitNode cn : (List<NetCircuitNode>) getCircuitNodes())
    {
      nodeModels.add(cn.getNodeModel());
    }
  }
  else
  {
  	//
    // Check Drop entries
    //
    if(dbgOn()) debug(
          "getAffectedNodes(" + getCircuitName() + ", " + prettyString(circuitId) + ")" +
          ": Checking drops to see if they have old NodeId");
    // Otherwise drops on the old node map to the new element's model, and each source maps either
    // to the new element when it sits on the old node or to its own circuit node's model; a source
    // without a circuit node ends the scan early.
    for(NetCircuitDropInfo dropInfo : (List<NetCircuitDropInfo>) getDrops())
    {
      if(dropInfo.getNetCktEnd().getCircuitEnd().getNodeId() == oldNodeId)
			{
        if((ne = net.findNetElem(newNodeId)) == null)
			{
          if(dbgOn()) db.println("getAffectedNodes: NE not found for node " + newNodeId);
	    return(nodeModels);
	}
        nodeModels.add(ne.getNodeModel());
	}
    }
  	//
    //	we will look at sources for nodeid
    //
    for(NetCircuitEnd cktEnd : (List<NetCircuitEnd>) getSources())
    {
      if(cktEnd.getCircuitEnd().getNodeId() == oldNodeId)
			{
        if((ne = net.findNetElem(newNodeId)) == null)
	{
          if(dbgOn()) db.println("getAffectedNodes: NE not found for node " + newNodeId);
	  return(nodeModels);
	}
        nodeModels.add(ne.getNodeModel());
      }
      else if(getCircuitNodeFromCktEnd(cktEnd) == null)
      {
        if(dbgOn()) db.println("getAffectedNodes: Circuit node not found ");
	return(nodeModels);
      }
      else
			{
        nodeModels.add(getCircuitNodeFromCktEnd(cktEnd).getNodeModel());
      }
    }
	}

  return(nodeModels);
}


    
    /**
     * True only when the circuit has at least one node and every node is in state 0; an empty
     * circuit gives false so that checkAndUpdateCircuit handles it through its own empty-circuit
     * branch.
     */
    private synchronized boolean allNodesInactive()
        {
        for (NetCircuitNode cnode : (List<NetCircuitNode>) getCircuitNodes())
            if (cnode.getState() != 0) return false;
        return (getCktNodeListSize() > 0);//if no nodes then no
        }

    /**circuit should have circuit info active for its nodes and paths etc
        to be present.
     */
    protected synchronized void checkAndUpdateCircuit()
        {
        if (dbgOn()) debug("calling checkAndUpdateCircuit on "+getCircuitName());
        // With no nodes and no circuit model the circuit is finally disposed; with only state-0
        // nodes and no model the nodes are destroyed first. A circuit that still has a circuit
        // model is never disposed here.
        if ((getCktNodeListSize() == 0) && (circuitModel == null))
            {
            finalDispose();
            }
        else if (allNodesInactive() && (circuitModel == null))
            {
            dispose();
            finalDispose();
            }
        else
            {
            // Otherwise sources and drops are rebuilt when circuit info is inactive and the state
            // is chosen: 8 in roll, 11 in conversion, leaving 8 goes to 4 with circuit info or 6
            // without, states 2 and 0 stay, states 5 and 6 become 6, and any other state becomes
            // 4.
            if (!circuitInfoActive())initSourcesAndDrops();

            if (inRoll())
                {
                setState(8);
                }
            else if (inConversion())
                {
                setState(11);
                }

            else if (getState() == 8)
                {
                if (circuitInfoActive())setState(4);
                else setState(6);
                }
            else if ((getState() != 5) && (getState() != 6))
                {
                if ((getState() == 2) || (getState() == 0)) ;
                else setState(4);
                }
            else setState(6);
            }
        return;
        }

    protected boolean validateCircuitTopology()
        {
        if (dbgOn()) db.println("validateCircuitTopology()");
        // Five counts are collected for the bidirectional table: circuit sources, circuit drops,
        // nodes with sources, nodes with drops, and nodes with either.
        int sourceNodes = 0;
        int dropNodes = 0;
        int srcPlusDropNodes = 0;
        boolean isSource = false;
        for (NetCircuitNode cnode : (List<NetCircuitNode>) getCircuitNodes())
            {
            // A node with both sources and drops is counted once in srcPlusDropNodes; isSource
            // carries that fact from the source test to the drop test and is reset for the next
            // node. Example: source and drop on one node give 1, 1, 1; on two nodes the last count
            // is 2.
            if (cnode.getSources().size() != 0)
                {
                sourceNodes++;
                srcPlusDropNodes++;
                isSource = true;
                }
            if (cnode.getDrops().size() != 0)
                {
                dropNodes++;
                if (!isSource) srcPlusDropNodes++;
                }
            isSource = false;
            }
        // An empty circuit always fails the topology check.
        if (getCktNodeListSize() != 0)
            {
            // A bidirectional circuit must match a row of bidirTable exactly, in the order
            // sources, drops, source nodes, drop nodes, source-or-drop nodes. Example: one source
            // and one drop on different nodes give {1,1,1,1,2}, the second row. A unidirectional
            // circuit needs one or two sources on at most two nodes, with any number of drops.
            if (isBidirectional())
                {
                int[] list = {getSourcesSize(), getDropsSize(), sourceNodes, dropNodes, srcPlusDropNodes};
                if (validateBidirSrcDropCombo(list)) return true;
                }
            // uni-directional valid if : 0 < sources < 3, drops any number
            else if ((getSourcesSize() != 0) && (getSourcesSize() < 3) && (sourceNodes < 3)) return true;
            }
        if (dbgOn())
            {
            db.println("validateCircuitTopology: Circuit "+getCircuitName()+" has invalid nodes/drops/sources");
            db.println("Number of nodes = "+getCktNodeListSize());
            db.println("Number of sources = "+getSourcesSize());
            db.println("Number of sourceNodes = "+sourceNodes);
            db.println("Number of drops = "+getDropsSize());
            db.println("Number of dropNodes = "+dropNodes);
            db.println("src plus drop nodes = "+srcPlusDropNodes);
            }
        return false;
        }

    /**
     * With active circuit info every circuit source and drop must sit on an existing element that
     * has a circuit node and, unless the end is a node drop or an Ethernet point-to-point end,
     * that node must have a connection path ending at it; the first failure returns false.
     */
    private boolean validateCircuitEndsInTopology()
        {
        //without active circuit info the sources and drops are not validated against the circuit path
        if (!circuitInfoActive())return true;
        //loop for sources
        for (NetCircuitEnd srcEp : (List<NetCircuitEnd>) getCktSources())
            {
            INetElement ne = srcEp.getNetElement();
            if (ne == null)
                {
                if (dbgOn()) db.println("Circuit source "+srcEp.prettyString()+" is on a non-existing NE");
                return false;
                }
            NetCircuitNode cnode = (NetCircuitNode) getCircuitNodeFromNE(ne);
            if (cnode == null)
                {
                if (dbgOn())
                    db.println("The corresponding circuit node on circuit source "+srcEp.prettyString()+" does not exist");
                return false;
                }
            if (!srcEp.isNodeDrop() && !srcEp.isEtherP2PCircuitEnd() && (cnode.getConnectionPathEnd(srcEp) == null))
                {
                if (dbgOn())
                    db.println("Circuit source "+srcEp.prettyString()+" does not have path on the circuit node "+
                        ne.getName());
                return false;
                }
            }
        //loop for drops
        for (NetCircuitDropInfo dci : (List<NetCircuitDropInfo>) getCktDrops())
            {
            NetCircuitEnd dropEp = dci.getNetCktEnd();
            INetElement ne = dropEp.getNetElement();
            if (ne == null)
                {
                if (dbgOn()) db.println("Circuit drop "+dropEp.prettyString()+" is on a non-existing NE");
                return false;
                }
            NetCircuitNode cnode = (NetCircuitNode) getCircuitNodeFromNE(ne);
            if (cnode == null)
                {
                if (dbgOn())
                    db.println("The corresponding circuit node on circuit drop "+dropEp.prettyString()+" does not exist");
                return false;
                }
            if (!dropEp.isNodeDrop() && !dropEp.isEtherP2PCircuitEnd() && (cnode.getConnectionPathEnd(dropEp) == null))
                {
                if (dbgOn())
                    db.println("Circuit drop "+dropEp.prettyString()+" does not have path on the circuit node "+
                        ne.getName());
                return false;
                }
            }
        return true;
        }    

    /**
     * Linear search over bidirTable; Arrays.equals compares length and element order, so a list of
     * any length other than five, or with counts in another order, never matches.
     */
    private boolean validateBidirSrcDropCombo(int[] list)
        {
        for (int i = 0; i < bidirTable.length; i++)
            {
            if (Arrays.equals(list, bidirTable[i])) return true;
            }
        return false;
        }

    /**determines whether completeness conditions are satisfied for this circuit.
        basically that all circuit nodes are complete.
     */

    protected synchronized boolean completeCheck()
        {
        if (dbgOn())
            db.println("completeCheck() for "+getCircuitName()+"; Number of cktNodes = "+getCktNodeListSize());

        // Roll and conversion states are set before anything else, so they stay in place even when
        // the check fails further down.
        if (inRoll())setState(8);

        if (inConversion())setState(11);

        // Routing direction is computed before the circuit-info test because it aligns every
        // node's endpoints and spans as a side effect; its result is only consulted after the
        // source node has been found.
        boolean cktRoutingDirection = setCircuitRoutingDirection();
        // Without circuit info this check always fails, after rebuilding sources and drops from
        // the nodes; such circuits are judged by tl1CircuitCompleteCheck instead.
        if (!circuitInfoActive())
            {
            if (dbgOn()) db.println("Completeness check failed because Circuit Info is not active");
            initSourcesAndDrops();//set the sources and drops from the model
            return false;
            }

        // Also refreshes srcNodeModel and the circuit name from the primary source's node.
        if (setSrcCircuitNode() == false)return false;

        if (cktRoutingDirection == false)return false;

        // UPSR span flags and DRI markings are recomputed before the end and structure checks run.
        markUpsr();//PROT/UPSR protection
        markDri();

        if (!validateCircuitEndsInTopology())
            {
            if (dbgOn())
                db.println("The source and drop info in the circuit model can not completely show up in the circuit path");
            return false;
            }

        if (!isNodesStructureComplete())return false;
        // Splice listener cleanup is tied to the state before it changes, so it runs only when the
        // circuit was in state 4 and its structure is complete.
        if (state == 4)//remove listeners from selectors when the splicing is complete
            cleanupSpliceListeners();

        if (dbgOn()) db.println("completeCheck passed. Setting the appropriate state");
        // Outside roll and conversion a complete circuit moves to state 1; an LO circuit then sets
        // its LAP, and a LAP circuit asks the manager for the LO circuits that use it.
        if (!inRoll() && !inConversion())
            {
            setState(1);
            if (getCircuitTypeObj().isLoCircuitType())
                {
                LoCcatCircuit loc;
                loc = (LoCcatCircuit) this;
                loc.setLap();
                }
            if (getCircuitTypeObj().isLAPCircuitType())
                {
                //connect all locircuits to lap node
                connectLoCircuitsToLAP();
                }

            }
        return true;
        }

    protected synchronized boolean tl1CircuitCompleteCheck()
        {
        if (dbgOn())
            db.println("tl1CircuitCompleteCheck() for "+getCircuitName()+"; Number of cktNodes = "+getCktNodeListSize());

        // Only for circuits without circuit info; with circuit info it returns false at once and
        // leaves the state alone.
        if (circuitInfoActive())
            {
            if (dbgOn()) db.println("circuit Info is Active : CTC ckt.");
            return false;
            }

        // Routing direction is set before sources and drops are rebuilt from the nodes;
        // alignSpansToRoutingDirection also sets each node's endpoints to its routing direction.
        boolean cktRoutingDirection = setCircuitRoutingDirection();

        //set up the source and drop data
        if (initSourcesAndDrops() == false)
            return false;

        if (cktRoutingDirection == false) return false;

        markUpsr();
        markDri();

        if (isNodesStructureComplete() == false)return false;

        // Final state: 8 in roll, 11 in conversion, otherwise 5 when isTl1Ckt finds a connection
        // without a circuit id and 4 when all carry one. isTl1Ckt can throw here only for
        // conflicting ids, which leaves the state unchanged but still reports the circuit
        // complete.
        if (inRoll())
            setState(8);
        else if (inConversion()) //mixed state
            setState(11);
        else
            {
            try
                {
                if (isTl1Ckt()) setState(5);
                else setState(4);
                }
            catch (IncorrectCircuitState e)
                {
                return true;
                }
            }
        return true;
        }

    /**
     * Check end-driven DRI candidate
     */
    private void markDriNodes()
        {
        // The two handoff nodes of the selector currently inspected, reused across selectors.
        NetCircuitNode[] cNode = new NetCircuitNode[2];
        // now counts DRI-marked handoffs: first the BLSR DRI handoffs that each node marks itself,
        // then each node marked at the end.
        int now = 0;
        Collection nodes = getCircuitNodes();

        /**
    	 * The following is done for this circuit:
         * 1. reset all DRI bits to false
         * 2. collect all nodes with DRI selectors that have handoffs with handoff interconnect
         * 3. mark the collected nodes unless the DRI configuration is in error.
         */
        Connection[] conn = new Connection[2];
        int nodesThatCanBeMarked = 0;
        int nodesThatAreBlsrDriHandoffs = 0;
        List nodesToBeMarked = new ArrayList();

        if (dbgOn()) debug("markDriNodes: marking circuit "+getCircuitName());
        // first reset all DRI bits to false
        for (NetCircuitNode node : (List<NetCircuitNode>) nodes)
            {
            // Every node's DRI flag is cleared and the BLSR DRI handoffs are counted before any
            // node is marked, so flags from an earlier pass do not carry over.
            node.setDri(false);
            if (node.isBlsrDriHandoff()) nodesThatAreBlsrDriHandoffs++;
            }

        // collect the nodes with DRI selectors
        for (NetCircuitNode node : (List<NetCircuitNode>) nodes)
            {
            // Each node marks its own BLSR DRI handoffs and returns how many; the total has to
            // equal the count taken in the reset loop, or the DRI configuration is treated as in
            // error.
            now += node.markBlsrDriHandoffs();

            for (SelectorConnection sc : (List<SelectorConnection>) node.getSelectors())
                {
                // Only selectors with exactly two handoff connections are inspected; handoff nodes
                // already marked DRI or already BLSR DRI handoffs are skipped both when counting
                // and when collecting.
                if (sc.handoffs.size() == 2)
                    {
                    // count the handoff nodes that are not marked yet
                    for (int k = 0; k < 2; k++)
                        {
                        conn[k] = (Connection) sc.handoffs.get(k);
                        cNode[k] = conn[k].getNode();
                        if ((cNode[k] != null) && !cNode[k].getDri() && !cNode[k].isBlsrDriHandoff())
                            {
                            nodesThatCanBeMarked++; // have a handoff
                            }
                        }

                    // a connection pair that has a valid handoff interconnect
                    if (conn[0].hasValidUpsrDriHandoffInterconnect(conn[1]) &&
                        conn[1].hasValidUpsrDriHandoffInterconnect(conn[0]))
                        {
                        // Both handoff nodes are collected only when each connection sees a valid
                        // UPSR DRI handoff interconnect to the other; a node reached through two
                        // selectors is collected twice and adds two to now.
                        for (int k = 0; k < 2; k++)
                            {
                            if ((cNode[k] != null) && !cNode[k].getDri() && !cNode[k].isBlsrDriHandoff())
                                {
                                    nodesToBeMarked.add(cNode[k]);
                                }
                            }
                        }
                    }
                }
            }

        // mark the nodes to be included
        driConfigurationError = (now != nodesThatAreBlsrDriHandoffs);
        // A mismatch sets driConfigurationError and no collected node is marked; otherwise every
        // collected node gets its DRI flag. Example: the reset loop counts two BLSR DRI handoffs
        // but the nodes report three, so no UPSR DRI node is marked.
        Iterator iter = nodesToBeMarked.iterator();
        while (iter.hasNext() && !driConfigurationError)
            {
            NetCircuitNode nd = (NetCircuitNode) iter.next();
            nd.setDri(true);
            now++;
            }

        if (dbgOn()) db.println("markDriNodes: marked "+now+" of "+
                (nodesThatCanBeMarked+nodesThatAreBlsrDriHandoffs)+" DRI handoff nodes");

        return; // OK
        }

    /**mark all span that can be used as UPSR links
     */
    protected void markUpsr()
        {
        // Every span's UPSR flag is cleared before each node marks its selector input paths, so
        // spans that left a UPSR role do not keep the flag.
        if (dbgOn()) db.println("markUpsr: marking circuit "+getCircuitName());
        // clear UPSR flags from all spans
        for (NetCircuitSpan s : (List<NetCircuitSpan>) getCircuitSpans()) s.setUpsrLink(false);
        // mark UPSR-capable spans for UPSR processing
        for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
            {
            node.markSelectorInputPaths();
            }
        }

    /**mark all paths that can be used as dri paths
     */
    protected void markDri()
        {
        if (dbgOn()) db.println("markDri: marking circuit "+getCircuitName());
        // The error flag is cleared here; markDriNodes may set it again during this same call.
        driConfigurationError = false; // reset driConfigurationError

        // reset DRI cue from all spans, reset BLSR cue from all spans
        for (NetCircuitSpan s : (List<NetCircuitSpan>) getCircuitSpans())
            {
            s.setDri(false);
            s.setBlsrDriInterConnect(false);
            // Each span's DRI and BLSR DRI interconnect cues are cleared; the link span's
            // secondary-circuit flag is cleared only when the circuit is outside state 0.
            if (getState() != 0)
                {
                s.getNetLinkSpan().setSecondaryCircuit(false);
                }
            }

        // Nodes get their DRI flags first, then each node marks its spans using the flags just
        // set.
        markDriNodes();

        for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
            {
            // Normal mark DRI using DRI selectors
            node.markSpansDri();
            }
        }

    /**@return true if all circuit nodes have a consistent connection
        direction, in which case the circuit takes over that direction,
        or if the circuit is uni-directional and a UPSR circuit.
        Without active circuit info an inconsistent bi-directional
        circuit is set to uni-directional.
     */
    private boolean isValidConnDir()
        {
        if (dbgOn()) db.println("isValidConnDir()");
        // The first node's connection direction becomes the reference; any later node with a
        // different direction makes the set inconsistent.
        boolean firstFlag = true;
        boolean consistentDir = true;
        int defaultDir = getCircuitDir();
        int connDir = defaultDir;
        for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
            {
            if (firstFlag)
                {
                firstFlag = false;
                defaultDir = node.getConnDir();
                connDir = defaultDir;
                }
            else
                {
                connDir = node.getConnDir();
                if (connDir != defaultDir)
                    {
                    consistentDir = false;
                    }

                }

            }
        // A consistent set makes the circuit take that direction and passes; with no nodes connDir
        // keeps the current circuit direction, so nothing changes.
        if (consistentDir)
            {
            if (getCircuitDir() != connDir)
                {
                setCircuitDir(connDir);
                setChanged();
                }
            return true;
            }
        else
            {
            // An inconsistent set without circuit info downgrades direction 1 to 0; then only a
            // direction-0 circuit with a UPSR bridge or selector passes. Example: nodes in
            // directions 1 and 0, no circuit info, circuit in 1: it becomes 0 and passes only if
            // some node is a UPSR bridge or selector.
            if (!circuitInfoActive())
            if (getCircuitDir() == 1)
                {
                setCircuitDir(0);
                setChanged();
                }
            }
        if ((getCircuitDir() == 0) && isUpsrCircuit())return true;

        if (dbgOn()) db.println("isValidConnDir() failed");
        return false;
        }

    public boolean isUpsrCircuit()
        {
        for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
            {
            if (node.upsrBridgeOrSelector()) return true;
            }
        return false;
        }

    /**@return true if this this circuit has a upsr connect on any of its nodes*/
    protected boolean hasUpsrConnection()
        {
        for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
            {
            NetCircuitNode cn = node;
            if (cn.isUpsrSelectorConn() || cn.isUpsrBridgeConn()) return true;
            }
        return false;
        }

    /**
     * Replaces a span with one on the reverse link, swapping the ends, HO numbers and per-end
     * states, and attaches it to both nodes with reversed directions. Returns null, after
     * disposing the old span, when either end lacks a node or direction, the reverse link is
     * missing or rejects the swapped HO numbers, or the new link is deleted.
     */
    protected NetCircuitSpan changeNetLinkDir(NetCircuitSpan oldSpan)
        {
        NetLinkSpan nls = (NetLinkSpan) oldSpan.getNetLinkSpan();
        NetCircuitNode srcCNode = (NetCircuitNode) getCircuitNodeFromNE(nls.getLink().getSrc());
        NetCircuitNode dstCNode = (NetCircuitNode) getCircuitNodeFromNE(nls.getLink().getDst());
        eSpanDirection oldSrcDir = null;
        eSpanDirection oldDstDir = null;
        // Each end's direction toward the old span is kept so the new span can be attached with
        // the reverse of the opposite end's old direction.
        if (srcCNode != null)oldSrcDir = srcCNode.findDir(oldSpan);
        if (dstCNode != null)oldDstDir = dstCNode.findDir(oldSpan);
        if ((oldSrcDir == null) || (oldDstDir == null))
            {
            if (dbgOn()) debug("changeNetLinkDir: oldSpan has no src or dst NE");
            oldSpan.dispose(false);
            return null;
            }
        INetLink revLink = nls.getReverseLink();

        // The reverse link has to accept the old destination HO number on its source side and the
        // old source HO number on its destination side. Example: an old span with HO 3 at its
        // source and 5 at its destination needs a reverse link valid for 5 at source and 3 at
        // destination.
        if ((revLink == null) || (!revLink.isValidSrcHoNumber(oldSpan.getDstHoNum()) ||
                !revLink.isValidDstHoNumber(oldSpan.getSrcHoNum())))
            {
            if (dbgOn()) debug("changeNetLinkDir: oldSpan has invalid reverse link");
            oldSpan.dispose(false);
            return null;
            }

        // Links and HO numbers are swapped; the LO number and the omni flag carry over unchanged.
        NetLinkSpan newNls = new NetLinkSpan(nls.getReverseLink(), nls.getLink(), nls.getDstHoNum(), nls.getSrcHoNum(),
                                             nls.getLoNum());
        newNls.setOmni(nls.getOmni());
        NetCircuitSpan newSpan = NetCircuitSpanFactory.createCircuitSpan(this, newNls);
        newSpan.setUpsrLink(oldSpan.getUpsrLink());
        newSpan.setSrcState(oldSpan.getDstState());
        newSpan.setDstState(oldSpan.getSrcState());

        if (dbgOn())
            {
            debug("changeNetLinkDir:");
            debug("  oldSpan: "+oldSpan.prettyString());
            debug("  newSpan: "+newSpan.prettyString());
            }

        // The old span is disposed before the new one is attached to any node.
        oldSpan.dispose(true);

        // The new span has been built but is not attached when its link is deleted.
        if (newSpan.getLink().isDeleted())
            {
            if (dbgOn()) debug("changeNetLinkDir: Link is deleted; ");
            return null;
            }

        boolean restoredHoNode = false;

        // Nodes are looked up again by the new link's ends, which are the old ends swapped.
        srcCNode = (NetCircuitNode) getCircuitNodeFromNE(newNls.getLink().getSrc());
        dstCNode = (NetCircuitNode) getCircuitNodeFromNE(newNls.getLink().getDst());

        //restore HO Node in between lap nodes if present

        if (oldSpan.getLink().isLAP())
            {
            // For a LAP link the subclass hook may restore an HO node between the LAP nodes, so
            // the end nodes are looked up once more afterwards.
            restoreLapHoNode(srcCNode, dstCNode, newNls);
            restoredHoNode = true;
            srcCNode = (NetCircuitNode) getCircuitNodeFromNE(newNls.getLink().getSrc());
            dstCNode = (NetCircuitNode) getCircuitNodeFromNE(newNls.getLink().getDst());
            }

        if (srcCNode != null)
            {
            // The new source end was the old destination end, so it takes the reverse of the old
            // destination direction; the new destination takes the reverse of the old source
            // direction.
            srcCNode.addActiveSpan(newSpan, eSpanDirection.reverse(oldDstDir));
            }
        if (dstCNode != null)
            {
            dstCNode.addActiveSpan(newSpan, eSpanDirection.reverse(oldSrcDir));
            }

        //splicing the LAP lap nodes if necessry
        if (inCircuitMerge && restoredHoNode)
            {
            // During a merge a restored HO node triggers lapNodeCreated on whichever end node
            // exists, the source end preferred.
            NetCircuitNode lapNode = (srcCNode != null)?srcCNode:dstCNode;
            if (lapNode != null)lapNodeCreated(lapNode);
            }
        return newSpan;
        }

    /**
     * Empty here, so the LAP branch of changeNetLinkDir only re-reads the end nodes unless a
     * subclass does more.
     */
    protected void restoreLapHoNode(NetCircuitNode srcCNode, NetCircuitNode dstCNode, NetLinkSpan newNls)
        {
        }

    /**
     * Asks every node to drop its splice listeners; completeCheck calls it once the structure is
     * complete while the circuit is in state 4.
     */
    private void cleanupSpliceListeners()
        {
        NetCircuitNode cnode;

        for (NetCircuitNode cn : (List<NetCircuitNode>) getCircuitNodes())
            {
            cnode = cn;
            cnode.cleanupSpliceListeners();
            }
        }

    /**@return true if the node structure of this circuit is
        internally consistent.
        checks are for:
        valid source and drop topology
        every node passes its completeness check
        connection direction is consistent
     */
    protected synchronized boolean isNodesStructureComplete()
        {
        if (dbgOn()) db.println("Node structure complete check");
        // Checks stop at the first failure: topology counts, then each node's own completeness on
        // the live map, then connection direction, which may also change the circuit direction as
        // a side effect.
        if (validateCircuitTopology() == false)return false;
        for (NetCircuitNode cnode : (Collection<NetCircuitNode>) cktNodeList.values())
            {
            if (cnode.completeCheck() == false)
                {
                if (dbgOn()) db.println("Completeness check failed at node "+cnode.getNetElement().getName());
                return false;
                }
            }
        if (isValidConnDir() == false)return false;

        if (dbgOn()) db.println("Node structure complete check passed");
        return true;
        }

    /**placeholder */
    protected boolean isStitchedEthernet()
        {
        // Always false here; deleteDropCktEnd relies on it to decide whether the last drop of a
        // state-1 circuit may be deleted.
        return false;
        }

    /**placeholder */
    protected boolean isEthernet()
        {
        return false;
        }


    /**set the circuit's member protection preferences.
     */
    public void setMemberPrefs(MemberPrefs memPrefs)
        {
        memberPrefs = memPrefs;
        }

    public MemberPrefs getMemberPrefs()
        {
        return memberPrefs;
        }

    protected boolean isDriMemberPref()
        {
        // True when member prefs ask for path protection 5; memberPrefs must be set before this is
        // called or it throws NullPointerException.
        return (memberPrefs.getPathProtection() == 5);
        }


    public void setInRoll(boolean inRoll)
        {

        // The operation flag alone makes inRoll() true for the circuit; clearing it sets NONE,
        // which also ends any other pending operation such as CREATE.
        if (inRoll)setCktOperation(INetCircuitOperation.ROLL);
        else setCktOperation(INetCircuitOperation.NONE);
        // The state is recomputed at once through the completeness check that matches the
        // circuit-info status, and the watchdog is queued to publish the change; an I/O error is
        // only logged.
        try
            {
            if (!circuitInfoActive())//if circuit is tl1active
                {
                if (!tl1CircuitCompleteCheck())checkAndUpdateCircuit();
                }
            else
                {
                if (completeCheck() == false)checkAndUpdateCircuit();
                }

            updateEvent.changed = true;
            NetCircuitWatchDog.instance().queueCircuitUpdate(this, this, "changed");
            }
        catch (AbstractCmsIOException e)
            {
            if (db.on()) db.println("Error setting roll flag");
            }

        }

    public boolean inRoll()
        {
        // True for a ROLL operation or when any node reports roll; the node scan also records each
        // node's roll status.
        if (getCktOperation() == INetCircuitOperation.ROLL) return true;
        if (anyNodeInRoll())return true;
        return false;
        }

    private boolean anyNodeInRoll()
        {
        // The scan stops at the first rolling node, so later nodes keep their old recorded roll
        // status; an I/O error also ends it and counts as no roll.
        try
            {
            for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
                {
                NetCircuitNode ncn = node;
                boolean roll = ncn.inRoll();
                ncn.setCurrRollStatus(roll);
                if (roll)
                return true;
                }
            }
        catch (AbstractCmsIOException e)
            {
            }

        return false;
        }

    public boolean inConversion()
        {

        // True as soon as any node's connection is converting; an I/O error ends the scan and
        // counts as not converting.
        try
            {
            for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
                {
                NetCircuitNode ncn = node;
                boolean conversion = ncn.inConnectionConversion();

                if (conversion)
                    {
                    if (db.on()) db.println("In conversion on connection is true "+ncn.getName());
                    return true;
                    }
                }
            }
        catch (AbstractCmsIOException e)
            {
            }
        return false;
        }

    public int getConversionOperation()
        {
        // -1 when no connection is converting; otherwise the operation of the first converting
        // node in element order, or -1 when reading the nodes fails.
        if (!inConversion())return -1;
        int cktOp = -1;
        try
            {
            for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
                {
                NetCircuitNode ncn = node;
                boolean conversion = ncn.inConnectionConversion();

                if (conversion)
                    {
                    cktOp = ncn.getConversionOp();
                    break;
                    }
                }
            }
        catch (AbstractCmsIOException e)
            {
            cktOp = -1;
            }
        return cktOp;
        }

    protected void setInConnectionConversion(boolean inconversion)
        {
        if (db.on()) db.println("setInConnectionConversion: flag => "+inconversion);

        // Entering conversion is accepted only from states 1 and 5, marking the operation UPGRADE
        // and the state 11; other states ignore the request.
        if (inconversion && ((state == 1) || (state == 5)))
            {
            setCktOperation(INetCircuitOperation.UPGRADE);
            if (db.on())db.println("setInConnectionConversion: state => "+
                EnumStrings.getString(INetCircuitOperation.class, getCktOperation()));
            setState(11);
            }
        else if (!inconversion && (state == 11))
            {
            // Leaving conversion from state 11 changes nothing while any node is still in state 4;
            // otherwise completeCheck, and checkAndUpdateCircuit when it fails, choose the next
            // state.
            for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
                {
                NetCircuitNode ncn = node;
                if (ncn.getState() == 4)
                    {
                    if (db.on())
                        {
                        db.println("setInConnectionConversion: found NCN "+ncn.getName()+" still in CONN_PEND");
                        }
                    return;
                    }
                }
            if (completeCheck() == false)checkAndUpdateCircuit();
            }
        }

    protected void addActiveSpan(NetCircuitSpan ncs)
        {
        insertCktSpan(ncs);
        }

  /**
   * Removes the given span from this circuit.
   */
  protected void disposeActiveSpan(NetCircuitSpan ckSpan) {
    removeCktSpan(ckSpan);
  }

  protected void insertCktSpan(NetCircuitSpan ckSpan) {
    synchronized (cktSpanList) {
      // A span whose link is already stored is ignored and setChanged is not called, so the first
      // span stored for a link stays.
      if (cktSpanList.containsKey(ckSpan.getLink())) {
        if (dbgOn())
          db.println("insertCktSpan: span already in list; ignored");
        return;
      }
      if (dbgOn()) {
        db.println("cktSpanList.put(" + ckSpan.getLink().prettyString() + ") to circuit " +
            prettyString(circuitId));
      }
      cktSpanList.put(ckSpan.getLink(), ckSpan);
    }
    setChanged();
  }

  protected void removeCktSpan(NetCircuitSpan ckSpan) {
    synchronized (cktSpanList) {
      // Removal is by the span's link, so whatever span is stored for that link is removed, even a
      // different object.
      if (!cktSpanList.containsKey(ckSpan.getLink())) {
        if (dbgOn()) {
          db.println("removeCktSpan: span not found!");
        }
        return;
      }
      if (dbgOn()) {
        db.println("cktSpanList.remove(" + ckSpan.getLink().prettyString() +
            ") from circuit " + prettyString(circuitId));
      }
      cktSpanList.remove(ckSpan.getLink());
    }
    setChanged();
  }

  protected void insertCktNode(NetCircuitNode node) {
    synchronized (cktNodeList) {
      if (dbgOn()) {
        db.println("insertCktNode(): " + node.getNameAndClass());
      }
      // put replaces any node already stored for this element; the replaced node is neither
      // destroyed nor disposed here.
      cktNodeList.put(node.getNetElement(), node);
    }
    setChanged();
  }

  protected void removeCktNode(NetCircuitNode node) {
    // Source references are cleared before the map removal so they do not keep pointing at a node
    // that has left the circuit.
    if (srcCircuitNode == node)
      srcCircuitNode = null;
    if (secSrcCircuitNode == node)
      secSrcCircuitNode = null;
    synchronized (cktNodeList) {
      if (dbgOn()) {
        db.println("removeCktNode(): " + node.getNameAndClass());
      }
      // Removal is by the node's element, so whatever node is stored there, dual or not, is
      // removed.
      cktNodeList.remove(node.getNetElement());
    }
    setChanged();
  }

  /**
   * Returns a list of required spans, without computing a new path
  */
  public LinkedList getRequiredSpans() {
    // Collects the link spans of circuit spans whose source end is ACTIVE; the destination end's
    // state is not checked.
    LinkedList requiredSpans = new LinkedList();
    Iterator ckSpItr = getCircuitSpans().iterator();
    NetCircuitSpan circuitSpan;
    while (ckSpItr.hasNext()) {
      circuitSpan = (NetCircuitSpan) ckSpItr.next();
      if (circuitSpan.getSrcState() != INetCircuitCreatStage.ACTIVE) continue;
      requiredSpans.add(circuitSpan.getNetLinkSpan());
    }
    return requiredSpans;
  }

  /**
   * Returns a list of required spans, attached to the argument
  */
  public LinkedList getRequiredSpans(INetElement source) {
    LinkedList requiredSpans = new LinkedList();
    Iterator ckSpItr = getCircuitSpans().iterator();
    NetCircuitSpan circuitSpan;
    while (ckSpItr.hasNext()) {
      circuitSpan = (NetCircuitSpan) ckSpItr.next();
      if (circuitSpan.getSrcState() != INetCircuitCreatStage.ACTIVE)
        continue;

      INetLink circuitLink = circuitSpan.getNetLinkSpan().getLink();
      INetElement src = circuitLink.getSrc();
      INetElement dst = circuitLink.getDst();
      // Identity comparison: only spans whose link starts or ends at this very element object are
      // kept.
      if (src != source && dst != source)
        continue;
      requiredSpans.add(circuitSpan.getNetLinkSpan());
    }
    return requiredSpans;
  }

  /**
   * Computes a path to the new drop element; a copy of routePrefs is updated with the drop info.
   * When reRoute is set, the available spans of the path are added to the circuit.
   */
  protected void routeCurrentDrop(INetElement newDrop, RoutePrefs routePrefs, boolean reRoute)
      throws SanityCheckFailed, NoRoute, AllocFailed, AbstractCmsIOException {
    // Works on a copy, so the caller's RoutePrefs are not changed.
    RoutePrefs newRoutePrefs = new RoutePrefs(routePrefs);
    // Active spans already in the circuit come first, then the spans the caller required;
    // duplicates between the two lists are kept.
    LinkedList linksRequired = new LinkedList(getRequiredSpans());
    // add those submitted too, in case they differ
    linksRequired.addAll(newRoutePrefs.getRequiredSpans());
    // The sanity check runs with the requested path protection and may add the source and drop
    // link spans to memberPrefs as required spans.
    sanityCheckCircuitInputs(newRoutePrefs.getPathProt());
    // A missing source defaults to the source node's element; srcCircuitNode must be set in that
    // case, or this throws NullPointerException.
    if (newRoutePrefs.getSrc() == null)
      newRoutePrefs.setSrc(srcCircuitNode.getNetElement());
    if (getSecondarySource() != null)
      newRoutePrefs.setSecSrc(getSecondarySource().getNetElement());
    newRoutePrefs.setDst(newDrop);
    newRoutePrefs.setCircuitSize(getCircuitSize());
    newRoutePrefs.setRequiredSpans(linksRequired);
    newRoutePrefs.setCircuitType(getCircuitType());
    newRoutePrefs.setPathOnly(false);
    newRoutePrefs.setDir(getCircuitDir());
    newRoutePrefs.setSla(getSla());
    // For a unidirectional circuit with a secondary destination distinct from the primary one,
    // path protection becomes 0 unless 5 was requested. Example: requested 3 becomes 0, requested
    // 5 stays 5.
    if (newRoutePrefs.getSecDst() != null && newRoutePrefs.getSecDst() != newRoutePrefs.getDst() && !isBidirectional()) {
      if (dbgOn()) {
        db.println("roueCurrentDrop: setPathProtection");
      }
      if (newRoutePrefs.getPathProt() != 5) {
        newRoutePrefs.setPathProt(0);
      }
    }
    // Computing the path also sets the circuit costs; only with reRoute are the available spans
    // added as routed spans, which creates any end nodes that are missing.
    NetCircuitPath circuitPath = new NetCircuitPath(newRoutePrefs, this);
    circuitPath.computeCircuitPath();
    setCircuitCosts(circuitPath.computePathCosts());
    if (reRoute) {
      Iterator availSpanItr = circuitPath.getAvailSpans().iterator();
      while (availSpanItr.hasNext()) {
        addCircuitSpan((INetLinkSpan) availSpanItr.next());
      }
    }
  }

  /**
   * Remove from the circuit the spans which have been routed
  */
  protected void removeRoutedSpans() {
    if (dbgOn()) {
      db.println("removeRoutedSpans");
    }
    // Iterates a copy of the span list, so removing spans during the loop does not disturb the
    // iteration.
    Iterator ckSpanItr = getCircuitSpans().iterator();
    while (ckSpanItr.hasNext()) {
      NetCircuitSpan ckSpan = (NetCircuitSpan) ckSpanItr.next();
      // Only spans ROUTED at both ends are removed; a span routed at its source alone is only
      // logged.
      if (ckSpan.getSrcState() != INetCircuitCreatStage.ROUTED) // remove routed spans only
        continue;
      if (ckSpan.getDstState() != INetCircuitCreatStage.ROUTED) {
        if (dbgOn()) {
          db.println("span src. is routed, but dst. is not");
        }
        continue;
      }
      if (dbgOn()) {
        db.println("removing ROUTED span: " + ckSpan.prettyString());
      }
      removeCktSpan(ckSpan);
      setChanged();
      NetCircuitNode ckSrcNode = (NetCircuitNode) getCircuitNodeFromNE(ckSpan.getLink().getSrc());
      NetCircuitNode ckDstNode = (NetCircuitNode) getCircuitNodeFromNE(ckSpan.getLink().getDst());
      eSpanDirection cktDir = null;
      // Bidirectional circuits and omni spans are removed from both end nodes with BIDIRECTIONAL.
      if (isBidirectional() || ckSpan.getNetLinkSpan().getOmni())
        cktDir = eSpanDirection.BIDIRECTIONAL;
      // A missing end node is only logged; the span has already left the circuit span map.
      if (ckSrcNode == null) {
        if (dbgOn()) {
          db.println("src circuit node not found");
        }
      } else {
        if(cktDir == null){
          cktDir = eSpanDirection.ORIGINATING;
        }
        ckSrcNode.removeRoutedSpan(ckSpan,cktDir);
      }
      if (ckDstNode == null) {
        if (dbgOn()) {
          db.println("dst circuit node not found");
        }
      } else {
        if(cktDir == null){
          cktDir = eSpanDirection.TERMINATING;
        }
        ckDstNode.removeRoutedSpan(ckSpan,cktDir);
      }
    }
  }

  /**
   * Moves all circuit nodes from tentative to routed state. During a drop deletion the
   * active circuit information is destroyed first.
   */
  protected void tentative2Routed() throws DeletionError, IncorrectCircuitState {
    // Circuit info is destroyed only while the operation is CREATE; provision calls this after a
    // failed node job or a failed drop update on circuit info.
    if (getCktOperation() == INetCircuitOperation.CREATE && circuitInfoActive())
      destroyCircuitInfo();
    Iterator ckNdItr = getCircuitNodes().iterator();
    while (ckNdItr.hasNext()) {
      NetCircuitNode ckNode = (NetCircuitNode) ckNdItr.next();
      ckNode.tentative2Routed();
    }
  }

  /**
   * Moves all circuit nodes from tentative to active state and updates the circuit state.
   */
  protected void tentative2Active() {

    Iterator ckNdItr = getCircuitNodes().iterator();
    while (ckNdItr.hasNext()) {
      NetCircuitNode ckNode = (NetCircuitNode) ckNdItr.next();
      ckNode.tentative2Active();
    }
    // From state 0 a TL1-compatible circuit goes to state 5 with every drop's path protection set
    // to 2, the tl1Compatible flag cleared and UPSR and DRI marked; otherwise it goes to state 4
    // and runs completeCheck, which may move it to 1. The protection type is set only in this
    // branch.
    if (getState() == 0) {
      if (tl1Compatible()) {
        setState(5);
        setTL1DropPathUnprot();
        tl1Compatible = false;
        markUpsr();
        markDri();
      } else {
        setState(4);
        completeCheck();
      }
      setProtType();
    } else if (!circuitInfoActive()) {
      setState(5);
      setTL1DropPathUnprot();
      markUpsr();
      markDri();
    } else {
      setState(4);
      completeCheck();
    }
    serviceState = deriveServiceState();
    // The pending operation is cleared to NONE once every node is active.
    setCktOperation(INetCircuitOperation.NONE);
  }
  
  private void setTL1DropPathUnprot(){
    
    // Sets path protection 2 on each circuit-level drop; unlike setPathProtForDrops it does not
    // call updateCircuitDropInfo.
    List drops = getDrops();
    for (Iterator iterator = drops.iterator(); iterator.hasNext();) {
      NetCircuitDropInfo di =(NetCircuitDropInfo) iterator.next();
      di.setPathProt(2);
    }
  }

  /**
   * Try to revert all admin states to the previous value. Used when provisioning fails.
   * 
   * @throws AdminStateProvisioningError
   */
  protected void revertAdminState() throws AdminStateProvisioningError {
    boolean provisioningError = false;
    // The node list is copied before the circuit lock is taken.
    Iterator nodeIt = getCircuitNodes().iterator();
    synchronized (this) {
      while (nodeIt.hasNext()) {
        NetCircuitNode cktNode = (NetCircuitNode) nodeIt.next();

        if (cktNode.getState() != 3) {
          // only nodes in state 3 are reverted
          continue;
        }
        try {
          cktNode.revertAdminState();
        } catch (Exception e) {
          db.printStackTrace(e);
          // keep reverting the remaining nodes; the error is thrown at the end
          if (dbgOn())
            db.println("Unable to revert admin state on " + cktNode.getName() + " " + e);
          provisioningError = true;
        }
      }// while
    }// synch
    if (provisioningError) {
      throw new AdminStateProvisioningError("Reversion to previous state failed");
    }
  }

  private void removeInactiveNodesAndSpans() {
    if (dbgOn()) {
      db.println("removeInactiveNodesAndSpans");
    }
    Iterator ckSpanItr = getCircuitSpans().iterator();
    while (ckSpanItr.hasNext()) { // remove spans whose src,dst is inactive
      NetCircuitSpan ckSpan = (NetCircuitSpan) ckSpanItr.next();
      // Spans in INIT at both ends are removed; a span in INIT only at its source is kept and
      // logged.
      if (ckSpan.getSrcState() != INetCircuitCreatStage.INIT)
        continue;
      if (ckSpan.getDstState() != INetCircuitCreatStage.INIT) {
        if (dbgOn())
          db.println("src of span inactive, but dst is not");
        continue;
      }
      if (dbgOn()) {
        db.println("removing INACTIVE span: " + ckSpan.prettyString());
      }
      removeCktSpan(ckSpan);
      setChanged();
    }
    Iterator ckNdItr = getCircuitNodes().iterator();
    while (ckNdItr.hasNext()) { // remove nodes not involved in path
      NetCircuitNode ckNode = (NetCircuitNode) ckNdItr.next();
      // A node stays if it is a source node, has sources or drops, is not in state 0, or is a node
      // drop; only the rest are removed. Nodes are not checked for spans they still hold.
      if (ckNode == srcCircuitNode || ckNode == secSrcCircuitNode)
        continue;
      if (ckNode.getSources().size() != 0)
        continue; // node has sources
      if (ckNode.getState() != 0)
        continue; // node is not inactive
      if (ckNode.getDrops().size() != 0)
        continue; // node has drops attached
      if (ckNode.isNodeDrop())
        continue;
      if (dbgOn()) {
        db.println("Removing INACTIVE node: " + ckNode.getNetElement().getName());
      }
      removeCktNode(ckNode);
      setChanged();
    }
  }

  /**
   * Adds a drop to the circuit.
   */
  public synchronized void addDrop(INetCircuitEnd newDropID, RoutePrefs routePrefs)
      throws AllocFailed, CircuitDropOutstanding, ObjNotFound,
      SanityCheckFailed, IncorrectCircuitState {
    if (!isCircuitRefValid()) {
      throw new IncorrectCircuitState("Circuit already destroyed");
    }

    // The new end is wrapped for the circuit type; a VCAT member copies the primary source's path
    // identifier onto it so it compares equal with the member's other ends.
    NetCircuitEnd cktEnd = NetCircuitEndFactory.createCircuitEnd(getCircuitType(), newDropID);

    
    if(isMemberOfVcat())
    	cktEnd.setPathIdentifier(getPrimarySource().getPathIdentifier());

    if (dbgOn()) {
      db.println("addDrop called. Drop = " + cktEnd.prettyString());
    }

    // if the circuit belongs to a VCAT group, member prefs are already assigned
    if (!isMemberOfVcat())
      setMemberPrefs(routePrefs.getFwdDropPrefs().getFirstMemberGroupPrefs().getMemberPrefs());
    // Non-members take member prefs from the first member group of the forward drop prefs; the
    // drop protection is then converted from their path protection, or from 9 when no prefs exist.
    int requestedDropProtType = convertPathProt(memberPrefs == null?
    	9: memberPrefs.getPathProtection());
    // addDropCheck runs before the duplicate test, using the converted protection type.
    addDropCheck(cktEnd, requestedDropProtType);

    NetCircuitDropInfo cktDrop = new NetCircuitDropInfo(cktEnd, requestedDropProtType);
    // Duplicates are found by NetCircuitDropInfo equality against the circuit-level drop list.
    if (getCktDrops().contains(cktDrop)) {
      throw new SanityCheckFailed("Attempt to add duplicate drop to circuit");
    }

    NetCircuitNode dropNode;
    INetElement dropEl = null;
    // An I/O error finding the element is logged and then reported as ObjNotFound below.
    try {
      dropEl = cktEnd.getNetElement();
    } catch (AbstractCmsIOException ioe) {
      db.println("i/o exception in addDrop");
      db.printStackTrace(ioe);
    }

    if (dropEl == null) {
      if (dbgOn()) {
        db.println("addDrop: unable to find NE");
      }
      throw new ObjNotFound("Unable to find Network Element");
    }
    dropNode = (NetCircuitNode) getCircuitNodeFromNE(dropEl);
    ICircuitType circuitTypeObj = getCircuitTypeObj();

    // A drop on an element without a node creates one: refused for Ethernet, a dual-connection
    // node when the first XM circuit end is on the drop's node id (the circuit is then cast to
    // HoCcatCircuit), otherwise a plain node.
    if (dropNode == null) { // Drop node not found in Circuit Node list
      if (circuitTypeObj.isEthernetCircuitType()) {
        throw new SanityCheckFailed("Cannot add Ethernet HO drop on node " + dropEl.getName());
      }
      else if (!getXmCircuitEnds().isEmpty() && ((NetCircuitEnd)getXmCircuitEnds().get(0)).getNodeId() == newDropID.getNodeId()) {
        dropNode = NetCircuitNodeFactory.createDualConnectionCircuitNode(dropEl, circuitTypeObj, (HoCcatCircuit) this);
      } else {
        dropNode = NetCircuitNodeFactory.createCircuitNode(dropEl, this);
      }
      insertCktNode(dropNode);
    } else { // Drop node is already part of the circuit
      // A drop on an existing node is refused when a one-way UPSR TL1 circuit cannot give it the
      // requested protection, or when an Ethernet node cannot take an HO drop add.
      if (isUpsr1wayTl1()
          && !sanityCheckRequestedDropProtection(dropNode, requestedDropProtType)) {
        if (dbgOn()) {
          db.println("addDrop: ONEWAY connection on " + dropNode.getName() + " does not support drop protection");
        }
        throw new SanityCheckFailed("ONEWAY connection on " + dropNode.getName() + " does not support drop protection");
      }
      //Check for supported ETS operations
      if(circuitTypeObj.isEthernetCircuitType() && !dropNode.eligibleForEtherHoDropAdd()) {
        throw new SanityCheckFailed("Cannot add Ethernet HO drop on node " + dropEl.getName());
      }
    }

    // The drop is attached to the node and the circuit list; outside state 0 the circuit moves to
    // state 3, which deleteDropCktEnd and provision treat specially.
    dropNode.addDropInfo(cktDrop);
    insertDrop(cktDrop);
    if (getState() != 0)
      setState(3);
  }

  private boolean sanityCheckRequestedDropProtection(NetCircuitNode node, int requestedDropProtType) {
    /*
     * For connection types 0 and 4 with requested protection type 0, the single ONEWAY
     * connection of the node must have a protected input line.
     */
    if ((node.getConnectionType() == 0 || node
        .getConnectionType() == 4) && requestedDropProtType == 0) {
      // Exactly one connection is expected; its first input span, or null when it has none,
      // decides whether the input line is protected. Any other number of connections fails the
      // check.
      if (node.connections.size() == 1) {
        boolean isProtected;
        Connection cn = (Connection) node.connections.get(0);
        List inSpanList = cn.getInSpans();
        isProtected = cn.isInputLineProtected(inSpanList.size() == 0 ? null : (NetCircuitSpan) inSpanList.get(0));
        if (!isProtected)
          return false;
      } else {
        db.println("sanityCheckRequestedDropProtection: Error in connection list on node "
            + node.getName());
        return false;
      }
    }
    return true;
  }

  /**
   * Deletes a drop from the circuit and notifies the change unless a drop deletion
   * operation is in progress.
   */
  public void deleteDrop(INetCircuitEnd delDropID) throws CircuitDropOutstanding, ObjNotFound,
      CannotDeleteLastDrop, IncorrectCircuitState, SanityCheckFailed, DeletionError,
      AbstractCmsIOException {
    synchronized (this) {
    	deleteDropCktEnd(delDropID);
    }
    // Notification is skipped during CREATE and otherwise passes notifyParent false, so a VCAT
    // group is not told about the drop deletion.
    if (getCktOperation() != INetCircuitOperation.CREATE)
    	notifyChanged(false);
  }
  
  protected void deleteDropCktEnd(INetCircuitEnd delDropID) throws CircuitDropOutstanding, ObjNotFound,
      CannotDeleteLastDrop, IncorrectCircuitState, SanityCheckFailed, DeletionError,
      AbstractCmsIOException {

    if (dbgOn()) {
      db.println("Deleting drop from circuit");
    }
    // Drops can be deleted only in states 0, 1, 5 and 3.
    if (!(state == 0 || state == 1
        || state == 5 || state == 3)) {
      throw new IncorrectCircuitState("Circuit drop can be deleted only when status \n" +
          "is CREATING, DISCOVERED, DISCOVERED_TL1 or DROP_PENDING");
    }
    // The end is rebuilt exactly as in addDrop, including the VCAT path identifier, so equals can
    // match the stored drop.
    NetCircuitEnd delDropCircEnd = NetCircuitEndFactory.createCircuitEnd(
        this.getCircuitType(), delDropID);
    if(isMemberOfVcat())
    	delDropCircEnd.setPathIdentifier(getPrimarySource().getPathIdentifier());
      
    // Linear search; cktDrop is reset to null after each mismatch, so it is null when no drop
    // matches.
    Iterator dropItr = getCktDrops().iterator();
    NetCircuitDropInfo cktDrop = null;
    while (dropItr.hasNext()) {
      cktDrop = (NetCircuitDropInfo) dropItr.next();
      if (cktDrop.getNetCktEnd().equals(delDropCircEnd)) {
        break;
      }
      cktDrop = null;
    }

    if (cktDrop == null) {
      if (dbgOn()) {
        db.println("deleteDrop: unable to find drop");
      }
      throw new ObjNotFound("Unable to find the drop being deleted");
    }
    // in state 1, do not allow delete if there is only one drop
    if (state == 1 && getDropsSize() == 1 && !isStitchedEthernet()) {
      throw new CannotDeleteLastDrop("Last circuit drop cannot be deleted. \n"
          + "Please destroy the circuit instead");
    }

    // In state 3 only a drop whose end stage is 2 may be deleted; any other drop is refused with
    // CircuitDropOutstanding.
    int cktEndState = cktDrop.getNetCktEnd().getStage();
    if (state == 3) {
      if (cktEndState != 2) {
        throw new CircuitDropOutstanding("Cannot delete an existing drop " +
            "when another drop is pending");
      }
    }

    NetCircuitNode dropNode;
    INetElement networkElement = null;
    try {
      networkElement = cktDrop.getNetElement();
    } catch (AbstractCmsIOException ioe) {
      db.println("i/o exception in deleteDrop");
      db.printStackTrace(ioe);
    }

    if (networkElement == null) {
      throw new ObjNotFound("Net Element not found");
    }
    dropNode = (NetCircuitNode) getCircuitNodeFromNE(networkElement);
    // A drop whose element has no circuit node only loses its circuit-level record.
    if (dropNode == null) { // could not find node in circuit
      removeDrop(cktDrop);
      return;
    }

    // A stage-2 drop is removed from its node as routed, and if the node is left with no drops and
    // is not a node drop, every span ROUTED at both ends is removed circuit-wide. Other drops are
    // deleted from the node and, with circuit info, from the circuit model, whose errors propagate
    // after the node-level delete.
    if (cktEndState == 2) {
      dropNode.removeRoutedDrop(cktDrop.getNetCktEnd());
      if (dropNode.getDrops().size() == 0 && !dropNode.isNodeDrop()) {
        removeRoutedSpans();
      }
    } else {
      dropNode.deleteDrop(cktDrop.getNetCktEnd());
      try {
        if (circuitInfoActive()) {
          circuitModel.delDrop(cktDrop.getNetCktEnd().getCircuitEnd());
        }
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
    } // end else

    // when the node has no drops left, remove inactive nodes and spans
    if (dropNode.getDrops().size() == 0 && !dropNode.isNodeDrop()) {
      removeInactiveNodesAndSpans();
    }
    // removal of drop information
    removeDrop(cktDrop);

    // A circuit that still has drops leaves state 3: to 5 or 4 by isTl1Ckt without circuit info,
    // otherwise to 1. With no drops left the state is not changed here.
    if (getDropsSize() > 0)
      if (state == 3) {
        if (!circuitInfoActive()) {
          if (isTl1Ckt())
            setState(5);
          else
            setState(4);
        } else
          setState(1);
      }
  }

  public List getCircuitSpans() {
    // A snapshot copied under the span map lock, ordered by link; later changes to the circuit do
    // not show in it.
    List cktSpans = null;
    synchronized (cktSpanList) {
      cktSpans = new LinkedList(cktSpanList.values());
    }
    return cktSpans;
  }

  /**
   * Returns a List of circuit spans with source or destination in state 4
   */
  public List getActiveCircuitSpans() {
    // A span is kept when either of its ends is ACTIVE.
    List cktSpans = getCircuitSpans();

    Iterator it = cktSpans.iterator();
    INetCircuitSpan span;

    while (it.hasNext()) {
      span = (INetCircuitSpan) it.next();
      if (span.getSrcState() != INetCircuitCreatStage.ACTIVE && span.getDstState() != INetCircuitCreatStage.ACTIVE)
        it.remove();
    }

    if (dbgOn()) {
      db.println("getActiveCircuitSpans: returning " + cktSpans.size() + " spans");
    }
    return cktSpans;
  }

  /**
   * Returns a List of routed circuit spans
   */
  public List getRoutedCircuitSpans() {
    // A span is kept when either of its ends is ROUTED.
    List cktSpans = getCircuitSpans();

    Iterator it = cktSpans.iterator();
    INetCircuitSpan span;

    while (it.hasNext()) {
      span = (INetCircuitSpan) it.next();
      if (!(span.getSrcState() == INetCircuitCreatStage.ROUTED) && !(span.getDstState() == INetCircuitCreatStage.ROUTED))
        it.remove();
    }

    if (dbgOn()) {
      db.println("getRoutedCircuitSpans: returning " + cktSpans.size() + " spans");
    }
    return cktSpans;
  }

  public int getCircuitSpanNum() {
    return cktSpanList.size();
  }

  public INetCircuitNode getSrcCircuitNode() {
    return srcCircuitNode;
  }

  public List getCircuitNodes() {
    // A snapshot in element order; methods that remove nodes while looping, such as
    // changeCircuitId and dispose, rely on this copy.
    List ckNds = null;
    synchronized (cktNodeList) {
      ckNds = new LinkedList(cktNodeList.values());
    }
    return ckNds;
  }

  public Map getCircuitNodesMap() {
    // A new TreeMap with the same comparator, so lookups by element behave as on the live map.
    Map ckNds = new TreeMap(new NetElemComparator());
    synchronized (cktNodeList) {
      ckNds.putAll(cktNodeList);
    }
    return ckNds;
  }

  protected int getCktNodeListSize() {
    return cktNodeList.size();
  }

  protected boolean usesNetElement(INetElement checkElem) {
    boolean ret = doesCircuitUseNetElem(checkElem) || hasSourceWithNetElement(checkElem);
    return ret;
  }

  public boolean doesCircuitUseNetElem(INetElement checkElem) {
    if (getCircuitNodeFromNE(checkElem) != null)
      return true;
    return false;
  }

  protected boolean doesCircuitUseConn(INetElement matchNE, IConnectionModel cp) {
    NetCircuitNode tmpNode = (NetCircuitNode) getCircuitNodeFromNE(matchNE);
    if (tmpNode == null) {
      return false;
    }
    return tmpNode.doesCircuitNodeUseConn(cp);
  }

  public INetCircuitNode getCircuitNodeFromNE(INetElement ne) {
    // Lookup goes through NetElemComparator, so elements equal under that comparator find the same
    // node.
    return (INetCircuitNode) cktNodeList.get(ne);
  }

  /**
   * Retrieves circuit node from drop end
   */
  public NetCircuitNode getCircuitNodeFromCktEnd(INetCircuitEnd cktEnd) {
    INetElement ne = cktEnd.getNetElement();
    if (ne == null) {
      if (dbgOn()) {
        db.println("getCircuitNodeFromCktEnd: NE not found for " + "cktEnd");
      }
      return null;
    }

    return (NetCircuitNode) getCircuitNodeFromNE(ne);
  }

  public boolean doesCircuitUseNetLink(INetLink checkLink) {
    if (getCircuitSpanFromNetLink(checkLink) != null) {
      return true;
    }
    return false;
  }

  public INetCircuitSpan getCircuitSpanFromNetLink(INetLink checkLink) {
    return (INetCircuitSpan) cktSpanList.get(checkLink);
  }

  /** Find the circuit span which represents this IncomingCktEnd */
  public NetCircuitSpan getCircuitSpanFromSrcCktEnd(INetCircuitEnd srcCktEnd) {
    // The link is found from the end's element, entity index and HO number, LO links only for LO
    // circuit types; null when no link matches or the circuit has no span on it.
    INetLink link = net.findNetLinkFromSourceCktEnd(getCircuitTypeObj().isLoCircuitType(), srcCktEnd.getNetElement(), srcCktEnd
        .getEntityIndex(), srcCktEnd.getHoNum());
    if (link == null) {
      if (dbgOn())
        db.println("getCircuitSpanFromCktEnd: link not found for cktEnd");
      return null;
    }
    return (NetCircuitSpan) getCircuitSpanFromNetLink(link);
  }

  /** Find the circuit span which represents this OutgoingCktEnd */
  public NetCircuitSpan getCircuitSpanFromDstCktEnd(INetCircuitEnd dstCktEnd) {
    INetLink link = net.findNetLinkFromDestinationCktEnd(getCircuitTypeObj().isLoCircuitType(), dstCktEnd.getNetElement(), dstCktEnd
        .getEntityIndex(), dstCktEnd.getHoNum());
    if (link == null) {
      if (dbgOn())
        db.println("getCircuitSpanFromCktEnd: link not found for cktEnd");
      return null;
    }
    return (NetCircuitSpan) getCircuitSpanFromNetLink(link);
  }

  /** Return the link ends on this link that are part of this circuit */
  protected List getLinkEndpoints(INetLink link) {
    List rtn = new LinkedList();

    // skip links that don't fit the circuit type
    //
    if (!(link.isLOTunnel() || link.isLAP()) || getCircuitTypeObj().isLoCircuitType()) {
      // Link filters: LO tunnel and LAP links only for LO circuits, OCH trail tunnel links only
      // for OCHCC circuits, virtual links only for OCH trail tunnel circuits; any other
      // combination gives an empty list.
      if (!link.isOchTrailTunnel() || getCircuitTypeObj().isOchccCircuitType()) {
        if (!link.isVirtual() || getCircuitTypeObj().isOchTrailTunnelCircuitType()) {

          // look for the circuit sources and drops on the links
          Iterator iter = getCktSources().iterator();
          // Two passes over one iterator variable, first sources, then drops. An end matches when
          // its entity index and node id equal one side of the link and the link accepts its HO
          // number on that side.
          for (int eend = 0; eend < 2; eend++) {
            while (iter.hasNext()) {
              NetCircuitEnd cend = (NetCircuitEnd) iter.next();
              if (cend.getEntityIndex() == link.getSrcEntityIndex() && cend.getNodeId() == link.getSrc().getNodeId()
                  && link.isValidSrcHoNumber(cend.getHoLoNum().getHoNum())) {
                rtn.add(cend);
              } else if (cend.getEntityIndex() == link.getDstEntityIndex() && cend.getNodeId() == link.getDst().getNodeId()
                  && link.isValidDstHoNumber(cend.getHoLoNum().getHoNum())) {
                rtn.add(cend);
              }
            }
            iter = getDropCktEnds().iterator(); // on the second iteration,
                                                // use the drops
          }

          // look for other circuit span ends on the circuit nodes
          //
          // NOTE: Should this be put off until the node activates, for
          // efficiency
          //
          if (getState() == 4) {
            // In state 4 each node may also supply its own end on this link.
            List cnodes = getCircuitNodes();
            for (Iterator iterator = cnodes.iterator(); iterator.hasNext();) {
              NetCircuitNode node = (NetCircuitNode) iterator.next();
              INetCircuitEnd nend = node.getLinkEndpoint(link);
              if (nend != null)
                rtn.add(nend);
            }
          }

          // look for the roll ends on the circuit nodes
          //
          // NOTE: uses same optimization as above
          //
          if (getState() == 8) {
            // In state 8 roll ends count when the link found from the end is this link or its
            // reverse; a from-end is added only when no node span uses it, because to-end and
            // from-end share one link.
            List cnodes = getCircuitNodes();
            for (Iterator iterator = cnodes.iterator(); iterator.hasNext();) {
              NetCircuitNode node = (NetCircuitNode) iterator.next();

              // look for to-ends, but only add the from-end if no span uses it,
              // since they share the same link
              //
              NetCircuitEnd nendTo = node.getRollToCktEnd();
              if (nendTo != null) {
                INetLink reverseLink12 = net.findNetLinkFromSource(false, nendTo.getNetElement(), nendTo.getEntityIndex(), nendTo.getHoNum(),
                    nendTo.getLoNum());
                if (reverseLink12 == link || reverseLink12 == link.getReverseLink())
                  rtn.add(nendTo);
              }

              // look for the from ends, but only add it if it hasn't been added above
              NetCircuitEnd nendFrom = node.getRollFromCktEnd();
              if (nendFrom != null && node.getSpanFromCktEnd(nendFrom) == null) {
                INetLink reverseLink12 = net.findNetLinkFromSource(false, nendFrom.getNetElement(), nendFrom.getEntityIndex(), nendFrom
                    .getHoNum(), nendFrom.getLoNum());
                if (reverseLink12 == link || reverseLink12 == link.getReverseLink())
                  rtn.add(nendFrom);
              }

            }
          }
        }
      }
    }
    return rtn;
  }

  /** Add this NetLinkSpan as a routed span in the circuit */
  public synchronized void addCircuitSpan(INetLinkSpan netLinkSpan) {
    INetLink link = netLinkSpan.getLink();

    if (dbgOn())
      db.println("addCircuitSpan " + ((NetLinkSpan) netLinkSpan).prettyString() + " to circuit " + prettyString(circuitId));

    // if the span is already in the list, just exit
    //
    if (cktSpanList.containsKey(link)) {
      if (dbgOn())
        db.println("addCircuitSpan: span already in list; ignored");
      return;
    }

    // find or create nodes
    //
    NetCircuitNode srcNode = (NetCircuitNode) getCircuitNodeFromNE(link.getSrc());
    // Missing end nodes are created with newNodeForAddSpan and inserted, so adding a span can grow
    // the node set.
    NetCircuitNode dstNode = (NetCircuitNode) getCircuitNodeFromNE(link.getDst());
    if (srcNode == null) {
      srcNode = NetCircuitNodeFactory.newNodeForAddSpan(link.getSrc(), this);
      insertCktNode(srcNode);
    }
    if (dstNode == null) {
      dstNode = NetCircuitNodeFactory.newNodeForAddSpan(link.getDst(), this);
      insertCktNode(dstNode);
    }

    // create a routed circuit span
    NetCircuitSpan cktSpan = NetCircuitSpanFactory.createCircuitSpan(this, (NetLinkSpan) netLinkSpan);
    // New spans start ROUTED at both ends.
    cktSpan.setSrcState(INetCircuitCreatStage.ROUTED);
    cktSpan.setDstState(INetCircuitCreatStage.ROUTED);
    insertCktSpan(cktSpan);

    // add the span to the nodes...
    if (!isBidirectional()) {
      // Unidirectional circuits attach omni spans as BIDIRECTIONAL at both nodes and others as
      // originating at the source and terminating at the destination. Bidirectional circuits use
      // BIDIRECTIONAL, except OCHNC and OCH trail tunnel circuits, which still use originating and
      // terminating.
      if (netLinkSpan.getOmni()) { // Add OMNI spans with bidirectional state...
        srcNode.addRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
        dstNode.addRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
      } else {
        srcNode.addRoutedSpan(cktSpan, eSpanDirection.ORIGINATING);
        dstNode.addRoutedSpan(cktSpan, eSpanDirection.TERMINATING);
      }
    } else {
      if (getCircuitTypeObj().isOchncType() || getCircuitTypeObj().isOchTrailTunnelCircuitType()) {
        srcNode.addRoutedSpan(cktSpan, eSpanDirection.ORIGINATING);
        dstNode.addRoutedSpan(cktSpan, eSpanDirection.TERMINATING);
      } else {
        srcNode.addRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
        dstNode.addRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
      }
    }
  }

  /**
   * Add a span to a circuit -- takes an existing node and a direction
   */
  public synchronized void addCircuitSpan(NetLinkSpan netLinkSpan, NetCircuitNode node, eSpanDirection direction) {

    NetCircuitSpan cktSpan = null;
    // An existing span for the link is reused and marked ROUTED again; insertCktSpan then ignores
    // it as a duplicate, and only the given node gets the direction.
    cktSpan = (NetCircuitSpan) cktSpanList.get(netLinkSpan.getLink());
    if (cktSpan == null)
      cktSpan = NetCircuitSpanFactory.createCircuitSpan(this, netLinkSpan);

    // mark the circuit span as routed
    cktSpan.setSrcState(INetCircuitCreatStage.ROUTED);
    cktSpan.setDstState(INetCircuitCreatStage.ROUTED);
    insertCktSpan(cktSpan);

    // add as a route direction
    //
    node.addRoutedSpan(cktSpan, direction);
  }

  /**
   * Remove a span from a circuit -- takes a node and a direction
   */
  public synchronized void deleteCircuitSpan(NetLinkSpan netLinkSpan, NetCircuitNode node, eSpanDirection direction) {
    // Only the given node drops the span; the other end node keeps its reference and no node is
    // removed.
    NetCircuitSpan cktSpan = null;
    cktSpan = (NetCircuitSpan) cktSpanList.get(netLinkSpan.getLink());

    if (cktSpan == null) {
      if (dbgOn())
        db.println("deleteCircuitSpan: WARNING - ckt span not found for link " + netLinkSpan.getLink().prettyString());
      return;
    }

    removeCktSpan(cktSpan);
    node.removeRoutedSpan(cktSpan, direction);
  }

  /**
   * Remove a span from a circuit. This may cause nodes to be removed.
   * 
   * @param netLinkSpan
   *          the span to remove from the circuit
   */
  public synchronized void deleteCircuitSpan(INetLinkSpan netLinkSpan) {
    removeRoutedCircuitSpan(netLinkSpan);
  }

  /** Remove a routed span from this circuit. This may also cause nodes to be removed */
  private synchronized void removeRoutedCircuitSpan(INetLinkSpan netLinkSpan) {
    INetLink link = netLinkSpan.getLink();

    if (dbgOn())
      db.println("removeRoutedCircuitSpan " + netLinkSpan.getLink().prettyString() + " from circuit " + prettyString(circuitId));

    // find the nodes
    //
    NetCircuitNode srcNode = (NetCircuitNode) getCircuitNodeFromNE(link.getSrc());
    NetCircuitNode dstNode = (NetCircuitNode) getCircuitNodeFromNE(link.getDst());

    // verify the span
    //
    NetCircuitSpan cktSpan = (NetCircuitSpan) getCircuitSpanFromNetLink(link);
    if (cktSpan == null) {
      if (dbgOn())
        db.println("removeRoutedCircuitSpan: WARNING!! span not found");
      return;
    }
    // A span ROUTED at neither end is left in place; one routed end is enough for removal.
    if ((cktSpan.getSrcState() != INetCircuitCreatStage.ROUTED) && (cktSpan.getDstState() != INetCircuitCreatStage.ROUTED)) {
      if (dbgOn())
        db.println("removeRoutedCircuitSpan: WARNING span not ROUTED; skipping...");
      return;
    }
    if (dbgOn())
      db.println("removeRoutedCircuitSpan: " + link.prettyString());

    // remove the spans
    //
    removeCktSpan(cktSpan);

    // remove from node, and return the number of spans remaining
    int srcCnt, dstCnt;
    // removeRoutedSpan returns how many spans the node still has. For UPSR or omni spans on a
    // unidirectional circuit the BIDIRECTIONAL entries are removed first, and the directional
    // removals supply the counts.
    if (!isBidirectional()) {
      // UPSR and OMNI spans are also removed in both directions
      if (cktSpan.isUpsr() || cktSpan.getNetLinkSpan().getOmni()) {
        srcNode.removeRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
        dstNode.removeRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
      }
      srcCnt = srcNode.removeRoutedSpan(cktSpan, eSpanDirection.ORIGINATING);
      dstCnt = dstNode.removeRoutedSpan(cktSpan, eSpanDirection.TERMINATING);
    } else {
      srcCnt = srcNode.removeRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
      dstCnt = dstNode.removeRoutedSpan(cktSpan, eSpanDirection.BIDIRECTIONAL);
    }

    if (dbgOn())
      db.println("removeRoutedCircuitSpan: After remove, srcPaths=" + srcCnt + " dstPaths=" + dstCnt);

    // if the nodes are empty, remove them
    //
    if (srcCnt == 0)
      removeCktNode(srcNode);
    // An end node left with no spans is removed from the circuit, even when it still has sources
    // or drops.
    if (dstCnt == 0)
      removeCktNode(dstNode);

  }

  /** If circuit exists then this api will call the sanity check functions */
  public synchronized void destroySanityCheck() throws SanityCheckFailed {
    // The first node whose check fails throws and stops the loop.
    for (NetCircuitNode node : (List<NetCircuitNode>) getCircuitNodes())
      node.destroySanityCheck();
  }

  /**
   * The top of the destruction process: deactivates every node of the circuit, throwing the first deletion error if any node failed,
   * then destroys the circuit info and notifies that the circuit was deleted.
   */
  public void destroyCircuit() throws IncorrectCircuitState, SanityCheckFailed, DeletionError {

    synchronized (this) {

      if (!isCircuitRefValid())
        throw new IncorrectCircuitState("Circuit already destroyed");

      // The node copy is shuffled, so nodes are deactivated in random order; every node is tried
      // even after a failure, and only the first DeletionError is kept.
      List nodes = getCircuitNodes();
      DeletionError deletionException = null;
      int count = 0;

      if (dbgOn())
        debug("destroy(" + getCircuitName() + ", " + prettyString(circuitId) + ")");

      // randomized order of deletion
      Collections.shuffle(nodes);

      // deactivate each node, remembering the first deletion error
      for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
        NetCircuitNode node = (NetCircuitNode) iterator.next();

        if (dbgOn())
          db.println("Deactivating " + node.getName());

        try {
          node.deactivate();
        } catch (DeletionError e) {
          if (dbgOn())
            db.println("deletion error exception in destroy");
          count++;
          if (deletionException == null) {
            deletionException = e;
          }
        }
      }

      // After any deactivation failure the circuit info stays and no deleted notification is sent.
      if (deletionException != null) {
        if (dbgOn())
          db.println("Total of " + count + " catches");
        throw deletionException;
      }

      if (circuitInfoActive()) {
        destroyCircuitInfo();
      }

    } // end synchronized

    // The deleted notification goes out after the circuit lock is released, with notifyParent
    // false.
    notifyDeleted(false);
  }

  /** Tear down the circuit and release its nodes */
  protected synchronized void dispose() {
    if (dbgOn())
      db.println("dispose circuit: " + getCircuitName());
    // The base destroy and the circuit-info observer removal run before the nodes are destroyed
    // and removed one by one.
    super.destroy();
    deleteCircuitInfoObserver();

    List cnodes = getCircuitNodes();
    for (Iterator iterator = cnodes.iterator(); iterator.hasNext();) {
      NetCircuitNode node = (NetCircuitNode) iterator.next();
      node.destroy();
      removeCktNode(node);
    }
  }

  /**
   * Checks the input data for the circuit while it is being created <br>
   * The following things happen here:
   * <ul>
   * <li>A circuit cannot have 4 unique nodes; with 3 unique nodes it must be protected</li>
   * <li>Payload types of the sources and of the drops must match</li>
   * <li>DRI circuits and VC/VT aggregation circuits are checked</li>
   * <li>Spans on UPSR or unprotected links of the primary source and drop are added as required spans</li>
   * </ul>
   */
  protected void sanityCheckCircuitInputs(int configType) throws SanityCheckFailed {

    if (dbgOn())
      db.println("SanityCheckCircuitInputs: Circuit state: " + EnumStrings.getString(INetCircuitState.class, getState()));

    // Only state 0 is checked; in any other state the method returns at once.
    if (getState() != 0)
      return;

    int numNodes = getUniqueNumSrcDstNodes();
    if (dbgOn())
      db.println("SanityCheckCircuitInputs:: Number of unique Nodes: " + numNodes);

    // Four unique source and drop nodes fail outright. Three need path protection 9, 0 or 5 unless
    // the circuit is unidirectional with two drops on different nodes. Example: three unique nodes
    // with protection 2 fail.
    if (numNodes == 4)
      throw new SanityCheckFailed("A Circuit cannot have 4 unique nodes " + " while creating the circuit");

    else if (numNodes == 3) {
      // 
      //   User is creating a unidirectional circuit with two drops on different nodes
      // 
      if (getDrops().size() == 2
          && ((NetCircuitDropInfo) getDrops().get(0)).getNodeId() != ((NetCircuitDropInfo) getDrops().get(1)).getNodeId()
          && !this.isBidirectional()) {
        if (configType == 0 && configType == 5) {
          throw new SanityCheckFailed("A unidirectional circuit with two drops on different nodes must be unprotected ");
        }
      }
      else if (configType != 9 && configType != 0 && configType != 5)
        throw new SanityCheckFailed("A Circuit must be protected, " + " if there are 3 unique nodes while creating the circuit");
    }

    // Primary and secondary sources must carry the same payload type.
    if (getPrimarySource() != null && getSecondarySource() != null) {
      if (srcPayloadType() != secSrcPayloadType()) {
        throw new SanityCheckFailed("Payload types of Primary and Secondary Sources do not match");
      }
    }

    // Two drops must share a payload type, and with protection 5 they may sit on one node only
    // when the circuit has a single unique node.
    if (getDropsSize() == 2) {
      List cktDrops = getCktDrops();
      NetCircuitDropInfo drop1 = (NetCircuitDropInfo) (cktDrops.get(0));
      NetCircuitDropInfo drop2 = (NetCircuitDropInfo) (cktDrops.get(1));

      INetCircuitEnd end1 = drop1.getNetCktEnd();
      INetCircuitEnd end2 = drop2.getNetCktEnd();

      if (getPayloadType((NetCircuitEnd) end1) != getPayloadType((NetCircuitEnd) end2)) {
        throw new SanityCheckFailed("Payload types of Primary and Secondary Destinations do not match");
      }
      //
      //   a DRI circuit with two drops on the same node (BLSR cases should be exempted)
      //
      if (drop1.getNodeId() == drop2.getNodeId() && configType == 5 && numNodes != 1) {
        throw new SanityCheckFailed("Two Drops on same node not allowed for DRI circuits");
      }
    }

    // With two sources on different nodes the check fails when useLAP() returns a circuit, which
    // it never does in this class; two sources on one node with protection 5 follow the same
    // single-node rule as drops.
    if (getSourcesSize() == 2) {
      int nodeId1 = getPrimarySource().getNodeId();
      int nodeId2 = getSecondarySource().getNodeId();

      if (nodeId1 != nodeId2 && useLAP() != null) {
        throw new SanityCheckFailed("Utilizing a VC/VT aggregation circuit is not supported");
      }

      //
      //   a DRI circuit with two sources on the same node (BLSR cases should be exempted)
      if (nodeId1 == nodeId2 && configType == 5 && numNodes != 1) {
        throw new SanityCheckFailed("Two Sources on same node not allowed for DRI circuits");
      }
    }

    // The same LAP restriction applies to two drops on different nodes.
    if (getDropsSize() == 2) {
      List cktDrops = getCktDrops();
      NetCircuitDropInfo drop1 = (NetCircuitDropInfo) (cktDrops.get(0));
      NetCircuitDropInfo drop2 = (NetCircuitDropInfo) (cktDrops.get(1));

      if (drop1.getNodeId() != drop2.getNodeId() && useLAP() != null) {
        throw new SanityCheckFailed("Utilizing a VC/VT aggregation circuit is not supported");
      }
    }

    // Monitor circuits skip the required-span step.
    if (isMonitorCircuit()) {
      if (dbgOn())
        db.println("SanityCheckCircuitInputs: Monitor Circuit");
      return;
    }

    // Add spans on the links of the primary source and drop

    INetCircuitEnd primarySource = getPrimarySource();
    INetCircuitEnd primaryDrop = getPrimaryDrop();

    INetLink linkForSource = null;
    INetLink linkForDrop = null;

    // Find links associated with Source and Drop Endpoints

    if (primarySource != null) {
      // Links are searched as non-LO links from each end's element, entity index, HO and LO
      // numbers.
      linkForSource = net.findNetLinkFromSource(false, primarySource.getNetElement(), primarySource.getEntityIndex(), primarySource.getHoNum(), primarySource
          .getLoNum());
    }

    if (primaryDrop != null) {
      linkForDrop = net.findNetLinkFromSource(false, primaryDrop.getNetElement(), primaryDrop.getEntityIndex(), primaryDrop.getHoNum(), primaryDrop
          .getLoNum());
    }

    LinkedList linkSpans = new LinkedList();

    if (linkForSource != null) {

      if (dbgOn())
        db.println("Found a netLink for Source End point: " + linkForSource.prettyString());

      INetLink linkMate = net.findReverseLink(linkForSource);

      if (linkMate != null) {

        if (dbgOn())
          db.println("Found reverse netLink for Source End point: " + linkMate.prettyString());

        // A source link of protection type 4 or 0 that has a reverse link becomes a required span
        // using the source's HO number at both ends.
        if (linkForSource.getProtectionType() == 4 || linkForSource.getProtectionType() == 0) {
          NetLinkSpan tmpLinkSpan = new NetLinkSpan(linkForSource, linkMate, primarySource.getHoNum(), primarySource.getHoNum(), primarySource.getLoNum());

          linkSpans.add(tmpLinkSpan);

          if (dbgOn())
            db.println("SanityCheckCircuitInputs: Adding: " + tmpLinkSpan.prettyString());
        }
      }
    }

    if (linkForDrop != null) {
      if (dbgOn())
        db.println("Found a netLink for Destination End point: " + linkForDrop.prettyString());

      INetLink linkMate = net.findReverseLink(linkForDrop);

      if (linkMate != null) {

        if (dbgOn())
          db.println("Found reverse netLink for Destination End point: " + linkMate.prettyString());

        if (linkForDrop.getProtectionType() == 4 || linkForDrop.getProtectionType() == 0) {

          // both end points on the same BLSR ring must use the same time slots

          if (linkForSource != null) {
            //
            if (((NetLink) linkForSource).blsrRingName().equals(((NetLink) linkForDrop).blsrRingName())) {

              // When the source and drop links have the same BLSR ring name, the HO numbers must
              // match, and the LO numbers too when both ends have one. Example: HO 5 at the source
              // and HO 7 at the drop on one ring fail.
              String terms = NetCircuitNode.getTDMTerminology(primarySource.getNodeModel()).getRingTerms(1);
              // throw an exception if the time slots differ at the two ends
              
              if (!primarySource.getHoNum().equals(primaryDrop.getHoNum())) {               
                throw new SanityCheckFailed("Both end points are on same " + terms + " trunk ports. Time Slots must match"); 
              }
              else if (primarySource.getLoNum() != null && primaryDrop.getLoNum() != null && !(primarySource.getLoNum().equals(primaryDrop.getLoNum()))){
                throw new SanityCheckFailed("Both end points are on same " + terms + " trunk ports. Time Slots must match");                
              }
            }
          }

          NetLinkSpan tmpLinkSpan = new NetLinkSpan(linkForDrop, linkMate, primaryDrop.getHoNum(), primaryDrop.getHoNum(), primaryDrop.getLoNum());

          linkSpans.add(tmpLinkSpan);

          if (dbgOn())
            db.println("SanityCheckCircuitInputs: Adding: " + tmpLinkSpan.prettyString());
        }
      }
    }

    // Required spans are recorded only when member prefs exist; otherwise the collected spans are
    // dropped.
    if (linkSpans.size() > 0 && memberPrefs != null) {

      if (dbgOn())
        db.println("SanityCheckCircuitInputs:: Adding Spans: " + linkSpans.size());

      memberPrefs.addRequiredSpans(linkSpans);
    }

  }

  /** perform BLSR DRI circuit span verification */
  protected void sanityCheckBlsrDri(Map ncNodes) throws SanityCheckFailed {
    ArrayList idPcas = new ArrayList();
    boolean hasSelectors = false;

    // verify each BLSR DRI node
    for (Iterator itr = ncNodes.values().iterator(); itr.hasNext();) {

      // Each node must not be a BLSR DRI handoff in state 3 and must pass its selector and one-way
      // checks; idPcas is shared across all nodes' validateBlsrDriPcaSpans calls.
      NetCircuitNode ncnode = (NetCircuitNode) itr.next();

      // BLSR DRI handoff connections cannot be modified
      if (ncnode.getState() == 3 && ncnode.isBlsrDriHandoff()) {
        throw new SanityCheckFailed("BLSR DRI handoff connection modification unsupported on node " + ncnode.getName());
      }

      if (ncnode.hasInvalidBlsrDriSelector() || ncnode.hasInvalidOpenEndedOnewayBlsrDri()) {
        throw new SanityCheckFailed("DRI handoff " + ncnode.getName() + " failed protection validation");
      }

      ncnode.validateBlsrDriPcaSpans(idPcas);
      hasSelectors |= ncnode.hasBlsrDriSelector();
    }

    // A single-source, single-drop circuit with a BLSR DRI but no BLSR DRI selector on any node
    // fails.
    if (!hasSelectors && hasBlsrDri() && getSourcesSize() == 1 && getDropsSize() == 1) {
      throw new SanityCheckFailed("BLSR DRI handoff lacks BLSR input protection");
    }

  }

  /**
   * returns the SRG violations of this Circuit routing
   * 
   * @returns a LinkedList of the SRG failures
   */
  public synchronized LinkedList sanityCheckSRGs() throws SanityCheckFailed {

    if (dbgOn())
      db.println("calling sanityCheckSRGs");

    if (!isCircuitRefValid())
      throw new SanityCheckFailed("Circuit already destroyed");

    // Starts empty, so a source node providing UPSR_SLOTDIV_NR reports no violations.
    LinkedList violations = new LinkedList();
    // the check is skipped when the source node provides UPSR_SLOTDIV_NR

    if (!srcNodeModel.provides(Feature.UPSR_SLOTDIV_NR)) {
      violations = RouteValidator.instance().getSrgFailureList(getCircuitSpans());
    }

    if (dbgOn())
      db.println("sanityCheckSRGs got " + violations.size() + " violations");

    return violations;
  }

    /**
     * Same SRG check as sanityCheckSRGs but on the given route instead of the circuit's spans; a
     * source node providing UPSR_SLOTDIV_NR gives an empty list.
     */
    public synchronized LinkedList sanityCheckBridgeRollSRGs(List route) throws SanityCheckFailed {
        LinkedList list = null;

        if (dbgOn())
            db.println("calling sanityCheckBridgeRollSRGs");

        if (!isCircuitRefValid())
            throw new SanityCheckFailed("Circuit already destroyed");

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

            // Having no routed spans is accepted only for a circuit of exactly one node.
            if (getRoutedCircuitSpans().size() == 0) {
                if (getCircuitNodes().size() != 1) {
                    throw new SanityCheckFailed("The \"Included Spans\" list does not route to the drop");
                }
            }

            // Missing member prefs count as path protection 9.
            int pathProtection = (memberPrefs != null ? memberPrefs.getPathProtection() : 9);
            sanityCheckCircuitInputs(pathProtection);
            // perform handoff check for BLSR/DRI
            sanityCheckBlsrDriHandoffs();

            // reinitialize the DRI node type for each node
            // each DRI node may need to recompute its TIDCC/CCTC type
            for (Iterator i = getCircuitNodes().iterator(); i.hasNext();) {
                // Every node recomputes its connection type and rebuilds its connection list
                // before any node searches for UPSR heads.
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
            // On any failure, outside state 3, each node's DRI node type is reset while its
            // recomputed connection type stays; the exception is rethrown.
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

        // A roll route that differs from the current spans is checked against this circuit; an
        // equal route is checked on a clone built from the primary source, primary drop and the
        // given spans and nodes.
        if(!this.routeEqual(route))
        {
            if (dbgOn())
                db.println("calling sanityCheckBridgeRollRouting");

            if (!isCircuitRefValid())
                throw new SanityCheckFailed("Circuit already destroyed");

            //use the member prefs of the roll
            MemberPrefs tmpMemberPrefs = tmpPrefs.getFwdDropPrefs().getFirstMemberGroupPrefs().getMemberPrefs();
            // This circuit's member prefs are replaced by the roll's prefs and are not restored
            // afterwards.
            this.setMemberPrefs(tmpMemberPrefs);

            NetCircuitNode node;

            // construct a nodelist for checking DRI
            Map newCktNodeList = Collections.synchronizedMap(new TreeMap(new NetElemComparator()));
            // The DRI check runs on a map built from the new node list only.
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

            // With path protection 0 every roll span must be UPSR when every old span was UPSR,
            // otherwise of a protected type; the first failing span is named.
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
            
            // Any failure adding the drop to the clone becomes SanityCheckFailed.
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
                throw new SanityCheckFailed("clone a new circuit on adding drop failed");
            }
            
            // add span/node to clone ckt
            for (Iterator spanIter = newSpanList.iterator(); spanIter.hasNext();) {
                // The given spans and nodes are moved onto the clone with setCircuit, so after
                // this check they point at the clone rather than at this circuit.
                NetCircuitSpan span = (NetCircuitSpan) spanIter.next();
                cloneCkt.insertCktSpan(span);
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

            // The clone's full sanityCheck runs last.
            cloneCkt.sanityCheck();
        }
    }

    public boolean isOldRouteUPSR(List routeLink) {
        boolean isUpsr = false;
        NetCircuitSpan oldSpan;
        // True only when every span has protection type 12, or 17 on a link of protection type 3;
        // the first other span gives false, and an empty route gives false.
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
        // A node is removable when every one of its spans is in the old route; a node with no
        // spans is also removable.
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

        // Spans of the old node whose link is outside the old route move to the new node: omni as
        // BIDIRECTIONAL; on bidirectional circuits, DRI spans and directional spans with their old
        // direction; a BIDIRECTIONAL span on a unidirectional circuit terminating if its link ends
        // at the old node's element, else originating.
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
        // Each roll span is marked ROUTED and attached to new nodes created per element, with
        // directions chosen as in addCircuitSpan except that bidirectional circuits always use
        // BIDIRECTIONAL.
        for (Iterator rollSpanIter = newRoute.iterator(); rollSpanIter.hasNext();) {
            theRollSpan = (NetCircuitSpan) rollSpanIter.next();
            newLink = theRollSpan.getLink();

            theRollSpan.setSrcState(INetCircuitCreatStage.ROUTED);
            theRollSpan.setDstState(INetCircuitCreatStage.ROUTED);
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
            // A later roll span on the same link replaces the earlier one in newLinkSpans.
            newLinkSpans.put(newLink, theRollSpan);
        }

        // hash map of INetLink -> NetCircuitSpan of the original route
        HashMap oldLinkSpans = new HashMap();
        //corresponding original nodes for old links
        // hash map of network element -> CktNodes
        HashMap oldNodes = new HashMap();

        // get the origin rolling spans
        for (Iterator origSpanIter = oldRoute.iterator(); origSpanIter.hasNext();) {
            // For each old route span the circuit's current nodes at both ends are recorded by
            // element.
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

        // Circuit spans outside the old route are copied into fresh span objects marked ROUTED.
        List nSpans = getCircuitSpans();

        //remove the spans of the old route from the circuit span list
        Iterator iter = nSpans.iterator();
        while (iter.hasNext()) {
            NetCircuitSpan nSpan = (NetCircuitSpan) iter.next();
            if (oldRoute.contains(nSpan)) {
                iter.remove();
            }
        }

        for (Iterator oldSpanIter = nSpans.iterator(); oldSpanIter.hasNext();) {
            origSpan = (NetCircuitSpan) oldSpanIter.next();
            if (dbgOn())
                debug("remaining span " + origSpan.prettyString() + " is added to spanlist");

            NetCircuitSpan ospan = NetCircuitSpanFactory.createCircuitSpan(this, (NetLinkSpan) origSpan.getNetLinkSpan());
            NetCircuitNode oldnode = (NetCircuitNode)getCircuitNodeFromNE(origSpan.getLink().getSrc());
            NetCircuitNode oldnode1 = (NetCircuitNode)getCircuitNodeFromNE(origSpan.getLink().getDst());
            // On links of protection type 3, a span that is a DRI span of a DRI end node gets the
            // omni flag on the link span the copy was built from, and the UPSR flag is copied to
            // the copy.
            if(origSpan.getLink().getProtectionType() == 3){
                //a DRI span of either end node is set to omni
                if( (oldnode.getDri() && oldnode.isDriSpan(origSpan) ) ||
                         (oldnode1.getDri() && oldnode1.isDriSpan(origSpan))){
                    if (dbgOn())
                        debug("set span " + origSpan.prettyString() + " as omni");
                    origSpan.getNetLinkSpan().setOmni(true);
                }
                //copy upsr link over
                ospan.setUpsrLink(origSpan.getUpsrLink());
            }
            ospan.setSrcState(INetCircuitCreatStage.ROUTED);
            ospan.setDstState(INetCircuitCreatStage.ROUTED);
            newSpanList.add(ospan);
        }

        // add the spans of the new route to the span list
        Collection cspans = newLinkSpans.values();
        // Roll spans follow the copied spans in the result.
        for (Iterator iterSpan = cspans.iterator(); iterSpan.hasNext();) {
            theRollSpan = (NetCircuitSpan) iterSpan.next();
            if (dbgOn())
                debug("new span " + theRollSpan.prettyString() + " is added to spanlist");
            newSpanList.add(theRollSpan);
        }

        List nNodes = getCircuitNodes();

        //remove nodes whose spans are all in the old route
        Iterator nodeIter = nNodes.iterator();
        // Nodes whose spans all lie in the old route are dropped; a remaining node whose element
        // also has a new node gives its other spans to that new node, otherwise it joins the
        // result as is.
        while (nodeIter.hasNext()) {
            NetCircuitNode nNode = (NetCircuitNode) nodeIter.next();
            if (canNodeBeRemoved(nNode, oldRoute)) {
                nodeIter.remove();
            }
        }

        for (Iterator oldNodeIter = nNodes.iterator(); oldNodeIter.hasNext();) {
            origNode = (NetCircuitNode) oldNodeIter.next();
            // routedNode is the new node on the same network element, if any
            NetCircuitNode routedNode = (NetCircuitNode) newNodes.get(origNode.getNetElement());
            if (routedNode != null) {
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
            // New nodes take over sources and drops from the old node on the same element when the
            // old route touched it, and every new node joins the result.
            newNode = (NetCircuitNode) newNodeIter.next();
            // find the old node in the circuit
            NetCircuitNode thisNode = (NetCircuitNode) oldNodes.get(newNode.getNetElement());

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

            // Each node's check returns its connection type and rebuilds its connection list;
            // types 10 and 11 are counted, leaving out type-10 nodes that are part of a BLSR DRI.
            pri = node.sanityCheck();
            node.setupConnListOnCreation(pri);

            if (pri == 10) {
                // connections that are part of a BLSR DRI are not counted
                if (!node.isConnPartofBlsrDri())
                    driCount++;
            } else if (pri == 11)
                idriCount++;
        }
        // UPSR and DRI markings are refreshed after the connection lists are rebuilt.
        markUpsr();
        markDri();

        // check DRI count
        if (driCount % 2 != 0 || idriCount % 2 != 0)
            throw new SanityCheckFailed("Invalid number of DRI/IDRI nodes. DRI=" + driCount + ". IDRI=" + idriCount);

        // Both counts must be even, and a single-source, single-drop circuit without BLSR DRI
        // needs a multiple of four type-10 nodes. Example: 2 such nodes pass the even test but
        // fail here.
        if (getDropsSize() == 1 && getSourcesSize() == 1 && !hasBlsrDri()) {
            if (driCount % 4 != 0) {
                throw new SanityCheckFailed("Invalid number of DRI nodes " + driCount +
                        ". Single source, single destination circuits should have multiple of 4 DRI Nodes");
            }
        }

        // check for path protection
        for (Iterator i = getCktDrops().iterator(); i.hasNext();) {
            // Protection checks apply only when some drop asks for protection 0 and is either
            // ROUTED or part of an UPGRADE; otherwise the circuit passes as unprotected.
            NetCircuitDropInfo info = (NetCircuitDropInfo) i.next();
            if ((getCktOperation() == INetCircuitOperation.UPGRADE || info.getNetCktEnd().getStage() == INetCircuitCreatStage.ROUTED) && (info.getPathProt() == 0)) {
                unprotnodes = true;
                break;
            }
        }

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
        // Every span must have a protected type; the first one that does not is named in the
        // error.
        for (Iterator nspans = getCircuitSpans().iterator(); nspans.hasNext();) {
            span = (NetCircuitSpan) nspans.next();
            cktProtType = span.getProtectionType();
            if (NetProtectionType.isProtectedType(cktProtType)) {
                continue;
            }

            if (dbgOn()) {
                db.println("SanityCheck: Path protection not available to outstanding drops. Protection type "
                        + EnumStrings.getString(INetProtectionType.class,
                        cktProtType));
            }

            throw new SanityCheckFailed("Path specified is not protected. Check span " +
                    span.getLink().prettyString());
        }

        /* Check to make sure that all protection nodes
         * are still non blocking. */
        for (Iterator nIter = getCircuitNodes().iterator(); nIter.hasNext();) {
            node = (NetCircuitNode) nIter.next();

            // Finally no node may hold an unprotected selector connection.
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

  /* ****************************************************************** */
  // Circuit Creation Process operarations
  /* ****************************************************************** */

  /** Provision a circuit: runs a create job for each circuit node and
    * waits for the results. */
  public void provision() throws NoRoute, ConnTypeUnsupported, SanityCheckFailed, 
                                 CircuitProvError, AnnotatedException
  {
    List cktNodes;
        
    boolean notify = false;
    
    synchronized (this)
    {
      cktNodes = getCircuitNodes();
      
      if (dbgOn())
        db.println("provision called for " + getCircuitName() + ". Id = " + prettyString(circuitId));
        
      // check that circuit is active:
      if (!isCircuitRefValid())
        throw new CircuitProvError("Circuit already destroyed");
         
      // Only states 0, 3 and 11 can be provisioned.
      if ((state != 0) && (state != 3) && (state != 11))
        throw new CircuitProvError("Invalid state for provision");
        
      // The create job controller must be idle; a busy one fails the call instead of waiting.
      JobController jc = ncMgr.getCreateJc();
      if (jc == null)
        throw new CircuitProvError("Unable to get Job Controller");
      // job controller should be idle
      if (!jc.isIdle())
        throw new CircuitProvError("Job Controller not idle!");
      
      // build circuit-level state
      if (getState() == 0)
      {
        // In state 0 the circuit-level record is built first: TL1 info for a TL1-compatible
        // circuit, otherwise circuit info from the source node model. Building either switches the
        // final notification to the manager-level one.
        if (tl1Compatible())
        {
          if (!tl1InfoActive())
          {
            createTl1Info();
            notify = true;
          }
        }
        else
        {
          // build circuit-level information
          if (!circuitInfoActive())
          {
            createCircuitInfo(srcNodeModel, circuitInfo);
            notify = true;
          }
        }
      }
      
      // A VCAT member in admin state 4 gives admin state 2 to nodes whose model is neither the
      // primary source's nor the primary drop's before the jobs run.
      if (isMemberOfVcat() && (adminState == 4))
        for (Iterator nodeIter = cktNodes.iterator(); nodeIter.hasNext();)
        {
          NetCircuitNode nextNode = (NetCircuitNode) nodeIter.next();
          
          if (nextNode.getNodeModel() != getPrimarySource().getNodeModel()
              && nextNode.getNodeModel() != getPrimaryDrop().getNodeModel())
            nextNode.adminState = 2;
        }

      // instantiate a Job Group object with one job per circuit node
      Object jobObjArray[] = cktNodes.toArray();
      // One create worker per node, all in one job group with this circuit as its listener.
      IJobControl ctrlObjArray[] = new IJobControl[jobObjArray.length];
      for (int i = 0; i < jobObjArray.length; i++)
        ctrlObjArray[i] = new NetCircuitCreateWorker((NetCircuitNode) jobObjArray[i]);
      JobGroup jg = new JobGroup(ctrlObjArray, this, null);
      
      // createDone is reset before submission, so a finish signal from this group cannot be
      // overwritten by the reset.
      createDone = false;
      
      jc.submitJob(jg);
      
      // The wait releases only threadWaitObject's monitor; the circuit lock stays held. An
      // interrupt is logged and the loop waits again until createDone is true.
      synchronized (threadWaitObject)
      {
        while (!createDone)
        {
          try
          {
            threadWaitObject.wait();
          }
          catch (java.lang.InterruptedException ex)
          {
            if (dbgOn())
              db.println("provision: InterruptedException");
          }
        }
      }
      
      // examine results for any circuit nodes that could not be created.
      JobStatus[] statusArray = jg.getJobStatusList();
      // The first job with status value 2 rolls the nodes back to routed, except for VCAT members,
      // and its result is rethrown as the annotated exception; later failed jobs are not reported.
      for (int k = 0; k < statusArray.length; k++)
        if (statusArray[k].value() == 2)
        {
          // another exception was encountered during provisioning.
          // we must dispose what we created above
          try
          {    
            if (!isMemberOfVcat())
              tentative2Routed();
          }
          catch (DeletionError de)
          {
            if (dbgOn())
              db.println("tentative2Routed encountered exception " + de.getMessage());
          }
          catch (IncorrectCircuitState ex)
          {
            if (dbgOn())
              db.println("tentative2Routed encountered exception " + ex.getMessage());
          }
          
          throw (AnnotatedException) statusArray[k].getResult();
        }
      
      // With circuit info the drops are then added to it; a failure rolls back the same way and
      // rethrows.
      if (circuitInfoActive())
      {
          try
          {
            addDropToCircuitInfo();
          }
          catch (CircuitProvError cpe)
          {
            try
            {
              if (!isMemberOfVcat())
                tentative2Routed();
            }
            catch (DeletionError de)
            {
              if (dbgOn())
                db.println("tentative2Routed encountered exception " + de.getMessage());
            }
            catch (IncorrectCircuitState ex)
            {
              if (dbgOn())
                db.println("tentative2Routed encountered exception " + ex.getMessage());
            }
            
            throw cpe;
          }
      }
      
      // update state and state-change list
      if (!isMemberOfVcat())
        tentative2Active();
    } // sync
    
    // A newly built circuit record leads to clearChanged and a manager-level notification, skipped
    // for VCAT members; otherwise the usual change notification runs without telling a VCAT
    // parent.
    if (notify)
    {
      clearChanged();
      if (!isMemberOfVcat())
        ncMgr.notifyChanged(this);
    }
    else
      notifyChanged(false);
  }
  
  protected List addDropToCircuitInfo() throws CircuitProvError
  {
    List ret = super.addDropToCircuitInfo();
    // For VCAT members, drops recorded by earlier calls are first deleted from the circuit model;
    // each deleted one leaves prevDropList, failures stay and are tried again on the next call,
    // and this call's new drops are appended.
    if (isMemberOfVcat())
      synchronized(prevDropList)
      {
        for (Iterator iter = prevDropList.iterator(); iter.hasNext(); )
        {
          NetCircuitDropInfo drop = (NetCircuitDropInfo)iter.next();
          try
          {
            if (dbgOn())
              db.println("try to cleanup previously added circuit drop from member circuit (" 
                  + getCircuitName() + ", " + prettyString(circuitId) + ")");
            circuitModel.delDrop(drop.getNetCktEnd().getCircuitEnd());
            iter.remove();
          }
          catch (CannotDeleteLastDrop cdld)
          {
            if (dbgOn())
              db.println("Cannot del. last drop while deleting drop from " 
                  +"prevDropList");
          }
          catch (AbstractCmsIOException acie)
          {
            if (dbgOn())
              db.println("Unexpected exception while deleting drop from " 
                  +"prevDropList");
          }
        }
        prevDropList.addAll(ret);
      }
    
    return ret;
  }
  
  /**
   * @return true if the circuit node of the primary source was found
   */
  protected boolean setSrcCircuitNode()
  {
    if (dbgOn())
      db.println("setSrcCircuitNode()");

    // An empty source list clears srcCircuitNode and fails.
    if (getSourcesSize() == 0)
    {
      if (dbgOn())
        db.println("setSrcCircuitNode: source list is empty!");
      srcCircuitNode = null;
      return false;
    }
    
    INetElement primNe = ((NetCircuitEnd) getPrimarySource()).getNetElement();
    if (primNe == null)
    {
      if (dbgOn())
        db.println("setSrcCircuitNode: Unable to find NE in the network");
      srcCircuitNode = null;
      return false;
    }
    
    // sets source node model
    srcNodeModel = primNe.getNodeModel();
    // get circuit node model corresponding to first source
    srcCircuitNode = (NetCircuitNode) getCircuitNodeFromNE(primNe);
    // srcNodeModel has already been set from the primary element; when that element has no node,
    // srcCircuitNode becomes null and the circuit name is not updated.
    if (srcCircuitNode == null)
    {
      if (dbgOn())
        db.println("setSrcCircuitNode: Unable to find srcCircuitNode => "+primNe.getHostName());
      return false;
    }

    // set the circuit name
    updateCircuitName(getCircuitNameFromSrcNode());
    
    return true;
  }
  
  /** Creates a new circuit model (circuit ID and circuit info) and moves the
    * connections of all circuit nodes to it. Returns the node that failed,
    * or an empty list on success. */
  public List createNewCircuitModel(String newBaseName) throws CircuitProvError, SanityCheckFailed
  {
    synchronized (this)
    {
      if (!setSrcCircuitNode())
        throw new SanityCheckFailed("Source of circuit unknown.");
      
      // set all drops protected/unprotected to match the circuit protection
      int protType = isCircuitProtected() ? 0 : 2;
      // Drops get path protection 0 for a protected circuit and 2 otherwise, and the circuit
      // record is updated before the new circuit info is created.
      for (Iterator i = getCktDrops().iterator(); i.hasNext();)
      {
        NetCircuitDropInfo dropEntry = (NetCircuitDropInfo) i.next();
        dropEntry.setPathProt(protType);
      }
      
      updateCircuitDropInfo();

      if (newBaseName != null)
        setCircuitName(newBaseName);
      createCircuitInfo(srcNodeModel, circuitInfo);

      if (dbgOn())
        debug("upgrade(): Allocated circuitID: "+prettyString(circuitId));
      List failedConns = new LinkedList();
      Iterator i = getCircuitNodes().iterator();
      // Each node's old circuit id and connection name are saved before the change so a later
      // failure can put them back.
      Map oldIds = new HashMap();
      while (i.hasNext())
      {
        NetCircuitNode cn2 = (NetCircuitNode) i.next();
        oldIds.put(cn2, new Object[]{NetCircuitNode.getConnCircuitId(cn2.getConn()), cn2.getConnName()});
        try
        {
          cn2.setConnectionCircuitId(circuitId);
          cn2.cleanupSpliceListeners();
          
          if (newBaseName != null)
            cn2.setConnName(newBaseName);
        }
        catch (AbstractCmsIOException cpf)
        {
          // On the first I/O failure every other node already in oldIds, meaning those processed
          // so far, gets its old id and name back, and a list holding only the failing node is
          // returned; nodes after it were never changed.
          failedConns.add(cn2);
          Iterator j = oldIds.keySet().iterator();
          while (j.hasNext())
          {
            NetCircuitNode cn3 = (NetCircuitNode) j.next();
            if (cn3 == cn2)
              continue;
            
            // if another node failed we return circuit id back to old
            Object[] oldnames = (Object[]) oldIds.get(cn3);
            cn3.setConnectionCircuitId((ICircuitId) oldnames[0]);
            cn3.setConnName((String) oldnames[1]);
          }
          return failedConns;
        }
      }
      // Success sets state 1, clears the operation and runs completeCheck; observers are notified
      // after the lock is released.
      if (failedConns.size() == 0)
      {
        setState(1);
        // no operation pending now
        setCktOperation(INetCircuitOperation.NONE);
        // it is completed
        completeCheck();

        if (dbgOn())
          debug("createNewCircuitModel() successful for " + getCircuitName());
      }
    }
    notifyChanged();
    // Success always returns an empty list.
    return new LinkedList();
  }
  
  protected void addNeForAddNode(INetElement ne) throws IncorrectCircuitState
  {    
    if (dbgOn())
      db.println("Adding a Network Element to circuit");
      
    // Only states 4, 5 and 6 accept a new element, and only when it has no node yet.
    if ((getState() != 4) && (getState() != 5) && (getState() != 6))
      throw new IncorrectCircuitState("Invalid circuit state for addition of new node"); 
      
    NetCircuitNode existingNode = (NetCircuitNode) getCircuitNodeFromNE(ne);
    if (existingNode != null)
      throw new IncorrectCircuitState("Circuit node already in circuit");
    NetCircuitNode newNode = NetCircuitNodeFactory.newNodeForAddSpan(ne, this);
    
    // A new node in admin state 4 is moved to admin state 2 before it is inserted.
    if (newNode.getAdminState() == 4)
      newNode.setAdminState(2);
    insertCktNode(newNode);
  }
  
  protected boolean isBiDirSpanKnown(NetCircuitSpan spanObj)
  {
    // True when the circuit has a span on the link or on its reverse.
    if (cktSpanList.containsKey(spanObj.getLink())
        || cktSpanList.containsKey(spanObj.getReverseLink()))
      return true;
    else
      return false;
  }
  
  protected synchronized void updateCircuitNodeConnectionPaths()
  {
    Iterator nodeIter = getCircuitNodes().iterator();
    if (dbgOn())
      db.println("updateCircuitNodeConnectionPaths: updating NCN Connection Paths");
    while (nodeIter.hasNext())
      ((NetCircuitNode) nodeIter.next()).updateConnectionPathEnds();
  }
  
  /** Merges the nodes and spans of the other circuit into this circuit
    * and disposes the other circuit. */
  protected synchronized boolean unify(NetCcatCircuit otherCkt)
  {
    // lock the other circuit too
    synchronized (otherCkt)
    {
      // Both locks are held, this circuit's then the other's. Two circuits with different non-null
      // ids are refused; a null id on either side allows the merge.
      if (dbgOn())
        db.println("Unify method called for two CCAT circuits");
    
      // checks for same circuit Id:
      // if both are not null, then they should be equal
      if (!isNullCircuitId(circuitId) && !isNullCircuitId(otherCkt.circuitId)
          && !circuitId.equals(otherCkt.circuitId))
      {
        if (dbgOn())
          db.println("Cannot Unify two circuits with different circuit Ids");
        return false;
      }
    
      // update circuit type, if we have no circuit-level information
        if (!circuitInfoActive())
        {
          // select the corresponding tunnel type based on framing of source node
          IFramingType fr = FramingType.getFramingType(getSrcNetElement().getNodeModel().getFramingType());
          // Without circuit info the type follows the other circuit: two LAP circuits become the
          // source framing's tunnel type, a LAP other passes its type on, and a tunnel or OCH
          // trail tunnel other passes its type on.
          if(otherCkt.getCircuitTypeObj().isLAPCircuitType())
          {
            if(getCircuitTypeObj().isLAPCircuitType()) // both are pp
              setCircuitType(fr.getTunnelCircuitType());
            else
            {
              // take the type of this circuit from the other one
              setCircuitType(otherCkt.getCircuitType());
            }
          }
          else if(otherCkt.getCircuitTypeObj().isTunnelCircuitType() 
              || otherCkt.getCircuitTypeObj().isOchTrailTunnelCircuitType())
          {
            // take the tunnel type of the other one
            setCircuitType(otherCkt.getCircuitType());
          }
        }
    
      // Two members of different VCAT groups merge the groups first, aborting when that fails,
      // then take over the other's member statuses; members of one group only take over statuses;
      // a non-member joining a member's group initializes its own group state, registers with the
      // group and is converted by the manager.
      if (isMemberOfVcat())
      {
        if(otherCkt.isMemberOfVcat())
        {
          if(getVcatGroup() != otherCkt.getVcatGroup())
          {
            if (dbgOn())
            {
              db.println("Two circuits belong to two different VCAT circuits");
              db.println("copy the content of the other vcat group to this circuit");
              db.println("destroy the other vcat circuit");
            }
            if (!getVcatGroup().unify(otherCkt.getVcatGroup(), false))
              return false;
            memberStatusMap.putAll(otherCkt.memberStatusMap);
          }
          else
          {
            memberStatusMap.putAll(otherCkt.memberStatusMap);

            if (dbgOn())
            {
              db.println("Two circuits belong to the same VCAT circuit");
              db.println("remove the other circuit from the vcat group");
            }
          }    
        }
        else
        {
          if (dbgOn())
          { 
            db.println("This circuit is part of a VCAT circuit, but the other circuit is not");
            db.println("just unify the two member circuits");
          }
        }      
      }
      else
      {
        if(otherCkt.isMemberOfVcat())
        {
          if (dbgOn())
          {
            db.println("The other circuit is part of a VCAT circuit, but this circuit is not");
            db.println("add this circuit to the vcat group and remove the other circuit from the vcat group");
          }
          // initialize the vcat group
          initVcatGroup(otherCkt.getVcatGroup());
          // insert itself
          getVcatGroup().insertMemberCircuit(this);
          memberStatusMap.putAll(otherCkt.memberStatusMap);
          ncMgr.convertCcatToMember(this);
        }
        else
        {
          if (dbgOn())
          {
            db.println("Neither circuit is part of a VCAT circuit");
          }
        }
      }
    
    
      // finds if both circuits have a same Ne
      INetElement sameNe = null;
      NetCircuitNode mergeNodeA = null;
      NetCircuitNode mergeNodeB = null;

      // Only the first shared element found is merged as a dual node; the other circuit's nodes
      // are scanned in its element order.
      List otherCNodes = otherCkt.getCircuitNodes();
      for (Iterator otherNodesIter = otherCNodes.iterator(); otherNodesIter.hasNext(); )
      {
        NetCircuitNode oNode = (NetCircuitNode) otherNodesIter.next();
        if (getCircuitNodeFromNE(oNode.getNetElement()) != null)
        {
          sameNe = oNode.getNetElement();
          break;
        }
      }

      NetCircuitNode dualNode = null;
      // if both circuits have some NE nodes the same ...
      if (sameNe != null)
      {
        // get nodes to be merged
        mergeNodeA = (NetCircuitNode) getCircuitNodeFromNE(sameNe);
        mergeNodeB = (NetCircuitNode) otherCkt.getCircuitNodeFromNE(sameNe);
        // Merging on a shared element requires sameNEUnifyAllowed; the two nodes become one
        // DualConnectionCircuitNode stored under that element.
        if(!sameNEUnifyAllowed(mergeNodeA, mergeNodeB))
          return false;
        // ..make a DualConnectionCircuitNode of both nodes
        dualNode = NetCircuitNodeFactory.createDualConnectionCircuitNode(mergeNodeA, mergeNodeB);
        
        
        mergeNodeB.setCircuit(this);
        insertCktNode(dualNode);
      
        // iterate over remaining other-ckt nodes, add them to this circuit.
        Collection othcnb = otherCkt.cktNodeList.values();
        // The other circuit's remaining nodes are put straight into the map, replacing any node of
        // this circuit on the same element.
        for (Iterator otherNodesIter = othcnb.iterator(); otherNodesIter.hasNext(); )
        {
          NetCircuitNode oNode = (NetCircuitNode) otherNodesIter.next();
          if (oNode != mergeNodeB)
          {
            cktNodeList.put(oNode.getNetElement(), oNode);
          }

        }
      }
      else
      {
        // simple case: just add all of the other ckt's nodes to our node map.
        cktNodeList.putAll(otherCkt.cktNodeList);
      }
    
      // The other circuit's maps are emptied before it is finally disposed, so it no longer holds
      // the moved nodes and spans.
      otherCkt.cktNodeList.clear();
    
      // get spans from other circuit and add them to this one
      cktSpanList.putAll(otherCkt.cktSpanList);
      otherCkt.cktSpanList.clear();
      setChanged();
    
      if (dbgOn())
        db.println("Unified ckt has " + cktNodeList.values().size() + " nodes, and " + cktSpanList.values().size() + " spans");
    
      // Every node, moved or not, is pointed at this circuit and recomputes its internal splice
      // link ends.
      List cNodes = getCircuitNodes();
      for (int i = 0; i < cNodes.size(); i++)
      {
        NetCircuitNode nextNode = (NetCircuitNode) cNodes.get(i);
        nextNode.setCircuit(this);
        nextNode.setInternalSpliceLinkEnds();
      }
    
      // conform the unified circuit to its circuit info
      conformToCircuitInfo();

      otherCkt.finalDispose();
    }
     
    // update circuit state
    if (!circuitInfoActive())
    {
      // The state is then re-derived outside the other circuit's lock: without circuit info a
      // failed TL1 check sets 8 in roll, 6 for a TL1 circuit, else 4, and leaves the state alone
      // if isTl1Ckt throws; with circuit info a failed check sets 8 or 4.
      if (!tl1CircuitCompleteCheck())
      {
        try
        {
          if (inRoll())
            setState(8);
          else if (isTl1Ckt())
            setState(6);
          else
            setState(4);
        }
        catch (IncorrectCircuitState icse)
        {
          // state is left unchanged
        }
      }
    }
    else
    {
      if(!completeCheck())
      {
        if(inRoll())
          setState(8);
        else
          setState(4);
      }
    }
     
    return true;
  }

  boolean sameNEUnifyAllowed(NetCircuitNode nnx1,NetCircuitNode nnx2)
  {
    // A node that already holds two connections cannot take another.
    if(nnx1.hasDualConnections() || nnx2.hasDualConnections())
    {
        if(dbgOn())
            db.println("Can not unify: more than 2 conns on same NE");
        return false;
    }
    // Both nodes must be HO, LO tunnel, OCHNC or OCH trail tunnel nodes; two HO nodes also need
    // exactly two in/outs each and at least one source or drop each.
    if((nnx1 instanceof HoCircuitNode || nnx1 instanceof LoTunnelNode 
      || nnx1 instanceof OchncCircuitNode || nnx1 instanceof OchTrailTunnelNode)
      && (nnx2 instanceof HoCircuitNode || nnx2 instanceof LoTunnelNode 
      || nnx2 instanceof OchncCircuitNode || nnx2 instanceof OchTrailTunnelNode))
    {
        // two HO nodes must each have two in/outs and a source or drop
        if (nnx1 instanceof HoCircuitNode && nnx2 instanceof HoCircuitNode)
        {
            if (nnx1.getTotalInOuts() != 2) return false;
            if (nnx1.getSources().isEmpty() && nnx1.getDrops().isEmpty()) 
                return false;
            if (nnx2.getTotalInOuts() != 2) return false;
            if (nnx2.getSources().isEmpty() && nnx2.getDrops().isEmpty())
                return false;
        }
        return true;
    }
    else
    {
        if(dbgOn())
            db.println("Can not unify: xconn type does not support 2 conns on same NE");
        return false;
    }
  }
  
  protected void reloadTl1Objects()
  {
    if(isMemberOfVcat())
      // nothing to do for vcat member circuits
      return;
    
    if(dbgOn())
      db.println("Calling reloadTl1Objects() for ckt : "+getCircuitName());
    
    // get drop conns
    LinkedList exceptList = getCktInfoEndPoints();
      
    // for all circuit nodes
    for (Iterator ndIter = getCircuitNodes().iterator(); ndIter.hasNext(); )
    {
      NetCircuitNode ndNext = (NetCircuitNode) ndIter.next();
      
      // Nodes whose circuit id is null and whose ends are not circuit-info end points are disposed
      // without a completeness check and reloaded from their element.
      if ((isNullCircuitId(ndNext.getCircuitId())) && (!ndNext.connEndsPartOfCktEnd(exceptList)))
      {
        if (dbgOn())
          db.println("Reloading TL1 connection on node : "+ndNext.getName());
        disposeConnection(ndNext, false);

        // now reload this connection from the network
        NetCircuitWatchDog.instance().reloadConnections(ndNext.getNetElement());
      }
    }
  }
  
  protected void disposeCircuitInfoAtNodes()
  {
    // Runs only when circuit info is inactive and the circuit is not a VCAT member.
    if(circuitInfoActive()) 
    {
      if(dbgOn())
        debug("disposeCircuitInfoAtNodes: FAILURE! circuitInfo is active");
      
      return;
    }
    
    // nothing to do for vcat member circuits
    if(isMemberOfVcat())
      return;
      
    if(dbgOn())
      debug("disposeCircuitInfoAtNodes() called for "+getCircuitName());
      
    List cktNodes = getCircuitNodes();
    for (Iterator nodeIter = cktNodes.iterator(); nodeIter.hasNext();)
    {
      NetCircuitNode nextNode = (NetCircuitNode) nodeIter.next();
      nextNode.disposeCircuitInfo();
    }

  }
  
  /** Returns true if a connection of the circuit has no circuit ID.
    * Throws if the connections carry different circuit IDs, and takes over
    * the connections' circuit ID when exactly one of the two is null.
    */
  protected boolean isTl1Ckt() throws IncorrectCircuitState
  {
    if(circuitInfoActive()) 
    {
      if(dbgOn())
        debug("isTl1Ckt: "+getCircuitName()+ ": CircuitInfo is ACTIVE !!");
      throw new IncorrectCircuitState("CircuitInfo has been discovered");
    }

    // Dual nodes are split into their two inner nodes so both connections are checked.
    List cktNodes = new ArrayList(); 
         
    for (Iterator nodeIter = getCircuitNodes().iterator(); nodeIter.hasNext();)
    {
      NetCircuitNode nextNode = (NetCircuitNode) nodeIter.next();
      if(nextNode instanceof DualConnectionCircuitNode)
      {
        // a unified node holds two circuit nodes
        DualConnectionCircuitNode ddNode = (DualConnectionCircuitNode)nextNode;
        cktNodes.add(ddNode.getFstCircuitNode());
        cktNodes.add(ddNode.getSecCircuitNode());
        
      }
      else
        cktNodes.add(nextNode);
    }
      
    ICircuitId prevId = new CircuitId(0, 0); 
    ICircuitId currId = new CircuitId(0, 0);
    boolean foundId = false; 
    boolean foundNullId = false; 
    boolean allNodesSkipped = true;
    
    for (Iterator nodeIter = cktNodes.iterator(); nodeIter.hasNext();)
    {
      NetCircuitNode nextNode = (NetCircuitNode) nodeIter.next();
      
      if (nextNode == null)
        continue;

      // skip nodes without a connection
      if (nextNode.getConn() == null)
        continue;
        
      // Each node with a connection compares its id; LO tunnel and OCH trail tunnel nodes with
      // unique id 0 count as null. Any null id sets foundNullId, and two different non-null ids
      // throw. Example: ids X, null, X give true; X and Y throw.
      allNodesSkipped = false;
      currId = nextNode.getCircuitId();
      
      if((nextNode instanceof LoTunnelNode
        || nextNode instanceof OchTrailTunnelNode) && currId.getUniquePart().getUniqueId() == 0)
        currId = new CircuitId(0, 0);
      
      if (isNullCircuitId(currId))
        foundNullId = true;
      else
      {
        if (foundId)
        {
          if (!currId.equals(prevId))
          {
            if (dbgOn())
              debug("isTl1Ckt: "+getCircuitName()+" failed:"+"Found two circuitIds "+prevId+ " and "+currId);
            throw new IncorrectCircuitState("Circuit has multiple circuit IDs");
          }
        }
        else
        {
          foundId = true;
          prevId = currId;
        }
      }      
    }
    
    // if all nodes were skipped, no null id was found
    if (allNodesSkipped)
    {
      // With no connections at all the result is false and the circuit id is left alone.
      if (dbgOn())
        debug("All nodes were skipped.");
      return foundNullId;
    }
    
    // compare them
    if (dbgOn())
      debug("isTl1Ckt: "+foundNullId+" for "+getCircuitName()+", cktId = "+prettyString(prevId));
      
    // When exactly one of the circuit id and the found id is null, the circuit is removed from the
    // manager, takes the found id and is inserted again.
    if (isNullCircuitId(this.circuitId) ^ isNullCircuitId(prevId))
    {
      ncMgr.removeCircuit(this);
      updateCircuitId(prevId);
      ncMgr.insertCircuit(this, false);
    }
    
    return foundNullId;
  }
  
  protected boolean initSourcesAndDrops()
  {  
    // Runs only without circuit info and then rebuilds sources and drops from the nodes.
    if (circuitInfoActive())
      return false;
      
    List netElemSources = new ArrayList();
    List netElemDrops = new ArrayList();

    boolean valid = setCircuitLevelSourcesAndDrops(netElemSources, netElemDrops);
    if (dbgOn())
    {
      db.println("initSourcesAndDrops():");
      db.println(" Node-level sources: ");
      for (Iterator i = netElemSources.iterator(); i.hasNext();)
      {
        NetCircuitEnd nextEnd = (NetCircuitEnd) i.next();
        db.println("   " + nextEnd.prettyString());
      }
      db.println(" Node-level drops: ");
      for (Iterator i = netElemDrops.iterator(); i.hasNext();)
      {
        NetCircuitEnd nextEnd = (NetCircuitEnd) i.next();
        db.println("   " + nextEnd.prettyString());
      }
    }

    boolean reRouteCkt = false;
        
    // The routing direction is reversed when a bidirectional circuit has drops but no sources, or
    // when a LAP circuit's first source is a node drop; the reversal rebuilds sources and drops
    // again and its result replaces the first one.
    if ((netElemSources.size() == 0) && (netElemDrops.size() != 0) && isBidirectional())
      reRouteCkt = true; 
    else if(getCircuitTypeObj().isLAPCircuitType() && netElemSources.size() > 0)
    {
      INetCircuitEnd fst = (INetCircuitEnd)netElemSources.get(0);
      if(fst != null && fst.isNodeDrop())
        reRouteCkt = true;
    }
    
    if (reRouteCkt)
    {
      try
      {
        // reverse the routing direction of the circuit
        valid = reverseRoutingDir();
      }
      catch (IncorrectCircuitState ex)
      {
        if (dbgOn())
          debug("InitSourcesDrops: Error during circuit reversal");
        valid = false;
      }
    }
    
    return valid;
  }

    /** rebuild the circuit-level sources and drops from the circuit nodes
     */
    public boolean setCircuitLevelSourcesAndDrops() {
        return setCircuitLevelSourcesAndDrops(new ArrayList(), new ArrayList());
    }

    public boolean setCircuitLevelSourcesAndDrops(List srcs, List drops) {
        // Existing lists are cleared and refilled from node-level ends; with no node source, the
        // first node in element order that can turn a terminating splice listener into an end
        // supplies one, and likewise an originating listener for a missing drop.
        setSources(null);
        setDrops(null);
        setChanged();
        NetCircuitEnd nce;
        getNodeLevelSourcesAndDrops(srcs, drops);
        if (srcs.size() == 0)
            for (Iterator itr = getCircuitNodes().iterator(); itr.hasNext(); ) {
                nce = ((NetCircuitNode) itr.next()).convertSpliceListenerToSourceOrDrop(eSpanDirection.TERMINATING);
                if (nce != null) {
                    srcs.add(nce);
                    break;
                }
            }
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
            // Rebuilt drops always get path protection 2.
            insertDrop(new NetCircuitDropInfo(drop, 2));
        }
        updateCircuitSourceInfo();
        updateCircuitDropInfo();
        // The result is whether the primary source's circuit node could be found.
        return setSrcCircuitNode();
    }

    protected void tl1RemoveLapNode() {
        // no-op by default
    }

    protected void setPathProtForDrops(boolean pathOnly) {
        // pathOnly sets path protection 0 on every drop, otherwise 2, and the circuit record is
        // then updated.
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
        // Ends are appended node by node in element order, sources and drops into separate lists.
        for (Iterator itr = cktNodeList.values().iterator(); itr.hasNext(); ) {
            nc = (NetCircuitNode)itr.next();
            srcs.addAll(nc.getSources());
            drops.addAll(nc.getDrops());
        }
    }

    protected NetCircuitEnd getNodeDrop() {
        NetCircuitNode nc;
        // Returns the node drop of the first node in element order that is one, or null.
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
        if (!circuitInfoActive())
            return;
        for (NetCircuitNode ncn : (List<NetCircuitNode>) getCircuitNodes()) {
            ncn.conformToCircuitInfo();
        }
    }

    protected void runChildUpdate() {
        for (Iterator itr = getCircuitNodes().iterator(); itr.hasNext(); ) {
            NetCircuitNode nc = (NetCircuitNode)itr.next();
            // Nodes update first, then spans; an I/O error on one is logged and the rest still
            // update.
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

    protected boolean okToDeleteNe(INetElement ne) {
        if (dbgOn()) db.println("okToDeleteNe called on circuit " + getCircuitName());
        // An unprotected circuit always refuses; otherwise the element's node decides.
        if (!isCircuitProtected())
            return false;

        NetCircuitNode nc = (NetCircuitNode)getCircuitNodeFromNE(ne);
        return nc.okToDeleteNe();
    }

    //implements the method in IJobGroupListener
    public void jobGroupFinished(JobGroup jobGrp) {
        // Sets createDone and wakes every thread waiting in provision, under the same monitor the
        // wait uses.
        synchronized (threadWaitObject) {
            createDone = true;
            threadWaitObject.notifyAll();
        }
    }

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
        // For every DRI node pair in the prefs both elements must have nodes here; the primary
        // node checks itself and the interconnect spans of the pair are marked with its DRI type.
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

    private void markBlsrDriInterConnectSpans(NetCircuitNode primary, NetCircuitNode secondary, int driType) throws SanityCheckFailed {
        List driSpans = new LinkedList();
        NetCircuitNode finalNode = null;
        // Type 1, or a primary with three in/outs: two inputs take the secondary's originating
        // spans, two outputs its terminating spans, and one omni span takes the primary's own BLSR
        // span, terminating first; only BLSR spans are kept.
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
                finalNode = primary;
            } else
                throw new SanityCheckFailed("Traditional handoff " + primary.getName() + " has an invalid span combination");
            // keep only the BLSR spans
            for (Iterator j = driSpans.iterator(); j.hasNext(); ) {
                NetCircuitSpan s = (NetCircuitSpan)j.next();
                if (!s.getLink().inBLSR())
                    j.remove();
            }
        } else if (driType == 2 /* integrated */ && primary.getTotalInOuts() == 4) {
            // Type 2 with four in/outs on the primary: a secondary with one omni span gives its
            // first BLSR span among two originating, two terminating, or one of each with
            // terminating first; a secondary with two non-omni spans gives both.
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
        // The walk starts at finalNode and ends at the other node of the pair; the primary gets
        // DRI node type 1 and the secondary 2.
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
            while (!endNode.getNetElement().equals(currNode.getNetElement())) {
                if (dbgOn()) db.println("markBlsrDriInterConnectSpans: node "
                                        + currNode.getName() + " span " + s.prettyString());
                s.setBlsrDriInterConnect(true);
                // get the next node
                NetCircuitNode peer = currNode.spanGetPeer(s);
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

    protected Connection findBlsrDriPrimary(Connection srcConn) {
        // get a list of the nodes in the circuit
        Iterator itr = getCircuitNodes().iterator();
        NetCircuitNode ncn;
        Connection conn;
        if (dbgOn()) db.println("findBlsrDriPrimary: starting search for the primary handoff "
                                + "connection that feeds " + srcConn.getName() + " on node "
                                + srcConn.getNodeName());
        // Returns the first connection on a BLSR DRI primary node that feeds srcConn, searching
        // nodes in element order, or null.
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

    public void getNodeAndSpanListWithCktEnd(INetCircuitEnd innFromCktEnd, INetCircuitEnd innToCktEnd, List nodeList, List spanList) {
        if (dbgOn()) db.println("getNodeAndSpanListWithCktEnd with fromEnd: "
                                + ((NetCircuitEnd)innFromCktEnd).prettyString() + " toEnd: "
                                + (innToCktEnd == null ? " " : ((NetCircuitEnd)innToCktEnd).prettyString()));
        // An end that is already a circuit source or drop gives no result.
        if (isSource((NetCircuitEnd)innFromCktEnd) || isDrop((NetCircuitEnd)innFromCktEnd))
            return;
        INetLink fromLink = null, fromRev = null, toLink = null, toRev = null;
        boolean fromFound = false, fromRevFound = false, toFound = false, toRevFound = false;
        // The from-end's link, or its reverse, must be used by the circuit; without a to-end the
        // ordered list from that link onward is produced.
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
        // The to-end's link is found from the destination side, again accepting its reverse.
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
            // When both links are found only reversed, the search runs from the reversed to-link
            // to the reversed from-link.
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
        // The path's first span must start at the from-end and its last must end at the to-end,
        // swapped when both links were reversed; otherwise both lists are cleared.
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



    protected boolean getOrderedNodeAndSpanList(INetLink fromLink, INetLink toLink, List nodeList, List spanList) {
        if (dbgOn()) db.println("getOrderedNodeAndSpanList: ");
        LinkedList linkList = new LinkedList();

        // create the link list from the circuit path
        NetCircuitSpan span;
        // Every circuit span's link becomes part of the search graph.
        for (Iterator itr = getCircuitSpans().iterator(); itr.hasNext(); ) {
            span = (NetCircuitSpan)itr.next();
            linkList.add(span.getLink());
        }

        if (dbgOn()) db.println("Spt.getLinksBtwTwoLinks fromLink  " + (fromLink == null ? " " : fromLink.prettyString()) +
                                " toLink " + (toLink == null ? " " : toLink.prettyString()) + " starting from node "
                                + srcCircuitNode.getName());
        // search from the source circuit node; the secondary source, if on another node, is the second end
        INetElement start = srcCircuitNode.getNetElement();
        INetElement end = null;
        // The search starts at the source node's element; a secondary source on another element is
        // passed as the second end.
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
            // Each link adds its source node and then its destination node, skipping nodes already
            // listed.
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
            // For a DRI circuit whose path runs from the primary source to the primary drop over
            // BLSR spans, every circuit span not yet listed is inserted before the last span, and
            // its nodes before the last node.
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
        // The result tells whether Spt found any link at all.
        return results.size() > 0;

    }

    public synchronized boolean containsCktEnd(INetCircuitEnd innCktEnd) {
        NetCircuitNode nc;
        // Node-level ends are checked first, then circuit sources, then circuit drops.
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

    public synchronized List findRouteForBridgeRoll(RoutePrefs innRoutePrefs, boolean isNewPath) throws AllocFailed, ObjNotFound, NoRoute, CircuitDropOutstanding, IncorrectCircuitState, SanityCheckFailed, AbstractCmsIOException {
        NetCircuitPath cp;
        if (dbgOn()) db.println("findRouteForBridgeRoll called for " + getCircuitName());

        if (!isCircuitRefValid())
            throw new IncorrectCircuitState("Circuit already destroyed");

        // The caller's preferences are changed in place (size, type, pathOnly false) and then
        // copied.
        innRoutePrefs.setCircuitSize(getCircuitSize());
        innRoutePrefs.setCircuitType(getCircuitType());
        innRoutePrefs.setPathOnly(false);

        RoutePrefs rp = new RoutePrefs(innRoutePrefs);
        // A new-path request uses protection 3; an existing-path request for protection 0 uses 7;
        // other values stay. The available spans are returned without being added to the circuit.
        if (isNewPath)
            // try a new path
            rp.setPathProt(3);
        else if (innRoutePrefs.getPathProt() == 0)
            rp.setPathProt(7);

        cp = new NetCircuitPath(rp, this);
        cp.computeCircuitPath();
        return cp.getAvailSpans();
    }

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

    public INetCircuitNode getUpsrSrcNode(List list, INetElement selElt) {
        INetCircuitNode upsrNode = null;
        NetCircuitNode nn;
        // Searches backward from the selector element's node for the nearest UPSR bridge; when
        // that node is not in the list, indexOf gives -1, the loop never runs and null is
        // returned.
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

    public INetCircuitNode getUpsrDstNode(List list, INetElement bridgeElt) {
        INetCircuitNode selectorNode = null;
        NetCircuitNode nn;
        // Searches forward for the nearest UPSR selector; when the bridge's node is not in the
        // list the search starts at index 0.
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

    /**
     * Returns the first node after the node of the given element in the list
     * that has drops or is a drop node, or null if there is none.
     */
    public INetCircuitNode getDropNode(List nodes, INetElement element) {
        // When the element's node is not in the list, indexOf gives -1 and the scan starts at the
        // first node.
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
        INetLink link = span.getLink();
        int framingType = link.getSrc().getFramingType();
        if (link.isPhysical()) {
            // The upper half starts at capacity/2 + 1; the span's source HO number is compared
            // with the HO number HoLoFactory.idlSts2HoNum gives for that STS under the source's
            // framing. Example: capacity 48 gives 25, so STS 25 and above is the upper half.
            int upperHalfStart = link.getPhysicalTypeObj().getStsCapacity() / 2 + 1;
            return holoComp.compare(span.getSrcHoNum(), HoLoFactory.idlSts2HoNum(framingType, upperHalfStart)) >= 0;
        }
        if (link.isLOTunnel()) {
            // For an LO tunnel link the tunnel circuit's own spans are checked, and any span in
            // its upper half counts; a tunnel with none gives false.
            NetCircuit tunnel = ncMgr.findLoTunnel(link, span.getSrcHoNum(), span.getDstHoNum());
            if (tunnel != null) {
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
        // Links that are neither physical nor a found LO tunnel count as upper half.
        return true;
    }

    protected void connectLoCircuitsToLAP() {
        ncMgr.getCircuitsUseLAP(this);
    }

    /**
     * From here the methods return defaults: empty bodies, null, false, or empty lists and arrays.
     */
    protected synchronized void lotReuseLoAdits(boolean isReroute) {
    }

    public void addNetElement(INetElement ne, RoutePrefs prefs) throws IncorrectCircuitState {
    }

    public void deleteNetElement(INetElement ne) throws ObjNotFound, CannotDeleteLastDrop, IncorrectCircuitState, DeletionError, SanityCheckFailed {
    }

    public void routeNetElement(INetElement ne, RoutePrefs prefs)
        throws SanityCheckFailed,
        IncorrectCircuitState,
        CTCUserException,
        AbstractCmsIOException {
    }

    public void routeNetElement(INetElement srcNe,
        INetElement ne,
        RoutePrefs prefs)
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
    /**
     * Null here, so the LAP restrictions in sanityCheckCircuitInputs never fail and useLink skips
     * its LAP test.
     */
    public INetCircuit useLAP() {
        return null;
    }
    protected void destroyLapNode(NetCircuitNode node) {
    }
    protected void lapNodeCreated(NetCircuitNode node) {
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
    /**
     * Empty here, so addDrop never builds a dual-connection drop node unless this is overridden.
     */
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

    /**
     * Every circuit-info test in this class goes through here, so a merge in progress makes all of
     * them take their no-circuit-info branch.
     */
    protected boolean circuitInfoActive() {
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

            // EXTENDED_ESM nodes contribute their service state, others their admin state; a
            // negative value is unknown and clears allIs without counting the node.
            for (Iterator iter = cktNodeList.values().iterator(); iter.hasNext();) {
                NetCircuitNode ccatNode = (NetCircuitNode) iter.next();
                INodeModel nm = ccatNode.getNodeModel();
                if (Feature.provides(nm, Feature.EXTENDED_ESM)) {
                    int ccatNodeServiceState = ccatNode.getServiceState();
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
                        // For VCAT members, a node sharing the source or drop termination's node
                        // model marks the member as in the group, unless its service state is a
                        // form of OOS-OOG.
                        if (isMemberOfVcat()) {
                            NetCircuitEnd srcCktEnd = getTermEndFromCktEnd(getPrimarySource());
                            NetVcatTermination srcVcatTerm = getVcatGroup().getVcatTermFromCktEnd(srcCktEnd);
                            if (srcVcatTerm != null && srcVcatTerm.getNodeModel() == nm) {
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

        // isInGroup is updated before the state test below, so it changes even when the result is
        // -1.
        if (!(in_src_group || in_drop_group)) isInGroup = false;
        else isInGroup = true;

        // States 4 and 6 give -1, as does a circuit with no node of known state; then all IS gives
        // 0, all OOS gives 1, and a mix gives 2. Example: two in-service nodes and one unknown
        // give 2, since the unknown clears allIs.
        if ((getState() == 4) || (getState() == 6)) {
            return -1;
        }

        if (n == 0) return -1;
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
        // A destroyed circuit sends nothing at all.
        if (!isCircuitRefValid()) {
            return;
        }

        // Only a pending change refreshes service state, admin state, UPSR and DRI markings and
        // protection type; notifyObservers is called either way.
        if (hasChanged()) {
            if (dbgOn()) {
                debug("notifyChanged(" + getCircuitName() + ", " + prettyString(circuitId) + ")" + ", notifyParent flag is " + notifyParent);
            }

            int oldServiceState = serviceState;
            serviceState = deriveServiceState();
            if ((serviceState != oldServiceState) && dbgOn()) {
                debug("notifyChanged(): serviceState changed from " + translateServiceState(oldServiceState) + " to " + translateServiceState(serviceState));
            }

            deriveAdminState();
            markUpsr();
            markDri();
            setProtType();

            // A VCAT group hears of the change only when notifyParent is true.
            if (isMemberOfVcat() && notifyParent) {
                if (dbgOn()) {
                    debug("notifyChanged: notify VCAT circuit about the change");
                }
                getVcatGroup().memberChanged();
            }
        }

        notifyObservers(ModelUpdateType.CHANGED);
    }

    protected void notifyDeleted() {
        notifyDeleted(true);
    }

    protected void notifyDeleted(boolean notifyParent) {
        if (dbgOn()) {
            debug("notifyDeleted(" + getCircuitName() + ", " + prettyString(circuitId) + ")" + ", notifyParent flag is " + notifyParent);
        }

        // The circuit is marked changed before notifying; a VCAT member always leaves its group
        // and drops its member state, telling the group only when notifyParent is true.
        setChanged();

        if (isMemberOfVcat()) {
            // *unconditionally* remove this circuit from VCAT group object!!
            if (dbgOn()) {
                debug("notifyDeleted: remove the circuit from VCAT circuit group");
            }
            getVcatGroup().removeMemberCircuit(this);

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
        // Node names longer than 16 characters are cut to their first 15; a 16-character name is
        // kept whole.
        if (loc.length() > 16) {
            loc = loc.substring(0, 15);
        }
        int num = circuitId.getUniquePart().getUniqueId();

        String rval;

        // Ethernet names use the framing's Ethernet type term, '_Ether-', the location and '::'
        // plus the unique id; VCAT members use the group name and member number; others use the
        // short type string, the location and '::' plus the id, or '_TL1' when the id is 0.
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
            rval = getVcatGroup().getCircuitName() + "_" + getMemberNumber();
        } else {
            String ckt = getCircuitTypeObj().getProtocolIndepCktTypeShortStr();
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

        // Every node's direction is aligned first; only when all spans are then valid are UPSR_DC
        // nodes with bad omni spans realigned, the list having been filled during validation.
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
        // Works on a copy and removes each node once it is finished; the loop ends when every node
        // is done.
        List cnodes = getCircuitNodes();
        Iterator iter;
        NodeRoutingDirection nr;
        int pass;
        int cNode;
        NetCircuitNode cn;

        /* Initialize node routing direction structures */
        for (iter = cnodes.iterator(); iter.hasNext();) {
            // Each node's routing direction state is restarted before the passes.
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
        while (cnodes.size() != 0) {
            cNode = 0;
            for (iter = cnodes.iterator(); iter.hasNext();) {
                cn = (NetCircuitNode) iter.next();
                nr = cn.nodeRoutingDir;

                // Pass 1 handles every qualifying node in one sweep; a node with a locked
                // connection keeps its direction and only locks its spans at peer nodes.
                if (pass == 1) {
                    if (nr.connectionlessLapLinkNode()) {
                        // Remove this node from the list and do the next node.
                        nr.finish();
                        iter.remove();
                        continue;
                    } else if (nr.hasCiLockedSource() || nr.hasCiLockedDrop()
                            || nr.hasLockedConn()) {
                        if (!nr.hasLockedConn()) {
                            if (nr.hasCiLockedSource())
                                nr.setNodeRoutingDirToCiSource();
                            else if (nr.hasCiLockedDrop())
                                nr.setNodeRoutingDirToCiDrop();
                            nr.setEndpointsToRoutingDir();
                            nr.setSpansToRoutingDir();
                        }

                        nr.lockSpansAtPeerNodes();
                        nr.finish();
                        iter.remove();
                        continue;
                    }
                } else if ((pass == 2) && nr.hasLockedSpan()) {
                    // Pass 2 finishes every node that now has a locked span and counts them; peers
                    // locked here can qualify in the next pass 2.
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

                        // Passes 3 and 4 finish only one node, with its current direction, and end
                        // the sweep.
                        cNode++;
                        nr.setEndpointsToRoutingDir();
                        nr.setSpansToRoutingDir();
                        nr.lockSpansAtPeerNodes();
                        nr.finish();
                        iter.remove();
                        break;
                    }
                }
            }
            // Choose the next pass.
            switch (pass) {
                // Pass 2 repeats while it finishes nodes; when it finds none, pass 3 runs, and if
                // that finds none, pass 4, which finishes one node whenever any remain. Example: A
                // locked in pass 1 locks B, pass 2 finishes B and locks C, the next pass 2
                // finishes C.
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
        // Every node is visited even after an invalid one, so the UPSR_DC list is complete.
        for (Iterator iter = cNodes.iterator(); iter.hasNext();) {
            cn = (NetCircuitNode) iter.next();
            nr = cn.nodeRoutingDir;
            if (nr.illegalUpsrDcNode()) {
                upsrDcNodes.add(cn);
            }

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

        // After every node reverses, sources and drops are rebuilt from the nodes; the result is
        // whether a source node was found.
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

        // Nodes come from the ordered path; DRI nodes whose model-layer type is 1 are collected in
        // path order.
        getOrderedNodeAndSpanList(null, null, nodes, spans);
        for (Iterator iter=nodes.iterator(); iter.hasNext();) {
            NetCircuitNode cn = (NetCircuitNode)iter.next();
            if (cn.getDri() && (cn.getDriNodeTypeFromModelLayer() == 1)) {
                results.add(cn.getNetElement());
            }
        }

        if (results.isEmpty()) {
            return results;
        }

        // With one node of the first type, add the first Dri node of the second type.
        if (results.size() == 1) {
            // With one type-1 node the first type-2 DRI node is appended after it.
            for (Iterator iter=nodes.iterator(); iter.hasNext();) {
                NetCircuitNode cn = (NetCircuitNode)iter.next();
                if (cn.getDri() && (cn.getDriNodeTypeFromModelLayer() == 2)) {
                    results.add(cn.getNetElement());
                    break;
                }
            }
        }
        else if (results.size() == 2) {
            // With two, the BLSR ring of a span ending at the first node is found; type-2 DRI
            // nodes on that ring are inserted at index 1, others appended. Example: type-1 nodes A
            // and D and type-2 node B on A's ring give A, B, D.
            INetElement first = (INetElement)results.get(0);

            // Find the BLSR ring of a span ending at the first node.
            String blsrName = "";
            for (Iterator iter=spans.iterator(); iter.hasNext();) {
                NetCircuitSpan span = (NetCircuitSpan)iter.next();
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

    public List getRingNames() {

        boolean foundRing = false;
        List ringNames = new LinkedList();
        // Two placeholder entries are returned unchanged unless the protection type is 17 and DRI
        // nodes exist.
        ringNames.add("");
        ringNames.add("");

        if (getProtType() != 17)
            return ringNames;

        if (getDriNodes().isEmpty()) {
            return ringNames;
        }

        LinkedList circuitNodes = new LinkedList();
        List circuitSpans = new LinkedList();
        getOrderedNodeAndSpanList(null, null, circuitNodes, circuitSpans);

        // The first DRI span fills entry 0 only if its link has protection type 0 or 4; either
        // way, later DRI spans of those types on a different ring fill entry 1 and end the scan.
        Iterator it = circuitSpans.iterator();
        while (it.hasNext()) {
            NetCircuitSpan cktSpan = (NetCircuitSpan) it.next();
            if (cktSpan.getDri()) {
                if (!foundRing) {
                    foundRing = true;
                    if (cktSpan.getLink().getProtectionType() == 0
                        || cktSpan.getLink().getProtectionType() == 4) {
                        if (dbgOn())
                            debug("getRingNames set first ring name to " + cktSpan.getLink().blsrRingName());
                        ringNames.set(0, cktSpan.getLink().blsrRingName());
                    }
                } else {
                    String ringName = (String) ringNames.get(0);
                    if ((cktSpan.getLink().getProtectionType() == 0
                        || cktSpan.getLink().getProtectionType() == 4)
                        && !cktSpan.getLink().blsrRingName().equals(ringName)) {
                        if (dbgOn())
                            debug("getRingNames set second ring name to " + cktSpan.getLink().blsrRingName());
                        ringNames.set(1, cktSpan.getLink().blsrRingName());
                        break;
                    }
                }
            }
        }

        return ringNames;
    }

    public boolean routeEqual(List cktSpans) {

        // Sizes must match, then the given spans keyed by link are compared with the span map
        // through Map.equals, which compares keys and span values.
        if (cktSpans.size() != getCircuitSpans().size()) {
            return false;
        }

        Iterator it = cktSpans.iterator();
        Map cktSpansMap = new TreeMap(new NetLinkComparator());
        while (it.hasNext()) {
            NetCircuitSpan cktSpan = (NetCircuitSpan) it.next();
            cktSpansMap.put(cktSpan.getLink(), cktSpan);
        }

        return cktSpansMap.equals(cktSpanList);
    }

    public void addSpansAndNodes(List cktSpanCollection, Map cktNodeList) {

        // The source node is replaced by the map's node on the same element, which takes the
        // circuit's admin state and source node model; srcCircuitNode must be set.
        INetElement ne = srcCircuitNode.getNetElement();

        removeCktNode(srcCircuitNode);
        insertCktNode((NetCircuitNode) cktNodeList.get(ne));
        ((NetCircuitNode) cktNodeList.get(ne)).setCircuit(this);
        srcCircuitNode = (NetCircuitNode) cktNodeList.get(ne);
        srcCircuitNode.setAdminState(getAdminState());
        setSrcNodeModel(ne.getNodeModel());
        

        // Only the first of the new source node's spans outside the given collection is removed,
        // from its bidirectional or incoming spans.
        List srcNodeOutgoingSpans = srcCircuitNode.getAllSpansList();
        Iterator it = srcNodeOutgoingSpans.iterator();
        while (it.hasNext()) {
            NetCircuitSpan cktSpan = (NetCircuitSpan) it.next();
            if (!cktSpanCollection.contains(cktSpan)) {
                if(srcCircuitNode.biSpans.contains(cktSpan))
                    srcCircuitNode.biSpans.remove(cktSpan);
                else
                    srcCircuitNode.inSpans.remove(cktSpan);
                break;
            }
        }

        srcCircuitNode.insertSource((NetCircuitEnd) getPrimarySource());
        srcCircuitNode.setupConnListOnCreation();

        // The primary drop's node is replaced the same way, losing its first outside span from its
        // bidirectional or outgoing spans, and then takes the primary drop.
        INetCircuitEnd sinkCircuitEnd = getPrimaryDrop();
        INetElement sink = sinkCircuitEnd.getNetElement();
        removeCktNode((NetCircuitNode) getCircuitNodeFromNE(sink));
        NetCircuitNode sinkCircuitNode = (NetCircuitNode) cktNodeList.get(sink);
        insertCktNode(sinkCircuitNode);
        sinkCircuitNode.setCircuit(this);
        sinkCircuitNode.setAdminState(getAdminState());

        List sinkNodeOutgoingSpans = sinkCircuitNode.getAllSpansList();
        it = sinkNodeOutgoingSpans.iterator();
        while (it.hasNext()) {
            NetCircuitSpan cktSpan = (NetCircuitSpan) it.next();
            if (!cktSpanCollection.contains(cktSpan)) {
                if(sinkCircuitNode.biSpans.contains(cktSpan))
                    sinkCircuitNode.biSpans.remove(cktSpan);
                else
                    sinkCircuitNode.outSpans.remove(cktSpan);
                break;
            }
        }

        sinkCircuitNode.insertDrop((NetCircuitEnd) sinkCircuitEnd);
        sinkCircuitNode.setupConnListOnCreation();

        // Every given span is offered to insertCktSpan, which skips links already present, and is
        // pointed at this circuit; the elements at both ends are collected.
        it = cktSpanCollection.iterator();
        LinkedList cktSpanNetElements = new LinkedList();
        while (it.hasNext()) {
            NetCircuitSpan cktSpan = (NetCircuitSpan) it.next();
            insertCktSpan(cktSpan);
            cktSpan.setCircuit(this);
            if (!cktSpanNetElements.contains(cktSpan.getLink().getSrc())) {
                cktSpanNetElements.add(cktSpan.getLink().getSrc());
            }
            if (!cktSpanNetElements.contains(cktSpan.getLink().getDst())) {
                cktSpanNetElements.add(cktSpan.getLink().getDst());
            }
        }

        // Map nodes on those elements that are not already circuit nodes are inserted, replacing
        // any node on the same element, and take the circuit's admin state.
        Collection collection = cktNodeList.values();
        it = collection.iterator();
        while (it.hasNext()) {
            NetCircuitNode node = (NetCircuitNode) it.next();
            if (!getCircuitNodes().contains(node) && cktSpanNetElements.contains(node.getNetElement())) {
                insertCktNode(node);
                node.setCircuit(this);
                node.setAdminState(getAdminState());
            }
        }
    }

    protected void initVcatGroup(NetVcatGroup prgVcatGrp) {
        // Joining a group also creates the member status map and the previous-drop list that
        // getMemberStatus and addDropToCircuitInfo use.
        setVcatGroup(prgVcatGrp);
        memberStatusMap = Collections.synchronizedMap(new HashMap());
        prevDropList = new LinkedList();
    }

    protected void deleteVcatGroup() {
        setVcatGroup(null);

        synchronized (memberStatusMap) {
            if (memberStatusMap != null)
                memberStatusMap.clear();
            memberStatusMap = null;
        }

        synchronized (prevDropList) {
            if (prevDropList != null)
                prevDropList.clear();
            prevDropList = null;
        }
    }

    protected void setVcatGroup(NetVcatGroup vcatGrp) {
        vcatGroup = vcatGrp;
        setChanged();
    }

    protected NetVcatGroup getVcatGroup() {
        return vcatGroup;
    }

    public int getMemberStatus(INetCircuitEnd memberDrop) {
        synchronized (memberStatusMap) {
            // Unknown drops give -1; statuses are keyed by the member drop end.
            Integer status = (Integer) memberStatusMap.get(memberDrop);
            if (status != null)
                return status.intValue();
            return -1;
        }
    }

    public void setMemberStatus(INetCircuitEnd memberDrop, int status) {
        synchronized (memberStatusMap) {
            memberStatusMap.put(memberDrop, new Integer(status));
        }
    }

    public void removeMemberStatus(INetCircuitEnd memberDrop) {
        synchronized (memberStatusMap) {
            memberStatusMap.remove(memberDrop);
        }
    }

    protected Map getMemberStatusMap() {
        synchronized (memberStatusMap) {
            // A copy taken under the map's lock.
            return new HashMap(memberStatusMap);
        }
    }

    public boolean isMemberOfVcat() {
        if (vcatGroup != null)
            return true;
        return false;
    }

    public int getMemberNumber() {
        // The primary source's path identifier is used unless it is 0, in which case the primary
        // drop's is returned.
        int pathIdentifier = getPrimarySource().getPathIdentifier();
        if (pathIdentifier != 0)
            return pathIdentifier;
        return getPrimaryDrop().getPathIdentifier();
    }

    public void setMemberNumber(int memberNumber) {
        // The number is written to every circuit source and drop.
        List listCktSrces = getCktSources();
        Iterator itCktSrce = listCktSrces.iterator();
        while (itCktSrce.hasNext()) {
            NetCircuitEnd cktEnd = (NetCircuitEnd) itCktSrce.next();
            cktEnd.setPathIdentifier(memberNumber);
        }
        List listCktDrops = getCktDrops();
        Iterator itCktDrop = listCktDrops.iterator();
        while (itCktDrop.hasNext()) {
            NetCircuitDropInfo cktEndInfo = (NetCircuitDropInfo) itCktDrop.next();
            cktEndInfo.setPathIdentifier(memberNumber);
        }
    }

    public String getFullCircuitName() {
        // Members read as the group name followed by the member name in parentheses.
        if (isMemberOfVcat())
            return getVcatGroup().getCircuitName() + " (" + getCircuitName() + ")";
        return getCircuitName();
    }

    protected NetCircuitEnd getCktEndFromTermEnd(INetCircuitEnd termEnd) {

        Iterator it;

        // check sources
        List listCktSrces = getSources();
        it = listCktSrces.iterator();
        while (it.hasNext()) {
            NetCircuitEnd cktEnd = (NetCircuitEnd) it.next();
            // Matches by element identity and entity index only, ignoring HO, LO and path
            // identifier, sources before drops, and returns a new end built for the circuit type.
            if ((cktEnd.getNetElement() == termEnd.getNetElement()) && (cktEnd.getEntityIndex() == termEnd.getEntityIndex()))
                return NetCircuitEndFactory.createCircuitEnd(getCircuitType(), cktEnd);
        }

        // check drops
        List listCktDrops = getDrops();
        it = listCktDrops.iterator();
        while (it.hasNext()) {
            NetCircuitDropInfo cktEndInfo = (NetCircuitDropInfo) it.next();
            NetCircuitEnd cktEnd = cktEndInfo.getNetCktEnd();
            if ((cktEnd.getNetElement() == termEnd.getNetElement()) && (cktEnd.getEntityIndex() == termEnd.getEntityIndex()))
                return NetCircuitEndFactory.createCircuitEnd(getCircuitType(), cktEnd);
        }

        return null;
    }

    protected NetCircuitEnd getTermEndFromCktEnd(INetCircuitEnd cktEnd) {
        // A copy with path identifier 0, the form passed to getVcatTermFromCktEnd.
        NetCircuitEnd termEnd = NetCircuitEndFactory.createCircuitEnd(getCircuitType(), cktEnd);
        termEnd.setPathIdentifier(0);
        return termEnd;
    }

    protected void initSourcesAndDrops(NetCircuitEnd srcVcatTerm, NetCircuitEnd dropVcatTerm) {

        if (circuitInfoActive())
            return;

        if (dbgOn())
            db.println("initSourcesAndDrops(srcTerm, dstTerm) called");

        // check sources
        if (srcVcatTerm != null) {
            // If a source already lies on the source termination's element and entity index, or a
            // drop on the drop termination's, nothing changes; otherwise the routing direction is
            // reversed so sources and drops swap.
            List listCktSrces = getCktSources();
            Iterator it = listCktSrces.iterator();
            while (it.hasNext()) {
                NetCircuitEnd cktEnd = (NetCircuitEnd) it.next();
                if ((cktEnd.getNetElement() == srcVcatTerm.getNetElement())
                    && (cktEnd.getEntityIndex() == srcVcatTerm.getEntityIndex())) {
                    if (dbgOn())
                        db.println("this member ckt (" + getCircuitName() + ") already matches src vcat term, no need to swap");
                    return;
                }
            }
        }

        // check drops
        if (dropVcatTerm != null) {
            List listCktDrops = getCktDrops();
            Iterator it = listCktDrops.iterator();
            while (it.hasNext()) {
                NetCircuitDropInfo cktEndInfo = (NetCircuitDropInfo) it.next();
                NetCircuitEnd cktEnd = cktEndInfo.getNetCktEnd();
                if ((cktEnd.getNetElement() == dropVcatTerm.getNetElement())
                    && (cktEnd.getEntityIndex() == dropVcatTerm.getEntityIndex())) {
                    if (dbgOn())
                        db.println("this member (" + getCircuitName() + ") ckt already matches dst vcat term, no need to swap");
                    return;
                }
            }
        }

        if (dbgOn())
            db.println("this member ckt (" + getCircuitName()
                + ") didn't match for either src or dst vcat term, need to swap sources and drops");

        try {
            reverseRoutingDir();
        }
        catch (IncorrectCircuitState e) {
            if (dbgOn())
                db.println("NodeRoutingDirection doesn't allow to reverse the routing dir");
        }
    }

    protected void deleteSpliceListener(INetCircuitEnd termEnd) {

        // find splice node
        NetCircuitNode node = (NetCircuitNode) getCircuitNodeFromNE(termEnd.getNetElement());
        if (node == null) {
            if (dbgOn())
                debug("deleteSpliceListener(): WARNING: cannot find cktNode for termEnd");
            return;
        }

        NetCircuitEnd cktEnd = getCktEndFromTermEnd(termEnd);
        if (cktEnd == null) {
            if (dbgOn())
                debug("deleteSpliceListener(): WARNING: cannot find cktEnd for termEnd");
            return;
        }

        // The listener found with flag false is removed, and when the end has an LO number also
        // the one found with flag true; missing entries are skipped.
        SpliceListenerEntry entry = node.getSpliceListener(cktEnd, false);
        if (entry != null)
            node.deleteSpliceListener(entry);

        if (cktEnd.getLoNum() != null) {
            entry = node.getSpliceListener(cktEnd, true);
            if (entry != null)
                node.deleteSpliceListener(entry);
        }
    }

    protected boolean requireForceDeletion() {

        if (!isMemberOfVcat())
            return false;

        NetVcatTermination srcVcatTerm = null;
        NetVcatTermination dropVcatTerm = null;
        NetCircuitEnd srcTermEnd = null;
        NetCircuitEnd dropTermEnd = null;

        Iterator it = getCircuitNodes().iterator();
        while (it.hasNext()) {
            NetCircuitNode node = (NetCircuitNode) it.next();
            INodeModel model = node.getNodeModel();
            // Only EXTENDED_ESM nodes with a known service state count; one sharing the source or
            // drop termination's node model in an IS or AINS form forces deletion.
            if (!Feature.provides(model.getNodeModel(), Feature.EXTENDED_ESM))
                continue;

            int serviceState = node.getServiceState();
            if (serviceState < 0)
                continue;

            srcTermEnd = getTermEndFromCktEnd(getPrimarySource());
            srcVcatTerm = getVcatGroup().getVcatTermFromCktEnd(srcTermEnd);
            dropTermEnd = getTermEndFromCktEnd(getPrimaryDrop());
            dropVcatTerm = getVcatGroup().getVcatTermFromCktEnd(dropTermEnd);
            if ((((srcVcatTerm != null) && (srcVcatTerm.getNodeModel() == model)) || (((dropVcatTerm != null) && (dropVcatTerm
                .getNodeModel() == model))))
                && (NetServiceState.isFormOfIS(serviceState) || NetServiceState.isFormOfAINS(serviceState))) {
                return true;
            }
        }

        return false;
    }

    public boolean isMemberInGroup() {
        return isInGroup;
    }

    public boolean isOpenEndedVcatCircuit() {
        // True when the group has one termination; requires a VCAT group, otherwise it throws
        // NullPointerException.
        return (vcatGroup.getVcatTermsSize() == 1);
    }

    protected void printChild(SDebug db) {

        // print member status map if part of a vcat group
        if (isMemberOfVcat()) {
            db.println("");
            db.println("Member Status Map :");
            Iterator it = getMemberStatusMap().keySet().iterator();
            while (it.hasNext()) {
                NetCircuitEnd memberKey = (NetCircuitEnd) it.next();
                db.println(" " + memberKey.prettyString());
            }
        }

        db.println("");
        db.println("Circuit Span(s) :");
        Iterator it = getCircuitSpans().iterator();
        while (it.hasNext()) {
            NetCircuitSpan span = (NetCircuitSpan) it.next();
            db.println(" " + span.prettyString());
            db.println(" " + span.prettyStringSpanState());
        }

        List xmCktEnds = getXmCircuitEnds();
        if (!xmCktEnds.isEmpty()) {
            db.println("");
            db.println("XmCircuitEnds :");
            for (it = xmCktEnds.iterator(); it.hasNext();) {
                NetCircuitEnd xmCktEnd = (NetCircuitEnd) it.next();
                db.println("   " + xmCktEnd.prettyString());
            }
        }

        List srcLinkEnds = getSrcInternalSpliceLinkEnds();
        if (!srcLinkEnds.isEmpty()) {
            db.println("");
            db.println("Source OTT internal splice link endpoints:");
            for (it = srcLinkEnds.iterator(); it.hasNext();) {
                NetCircuitEnd lep = (NetCircuitEnd) it.next();
                db.println("   " + lep.prettyString());
            }
        }

        List dstLinkEnds = getDstInternalSpliceLinkEnds();
        if (!dstLinkEnds.isEmpty()) {
            db.println("");
            db.println("Destination OTT internal splice link endpoints:");
            for (it = dstLinkEnds.iterator(); it.hasNext();) {
                NetCircuitEnd lep = (NetCircuitEnd) it.next();
                db.println("   " + lep.prettyString());
            }
        }

        db.println("");
        db.println("Circuit Node(s) :");
        it = getCircuitNodes().iterator();
        if (it.hasNext()) {

            // Nodes are printed sorted by node name, not in map order.
            TreeSet ts = new TreeSet(NetCircuitNode.NetCircuitNodeByNodeNameComparator.instance());
            while (it.hasNext())
                ts.add((NetCircuitNode) it.next());

            it = ts.iterator();
            while (it.hasNext()) {
                NetCircuitNode node = (NetCircuitNode) it.next();
                node.prettyPrint(db);
                db.println("");
            }
        }
    }

    public void printDeconstructedConnections(SDebug db) {

        db.println("");
        Iterator it = getCircuitNodes().iterator();
        if (it.hasNext()) {

            TreeSet ts = new TreeSet(NetCircuitNode.NetCircuitNodeByNodeNameComparator.instance());
            while (it.hasNext())
                ts.add((NetCircuitNode) it.next());

            it = ts.iterator();
            while (it.hasNext()) {
                NetCircuitNode node = (NetCircuitNode) it.next();
                node.prettyPrintConnectionList(db);
                db.println("");
            }
        }
    }

    /**
     * Defaults for a circuit without VCAT groups: null groups and terminations, zero member sizes,
     * no split routing.
     */
    public INetVcatGroup getForwardVcatGroup() {
        return null;
    }

    public INetVcatGroup getReverseVcatGroup() {
        return null;
    }

    public INetVcatTermination getVcatTermFromCktEnd(INetCircuitEnd cktEnd) {
        return null;
    }

    public int getConfiguredForwardMemberSize() {
        return 0;
    }

    public int getConfiguredReverseMemberSize() {
        return 0;
    }

    public boolean isSplitRoutingAllowed() {
        return false;
    }

    public boolean useLink(INetLink link) {

        // A link is used when the circuit has a span on it, when any circuit end lies on it, or,
        // for LO circuits, when the LAP circuit or the circuit of any LO tunnel link in the path
        // uses it, recursing into those circuits.
        if (getCircuitSpanFromNetLink(link) != null) {
            return true;
        }

        if (!getLinkEndpoints(link).isEmpty())
            return true;

        if (getCircuitTypeObj().isLoCircuitType()) {

            INetCircuit lap = useLAP();
            if (lap != null && lap.useLink(link))
                return true;

            // iterate through LO tunnel circuits if any
            for (Iterator it = getCircuitSpans().iterator(); it.hasNext();) {

                INetCircuitSpan cktSpan = (INetCircuitSpan) it.next();
                INetLink cktSpanLink = cktSpan.getLink();

                if (cktSpanLink.isLOTunnel()) {

                    INetCircuit cktNetwork = ((NetLink) cktSpanLink).getLotCircuit();
                    if (cktNetwork != null) {

                        if (cktNetwork.useLink(link))
                            return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isDualConnectionNode(INetElement ne) {
        NetCircuitNode node = (NetCircuitNode) getCircuitNodeFromNE(ne);
        return (node != null && (node instanceof DualConnectionCircuitNode));
    }
}
