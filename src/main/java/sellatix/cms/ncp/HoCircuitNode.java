/*
 * Manages one network element's part of a high-order circuit. It creates, changes and removes the
 * element's cross-connection through the connection model held in hoConn, along with the Ethernet
 * bridges on Ethernet node drops and point-to-point ends. To create a connection it picks a
 * connection type, createHoConnOnNE orders the input, output and omni path definitions for that
 * type, the node's connection models build the connection, and the bridges are added after it; a
 * bridge failure destroys the new cross-connection. Removal runs in the opposite order, bridges
 * first and then the cross-connection. Most queries return an empty array, -1, 20 or true when
 * hoConn is null, and bridgeInfo caches bridge port states under its own lock for the recursive
 * forwarding check in isForwardingSpan.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AdminStateOpt;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.ConnCreateAttrs;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DeleteInstead;
import sellatix.cms.model.DriNodeTypeOpt;
import sellatix.cms.model.DuplicateCircuit;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.IAdminStateOpt;
import sellatix.cms.model.IBridgePortInfo;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IDriNodeType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoRollModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.ISelectorAttrsOpt;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.InsufficientBandwidth;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.NoMoreEtherBandwidth;
import sellatix.cms.model.NoMoreEtherCircuit;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.NoMoreSpanningTree;
import sellatix.cms.model.NoSuchCircuit;
import sellatix.cms.model.NoSuchConnection;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NoSuchVlan;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.PathNotSupported;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SelectorAttrsOpt;
import sellatix.cms.model.VcatMemberNotOutOfGroup;
import sellatix.cms.model.VlanSpanningTreeViolation;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.vlan.IoError;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.EnumStrings;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Represents the node part of a circuit definition
 */
public class HoCircuitNode extends NetCircuitNode {
  /**
   * Debug channel for this class; dbgOn also consults the superclass switch, while hasXcLoopback
   * checks only this channel.
   */
  private static final SDebug db = new SDebug("HoCircuitNode");

  /**
   * Connection model for this node's cross-connection. It is null before creation and whenever the
   * models return no connection, so most methods test it before use. It is set by
   * createHoConnOnNE, by the Ether stitch calls in createEtherConnection, or by setConn.
   */
  private IHoConnectionModel hoConn;

  /**
   * Last seen bridge port infos, in the order the connection model returned them. The list is
   * created lazily and replaced only when isAnyChangeInEtherStpState detects a change; it is read
   * and written only while holding bridgeInfoLockObject.
   */
  private List    bridgeInfo;
  /**
   * Dedicated monitor that guards bridgeInfo, created in both constructors.
   */
  private Object  bridgeInfoLockObject;
  
  /** 
   *  Whether the ingress point of the circuit from outside is on OPAL card.
   */
  private boolean ingressOnXm;
 
  /**
   * Builds a node for a circuit that is still being provisioned. No connection exists yet, so the
   * circuit ID is the placeholder (0, 0) until createConnection copies in the circuit's real ID.
   */
  public HoCircuitNode(INetElement ne, HoCcatCircuit circuit) {
    super(ne, circuit);   
    connName = circuit.getCircuitName();

    cktId = new CircuitId(0, 0);
    // Only this constructor sets serviceState to -2; the other constructor does not touch it here.
    serviceState = -2;
    bridgeInfoLockObject = new Object();
    bridgeInfo = null;
    // Width derived from the circuit size; every path definition lookup in this class passes this
    // value.
    pathWidth = (circuit.getCircuitSizeObj()).size2widthOfHoCircuit();
    ingressOnXm = false;
  }

  /**
   * Rebuilds a node from a connection that already exists on the element, described by result. The
   * name and the DRI node type are read back from the element rather than taken from the circuit,
   * and the circuit is then marked changed.
   */
  public HoCircuitNode(INetElement ne, HoCcatCircuit circuit, Object result)
    throws AbstractCmsObjectNotExistException {
    super(ne, circuit, result);
    
    connName = getConnNameFromNE();
     
    driNodeType = getDriNodeTypeFromModelLayer();
    // Node types 1 and 2 both mark this node as DRI; any other value leaves the inherited DRI flag
    // as it was.
    if (driNodeType == 1 || driNodeType == 2) {
      setDri(true);
    }
    if(dbgOn()) 
      db.println(" driNodeType " + EnumStrings.getString(IDriNodeType.class, driNodeType));

    circuit.setChanged();

    bridgeInfoLockObject = new Object();
    bridgeInfo = null;
    pathWidth = (circuit.getCircuitSizeObj()).size2widthOfHoCircuit();
    ingressOnXm = false;

    // Update the EntitiesList
    synchronized (entitiesLockObject) {
      // Runs last, after pathWidth and the bridge fields are set, under the entitiesLockObject
      // monitor inherited from the superclass.
      updateUpsrEntities(true);
    }
  }

  /**
  * Queries the intended connection type of the connection model.
  */
  protected void sanityCheckConnModel() {
    // The returned type is discarded; without a connection the call returns 20 and never touches
    // the model.
    getConnTypeFromConnModel();
  }

  protected int getConnTypeFromConnModel() {
    // 20 is also the value findBiDirectionalConnType and findUpgradedConnType use for an invalid
    // type, so a node with no connection reads as having no valid type.
    return hoConn!=null ? hoConn.getIntendedType() : 20;
  }

  protected void setConnTypeInConnModel(int connType) 
  throws ConnectionTypeError, ConnectionInTopologyUpgrade, ConnectionInLoopback,
    ConnectionInTestAccess, ConnectionInRoll { 
    // Without a connection the change is silently skipped; the local connection type field is not
    // touched by this method.
    if (hoConn!=null) {
      if (dbgOn()) db.println("changing intended type for HO connection");
      hoConn.changeIntendedType(connType);
    }
  }

  protected void addOutputToConnModel(NetCircuitEnd drop) throws CTCUserException {
    if (hoConn!=null) {
      // The drop is asked for its path definition at this node's pathWidth, and the cast requires
      // the drop to be an HoCircuitEnd.
      IHoPathDefModel def = (IHoPathDefModel)((HoCircuitEnd)drop).getPathDef(pathWidth);
      hoConn.addOutput(def);
    }
  }

  protected void addOutputToConnModel(NetCircuitSpan span) throws CTCUserException {
    if (hoConn!=null) {
      // A span is shared by two nodes, so it is asked for the path definition on this node's side,
      // at this node's pathWidth.
      IHoPathDefModel def = (IHoPathDefModel)span.getPathDef(getNetElement(), pathWidth);
      hoConn.addOutput(def);
    }
  }

  protected void removeOutputFromConnModel(NetCircuitEnd drop) 
  throws InvalidPath, DeleteInstead, ConnectionTypeError, ObjNotFound {
    if (hoConn!=null) {
      // Uses the same lookup as addOutputToConnModel, so a drop is removed by the same path
      // definition it was added with.
      IHoPathDefModel def = (IHoPathDefModel)((HoCircuitEnd)drop).getPathDef(pathWidth);
      hoConn.removeOutput(def);
    }
  }

  protected void removeOutputFromConnModel(NetCircuitSpan span)
  throws InvalidPath, DeleteInstead, ConnectionTypeError, ObjNotFound, 
         PathInUse, NoMoreLoCapableHo {
    if (hoConn!=null) {
      IHoPathDefModel def = (IHoPathDefModel)span.getPathDef(getNetElement(), pathWidth);
      hoConn.removeOutput(def);
    }
  }

  /*
  Collects the input and output path definitions and orders them
  according to the given connection case.
  */
  protected List getOrderedPathDefs(int case_) throws CTCUserException {

    // The three counters run first and their results are discarded; the lists below are built
    // directly from sources, drops and the span lists.
    countNumInputs();
    countNumOutputs();
    countNumOmniSpans();
    // Inputs collect sources, terminating bidirectional spans and incoming spans; outputs collect
    // drops, originating bidirectional spans and outgoing spans. The order within each list
    // follows those collections, and the case indexes below depend on it.
    List inList = new ArrayList();
    List outList = new ArrayList();
    List res;
        
    for (
            ListIterator it = sources.listIterator();
            it.hasNext();
    ) {
        NetCircuitEnd ckte = (NetCircuitEnd) it.next();
        inList.add(
                (IHoPathDefModel) ckte.getPathDef(
                        pathWidth));
    }
    for (
            ListIterator it = drops.listIterator();
            it.hasNext();
    ) {
        NetCircuitEnd ckte = (NetCircuitEnd) it.next();
        outList.add(
                (IHoPathDefModel) ckte.getPathDef(
                        pathWidth));
    }
    for (
            ListIterator it2 = biSpans.listIterator();
            it2.hasNext();
    ) {
        NetCircuitSpan ckts = (NetCircuitSpan) it2.next();
        // A bidirectional span with any other routing direction goes into neither list.
        if (findRoutingDir(ckts) == eSpanDirection.ORIGINATING) {
            outList.add((IHoPathDefModel) ckts.getPathDef(getNetElement(), pathWidth));
        } else if (findRoutingDir(ckts) == eSpanDirection.TERMINATING) {
            inList.add((IHoPathDefModel) ckts.getPathDef(getNetElement(), pathWidth));
        }
    }
    for (
            ListIterator it2 = inSpans.listIterator();
            it2.hasNext();
    ) {
        NetCircuitSpan ckts = (NetCircuitSpan) it2.next();
        inList.add((IHoPathDefModel) ckts.getPathDef(getNetElement(), pathWidth));
    }
    for (
            ListIterator it2 = outSpans.listIterator();
            it2.hasNext();
    ) {
        NetCircuitSpan ckts = (NetCircuitSpan) it2.next();
        outList.add(
                (IHoPathDefModel) ckts.getPathDef(
                        getNetElement(), pathWidth));
    }
    
	if(dbgOn()) debug("getOrderedPathDefs: in => "+inList.size()+", out => "+outList.size());

    res = new LinkedList();
    // Each case reads fixed positions, so it needs at least that many entries: case 3 needs two
    // inputs and two outputs, and case 6 needs two inputs and one output. A case_ not listed here
    // returns an empty list.
    if (case_ == 0) {//STS 1e UNIDIRECTIONAL CIRCUIT single input single output
      res.add(inList.get(0));
      res.add(outList.get(0));
    } else if (case_ == 1) {// DRI CIRCUIT EXTENDS
      res.add(inList.get(0));
      res.add(outList.get(0));
    } else if (case_ == 2) {
      // Case 2 puts the side that has two entries first: two inputs give in0, in1, out0, otherwise
      // two outputs give out0, out1, in0, and neither leaves the list empty.
      if (inList.size() == 2) {
        res.add(inList.get(0));
        res.add(inList.get(1));
        res.add(outList.get(0));
      } else if (outList.size() == 2) {
        res.add(outList.get(0));
        res.add(outList.get(1));
        res.add(inList.get(0));
      } else {
         if (dbgOn()) debug("calculateOrderedPathList: WARNING - bad UPSR case");
      }
    } else if (case_ == 3) {	    // SNC/I
      res.add(inList.get(0));
      res.add(inList.get(1));
      res.add(outList.get(0));
      res.add(outList.get(1));
    } else if (case_ == 4) {	    // 1+1
      res.add(outList.get(0));
      res.add(outList.get(1));
      res.add(inList.get(0));
    } else if (case_ == 6) {// UPSR_DC
      res.add(inList.get(0));
      res.add(inList.get(1));
      res.add(outList.get(0));
      // The second output is optional in case 6, so the result holds three or four entries.
      if (outList.size() == 2) {
        res.add(outList.get(1));
      }
    }

    return res;
  }

  protected Object[] getPathsFromConnModel() {
    Object[] newPaths;
    IHoPathDefModel[] paths;
    // When a roll is active, each path the roll has completed onto is reported as the path the
    // roll came from. For example, paths [P, Q] with a finished roll from R to Q give [P, R]. With
    // no connection the result is an empty array, so callers can iterate without a null check.
    if (hoConn!=null) {
      paths = hoConn.getPaths();
      
      IRollModel rollModel = getRoll(); 
      if (rollModel != null) { // it means this node is involved in a roll
        if (dbgOn()) db.println("the connection is involved in the roll");
        newPaths = new Object[paths.length];
        for (int i = 0; i < paths.length; i++) {
          if (isCompletedRollToPath(paths[i], rollModel)) {
            newPaths[i] = getRollFromPath(rollModel);
          } else {
            newPaths[i] = paths[i];
          }
        }
      } else {
        if (dbgOn()) db.println("the connection is NOT involved in the roll");
        newPaths = paths;
      }
    } else {
      if (dbgOn()) {
        db.println("getPathsFromConnModel @ Node " + getName() + " with connection object deleted");
      }
      newPaths = new LinkedList().toArray();
    }

    return newPaths;
  }

  protected Object[] getActivePathsFromConnModel() {
    if (hoConn!=null) {
      return hoConn.getActivePaths();
    } else {
      if (dbgOn()) {
        db.println("getActivePathsFromConnModel @ Node " + getName() + " with connection object deleted");
      }
      return (new LinkedList()).toArray();
    }
  }

  protected int getProtectionOpFromConnModel() {
    if (hoConn!=null) {
      return hoConn.getProtectionOp();
    } else {
      if (dbgOn())  {
        db.println("getProtectionOpFromConnModel @ Node " +
                   getName() + " with connection object deleted");
      }
      return -1;
    }
  }

  protected int getReverseProtectionOpFromConnModel() {
    if (hoConn!=null) {
      return hoConn.getReverseProtectionOp();
    } else {
      if (dbgOn()){
        db.println("getProtectionOpFromConnModel @ Node " +
                   getName() + " with connection object deleted");
      }
      return -1;
    }
  }

  protected boolean hasP2pEtherCktEnd() {
    boolean result = false;
    Iterator iter = null;
    int srcOrDst = 0;
    // Scans sources first and then drops, stopping at the first Ethernet point-to-point end.
    // srcOrDst 0 selects sources, 1 selects drops, and 2 ends the loop; every end in both lists
    // must be an HoCircuitEnd for the cast.
    while (true) {
      if (srcOrDst == 0) {
        iter = sources.iterator();
      } else if (srcOrDst == 1) {
        iter = drops.iterator();
      } else {
        break;
      }
      while (iter.hasNext()) {
        HoCircuitEnd end = (HoCircuitEnd)iter.next();
        if (end.isEtherP2PCircuitEnd()) {
          result = true;
          break;
        }
      }
      if (result == true) {
        break;
      }
      srcOrDst++;
    }
    return result;
  }

  private List getP2pEtherCktEnd() {
    List result = new LinkedList();
    Iterator iter = null;
    int srcOrDst = 0;
    // Same two-pass scan as hasP2pEtherCktEnd but without stopping early, so the result lists
    // every matching end, sources before drops, and is empty when none match.
    while (true) {
      if (srcOrDst == 0) {
        iter = sources.iterator();
      } else if(srcOrDst == 1) {
        iter = drops.iterator();
      } else {
        break;
      }
      while (iter.hasNext()) {
        HoCircuitEnd end = (HoCircuitEnd)iter.next();
        if (end.isEtherP2PCircuitEnd()) {
          result.add(end);
        }
      }
      srcOrDst++;
    }
    return result;
  }

  /*
  Whether this is an Ethernet base connection with fewer than two spans and drops.
  */
  public boolean eligibleForEtherHoDropAdd() {
    // Example: type 8 with one bidirectional span and no drops gives 1 < 2, so true; one span plus
    // one drop gives 2, so false. Any type other than 8 gives false.
    if (getConnectionType() == 8 
          && ((biSpans.size() + drops.size()) < 2)) {
      return true;
    }
    return false;
  }

  /*
  Must be redefined in children classes when the paths are not numbered in src, drop, span
  */
  public int totalSpans() {
    return inSpans.size() + outSpans.size() + biSpans.size();
  }

  protected int findUpgradedConnType(){
    // Starts from the current type and changes it only in these cases. For a bidirectional
    // circuit, three or more bidirectional spans give 20; otherwise a node drop gives 8, and
    // without one the type is kept. For a unidirectional circuit, type 1 with at least one routed
    // output becomes 6, and every other case is kept.
    int conn_type = getConnectionType();
    if (dbgOn()) db.println("finding upgraded connection type for Node " + getName());
    
    if(circuit.isBidirectional()) {
      if (biSpans.size() > 2) { // upgrading 2-way -> n way not allowed
        conn_type = 20;
      } else {
	    if(nodeDrop != null) // adding node drop to a 2-way only results in an Ethernet connection type
          conn_type = 8;
      }
    }
    else {
      int numberOfDrops = countRoutedOutputs();
    
      if (conn_type == 1 && numberOfDrops > 0) {
        conn_type = 6;
      }
    }
    return conn_type;
  }

  protected int findBiDirectionalConnType() {
    int connectionType = 20;
    // Inputs plus outputs; for example, one source and one node drop give 2.
    int conns = countNumInputs() + countNumOutputs();
    // Applies only with a node drop on an Ethernet circuit type. Three or more connections give
    // 20, one or two give 8, and zero gives 8 only when the circuit has exactly one node.
    if (nodeDrop!=null && circuit.getCircuitTypeObj().isEthernetCircuitType()) {
      // Start node BASE_E only.
      // Bridge using BASE_E.
      if (conns > 2) {
        connectionType = 20;  // Invalid spans number
      } else if ( conns == 0 ) {  
        // conns can be a zero when a single node circuit is built using 
        // Ethernet favor. Note that if the number of spans are more than
        // zero, we don't have to introduce a BASE_ETHER connection artificially.
        // Single node circuit does not have any spans at all.
        if ( circuit.getCktNodeListSize() != 1 ) {
          connectionType = 20;  // Invalid spans number
        } else {
          connectionType = 8;
        }
      } else {
        connectionType = 8;
      }
    } else {
      // Defer to the upper class.
      connectionType = super.findBiDirectionalConnType();
    }
    return connectionType;
  }

  protected boolean validateBiDirectionalConn() {
    int spanCount;
    // Same guard as findBiDirectionalConnType, with one extra rule: two connections are valid only
    // if exactly one of them is an input. For example, one source and one output pass, and two
    // sources fail.
    int srcCount = countNumInputs();
    int nodeDropCount = countNumOutputs();
    boolean validated = false;
    if (nodeDrop!=null && circuit.getCircuitTypeObj().isEthernetCircuitType()) {
      // Start node BASE_E only.
      // Bridge using BASE_E.
      spanCount = srcCount + nodeDropCount;
      if (spanCount > 2) {
        validated = false;
      } else if (spanCount == 2 && srcCount != 1) {
        validated = false;
      } else if (spanCount == 0) {// conns can be a zero when a single node circuit is built using Ethernet favor.
        if ( circuit.getCktNodeListSize() != 1 ) {
          validated = false;
        } else {
          validated = true;
        }
      } else {
        validated = true;
      }
    } else {
    // Defer to the upper class.
    validated = super.validateBiDirectionalConn();
    }
    return validated;
  }

  /*
  Handle the case where users adds an ether node drop on a 2 way unprotected.
  */
  protected void modifyConnection() throws CircuitProvError {
    if (dbgOn()) db.println("modifyConnection @ Node " + getName());

    // The type is changed before drops and spans are applied, so the check below sees the new type
    // together with the current nodeDrop.
    modifyConnectionType();
    modifyConnectionDropsAndSpans();

    /* Handle special case were we implicitly modify the connection by adding 
    ethernet node drop to a 2 way circuits, so that the resulting connection 
    type will be base ethernet as well */
    if (getConnectionType() == 8 &&
        nodeDrop != null &&
        nodeDrop.getStage() == INetCircuitCreatStage.ROUTED) {

      // Only a node drop still in the ROUTED stage gets a bridge here. On success it moves to
      // TENTATIVE, so a later pass does not bridge it again.
      boolean error = false;
      try {                                    
        ((HoCircuitEnd)nodeDrop).createEtherBridge(cktId, circuit.getVlans());
      } catch (CTCUserException e) {
        error = true;
      } catch (AbstractCmsIOException e) {
        error = true;
      }
      // On failure the node drop is removed again, the state is still set to 2, and the VLAN error
      // is raised. A failure of that removal is only logged, so the caller gets the VLAN error
      // either way.
      if(error) {
        try {
          deleteNodeDrop();
        } catch (DeletionError de) {
          if (dbgOn()) db.println("unable to reverse, circuit state may be incorrect due to " + de.getMessage());
        }
        setState(2);
        throw new CircuitProvError("Unable to assign VLANs to circuit at " + getName());
      }

      nodeDrop.setStage(INetCircuitCreatStage.TENTATIVE);

    }

    // One path per input, output and omni span, plus one when this node holds the first XM end.
    // For example, one input, two outputs and no omni spans on XM give 4.
    numberOfPaths = countNumInputs() + countNumOutputs() + countNumOmniSpans() + (onXm() ? 1 : 0);
    setState(2);
  }

  protected void destroyConnection() throws Busy, ConnectionInTestAccess,
    ConnectionInRoll, ConnectionInTopologyUpgrade, VcatMemberNotOutOfGroup,
    DeletionError {

    // Bridges are removed before the cross-connection. A failed bridge check becomes
    // DeletionError, and super.destroyConnection is then never reached, so the cross-connection
    // stays in place.
    try {
      destroyEtherBridgeCkt();
    } catch (SanityCheckFailed scf) {
      throw new DeletionError(scf.toString());
    }
    super.destroyConnection();
  }

  private void destroyEtherBridgeCkt() throws SanityCheckFailed {
    // Only type 8 connections and unstitched Ethernet connections carry bridges; a connection the
    // model no longer holds counts as having nothing to destroy.
    if (hoConn==null) return;
    try {
      if (getConnTypeFromConnModel()!=8
  			&& !hoConn.isUnstitchedEthernet()
      ) {
        return;
      } 
    } catch (AbstractCmsObjectNotExistException anee) {
      return;
    }
    // Let's consider the ethernet node-drop case first.
    if ( nodeDrop != null ) {
      ((HoCircuitEnd)nodeDrop).destroyEtherBridge(cktId);
    }
    // The node drop bridge is removed first, then the bridge of every point-to-point end, each
    // keyed by this node's cktId.
    List p2pends = getP2pEtherCktEnd();
    for (Iterator i=p2pends.iterator(); i.hasNext();) {
      EtherP2PCircuitEnd p2pend = (EtherP2PCircuitEnd)i.next();
      p2pend.destroyEtherBridge(cktId);
    }
  }

  protected void destroyCrossConnection() throws Busy, ConnectionInTestAccess,
    ConnectionInRoll, ConnectionInTopologyUpgrade, VcatMemberNotOutOfGroup {
    if (hoConn!=null) {
      if (dbgOn()) db.println("destroyCrossConnection(" + getName()+"): destroy hoConn");
      try {
        // Elements that provide FORCE_DESTROY get the forced local destroy; a connection already
        // gone from the element is only logged.
        if (getNodeModel().provides(Feature.FORCE_DESTROY)) {
          hoConn.localDestroy(true);
        } else {
          hoConn.localDestroy();
        }
      } catch (AbstractCmsObjectNotExistException anee) {
        if (dbgOn()) db.println("hoConn already deleted");
      }
    }
    // Local path ends are reset even when hoConn was null or already deleted.
    updateConnectionPathEnds(new LinkedList());

  }

  protected void createConnection() throws CircuitProvError {

    // The type is fixed before any model call. 20 means the current spans and drops form no valid
    // type, and nothing is created.
    setConnectionType(findConnType());

    if (getConnectionType() == 20) {
      if (dbgOn()) db.println("Warning! createConnection at " + getName() + " connection type is unknown");
      throw new CircuitProvError("Invalid connection type at " + getName());
    }

    // Replaces the (0, 0) placeholder from the first constructor with the circuit's real ID, which
    // every bridge call afterwards is keyed by.
    cktId = circuit.getCircuitId();
    connName = circuit.getCircuitName();// Circuit Name.

    if (dbgOn()) {
      debug("createConnection(" + getName() + ")"
      + "; connType=" + EnumStrings.getString(IConnectionType.class, getConnectionType())
          +"; cktId="+NetCcatCircuit.prettyString(cktId)
      );
    }

    ICircuitType cktType = circuit.getCircuitTypeObj();
    try {
      // HO, tunnel and LAP circuits use the overload that takes only the ID, and Ethernet circuits
      // go through createEtherConnection. Any other circuit type calls neither and falls through
      // to the hoConn check below.
      if (cktType.isHoCircuitType() ||
        cktType.isTunnelCircuitType() ||
        cktType.isLAPCircuitType())
        createConnection(cktId);
      else if (cktType.isEthernetCircuitType())
        createEtherConnection(cktId);
    } catch (CTCUserException cutch) {
      if (dbgOn()) {
        db.println("Exception while creating connection at " + getName());
        db.printStackTrace(cutch);
      }
      String errMsg = "Unable to create connection at " + getName();
      // Adds one detail line for each known failure type; for example, PathInUse appends "- Path
      // already in use" after the name line. The casts to Object let instanceof test exception
      // classes without compile-time type restrictions.
      if ((Object)cutch instanceof NoMoreLoCapableHo) {
        errMsg += "\n- " + getNoLoCapableHoMessage();
      } else if ((Object)cutch instanceof PathInUse) {
        errMsg += "\n- Path already in use";
      } else if ((Object)cutch instanceof InsufficientBandwidth) {
        errMsg += "\n- Insufficient Bandwidth";
      } else if ((Object)cutch instanceof PathNotSupported) {
        errMsg += "\n- Path Not Supported";
      } else if ((Object)cutch instanceof InvalidState) {
        errMsg += "\n- Invalid Admin State";
      } else if ((Object)cutch instanceof ProvisionError) {
        errMsg += "\n"+((ProvisionError)(Object)cutch).getEIDMsg();
      }
      throw new CircuitProvError(errMsg);
    } catch (AdminStateProvisioningError asp) {
      if (dbgOn()) {
        db.println("Exception while creating connection at " + getName());
        db.printStackTrace(asp);
      }
      String errMsg = "Unable to create connection at " + getName();
      errMsg += "\n" + asp.getMessage(); 
      throw new CircuitProvError(errMsg);
    }

    // check for error
    if (hoConn==null) {
      // A creating call can return normally yet leave hoConn null, as createConn and
      // createHoConnOnNE do for unsupported layouts; that case becomes a provisioning error here.
      if (dbgOn()) db.println("Connection Models returned NULL connection ");
      throw new CircuitProvError("Error while creating connection object at " + getName());
    }

    // The observer, state 1 and the TENTATIVE stage are set only once a connection exists, and the
    // path ends are then taken from the new connection's path definitions.
    addConnectionObserver();
    setState(1);
    setCreateStage(INetCircuitCreatStage.TENTATIVE);
    numberOfPaths = countNumInputs() + countNumOutputs() + countNumOmniSpans() + (onXm() ? 1 : 0);
    updateConnectionPathEnds(getPathEndsFromPathDefs(getConnectionPathDefs()));
  }

  protected String prettyString(IPathDefModel pd) {
    IHoPathDefModel ipd = (IHoPathDefModel)pd;

    // Formats name::hexIndex::physicalHo::vcgId. For example, node A with pool index 26 and no
    // VCAT gives "A::1a::<ho>::0". The VCAT check uses this node's model.
    int nodeIndex = ipd.getPool().getEntityIndex();
    IHoNum stsInfo = HoPathDefModel.physicalHo(ipd);
    short vcgId = 0;
    if (getNodeModel().provides(Feature.VCAT)) {
      vcgId = ipd.getPathIdentifier();
    }

    StringBuffer buf= new StringBuffer();
    buf.append(getName()).append("::");
    buf.append(Integer.toHexString(nodeIndex));
    buf.append("::").append(stsInfo).append("::").append(vcgId);

    return buf.toString();
  }

  protected String prettyString(IHoPathDefModel ipd) {
    // Same format with a literal "null" field before vcgId, and the VCAT check uses the path's own
    // node model. prettyPrint selects this overload because its array is typed IHoPathDefModel.
    int nodeIndex = ipd.getPool().getEntityIndex();
    IHoNum ho = HoPathDefModel.physicalHo(ipd);
    short vcgId = 0;
    if (ipd.getNodeModel().provides(Feature.VCAT)) {
      vcgId = ipd.getPathIdentifier();
    }

    StringBuffer buf= new StringBuffer();
    buf.append(getName()).append("::");
    buf.append(Integer.toHexString(nodeIndex));
    buf.append("::").append(ho).append("::").append("null").append("::").append(vcgId);

    return buf.toString();
  }

  protected void prettyPrint(IHoPathDefModel[] pds, String str) {
    for (int i= 0; i < pds.length; i++) {
      // prettyString is called only when debugging is on, so the formatting cost is paid only
      // then.
      if (dbgOn()) debug(str + " HoPath #" + i + " " + prettyString(pds[i]));
    }
  }

  protected void createConn(
     ICircuitId cktId,
     ArrayList inputs,
     ArrayList outputs,
     ArrayList omnis,
     int src,
     int drop,
     ArrayList connTypesList,
     ArrayList firstRingSourceList) throws CircuitProvError, InvalidPath,
       PathInUse, CTCUserException, InsufficientBandwidth, NoMoreLoCapableHo,
       ConnectionTypeError, ObjNotFound, InvalidState, 
       AdminStateProvisioningError {

    prettyPrint((IHoPathDefModel[])inputs.toArray(new IHoPathDefModel[0]), "input");
    prettyPrint((IHoPathDefModel[])outputs.toArray(new IHoPathDefModel[0]), "output");
    prettyPrint((IHoPathDefModel[])omnis.toArray(new IHoPathDefModel[0]), "omni");

    // Slot 0 holds inputs, slot 1 outputs and slot 2 omni spans; createHoConnOnNE reads the slots
    // in that order.
    IHoPathDefModel[][] paths = new IHoPathDefModel[3][];
    paths[0] = (IHoPathDefModel[])inputs.toArray(new IHoPathDefModel[0]);
    paths[1] = (IHoPathDefModel[])outputs.toArray(new IHoPathDefModel[0]);
    paths[2] = (IHoPathDefModel[])omnis.toArray(new IHoPathDefModel[0]);
    // Map would be so good here, but simple primitive int type.
    int[] connTypes = new int[connTypesList.size()];
    // connTypesList must hold only Integer values and firstRingSourceList only Boolean values; any
    // other element type fails the cast.
    for (int i=0; i<connTypes.length; i++) {
      connTypes[i] = ((Integer)connTypesList.get(i)).intValue();
    }
    boolean[] firstRingSources = new boolean[firstRingSourceList.size()];
    for (int i=0; i<firstRingSources.length; i++) {
      firstRingSources[i] = ((Boolean)firstRingSourceList.get(i)).booleanValue();
    }
    hoConn = createHoConnOnNE(cktId, paths, src, drop, connTypes, firstRingSources);

    // A null connection returns quietly here; createConnection turns it into an error.
    if (hoConn==null) return;

    // With no VLANs, no bridge is built even when point-to-point ends exist.
    if ( circuit.getVlans().length == 0 ) 
      return; // this will not create an Ether Bridge
    List p2pends = getP2pEtherCktEnd();
    for (Iterator i = p2pends.iterator(); i.hasNext(); )  {
      boolean isErronous = false;
      // The STP choice is read from the circuit for each end. With STP on, the bridge is created
      // with all VLANs and STP is enabled. With STP off, the bridge starts with no VLANs, STP is
      // turned off on the connection, and the VLAN set is applied afterwards.
      boolean withStpEnabled = circuit.createWithStpEnabled();
      if(dbgOn())
        db.println("creating circuit with STP " + ((withStpEnabled)?"enabled":"disabled"));
      EtherP2PCircuitEnd p2pend = (EtherP2PCircuitEnd)i.next();
      String errMsg = "";
      try {                                    
        if(withStpEnabled) {
          p2pend.createEtherBridge(cktId, circuit.getVlans());
          enableSpanningTree();
        } else {
          p2pend.createEtherBridge(cktId, new IVlanModel[0]);
          hoConn.setStpEnabled(false);
          p2pend.changeVlanSet(cktId, circuit.getVlans());
        }
      } catch (NoMoreEtherCircuit nmec) {
        isErronous = true;
        errMsg = nmec.getPrettyMessage();
      } catch (NoMoreSpanningTree nmst) {
        isErronous = true;
        errMsg = nmst.getPrettyMessage();
      } catch (NoSuchVlan nsv) {
        isErronous = true;
        errMsg = nsv.getPrettyMessage();
      } catch (VlanSpanningTreeViolation vstv) {
        isErronous = true;
        errMsg = vstv.getPrettyMessage();
      } catch (DuplicateCircuit dc) {
        isErronous = true;
        errMsg = dc.getPrettyMessage();
      } catch (AbstractCmsIOException ioe) {
        isErronous = true;
        errMsg = "CTC comm failure";
      }
      // Any bridge failure removes the cross-connection just created, only logging a failure of
      // that removal, and reports the failing end's message.
      if (isErronous) {
        try {
          destroyCrossConnection();
        } catch (CTCUserException cutch) {
          if (dbgOn()) {
            db.println("Exception while destroying a connection");
            db.printStackTrace(cutch);
          }
        }
        throw new CircuitProvError("Ethernet bridge creation failure "
          + "at " + getName() + "\n " +
          errMsg);
      }
    }
  }

  //Private Helper method that enables spanning tree
  private void enableSpanningTree() throws NoMoreSpanningTree, VlanSpanningTreeViolation {
    if(hoConn == null) return;

    // The version check looks only at the first two characters. For example, "04.20" has '0' then
    // '4' < '5', so STP is left untouched, while "05.00" and "10.0" both pass and STP is enabled.
    String version = hoConn.getNodeModel().getSwVersion();
    if(dbgOn()) debug("NE has version "+version+" at "+getName());
    //05.00 is the cut off version
    if ( (version.charAt(0) == '0') && (version.charAt(1) < '5' ) ) return;

    if (dbgOn()) debug("Enabling spanning tree at "+getName());
    hoConn.setStpEnabled(true);
    return;
  }

  protected IHoConnectionModel createHoConnOnNE(
     ICircuitId cktId,  
     IHoPathDefModel[][] paths, 
     int src,
     int drop,
     int[] connTypes, boolean[] firstRingSources) throws CircuitProvError, InvalidPath,
       PathInUse, CTCUserException, ConnectionTypeError, ObjNotFound,
       InvalidState, InsufficientBandwidth, AdminStateProvisioningError {
    // These are the three slots built by createConn; outPathDefs is the caller's own array, so the
    // type 0 swap reorders it in place.
    IHoPathDefModel[] inPathDefs = paths[0];
    IHoPathDefModel[] outPathDefs = paths[1];
    IHoPathDefModel[] omniPathDefs = paths[2];
    // temporary used when swapping path definitions
    IHoPathDefModel closePathDef = null;
    IConnectionModels models = getNodeModel().getConnectionModels();

    if (dbgOn()) {
      db.println("createHoConnOnNE:connType=" + EnumStrings.getString(IConnectionType.class, getConnectionType())
      + " numIn: " + src + " numOut: " + drop 
	  + " numOmni: " + omniPathDefs.length
	  + " (" + getName() + ")");
    }
    int connType = getConnectionType();
    // Elements without ENHANCED_STATE_MODEL accept only admin state 0; any other state is rejected
    // before anything is built.
    if (!getNetElement().getNodeModel().provides(Feature.ENHANCED_STATE_MODEL) && 
      0 != getAdminState()) {
      db.info("PreOdin node " + getName() + " does not support admin state provisioning");
      throw new AdminStateProvisioningError(
          "Node " + getName() + " does not support circuit state " + 
          translateAdminState(getAdminState()) +
          ": use " + translateAdminState(0));
    }
    // Selector attributes start as null and are filled in only for types 2, 3, 6, 10, 11, 13, 14,
    // 15 and 16 below; the DRI node type is passed as this node holds it.
    IAdminStateOpt adminStateOpt = new AdminStateOpt();
    adminStateOpt.setAdminState(getAdminState());
    IConnCreateAttrs connAttrs = new ConnCreateAttrs();
    connAttrs.setCktName(connName);
    connAttrs.setAdminStateOpt(adminStateOpt);
    connAttrs.setSelectorAttrsOpt(null);
    connAttrs.setDriNodeTypeOpt(new DriNodeTypeOpt(driNodeType));

    // Ordering and creation run under the monitor of the shared TL1 connection collection, so they
    // are serialized with any other code that locks the same object.
    synchronized(TL1ObjectManager.instance().getTL1Conns()) {
      IHoPathDefModel[] connPathDefs=null;                                            
      // Type 0 orders the input, then the outputs, then the omni spans. For example, outputs [A,
      // B] where B's span is a BLSR DRI interconnect become [in, B, A, ...].
      if(connType == 0) {
        connPathDefs = new IHoPathDefModel[1 + outPathDefs.length + omniPathDefs.length];
        connPathDefs[0] = inPathDefs[0];
                    
        // Put the DRI interconnect output first
        if(outPathDefs.length==2){
          NetCircuitSpan nextSpan = getSpanFromPathDef(outPathDefs[1]);
          if(nextSpan!=null && nextSpan.getBlsrDriInterConnect()){
            closePathDef = outPathDefs[1];
            outPathDefs[1] = outPathDefs[0];
            outPathDefs[0] = closePathDef;
            closePathDef = null;
          }
        }
        for (int i=0; i<outPathDefs.length; i++) {
          connPathDefs[i+1] = outPathDefs[i];
        }   
        for (int i=0; i<omniPathDefs.length; i++) {
          connPathDefs[i + outPathDefs.length + 1] = omniPathDefs[i];
        } 

      } else if(connType == 9) {                 
        // Type 9: the input, then the outputs; omni spans are ignored.
        connPathDefs = new IHoPathDefModel[1 + outPathDefs.length];                                                                       
        connPathDefs[0] = inPathDefs[0];                                  
        for (int i=0; i<outPathDefs.length; i++) {                                                               connPathDefs[i+1] = outPathDefs[i];                                                             } 
      
      } 
      else if(connType == 1) {

        // Type 1 uses two slots: both omni spans when the DRI circuit extends through this node,
        // otherwise the first input and the first output.
        connPathDefs = new IHoPathDefModel[2];
        if(omniPathDefs.length == 2){
          // DRI circuit extending through a DRI node
          if(dbgOn()) db.println("DRI circuit: invoking createTwoWay");
		  connPathDefs[0] = omniPathDefs[0]; 
          connPathDefs[1] = omniPathDefs[1];     
        } else {
          //DRI Circuit "breaking" at a DRI node
          if(dbgOn())
            debug("InputPathWidth="+ inPathDefs[0].getPathWidth()+
                  ", OutputPathWidth="+ outPathDefs[0].getPathWidth()+
                  " ("+getName()+")");
          connPathDefs[0] = inPathDefs[0];
          connPathDefs[1] = outPathDefs[0];
          }
      }
      else if (connType == 2) {

        // Type 2 uses three slots and UPSR selector attributes. On a BLSR DRI node, the pair of
        // inputs or outputs is first rearranged by arrangePathDefsForBlsrDri.
        ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
        selAttrsOpt.setHoUpsrAttributes(getUpsrAttributes());
        connAttrs.setSelectorAttrsOpt(selAttrsOpt);

        connPathDefs = new IHoPathDefModel[3];
        if (circuit.getMemberPrefs().isBlsrDriNode(getNetElement()) == true) {
          if (inPathDefs.length == 2) {
            arrangePathDefsForBlsrDri((IPathDefModel[])inPathDefs);
          } else if(outPathDefs.length == 2){
            arrangePathDefsForBlsrDri((IPathDefModel[])outPathDefs);
          }
        }
        // Two sources give in0, in1, out0, and two drops give out0, out1, in0. Any other mix
        // returns null and no connection is created.
        if (src == 2) {
          connPathDefs[0] = inPathDefs[0];
          connPathDefs[1] = inPathDefs[1];
          connPathDefs[2] = outPathDefs[0];
        } else if (drop == 2) {
          connPathDefs[0] = outPathDefs[0];
          connPathDefs[1] = outPathDefs[1];
          connPathDefs[2] = inPathDefs[0];
        } else {
          if(dbgOn()) db.println("Warning! createHoConnection: bad UPSR case");
          return null;
        }
      }
      else if (connType == 4) {

        // Type 4: both outputs, then the input, with no selector attributes; two outputs are
        // required.
        connPathDefs = new IHoPathDefModel[3];
        connPathDefs[0] = outPathDefs[0];
        connPathDefs[1] = outPathDefs[1];
        connPathDefs[2] = inPathDefs[0];
      }
      else if (connType == 3 ) {
		
        // Type 3: two inputs, then two outputs, with UPSR selector attributes.
        ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
        selAttrsOpt.setHoUpsrAttributes(getUpsrAttributes());
        connAttrs.setSelectorAttrsOpt(selAttrsOpt);

        connPathDefs = new IHoPathDefModel[4];                
        connPathDefs[0] = inPathDefs[0];
        connPathDefs[1] = inPathDefs[1];
        connPathDefs[2] = outPathDefs[0];
        connPathDefs[3] = outPathDefs[1];
      } 
      else if(connType == 6) {
        ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
        selAttrsOpt.setHoUpsrAttributes(getUpsrAttributes());
        connAttrs.setSelectorAttrsOpt(selAttrsOpt);
        
        if (circuit.getMemberPrefs().isBlsrDriNode(getNetElement()) == true) {
          if (inPathDefs.length == 2) {
            arrangePathDefsForBlsrDri((IPathDefModel[])inPathDefs);
          } else if(outPathDefs.length == 2){
            arrangePathDefsForBlsrDri((IPathDefModel[])outPathDefs);
          }
        }
        // With two omni spans, exactly one must be flagged in firstRingSources; that one takes
        // slot 1 after the input, followed by all outputs. For example, flags {false, true} pick
        // omni[1], while {true, true} or {false, false} return null. Any other number of omni
        // spans puts omni[0] in slot 1.
        if ( omniPathDefs.length > 0 ) {
          if(omniPathDefs.length == 2) {
            // DRI circuit
            if(!firstRingSources[0] && firstRingSources[1]) { 
              connPathDefs = new IHoPathDefModel[2+outPathDefs.length];
              connPathDefs[0] = inPathDefs[0];
              connPathDefs[1] = omniPathDefs[1];
              for (int i=0; i < outPathDefs.length; i++) {
                connPathDefs[2+i] = outPathDefs[i];
              }
            } else if(firstRingSources[0] && !firstRingSources[1]) {  
                 connPathDefs = new IHoPathDefModel[2+outPathDefs.length];
                 connPathDefs[0] = inPathDefs[0];
                 connPathDefs[1] = omniPathDefs[0];
                 for (int i=0; i < outPathDefs.length; i++) {
                   connPathDefs[2+i] = outPathDefs[i];
                 }
              } else {
                if (dbgOn()) db.println("Error: Both omnispans cannot be in the source ring");
                return null;
              }
          } else {
            // SNCTOUPSR case
            connPathDefs = new IHoPathDefModel[2+outPathDefs.length];
            connPathDefs[0] = inPathDefs[0];
            connPathDefs[1] = omniPathDefs[0];
            for (int i=0; i < outPathDefs.length; i++) {
              connPathDefs[2+i] = outPathDefs[i];
            }
          }
          if (dbgOn()) db.println("Unidir DRI circuit: UPSR_DC");
        } else {
          // Without omni spans, the two inputs are swapped when the first connection type value is
          // greater than the second. For example, {3, 2} gives in1, in0 and then the outputs,
          // while {2, 3} keeps in0, in1.
          if ( connTypes.length == 2 && connTypes[0] > connTypes[1] ) {
            // Crossed SNC/S
            connPathDefs = new IHoPathDefModel[2+outPathDefs.length];
            connPathDefs[0] = inPathDefs[1];
            connPathDefs[1] = inPathDefs[0];
            for (int i=0; i < outPathDefs.length; i++) {
              connPathDefs[2+i] = outPathDefs[i];
            }
          } else {
            connPathDefs = new IHoPathDefModel[2+outPathDefs.length];
            connPathDefs[0] = inPathDefs[0];
            connPathDefs[1] = inPathDefs[1];
            for (int i=0; i < outPathDefs.length; i++) {
              connPathDefs[2+i] = outPathDefs[i];
            }
          }
        }
      } 
      else if(connType == 10) {
        if(dbgOn()) db.println("createUpsrDri(), omniSize=" + omniPathDefs.length
            + " inSize=" + inPathDefs.length + " outSize=" + outPathDefs.length);

        ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
        selAttrsOpt.setHoUpsrAttributes(getUpsrAttributes());
        connAttrs.setSelectorAttrsOpt(selAttrsOpt);

        connPathDefs = new IHoPathDefModel[3];
        // Type 10 is ordered input, omni, output. It is reversed to output, omni, input when, on a
        // BLSR DRI node, the first input's span is the interconnect, or, on any other node, when
        // firstRingSources[0] is false.
        if (circuit.getMemberPrefs().isBlsrDriNode(getNetElement()) == true) {
          if(getSpanFromPathDef(inPathDefs[0]).getBlsrDriInterConnect()) {
            connPathDefs[0] = outPathDefs[0];
            connPathDefs[1] = omniPathDefs[0];
            connPathDefs[2] = inPathDefs[0];
          } else {
            connPathDefs[0] = inPathDefs[0];
            connPathDefs[1] = omniPathDefs[0];
            connPathDefs[2] = outPathDefs[0];
          }
        } else if (!firstRingSources[0]) {
          connPathDefs[0] = outPathDefs[0];
          connPathDefs[1] = omniPathDefs[0];
          connPathDefs[2] = inPathDefs[0];
        } else {
          connPathDefs[0] = inPathDefs[0];
          connPathDefs[1] = omniPathDefs[0];
          connPathDefs[2] = outPathDefs[0];
        }
      }
      else if(connType == 11) {
        if(dbgOn()) db.println("invoking createUpsrIdri()");

        ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
        selAttrsOpt.setHoUpsrAttributes(getUpsrAttributes());
        connAttrs.setSelectorAttrsOpt(selAttrsOpt);

        connPathDefs = new IHoPathDefModel[4];
        // Type 11: the omni span flagged true takes slot 1 and the other takes slot 3, with the
        // input in slot 0 and the output in slot 2. Both or neither flagged returns null.
        if(!firstRingSources[0] && firstRingSources[1]) {
          connPathDefs[0] = inPathDefs[0];
          connPathDefs[1] = omniPathDefs[1];
          connPathDefs[2] = outPathDefs[0];
          connPathDefs[3] = omniPathDefs[0];
        } else if(firstRingSources[0] && !firstRingSources[1]) {
          connPathDefs[0] = inPathDefs[0];
          connPathDefs[1] = omniPathDefs[0];
          connPathDefs[2] = outPathDefs[0];
          connPathDefs[3] = omniPathDefs[1];
        } else {
          if (dbgOn()) db.println("Error: Both omnispans cannot be in the source ring");
          return null;
        }
      }
      else if(connType == 14) {
        if(dbgOn()) db.println("creating UPSR_BLSR_IDRI connection");
        
        ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
        selAttrsOpt.setHoUpsrAttributes(getUpsrAttributes());
        connAttrs.setSelectorAttrsOpt(selAttrsOpt);
        // Types 14 and 16 share this layout. With two inputs, the input whose span is not the
        // interconnect goes first and the interconnect input goes last. Otherwise the same is done
        // with the two outputs, and the input takes slot 2.
        if (inPathDefs.length == 2) {
          if(getSpanFromPathDef(inPathDefs[0]).getBlsrDriInterConnect()){
            connPathDefs = new IHoPathDefModel[4];
            connPathDefs[0] = inPathDefs[1];
            connPathDefs[1] = omniPathDefs[0];              
            connPathDefs[2] = outPathDefs[0];
            connPathDefs[3] = inPathDefs[0];
          }else{
            connPathDefs = new IHoPathDefModel[4];
            connPathDefs[0] = inPathDefs[0];
            connPathDefs[1] = omniPathDefs[0];              
            connPathDefs[2] = outPathDefs[0];
            connPathDefs[3] = inPathDefs[1];
          }
        } else {
          if(getSpanFromPathDef(outPathDefs[0]).getBlsrDriInterConnect()) {
            connPathDefs = new IHoPathDefModel[4];
            connPathDefs[0] = outPathDefs[1];
            connPathDefs[1] = omniPathDefs[0];
            connPathDefs[2] = inPathDefs[0];
            connPathDefs[3] = outPathDefs[0];
          } else {
           connPathDefs = new IHoPathDefModel[4];
            connPathDefs[0] = outPathDefs[0];
            connPathDefs[1] = omniPathDefs[0];
            connPathDefs[2] = inPathDefs[0];
            connPathDefs[3] = outPathDefs[1];
          }
        }
      }
      // Blsr Dual Ring Interconnect
      else if(connType == 13) {
        if(dbgOn()) db.println("creating BLSR_IDRI connection");

        ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
        selAttrsOpt.setHoUpsrAttributes(getUpsrAttributes());
        connAttrs.setSelectorAttrsOpt(selAttrsOpt);

        connPathDefs = new IHoPathDefModel[4];
        NetCircuitSpan cktSpan=null;
        // Type 13: a first input whose span is the interconnect moves to slot 3. For outputs, slot
        // 1 gets out1 when its span is the interconnect, otherwise out0. A span lookup that
        // returns null counts as not interconnect.
        cktSpan =  getSpanFromPathDef(inPathDefs[0]);
        if(cktSpan != null && cktSpan.getBlsrDriInterConnect()){
          connPathDefs[0] = inPathDefs[1];
          connPathDefs[3] = inPathDefs[0];
        } else {
          connPathDefs[0] = inPathDefs[0];
          connPathDefs[3] = inPathDefs[1];
        }
        cktSpan = getSpanFromPathDef(outPathDefs[1]);
        if( cktSpan != null && cktSpan.getBlsrDriInterConnect()){
          connPathDefs[1] = outPathDefs[1];
          connPathDefs[2] = outPathDefs[0];
        } else {
          connPathDefs[1] = outPathDefs[0];
          connPathDefs[2] = outPathDefs[1];
        }
      }
      // Blsr Dual Ring Ring Connect
      else if(connType == 15) {
        if(dbgOn()) db.println("creating BLSR_DC connection");

        ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
        selAttrsOpt.setHoUpsrAttributes(getUpsrAttributes());
        connAttrs.setSelectorAttrsOpt(selAttrsOpt);

        connPathDefs = new IHoPathDefModel[4];
        NetCircuitSpan cktSpan = null;
        // Type 15 differs from 13 on the output side: it tests out0, putting out0 in slot 1 when
        // out0's span is the interconnect and out1 there otherwise.
        cktSpan = getSpanFromPathDef(inPathDefs[0]);
        if(cktSpan == null && dbgOn()) db.println("null span ");
        if(cktSpan != null && cktSpan.getBlsrDriInterConnect()){
          connPathDefs[0] = inPathDefs[1];
          connPathDefs[3] = inPathDefs[0];
        } else {
          connPathDefs[0] = inPathDefs[0];
          connPathDefs[3] = inPathDefs[1];
        }
        cktSpan = getSpanFromPathDef(outPathDefs[0]);
        if( cktSpan != null && cktSpan.getBlsrDriInterConnect()) {
          connPathDefs[1] = outPathDefs[0];
          connPathDefs[2] = outPathDefs[1];
        } else {
          connPathDefs[1] = outPathDefs[1];
          connPathDefs[2] = outPathDefs[0];
        }
      }

      else if(connType == 16) 
      {
        if(dbgOn()) db.println("creating UPSR_BLSR_DC connection");
                ISelectorAttrsOpt selAttrsOpt = new SelectorAttrsOpt();
        selAttrsOpt.setHoUpsrAttributes(getUpsrAttributes());
        connAttrs.setSelectorAttrsOpt(selAttrsOpt);

        connPathDefs = new IHoPathDefModel[4];
        // Same layout as type 14: the non-interconnect member of the doubled side first, the
        // interconnect member in slot 3.
        if (inPathDefs.length == 2) {
           if(getSpanFromPathDef(inPathDefs[0]).getBlsrDriInterConnect()){
                connPathDefs[0] = inPathDefs[1];
                connPathDefs[1] = omniPathDefs[0];              
                connPathDefs[2] = outPathDefs[0];
                connPathDefs[3] = inPathDefs[0];
           }else{
                connPathDefs[0] = inPathDefs[0];
                connPathDefs[1] = omniPathDefs[0];              
                connPathDefs[2] = outPathDefs[0];
                connPathDefs[3] = inPathDefs[1];
           }
        } else {
          if(getSpanFromPathDef(outPathDefs[0]).getBlsrDriInterConnect()){
                connPathDefs[0] = outPathDefs[1];
                connPathDefs[1] = omniPathDefs[0];
                connPathDefs[2] = inPathDefs[0];
                connPathDefs[3] = outPathDefs[0];
          } else {
                connPathDefs[0] = outPathDefs[0];
                connPathDefs[1] = omniPathDefs[0];
                connPathDefs[2] = inPathDefs[0];
                connPathDefs[3] = outPathDefs[1];
          }
        }
      }
      else {
        // An unlisted type creates nothing and returns null.
        if(dbgOn()) db.println("Circuit Node: createHoConnection Unknown connection type " + getConnectionType());
        return null;
      }

      prettyPrint(connPathDefs, "path");
      // A connection created under a null circuit ID is registered for this element;
      // setConnectionCircuitId deregisters it once a non-null ID is set.
      hoConn = models.createHoConnection(cktId, connType, connPathDefs, connAttrs);
      if (hoConn!=null && NetCcatCircuit.isNullCircuitId(cktId)) 
        registerNullCircuitConnection(getNetElement(), hoConn);
    } //end of synchronized region

    return hoConn;
  }

  protected void createEtherConnection(ICircuitId cktId) 
     throws CircuitProvError, ConnectionTypeError, 
       ObjNotFound, PathInUse, InvalidPath, CTCUserException,
       NoMoreLoCapableHo, NoMoreEtherBandwidth, InsufficientBandwidth,
       AdminStateProvisioningError{

    if (dbgOn()) db.println("createEtherConnection");
    // Stitched Ethernet accepts only admin state 0, checked before any path work.
    if (0 != getAdminState()) {
      throw new AdminStateProvisioningError(
          "Stitched ethernet does not support circuit state " + 
          translateAdminState(
              getAdminState()) + 
              " use " + 
              translateAdminState(0));
    }
    // Without a node drop, an Ethernet circuit is built the same way as an HO connection.
    if (nodeDrop==null) {
      createConnection(cktId);
      return;
    }

    // Now we can handle Ether stitches.
    int numPathDefs = 0;
    
    IHoPathDefModel spanPathDefs[] = new IHoPathDefModel[biSpans.size()];

    // Move an originating first span to the end
    if (biSpans.size() == 2)
    {
      // With two spans, an originating first span is moved to the end of biSpans itself, so the
      // list stays reordered for later calls. For example, [orig, term] becomes [term, orig], and
      // the terminating span's path is passed first.
      NetCircuitSpan span = (NetCircuitSpan)biSpans.getFirst();
      if(findRoutingDir(span.getLink()) == eSpanDirection.ORIGINATING){
  	biSpans.removeFirst();
        biSpans.add(span);
      }
    }

    for (Iterator i=biSpans.iterator(); i.hasNext(); ) {
      NetCircuitSpan span = (NetCircuitSpan)i.next();
      spanPathDefs[numPathDefs++] = (IHoPathDefModel)span.getPathDef(getNetElement(), pathWidth);
    }
    // spanPathDefs is sized from biSpans, so every span is read before this count check rejects
    // more than two.
    if (numPathDefs>2) {
      if (dbgOn()) db.println("Warning! createEtherConnection: spans > 2");
      throw new CircuitProvError("Invalid number of circuit spans at "
        + getName());
    }
    if (dbgOn()) db.println("Creating ether stitch at Node " + getName() + " number of spans = " + numPathDefs);

    // Let's create the Ether endpoint.

    // Get the connection model the translates between virtual representations.
    IConnectionModels models = getNodeModel().getConnectionModels(); 
    if(dbgOn()) db.println("createEtherConnection:: pathWidth "+pathWidth);
    // Create the ether stitch.
    if ( numPathDefs == 0 ) {
      // Zero spans build a stitch from pathWidth alone, one span builds a stitch end, and two
      // build a through stitch.
      hoConn = models.ftgCreateEtherStitch(cktId, pathWidth);
    } else if (numPathDefs == 1) {
      hoConn = models.createEtherStitchEnd(cktId, spanPathDefs[0]);
    } else if (numPathDefs == 2) {
      hoConn = models.createEtherStitchThrough(cktId,
                              spanPathDefs[0], spanPathDefs[1]);
    }

    // Now we can do Ethernet node drop.
    boolean error = false;
    // The node drop bridge always follows the stitch. If it fails, the stitch is destroyed, the
    // listed exceptions from that teardown are only logged, and a VLAN error is thrown.
    try {                                    
      ((HoCircuitEnd)nodeDrop).createEtherBridge(cktId, circuit.getVlans());
    } catch (CTCUserException e) {
      error = true;
    } catch (AbstractCmsIOException e) {
      error = true;
    }
    if (error) {
      try {
        destroyCrossConnection();
      } catch (ConnectionInTestAccess e) {
        if (dbgOn()) {
          db.println("ConectionInTestAccess destroying a connection in createEtherConnection.");
          db.printStackTrace(e);
        }
      } catch (ConnectionInRoll e) {
        if (dbgOn()) {
          db.println("ConnectionInRoll destroying a connection in createEtherConnection.");
          db.printStackTrace(e);
        }
      } catch (ConnectionInTopologyUpgrade e) {
        if (dbgOn()) {
          db.println("ConnectionInTopologyUpgrade destroying a connection in createEtherConnection.");
          db.printStackTrace(e);
        }
      } catch (VcatMemberNotOutOfGroup e) {
        if (dbgOn()) {
          db.println("VcatMemberNotOutOfGroup destroying a connection in createEtherConnection.");
          db.printStackTrace(e);
        }
      }       
      throw new CircuitProvError("Unable to create the VLANs for the circuit at "+getName());
    }
  }

  protected void destroySanityCheck() throws SanityCheckFailed {
    if (dbgOn()) db.println("destroy sanity check at " + getName());
    
    // With no connection, or a connection that is neither type 8 nor unstitched Ethernet, there is
    // nothing to check. Otherwise the node drop, or failing that every point-to-point end,
    // validates removal of its bridge for cktId.
    if (!hasConnection()) return;

    if (hoConn==null) return;
    if (   getConnTypeFromConnModel()!=8
           && !hoConn.isUnstitchedEthernet() ) return;
    if (isNodeDrop())
      ((EtherNodeDropCircuitEnd)nodeDrop).destroySanityCheck(cktId);
    else if(hasP2pEtherCktEnd()) {
      List p2pends = getP2pEtherCktEnd();
      for (Iterator i = p2pends.iterator(); i.hasNext(); )  {
        EtherP2PCircuitEnd p2pend = (EtherP2PCircuitEnd)i.next();
        p2pend.destroySanityCheck(cktId);
      }
    }
    return;
  }

  /**
   * With one bidirectional span, the connection is destroyed with errors other than busy only
   * logged, this side's end state of the span is cleared, and the span is removed from the peer
   * and from this node; a busy destroy throws DeletionError and leaves the span and nodeDrop.
   * With two spans, the type reverts to 1 in the model first, so a model failure leaves the local
   * type unchanged. nodeDrop is cleared in every other case.
   */
  protected void deleteNodeDrop() throws DeletionError {
    if (dbgOn()) db.println("deleteNodeDrop at Node " + getName());

    if ( biSpans.size() == 1 ) {
      try {
        // This is to remove a Xc in the non-stitched origination case.
        // For the stitched case, we need to remove the Xc in the other direction.
        destroyConnection();
      } catch (Busy e) {
        if(dbgOn()) {
          db.println("Busy exception occured in deleteNodeDrop()");
          db.printStackTrace(e);
        }
        throw new DeletionError("Unable to delete connection at " + getName() + ": busy");
      } catch (ConnectionInTestAccess e) {
        if(dbgOn()) {
          db.println("ConnectionInTestAccess exception occured in deleteNodeDrop()");
          db.printStackTrace(e);
        }
      } catch (ConnectionInRoll e) {
        if(dbgOn()) {
          db.println("ConnectionInRoll exception occured in deleteNodeDrop()");
          db.printStackTrace(e);
        }
      } catch (ConnectionInTopologyUpgrade e) {
        if(dbgOn()) {
          db.println("ConnectionInTopologyUpgrade exception occured in deleteNodeDrop()");
          db.printStackTrace(e);
        }
      } catch (VcatMemberNotOutOfGroup e) {
        if(dbgOn()) {
          db.println("VcatMemberNotOutOfGroup exception occured in deleteNodeDrop()");
          db.printStackTrace(e);
        }
      } 
      // Delete the other side of the bi
      NetCircuitSpan span = (NetCircuitSpan)biSpans.getFirst();
      // A terminating span clears its destination state and any other direction clears its source
      // state; the peer drops the span before this node does.
      if(findRoutingDir(span) ==
         eSpanDirection.TERMINATING){
                span.setDstState(INetCircuitCreatStage.INIT);
      } else {
        span.setSrcState(INetCircuitCreatStage.INIT);
      }
      NetCircuitNode opposite = spanGetPeer(span);
      opposite.deleteBiSpan(span);
      biSpans.remove(span);
    } else if ( biSpans.size() == 2 ) {
      // This is to change the WAY type.
      try {
        if (dbgOn()) db.println("changing the intended type to 2 way");
        setConnTypeInConnModel(1);
        setConnectionType(1);
      } catch (CTCUserException e) {
        if (dbgOn()) db.println("Unable to change intended type");
      }
    } else {
      if (dbgOn()){
        db.println("deleteNodeDrop: invalid conn. type");
      }
    }

    nodeDrop = null;
  }

  protected NetCircuitSpan findNextBiSpanOnRoute(NetCircuitSpan span) {
    IEntityModel[] entities = null;
    // entities stays null when there is no connection, and the overload receives that null as is.
    if (hoConn!=null) {
      entities  = hoConn.getPathEntities();
    }
    return findNextBiSpanOnRoute(entities, span);
  }

  protected void deleteDrop(INetCircuitEnd drop) 
     throws DeletionError, SanityCheckFailed {
    if (dbgOn()) db.println("Deleting drop: ckt. node: " + getName());
    // Bridge removal comes first, for node drops on Ethernet circuits and for any point-to-point
    // end; a SanityCheckFailed there stops the method before the drop itself is removed.
    if (    (circuit.getCircuitTypeObj().isEthernetCircuitType() && ((NetCircuitEnd)drop).isNodeDrop())
            || ((NetCircuitEnd)drop).isEtherP2PCircuitEnd() ) {
      ((HoCircuitEnd)drop).destroyEtherBridge(cktId);
    }
    // Ethernet node drops go through deleteNodeDrop, which also adjusts spans or the connection
    // type; all other drops take the superclass path.
    if ( circuit.getCircuitTypeObj().isEthernetCircuitType() && ((NetCircuitEnd)drop).isNodeDrop() ) {
      deleteNodeDrop();
    } else {
      super.deleteDrop(drop);
    }
  }

  public void setConnectionCircuitId(ICircuitId newCircuitId) {
    if (dbgOn()) db.println("setting the connection circuit Id at " + getName() + " to "+NetCircuit.prettyString(newCircuitId));
    ICircuitId oldCktId = cktId;
    if (hoConn!=null) {
      boolean error1 = false;
      boolean error2 = false;
      // For a stitched connection, the bridge is destroyed under the old ID. Only if that succeeds
      // are the connection's ID and cktId changed and a bridge recreated under the new ID; a
      // failed recreate leaves the new ID in place without a bridge.
      if( isEtherStitched() ) {
        try {                                    
          ((EtherNodeDropCircuitEnd)nodeDrop).destroyEtherBridge(oldCktId);
        } catch (SanityCheckFailed e) {
          error1 = true;
        }
        if(!error1) {                                 
          hoConn.setCircuitId(newCircuitId);
          cktId = newCircuitId;
          try {                                    
            ((EtherNodeDropCircuitEnd)nodeDrop).createEtherBridge(cktId,
                                               circuit.getVlans());
          } catch (CTCUserException e) {
            error2 = true;
          } catch (AbstractCmsIOException e) {
            error2 = true;
          }
        }
      } 
      else if (hasP2pEtherCktEnd()) {
        // Point-to-point ends repeat the same destroy, rename and recreate sequence for each end.
        List p2pends = getP2pEtherCktEnd();
        for (Iterator i = p2pends.iterator(); i.hasNext(); )  {
          EtherP2PCircuitEnd p2pend = (EtherP2PCircuitEnd)i.next();
          try {                                    
            p2pend.destroyEtherBridge(oldCktId);
          } catch (SanityCheckFailed e) {
            error1 = true;
          }
          if(!error1) {                                 
            hoConn.setCircuitId(newCircuitId);
            cktId = newCircuitId;
            try {                                    
                 p2pend.createEtherBridge(cktId,
                                                    circuit.getVlans());
           } catch (CTCUserException e) {
               error2 = true;
           } catch (AbstractCmsIOException e) {
               error2 = true;
           }
          }
        }
      }
        else {
        // Without bridges, only the ID is changed.
        hoConn.setCircuitId(newCircuitId);
        cktId = newCircuitId;
      }
      if (error1) {
	      if (dbgOn()) db.println("Unable to destroy ether bridge");
      } else if (error2) {
	      if (dbgOn()) db.println("Able to destroy ether bridge, but unable to " +
			       "create new one with new circuit id");
      }
      // Tests the field cktId, which still holds the old ID when the bridge teardown failed.
      if (!NetCircuit.isNullCircuitId(cktId)) {
        deregisterNullCircuitConnection(getNetElement(), hoConn);
      }
    }
  }

  public ICircuitId getConnectionCircuitId() {
    ICircuitId cktId = null;
    try {
      // An IO failure from the model is treated like a deleted connection and gives null.
      if (hoConn!=null) {
        cktId = hoConn.getCircuitId();
      }
    } catch (AbstractCmsIOException cio) {
      // treated as a deleted connection object
    }
    if (dbgOn() && cktId == null) {
      db.println("getConnectionCircuitId: node " + getName() +
                 " with connection object deleted");
    }
    return cktId;
  }

  protected void sanityCheckVlan(int connType) throws SanityCheckFailed {
    // Start node only
    // Bridge change to Ethertype
    // VLAN with Dc
    if ( (getConnectionType() != connType)
           && ( connType == 8 
                || hasP2pEtherCktEnd() ) ) {
      // Get the connection model the translates between virtual representations.
            IConnectionModels models = getNodeModel().getConnectionModels(); 
            
            // Reached only when the type is changing and the target is 8 or point-to-point ends
            // exist. For type 8, the path width must fit the largest Ether path the models offer;
            // the inner if has no braces, so the throw applies only to that case.
            if(connType == 8)
        if(pathWidth > models.getBiggestEtherpathAvailable())
                  throw new SanityCheckFailed("Unable to support Ether connection size at Node " + getName());

            IVlanModel[] vlans = circuit.getVlans();
            VlanSetManager vsm = VlanSetManager.instance();
            // Check Vlan existence.
            if ( vsm!=null ) {
        try {
          if (dbgOn()) db.println("vsm.ensureVlansExist() at " + getName());
          vsm.ensureVlansExist(getNodeModel(), vlans);
        } catch (IoError ie) {
          if (dbgOn()) db.println("IO error ensuring VLAN set at " + getName());
          throw new SanityCheckFailed("Unable to ensure VLANs exist for the circuit at "+getName());
        }
      }
      // Check STP existence.
      IEtherBridgeModel ebm = getNodeModel().getEtherBridgeModel();
      // Every test failure, including a false result, is collected into e. A spanning tree
      // violation then gives VlanStpSanityCheckFailed, and any other failure gives the generic
      // message.
      Exception e = null;
      if(connType == 8) {
        if (dbgOn()) db.println("bridge.createCircuitTest() at node " + getName());
        try {
          if ( !ebm.createCircuitTest(vlans) ) {
            e = new VlanSpanningTreeViolation("");
          }
        } catch (NoMoreEtherCircuit ne) { e = ne;
        } catch (NoMoreSpanningTree nst) {  e = nst;
        } catch (NoSuchVlan nvf) {  e = nvf;
        } catch (VlanSpanningTreeViolation vftst) { e = vftst;
        } catch (DuplicateCircuit dc) {  e = dc;
        }
      } else if (hasP2pEtherCktEnd()) {
        if (dbgOn()) db.println("bridge.createPointToPointCircuitTest() at node " + getName());
        try {
          boolean withStpEnabled = circuit.createWithStpEnabled();
          boolean retval;

          // The point-to-point test follows the same STP choice as createConn: all VLANs with STP
          // on, and an empty VLAN array with STP off.
          if(withStpEnabled) {
                db.println("STP is Enabled");
            retval = ebm.createPointToPointCircuitTest(vlans);
          } else {
                db.println("STP is Disabled");
        retval = ebm.createPointToPointCircuitTest(new IVlanModel[0]);
          }

          if ( !retval )
            e = new VlanSpanningTreeViolation("");
        } catch (NoSuchVlan nvf) {  e = nvf;
        } catch (NoMoreSpanningTree nst) {  e = nst;
        } catch (VlanSpanningTreeViolation vftst) { e = vftst;
        } catch (NoSuchCircuit nsc) {  e =  nsc;
        }
      }
      // Unable to create Xc, can be VLAN or Ether Xc problems.
      if ( e!=null ) {
        if ( e instanceof VlanSpanningTreeViolation ) {
          throw new VlanStpSanityCheckFailed(getNodeModel());
        }
        throw new SanityCheckFailed("Circuit sanity check failed on Node " + getName()
          + ".\n" + "Either the spanning tree limit has been reached,"
          + "\n" + "or one of the circuit VLANs does not exist on "
          + getName());
      }
    }
  }

  protected int getUpsrReversionMode(){
    // Returns -1 when there is no connection.
    if(hoConn != null)
      return hoConn.getUpsrReversion().getReversionMode();
    else
      return -1;
  }

  protected boolean isAnyChangeInEtherStpState() {
    // Returns false without a connection, on NoSuchInterface, or when the model gives no port
    // list; in each of these cases the cache is left unchanged.
    boolean isChanged = false; 

    // check if there is no connection so far.
    if (!hasConnection()) 
      return isChanged;

    if(hoConn == null) {
      return isChanged;
    }

    IBridgePortInfo[] currBridgeList = null;
    try {
      currBridgeList = hoConn.getBridgePortInfoList();
    } catch (NoSuchInterface nsi) {
      db.println("Exception caught in isAnyChangeInEtherStpState");
      db.printStackTrace(nsi);
      return isChanged;
    }

    if(currBridgeList == null) {
      if(dbgOn()) db.println("isAnyChangeInEtherStpState: null portInfo at " + getName());
      return isChanged;
    }

    synchronized(bridgeInfoLockObject) {
      // Compares the count first, then the port state at each index. For example, cached states
      // [5, 2] and current states [5, 5] differ at index 1, and the cache is then replaced
      // wholesale with the current list. An empty cache against a non-empty current list counts as
      // a change, which fills the cache.
      if (bridgeInfo == null) { 
        bridgeInfo = new LinkedList();
      }
      //Check for the following cases -- requires entire graph (including
      //this node) to be updated
      //a) number of entries of bridgeInfo list and current bridgePortInfoList are different
      if( currBridgeList.length != bridgeInfo.size() )
        isChanged = true;
      //b) Indexes match but port states differ
      if( !isChanged ) {
        IBridgePortInfo[] previousInfo = (IBridgePortInfo[])bridgeInfo.toArray(new IBridgePortInfo[0]);
        for (int i = 0; i < currBridgeList.length; i++) {
          if( currBridgeList[i].getPortState() != previousInfo[i].getPortState()) {
            isChanged = true;
            break;
          }
        } 
      }
      if(isChanged) {
          //Set the bridgeInfo to the latest state as hoConn is not null
          bridgeInfo.clear();
          bridgeInfo.addAll(Arrays.asList(currBridgeList));
        }
      }
    return isChanged;
  }

  public IConnectionModel getConn() {
    return (IConnectionModel)hoConn;
  }

  protected void setConn(IConnectionModel conn) {
    hoConn = (IHoConnectionModel)conn;
  }

  public boolean isUpsr(){
    // UPSR status depends only on whether upsrOps is set.
    return (upsrOps != null);
  }

  protected boolean isEtherStitched(){
    // Same test as type 8; setConnectionCircuitId uses it to choose the node drop bridge path.
    return (getConnectionType() == 8);
  }

  protected boolean isForwardingSpan(NetCircuitSpan span, 
                                     NetCircuitNode start){
    // Casts start, so only an HoCircuitNode or null may be passed.
    return isForwardingSpan(span, (HoCircuitNode)start);
  }

  protected boolean isForwardingSpan(NetCircuitSpan span, HoCircuitNode start){
    
  /*
   * NE1 - NCP - NE1_peer
   * This code will check the path which is forwarding between NE1
   * Spans might extend through more than 1 NE
   */


    IBridgePortInfo firstPortInfo = null;
    IBridgePortInfo secondPortInfo = null;
    IBridgePortInfo portInfo = null;

    // If we are starting from the beginning HoCircuitNode
    if(start == this){
      // Walks from node to node along the route. The first call passes null as start, so this node
      // becomes start, and reaching start again ends the walk as forwarding.
      if(dbgOn()) db.println("isFwdSpan: Checking node " + getName() + " has already been visited");
      return true;
    }

    if(start == null)
      start = this;

    // With no circuit ID or no connection, nothing can be checked, and the span counts as
    // forwarding.
    if(circuit.getCircuitId() == null)
        return true;

    if(hoConn == null){
      if(dbgOn()) db.println("isForwardingSpan: hoConn is null!");
      return true;
    }

    synchronized(bridgeInfoLockObject) {
      // On first use the cache is created empty and then filled by isAnyChangeInEtherStpState,
      // whose size check sees a change against the empty list; Java monitors are reentrant, so the
      // nested lock on the same object is allowed.
      if (bridgeInfo == null) {
        bridgeInfo = new LinkedList();
        isAnyChangeInEtherStpState();   
      }

      // By design, we expect bridgeInfo to contain always two elements
      // but we may receive only partial data, such that one is missing
      int i = 0;
      // Only the first two cached entries are kept, as firstPortInfo and secondPortInfo; further
      // entries are ignored, and fewer entries leave nulls.
      for (Iterator iter = bridgeInfo.iterator(); iter.hasNext(); ++i) {
        portInfo = (IBridgePortInfo)iter.next();
        if ( i == 0 ) {
          firstPortInfo = portInfo;
        } else if( i == 1 ) {
          secondPortInfo = portInfo;
        }
      } 
    }

    // With no port info at all, the decision passes to the peer across the next bidirectional
    // span, keeping the same start; no next span or no peer counts as forwarding.
    if(( secondPortInfo == null ) && ( firstPortInfo == null )) {
      //return true if no information
      NetCircuitSpan nextSpan = findNextBiSpanOnRoute(span);
      NetCircuitNode peerNode;

      if(nextSpan == null)
        return true;

      peerNode = spanGetPeer(nextSpan);
      if(peerNode == null) {
        if(dbgOn()) db.println("isForwardingSpan: no peernode for " + nextSpan.prettyString());
        return true;
      }
      return peerNode.isForwardingSpan(nextSpan, start);
    }

    // Now do the check for the path connecting this node
    int entityIndex = span.getEntityIndex(this.getNetElement());

    /* Check if the PM of the span belons to this HO Xc */
    int counter = 0;
    // The span's entity index on this element is matched against the connection's path entities,
    // and the position found selects the port info. For example, entities [7, 9] and index 9 give
    // counter 1, so secondPortInfo is used. No match, or a position beyond 1, counts as
    // forwarding.
    boolean spanPortFound = false;
    Object[] objPathArr = hoConn.getPathEntities();
    List pathList = Arrays.asList(objPathArr);

    for ( Iterator iter = pathList.iterator(); iter.hasNext(); ) {
      IEntityModel entUID = (IEntityModel)iter.next();
      if(entUID.getEntityIndex() == entityIndex) {
        spanPortFound = true;
        break;
      }
      counter++;
    }

    // This scenario should not occur!
    if(spanPortFound == false) {
      if(dbgOn()) db.println("isForwardingSpan: No nodeIndex match!!");
      return true;
    }

    // Get the appropriate portInfo that corresponds to span 
    switch(counter) {
      case 0:
        portInfo = firstPortInfo;
        break;
      case 1:
        portInfo = secondPortInfo;
        break;
      default:
        if(dbgOn()) db.println("isForwardingSpan: invalid nodeIndex match!! " + counter);
        return true;
    }

    // On an Ethernet circuit whose type is not an Ethernet circuit type, a missing entry falls
    // back to whichever entry exists.
    if(( portInfo == null) &&
        // If the next node is pre-Odin, it will be VC/VCDC circuit
        circuit.isEthernet() && !circuit.getCircuitTypeObj().isEthernetCircuitType()) {

      if ( firstPortInfo != null ) {
        portInfo = firstPortInfo;
      } else {
        portInfo = secondPortInfo;
      }
    }

    if (portInfo != null ) {
      // Only port state 5 counts as forwarding and every other state blocks; an entry that is
      // still missing counts as forwarding.
      switch(portInfo.getPortState()) {
        case 5: 
          return true;
      default:
        return false;
      }
    } else {
      if(dbgOn()) db.println("isFwdSpan: Index match " + counter + ", but portInfo is null! ");
      return true;
    }
  } 

  public boolean getCktNodeStpEnabled() {
    // An element without BACKEND_STP reports STP as enabled, matching its log line that disabling
    // is not supported; otherwise the connection's STP flag decides, and the result is false when
    // there is no connection.
    if(!Network.instance().getNetElem(getNodeModel().getNodeId()).getNodeModel().provides(Feature.BACKEND_STP)) {
      if(dbgOn()) db.println("disabling TDM port STP not supported");
      return true;
    }
      
    if(hoConn != null && hoConn.getStpEnabled() == true) {
      return true;
    }

    return false;
  }

  public boolean hasXcLoopback() {
    boolean result = false;
    if(hoConn != null) {
      // Don't try to query on pre-gold Odin. It's not even supported.
      if (getNodeModel().provides(Feature.HASXCLPBK_IFACE)) {
        // Queried only on elements that provide HASXCLPBK_IFACE; either model exception is logged
        // and read as no loopback.
        try {
          result = hoConn.hasXcLoopback();
        } catch (AbstractCmsNoSuchEntityException anse) {
          if(db.on()) {
            db.println("Caught exception in hasXcLoopback!");
            db.printStackTrace(anse);
          }
        } catch (InvalidPath ip) {
          if(db.on()) {
            db.println("Caught exception in hasXcLoopback!");
            db.printStackTrace(ip);
          }
        }
      }
    }
    return result;
  }

  protected Object getRollFromPath(IRollModel rollModel) { 
    IHoRollModel hoRoll = (IHoRollModel)rollModel;
    // A null roll gives null; any other roll must be an IHoRollModel.
    if(hoRoll != null) {
      return hoRoll.getRollFromPath();
    }
    return null;
  }

  protected Object getRollToPath(IRollModel rollModel) {   
    IHoRollModel hoRoll = (IHoRollModel)rollModel;
    if(hoRoll != null) {
      return hoRoll.getRollToPath();
    }
    return null;
  }

  protected boolean isCompletedRollToPath(Object path, IRollModel rollModel) {
    IHoRollModel hoRoll = (IHoRollModel)rollModel;
    NetCircuitEnd rollEnd = null;
    NetCircuitEnd pathEnd = null;
    if(hoRoll == null) 
      return false;
    try {
      int rollFinish = hoRoll.getRollFinish();
      // Only roll finish 3 is compared. Both ends are built by the same factory call used for the
      // circuit's own ends, so equals compares ends built the same way, and a match also sets
      // rollHasCompleted. Any exception inside the block is swallowed and gives false.
      if(rollFinish == 3) {
        // Same method to build connection is needed for building the path as that's how
        // the circuit ends for the circuit object were built
        rollEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), getRollToPath(hoRoll));
        pathEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), path);
        if(pathEnd.equals(rollEnd)) {
          rollHasCompleted = true;
          return true;
        }
      } 
    } catch (Exception e) {
    }
    return false;
  }
  
  protected IRollModel getRoll() {
    IHoRollModel roll = null;
    // Looked up only while inRoll is true, using this connection's index in the node's HO roll
    // models; a connection unknown there gives null.
    if (inRoll())  {
      try {
        roll =
            getConn().getNodeModel().getConnectionModels().
            getHoRollModels(
                getConn().getIndex());
      } catch (NoSuchConnection ne) {
        roll = null;
      }
    }
    return roll; 
  }
 
  protected boolean isIngressOnXm() {
    return ingressOnXm;
  }
 
  protected void setIngressOnXm(boolean ingressOnXm) {
    this.ingressOnXm = ingressOnXm;
  }
  
  /**
   * Returns true if this node is an intermediate node and is on XM card.   
   */
  protected boolean onXm() {
    // Compares only the first XM circuit end's node ID with this node's ID; an empty list gives
    // false.
    if (!(circuit.getXmCircuitEnds().isEmpty())
        && ((NetCircuitEnd)circuit.getXmCircuitEnds().get(0)).getNodeId() == getNodeModel().getNodeId()) {
      return true;
    }
    else {
      return false;
    }
  }
  
  protected boolean dbgOn() {
    // Debug output is on when either this class's channel or the superclass's is on.
    return db.on() || super.dbgOn();
  }

  private void debug(String message) {
    // Prints without checking the debug switch; every caller in this class guards the call with
    // dbgOn.
    db.println(message);
  }
}
