/*
 * Models one network element in an optical-channel circuit whose cross-connection is one OchTrail
 * adit model, held in ochtrailAdit. Most queries return a fixed value, an empty result or an
 * exception when that field is null. createConnection builds two path definitions, input then
 * output. They come either from the circuit's co-located source or destination end, or from one
 * in-span and one out-span. It hands them to the node's connection models, then registers an
 * observer and records the path ends. Admin and service state go to the adit's port model first
 * and fall back to the superclass.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OchTrailTunnelNode extends NetCircuitNode {

  /**
   * Debug channel for this class; dbgOn also turns on when the superclass debug flag is set.
   */
  private static final SDebug db = new SDebug("OchTrailTunnelNode");

  /**
   * Null until createOchTrailAditOnNE or setConn assigns it; many methods below branch on null to
   * decide between the adit's data and a fallback.
   */
  private IOchTrailAditModel ochtrailAdit;

  /**
   * Used before any connection exists: the circuit id is the (0,0) pair and the service state is
   * -2.
   */
  public OchTrailTunnelNode(INetElement ne, OchncCircuit circuit) {
    super(ne, circuit);
    this.cktId = new CircuitId(0,0);
    this.serviceState = -2;
    // The circuit size is narrowed to short, so a size above 32767 would wrap.
    this.pathWidth = (short)circuit.getCircuitSize();
  }
  /**
   * Constructor for the OchTrailTunnelNode object
   *
   * @param ne          The network element
   * @param circuit     The network circuit
   * @param connObject  Object containing a connection model object
   */
  public OchTrailTunnelNode(INetElement ne, OchncCircuit circuit, Object connObject) throws AbstractCmsObjectNotExistException {
    super(ne, circuit, connObject);
    this.ne = ne;
    circuit.setChanged();
    // Same short narrowing of the circuit size as in the other constructor.
    this.pathWidth = (short)circuit.getCircuitSize();
  }

  /**
   * Only calls inUse and ignores its result, so this check never fails.
   */
  protected void sanityCheckConnModel() {
    inUse();
  }

  /**
   * Gives 0 while an adit exists and 20 without one; createConnection treats 20 as an unknown
   * connection type and rejects it.
   */
  protected int getConnTypeFromConnModel() {
    if(ochtrailAdit != null)
      return 0;
    else
      return 20;
  }

  protected Object[] getPathsFromConnModel() {
    if (ochtrailAdit != null)
      return ochtrailAdit.getPaths();
    else {
      if (dbgOn())
        db.println("getPathsFromAditModel @ Node " + getName() + " with connection object deleted");
      // An empty array rather than null, so callers iterating the paths simply do nothing.
      return new LinkedList().toArray();
    }
  }

  protected int getConnDir() {
    return 1;
  }

  protected void conformToPaths(Object[] pathDefs, NetCircuitSplicer splicer) {
    if (pathDefs == null) return;

    // Recorded even when the count is not 2, although only a count of 2 is integrated below.
    numberOfPaths = pathDefs.length;

    Iterator paths = Arrays.asList(pathDefs).iterator();

    if (dbgOn())
      db.println("OchTrailTunnelNode conformToPaths: " + getName() + " connType: " + EnumStrings.getString(IConnectionType.class, connType) + " no. of paths:" + numberOfPaths);

    // align internal object model to external topology
    if (numberOfPaths == 2) {
      // The first path is treated as terminating and the second as originating, matching the
      // input-then-output order used when the adit is created; any other count is only logged.
      integratePath(paths.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
      integratePath(paths.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
    }
    else if (dbgOn())
      db.println("OchTrailTunnelNode conformToPath: invalid OTT ONEWAY");
  }

  protected void createSpliceListener(NetCircuitEnd cktEnd, eSpanDirection angle) {
    NetCircuitSplicer splicer = NetCircuitSplicer.instance();
    if (!hasConnectionPath(cktEnd)) {
      if (dbgOn())
        debug("createSpliceListener: cktEnd has no connection path " + Integer.toHexString(cktEnd.getEntityIndex()));
      return;
    }
    try {
      // The returned index is not used; the call serves only to leave early through
      // ConnectionPathNotFound when the end has no index.
      getConnectionPathIndex(cktEnd);
    } catch (ConnectionPathNotFound e) {
      if (dbgOn())
        debug("createSpliceListener: cktEnd has no connection path index" + Integer.toHexString(cktEnd.getEntityIndex()));
    return;
    }
    if (dbgOn())
      debug("createSpliceListener: creating splice listener for " + Integer.toHexString(cktEnd.getEntityIndex()) + " spliceDir: " + angle);
    createSpliceListener(splicer, cktEnd, angle);
  }
  
  /**
   * Builds an unprotected end at this node whose port number is the span's entity index on this
   * element; the span must be an OchncCircuitSpan, since its optical channel is read through that
   * cast.
   */
  public NetCircuitEnd getSpanEndpoint(NetCircuitSpan span) {
    CircuitEnd dbCktEnd = new CircuitEnd();
    dbCktEnd.setNodeId(ne.getNodeId());
    dbCktEnd.setPortNum(span.getEntityIndex(ne));
    dbCktEnd.setDropProt(false);
    
    return new OchncCircuitEnd(ne.getNodeModel(), dbCktEnd, ((OchncCircuitSpan)span).getOptChannel());
  }
  
  protected void cleanupOchTrailAdits() {
    if (dbgOn())
      db.println("Cleanup LO Adits at " + getName());
    List spanList = inSpans;
    // Three passes over span lists: i=0 walks inSpans, then the ternary picks outSpans for i=1 and
    // biSpans for i=2.
    for (int i = 0; i < 3; i++) {
      Iterator spans = spanList.iterator();
      while (spans.hasNext()) {
        NetCircuitSpan span = (NetCircuitSpan) spans.next();
        span.cleanupLoAdit(getNetElement());
      }
      spanList = (i==0 ? outSpans : biSpans);
    }
  }

  public int getEntityIndex() throws SanityCheckFailed {
    if (dbgOn()) {
      db.println("getTunnelEntityIndex for OchTrail Adit");
    }
    if (ochtrailAdit != null) {
      // The tunnel's entity index and channel both come from the adit's first path; without an
      // adit a SanityCheckFailed is thrown instead.
      return ochtrailAdit.getPaths()[0].getPortEntityIdx();
    }
    else {
      throw (new SanityCheckFailed("Invalid OchTrail Adit at " + getName()));
    }
  }
  
  protected int getTunnelEntityIndex() throws SanityCheckFailed {
    return getEntityIndex();
  }
  
  public int getOptChannel() throws SanityCheckFailed {
    if (dbgOn()) {
      db.println("getTunnel Channel for OchTrail Adit");
    }
    if (ochtrailAdit != null) {
      return ochtrailAdit.getPaths()[0].getOptChannel();
    }
    else {
      throw (new SanityCheckFailed("Invalid OchTrail Adit at " + getName()));
    }
  }
  
  /**
   * Returns 0, so createConnection's check for 20 depends on what setConnectionType stores.
   */
  protected int findConnType() {
    return 0;
  }
  
  protected void createConnection() throws CircuitProvError {
    setConnectionType(findConnType());
    if (getConnectionType() == 20) {
      if (dbgOn())
        db.println("Warning! createConnection at " + getName() + " connection type is unknown");
      throw new CircuitProvError("Invalid connection type at " + getName());
    }
    
    // connection will use the same circuit id as the circuit
    cktId = circuit.getCircuitId();
    if (dbgOn())
      db.println("createConnection: connection type " + EnumStrings.getString(IConnectionType.class, getConnectionType()) + " ckt Id: " + Integer.toHexString(cktId.getNodeId()) + ":" + cktId.getUniquePart().getUniqueId() + " at Node " + getName());
    
    try {
      // The overload below builds the path definitions and sets ochtrailAdit; every
      // CTCUserException becomes a CircuitProvError, and PathInUse adds a second message line.
      createConnection(cktId);
    } catch (CTCUserException e) {
      if (dbgOn()) {
        db.println("Exception while creating OchTrail adit at " + getName());
        SDebug.printStackTrace(e);
      }
      String err =  "Unable to create OchTrail Adit connection at " + getName();
      if (e instanceof  PathInUse) {
        err += "\nPath already in use";
      }
      throw new CircuitProvError(err);
    }
    // Covers the connection models returning null instead of throwing.
    if ((ochtrailAdit) == null) {
      if (dbgOn())
        db.println("Connection Models returned NULL OchTrail adit reference");
      throw (new CircuitProvError("Error while creating connection object at " + getName()));
    }
    // Observer, state 1 and the TENTATIVE stage are set before the path ends are recorded from the
    // new adit's path definitions.
    addConnectionObserver();
    setState(1);
    setCreateStage(INetCircuitCreatStage.TENTATIVE);
    // Recomputed from span counts; for a mid-link adit with one in-span, one out-span and no omni
    // spans this gives 2.
    numberOfPaths = countNumInputs() + countNumOutputs() + countNumOmniSpans();
    updateConnectionPathEnds(getPathEndsFromPathDefs(getConnectionPathDefs()));
  }

  protected void createConnection(ICircuitId cktId) throws CircuitProvError, ConnectionTypeError, ObjNotFound, PathInUse, InvalidPath, NoMoreLoCapableHo, InvalidState {
    ArrayList pathDefsList = new ArrayList();

    if (dbgOn()) {
      debug("Creating new OchTrail Adit at (" + getName() + ") inCount=" +
            inSpans.size() + " outCount=" + outSpans.size() + " pathWidth " +
            pathWidth);
    }

    // With neither in- nor out-spans the node is a circuit end, and both definitions come from the
    // same co-located end, so input and output are identical.
    if (inSpans.size() == 0 && outSpans.size() == 0) { // adit on CKT SRC or DST

      if (isSrcCoLocatedCktNode()) {
        if (dbgOn())
          db.println("OchTrail co-located Adit on src node");

        // isSrcCoLocatedCktNode already ensures the list has an element, so this only catches a
        // null end stored there.
        if (getSrcCoLocatedCktEnds().get(0) == null)
          throw new CircuitProvError("Invalid Adit path definition");

        if (dbgOn())
          db.println("adding pathDefs");

        pathDefsList.add(((NetCircuitEnd)getSrcCoLocatedCktEnds().get(0)).getPathDef(pathWidth));
        pathDefsList.add(((NetCircuitEnd)getSrcCoLocatedCktEnds().get(0)).getPathDef(pathWidth));
      } else if (isDstCoLocatedCktNode()) {
        if (dbgOn())
          db.println("OchTrail co-located Adit on dst node");

        // As on the source side, this only catches a null first destination end.
        if (getDstCoLocatedCktEnds().get(0) == null)
          throw new CircuitProvError("Invalid Adit path definition");

        if (dbgOn())
          db.println("adding pathDefs");

        pathDefsList.add(((NetCircuitEnd)getDstCoLocatedCktEnds().get(0)).getPathDef(pathWidth));
        pathDefsList.add(((NetCircuitEnd)getDstCoLocatedCktEnds().get(0)).getPathDef(pathWidth));
      } else {
        throw new CircuitProvError("Wrong Circuit Topology");
      }
    } else if (inSpans.size() == 1) { // MID LINK adit
      // The input definition is added before the out-span count is checked; if inSpans is empty
      // but outSpans is not, control reaches the final else and reports an in-span count of 0.
      pathDefsList.add(((NetCircuitSpan)inSpans.getFirst()).getPathDef(getNetElement(), pathWidth));
      if (outSpans.size() != 1)
        throw new CircuitProvError("Invalid number of outSpan, got " + outSpans.size());
      pathDefsList.add(((NetCircuitSpan)outSpans.getFirst()).getPathDef(getNetElement(), pathWidth));
    } else {
      throw new CircuitProvError("Invalid number of inSpan, got " + inSpans.size());
    }

    createOchTrailAditOnNE(cktId, pathDefsList);
  }

  /**
   * Expects at least two IOchncPathDefModel entries, read as input and output; toArray fills the
   * two-element array when the list has exactly two. The inherited adminState is passed on at
   * creation.
   */
  protected IOchTrailAditModel createOchTrailAditOnNE(ICircuitId cid, ArrayList pathDef)
                                                throws PathInUse,
                                                       InvalidPath,
                                                       InvalidState
  {
    prettyPrint((IOchncPathDefModel) pathDef.get(0), "input");
    prettyPrint((IOchncPathDefModel) pathDef.get(1), "output");

    IOchncPathDefModel[] pds = new IOchncPathDefModel[2];
    pds = (IOchncPathDefModel[]) pathDef.toArray(pds);

    ochtrailAdit =
      getNodeModel().getConnectionModels().createOchTrailAdit(cid, pds, adminState);

    return ochtrailAdit;
  }

  /**
   * True only when an adit exists and it reports itself in use.
   */
  public boolean inUse() {
    return ((this.ochtrailAdit != null) && (this.ochtrailAdit.inUse()));
  }

  /**
   * Destruction is blocked only when an adit exists, the node has a connection and the adit is in
   * use.
   */
  protected void destroySanityCheck() throws SanityCheckFailed {
    if (ochtrailAdit == null)
      return;
    else if (!hasConnection())
      return;
    else if (inUse()) {
      throw new SanityCheckFailed("Och Trail Tunnel circuit is in use");
    }
    else
      return;
  }

  protected void destroyCrossConnection() {
    if (ochtrailAdit != null) {
      if (dbgOn())
        db.println("destroyOchTrailAdit(" + getName() + ")");

      try {
        ochtrailAdit.localDestroy();
      }
      catch (Busy e) {
        if (dbgOn())
          db.println("Unable to delete OchTrail Adit - xBusy");
        return;
      }
      catch (AbstractCmsObjectNotExistException e) {
        if (dbgOn())
          db.println("OchTrail Adit already deleted");
      }
    }
    updateConnectionPathEnds(new LinkedList());
  }

  /**
   * Only logs; tunnel nodes do not remove a node drop here.
   */
  protected void deleteNodeDrop() {
    if (dbgOn()) {
      db.println("Warning! cannot delete node drop for Tunnel");
    }
  }

  protected void deleteDrop(INetCircuitEnd cktEnd) throws DeletionError, SanityCheckFailed {
    super.deleteDrop(cktEnd);
  }

  public void setConnectionCircuitId(ICircuitId cid) {
    if (dbgOn()) {
      db.println("setting the connection circuit Id at " + getName() + " to " + NetCircuit.prettyString(cid));
    }
    // The local cktId follows the new id only when there is an adit to carry it.
    if (ochtrailAdit != null) {
      ochtrailAdit.setCircuitId(cid);
      cktId = cid;
    }
  }
  
  public ICircuitId getConnectionCircuitId() {
    if (ochtrailAdit != null) {
      return ochtrailAdit.getCircuitId();
    }
    else {
      if (dbgOn())
        db.println("getConnectionCircuitId @ Node " + getName() + " with connection object deleted");
      return null;
    }
  }
  
  /**
   * True when the first source internal splice-link end sits on this node, compared by node id.
   */
  protected boolean isSrcCoLocatedCktNode() {
    if (!circuit.getSrcInternalSpliceLinkEnds().isEmpty() &&
        ((NetCircuitEnd)circuit.getSrcInternalSpliceLinkEnds().get(0)).getNodeId() == getNodeModel().getNodeId()) {
      return true;
    }
    return false;
  }
  
  protected boolean isDstCoLocatedCktNode() {
    if (!circuit.getDstInternalSpliceLinkEnds().isEmpty() &&
        ((NetCircuitEnd)circuit.getDstInternalSpliceLinkEnds().get(0)).getNodeId() == getNodeModel().getNodeId()) {
      return true;
    }
    return false;
  }

  protected void handleTl1LoAditDeletion() {
    int cktType = circuit.getCircuitType();
    if (dbgOn()) {
      db.println("handleTl1LoAditDeletion :  DELETED for cktType" + cktType + " at node" + getName());
    }
    // The circuit type becomes 9 only when circuit info is inactive, the type is an OchTrail
    // tunnel type and the circuit has no OTT adits left.
    if (!circuit.circuitInfoActive() && circuit.getCircuitTypeObj().isOchTrailTunnelCircuitType() && !((OchncCircuit)circuit).hasOTTAdits()) {
      circuit.setCircuitType(9);
    }
  }

  /**
   * Holds zero or one element, the first source internal splice-link end.
   */
  protected List getSrcCoLocatedCktEnds() {
    List ends = new LinkedList();
    if (!circuit.getSrcInternalSpliceLinkEnds().isEmpty()) {
      ends.add(circuit.getSrcInternalSpliceLinkEnds().get(0));
    }
    return ends;
  }

  protected List getDstCoLocatedCktEnds() {
    List ends = new LinkedList();
    if (!circuit.getDstInternalSpliceLinkEnds().isEmpty()) {
      ends.add(circuit.getDstInternalSpliceLinkEnds().get(0));
    }
    return ends;
  }

  public IConnectionModel getConn() {
    return ochtrailAdit;
  }

  /**
   * A connection that is not an IOchTrailAditModel causes a ClassCastException.
   */
  protected void setConn(IConnectionModel conn) {
    ochtrailAdit = (IOchTrailAditModel)conn;
  }

  protected boolean dbgOn() {
    return db.on() || super.dbgOn();
  }

  private void debug(String str) {
    db.println(str);
  }

  protected void prettyPrint(IOchncPathDefModel p, String prefix) {
    if (dbgOn()) {
      debug(prefix + " OchncPathDef in Adit  " + prettyString(p));
    }
  }

  /**
   * For example a port entity index of 255 and channel 3 give "<name>::ff::3", with the index in
   * hexadecimal.
   */
  protected String prettyString(IOchncPathDefModel p) {
    return getName() + "::" +
           Integer.toHexString(p.getPortEntityIdx()) + "::" +
           p.getOptChannel();
  }

  protected Object[] getActivePathsFromConnModel() {
    if (dbgOn()) {
      db.println("OchncCircuitNode -> getActivePathsFromConnModel @ Node " + getName());
    }
    // Returns null rather than the empty array used by getPathsFromConnModel; the two
    // protection-op methods below likewise return -1.
    return null;
  }

  protected int getProtectionOpFromConnModel() {
    if (dbgOn()) {
      db.println("OchncCircuitNode -> getProtectionOpFromConnModel @ Node " + getName());
    }
    return -1;
  }

  protected int getReverseProtectionOpFromConnModel() {
    if (dbgOn()) {
      db.println("OchncCircuitNode -> getReverseProtectionOpFromConnModel @ Node " + getName());
    }
    return -1;
  }

  /**
   * Intentionally a no-op for this node type.
   */
  protected void modifyConnection() throws CircuitProvError {}

  protected void updateConnection() throws AbstractCmsObjectNotExistException {
    if (dbgOn()) {
      debug("updateConnection() at " + getName());
    }
    super.updateConnection();
  }

  /**
   * The port's admin state is preferred; with no adit, no port or a NoSuchInterface, the
   * superclass value is returned. Logging here uses db.on only, not dbgOn.
   */
  protected int getAdminStateFromNE() {
    IPortModel portModel = getPortModel();

    if (portModel != null) {
      try {
        int adminState = portModel.getAdminState();

        if (db.on()) {
          db.println("getAdminStateFromNE. Returning admin state from port: " + translateAdminState(adminState));
        }

        return adminState;
      }
      catch (NoSuchInterface nsi) {
        if (db.on()) {
          db.warning("getAdminStateFromNE. Cannot get admin state for port " + portModel + ": " + nsi.getMessage());
        }
      }
    }

    return super.getAdminStateFromNE();
  }

  protected void setConnAdminState(int newAdminState)
      throws AdminStateProvisioningError {

    IPortModel portModel = getPortModel();

    if (portModel != null) {
      try {
        int intAdmin = newAdminState;

        // the port does not take admin state 3, it gets 0 instead
        if (intAdmin == 3)
          intAdmin = 0;

        portModel.setAdminState(intAdmin);

        if (db.on()) {
          db.println("setConnAdminState. Set " + translateAdminState(intAdmin) + " applied on port: " + portModel);
        }
      }
      catch (Exception e) {
        if (db.on()) {
          db.warning("setConnAdminState. Cannot get admin state for port " + portModel + ": " + e.getMessage());
        }
      }
    }

    super.setConnAdminState(newAdminState);
  }

  /**
   * Same lookup order as getAdminStateFromNE: port value first, superclass on any gap.
   */
  protected int getServiceStateFromNE() {
    IPortModel portModel = getPortModel();

    if (portModel != null) {
      try {
        int serviceState = portModel.getServiceStateType();

        if (db.on()) {
          db.println("getServiceStateFromNE. Returning service state from port: " + translateServiceState(serviceState));
        }

        return serviceState;
      }
      catch (NoSuchInterface nsi) {
        if (db.on()) {
          db.warning("getServiceStateFromNE. Cannot get service state for port " + portModel + ": " + nsi.getMessage());
        }
      }
    }

    return super.getServiceStateFromNE();
  }

  private IPortModel getPortModel() {
    // getConn returns ochtrailAdit, so this null check guards the direct field read below.
    if (getConn() != null) {
      return ochtrailAdit.getPortModel();
    }

    return null;
  }
  
}
