package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DeleteInstead;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.HoUpsrAttributes;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.InvalidCircuitName;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.TestAccessActive;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The view a circuit has of one of the network elements along its path.
 *
 * @see INetCircuitNode INetCircuitNode
 */
public abstract class NetCircuitNode extends CmsObservable implements
    INetCircuitNode, IObserver {

  /**
   * Result of an update notification
   */
  private class UpdateEvent {
    /**
     * Whether something changed
     */
    public boolean changed;

    /**
     * Whether the object was deleted
     */
    public boolean deleted;

    /**
     * Our constructor, initialize
     */
    public UpdateEvent() {
      init();
    }

    /** Initialize the event results */
    public void init() {
      changed = false;
      deleted = false;
    }
  }

  private static final SDebug db = new SDebug("NetCircuitNode");

  /** Element this node represents */
  protected INetElement ne;

  /** Node model of the element */
  private INodeModel node;

  /** Circuit this node belongs to */
  protected NetCcatCircuit circuit;

  /** Span splice listeners */
  protected LinkedList spliceListeners;

  /** List of the circuit sources on this node */
  protected LinkedList sources;

  /** List of the circuit drops on this node */
  protected LinkedList drops;

  /**
   * Reference to the node drop ckt end, if present
   */
  protected NetCircuitEnd nodeDrop;

  /** Indicate if the node model reference is valid */
  private boolean isNodeRefValid;

  /** Spans coming onto this node from the network */
  protected LinkedList inSpans;

  /** Spans leaving this node from the network */
  protected LinkedList outSpans;

  /** Spans both entering and leaving the node */
  protected LinkedList biSpans;

  /** Working entities */
  private List workingEntities;

  /**
   * Protection entities
   */
  private List protectEntities;

  /** Active entities */
  private List activeEntities;

  /** Upsr operations interface */
  protected IUpsrOps upsrOps = null;

  /** Protection operation - cached */
  protected int protectionOp = -1;

  /** Reverse protection operation - cached */
  protected int reverseProtectionOp = -1;

  /** Connection objects used at this NE */
  protected List connections = null;

  /** Object to lock out entities list updates */
  protected Object entitiesLockObject;

  /** State of the NetCircuitNode object */
  private int state;

  /** Connection type on this node */
  protected int connType;

  /** Connection name on this node */
  protected String connName;

  /** Circuit ID of this connection */
  protected ICircuitId cktId;

  /** Cached size of the path def array at this node */
  protected int numberOfPaths;

  /**
   * Whether a connection with a null circuit id has been registered
   */
  private boolean registeredNullCircuitConnection;

  /**
   * Path ends of the connection at this node
   */
  private List connectionPathEnds;

  /**
   * Conversion status of this node
   */
  private boolean currConversionStatus = false;

  /**
   * Loop flag
   */
  private boolean loopFlag = false;

  /**
   * This node has DRI configuration
   */
  private boolean dri = false;

  /** Admin state of the connection on this specific node */
  protected int adminState;

  /**
   * Service state of the connection on this specific node
   */
  protected int serviceState;

  /**
   * Width of the connection
   */
  protected short pathWidth;

  /**
   * Routing direction for this node
   */
  protected NodeRoutingDirection nodeRoutingDir;

  /** DRI node type of this connection */
  protected int driNodeType = 0;

  /** In roll node flag */
  protected boolean currRollStatus = false;

  /**
   * Indicates if the roll has completed
   */
  protected boolean rollHasCompleted = false;

  /** Default text message if a node is disconnected */
  protected static final String node_disconnected = "Node is disconnected ";

  /**
   * Default text message if the connection is missing
   */
  protected static final String connection_missing = "Connection is missing ";

  /** Default text message for preOdin node */
  protected static final String pre_odin = "Full state model is not supported "
      + "on this node ";

  /** Default text message for other rejection scenarios */
  protected static final String node_rejection = "Node does not allow this state "
      + "transition; "
      + "check for loopbacks, test access, state range ";
  /**
   * Whether UPSR over 1+1 is allowed on this node
   */
  protected boolean allowUpsrOver1Plus1 = false;

  /** Results of update notifications */
  private UpdateEvent updateEvent;

  /**
   * Creates the circuit node for the given network element.
   */
  public NetCircuitNode(INetElement ne) {
    if (dbgOn())
      db.println("Creating " + this.getClass().getName() + " at "
          + ne.getName());

    this.ne = ne;
    this.node = this.ne.getNodeModel();

    spliceListeners = new LinkedList();
    drops = new LinkedList();
    sources = new LinkedList();
    nodeDrop = null;

    inSpans = new LinkedList();
    outSpans = new LinkedList();
    biSpans = new LinkedList();

    // Type 20 is the unset connection type; getConnDir maps it to -1 until a connection type is
    // read.
    connType = 20;
    // The cached connection starts as null, so getConn() is null until setConnection runs.
    setConn(null);

    entitiesLockObject = new Object();
    workingEntities = null;
    protectEntities = null;
    activeEntities = null;

    isNodeRefValid = true;

    updateEvent = new UpdateEvent();

    // A new node starts in state 0, undiscovered, until setConnection binds a connection model.
    initState(0);

    numberOfPaths = 0;
    registeredNullCircuitConnection = false;
    connections = new LinkedList();
    connectionPathEnds = new LinkedList();

    nodeRoutingDir = new NodeRoutingDirection(this);
    // Runs last because it reads defaults through the node model assigned above.
    setUpsrOver1Plus1Flag();
  }

  /**
   * Creates the node for the given element as part of the given circuit.
   */
  public NetCircuitNode(INetElement ne, NetCcatCircuit ckt) {
    this(ne);

    // ckt impinges on many methods/functions so set it up
    setCircuit(ckt);

    // PreOdin nodes only support the default admin state
    if ((ckt.getAdminState() != 0)
        && (!ne.getNodeModel().provides(Feature.ENHANCED_STATE_MODEL))) {
      db.info("PreOdin node" + this.getName()
          + " does not support admin state provisioning");
    }
    // The circuit's admin state is cached even on pre-Odin nodes; only the log above notes the
    // mismatch, and setConnAdminState rejects it later.
    this.setAdminState(ckt.getAdminState());
  }

  /**
   * Creates the node and binds it to an existing connection model.
   */
  public NetCircuitNode(INetElement ne, NetCcatCircuit ckt, Object connModel)
      throws AbstractCmsObjectNotExistException {
    this(ne, ckt);

    setConnection(connModel);
    // The circuit id is read only after setConnection, since it comes from the bound connection.
    this.cktId = getConnectionCircuitId();

    // Without a connection model there is nothing to register, even when the circuit id is null.
    if (connModel != null) { // do not do this if there is no conn !
      if (NetCircuit.isNullCircuitId(cktId)) {
        registerNullCircuitConnection(ne, connModel);
      }
    }
    // Once bound, the NE's states replace the circuit-derived admin state set by the two-argument
    // constructor.
    this.setAdminState(getAdminStateFromNE());
    this.setServiceState(getServiceStateFromNE());

    this.currRollStatus = inRoll(); // see if this connection is in a roll
  }

  /**
   * Reads from the node defaults whether UPSR over 1+1 is allowed on this
   * node.
   */
  protected void setUpsrOver1Plus1Flag() {
    try {
      String flag = this.node
          .getDefaultValue("NODE.circuits.upsr.AllowUpsrOverOnePlusOne");
      // Any value other than "true", in any case, leaves the flag false; a missing default also
      // leaves it false, because the catch below only logs.
      this.allowUpsrOver1Plus1 = flag.equalsIgnoreCase("true");
      db.fine("Setting AllowUpsrOverOnePlusOne to " + flag + " at Node "
          + this.node.getName());
    } catch (NoSuchDefault e) {
      db.severe("NODE.circuits.upsr.AllowUpsrOverOnePlusOne not " + "supported"
          + " on " + this.node.getName());
    }
  }

  /** See if 1+1 is supported */
  public boolean isUpsrOver1Plus1Enabled() {
    return this.allowUpsrOver1Plus1;
  }

  /**
   * Check if there is a splice listener whose circuit end is at the same node
   * and entity index; if so, that listener is removed.
   * 
   * @param end
   *          the circuit end of the selector
   */
  private boolean checkListenerOnSamePort(NetCircuitEnd end) {
    if (dbgOn())
      debug("Checking for sameSpan listener for cktEnd " + this.getName());

    // Without the UPSR over 1+1 default this never removes a listener and always reports false.
    if (!isUpsrOver1Plus1Enabled()) {
      if (dbgOn())
        debug(" UPSRover1Plus1 is not Enabled on this node. ");
      return false;
    }
    if (dbgOn()) {
      debug("UPSR:1+1 Node: #sources= " + sources.size() + " #drops= "
          + drops.size() + " #paths= " + numberOfPaths);
    }

    Iterator iter = spliceListeners.iterator();
    while (iter.hasNext()) {
      SpliceListenerEntry entry = (SpliceListenerEntry) iter.next();
      NetCircuitEnd listenerEnd = getSpliceListenerEndpoint(entry);

      // A listener is treated as the same port when both node id and entity index match; only the
      // first match is removed.
      if (listenerEnd.getNodeId() == end.getNodeId()
          && listenerEnd.getEntityIndex() == end.getEntityIndex()) {
        // 1+1
        deleteSpliceListener(entry);
        return true;
      }
    }
    return false;
  }

  protected void setConnection(Object connModel) {
    // Only an undiscovered node (state 0) binds a connection; once bound, later calls are ignored
    // so an existing binding is never replaced.
    if (getState() != 0) {
      return;
    }
    setConn((IConnectionModel) connModel);
    addConnectionObserver();
    try {
      // If the sanity check throws, the observer added just above is removed first so a rejected
      // connection model does not keep notifying this node.
      sanityCheckConnModel();
    } catch (AbstractCmsObjectNotExistException acone) {
      deleteConnectionObserver();
      throw (acone);
    }
    // Conform datastructures to connection model
    conformToConnection();
    updateConnectionPathEnds();
    // Update our state so that another discovery is not initiated
    initState(2);
  }

  /**
   * Get the UPSR operations for the given span; the default ignores the span
   */
  protected IUpsrOps getUpsrOps(NetCircuitSpan span) {
    return this.getUpsrOps();
  }

  /**
   * Get the upsrOps reference
   */
  public IUpsrOps getUpsrOps() {
    return this.upsrOps;
  }

  /**
   * Get the UPSR operations as a list, empty unless this node is a UPSR
   * selector
   */
  public List getUpsrOpsList() {
    LinkedList list = new LinkedList();
    if (this.isUpsrSelector()) {
      list.add(this.getUpsrOps());
    }
    return list;
  }

  /**
   * Get the circuit's UPSR attributes, or build them from this node's UPSR
   * operations
   */
  protected IHoUpsrAttributes getUpsrAttributes()
      throws ConnectionTypeError {
    IHoUpsrAttributes ret = this.circuit.getUpsrAttributes();
    // The circuit's attributes win; only when it has none are they built from this node's UPSR
    // operations, and null is returned when there are none.
    if (ret == null) {
      IUpsrOps ops = this.getUpsrOps();
      if (ops == null) {
        return null;
      }
      ret = new HoUpsrAttributes(ops.getUpsrSfBerLevel(), ops.getUpsrSdBerLevel(),
          ops.getUpsrReversion(), ops.getUpsrSwitchOnPdiP());
    }
    return ret;
  }

  /**
   * Set admin state on the connection
   */
  protected void setConnAdminState(int newAdminState)
      throws AdminStateProvisioningError {
    if (dbgOn())
      debug("setConnAdminState() called");

    // Safety check to prevent non-default from being set on pre-Odin
    if (!this.ne.getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {
      if (newAdminState != 0) {
        db.info("PreOdin node" + this.getName() + " called for admin state "
            + translateAdminState(newAdminState));
        throw (new AdminStateProvisioningError("Node " + this.getName()
            + " does not support circuit state "
            + translateAdminState(newAdminState) + ": use "
            + translateAdminState(0)));
      }
    }
    // Runs after the pre-Odin check, so a non-default state on an old node fails with the more
    // specific message even when the node is not yet discovered.
    preCheckSetConnAdminState();
    if (getConn() != null) {
      try {
        getConn().setAdminState(newAdminState);
      } catch (ConnectionInLoopback e) {
        db.printStackTrace(e);
        throw (new AdminStateProvisioningError(getName()
            + ": One of the "
            + getTDMTerminology(getNodeModel()).getGeneralTerms(0)
            + " is " + "in XC Loopback.\n"
            + "The XC Loopback must be removed before the circuit "
            + "state can be changed."));
      } catch (TestAccessActive e) {
        db.printStackTrace(e);
        throw (new AdminStateProvisioningError(getName()
            + ": One of the "
            + getTDMTerminology(getNodeModel()).getGeneralTerms(0)
            + " is " + "in test access.\n"
            + "The test access must be removed before the circuit "
            + "state can be changed."));
      } catch (InvalidState e) {
        db.printStackTrace(e);
        throw (new AdminStateProvisioningError(getName() + ": "
            + "Invalid state transition."));
      } catch (Exception e) {
        db.printStackTrace(e);
        throw (new AdminStateProvisioningError(getName() + ": " + e.getMessage()));
      }
      // State 3 records that the admin state was pushed to the connection; revertAdminState
      // returns the node to state 2.
      setState(3);
    } else {
      throw (new AdminStateProvisioningError("NULL reference to "
          + "connection object on " + getName()));
    }
  }

  /**
   * Check if any span of a type 10 connection is a BLSR DRI interconnect
   */
  protected boolean isConnPartofBlsrDri() {
    LinkedList spans = new LinkedList();
    NetCircuitEnd end = null;
    // Only type 10 connections are checked; every other type always gives false.
    switch (this.findConnType()) {
    case 10: {
      spans.addAll(this.getTermSpans());
      spans.addAll(this.getOrigSpans());
      Iterator spanIter = spans.iterator();
      while (spanIter.hasNext()) {
        NetCircuitSpan spanItem = (NetCircuitSpan) spanIter.next();
        if (spanItem.getBlsrDriInterConnect()) {
          return true;
        }
      }
      break;
    }
    }
    return false;
  }

  /**
   * Check whether the connection may change to the given admin state
   * 
   * @return String in case of a failure, null in case of a pass
   */
  protected String validateConnAdminState(int newAdminState) {
    try {
      preCheckSetConnAdminState();
    } catch (Exception e) {
      db.printStackTrace(e);
      return (node_disconnected);
    }
    // On pre-Odin nodes the answer depends only on the cached admin state: default passes and
    // anything else is refused, whatever state is requested.
    if (!ne.getNodeModel().provides(Feature.ENHANCED_STATE_MODEL)) {
      if (getAdminState() == 0) {
        return (null);
      } else {
        return (pre_odin);
      }
    }
    if (getConn() != null) {
      try {
        if (getConn().validateNewAdminState(newAdminState)) {
          return (null);
        }
        // A failed validation and an exception thrown while validating both end in node_rejection;
        // only a missing connection reports connection_missing.
        return (node_rejection);
      } catch (Exception e) {
        db.printStackTrace(e);
      }
    } else {
      return (connection_missing);
    }
    return (node_rejection);
  }

  /**
   * Set the connection name on the node when supported
   */
  public void setConnName(String connectName) throws CircuitProvError {
    try {
      // Without TCCU or a connection this silently does nothing, and the cached name is left
      // unchanged.
      if (this.ne.getNodeModel().provides(Feature.TCCU) && getConn() != null) {
        db.info(("TCCU : For CircuitName " + circuit.getCircuitName())
            + "Connection name : " + connectName + "being set at node "
            + getName());
        getConn().setConnectionName(connectName);
        // The cache is updated only after the NE accepted the name, so a rejected name leaves the
        // old value.
        this.connName = connectName;
      }
    } catch (InvalidCircuitName e) {
      throw (new CircuitProvError("setConnName: Invalid connection name"));
    }
  }

  /** Get the cache copy of the connection name */
  public String getConnName() {
    // Ethernet node drops always report an empty connection name, whatever is cached.
    if (isNodeDrop() && nodeDrop instanceof EtherNodeDropCircuitEnd) {
      return ("");
    } else {
      return (this.connName);
    }
  }

  /** Get the cached copy circuit id */
  public ICircuitId getCircuitId() {
    return this.cktId;
  }

  /** Get the connection name from our NE */
  public String getConnNameFromNE() {
    if (this.ne.getNodeModel().provides(Feature.TCCU) && getConn() != null) {
      try {
        String retval = getConn().getConnectionName();
        db.info("TCCU : For CircuitName " + circuit.getCircuitName()
            + "Connection name is : " + retval + " at node " + getName());
        return retval;
      } catch (AbstractCmsIOException ce) {
        if (dbgOn())
          db.printStackTrace(ce);
        // A read failure yields the same empty string as an unsupported node, so callers cannot
        // tell the two apart.
        return ("");
      }
    } else {
      // connection naming is not supported on this node
      return ("");
    }
  }

  /**
   * Revert the admin state on this connection to the cached value
   */
  protected void revertAdminState() throws AdminStateProvisioningError {
    if (dbgOn())
      db.println("revertAdminState at " + getName());

    if (getConn() != null) {
      try {
        // Writes the cached admin state back to the connection; the cache is not changed by
        // setConnAdminState, so it still holds the value from before the last change.
        getConn().setAdminState(getAdminState());
      } catch (Exception e) {
        db.printStackTrace(e);
        throw (new AdminStateProvisioningError(getName() + ": " + e.getMessage()));
      }
      setState(2);
    } else {
      throw (new AdminStateProvisioningError("NULL reference to connection "
          + "object on " + getName()));
    }
  }

  /** Set the cached value of the circuit we are a part of */
  protected void setCircuit(NetCcatCircuit circuit) {
    this.circuit = circuit;
    // The span lists are cloned and merged so every in, out and bidirectional span gets the new
    // circuit; the clones keep this loop off the lists themselves while spans are told of the
    // change.
    LinkedList spans = (LinkedList) this.inSpans.clone();
    spans.addAll((LinkedList) this.outSpans.clone());
    spans.addAll((LinkedList) this.biSpans.clone());
    Iterator spanIter = spans.iterator();
    NetCircuitSpan span = null;
    while (spanIter.hasNext()) {
      span = (NetCircuitSpan) spanIter.next();
      span.setCircuit(circuit);
    }
  }

  /**
   * Get the DRI node type: the cached value before discovery, the connection's
   * value after
   */
  public int getDriNodeType() {
    // Before discovery (state 0) there may be no connection, so the cached value is returned;
    // after that, the connection model is asked.
    if (this.getState() == 0) {
      return this.driNodeType;
    } else {
      return this.getDriNodeTypeFromModelLayer();
    }
  }

  /** reset the driNodeType */
  void resetDriNodeType() {
    this.driNodeType = 0;
  }

  /** Get the DRI type */
  protected int getDriNodeTypeFromModelLayer() {
    // Without the DRI feature or a high-order connection the type is always 0.
    if ((!this.ne.getNodeModel().provides(Feature.BLSR_UPSR_DRI))
        || !(this.getConn() instanceof IHoConnectionModel)) {
      return 0;
    }
    int nodeType = ((IHoConnectionModel) this.getConn()).getDriNodeType();
    return nodeType;
  }

  /** Return the node name */
  public String getName() {
    return this.ne.getName();
  }

  /** Get an identification of this object - for debugging */
  public String getNameAndClass() {
    return this.getName() + "(" + this.getClass().getName() + ")";
  }

  /**
   * This method will:
   * 
   * Throw an exception if the node is not in the discovered state.
   */
  protected void preCheckSetConnAdminState() throws AdminStateProvisioningError {
    if (this.state != 2) {
      throw (new AdminStateProvisioningError("Cannot change circuit state: "
          + "node " + this.getName() + " not DISCOVERED"));
    }
  }

  /** Integrate the connection */
  protected void integratePath(
      Object obj, // FIXME: connModel rather than obj
      eSpanDirection printTooFar, eSpanDirection spanDirIn,
      NetCircuitSplicer ckt) {

    NetCircuitEnd ncpCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(
        this.getNetElement() , obj);

    // Circuit ends already known as a source or drop stop here: no splice listener is made and
    // nothing is assumed.
    if (isCircuitInfoSourceOrDrop(ncpCktEnd)) {
      return;
    }
    if (ckt != null) {
      createSpliceListener(ckt, ncpCktEnd, printTooFar);
    }

    // A source or drop is guessed from the span direction only while circuit info is inactive.
    if (!circuit.circuitInfoActive()) {
      assumeSourceOrDrop(spanDirIn, ncpCktEnd);
    }
  }

  /**
   * Update the cached number of paths from the connection model
   * 
   * @return true if the number changed
   */
  protected boolean updateNumberOfPaths() {
    Object[] paths = getPathsFromConnModel();
    final int newSize = paths.length;

    // Example: numberOfPaths 2 and a model that now reports 3 paths sets the cache to 3 and
    // returns true.
    if (newSize != numberOfPaths) {
      if (dbgOn()) {
        db.println(" updateNumberOfPaths: " + numberOfPaths + " -> "
            + newSize);
      }
      numberOfPaths = newSize;
      return true;
    }
    return false;
  }

  /** Verify that the model we are using is valid */
  protected abstract void sanityCheckConnModel();

  /** Get the connection type from the connection model */
  protected abstract int getConnTypeFromConnModel();

  /**
   * Set the connection type in the connection model; the default does
   * nothing.
   */
  protected void setConnTypeInConnModel(int connType)
      throws ConnectionTypeError, ConnectionInTopologyUpgrade,
      ConnectionInLoopback, ConnectionInTestAccess, ConnectionInRoll {
    // do nothing here
  }

  /**
   * Add an additional destination to the connection
   */
  protected void addOutputToConnModel(NetCircuitEnd destination)
      throws CTCUserException {
  // the default implementation is a noop
  }

  /**
   * Add an additional destination to the connection
   */
  protected void addOutputToConnModel(NetCircuitSpan destination)
      throws CTCUserException {
    // the default implementation is a noop
  }

  /**
   * Remove a destination from the connection
   */
  protected void removeOutputFromConnModel(NetCircuitEnd destination)
      throws InvalidPath, DeleteInstead,
      ConnectionTypeError, ObjNotFound, PathInUse, NoMoreLoCapableHo {
    // the default implementation is a noop
  }

  /**
   * Remove a destination from the connection
   */
  protected void removeOutputFromConnModel(NetCircuitSpan destination)
      throws InvalidPath, DeleteInstead,
      ConnectionTypeError, ObjNotFound, PathInUse, NoMoreLoCapableHo {
    // the default implementation is a noop
  }

  /**
   * Get the connection paths from the connection model
   */
  protected abstract Object[] getPathsFromConnModel();

  /** Get the path definitions of the connection */
  protected Object[] getConnectionPathDefs() {
    return getPathsFromConnModel();
  }

  /**
   * Get the active paths from the connection model
   */
  protected abstract Object[] getActivePathsFromConnModel();

  /**
   * Get the protection operation for this connection
   */
  protected abstract int getProtectionOpFromConnModel();

  /**
   * Get the reverse protection operation for this connection
   */
  protected abstract int getReverseProtectionOpFromConnModel();

  /** Get the roll reference */
  protected IRollModel getRoll() {
    return (IRollModel) null;
  }

  /**
   * Get the path the roll comes from
   */
  protected Object getRollFromPath(IRollModel roll) {
    return null;
  }

  /** Get the path the roll goes to */
  protected Object getRollToPath(IRollModel roll) {
    return null;
  }

  /**
   * Get the cached connection type
   */
  public int getConnectionType() {
    return connType;
  }

  /** Set the cached connection type */
  protected void setConnectionType(int connType) {
    this.connType = connType;
    if (dbgOn()) {
      db.println("setConnectionType: connType = "
          + EnumStrings.getString(IConnectionType.class, this.connType));
    }
  }

  /**
   * Direction of this node's connection type
   * 
   * @return 0 if unidirectional, 1 if bidirectional, -1 otherwise
   */
  protected int getConnDir() {
    return (getConnDir(getConnectionType()));
  }

  /**
   * Direction of the given connection type
   * 
   * @param connType
   *          the connection type
   * 
   * @return 0 if unidirectional, 1 if bidirectional, -1 otherwise
   */
  public static int getConnDir(int connType) {
    // 20 is checked first so the unset type is never counted as uni- or bidirectional; types in
    // neither list also give -1.
    if (connType == 20) {
      return (-1);
    } else if (isUnidirectionalConnType(connType)) {
      return (0);
    } else if (isBidirectionalConnType(connType)) {
      return (1);
    }
    return (-1);
  }

  /**
   * Whether this node's connection type is bidirectional
   */
  protected boolean isBidirectionalConnType() {
    return (isBidirectionalConnType(getConnectionType()));
  }

  /**
   * Whether this node's connection type is unidirectional
   */
  protected boolean isUnidirectionalConnType() {
    return (isUnidirectionalConnType(getConnectionType()));
  }

  /**
   * Whether the given connection type is bidirectional
   */
  protected static boolean isBidirectionalConnType(int connType) {
    switch (connType) {
    case 1:
    case 2:
    case 3:
    case 8:
    case 10:
    case 11:
    case 13:
    case 14:
    case 12:
    case 18:
      return (true);

    default:
      return (false);
    }
  }

  /**
   * Whether the given connection type is unidirectional
   */
  private static boolean isUnidirectionalConnType(int connType) {
    switch (connType) {
    case 0:
    case 4:
    case 5:
    case 6:
    case 7:
    case 9:
    case 15:
    case 16:
      return (true);

    default:
      return (false);
    }
  }

  /**
   * Whether the connection type is one known to TL1
   */
  protected boolean hasTl1ConnType() {
    switch (connType) {
    case 0:
    case 1:
    case 2:
    case 3:
    case 9:
    case 10:
    case 11:
    case 12:
    case 18:
    case 13:
    case 14:
    case 15:
    case 16:
      return (true);

    default:
      return (false);
    }
  }

  /**
   * Whether the connection type is a one-way UPSR type; for types 4 and 0 the
   * input span of the single connection decides
   */
  protected boolean is1wayUpsrConnType() {
    // For types 4 and 0 the answer rests on exactly one connection: a protected input line means
    // not one-way UPSR, no input span counts as UPSR, and otherwise the span's UPSR link flag
    // decides.
    if ((this.connType == 4)
        || (this.connType == 0)) {
      if (this.connections.size() == 1) { // FIXME: single-homing XConn assumpt.
        Connection conn = (Connection)connections.get(0);
        List inSpans = conn.getInSpans();

        NetCircuitSpan span = (inSpans.size() == 0) ? null
            : (NetCircuitSpan)inSpans.get(0);
        if (conn.isInputLineProtected(span)) {
          return (false);
        }
        if (span == null) {
          db.println("is1wayUpsrConnType: Error in connection"
              + " input on node " + getName());
          return(true);
        } else {
          return span.getUpsrLink();
        }
      } else {
        // Any other connection count is treated as UPSR; it is logged only while the circuit is in
        // state 1.
        if (this.circuit.getState() == 1) {
          db.println("is1wayUpsrConnType: Error in connection" + " list on node "
              + this.getName());
        }
        return (true);
      }
    }
    return (this.connType == 5
        || this.connType == 7);
  }

  /**
   * Get the entity index of a path definition, or 0 for other objects
   */
  protected int getEntityIndexFromPathDef(Object pathObj) {
    if (pathObj instanceof IHoPathDefModel) {
      return ((IHoPathDefModel)pathObj).getPool().getEntityIndex();

    } else if (pathObj instanceof ILoDefModel) {
      ILoDefModel loDef = (ILoDefModel)pathObj;
      return getEntityIndexFromLoDef(this.node, loDef);

    } else {
      return 0;
    }
  }

  /** Calculate the entity index from the lodef and the node's feature set */
  protected static int getEntityIndexFromLoDef(INodeModel node, ILoDefModel loDef) {
    // With VCAT the port index is the entity index; otherwise it comes from the LO's HO pool, or 0
    // when the LO has no ADIT.
    if (node.provides(Feature.VCAT)) {
      return loDef.getPortIndex();
    } else {
      return (loDef.getLoAdit() == null) ? 0 : loDef.getLoAdit().getHo()
          .getPool().getEntityIndex();
    }
  }

  /**
   * Get the physical HO number of a path definition
   */
  private IHoNum getHoNumFromPathDef(Object pathObj) {
    if (pathObj instanceof IHoPathDefModel) {
      return (HoPathDefModel.physicalHo(((IHoPathDefModel)pathObj)));

    } else if (pathObj instanceof ILoDefModel) {
      // Assumes an LO path definition always has an ADIT; unlike getEntityIndexFromLoDef this does
      // not test it for null.
      return HoPathDefModel.physicalHo(((ILoDefModel)pathObj).getLoAdit()
          .getHo());
    } else {
      return null;
    }
  }

  /**
   * Get the LO number of a path definition
   */
  private ILoNum getLoNumFromPathDef(Object pathObj) {
    if (pathObj instanceof ILoDefModel) {
      return (((ILoDefModel)pathObj).getLoNum());
    } else {
      return null;
    }
  }

  /**
   * Get a copy of the connection path ends
   */
  public List getConnectionPathEnds() {
    // Callers get a snapshot copied under the list's own lock, so later changes to
    // connectionPathEnds do not show through the returned list and iterating it cannot clash with
    // concurrent updates.
    synchronized (this.connectionPathEnds) {
      return (new LinkedList(this.connectionPathEnds));
    }
  }
}
