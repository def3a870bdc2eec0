package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.util.HoLoComparator;
import sellatix.util.SDebug;
import sellatix.util.job.IJobGroupListener;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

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

protected IRevertiveBehavior    upsrReversion;
protected short                 upsrSfBerLevel;
protected short                 upsrSdBerLevel;
protected boolean               upsrSwitchOnPdip;

private boolean                 go_return_routing;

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

private boolean isInGroup = false;

private boolean isDri = false;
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
	createDone = false;

	threadWaitObject = new Object();

	srcCircuitNode = null;
    secSrcCircuitNode = null;
	// Nodes and spans are kept sorted by network element and by link, in synchronized maps.
	cktNodeList = Collections.synchronizedMap(new TreeMap(new NetElemComparator()));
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
	setCktOperation(1);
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

	if (srcEnd != null) {
		srcCktEnd = NetCircuitEndFactory.createCircuitEnd(info.type(), srcEnd);
		circuitInfo.setSrcPoint(srcCktEnd.getCircuitEnd());
		insertSource(srcCktEnd);
		try {
			neFound = srcCktEnd.getNetElement();
		} catch (AbstractCmsIOException e) {
			db.println("i/o exception in NetCcatCircuit/findNetElem");
			SDebug.printStackTrace(e);
			neFound = null;
		}
	}
	if (secEnd != null) {
		secSrcCktEnd = NetCircuitEndFactory.createCircuitEnd(info.type(), secEnd);
		circuitInfo.setSecSrcPoint(secSrcCktEnd.getCircuitEnd());
		insertSource(secSrcCktEnd);
	}

	// Without a network element for the primary source, no circuit nodes are built. Any secondary
	// source end has already been recorded in circuitInfo and the source list.
	if (neFound == null){
		if (dbgOn())
			db.println("Warning: unable to find Net Element in NetCcatCircuit()");
		return;
	}

	srcCircuitNode = 
	NetCircuitNodeFactory.createCircuitNode(neFound, this);
	setSrcNodeModel(neFound.getNodeModel());
	if (srcCktEnd != null)
	{
		srcCircuitNode.addSource(srcCktEnd);
		insertCktNode(srcCircuitNode);
	}
	if (secSrcCktEnd == null)
		return;

	// If the secondary source is on the same node as the primary, it is added to the primary
	// source node. Otherwise it gets its own circuit node. If srcEnd is null, neFound stays null
	// and the method returns earlier, so srcCktEnd is never null here.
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

	if(nodeCircuitId == null)
	{
		if (dbgOn()) db.println("Warning! Unable to get circuit ID");
		return;
	}
	updateCircuitId(nodeCircuitId);

	NetCircuitNode circuitNode = NetCircuitNodeFactory.createCircuitNode(ne, this, conn);
	// Connection type 9 marks the circuit as a monitor circuit.
	if (circuitNode.getConnectionType() == 9)
		circuitInfo.setMonitor(true);
	insertCktNode(circuitNode);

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
		// A name made only of whitespace is rejected before anything is renamed. A null name would
		// throw NullPointerException here.
		if(name.trim().equals(""))
		{
		  throw new CircuitProvError("Circuit name cannot be blank");
		}

		// The circuit record is renamed before its node connections. Listeners are notified
		// outside the lock.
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

  // Ethernet circuits always use the circuit's own name, or "Unknown" while circuitInfo is
  // inactive.
  if(getCircuitTypeObj().isEthernetCircuitType())
  {
    if(circuitInfoActive())
      return(getCircuitName());
    else
      return("Unknown");
  }

  NetCircuitNode srcCircuitNode = (NetCircuitNode)getSrcCircuitNode();
  if(srcCircuitNode != null)
  {
    //
    //	see if using circuit name is appropriate
    //
    if(srcCircuitNode.isNodeDrop() &&
      (!(srcCircuitNode instanceof DualConnectionCircuitNode) ||
      !getCircuitTypeObj().isOchTrailTunnelCircuitType()))
      return(getCircuitName());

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
  // Falls back to the circuit name, or "Unknown" while circuitInfo is inactive.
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
		
	// Admin state can only be provisioned from circuit states 1, 4, 5 and 6. Any other state is
	// rejected before any node is touched.
	if ((state != 1)&&(state != 5)&&(state != 4) && (state != 6)) {
		throw new IncorrectCircuitState("Circuit status does not allow circuit state provisioning");
	}
	String reason = validateAdminState(adminState);

    //check to see if valid
	if (reason != null) {
		db.severe("Validate admin state failed for requested admin state" +
							translateAdminState(adminState));
		throw new AdminStateProvisioningError(reason);
    }

	synchronized (this) {
		String msg = "";

		// This is the first pass. It pushes the state to each node's connection and stops at the
		// first failure. The node's own admin state and its state are only set in the second pass,
		// after every connection has accepted the change.
		for(Iterator it = getCircuitNodes().iterator(); it.hasNext(); ) {
			NetCircuitNode cktNode = (NetCircuitNode) it.next();
			int temp = adminState;
			// Inside a VCAT member, state 4 is only passed to nodes that share a node model with
			// the primary source or the primary drop; every other node gets state 2. The same
			// mapping is used in validateAdminState and in the provisioning loop below, so all
			// three loops must stay in step.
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
		// A non-empty msg means a connection refused the state. Already-changed connections are
		// rolled back with revertAdminState. Listeners are notified even though the call then
		// throws.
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

    this.adminState = adminState;
    if(dbgOn()) debug("setAdminState(): new admin state is "
									+ translateAdminState(this.adminState));
	setChanged();
	}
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
	for(Iterator it = getCircuitNodes().iterator(); it.hasNext(); ) {
      NetCircuitNode cktNode = (NetCircuitNode) it.next();
      int temp = adminstate;
	if (isMemberOfVcat() && adminstate == 4) {	
		if (cktNode.getNodeModel() != getPrimarySource().getNodeModel() &&
			cktNode.getNodeModel() != getPrimaryDrop().getNodeModel()) {
					temp = 2;
		} //else primary source/drop, just pass down the temp state;
	} //else just pass down the temp state	
	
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

  for(Iterator it = getCircuitNodes().iterator(); it.hasNext(); ) {
    NetCircuitNode cktNode = (NetCircuitNode) it.next();
    int connAminState = cktNode.getAdminState();
    // The result is the highest-priority state found among the nodes. Starting from -1, which has
    // priority 0, means any recognized node state replaces it. If there are no nodes, or every
    // node state is unrecognized, adminState becomes -1.
    if(getAdminStatePriority(connAminState) > getAdminStatePriority(derivedAdminState))    {
      derivedAdminState = connAminState;
	}
  }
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
    if(isCircuitRefValid() == false)
      return;
    //
    //	see if the source is in the cktNodeList
    //	if we already have the right thing, then we are ok
    //
    NetCircuitNode cktNode = (NetCircuitNode) getCircuitNodeFromNE(newNe);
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
        // Either half of a dual node already matching the connection means it is known and nothing
        // changes.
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
      checkForTunnelCktPromotion(newConn); //check if we need to upgrade this circuits type before adding a new connection
      cktNode = NetCircuitNodeFactory.createCircuitNode(newNe, this, newConn);
      if(cktNode != null) {
        insertCktNode(cktNode);
        completeCheck();
      }
	}
   }
   if ( NetCircuitWatchDog.instance().dumpDb.isEventLogEnabled() )
	      UpdateEventCollector.instance().LogEvent ( "NCcatCkt::addDiscoveredConn : ckt: "+getCircuitName() + "node: "+ newNe.getName());

  notifyChanged();
}

private void checkForTunnelCktPromotion(Object newConn) {
  //for the case when our new connection is a LOT(LoAditModel)
  //or an OCHTT(OchTrailAditModel) then convert this circuit to been a LOT or OCHTT
  if (circuitInfoActive()) return;
  if(!(newConn instanceof ILoAditModel || newConn instanceof IOchTrailAditModel)) {
    return;
  }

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
  NetCircuitNode cktNode = (NetCircuitNode) getCircuitNodeFromNE(ne);
  if(cktNode != null)
    dualConn = cktNode.hasDualConnections();
  // When the removed connection belonged to a dual node, that wrapper is also removed and
  // disposed. The surviving half is put back as an ordinary node after its internal splice link to
  // the wrapper is disposed.
  if(dualConn) {
    dcNode = (DualConnectionCircuitNode)cktNode;
    otherConnNode = dcNode.getOtherNode(cktNodeToDelete);
  }
  if(dbgOn()) db.println("Disposing connection from " + prettyString(circuitId) +
    " at Node "+ne.getName()+" for circuit "+ getCircuitName());

  cktNodeToDelete.destroy();
  removeCktNode(cktNodeToDelete);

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

  // Each node's connection is retagged with the new id, then disposed without a completeness
  // check, and then its network element is asked to reload connections. The circuit is rebuilt
  // from rediscovery, not edited in place.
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

  // A null circuit id yields an empty set.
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
      if(cktEnd.getCircuitEnd().getNodeId() == oldNodeId)
	  	{
        // If the network element for the new node id cannot be found, the set collected so far is
        // returned, which may be only part of the result.
        if((ne = net.findNetElem(newNodeId)) == null)
				{
          if(dbgOn()) db.println("getAffectedNodes: NE not found for node " + Integer.toHexString(newNodeId));
	    return(nodeModels);
	}
        nodeModels.add(ne.getNodeModel());
      }
      else	{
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

}
