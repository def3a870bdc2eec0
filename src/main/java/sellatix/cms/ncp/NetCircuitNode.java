package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionInTopologyUpgrade;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DeleteInstead;
import sellatix.cms.model.DropsExceedMax;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.HoUpsrAttributes;
import sellatix.cms.model.IAdminState;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IConnectionConversionModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IDriNodeType;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchccConnectionModel;
import sellatix.cms.model.IOchncConnectionModel;
import sellatix.cms.model.IOnePlusOneModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.InServiceUpgradeState;
import sellatix.cms.model.InsufficientBandwidth;
import sellatix.cms.model.InvalidCircuitName;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.PathListIncomplete;
import sellatix.cms.model.TestAccessActive;
import sellatix.cms.model.TopologyUpgradeNotAllowed;
import sellatix.cms.model.VcatMemberNotOutOfGroup;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.TreeMap;

/**
 * The view a circuit has of one of the network elements along its path.
 *
 * Node class to model a network element that a circuit passes through.
 *
 * sources - sources that terminate this circuit
 *
 * drops - drops that originate this circuit
 *
 * inSpans - terminating spans
 *
 * outSpans - originating spans
 *
 * biSpans - bidirectional spans
 *
 * Connection types are the integer values enumerated by IConnectionType.
 *
 * Circuit node base class: validates the node's connection type before the circuit is provisioned
 * and marks UPSR rings as routed from the result.
 *
 * A node in a "net circuit" represents either an intermediate or ending node
 * of a circuit. A circuit spans any number of spans and devices and consists of a
 * source, some number  drops, and any number (usually 0, 1 or 2) of intermediate ports
 * or spans.
 *
 * This class represents a point where multiple circuit line paths connect together
 * on a CCAT circuit. It consists of a list of incoming/outgoing spans
 * (paths to other nodes) and a list of Connections that connect
 * (route) those paths together.
 * In addition it also has a list of sources and drops.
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
      String value = this.node
          .getDefaultValue("NODE.circuits.upsr.AllowUpsrOverOnePlusOne");
      // Any value other than "true", in any case, leaves the flag false; a missing default also
      // leaves it false, because the catch below only logs.
      this.allowUpsrOver1Plus1 = value.equalsIgnoreCase("true");
      db.fine("Setting AllowUpsrOverOnePlusOne to " + value + " at Node "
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
		
	public NetCircuitEnd getConnectionPathEnd(int index) {
		// Locks the list current at the time of the call; updateConnectionPathEnds may swap in a
		// new list, which then has a different lock.
		synchronized (connectionPathEnds) {
			return (NetCircuitEnd)connectionPathEnds.get(index);
		}
	}
	
	protected List getPathEndsFromPathDefs(Object[] connectionPathDefs) {
		List res = new LinkedList();
		for (int i = 0, lim = connectionPathDefs.length; i < lim; i++)
			res.add(NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), connectionPathDefs[i]));
		return res;
	}

	protected boolean updateConnectionPathEnds(List newConnectionPathEnds) {
		// Compares element by element using NetCircuitEnd.equals, so a freshly built list with
		// equal ends counts as no change and returns false.
		if (!connectionPathEnds.equals(newConnectionPathEnds)) {
			// The list is swapped for the caller's list rather than copied, so the caller must not
			// change it afterwards. Later adds go into this same list.
			connectionPathEnds = newConnectionPathEnds;
			if (dbgOn())
				debug(
					"updateConnectionPathEnds: path ends changed for " + 
					getName() + 
					", count = " + connectionPathEnds.size());

			return true;
		}
		
		return false;
	}
	
	protected boolean updateConnectionPathEnds() {
		if (dbgOn())
			debug("updateConnectionPathEnds: updating connection paths from CM for " + getName());
		return updateConnectionPathEnds(getPathEndsFromPathDefs(getConnectionPathDefs()));
	}

	/**
	 * adds the net end to the local store of connection path ends.
	 */
	protected void addConnectionPathEnd(NetCircuitEnd newEnd) {
		if (dbgOn())
			debug("Adding connection path end: " + newEnd.prettyString());

		// The end is added with no duplicate check, so adding the same end twice gives two path
		// indexes.
		connectionPathEnds.add(newEnd);

		// A splice listener is only made for TL1 circuits. If the circuit is in the wrong state,
		// the end stays added without a listener.
		try {
			if (circuit.isTl1Ckt())
				createSpliceListener(newEnd);
		}
		catch (IncorrectCircuitState e) {
			// no splice listener is created in this state
		}
	}

	protected void addConnectionPathEnd(NetCircuitSpan span) {
		addConnectionPathEnd(getSpanEndpoint(span));
	}

	protected int getConnectionPathIndex(NetCircuitSpan span) throws ConnectionPathNotFound {
		return getConnectionPathIndex(getSpanEndpoint(span));
	}

	protected int getConnectionPathIndex(NetCircuitEnd rawEnd) throws ConnectionPathNotFound {
		// Converts the raw end to this node's form before comparing. Comparing the raw end
		// directly would miss ends that only match after conversion.
		NetCircuitEnd convertedEnd = NetCircuitEndFactory.convertCircuitEnd(this, rawEnd);
		int pathIndex = 0;
		// The index is the position in the connection path list, counting from 0, and the first
		// match wins.
		for (Iterator iter = getConnectionPathEnds().iterator(); iter.hasNext(); pathIndex++) {
			NetCircuitEnd element = (NetCircuitEnd)iter.next();
			if (convertedEnd.equals(element))
				return pathIndex;
		}

		if (dbgOn()) {
			debug("getConnectionPathIndex: ERROR! Could not find path:");
			debug("  " + rawEnd.prettyString());
			debug(" which was converted to:");
			debug("  " + convertedEnd.prettyString());
			debug(" Connection Paths: ");
			for (Iterator iter = getConnectionPathEnds().iterator(); iter.hasNext();) {
				NetCircuitEnd elem = (NetCircuitEnd)iter.next();
				debug("  " + elem.prettyString());
			}
		}

		// Reached only when no end matches. hasConnectionPath does the same search without
		// throwing.
		throw new ConnectionPathNotFound(
			"Connection path endpoint not found on node " + getName());
	}

	protected boolean hasConnectionPath(NetCircuitSpan span) {
		return hasConnectionPath(getSpanEndpoint(span));
	}

	protected boolean hasConnectionPath(NetCircuitEnd rawEnd) {
		NetCircuitEnd convertedEnd = NetCircuitEndFactory.convertCircuitEnd(this, rawEnd);
		for (Iterator iter = getConnectionPathEnds().iterator(); iter.hasNext();) {
			NetCircuitEnd element = (NetCircuitEnd)iter.next();
			if (convertedEnd.equals(element))
				return true;
		}
		return false;
	}
	
	protected IConnectionConversionModel getConnectionConversionModel() {
		IConnectionConversionModel conn = null;
		// Null means either that there is no conversion or that reading the model failed; callers
		// cannot tell the two apart.
		if (inConnectionConversion())
			try {
				conn = getConn().getConnectionConversionModel();
			} catch (AbstractCmsIOException e) {
				conn = null;
			}
		return conn;
	}

	/**
	 * Returns -1 both when no conversion is in progress and when the model cannot be read.
	 */
	protected int getConversionOp() {
		if (!inConnectionConversion())
			return -1;
		
		int op;
		try {
			op = getConnectionConversionModel().getUpgradeOperation();
		} catch (AbstractCmsIOException e) {
			op = -1;
		}
		
		return op;
	}

	/**
	 * checks for and adds spans according to how they
	 * are labeled in the command model, initializing
	 * data members of this object in the process.
	 */
	protected void conformToPaths(Object[] paths, NetCircuitSplicer splicer) {
		// A null array leaves numberOfPaths and the routing direction as they were.
		if (paths == null)
			return;

		// Recorded before the switch, so numberOfPaths keeps the count even when the connection
		// type rejects the paths.
		numberOfPaths = paths.length;
		Iterator itr = Arrays.asList(paths).iterator();

		if (dbgOn())
			db.println(
				"conformToPaths: " +
					getName() +
					" connType: " +
					EnumStrings.getString(
						(IConnectionType.class),
						connType) +
					" no. of paths:" + numberOfPaths);

		// Every node starts each pass routed forward; only the integratePath calls below may
		// change that.
		nodeRoutingDir.setNodeRoutingDirToForward();
		if (isBidirectionalConnType(connType)) {
			switch (connType) {
				case 1 : //fall through
				case 18 :
					// The path count must match the connection type exactly; any other count
					// leaves the node with no spans and is only logged. The order of the path
					// definitions fixes which gets the terminating and which the originating
					// stage.
					if (numberOfPaths == 2) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
					}
					else if (dbgOn())
						db.println("conformToPath: invalid TWOWAY");
					break;
				case 2 :
					if (numberOfPaths == 3) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR");
					break;
				case 3 :
					if (numberOfPaths == 4) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR_UPSR");
					break;
				case 12 :
					if (numberOfPaths == 4) {
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
					}
					else if (dbgOn())
						db.println("conformToPath: invalid OCHNC_TWOWAY");
					break;
				case 8 :
					// use the paths in the order that Command Model defines them,
					// alternating terminating and originating
					eSpanDirection nodeRoutingDir = eSpanDirection.TERMINATING;
					// Takes any number of paths with no count check, handing out stages in turn:
					// the 1st gets TERMINATING, the 2nd ORIGINATING, the 3rd TERMINATING again,
					// and so on.
					while (itr.hasNext()) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, nodeRoutingDir, splicer);
						nodeRoutingDir = NodeRoutingDirection.getOppositeRoutingDir(nodeRoutingDir);
					}
					break;
				case 10 :
					if (numberOfPaths == 3) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.BIDIRECTIONAL, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
					}
					else if (dbgOn()) {
						db.println("conformToPath: invalid no. of paths " + numberOfPaths + " for UPSR_DRI");
					}
					break;
				case 11 :
					if (numberOfPaths == 4) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.BIDIRECTIONAL, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.BIDIRECTIONAL, splicer);
					}
					else if (dbgOn()) {
						db.println("conformToPath: invalid no. of paths " + numberOfPaths + " for UPSR_IDRI");
					}
					break;
				case 13 :
					if (numberOfPaths == 4) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
					}
					else if (dbgOn()) {
						db.println("conformToPath: invalid no. of paths " + numberOfPaths + " for BLSR_IDRI");
					}
					break;
				case 14 :
					if (numberOfPaths == 4) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.BIDIRECTIONAL, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
					}
					else if (dbgOn()) {
						db.println("conformToPath: invalid no. of paths " + numberOfPaths + " for UPSR_BLSR_IDRI");
					}
					break;
				default :
					if (dbgOn())
						db.println("conformToPath: Unsupported BIDIRECTIONAL connType");
					break;
			}
		}
		else { // this is uni-directional
			switch (connType) {
				case 0 :
				case 9 :
					// The first path is always the terminating input. Every path after it is an
					// originating output, so 3 paths give 1 input and 2 outputs.
					if (numberOfPaths >= 2) {
						// only connection type 0 passes the splicer for its first path
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, connType == 0 ? splicer : null);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn())
						db.println("conformToPath: invalid 1Way/Monitor connection");
					break;
				case 5 :
					if (numberOfPaths >= 2) {
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR_DROP");
					break;
				case 6 :
					if (numberOfPaths >= 2) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR_DC");
					break;
				case 7 :
					if (numberOfPaths >= 2) {
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR_EN");
					break;
				case 4 :
					// Unlike the other cases, a count below 3 is dropped without even a debug
					// message.
					if (numberOfPaths >= 3) {
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					break;
				case 17 :
					if (numberOfPaths >= 3) {
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						// The fourth next() runs when there are only 3 paths, since the guard
						// checks for at least 3 and not 4.
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.BIDIRECTIONAL, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn())
						db.println("conformToPath: invalid UPSR_HEAD_3");
					break;
				case 15 :
					if (numberOfPaths >= 4) {
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn()) {
						db.println("conformToPath: Invalid BLSR_DC");
					}
					break;
				case 16 :
					if (numberOfPaths >= 4) {
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.TERMINATING, splicer);
						integratePath(itr.next(), eSpanDirection.BIDIRECTIONAL, eSpanDirection.BIDIRECTIONAL, splicer);
						integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						integratePath(itr.next(), eSpanDirection.TERMINATING, eSpanDirection.TERMINATING, splicer);
						while (itr.hasNext()) {
							integratePath(itr.next(), eSpanDirection.ORIGINATING, eSpanDirection.ORIGINATING, splicer);
						}
					}
					else if (dbgOn()) {
						db.println("conformToPath: Invalid UPSR_BLSR_DC");
					}
					break;
				default :
					if (dbgOn())
						db.println("conformToPath: Unsupported UNIDIRECTIONAL connType");
					break;
			}
		}
	}

	public boolean isNodeDrop() {
		return nodeDrop != null;
	}

	public boolean eligibleForEtherHoDropAdd() {
		return false;
	}

	/**
	 * verifies that the given circuit end, if in 
	 * terminating or originating stage, is also
	 * a source or drop in this node.  if the
	 * circuit end is not in this node, but should be,
	 * this method will fix the inconsistency.
	 * 
	 * @param rawEnd - circuit end that could be
	 * 					one of the node's sources
	 * 					or drops.
	 * @return - returns true if {@link NetCircuitEnd} belongs 
	 * 			as a source or drop on this node, returns false otherwise.
	 * 
	 */
	protected boolean isCircuitInfoSourceOrDrop(NetCircuitEnd rawEnd) {
		// While the circuit info is inactive nothing is added, and false is returned.
		if (!circuit.circuitInfoActive())
			return false;
		boolean suc = false;
		// An end can be both a source and a drop; both checks run, and either one makes the result
		// true.
		if (circuit.isSource(rawEnd)) {
			if (!sources.contains(rawEnd)) {
				if (dbgOn()) {
					db.println("adding circuit end as source");
				}
				insertSource(rawEnd);
			}
			suc = true;
		}
		
		if (circuit.isDrop(rawEnd)) {
			if (!drops.contains(rawEnd)) {
				if (dbgOn()) {
					db.println("adding circuit end as drop");
				}
				insertDrop(rawEnd);
				// if the circuit has a circuit end that is equal to this
				// one but is a different object, remove the circuit
				// drop and add this end to the circuit.
				for (Iterator iter = circuit.getDrops().iterator(); iter.hasNext();) {
					NetCircuitDropInfo elem = (NetCircuitDropInfo)iter.next();
					NetCircuitEnd circEnd = elem.getNetCktEnd();
					if (circEnd.equals(rawEnd) && circEnd != rawEnd) {
						circuit.removeDrop(elem);
						circuit.insertDrop(new NetCircuitDropInfo(rawEnd, elem.getPathProt()));
					}
				}
			}
			suc = true;
		}
	
		return suc;
	}
	
	/**
	 * marks the given circuit end as this node's source if the
	 * stage is terminating, otherwise as this node's drop.
	 * 
	 * @param stage - stage of the circuit end on this node
	 * @param pathProt - this is the net circuit end to be marked or discovered as this
	 * 					node's source or drop.
	 */
	protected void assumeSourceOrDrop(eSpanDirection stage, NetCircuitEnd pathProt) {
		// Any stage other than TERMINATING, including BIDIRECTIONAL, is treated as a drop.
		if (stage == eSpanDirection.TERMINATING) {
			if (dbgOn())
				db.println("adding active source");
			insertSource(pathProt);
		}
		else {
			if (dbgOn())
				db.println("adding active drop");
			insertDrop(pathProt);
		}
	}

	public INetElement getNetElement() {
		return ne;
	}

	public INodeModel getNodeModel() {
		return node;
	}

	/**
	 * Returns a copy taken under the list's lock, so callers can iterate and change it without
	 * affecting this node.
	 */
	public List getSources() {
		List srcCpy;
		synchronized (sources) 
		{
			srcCpy = new LinkedList(sources);
		}
		return srcCpy;
	}

	public List getDrops() {
		List dropCpy;
		synchronized (drops)
		{
			dropCpy = new LinkedList(drops);
		}
		return dropCpy;
	}

	/**
	 * Filters a copy of the drops, so the stored drop list never changes; only ends in stage 2 are
	 * kept.
	 */
	protected List getRoutedDrops() {
		List res = getDrops();
		for (Iterator iter = res.iterator(); iter.hasNext();) {
			NetCircuitEnd elem = (NetCircuitEnd)iter.next();
			if (elem.getStage() != INetCircuitCreatStage.ROUTED)
				iter.remove();
		}
		return res;
	}

	public int totalSpans() {
		return inSpans.size() + outSpans.size() + biSpans.size();
	}

	protected LinkedList getBiSpans() {
		return new LinkedList(biSpans);
	}

	/**
	 * A bidirectional span counts here only when its routing direction on this node is
	 * TERMINATING, so each bidirectional span lands in either this list or the originating list.
	 */
	protected LinkedList getTermSpans() {
		LinkedList result = new LinkedList();

		// add all in spans
		for (Iterator iter = inSpans.iterator(); iter.hasNext();) {
			NetCircuitSpan i = (NetCircuitSpan)iter.next();
			result.add(i);
		}

		// bi spans with terminating routing dir
		for (Iterator iter = biSpans.iterator(); iter.hasNext();) {
			NetCircuitSpan i = (NetCircuitSpan)iter.next();
			if (findRoutingDir(i) == eSpanDirection.TERMINATING)
				result.add(i);
		}

		return result;
	}

	/**
	 * Mirrors getTermSpans: all out spans plus the bidirectional spans whose routing direction is
	 * ORIGINATING.
	 */
	protected LinkedList getOrigSpans() {
		LinkedList result = new LinkedList();

		// add all out spans
		for (Iterator iter = outSpans.iterator(); iter.hasNext();) {
			NetCircuitSpan i = (NetCircuitSpan)iter.next();
			result.add(i);
		}

		// bi spans with originating routing dir
		for (Iterator iter = biSpans.iterator(); iter.hasNext();) {
			NetCircuitSpan i = (NetCircuitSpan)iter.next();
			if (findRoutingDir(i) == eSpanDirection.ORIGINATING)
				result.add(i);
		}

		return result;
	}

	/**
	 * Keeps only the originating spans whose source state is 2; countRoutedOrigSpans applies the
	 * same test.
	 */
	protected LinkedList getRoutedOrigSpans() {
		LinkedList origins = getOrigSpans();
		for (Iterator iter = origins.iterator(); iter.hasNext();) {
			NetCircuitSpan span = (NetCircuitSpan)iter.next();
			if (span.getSrcState() != INetCircuitCreatStage.ROUTED)
				iter.remove();
		}
		return origins;
	}

	protected LinkedList getOmniSpans() {
		LinkedList result = new LinkedList();

		// only bi spans can be omni
		for (Iterator iter = biSpans.iterator(); iter.hasNext();) {
			NetCircuitSpan i = (NetCircuitSpan)iter.next();
			if (i.getNetLinkSpan().getOmni())
				result.add(i);
		}

		return result;
	}

	protected int countNumTermSpans() {
		return getTermSpans().size();
	}

	protected int countNumOrigSpans() {
		return getOrigSpans().size();
	}

	/**
	 * returns the number of net spans terminating on this node
	 * and sources residing on this node.
	 */
	protected int countNumInputs() {
		// Example: 1 source, 2 in spans and 1 bidirectional span routed as terminating give 4
		// inputs.
		return sources.size() + countNumTermSpans();
	}

	/**
	 * returns the number of net spans originating from this node
	 * and drops residing on this node.  see
	 * {@link #countNumInputs()} for the counterpart of this
	 * method.
	 */
	protected int countNumOutputs() {
		// Example: 2 drops and 1 out span give 3 outputs, plus any bidirectional spans routed as
		// originating.
		return drops.size() + countNumOrigSpans();
	}

	/**
	 * returns the number of spans originating out of this node
	 * that have been routed.
	 */
	public int countRoutedOrigSpans() {
		int result = 0;
		for (Iterator iter = getOrigSpans().iterator(); iter.hasNext();) {
			NetCircuitSpan element = (NetCircuitSpan)iter.next();
			if (element.getSrcState() == INetCircuitCreatStage.ROUTED)
				result++;
		}
		return result;
	}

	/**
	 * returns the number of spans terminating on this node
	 * that have been routed.
	 */
	public int countRoutedTermSpans() {
		// Terminating spans are checked by their destination state, while originating spans are
		// checked by their source state.
		int result = 0;
		for (Iterator iter = getTermSpans().iterator(); iter.hasNext();) {
			NetCircuitSpan element = (NetCircuitSpan)iter.next();
			if (element.getDstState() == INetCircuitCreatStage.ROUTED)
				result++;
		}
		return result;
	}

	protected int countNumOmniSpans() {
		int result = 0;
		result += getOmniSpans().size();
		return result;
	}

    protected int countRoutedSources() {
        int count = 0;
        NetCircuitEnd source;
        for (Iterator it = sources.iterator(); it.hasNext();) {
            source = (NetCircuitEnd) it.next();
            // Stage 2 counts an end as routed; stage 4 marks it active, and spans use their source
            // or destination state instead.
            if (source.getStage() == INetCircuitCreatStage.ROUTED) {
                count++;
            }
        }
        return count;
    }

    protected int countRoutedDrops() {
        int count = 0;
        NetCircuitEnd drop;
        for (Iterator it = drops.iterator(); it.hasNext();) {
            drop = (NetCircuitEnd) it.next();
            if (drop.getStage() == INetCircuitCreatStage.ROUTED) {
                count++;
            }
        }
        return count;
    }

    protected int countRoutedOutputs() {
        return this.countRoutedDrops() + this.countRoutedOrigSpans();
    }

    protected int countRoutedInputs() {
        return this.countRoutedSources() + this.countRoutedTermSpans();
    }

    protected int countActiveInputs() {
        int count = 0;
        NetCircuitEnd source;
        for (Iterator it = sources.iterator(); it.hasNext();) {
            source = (NetCircuitEnd) it.next();
            if (source.getStage() == INetCircuitCreatStage.ACTIVE) {
                count++;
            }
        }
        NetCircuitSpan span;
        // Terminating spans are active when their destination state is 4; originating spans are
        // checked on their source state.
        for (Iterator it = getTermSpans().iterator(); it.hasNext();) {
            span = (NetCircuitSpan) it.next();
            if (span.getDstState() == INetCircuitCreatStage.ACTIVE) {
                count++;
            }
        }
        return count;
    }

    protected int countActiveOutputs() {
        int count = 0;
        NetCircuitEnd drop;
        for (Iterator it = drops.iterator(); it.hasNext();) {
            drop = (NetCircuitEnd) it.next();
            if (drop.getStage() == INetCircuitCreatStage.ACTIVE) {
                count++;
            }
        }
        NetCircuitSpan span;
        for (Iterator it = getOrigSpans().iterator(); it.hasNext();) {
            span = (NetCircuitSpan) it.next();
            if (span.getSrcState() == INetCircuitCreatStage.ACTIVE) {
                count++;
            }
        }
        return count;
    }

    protected int calculateConnectionType(SDebug db) {
        // The UPSR flag is always passed as true, so a unidirectional 1-in/1-out node comes out as
        // type 1, not 0.
        int newConnType = -1;
        if (circuit.isBidirectional()) {
            newConnType = this.calculateBidirectionalConnType(this.countNumInputs(),
                    this.countNumOutputs(),
                    this.biSpans().size(),
                    this.countNumOmniSpans(),
                    true, db);
        } else {
            newConnType = this.calculateUnidirectionalConnType(this.countNumInputs(),
                    this.countNumOutputs(),
                    this.biSpans().size(),
                    this.countNumOmniSpans(),
                    true, db);
        }
        if (db.on()) {
            db.println("calculateConnectionType: old conn type => "
                    + EnumStrings.getString(IConnectionType.class, this.getConnectionType())
                    + ", new conn type => "
                    + EnumStrings.getString(IConnectionType.class, newConnType));
        }
        return newConnType;
    }

    private int calculateBidirectionalConnType(int inSpans,
            int outSpans,
            int biSpans,
            int omniSpans,
            boolean isUpsr,
            SDebug db) {
        // 20 is the unknown connection type
        int connType = 20;
        // Bidirectional nodes count omni spans in the total, so 1 in + 1 out + 1 omni gives 3 and
        // maps to type 10.
        int total = inSpans + outSpans + omniSpans;
        if (db.on()) {
            db.println("calculateBiConnType: inSpans => " + inSpans
                    + ", outSpans => " + outSpans
                    + ", biSpans => " + biSpans
                    + ", omniSpans => " + omniSpans
                    + ", isUpsr => " + isUpsr);
        }
        // Totals other than 2, 3 or 4 leave the type at 20, the unknown type.
        if (total == 2) {
            if (inSpans == 1 && outSpans == 1 && omniSpans == 0
                    || omniSpans == 2 && inSpans == 0 && outSpans == 0) {
                connType = 1;
            }
        } else if (total == 3) {
            if (inSpans == 2 && outSpans == 1
                    || inSpans == 1 && outSpans == 2) {
                connType = 2;
            } else if (inSpans == 1 && outSpans == 1 && omniSpans == 1) {
                connType = 10;
            }
        } else if (total == 4) {
            if (inSpans == 2 && outSpans == 2 && omniSpans == 0) {
                connType = 3;
            } else if (inSpans == 1 && outSpans == 1 && omniSpans == 2) {
                connType = 11;
            }
        }
        if (connType == 20) {
            if (db.on()) {
                db.println("calculateBidirectionalConnType: WARNING - unknown Conn. Type, node => "
                        + this.getNetElement().getHostName() + ", total => " + total
                        + ", in => " + inSpans + ", out => " + outSpans + ", omni => " + omniSpans);
            }
        }
        return connType;
    }

    private int calculateUnidirectionalConnType(int inSpans,
            int outSpans,
            int biSpans,
            int omniSpans,
            boolean isUpsr,
            SDebug db) {
        // 20 is the unknown connection type
        int connType = 20;
        // Omni spans are left out of this total, so it only appears in the debug message.
        int total = inSpans + outSpans;
        if (db.on()) {
            db.println("calculateUniConnType: inSpans => " + inSpans
                    + ", outSpans => " + outSpans
                    + ", biSpans => " + biSpans
                    + ", omniSpans => " + omniSpans
                    + ", isUpsr => " + isUpsr);
        }
        // The branches are tested in order, so the final omni branch is never reached, because 1
        // in and 1 out is already taken by the first branch.
        if (inSpans == 1 && outSpans == 1) {
            if (isUpsr) {
                connType = 1;
            } else {
                connType = 0;
            }
        } else if (inSpans == 1 && outSpans == 2) {
            connType = 0;
        } else if (inSpans == 2 && outSpans == 1) {
            connType = 6;
        } else if (inSpans == 2 && outSpans >= 2) {
            connType = 6;
        } else if (inSpans == 1 && outSpans == 1 && omniSpans > 0 && omniSpans < 3) {
            connType = 6;
        }
        if (connType == 20) {
            if (db.on()) {
                db.println("calculateUnidirectionalConnType: WARNING - unknown Conn. Type, node => "
                        + this.getNetElement().getHostName() + ", total => " + total
                        + ", in => " + inSpans + ", out => " + outSpans + ", omni => " + omniSpans);
            }
        }
        return connType;
    }

    protected int findUpgradedConnType() {
        if (dbgOn()) {
            db.println("finding upgraded connection type for Node " + getName());
        }
        // A bidirectional node cannot upgrade past two bidirectional spans; more than two gives
        // the unknown type 20.
        if (circuit.isBidirectional()) {
            if (biSpans.size() > 2) {
                return 20;
            } else {
                return connType;
            }
        } else {
            int outputs = countRoutedOutputs();
            // A unidirectional type-1 node that already has a routed output upgrades to type 6.
            if (connType == 1 && outputs > 0) {
                return 6;
            }
        }
        return connType;
    }

    protected int findDowngradedConnType() {
        // Direction value 1 marks a bidirectional circuit, which is never downgraded.
        if (circuit.getCircuitDir() == 1) {
            if (dbgOn()) {
                db.println("Downgrade of bi-direc nodes not allowed");
            }
            return 20;
        }
        int outputs = this.countNumOutputs();
        // Type 6 falls back to type 1 once only one output remains.
        if (connType == 6 && outputs == 1) {
            return 1;
        }
        return connType;
    }

    protected eSpanDirection findDir(NetCircuitSpan cSpan) {
        if (inSpans.contains(cSpan)) {
            return eSpanDirection.TERMINATING;
        } else if (outSpans.contains(cSpan)) {
            return eSpanDirection.ORIGINATING;
        } else if (biSpans.contains(cSpan)) {
            return eSpanDirection.BIDIRECTIONAL;
        } else {
            if (dbgOn()) {
                db.println("findDir: Span not found at " + getName());
            }
            // Callers must handle null when the span is not in any of this node's span lists.
            return null;
        }
    }

    protected eSpanDirection findRoutingDir(NetCircuitSpan cSpan) {
        // A bidirectional span has no fixed direction at the node, so the span itself resolves it
        // relative to this element.
        if (findDir(cSpan) == eSpanDirection.BIDIRECTIONAL) {
            return cSpan.biSpanDir(ne);
        } else {
            return findDir(cSpan);
        }
    }

    protected eSpanDirection findRoutingDir(INetLink link) {
        // A link that touches neither end of this node still yields TERMINATING, after logging the
        // error.
        eSpanDirection dir = eSpanDirection.TERMINATING;
        if (this.ne == link.getSrc()) {
            dir = eSpanDirection.ORIGINATING;
        } else if (this.ne == link.getDst()) {
            dir = eSpanDirection.TERMINATING;
        } else {
            if (dbgOn()) {
                debug("findRoutingDir: ERROR! Link does not touch node " + this.getName());
            }
        }
        return dir;
    }

    protected int findConnType() {
        int connType = 20;
        // The source node of a diagnostic circuit is always type 18, whatever its span counts.
        if (this.equals(circuit.getSrcCircuitNode()) && circuit.isDiag()) {
            connType = 18;
        } else if (circuit.getCircuitDir() == 1) {
            connType = this.findBiDirectionalConnType();
        } else {
            connType = this.findUniDirectionalConnType();
        }
        return connType;
    }

    protected int getTotalInOuts() {
        return this.countNumInputs() + this.countNumOutputs() + this.countNumOmniSpans();
    }

    protected int findBiDirectionalConnType() {
        int connType = 20;
        int inSpans = this.countNumInputs();
        int outSpans = this.countNumOutputs();
        int omni = this.countNumOmniSpans();
        int total = inSpans + outSpans + omni;
        if (total == 2) {
            if (inSpans == 1 && outSpans == 1 && omni == 0
                    || omni == 2 && inSpans == 0 && outSpans == 0) {
                connType = 1;
            }
        } else if (total == 3) {
            if (inSpans == 2 && outSpans == 1
                    || inSpans == 1 && outSpans == 2) {
                connType = 2;
            } else if (inSpans == 1 && outSpans == 1 && omni == 1) {
                connType = 10;
            }
        } else if (total == 4) {
            if (inSpans == 2 && outSpans == 2 && omni == 0) {
                // Two inputs and two outputs become type 13 only when they join two BLSR rings
                // pairwise; otherwise the type is 3.
                if (this.areSpansBlsrProtected()) {
                    connType = 13;
                } else {
                    connType = 3;
                }
            } else if (inSpans == 1 && outSpans == 1 && omni == 2) {
                connType = 11;
            } else if ((inSpans == 2 && outSpans == 1 || inSpans == 1 && outSpans == 2) && omni == 1) {
                if (this.upsrBlsrHandoffProtCheck()) {
                    connType = 14;
                }
            }
        }
        // On an XM node an unknown result falls back to the dual-connection rules instead of
        // staying unknown.
        if (connType == 20 && onXm()) {
            connType = DualConnectionCircuitNode.findBiDirectionalConnType(this);
        } else if (connType == 20) {
            if (dbgOn()) {
                db.println("Warning! findBiDirectionalConnType: " + "Unknown Conn. Type, node: " + this.getName()
                        + " total=" + total + " in: " + inSpans
                        + " out: " + outSpans + " omni: " + omni);
            }
        }
        return connType;
    }

    /**
     * Accepts only the 2-term/1-orig/1-omni shape or its mirror 1-term/2-orig/1-omni; any other
     * shape returns false before any list is indexed.
     */
    private boolean upsrBlsrHandoffProtCheck() {
        String blsrRingName = "";
        LinkedList ihSpans, blsrSpans;
        if (this.countNumTermSpans() == 2 && this.countNumOrigSpans() == 1 && this.countNumOmniSpans() == 1) {
            ihSpans = this.getTermSpans();
            blsrSpans = this.getOrigSpans();
        } else if (this.countNumTermSpans() == 1 && this.countNumOrigSpans() == 2 && this.countNumOmniSpans() == 1) {
            ihSpans = this.getOrigSpans();
            blsrSpans = this.getTermSpans();
        } else {
            return false;
        }
        // Of the two spans on the handoff side, exactly one must be in a BLSR and the other
        // unprotected; that ring name must then match the single span on the opposite side.
        if (((NetCircuitSpan) ihSpans.get(0)).getLink().inBLSR() && !((NetCircuitSpan) ihSpans.get(1)).getLink().isProtected()) {
            blsrRingName = ((NetCircuitSpan) ihSpans.get(0)).getLink().blsrRingName();
        } else if (!((NetCircuitSpan) ihSpans.get(0)).getLink().isProtected() && ((NetCircuitSpan) ihSpans.get(1)).getLink().inBLSR()) {
            blsrRingName = ((NetCircuitSpan) ihSpans.get(1)).getLink().blsrRingName();
        } else {
            if (dbgOn()) {
                db.println("upsrBlsrHandoffProtCheck: inSpans prot check failed");
            }
            return false;
        }
        // The single omni span must be unprotected for the handoff to qualify.
        if (((NetCircuitSpan) this.getOmniSpans().get(0)).getLink().isProtected()) {
            if (dbgOn()) {
                db.println("upsrBlsrHandoffProtCheck: omniSpans prot check failed");
            }
            return false;
        }
        // The lone span on the BLSR side must sit in a working BLSR, not merely any BLSR.
        if (!((NetCircuitSpan) blsrSpans.get(0)).getLink().inWorkingBLSR()) {
            if (dbgOn()) {
                db.println("upsrBlsrHandoffProtCheck: outSpans prot check failed");
            }
            return false;
        }
        if (!blsrRingName.equals(((NetCircuitSpan) blsrSpans.get(0)).getLink().blsrRingName())) {
            if (dbgOn()) {
                db.println("upsrBlsrHandoffProtCheck: inSpan-outSpan ring mismatch");
            }
            return false;
        }
        return true;
    }

    /**
     * Only the 1-term/2-orig/1-omni shape is accepted; ring names here are resolved relative to
     * this node's element, unlike the upsr-to-blsr check.
     */
    private boolean blsrUpsrHandoffProtCheck() {
        LinkedList outSpans = null, inSpans = null;
        String blsrRingName = "";
        if (dbgOn()) {
            db.println("blsUpsrHandoffCheck");
        }
        if (this.countNumTermSpans() == 1 && this.countNumOrigSpans() == 2 && this.countNumOmniSpans() == 1) {
            outSpans = this.getOrigSpans();
            if (((NetCircuitSpan) outSpans.get(0)).getLink().inBLSR() && !((NetCircuitSpan) outSpans.get(1)).getLink().isProtected()) {
                blsrRingName = ((NetCircuitSpan) outSpans.get(0)).getLink().blsrRingName(getNetElement());
            } else if (!((NetCircuitSpan) outSpans.get(0)).getLink().isProtected() && ((NetCircuitSpan) outSpans.get(1)).getLink().inBLSR()) {
                blsrRingName = ((NetCircuitSpan) outSpans.get(1)).getLink().blsrRingName(getNetElement());
            } else {
                if (dbgOn()) {
                    db.println("blsUpsrHandoffCheck: outspan protection check failed");
                }
                return false;
            }
            if (((NetCircuitSpan) this.getOmniSpans().get(0)).getLink().isProtected()) {
                if (dbgOn()) {
                    db.println("blsUpsrHandoffCheck: omnispan protection check failed");
                }
                return false;
            }
            inSpans = this.getTermSpans();
            // This failure returns without a debug message, unlike the other checks in this
            // method.
            if (!((NetCircuitSpan) inSpans.get(0)).getLink().inWorkingBLSR()) {
                return false;
            }
            if (!blsrRingName.equals(((NetCircuitSpan) inSpans.get(0)).getLink().blsrRingName(getNetElement()))) {
                if (dbgOn()) {
                    db.println("blsUpsrHandoffCheck: in out span ring mismatch");
                }
                return false;
            }
        } else {
            return false;
        }
        if (dbgOn()) {
            db.println("blsUpsrHandoffCheck: passed");
        }
        return true;
    }

    protected int findUniDirectionalConnType() {
        int connType = 20;
        int inSpans = this.countNumInputs();
        int outSpans = this.countNumOutputs();
        int omniSpans = this.countNumOmniSpans();
        int total = inSpans + outSpans + omniSpans;
        // More than two omni spans is rejected before any other rule is tried.
        if (omniSpans > 2) {
            if (dbgOn()) {
                db.println("FindUniDirectionalConnType: too many omni spans: " + omniSpans);
            }
            return 20;
        }
        // Any bidirectional span on a unidirectional circuit is tested against these rules first;
        // if none of them match, the normal rules below still run.
        if (biSpans.size() != 0) {
            if (total == 2 && omniSpans == 0) {
                return 1;
            } else if (total == 2 && omniSpans == 2) {
                return 1;
            } else if (total == 3 && omniSpans == 1) {
                return 6;
            }
        }
        // The source node of a monitor circuit accepts only 1 in and 1 out, giving type 9.
        if (circuit.isMonitorCircuit() && circuit.srcCircuitNode.equals(this)) {
            if (inSpans == 1 && outSpans == 1) {
                return 9;
            } else {
                if (dbgOn()) {
                    db.println("Unknown conn type at " + this.getName());
                }
                return 20;
            }
        } else {
            if (total == 2 && inSpans == 1 && outSpans == 1) {
                connType = 0;
            } else if (total == 3) {
                if (inSpans == 2 && outSpans == 1) {
                    connType = 6;
                } else if (inSpans == 1 && outSpans == 1 && omniSpans == 1) {
                    connType = 6;
                } else if (inSpans == 1 && outSpans == 2) {
                    connType = 0;
                }
            } else if (total == 4) {
                if (inSpans == 2 && outSpans == 2) {
                    if (this.areSpansBlsrProtected()) {
                        connType = 15;
                    } else {
                        connType = 6;
                    }
                } else if (inSpans == 2 && outSpans == 1 && omniSpans == 1) {
                    if (this.upsrBlsrHandoffProtCheck()) {
                        connType = 16;
                    }
                } else if (inSpans == 1 && outSpans == 2 && omniSpans == 1) {
                    // The BLSR-to-UPSR handoff maps to type 0, the same type as a plain
                    // pass-through.
                    if (this.blsrUpsrHandoffProtCheck()) {
                        connType = 0;
                    }
                }
            }
        }
        if (connType == 20 && onXm()) {
            connType = DualConnectionCircuitNode.findUniDirectionalConnType(this);
        } else if (connType == 20 && dbgOn()) {
            db.println("Unknown conn type at " + this.getName());
        }
        return connType;
    }

    private boolean areSpansBlsrProtected() {
        String[] blsrRingNames = new String[4];
        if (dbgOn()) {
            db.println("areSpansBlsrProtected");
        }
        // The 2-in, 2-out, no-omni shape is required before any span lists are completed, so the
        // padding below never runs for other shapes.
        if (countNumInputs() != 2 || countNumOutputs() != 2 || countNumOmniSpans() != 0) {
            return false;
        }
        NetCircuitSpan span = null;
        LinkedList inSpans = this.getTermSpans();
        LinkedList outSpans = this.getOrigSpans();
        // complete the terminating spans with a span built from the source
        if (inSpans.size() != 2) {
            if (getSources().isEmpty()) {
                return false;
            }
            NetCircuitEnd source = (NetCircuitEnd) getSources().get(0);
            INetLink link = circuit.getNetwork().findNetLinkFromSource(
                    false, source.getNetElement(),
                    source.getEntityIndex(), source.getHoNum(),
                    source.getLoNum());
            if (link == null) {
                return false;
            }
            INetLink reverseLink = link.getReverseLink();
            if (reverseLink == null) {
                return false;
            }
            // The span runs from the reverse link into this node, so it reads as terminating; the
            // drop side passes the two links in the opposite order so that it reads as
            // originating.
            NetLinkSpan nls = new NetLinkSpan(reverseLink, link,
                    source.getHoNum(), source.getHoNum(), source.getLoNum());
            span = NetCircuitSpanFactory.createCircuitSpan(circuit, nls);
            // addFirst places the span built from the source ahead of any real terminating span,
            // and the list is modified in place, so the index-based ring checks below see it at
            // index 0.
            inSpans.addFirst(span);
        }
        // complete the originating spans with a span built from the drop
        if (outSpans.size() != 2) {
            if (getDrops().isEmpty()) {
                return false;
            }
            NetCircuitEnd drop = (NetCircuitEnd) getDrops().get(0);
            INetLink link = circuit.getNetwork().findNetLinkFromSource(
                    false, drop.getNetElement(),
                    drop.getEntityIndex(), drop.getHoNum(),
                    drop.getLoNum());
            if (link == null) {
                return false;
            }
            INetLink reverseLink = link.getReverseLink();
            if (reverseLink == null) {
                return false;
            }
            NetLinkSpan nls = new NetLinkSpan(link, reverseLink,
                    drop.getHoNum(), drop.getHoNum(), drop.getLoNum());
            span = NetCircuitSpanFactory.createCircuitSpan(circuit, nls);
            // addLast places the span built from the drop after any real originating span,
            // mirroring the terminating side.
            outSpans.addLast(span);
        }
        // One source or drop fills at most one slot, so a node still short of two spans on either
        // side is not counted as protected.
        if (inSpans.size() != 2 || outSpans.size() != 2) {
            return false;
        }
        for (Iterator it = inSpans.iterator(); it.hasNext();) {
            span = (NetCircuitSpan) it.next();
            // The terminating list holds the span built from the source at index 0, so the four
            // ring names are compared in a fixed in/out order.
            if (span.getLink().inBLSR() == false) {
                return false;
            }
        }
        // Both terminating spans in the same ring means the node is not a junction between two
        // rings, so the BLSR-protected type does not apply.
        if (((NetCircuitSpan) inSpans.get(0)).getLink().blsrRingName(getNetElement())
                .equals(((NetCircuitSpan) inSpans.get(1)).getLink().blsrRingName(getNetElement()))) {
            return false;
        }
        blsrRingNames[0] = ((NetCircuitSpan) inSpans.get(0)).getLink().blsrRingName();
        blsrRingNames[1] = ((NetCircuitSpan) inSpans.get(1)).getLink().blsrRingName();
        for (Iterator it = outSpans.iterator(); it.hasNext();) {
            span = (NetCircuitSpan) it.next();
            if (span.getLink().inBLSR() == false) {
                return false;
            }
        }
        if (((NetCircuitSpan) outSpans.get(0)).getLink().blsrRingName()
                .equals(((NetCircuitSpan) outSpans.get(1)).getLink().blsrRingName())) {
            return false;
        }
        blsrRingNames[2] = ((NetCircuitSpan) outSpans.get(0)).getLink().blsrRingName();
        blsrRingNames[3] = ((NetCircuitSpan) outSpans.get(1)).getLink().blsrRingName();
        // Protected only when the two input rings pair off one-to-one with the two output rings,
        // in either crossing; e.g. in {A,B} with out {B,A} passes, while in {A,B} with out {A,C}
        // fails.
        if ((blsrRingNames[0].equals(blsrRingNames[2]) && blsrRingNames[1].equals(blsrRingNames[3]))
                || (blsrRingNames[0].equals(blsrRingNames[3]) && blsrRingNames[1].equals(blsrRingNames[2]))) {
            if (dbgOn()) {
                db.println("areSpansBlsrProtected: true");
            }
            return true;
        }
        return false;
    }

    protected boolean validateConn() {
        boolean status = true;
        if (circuit.getCircuitDir() == 1) {
            status = this.validateBiDirectionalConn();
        } else {
            status = this.validateUniDirectionalConn();
        }
        return status;
    }

		protected boolean validateBiDirectionalConn()
		{
      if (dbgOn())
          db.println("validateBiDirectionalConn() at "+getName());

      int numInputs = countNumInputs();
      int numOutputs = countNumOutputs();
      int numOmni = countNumOmniSpans();
      int totalSpans = numInputs + numOutputs + numOmni;

      if (dbgOn()) {
          db.println("validateBiDirConn: "+getName()
                             +" numIn="+numInputs+" numOut="+numOutputs
                             +" numOmni="+numOmni);

          db.println("                   sources="+sources.size()
                     +" drops="+drops.size());
      }

			MemberPrefs memberPrefs = circuit.getMemberPrefs();

			// The DRI shortcut applies only when the circuit carries DRI preferences and this
			// element is one of the BLSR DRI nodes; otherwise the counting rules below decide.
			if (memberPrefs != null
			    && memberPrefs.getDriNodePrefs().size() != 0
			    && memberPrefs.isBlsrDriNode(ne))
				{
				int connType = findBiDirectionalConnType();

        if (dbgOn())
             db.println("validateBiDirConn: connType: "
                        +EnumStrings.getString(IConnectionType.class, connType));

				switch (connType)
					{
							// these connection types at a BLSR DRI node are accepted as valid
						case 2 :
						case 13 :
						case 14 :
							return true;
				  default: break;
					}
				}

			// Omni spans are checked first; with three or more inputs this branch is skipped and
			// the total-span rules below apply instead.
			if (numOmni > 0 && numInputs < 3)
        {
					// Computed once up front so every omni combination below shares the same
					// optical result.
					boolean opticalDetectedBad = !validateOmniSpanProtection();

				  if (numInputs == 1
						  && numOutputs == 1)
						{
						// One input and one output with no local ends is a pass-through, so both
						// the originating and terminating spans must pass protection checks.
						if (sources.size() == 0 && drops.size() == 0)
							return (validateOrigSpanProtection()
										&& validateTermSpanProtection()
							      && !opticalDetectedBad);
						else if (sources.size() == numInputs && drops.size() == 0)
							{
							return (validateOrigSpanProtection()
							        && !opticalDetectedBad);
							}
						else if (sources.size() == 0 && drops.size() == numOutputs)
							{
							return (validateTermSpanProtection()
							        && !opticalDetectedBad);
							}
						}
					else if (numOmni == 2
							     && numInputs == 0
									 && numOutputs == 0)
						return !opticalDetectedBad;
        
        if (dbgOn())
            db.println("Cannot find a valid combo for omni spans "+numOmni);
				// Reached for any omni combination not listed above, including one input with ends
				// on both sides.
				return false;
        }
			else if (totalSpans == 2)
        {
				// Two spans form a plain pass-through only when one is an input and the other an
				// output.
				if (numInputs == 1 && numOutputs == 1)
					return true;
        else
					return false;
        }
      else if (totalSpans == 3)
        {
				if (sources.size() > 0)
					{
						List tSpans = getTermSpans();

					// The inputs must be fully accounted for by local sources plus terminating
					// spans; anything else is rejected unless it is the one-source, one-drop case
					// below.
					if (sources.size() + tSpans.size() == numInputs)
						{
						if (sources.size() == 1 && tSpans.size() == 0)
							return validateOrigSpanProtection();
						else if (sources.size() == 1 && tSpans.size() == 1)
							return validateCircuitEndsUnProt(sources)
								     && validateTermSpanProtection();
						else
							return validateCircuitEndsUnProt(sources);
						}
					else if (drops.size() > 0 && sources.size() == 1
				             && drops.size() == 1 && numInputs == 2)
				    {
					  //There are two independent cross-connects possible from
					  //the pair of BiDi spans
					  return true;
					}
					else
						return false;
					}
        else if (drops.size() > 0)
					{
						List oSpans = getOrigSpans();

					if (drops.size() + oSpans.size() == numOutputs)
						{
						if (drops.size() == 1 && oSpans.size() == 0)
							return validateTermSpanProtection();
						else if (drops.size() == 1 && oSpans.size() == 1)
							return validateCircuitEndsUnProt(drops)
								     && validateOrigSpanProtection();
						else
							return validateCircuitEndsUnProt(drops);
						}
					else
						return false;
					}
        else
					{
					// No local ends: two inputs means a terminating pair, one input means a single
					// originating path.
					if (numInputs == 2)
						return validateTermSpanProtection();
          else if (numInputs == 1)
						return validateOrigSpanProtection();
          else
						return false;
					}
        }
      else if (totalSpans == 4)
        {
				// Four spans are valid only as two in and two out, with every end and span passing
				// its protection check.
				if (numInputs == 2 && numOutputs == 2)
					return validateCircuitEndsUnProt(sources)
					       && validateCircuitEndsUnProt(drops)
					       && validateTermSpanProtection()
					       && validateOrigSpanProtection();
				else 
					return false;
        }
			else 
				return false;
		}

		protected boolean validateUniDirectionalConn()
		{
			// State 2 accepts any unidirectional combination without checking span counts or
			// protection.
			if (getState() == 2) {
					return true;
			}

			if (dbgOn())
					db.println("validateUniDirectionalConn() at "+getName());
      
      int nIn = countNumInputs(), nOut = countNumOutputs(), nOmni = countNumOmniSpans();
      if (dbgOn()){
					db.println("validateUniDirConn: "+getName()+" numIn="+nIn+" numOut="+nOut+" numOmni="+nOmni);
					db.println("                   sources="+sources.size()+" drops="+drops.size());
			}

			MemberPrefs memberPrefs = circuit.getMemberPrefs();
			if (memberPrefs != null
					&& memberPrefs.getDriNodePrefs().size() != 0
					&& memberPrefs.isBlsrDriNode(ne)) {
				int connType = findUniDirectionalConnType();
				switch (connType) {
				  // these connection types at a BLSR DRI node are accepted as valid
					case 0 :  
					case 4 :  
					case 6 :  
					case 15 :  
					case 16 :  
					  return true;
					default: break;
				}
			}

			// State 0 applies the full counting rules; state 3 checks only routed spans and drops;
			// any other state is rejected.
			if (getState() == 0) {
				// One or two omni spans are handled here; three or more are always rejected just
				// below.
				if (nOmni > 0 && nOmni < 3) {
					// A pair of sources or drops must both be unprotected (or share one 1+1 group
					// when UPSR over 1+1 is on) before the span combination is considered.
					if (sources.size() == 2
							&& validateCircuitEndsUnProt(sources) == false) {
						return false;
					}
					if (drops.size() == 2
							&& validateCircuitEndsUnProt(drops) == false) {
						return false;
					}

		      if (nIn == 1) {
						if (sources.size() == 0) {
							if (drops.size() > 0 && nOut > drops.size()) {
								return validateTermSpanProtection() && 
										validateOmniSpanProtection() &&
										validateOrigSpanProtection();
							} else if (drops.size()==0 && nOut>0) {
								return validateOrigSpanProtection() && 
										validateTermSpanProtection() && 
										validateOmniSpanProtection();
							} else if (drops.size()>0 && nOut==drops.size()) {
								// nothing leaving from here
								return validateTermSpanProtection() && validateOmniSpanProtection();
							}
						} else if (sources.size() == nIn && drops.size() == 0) {
							return validateOmniSpanProtection() && validateOrigSpanProtection();
						}
					} else if (nOmni == 2 && nIn == 0) {
						return validateOmniSpanProtection();
					}
				
					if (dbgOn())
						db.println("Cannot find a valid combo for omni spans "+nOmni);
					return false;
				} else if (nOmni >= 3) {
				  return false;
				} else if (sources.size() > 0) {
					// Operation 1 limits a sourced node to one or two outputs and at most two
					// inputs.
					if (circuit.getCktOperation() == INetCircuitOperation.CREATE 
							&& (nOut < 1 || nOut > 2 || nIn > 2)) {
						return false;
					}
					if (sources.size() == 2
						&& validateCircuitEndsUnProt(sources) == false) {
							return false;
					}
					if (drops.size() == 2 
							&& validateCircuitEndsUnProt(drops) == false) {
								return false;
					}

					if (countNumOrigSpans() == 2) {
						if (circuit.getCktOperation() == INetCircuitOperation.CREATE
							&& validateOrigSpanProtection() == false) {
								return false;
						}
						// Two originating spans form a selector pair, which a monitor circuit may
						// not have.
						if (circuit.isMonitorCircuit()) {
								return false;
						}
					}
					return true;
				} else if (drops.size() > 0) {
					// A dropping node needs one or two terminating spans feeding it.
					if (countNumTermSpans() != 1 && countNumTermSpans() != 2) {
						return false;
					}
					if (circuit.getCktOperation() == INetCircuitOperation.CREATE 
							&& (countNumOrigSpans() != 0 || drops.size() > 2)) { 
						return false;
					}
				  if (countNumTermSpans() == 2 && validateTermSpanProtection() == false){
					  return false;
				  }
					// OPEN ENDED SELECTOR
					if (isOpenEndedSelector()) {
						return (validateCircuitEndsUnProt(drops));
					} else {
						return true;
					}
				} else {
					// With neither sources nor drops the node passes traffic through, so it needs
					// one or two spans on each side.
					if (countNumTermSpans() !=1 && countNumTermSpans() != 2) {
						return false;
					}
					if (countNumOrigSpans() !=1 && countNumOrigSpans() != 2) {
						return false;
					}
					if (countNumTermSpans() == 2 && validateTermSpanProtection()==false) {
						return false;
					}
					if (countNumOrigSpans() == 2 && validateOrigSpanProtection()==false) {
						return false;
					}
					return true;
				}
			} else if (getState() == 3) {
				// Only three routed shapes are valid: one drop with no originating span, or one or
				// two originating spans with no drop.
				if ((countRoutedOrigSpans() == 0 && countRoutedDrops() == 1)
					|| (countRoutedOrigSpans() == 1 && countRoutedDrops() == 0)
					|| (countRoutedOrigSpans() == 2 && countRoutedDrops() == 0)) {
						if (countRoutedOrigSpans()==2
							&& !validateRoutedOrigSpanProtection()) {
								return false;
						}
						return true;
				} else {
				  return false;
				}
			} else {
				if (dbgOn())
					db.println("validateUniDirectionalConn() - Invalid node state");

				return false;
			}
		}

		// omni spans routed bidirectionally must be fully unprotected
		protected boolean validateOmniSpanProtection()
		{
      boolean protOK = true;
			ListIterator liter = biSpans.listIterator();
      while(liter.hasNext())
        {
				NetCircuitSpan cSpan = (NetCircuitSpan) liter.next();

        if (findRoutingDir(cSpan) == eSpanDirection.BIDIRECTIONAL
					  && cSpan.getNetLinkSpan().getOmni())
					{
					// Keeps the AND running over every span rather than returning early; an empty
					// list yields true.
					protOK = protOK && cSpan.getLink().isFullyUnprotected();
					}
        }
      return protOK;
		}

		protected boolean validateOrigSpanProtection()
		{
			for(NetCircuitSpan cSpan : (LinkedList<NetCircuitSpan>) getOrigSpans())
				{
				// A BLSR DRI interconnect span must lie in a BLSR; any other span must be
				// unprotected, or in 1+1 when UPSR over 1+1 is enabled.
				if(cSpan.getBlsrDriInterConnect())
					{
					if(!cSpan.getLink().inBLSR())
						return false;	
					}	
				else if (cSpan.getLink().getProtectionType() == 3) // unprot
					{
					continue;
					}
				else if (isUpsrOver1Plus1Enabled())
					{
					if (cSpan.getLink().getProtectionType() == 1) // in 1+1
						continue;
					else
						return false;
					}
				else
					{
					return false;
					}
				}

			return true;	
		}

		protected boolean validateTermSpanProtection()
		{
			for(NetCircuitSpan cSpan : (LinkedList<NetCircuitSpan>) getTermSpans())
				{
				if(cSpan.getBlsrDriInterConnect())
					{
					if(!cSpan.getLink().inBLSR())
						return false;	
					}	
				else if (cSpan.getLink().getProtectionType()==3) // unprot.
					{
					continue;
					}
				else if (isUpsrOver1Plus1Enabled())
					{
					if (cSpan.getLink().getProtectionType() == 1) // in 1+1
						continue;
					else
						return false;
					}
				else
					{
					return false;
					}
				}

			return true;	
		}

		private boolean validateRoutedOrigSpanProtection()
		{
			for(NetCircuitSpan cSpan : (LinkedList<NetCircuitSpan>) getOrigSpans())
				{
				if (isUpsrOver1Plus1Enabled())
					{
					// Only spans whose source state is 2 are checked; spans in other source states
					// pass unconditionally.
					if (cSpan.getSrcState() == INetCircuitCreatStage.ROUTED
							&& cSpan.getLink().isFullyUnprotected() == false
						&& cSpan.getLink().getProtectionType() != 1) // not in 1+1
						return false;	
					}
				else
					{
				  if (cSpan.getSrcState() == INetCircuitCreatStage.ROUTED
                		&& cSpan.getLink().isFullyUnprotected() == false)
              			{
					  if (dbgOn())
						  db.println("validateRoutedOrigSpanProtection: false");
						  return false;	
              			}
					}
				}

				return true;	
		}

		protected boolean validateCircuitEndsUnProt(LinkedList ends)
		{
			int num = ends.size();

			// With UPSR over 1+1 enabled, any non-empty list goes through the pair check, which
			// reads only the first and last ends; more than two ends is rejected only when the
			// option is off.
			if (isUpsrOver1Plus1Enabled() && num > 0)
				return (validateUpsrOverOnePlusOne(ends));// check both src/lop
			else if (num == 0)
				return true;
			else if (num == 1)
				return validateCircuitEndUnProt((NetCircuitEnd) ends.get(0));
			else if (num == 2)
				return validateCircuitEndUnProt((NetCircuitEnd) ends.get(0))
				                         && validateCircuitEndUnProt((NetCircuitEnd) ends.get(1));
			else
				return false;
		} 

		public boolean isUpsrOverOnePluOne()
		{
			if (isUpsrOver1Plus1Enabled())
			  {
				// Sources take precedence; drops are checked only when there is at most one
				// source.
				if (sources.size() > 1)
					return (validateUpsrOverOnePlusOne(sources));// uses both src/lop
				else if (drops.size() > 1)
					return (validateUpsrOverOnePlusOne(drops));// uses both src/lop
			  }

			return false;
		}

		protected boolean validateUpsrOverOnePlusOne(LinkedList ends)
		{
			// With a single end, getFirst and getLast return the same end, so the pair compares a
			// port with itself.
			NetCircuitEnd ce1 = (NetCircuitEnd)ends.getFirst();
			NetCircuitEnd ce2 = (NetCircuitEnd)ends.getLast();

			INetElement ne1 = null, ne2 = null;
			int pNum1 = ce1.getCircuitEnd().getPortNum();
			int pNum2 = ce2.getCircuitEnd().getPortNum();
			INodeModel extNodeModel = getNodeModel();
			
			if (dbgOn())
				db.println("Validating UpsrOverOnePlusOne");

			if (extNodeModel != null) 
				{
				try 
          {
          IEntityModel portModel1 = extNodeModel.getEntityTable().getEntityModelByIndex(pNum1);
          IEntityModel portModel2 = extNodeModel.getEntityTable().getEntityModelByIndex(pNum2);
 					if (portModel1 instanceof IPortModel
							&& portModel2 instanceof IPortModel)
            {
  					IPortModel p1 = (IPortModel) portModel1;
            IPortModel p2 = (IPortModel) portModel2;
  					if (p1 instanceof ITdmPortModel && p2 instanceof ITdmPortModel)
              {
  						try
                {
                  IElementModel el1 = ((ITdmPortModel)p1).getElementModel();
                  IElementModel el2 = ((ITdmPortModel)p2).getElementModel();
                  if (el1 instanceof IOnePlusOneModel)
                    {
    					      if (el2 instanceof IOnePlusOneModel)
                    {
    						      // Both paths may share a 1+1 only when it is the same element
    						      // model; different groups are rejected.
    						      if (el1.equals(el2))
        							{
	     						      if (dbgOn())
		    						      db.println(" AllowingUpsrOverOnePlusOne: "
                                   +"Path1&2 on Same 1+1 ");
                      return true;  // same one plus one.. allow
        							}
                      else
        							{
    							    if (dbgOn())
	   							      db.println(" DisAllowingUpsrOverOnePlusOne: "
                               +"Path1&2 on different 1+1s");
                      return false; // path1 in 1+1, path2 in different 1+1
        							}
								    }
                    else
                  {
             			if (dbgOn())
		     					  db.println(" DisAllowingUpsrOverOnePlusOne: "
                             +"Path1 on 1+1, Path2 is Not");
                  return false; // path1 on 1+1  ; path2 not on 1+1
							    }
                  }
                  else if (el2 instanceof IOnePlusOneModel)
                  {
                    if (dbgOn())
                      db.println(" DisAllowingUpsrOverOnePlusOne: "
                             +"Path2 on 1+1, Path1 is Not");
                    return false; // path2 is 1+1 but path1 is not
                  }
                }
                catch (AbstractCmsNoSuchElementException e)
                  {
		          			if (dbgOn())
	       					    {
          					db.println("validateCktEnd: caught Exception => ");
          					SDebug.printStackTrace(e);
       	    					}
	          			return false;
	        				}
                  }

						  // Reached when neither port is in a 1+1 group, or the ports are not TDM
						  // ports; optical ports then need no optical protection, and mixed
						  // optical and electrical is rejected.
						  if (p1.isOptical() && p2.isOptical())
	              	{
		       				if (dbgOn())
 		         			db.println("UpsrOverOnePlusOne: Both paths are optical ");
		       				return !p1.hasOpticalProtection() && !p2.hasOpticalProtection();
				    	  }
						  else if (!p1.isOptical() && !p2.isOptical())
                 	{
		         			if (dbgOn())
		         				db.println("UpsrOverOnePlusOne: Both paths "
				             			 +"are NON-optical (electrical) ");
									// Electrical pairs are accepted without any protection check.
									return true;  // electrical paths
					  		}
						}
				   }
		  		catch (AbstractCmsNoSuchEntityException e)
            {
					return false;
					}
	     	}
			return false;
		}

  protected boolean validateCircuitEndUnProt(NetCircuitEnd ce)
		{
			INetElement ne = null;
			int pNum = ce.getCircuitEnd().getPortNum();
			INodeModel extNodeModel = getNodeModel();

			// A missing node model, a port that cannot be found, or a non-optical port all count
			// as not unprotected.
			if (extNodeModel != null) {
				try {
					IEntityModel portModel = extNodeModel.getEntityTable().getEntityModelByIndex(pNum);
					if (portModel instanceof IPortModel) {
						IPortModel p = (IPortModel) portModel;
						
						if (p.isOptical()) { 
							return !p.hasOpticalProtection();
					  }
					}
				}
				catch(AbstractCmsNoSuchEntityException e){}

				return false;
			}
			return false;
		}

		protected boolean validateBLSRTimeSlots() throws SanityCheckFailed
			{

			INetLink blsrNetLink;

			// map blsr NetLink.blsrRingName to blsr NetLinks in the ring
			TreeMap allBLSRLinksMap = new TreeMap();

			// accumulate terminating blsr NetLinks from the sources and drops of this node
			LinkedList circuitEnds = sources;
			// Two passes share one body: pass 0 walks sources, pass 1 walks drops after
			// circuitEnds is switched at the end of the loop.
			for (int pass = 0; pass < 2; pass++)
				{
				for(Iterator iter = circuitEnds.iterator(); iter.hasNext();)
					{
					NetCircuitEnd circuitEnd = (NetCircuitEnd) iter.next();

					// Ends without a network link, or whose link is not a BLSR NetLink, are
					// skipped.
					blsrNetLink = circuit.getNetwork().findNetLinkFromSource(false,
																													 circuitEnd.getNetElement(),
																													 circuitEnd.getEntityIndex(),
																													 circuitEnd.getHoNum());

					// it still might not be a blsr netlink
					if (blsrNetLink != null
							&& (blsrNetLink instanceof NetLink)
							&& blsrNetLink.inBLSR())
						{
						String blsrRingName = blsrNetLink.blsrRingName();

						// add to allBLSRLinksMap
						if (!allBLSRLinksMap.containsKey(blsrRingName))
							{
							// Links are grouped per ring name so each ring's time slots are
							// checked separately; a link reached from both an end and a span
							// appears twice in its list.
							allBLSRLinksMap.put(blsrRingName, new ArrayList());
							}

						((ArrayList)allBLSRLinksMap.get(blsrRingName)).add(blsrNetLink);
				  		}
					}
				// now set up for next pass through loop
				circuitEnds = drops;
				}
			// add the BLSR NetLinks of all spans of this node
			for (Iterator iter = getAllSpans().keySet().iterator(); iter.hasNext();){

					// is the NetLink in a BLSR?
					blsrNetLink = ((NetCircuitSpan)iter.next()).getLink();

					if (blsrNetLink instanceof NetLink && blsrNetLink.inBLSR())
						{
						String blsrRingName = blsrNetLink.blsrRingName();

						// add to allBLSRLinksMap
						if (!allBLSRLinksMap.containsKey(blsrRingName))
							{
							allBLSRLinksMap.put(blsrRingName, new ArrayList());
							}

						((ArrayList)allBLSRLinksMap.get(blsrRingName)).add(blsrNetLink);
						}
				}

			// The first ring that fails stops the check; with no BLSR links at all the result is
			// true.
			for (Iterator i=allBLSRLinksMap.values().iterator(); i.hasNext();){

							List blsrLinks = (List)i.next();

							if (!validateBLSRTimeSlots(blsrLinks))
								{
								return false;
								}
							}

			return true;
			}

  /***************************************
   * Checks that the endpoints and spans of this node that lie on the links of the given list
   * use matching time slots. Endpoints are mapped by the link found from their source,
   * spans by their own link.
   *
   * @param list the links to check against
   * @return false if a time slot mismatch was found
   * @throws SanityCheckFailed if the BLSR DRI time slot rules are violated
   */

  protected boolean validateBLSRTimeSlots(List list)
          throws SanityCheckFailed
  {
    TreeMap epSpanMap = new TreeMap(new NetLinkComparator());
    TreeMap oSpanMap = new TreeMap(new NetLinkComparator());

    if (dbgOn())
      db.println("validateBLSRTimeSlots at node " + getName());

    int epLinksFound = 0;
    NetCircuitEnd endPoint;
    NetLink lnk;
    INetLink foundLink;

    // first pass over the sources, second pass over the drops
    Iterator it = sources.iterator();
    // The outer loop runs twice: the first pass walks the sources, then the iterator is swapped to
    // the drops and the second pass walks them into the same map.
    while (epLinksFound < 2)
    {
      while (it.hasNext())
      {
        //this (of course) only works with NetLinks!
        endPoint = (NetCircuitEnd) it.next();

        foundLink = circuit.getNetwork().findNetLinkFromSource(false, endPoint.getNetElement(), endPoint.getEntityIndex(),
                                                               endPoint.getHoNum(), endPoint.getLoNum());
        if (foundLink == null)
          continue;

        if (!(foundLink instanceof NetLink))
          continue;

        if (!list.contains(foundLink))
          continue;

        if (!epSpanMap.containsKey(foundLink))
          epSpanMap.put(foundLink, endPoint);
        else
        {//already mapped: only the same NetCircuitEnd is allowed
          if (endPoint.equals((NetCircuitEnd) epSpanMap.get(foundLink)))
            continue;

          return false;
        }
      }
      // On a single-node circuit whose sources put no link in the map, the drops are not scanned
      // at all and only spans are compared.
      if ((circuit.getCircuitNodes().size() == 1) &&
          epLinksFound == 0 &&
          epSpanMap.values().isEmpty())
        break;

      epLinksFound++;
      it = drops.iterator();
    }

    NetCircuitSpan circSpan;
    NetLink lnk2;
    List origSpans = getOrigSpans();
    List termSpans = getTermSpans();

    for (Iterator lit = getAllSpans().keySet().iterator(); lit.hasNext();)
    {
      circSpan = (NetCircuitSpan) lit.next();

      foundLink = circSpan.getLink();
      if (!(foundLink instanceof NetLink))
        continue;

      if (!list.contains(foundLink))
        continue;

      // A later span on the same link overwrites an earlier one, so at most one span per link
      // takes part in the comparison.
      oSpanMap.put(foundLink, circSpan);
    }

    //links that carry an endpoint or a span of this node
    LinkedList endPointLinks = new LinkedList();
    // A link can be in both maps; then it appears twice in this list and the endpoint entry wins,
    // because the endpoint map is looked up first.
    endPointLinks.addAll(epSpanMap.keySet());
    endPointLinks.addAll(oSpanMap.keySet());
    Object[] linksArr = endPointLinks.toArray();

    boolean isLo = circuit.getCircuitTypeObj().isLoCircuitType();

    final int END1 = 0;
    final int END2 = 1;

    // marks which of the two compared links carries an endpoint
    boolean tstAccessArr[] = { false, false };

    IHoNum hoNum = null;
    IHoNum hoNum2 = null;

    ILoNum loNum = null;
    ILoNum loNum2 = null;

    HoLoComparator hlComp = HoLoComparator.instance();

    //compare each Endpoints/OrigSpans in the node against eachother
    for (int i = 0; i < endPointLinks.size(); ++i)
    {
      lnk = (NetLink) linksArr[i];

      //find out if it has an ep or Orig span
      if (epSpanMap.containsKey(lnk))
      {
        endPoint = (NetCircuitEnd) epSpanMap.get(lnk);
        hoNum = endPoint.getHoNum();
        tstAccessArr[END1] = true;

        if (isLo)
          loNum = endPoint.getLoNum();
      }
      else
      {
        circSpan = (NetCircuitSpan) oSpanMap.get(lnk);
        hoNum = circSpan.getHoNum(getNetElement());

        if (isLo)
          loNum = circSpan.getLoNum();
      }

      for (int j = i + 1; j < endPointLinks.size(); ++j)
      {
        lnk2 = (NetLink) linksArr[j];
        if (epSpanMap.containsKey(lnk2))
        {
          endPoint = (NetCircuitEnd) epSpanMap.get(lnk2);
          hoNum2 = endPoint.getHoNum();
          tstAccessArr[END2] = true;

          if (isLo)
            loNum2 = endPoint.getLoNum();
        }
        else
        {
          circSpan = (NetCircuitSpan) oSpanMap.get(lnk2);
          hoNum2 = circSpan.getHoNum(getNetElement());

          if (isLo)
            loNum2 = circSpan.getLoNum();
        }

        // A pair is compared only when one side is an originating span or source and the other, or
        // the same one, is a terminating span or drop.
        boolean atOSpan = (origSpans.contains(oSpanMap.get(lnk)) ||
                           sources.contains(epSpanMap.get(lnk)) ||
                           origSpans.contains(oSpanMap.get(lnk2)) ||
                           sources.contains(epSpanMap.get(lnk2)));
        boolean atTSpan = (termSpans.contains(oSpanMap.get(lnk)) ||
                           drops.contains(epSpanMap.get(lnk)) ||
                           termSpans.contains(oSpanMap.get(lnk2)) ||
                           drops.contains(epSpanMap.get(lnk2)));

        if (atOSpan && atTSpan)
        {
          // With BLSR DRI on both links the sanity check may throw, and it may also replace the
          // hoNums with offset values before they are compared below.
          if (circuit.hasBlsrDri() && lnk.inBLSR() && lnk2.inBLSR())
          {
            IHoNum[] hoNums = new IHoNum[] { hoNum, hoNum2 };
            IHoNum hoNumsAlt[] = sanityCheckBlsrDriTimeSlots(new NetLink[] { lnk, lnk2 },
                                                             hoNums, oSpanMap, tstAccessArr);
            hoNum = hoNumsAlt[0];
            hoNum2 = hoNumsAlt[1];
          }
          else
          {
            // the first link may not be on a PCA or in a working BLSR unless the second one is too
            if (lnk.isPca() && !lnk2.isPca())
              return false;
            if (lnk.inWorkingBLSR() && !lnk2.inWorkingBLSR())
              return false;

            // compare hoNums if not connected to PCA
            if (lnk.isPca(getNetElement()) || lnk2.isPca(getNetElement()))
              continue;
          }

          // Time slots are compared only when this node has no sources, so at a source node a
          // mismatch never fails this check.
          if (sources.size() == 0 && !hlComp.isEqual(hoNum, hoNum2))
          {
            if (dbgOn())
            {
              db.println("validateBLSRTimeSlots: HoNum1: " + hoNum.prettyString() +
                         " HoNum2: " + hoNum2.prettyString());
            }
            return false;
          }
          // The loNums are compared only for low-order circuits; for other circuits they stay null
          // and are skipped.
          if ((sources.size() == 0) && isLo && !hlComp.isEqual(loNum, loNum2))
            return false;
        }
      }
    }

    return true;
  }

  /*******************************************************************************************
   * Validates the BLSR-DRI time slot rules for a pair of links at this node and throws a
   * SanityCheckFailed exception if they are violated. If exactly one of the two links is on a
   * PCA, one of the hoNums may be offset by half the physical size of the first link.
   *
   * @param lnks the two links to check
   * @param hoNums the hoNums used on the two links
   * @param oSpanMap the spans of this node, keyed by their link
   * @param tstAccessArr which of the two links carries an endpoint
   * @return the hoNums to compare
   * @throws SanityCheckFailed if a BLSR DRI rule is violated
   */
  protected IHoNum[] sanityCheckBlsrDriTimeSlots(NetLink[] lnks, IHoNum[] hoNums, TreeMap oSpanMap,
                                                 boolean tstAccessArr[])
          throws SanityCheckFailed
  {
    final int END1 = 0;
    final int END2 = 1;

    final int PROT = 0;
    final int DRI_INTC = 1;
    final int PCA = 2;

    boolean link1IsProt;
    boolean link1IsPca;
    boolean link1IsDriLink;

    boolean link2IsProt;
    boolean link2IsPca;
    boolean link2IsDriLink;

    boolean link1Flags[] = { false, false, false };
    boolean link2Flags[] = { false, false, false };

    NetLink link1 = lnks[0];
    NetLink link2 = lnks[1];

    if (dbgOn())
    {
      db.println("sanityCheckBlsrDriTimeSlots: node " + getName());
      db.println("sanityCheckBlsrDriTimeSlots: link1 " + link1.prettyString());
      db.println("sanityCheckBlsrDriTimeSlots: link2 " + link2.prettyString());
    }

    // cannot have endpoint on PCA
    if ((tstAccessArr[END1] && link1.isPca(getNetElement()))
            ||
            (tstAccessArr[END2] && link2.isPca(getNetElement())))
    {
      throw new SanityCheckFailed("cannot have endPoint on PCA");
    }

    // no end points allowed on the BLSR links of a DRI handoff node
    if ((driNodeType == 1 ||
         driNodeType == 2 ||
         driNodeType == 3)
        &&
        (tstAccessArr[END1] || tstAccessArr[END2]))
    {
      throw new SanityCheckFailed("cannot have end point on BLSR link of DRI handoff node");
    }

    circuit.getCircuitTypeObj().isLoCircuitType();

    // The flags are only filled in when neither link carries an endpoint; otherwise they stay
    // false and the PCA offset below is never applied.
    if (!tstAccessArr[END1] && !tstAccessArr[END2])
    {//retrieve the flags for each link
      // Both links are expected to have a span in oSpanMap here, because a link without an
      // endpoint was put in the list only through that map.
      NetCircuitSpan link1CSpan = (NetCircuitSpan) oSpanMap.get(link1);
      link1IsPca = link1.isPca(getNetElement());

      if (link1IsPca)
        link1Flags[PCA] = true;

      link1IsDriLink = link1CSpan.getBlsrDriInterConnect();
      if (link1IsDriLink)
        link1Flags[DRI_INTC] = true;

      link1IsProt = link1CSpan.isSecondaryCircuit();
      if (link1IsProt)
        link1Flags[PROT] = true;

      NetCircuitSpan link2CSpan = (NetCircuitSpan) oSpanMap.get(link2);
      link2IsPca = link2.isPca(getNetElement());
      if (link2IsPca)
        link2Flags[PCA] = true;
      link2IsDriLink = link2CSpan.getBlsrDriInterConnect();
      if (link2IsDriLink)
        link2Flags[DRI_INTC] = true;
      link2IsProt = link2CSpan.isSecondaryCircuit();
      if (link2IsProt)
        link2Flags[PROT] = true;

      if (dbgOn())
      {
        boolean flags[][] = { link1Flags, link2Flags };

        for (int i = 0; i < flags.length; ++i)
        {
          db.print("link" + (i + 1) + " flags ");
          for (int j = 0; j < flags[i].length; ++j)
          {
            db.print(flags[i][j] + " ");
          }

          db.println("");
        }
      }

      // the flag combinations allowed when neither link carries an endpoint
      boolean dbgFail = (
              (link1Flags[PROT] && link1Flags[DRI_INTC] && !link1Flags[PCA] &&
               link2Flags[PROT] && link2Flags[DRI_INTC] && !link2Flags[PCA])
              ||
              (link1Flags[PROT] && link1Flags[DRI_INTC] && link1Flags[PCA] &&
               link2Flags[PROT] && link2Flags[DRI_INTC] && link2Flags[PCA])
              ||
              (!link1Flags[PROT] && !link1Flags[DRI_INTC] && !link1Flags[PCA] &&
               link2Flags[PROT] && link2Flags[DRI_INTC])
              ||
              (link1Flags[PROT] && link1Flags[DRI_INTC] &&
               !link2Flags[PROT] && !link2Flags[DRI_INTC] && !link2Flags[PCA])
              ||
              (!link1Flags[PROT] && !link1Flags[PCA] &&
               !link2Flags[PROT] && !link2Flags[PCA])
              );

      if (!dbgFail)
        throw new SanityCheckFailed("violation of BLSR DRI timeslot rules");
    }

    // exactly one of the two links is on a PCA
    if (((link1Flags[PCA] == true) && (link2Flags[PCA] == false)) ||
        ((link1Flags[PCA] == false) && (link2Flags[PCA] == true)))
    {
      int lnkType = link1.getProtectionType();
      if (lnkType == 4 ||
          lnkType == 6)
      {
        return hoNums;
      }
      if (lnkType == 0)
      {
        if (dbgOn())
        {
          db.print("changing hoNum1 from " + hoNums[0]);
        }

        // offset by half the physical size of the link
        int nodeType = link1.getSrc().getNodeModel().getFramingType();
        IHoNum protDri = HoLoFactory.idlSts2HoNum(nodeType, (link1.getPhysicalSize() / 2) + 1);
        IHoNum relNegOne = HoLoFactory.addOffset(protDri, -1);

        // The caller's array is changed in place and also returned.
        hoNums[0] = HoLoFactory.addHoNums(hoNums[0], relNegOne);

        if (dbgOn())
        {
          db.print(" to " + hoNums[0]);
          db.println("");
        }

        return hoNums;
      }
      // Type 5 shifts the second hoNum by the same amount that type 0 applies to the first.
      if (lnkType == 5)
      {
        if (dbgOn())
          db.print("changing hoNum2 from " + hoNums[1]);

        int nodeType = link1.getSrc().getNodeModel().getFramingType();
        IHoNum protDri = HoLoFactory.idlSts2HoNum(nodeType, (link1.getPhysicalSize() / 2) + 1);
        IHoNum relNegOne = HoLoFactory.addOffset(protDri, -1);

        hoNums[1] = HoLoFactory.addHoNums(hoNums[1], relNegOne);

        if (dbgOn())
        {
          db.print(" to " + hoNums[1]);
          db.println("");
        }

        return hoNums;
      }
    }

    return hoNums;
  }

  protected void deleteConnectionObserver()
  {
    if (getConn() != null)
    {
      if (dbgOn())
        db.println("deleteConnectionObserver at " + getNameAndClass());
      try
      {
        ModelIndirectObservable.instance().deleteObserver(getConn(), this);
      }
      catch (AbstractCmsObjectNotExistException ignore)
      {
      }
      // The update event is reset after the observer is removed, even when the connection object
      // no longer exists.
      updateEvent.init();
    }
  }

  protected void addConnectionObserver()
  {
    if (getConn() != null)
    {
      if (dbgOn())
        db.println("addConnectionObserver at " + getNameAndClass());
      // The event is reset before registering, so any notification that arrives right after
      // registering starts from a clean state.
      updateEvent.init();
      ModelIndirectObservable.instance().addObserver(getConn(), this);
    }
  }

  protected void modifyConnectionType()
          throws CircuitProvError
  {
    int iType;

    // Operation 5 computes the connection type from scratch; other operations derive it from the
    // upgrade.
    if (circuit.getCktOperation() == INetCircuitOperation.UPGRADE)
      iType = calculateConnectionType(db);
    else
      iType = findUpgradedConnType();

    if (iType != getConnectionType())
    {
      if (dbgOn())
      {
        db.println("modifyConnectionType: Node " + getName() +
                   ". New conn type = " + EnumStrings.getString(IConnectionType.class, iType) +
                   ". Old conn type = " + EnumStrings.getString(IConnectionType.class, getConnectionType()));
      }

      try
      {
        // The connection model is changed first, and the local type is updated only after that
        // succeeds, so a failure leaves the local state unchanged.
        setConnTypeInConnModel(iType);
      }
      catch (CTCUserException ex1)
      {
        if (dbgOn())
          db.println("modifyConnectionType: unable to change intended type");

        throw new CircuitProvError("Unable to modify connection at " + getName());
      }
      // This compares against the old type, so it has to run before setConnectionType overwrites
      // that type.
      if (iType == 6 && getConnectionType() == 1)
        cleanupUpsrEntities();

      setConnectionType(iType);
    }
  }

  protected void modifyConnectionDropsAndSpans()
          throws CircuitProvError
  {
    NetCircuitEnd drop;

    for (Iterator it = drops.iterator(); it.hasNext();)
    {
      drop = (NetCircuitEnd) it.next();
      // Only drops in stage 2 are added; each is moved to stage 3 afterwards, so calling this
      // again does not add the same drop twice.
      if (drop.getStage() == INetCircuitCreatStage.ROUTED)
      {
        if (dbgOn())
          db.println("Adding routed drop to connection");

        try
        {
          addOutputToConnModel(drop);
          addConnectionPathEnd(drop);
        }
        catch (CTCUserException e)
        {
          // On failure the low-order adits are cleaned up before the error is raised, and any
          // drops added before it in this loop stay in place.
          cleanupLoAdits();
          if (dbgOn())
          {
            db.println("failed to add output");
            SDebug.printStackTrace(e);
          }
          String message = "Unable to add output to connection at " + getName();
          if (e instanceof NoMoreLoCapableHo)
          {
            message += "\n" + getNoLoCapableHoMessage() + " at " + getName();
          }
          else if (e instanceof PathInUse)
          {
            message += "\nPath already in use";

          }
          else if (e instanceof DropsExceedMax)
          {
            message += "\nMaximum number of multicast drops is reached.\nNo more new drops can be created.";
          }
          throw new CircuitProvError(message);
        }
        drop.setStage(INetCircuitCreatStage.TENTATIVE);
      }
    }
    NetCircuitSpan span;
    for (Iterator it = outSpans.iterator(); it.hasNext();)
    {
      span = (NetCircuitSpan) it.next();
      if (span.getSrcState() == INetCircuitCreatStage.ROUTED)
      {
        if (dbgOn())
          db.println("Adding routed span to connection");
        try
        {
          addOutputToConnModel(span);
          addConnectionPathEnd(span);

        }
        catch (CTCUserException e)
        {
          cleanupLoAdits();
          if (dbgOn())
          {
            db.println("failed to add output");
            SDebug.printStackTrace(e);
          }
          String message = "Unable to add output to connection at " + getName();
          if (e instanceof NoMoreLoCapableHo)
            message += "\n" + getNoLoCapableHoMessage() + " at " + getName();
          else if (e instanceof PathInUse)
            message += "\nPath already in use";

          throw new CircuitProvError(message);
        }
        span.setSrcState(INetCircuitCreatStage.TENTATIVE);
      }
    }
    // For connection type 8, a bidirectional span is added only if its state in the routing
    // direction is 2; its state is not advanced afterwards.
    if (getConnectionType() == 8)
    {
      for (Iterator it = biSpans.iterator(); it.hasNext();)
      {
        span = (NetCircuitSpan) it.next();
        if (((findRoutingDir(span) == eSpanDirection.TERMINATING) &&
             (span.getDstState() != INetCircuitCreatStage.ROUTED)) ||
            ((findRoutingDir(span) == eSpanDirection.ORIGINATING) &&
             (span.getSrcState() != INetCircuitCreatStage.ROUTED)))
        {
          continue;
        }
        try
        {
          addOutputToConnModel(span);

          addConnectionPathEnd(span);

        }
        catch (CTCUserException e)
        {
          if (dbgOn())
          {
            db.println("failed to add output");
            SDebug.printStackTrace(e);
          }
          String message = "Unable to add output to connection at " + getName();
          if (e instanceof PathInUse)
            message += "\nPath already in use";

          throw new CircuitProvError(message);
        }
      }
    }
  }

  protected abstract void modifyConnection()
          throws CircuitProvError;

  protected void destroyConnection()
          throws Busy, ConnectionInTestAccess, ConnectionInRoll, ConnectionInTopologyUpgrade, VcatMemberNotOutOfGroup, DeletionError
  {
    destroyCrossConnection();
  }

  protected abstract void destroyCrossConnection()
          throws Busy, ConnectionInTestAccess, ConnectionInRoll, ConnectionInTopologyUpgrade,
                 VcatMemberNotOutOfGroup;

  protected void cleanupLoAdits()
  {
  }

  protected void cleanupLoAditsIfOldNe()
  {
  }

  protected int getTunnelEntityIndex()
          throws SanityCheckFailed
  {
    return -1;
  }

  protected boolean hasAggregation()
  {
    return false;
  }

  public IHoNum getLotHo()
          throws SanityCheckFailed
  {
    return null;
  }

  /**
   * Returns the path definitions in the order that the connection type requires; it assumes the
   * input and output counts match that type, and if they don't, get() throws.
   */
  protected List getOrderedPathDefs(int connType, boolean goReturn, SDebug debug)
          throws CTCUserException
  {
    countNumInputs();
    countNumOutputs();
    countNumOmniSpans();

    ArrayList inPathDefs = new ArrayList();
    ArrayList outPathDefs = new ArrayList();
    NetCircuitEnd drop;
    NetCircuitSpan span;
    for (Iterator it = sources.iterator(); it.hasNext();)
    {
      drop = (NetCircuitEnd) it.next();
      inPathDefs.add(drop.getPathDef(pathWidth));
    }

    for (Iterator it = drops.iterator(); it.hasNext();)
    {
      drop = (NetCircuitEnd) it.next();
      outPathDefs.add(drop.getPathDef(pathWidth));
    }

    for (Iterator it = biSpans.iterator(); it.hasNext();)
    {
      span = (NetCircuitSpan) it.next();
      // A bidirectional span counts as output when it is originating and as input when it is
      // terminating; a span with any other direction is left out.
      if (findRoutingDir(span) == eSpanDirection.ORIGINATING)
      {
        outPathDefs.add(span.getPathDef(getNetElement(), pathWidth));
      }
      else if (findRoutingDir(span) == eSpanDirection.TERMINATING)
      {
        inPathDefs.add(span.getPathDef(getNetElement(), pathWidth));
      }
    }

    for (Iterator it = inSpans.iterator(); it.hasNext();)
    {
      span = (NetCircuitSpan) it.next();
      inPathDefs.add(span.getPathDef(getNetElement(), pathWidth));
    }

    for (Iterator it = outSpans.iterator(); it.hasNext();)
    {
      span = (NetCircuitSpan) it.next();
      outPathDefs.add(span.getPathDef(getNetElement(), pathWidth));
    }

    if (debug.on())
    {
      debug.println("getOrderedPathDefs: in => " + inPathDefs.size() +
                    ", out => " + outPathDefs.size() + ", connType => " +
                    EnumStrings.getString(IConnectionType.class, connType) +
                    ", goReturn => " + goReturn);
    }

    LinkedList pdefs = new LinkedList();
    if (connType == 0)
    {
      pdefs.add(inPathDefs.get(0));
      for (int j = 0; j < outPathDefs.size(); j++)
        pdefs.add(outPathDefs.get(j));
    }
    else if (connType == 1)
    {
      pdefs.add(inPathDefs.get(0));
      pdefs.add(outPathDefs.get(0));
    }
    else if (connType == 2)
    {
      // For type 2, two inputs are ordered first, with their order swapped when goReturn is false;
      // two outputs are ordered first, followed by the one input.
      if (inPathDefs.size() == 2)
      {
        if (goReturn)
        {
          pdefs.add(inPathDefs.get(0));
          pdefs.add(inPathDefs.get(1));
          pdefs.add(outPathDefs.get(0));
        }
        else
        {
          pdefs.add(inPathDefs.get(1));
          pdefs.add(inPathDefs.get(0));
          pdefs.add(outPathDefs.get(0));
        }
      }
      else if (outPathDefs.size() == 2)
      {
        pdefs.add(outPathDefs.get(0));
        pdefs.add(outPathDefs.get(1));
        pdefs.add(inPathDefs.get(0));
      }
      else if (debug.on()) // should not get here
      {
        debug.println("getOrderedPathDefs: WARNING - bad  UPSR case");
      }
    }
    else if (connType == 3)
    {
      // The source circuit node always keeps the input order as built, the same as for goReturn.
      if (goReturn || this.equals(circuit.getSrcCircuitNode()))
      {
        pdefs.add(inPathDefs.get(0));
        pdefs.add(inPathDefs.get(1));
        pdefs.add(outPathDefs.get(0));
        pdefs.add(outPathDefs.get(1));
      }
      else
      {
        pdefs.add(inPathDefs.get(1));
        pdefs.add(inPathDefs.get(0));
        pdefs.add(outPathDefs.get(0));
        pdefs.add(outPathDefs.get(1));
      }
    }
    else if (connType == 4)
    {
      pdefs.add(outPathDefs.get(0));
      pdefs.add(outPathDefs.get(1));
      pdefs.add(inPathDefs.get(0));
    }
    else if (connType == 6)
    {
      pdefs.add(inPathDefs.get(0));
      pdefs.add(inPathDefs.get(1));
      for (int j = 0; j < outPathDefs.size(); j++)
        pdefs.add(outPathDefs.get(j));
    }
    // Any other connection type gives an empty list.
    return pdefs;
  }

  protected abstract void createConnection()
          throws CircuitProvError;

    // Creates a single connection at this node.
    protected void createConnection( ICircuitId ckt_id)
		 throws CircuitProvError,
				InvalidPath,
				PathInUse,
                CTCUserException,
				InsufficientBandwidth,
				NoMoreLoCapableHo,
				ConnectionTypeError,
				ObjNotFound,
				InvalidState,
				AdminStateProvisioningError
    {
        int inCount = countNumInputs();
        int outCount = countNumOutputs();
        int omniCount = countNumOmniSpans();

        PathDefsHolder pathDefHolder = new PathDefsHolder();

        if( dbgOn()) {
            debug("createConnection("+getName()+") "
                  +"inCount="+inCount
                  +" outCount="+outCount
                  +" omniCount "+omniCount
                  +" pathWidth "+pathWidth);
        }

        // A bidirectional circuit whose only node is this one, with DRI member preference, is
        // built from the circuit's primary and secondary sources rather than from the sources
        // list, though the sources list must still hold exactly two entries.
        if( circuit.isBidirectional() && circuit.getCircuitNodes().size() ==1 && circuit.isDriMemberPref()) {
            if (dbgOn()) {
                db.println("Single node (I)DRI connection at "+getName());
            }

            if( sources.size() != 2) {
                if( dbgOn()) {
                    db.println("Need exactly two sources, got "+sources.size());
                }
                throw new CircuitProvError("Need exactly two sources, got "+sources.size());
            }
            NetCircuitEnd circuitEnd = (NetCircuitEnd)circuit.getPrimarySource();
            pathDefHolder.inPathDefs.add(circuitEnd.getPathDef( pathWidth));
            circuitEnd = (NetCircuitEnd)circuit.getSecondarySource();
            // The secondary source goes in as an omni path, and its omniSpanPos entry is true;
            // omniPathDefs and omniSpanPos are filled in step, so each omni path def has its
            // position at the same index.
            pathDefHolder.omniPathDefs.add(circuitEnd.getPathDef( pathWidth));
            pathDefHolder.omniSpanPos.add(Boolean.valueOf(true));


            // Here one or two drops are accepted; zero or more than two make this a
            // CircuitProvError before any connection is built.
            if( drops.size() > 2 ||drops.size() < 1) {
                if( dbgOn()) {
                    db.println("Invalid number of drops, got "+drops.size());
                }
                throw new CircuitProvError("Invalid number of drops, got "+drops.size());
            }

            Iterator i = drops.iterator();
            if( i.hasNext()) {
                circuitEnd = (NetCircuitEnd) i.next();
                pathDefHolder.outPathDefs.add(circuitEnd.getPathDef(pathWidth));
            }
            // a second drop becomes an omni path
            if( i.hasNext()) {
                circuitEnd = (NetCircuitEnd) i.next();
                pathDefHolder.omniPathDefs.add(circuitEnd.getPathDef( pathWidth));
                pathDefHolder.omniSpanPos.add(Boolean.valueOf(false));
                // With a second drop the omni list holds two entries, the secondary source marked
                // true and the second drop marked false, and the connection type becomes 11; with
                // one drop it is 10.
                setConnectionType( 11);
            }
            else {
                setConnectionType( 10);
            }
        } 
        else {
            // connection type 18 takes no source inputs
            Iterator i = sources.iterator();
            // connType is checked on every pass, so when it is 18 no source path defs go in, while
            // the drops below are still added.
            while( i.hasNext() && connType!= 18) {
                NetCircuitEnd circuitEnd = (NetCircuitEnd)i.next();
                pathDefHolder.inPathDefs.add(circuitEnd.getPathDef(pathWidth));
            }
            
            i = drops.iterator();
            while( i.hasNext()) {
                NetCircuitEnd circuitEnd= (NetCircuitEnd) i.next();
                pathDefHolder.outPathDefs.add(circuitEnd.getPathDef(pathWidth));
            }
        }

        // from here on the connection is built from the spans/paths,
        // collected as lists of path defs
        fillInPathDefs(pathDefHolder, circuit.getTrafficDir());
        int newInCount = pathDefHolder.inPathDefs.size();
        int newOutCount = pathDefHolder.outPathDefs.size();
        if (newInCount > 2) {
            if( dbgOn()) {
                db.println("Warning! createConnection: inputs > 2");
            }
        }
        createConn(ckt_id,
               pathDefHolder.inPathDefs, 
               pathDefHolder.outPathDefs, 
               pathDefHolder.omniPathDefs, 
               newInCount, 
               newOutCount,
               pathDefHolder.inUpsrCost, 
               pathDefHolder.omniSpanPos);

    }

    private void fillInPathDefs(PathDefsHolder pathDefsHolder, boolean forward) 
            throws ObjNotFound, PathInUse, InvalidPath, NoMoreLoCapableHo {

        Iterator i = biSpans.iterator();
         while(i.hasNext()) {
            NetCircuitSpan circuitSpan = (NetCircuitSpan)i.next();
            // Each bi span is sorted by its routing direction at this node: originating spans go
            // to the out list, terminating spans to the in list, and bidirectional spans to the
            // omni list with their source ring flag as the position.
            if( findRoutingDir(circuitSpan) ==
                eSpanDirection.ORIGINATING) {
                // if the current node is a selector node, each of the two
                // spans out of the selector must be routed to one of the
                // two rings
                if(isUpsrSelectorConn() && circuit.isBidirectional()
                   && countOrigBiSpans() == 2 && !hasBlsrDriSelector()
                   && !circuit.getCircuitTypeObj().isLAPCircuitType()) {
                    
                    if( dbgOn()) {
                        db.println("start on selector node "+getName()
                                   +" which has 2 outgoing spans");
                    }
                    // this is a selector 
                    NetCircuitNode peerNode = getUpsrPeerNode(circuitSpan);
                    NetCircuitSpan peerSpan = getUpsrPeerSpan(circuitSpan);
                    // Without a peer node or peer span, the span is appended like any other
                    // originating span, and its UPSR cost is recorded as well.
                    if( peerNode == null || peerSpan == null) {
                        // no peer ring, so pretend its normal
                        pathDefsHolder.outPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
                        // outUpsrCost receives no entry in the peer-matched branch, so after that
                        // branch it can hold fewer entries than outPathDefs.
                        pathDefsHolder.outUpsrCost.add( new Integer(biSpanUpsrCost(circuitSpan)));
                    }
                    else {
                        // the peerSpan is found among the term spans on the
                        // peer selector node
                        LinkedList peerSpans = new LinkedList();
                        Iterator i2 = peerNode.getTermSpans().iterator();
                        while( i2.hasNext()) {
                            peerSpans.add( i2.next());
                        }

                        // the position of the peer span (0 or 1) decides
                        // which outPathDefs position is filled in

                        if( dbgOn()) {
                            db.println("find the peer selector node "
                                       +peerNode.getName()+" which has "
                                       +peerSpans.size()+" incoming in spans");
                        }

                        // The slot is taken from the peer span's index among the peer node's term
                        // spans; if that index is neither 0 nor 1, including -1 when the span is
                        // absent, this span does not overwrite either slot.
                        int peerSpanPos = peerSpans.indexOf(peerSpan);
                        
                        
                        pathDefsHolder.outPathDefs.ensureCapacity(2);
                        // On the first selector span both slots are filled with this span's path
                        // def, so the set(0) and set(1) calls below never go past the list end;
                        // the second span then replaces the slot that belongs to it.
                        if(pathDefsHolder.outPathDefs.size() == 0) {
                            pathDefsHolder.outPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
                            pathDefsHolder.outPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
                        }
                        // In the forward direction, peer position 0 fills out slot 0; in the
                        // reverse direction the slots are swapped, so peer position 0 fills slot
                        // 1.
                        if( forward) { 
                            if( peerSpanPos == 0) {
                                pathDefsHolder.outPathDefs.set(0, circuitSpan.getPathDef(getNetElement(), pathWidth));
                            } else if( peerSpanPos == 1) {
                                pathDefsHolder.outPathDefs.set(1, circuitSpan.getPathDef(getNetElement(), pathWidth));
                            }
                        } else {
                            if( peerSpanPos == 0) {
                                pathDefsHolder.outPathDefs.set(1, circuitSpan.getPathDef(getNetElement(), pathWidth));
                            } else if( peerSpanPos == 1) {
                                pathDefsHolder.outPathDefs.set(0, circuitSpan.getPathDef(getNetElement(), pathWidth));
                            }
                        }
                    }
                } else {
                    pathDefsHolder.outPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
                    pathDefsHolder.outUpsrCost.add(new Integer(biSpanUpsrCost(circuitSpan)));
                }
            } else if( findRoutingDir(circuitSpan) ==
                       eSpanDirection.TERMINATING) {
                    pathDefsHolder.inPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
                    pathDefsHolder.inUpsrCost.add(new Integer(biSpanUpsrCost(circuitSpan)));
            } else if( findRoutingDir(circuitSpan) ==
                       eSpanDirection.BIDIRECTIONAL) {
                pathDefsHolder.omniPathDefs.add(circuitSpan.getPathDef(getNetElement(), pathWidth));
                pathDefsHolder.omniSpanPos.add(Boolean.valueOf(circuitSpan.getNetLinkSpan().getSourceRing()));
            } else {
                if( dbgOn()) {
                    db.println("Unknown routing dir on "+getName()+" for "
                               +circuitSpan.prettyString());
                }
            }
        }

        i = inSpans.iterator();

        while(i.hasNext()) {
           NetCircuitSpan circuitSpan = (NetCircuitSpan)i.next();
            pathDefsHolder.inPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
        }

        i = outSpans.iterator();
        while(i.hasNext()) {
            NetCircuitSpan circuitSpan = (NetCircuitSpan)i.next();
            // For an OCHNC circuit that has drops, each out span is put at the front of the out
            // list, ahead of the drop path defs added earlier; with several out spans the last one
            // ends up first.
            if( getCircuit().getCircuitTypeObj().isOchncType()
                && !drops.isEmpty()) {
                pathDefsHolder.outPathDefs.add( 0, circuitSpan.getPathDef(getNetElement(), pathWidth));
            } else {
                pathDefsHolder.outPathDefs.add( circuitSpan.getPathDef(getNetElement(), pathWidth));
            }
        }

        // if the connection is an ingress on a ds3xm card,
        // then we have to put the correct path def in the outPathDefs 
        // For egress, the DS3xm path def is put in the inPathDefs
        List ds3xm = circuit.getXmCircuitEnds();
        // The XM ends apply only when the first of them is on this node; the ingress side adds end
        // 0 to the outputs, and the egress side adds end 1 to the inputs.
        if(! ds3xm.isEmpty() && (getNodeModel().getNodeId() == ((INetCircuitEnd)ds3xm.get(0)).getNodeId()) ) {
            if( dbgOn()) 
                db.println("createConnection looking at ds3xm");

            // This null check only logs a trace and does not stop processing; the calls below
            // still use both ends.
            if (ds3xm.get(0) == null || ds3xm.get(1) == null) {
                if( dbgOn()) 
                    db.println("ds3xmCktEnds are null");
            }
            if( isIngressOnXm()) {
                if( dbgOn()) 
                    db.println("adding to outPathDefs");
                if (((NetCircuitEnd)ds3xm.get(0)).getPathDef(pathWidth) == null) {
                    if( dbgOn()) 
                        db.println("pathDef is null");
                }
                pathDefsHolder.outPathDefs.add( ((NetCircuitEnd)ds3xm.get(0)).getPathDef(pathWidth));
            } else {
                if( dbgOn()) 
                    db.println("adding to inPathDefs");
                pathDefsHolder.inPathDefs.add( ((NetCircuitEnd)ds3xm.get(1)).getPathDef(pathWidth));
            }
        }

        // A co-located source or destination node needs exactly two circuit ends: end 0 goes in
        // front of the inputs and end 1 at the end of the outputs. Any other count only logs a
        // warning and adds nothing.
        if ( isSrcCoLocatedCktNode()) {
            // if this is a src colocated circuit node, then we add the
            // second circuit end to the outPathDefs list as well as the first
            // circuit end to the front of the inPathDefs list.
            if( dbgOn()) 
                db.println("createConnection: looking at OchTrail co-located conns");
            List srcColocatedCktEnds = getSrcCoLocatedCktEnds();
            
            if (srcColocatedCktEnds.size() == 2) {
                if (srcColocatedCktEnds.get(0) != null && srcColocatedCktEnds.get(1) != null) {
                    if( dbgOn())
                        db.println("adding to outPathDefs/inPathDefs two paths (Ochnc Conn src)");
                    pathDefsHolder.inPathDefs.add( 0, ((NetCircuitEnd)srcColocatedCktEnds.get(0)).getPathDef(pathWidth));
                    pathDefsHolder.outPathDefs.add( ((NetCircuitEnd)srcColocatedCktEnds.get(1)).getPathDef(pathWidth));
                }
            } else
                if (dbgOn()) 
                    db.println("WARNING: wrong number of internal cktends");
        } else if (isDstCoLocatedCktNode()) {
            List dstColocatedCktEnds = getDstCoLocatedCktEnds();
            
            if (dstColocatedCktEnds.size() == 2) {
                if (dstColocatedCktEnds.get(0) != null && dstColocatedCktEnds.get(1) != null) {
                    if( dbgOn())
                        db.println("adding to inPathDefs/outPathDefs two paths (Ochnc Conn dst)");
                    pathDefsHolder.inPathDefs.add( 0, ((NetCircuitEnd)dstColocatedCktEnds.get(0)).getPathDef(pathWidth));
                    pathDefsHolder.outPathDefs.add(((NetCircuitEnd)dstColocatedCktEnds.get(1)).getPathDef(pathWidth));
                }
            } else
                if (dbgOn()) 
                    db.println("WARNING: wrong number of internal cktends");
        }
    }

    /**
     * For connection types 2 and 6 with two input paths, the input array is reordered in place so
     * that a path on the secondary circuit never stays in slot 0.
     */
    protected void arrangePathDefsForBlsrDri(IPathDefModel[] newInPathDefs) throws ObjNotFound,
                                                                   PathInUse,
                                                                   InvalidPath,
                                                                   NoMoreLoCapableHo {
        int newConnType = getConnectionType();
        switch( newConnType) {
        case 2:
        case 6:
            if( newInPathDefs.length == 2) {
                NetCircuitSpan circuitSpan = getSpanFromPathDef(newInPathDefs[0]);
                if( circuitSpan!=null && circuitSpan.isSecondaryCircuit()) {
                    // new pathdef[0] is on the secondary circuit, so the
                    // two positions are swapped
                    IPathDefModel tmp = newInPathDefs[0];
                    newInPathDefs[0] = newInPathDefs[1];
                    newInPathDefs[1] = tmp;
                }
            }
        }
    }

    /**
     * This does nothing here; a subclass builds the actual connection from the lists that
     * createConnection has collected.
     */
    protected void createConn( ICircuitId ckt_id, ArrayList inPathDefs,
                            ArrayList outPathDefs,
                            ArrayList omniPathDefs,
                            int inCount, int outCount,
                            ArrayList inUpsrCost,
                            ArrayList omniSpanPositions)
    throws CircuitProvError, InvalidPath,
    PathInUse,
    CTCUserException,
    InsufficientBandwidth,
    NoMoreLoCapableHo,
    ConnectionTypeError,
    ObjNotFound,
    InvalidState,
    AdminStateProvisioningError
    {
        // sub classes will do this.
    }

    /**
     * prints the connection list of this node for debugging
     */
    protected void prettyPrintConnectionList(SDebug debug) {
        if(!debug.on()) return;

        // print the node and the overall connection type
        if( (!db.equals(debug)) && !NetCircuitManager.pkgDbgSuppressed()) {
            debug.println("      node: "+getName());
            debug.println("connection: "+EnumStrings.getString( IConnectionType.class, connType));
        }
        Iterator connIt = connections.iterator();
        while( connIt.hasNext()) {
            Object thisConnObj = connIt.next();
            if( thisConnObj instanceof BridgeConnection)
                debug.println(" primitive: BridgeConnection");
            else if( thisConnObj instanceof SelectorConnection)
                debug.println(" primitive: SelectorConnection");
            else if( thisConnObj instanceof OnewayConnection)
                debug.println(" primitive: OnewayConnection");
            // Every entry in connections is cast to Connection here, whether or not one of the
            // three primitive names above was printed for it.
            Connection thisConn = (Connection) thisConnObj;
            thisConn.prettyString( debug);
        }
    }

    /**
     * The conversion flags are set only after the model is created, so any exception leaves this
     * node marked as not in conversion. Roll, topology-upgrade, test-access and loopback states
     * are turned into CTCUserException messages; the other exceptions are rethrown unchanged.
     */
    protected IConnectionConversionModel createConnConvModel( int ckt_Id,
                                   InServiceUpgradeState targetState,
                                   ICircuitId cmapUtilCwi,
                                   List nwInPathDefs,
                                   int currConnT,
                                   int newConnT,
                                   List nwDropOutPathDefs,
                                   List nwOmniPathDefs,
                                   IConnCreateAttrs connCreateAttr,
                                   boolean isUpSr,
                                   boolean isOnlyIntConn) 
        throws Busy, PathListIncomplete, ConnectionInRoll,
        ConnectionInTopologyUpgrade,
        ConnectionInTestAccess,
        ConnectionInLoopback, TopologyUpgradeNotAllowed, CTCUserException {

            if( dbgOn()) {
                db.println("createConnConvModel: old conn type => "
                           +EnumStrings.getString(IConnectionType.class, currConnT)
                           +", new conn type => "
                           +EnumStrings.getString(IConnectionType.class, newConnT)
                           +" for node "+getName());
            }

            try {
                IConnectionConversionModel model = getConn().createConnectionConversionModel( nwOmniPathDefs,
                                                ckt_Id,
                                                cmapUtilCwi,
                                                nwInPathDefs,
                                                newConnT,
                                                connCreateAttr,
                                                targetState.value(),
                                                isUpSr,
                                                isOnlyIntConn);
                setInConnectionConversion( true);
                currConversionStatus = true;
                return model;
            } catch( Busy b) {
                throw b;
            } catch (PathListIncomplete p) {
                throw p;
            } catch (ConnectionInRoll cir) {
                throw new CTCUserException
                ("Circuits in Bridge and Roll cannot be upgraded to UPSR/SNCP");
            } catch (ConnectionInTopologyUpgrade citu) {
                throw new CTCUserException
                ("Circuit already in Topology Upgrade cannot be upgraded to UPSR/SNCP");
            } catch (ConnectionInTestAccess cita) {
                throw new CTCUserException
                ("Circuit in Test Access cannot be upgraded to UPSR/SNCP");
            } catch (ConnectionInLoopback cil) {
                throw new CTCUserException
                ("Circuit in Loopback cannot be upgraded to UPSR/SNCP");
            } catch (TopologyUpgradeNotAllowed tuna) {
                throw tuna;
            } catch (CTCUserException cuse) {
                throw cuse;
            }
    }

    protected IConnectionConversionModel getConnConvModel() {
        return getConnectionConversionModel();
    }

    protected void prettyPrint(SDebug debug) {
        if( debug.on() == false)
            return;

        debug.println( " NODE "+getName()
                       +" ("+getClass().getName()+")");
        debug.print( "   State="+
                     EnumStrings.getString(INetCircuitProvState.class, state));
        debug.print( " | CktId="+NetCircuit.prettyString(cktId));

        // Connection type 20 is shown as "Unknown" instead of being looked up in IConnectionType.
        debug.println( " | ConnType="+
                (connType == 20 ? "Unknown":
                 EnumStrings.getString(IConnectionType.class, connType)
                 ));

        debug.print("    dri = "+(dri? " true ":" false "));
        debug.print("    nodeType = "+
                EnumStrings.getString(IDriNodeType.class, driNodeType));
        debug.println("    inRoll = "+currRollStatus);
        debug.print( "   ConnName=\""+connName+"\"");
        debug.print(" | AdminState= "+translateAdminState(adminState));
        debug.print(" | ServiceState= "+translateServiceState(serviceState));
        debug.print(" | UpdateEventState: DELETE="+updateEvent.deleted+"; CHANGED="+updateEvent.changed);
        debug.println(inConnectionConversion()?" | inConnectionConversion":"");

        debug.print( "   Src "+sources.size());
        debug.print( " | Drp "+drops.size());
        if(nodeDrop!=null)
            debug.print(" (Node Drop)");
        
        debug.print( " | Term "+inSpans.size());
        debug.print( " | Orig "+outSpans.size());
        debug.print( " | Bi "+biSpans.size());
        debug.print( " | Path "+numberOfPaths);
        debug.print( " | Spl "+spliceListeners.size());
        debug.println( getUpsrOps()!=null?" | UPSR":"");

        Iterator i = sources.iterator();
        debug.println( " Sources: ");
        while( i.hasNext()) {
            NetCircuitEnd nce = (NetCircuitEnd) i.next();
            debug.println( "  "+nce.prettyString());
        }

        i = drops.iterator();
        debug.println( " Drops: ");
        while( i.hasNext()) {
            NetCircuitEnd nce = (NetCircuitEnd) i.next();
            debug.println( "  "+nce.prettyString());
        }
        if(nodeDrop != null) {
            debug.println( " NodeDrop: ");
            debug.println( "  "+nodeDrop.prettyString());
        }

        // split out presentation of spans based on working/protect logic
        List workingSpans = getWorkingSpans();
        List protectSpans = getProtectSpans();
        if( workingSpans.size() != 0) {
           debug.println(" WorkingSpan(s):");
           i = workingSpans.iterator();
           while( i.hasNext()) {
               NetCircuitSpan nce = (NetCircuitSpan) i.next();
               debug.println("  "+nce.availSpan.prettyString());
               // print out the span state
               debug.println("  "+nce.prettyStringSpanState());
           }
        }
        if( protectSpans.size() != 0) {
           debug.println(" ProtectSpan(s):");
           i = protectSpans.iterator();
           while( i.hasNext()) {
               NetCircuitSpan nce = (NetCircuitSpan) i.next();
               debug.println("  "+nce.availSpan.prettyString());
               // print out the span state
               debug.println("  "+nce.prettyStringSpanState());
           }
        }
        if(hasUnprotectedSelector()) {
            debug.println(" Unprotected Selector");
        }
        if(hasUnprotectedDrop()) {
            debug.println(" Unprotected Drop");
        }

        if(nodeRoutingDir !=null ) 
            nodeRoutingDir.prettyPrint(debug);

        // print the primitive connections used to render this connection
        prettyPrintConnectionList(debug);

    }

    /**
     * The stored admin state is one lower than its IAdminState string key, so a stored 0 is looked
     * up as 1.
     */
    protected String translateAdminState(int adminState) {
        return EnumStrings.getString(IAdminState.class, (adminState + 1));
    }
    /**
     * The stored service state is two lower than its IServiceState string key, so a stored 0 is
     * looked up as 2.
     */
    protected String translateServiceState(int serviceState) {
        return EnumStrings.getString(IServiceState.class, (serviceState + 2));
    }
	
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
		endPt.setStage(INetCircuitCreatStage.ROUTED);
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
		nonDropEndPt.setStage(INetCircuitCreatStage.ROUTED);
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
			 pSpan.setSrcState(INetCircuitCreatStage.INIT);
		 } else {
			 pSpan.setDstState(INetCircuitCreatStage.INIT);
		 }
	}

	// called to remove drops
	protected void deleteDropFromConnection(NetCircuitEnd end)
	   throws DeleteInstead, InvalidPath, PathInUse, ObjNotFound,
	   NoMoreLoCapableHo, ConnectionTypeError, ConnectionInTopologyUpgrade, 
	   ConnectionInLoopback, ConnectionInTestAccess, ConnectionInRoll
	{
		 // A drop already in stage 2 is not taken out of the connection model again.
		 if(end.getStage() == INetCircuitCreatStage.ROUTED) return;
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
			setCreateStage(INetCircuitCreatStage.ROUTED);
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
				if (span.getSrcState() == INetCircuitCreatStage.TENTATIVE) {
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
					span.setSrcState(INetCircuitCreatStage.ROUTED);
				}
			}

	
			NetCircuitEnd end;
			Iterator dropIterator = drops.iterator();
			while (dropIterator.hasNext()) {
				end = (NetCircuitEnd) dropIterator.next();
				if (end.getStage() == INetCircuitCreatStage.TENTATIVE) {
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
				   end.setStage(INetCircuitCreatStage.ROUTED);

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
			if(end.getStage() == INetCircuitCreatStage.ROUTED) num++;
		}
		// and drops
		iterator=drops.iterator();
		while(iterator.hasNext()) {
			end=(NetCircuitEnd)iterator.next();
			if(end.getStage()==INetCircuitCreatStage.ROUTED) num++;
		}
		// and node drop (NULL or not)
		if(nodeDrop!=null && nodeDrop.getStage()==INetCircuitCreatStage.ROUTED) num++;

	   // and in spans
		NetCircuitSpan span;
		iterator=inSpans.iterator();
		while(iterator.hasNext()) {
			span=(NetCircuitSpan)iterator.next();
			if(span.getDstState() == INetCircuitCreatStage.ROUTED) num++;
		}

		// and out spans
		iterator=outSpans.iterator();
		while(iterator.hasNext()) {
			span = (NetCircuitSpan) iterator.next();
			if(span.getSrcState() == INetCircuitCreatStage.ROUTED) num++;
		}

		// and bi spans.
		iterator=biSpans.iterator();
		while(iterator.hasNext()) {
			span = (NetCircuitSpan) iterator.next();

		   // Destination or source? We must remember to choose the right one
			if(span.getLink().getSrc()==ne) {
				if(span.getSrcState() == INetCircuitCreatStage.ROUTED) num++;
			} else {
				if(span.getDstState() == INetCircuitCreatStage.ROUTED) num++;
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
		setCreateStage(INetCircuitCreatStage.ACTIVE);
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
			span.setDstState(INetCircuitCreatStage.INIT);
			spanGetPeer(span).deleteOutputSpan(span);
			iterator.remove();
		}
		
		iterator = biSpans.iterator();
		while (iterator.hasNext()) {
			span = (NetCircuitSpan) iterator.next();
			if (span.getLink().getSrc()==ne) {
				span.setSrcState(INetCircuitCreatStage.INIT);
			} else {
				span.setDstState(INetCircuitCreatStage.INIT);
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

  protected void deleteDrop(INetCircuitEnd drop)
    throws DeletionError, SanityCheckFailed 
  {
    if (dbgOn()) db.println("deleteDrop called at node "+ getName());
    
    // Computed before any list changes, so the final-connection test below sees the node as it was
    // before this drop is removed.
    boolean upsrKludge = upsrEmpty(drop);
    // Counts drops plus output spans; a value of 1 means this drop is the only thing the
    // connection still feeds.
    int numConnections = drops.size() + outSpans.size();
    
    // Ethernet circuits skip the UPSR deletability check and always take the plain
    // remove-from-connection path.
    if (!circuit.getCircuitTypeObj().isEthernetCircuitType())
    {
      boolean deletable = deleteDropCheck(drop, upsrKludge);
      
      if (deletable) 
      {
        // Last remaining connection: the whole connection is destroyed instead of editing it, and
        // the inputs are torn down too.
        if (numConnections == 1 && upsrKludge)
        {
          // the only remaining "connection" is about to be deleted
          
          try 
          {
            destroyConnection();  
          }
          catch (Busy e) 
          {
            if (dbgOn()) {
              db.println("Busy exception destroying a connection in deleteDrop.");
              SDebug.printStackTrace(e);
            }
          }
          catch (ConnectionInTestAccess e) 
          {
            if (dbgOn()) {
              db.println("ConectionInTestAccess destroying a connection in deleteDrop.");
              SDebug.printStackTrace(e);
            }
          }
          catch (ConnectionInRoll e) 
          {
            if (dbgOn()) {
              db.println("ConnectionInRoll destroying a connection in deleteDrop.");
              SDebug.printStackTrace(e);
            }
          }
          catch (ConnectionInTopologyUpgrade e) 
          {
            if (dbgOn()) {
              db.println("ConnectionInTopologyUpgrade destroying a connection in deleteDrop.");
              SDebug.printStackTrace(e);
            }
          }
          catch (VcatMemberNotOutOfGroup e) 
          {
            if (dbgOn()) {
              db.println("VcatMemberNotOutOfGroup destroying a connection in deleteDrop.");
              SDebug.printStackTrace(e);
            }
          }
          
          // Busy, test access, roll, topology upgrade and VCAT exceptions above are only logged,
          // so the drop is still removed from the node's lists even if the connection could not be
          // destroyed.
          NetCircuitEnd cktEnd = (NetCircuitEnd)drop;
          removeActiveDrop(cktEnd);
          destroyInputs();
        }
        else 
        {
          try 
          { 
            deleteDropFromConnection((NetCircuitEnd)drop); 
          }
          catch (CTCUserException e1)
          {
            if (dbgOn()) 
              db.println("unable to remove drop from connection");
            String msg = "unable to delete drop from connection at "+ getName();
            // The message is extended for InvalidPath and ConnectionTypeError only; other
            // CTCUserExceptions give the generic text.
            if (e1 instanceof InvalidPath)
              msg += "\nPath is invalid ";
            else if (e1 instanceof ConnectionTypeError)
              msg += "\nConnection type error ";
            throw new DeletionError(msg);
          }

          NetCircuitEnd cktEnd = (NetCircuitEnd)drop;
          removeActiveDrop(cktEnd);
        }
      }
      else // !deletable
      {
        // Reached when deleteDropCheck refuses, for example a two-way connection or an undeletable
        // UPSR path.
        throw new SanityCheckFailed(
                                          "Can not delete this drop because "
                                          + "deleting this drop will break UPSR ring.");
      }
    } // ethernet
    else 
    {
      try 
      { 
        deleteDropFromConnection((NetCircuitEnd)drop); 
      }
      catch (CTCUserException e1) 
      {
        if (dbgOn()) 
          db.println("unable to remove drop from connection");
        String msg = "unable to delete drop from connection at "+ getName();
        if (e1 instanceof InvalidPath)
          msg += "\nPath is invalid ";
        else if (e1 instanceof ConnectionTypeError)
          msg += "\nConnection type error ";
        throw new DeletionError(msg);
      }
      
      NetCircuitEnd cktEnd = (NetCircuitEnd)drop;
      removeActiveDrop(cktEnd);
    }
    
    // After any drop removal, a node in state 3 with no routed paths left falls back to state 2;
    // the UPSR entities are then refreshed under the entities lock.
    if (state == 3 && numRoutedPaths() == 0)
    {
      setState(2);
      
      synchronized(entitiesLockObject) {
        updateUpsrEntities(true);
      }
    }
  }

  /**
   * Decides whether a drop may be removed given the connection type: type 1 never allows it, types
   * 5, 6 and 7 refuse undeletable paths and the last connection on a UPSR bridge path, and type 4
   * refuses undeletable paths. Any other type is deletable.
   */
  protected boolean deleteDropCheck(INetCircuitEnd drop, boolean upsrKludge) {
    int numConnections = drops.size() + outSpans.size();

    // Two-way connections cannot lose a single drop, so the answer is always false here.
    if (connType == 1) { // two-way
      if (dbgOn()) db.println("deleteDropCheck: drop has two-way connection");
      return false;
    }

    else if (connType == 6 ||
      connType == 7 ||
      connType == 5) {
      if (isUndeletablePath(getPathDefIndexFromCktEnd(drop)  )) 
      {
        if (dbgOn()) db.println(
          "deleteDropCheck: drop is on an undeletable path");
        return false;
      }
      else if (numConnections == 1 && upsrKludge && onUpsrBridgePath()) 
      {
        if (dbgOn()) db.println(
          "deleteDropCheck: delete drop will break upsr ring");
        return false;
      }
    }
    
    else if (connType == 4) 
    {
      if (isUndeletablePath(getPathDefIndexFromCktEnd(drop))) 
      {
        if (dbgOn()) db.println(
          "deleteDropCheck: drop is one of upsr bridge");
        return false;
      }
    }

    return true;
  }
  
  /**
   * Removes a span from this node. A node that owns a drop edits its connection in place; a span
   * that is not bidirectional is handed to deleteOutputSpan; otherwise the whole connection here
   * is destroyed and the deletion carries on through the remaining bidirectional spans downstream.
   */
  protected void deleteBiSpan(NetCircuitSpan span)
    throws DeletionError {
    if (dbgOn()) 
      db.println("deleteBiSpan: Node "+getName()+
                 " Span "+span.prettyString());
    
    if (nodeDrop != null) 
    {
      try 
      { 
        deleteSpanFromConnection(span); 
      }
      catch (CTCUserException e1) {
        if (dbgOn()) 
          db.println("unable to delete span from connection");
        String msg = "unable to delete span from connection at "+getName();
        if (e1 instanceof InvalidPath)
          msg += "\nPath is invalid ";
        else if (e1 instanceof ConnectionTypeError)
          msg += "\nConnection type error ";
        throw new DeletionError(msg);
      }

      removeActiveBiSpan(span);
    }    
    else if (!biSpans.contains(span))
    {
      deleteOutputSpan(span);
      return;
    }
    else /* biSpans.contains(span) */
    {
      // Only the end of the link that belongs to this NE is cleared, since a span is shared by two
      // nodes.
      if (span.getLink().getSrc() == ne)
        span.setSrcState(INetCircuitCreatStage.INIT);
      else
        span.setDstState(INetCircuitCreatStage.INIT);

      removeActiveBiSpan(span);

      try 
      {
        destroyConnection();
      }
      catch (Busy e) 
      {
        if (dbgOn()) {
          db.println("Busy exception destroying a connection in deleteBiSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInTestAccess e) {
        if (dbgOn()) {
          db.println("ConectionInTestAccess destroying a connection in deleteBiSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInRoll e) 
      {
        if (dbgOn()) {
          db.println("ConnectionInRoll destroying a connection in deleteBiSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInTopologyUpgrade e) {
        if (dbgOn()) {
          db.println("ConnectionInTopologyUpgrade destroying a connection in deleteBiSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (VcatMemberNotOutOfGroup e) {
        if (dbgOn()) {
          db.println("VcatMemberNotOutOfGroup destroying a connection in deleteBiSpan.");
          SDebug.printStackTrace(e);
        }
      }

      // A bidirectional circuit on a UPSR selector connection stops here, so the ports further
      // along are left allocated.
      if (isUpsrSelectorConnType(connType) && circuit.isBidirectional())
        return; // don't travel further to deallocate down ports

      /* delete downstream biSpans if any */
      Iterator it = biSpans.iterator();
      while (it.hasNext()) 
      {
        NetCircuitSpan tmp = (NetCircuitSpan) it.next();
        if (tmp.getLink().getSrc() == ne)
          tmp.setSrcState(INetCircuitCreatStage.INIT);
        else
          tmp.setDstState(INetCircuitCreatStage.INIT);
        
        // Recursing into the peer before it.remove() means the peer handles the span while this
        // node still lists it; the iterator removal keeps the loop valid while the list shrinks.
        spanGetPeer(tmp).deleteBiSpan(tmp);
        it.remove();
      }
    }
  }
    
  /**
   * A span that is not in outSpans only logs a warning and returns, so calling this twice is
   * harmless.
   */
  protected void deleteOutputSpan(NetCircuitSpan span)
    throws DeletionError 
  {
    if (dbgOn()) 
      db.println("deleteOutputSpan: Node "+getName()+
                 " Span "+span.prettyString());
             
    if (!outSpans.contains(span)) 
    {
      if (dbgOn()) db.println("Warning! : span not found");
      return;
    }
    
    // The source state is cleared before the outcome is known, so it stays cleared even if
    // deleteSpanFromConnection throws DeletionError.
    span.setSrcState(INetCircuitCreatStage.INIT);

    int numCons = outSpans.size() + drops.size();
    // Two output spans and no bidirectional spans is treated as a UPSR bridge; it is destroyed
    // once neither branch feeds a drop.
    boolean upsrKludge = biSpans.size() == 0 && outSpans.size() == 2;
    
    // The connection goes either when this span is its only one and upsrEmpty allows it, or when
    // the UPSR bridge case above feeds no drops.
    if ( (numCons == 1 && upsrEmpty(span))   // basic
         || (upsrKludge && feedsNoDrops(null)) )
    {
      try {
        destroyConnection();
      }
      catch (Busy e) {
        if (dbgOn()) {
          db.println("Busy exception destroying a connection in deleteOutputSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInTestAccess e) {
        if (dbgOn()) {
          db.println("ConectionInTestAccess destroying a connection in deleteOutputSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInRoll e) {
        if (dbgOn()) {
          db.println("ConnectionInRoll destroying a connection in deleteOutputSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (ConnectionInTopologyUpgrade e) {
        if (dbgOn()) {
          db.println("ConnectionInTopologyUpgrade destroying a connection in deleteOutputSpan.");
          SDebug.printStackTrace(e);
        }
      }
      catch (VcatMemberNotOutOfGroup e) {
        if (dbgOn()) {
          db.println("VcatMemberNotOutOfGroup destroying a connection in deleteOutputSpan.");
          SDebug.printStackTrace(e);
        }
      }

      // The exceptions above are only logged, so the inputs are torn down whether or not
      // destroyConnection succeeded.
      destroyInputs();
    }
    else 
    {
      try 
      { 
        if (dbgOn()) 
          db.println("attempting to remove span (output) from connection");
        deleteSpanFromConnection(span); 
      }
      catch (CTCUserException e1) {
        if (dbgOn()) 
          db.println("unable to delete span from connection");
        String msg = "unable to delete span from connection at "+getName();
        if (e1 instanceof InvalidPath)
          msg += "\nPath is invalid ";
        else if (e1 instanceof ConnectionTypeError)
          msg += "\nConnection type error ";
        throw new DeletionError(msg);
      }
      removeActiveOutSpan(span);
    }

    if (state == 3 && numRoutedPaths() == 0)
      setState(2);
  }

  protected void addRoutedSpan(NetCircuitSpan span, eSpanDirection side)
  {
    addSpan(span, side);
    // State 0 is left untouched; any other state becomes 3 once a routed span is added.
    if (state != 0)
    {
      setState(3);
    }
  }

  /** 
   * Removes a routed span and returns the number of remaining inputs,
   * outputs, omni spans and node drop of this node.
   */
  protected int removeRoutedSpan(NetCircuitSpan span, eSpanDirection side)
  {
    removeSpan(span, side);
    
    if (state == 3 && numRoutedPaths() == 0)
      setState(2);

    // The connection list is rebuilt before counting, so the returned total matches the lists
    // after removal.
    setupConnListOnCreation();
    // For example, 1 input, 1 output, 0 omni spans and a node drop give 3.
    return countNumInputs() + countNumOutputs() +
      countNumOmniSpans() + (nodeDrop != null ? 1 : 0);
  }

  private void removeActiveBiSpan(NetCircuitSpan span)
  {
    if (dbgOn()) debug("Removing ACTIVE biSpan at "+ getName());
    biSpans.remove(span);
    setupConnListOnCreation();
  }

  private void removeActiveOutSpan(NetCircuitSpan span)
  {
    if (dbgOn()) debug("Removing ACTIVE outSpan at "+ getName());
    outSpans.remove(span);
    setupConnListOnCreation();
  }
  
  /**
   * Should only be called if the span is actively in use.
   */
  protected void addActiveSpan(NetCircuitSpan span,
                               eSpanDirection dir)
  {
    // with dual connections the span goes to the node holding them,
    // so that spans are not duplicated
    
    NetCircuitNode node = (NetCircuitNode)circuit.getCircuitNodeFromNE(getNetElement());
    // Forwarding to the dual-connection node keeps a span from being recorded in two nodes; the
    // recursion stops at the node that holds the dual connections.
    if (node != null && node.hasDualConnections())
    {                                            
      node.addActiveSpan(span, dir);
      return;
    }

    if (dbgOn()) db.println("Adding active span for circuit "+
                            circuit.getCircuitName() +" "+
                            NetCircuit.prettyString(circuit.getCircuitId()) +
                            " at node "+ getNameAndClass() );
    addSpan(span, dir);
    circuit.addActiveSpan(span);
    // The endpoint is removed after the span is added, because the span now stands for that end.
    removeActiveEndpoint(span);
    setupConnListOnDiscovery();
  }
  
  /**
   * Will remove endpoint from sources or drops based on endpoint index matching
   * one of the endpoints of the span.
   */
  protected void removeActiveEndpoint(NetCircuitSpan span)
  {
    int dropIdx   = span.getEntityIndex(ne);
    IHoNum hoNum  = span.getHoNum(ne);
    ILoNum loNum  = span.getLoNum();
    
    HoLoComparator hlc = HoLoComparator.instance();
    
    Iterator it = sources.iterator();
    // Two passes over one iterator: the first scans sources, then the iterator is replaced by
    // drops. At most one end is removed; TL1 LAP ends are skipped and never removed.
    for (int i = 0; i < 2; i++)
    {
       while (it.hasNext())
       {
         NetCircuitEnd end = (NetCircuitEnd)it.next();
         // A null HO or LO number acts as a wildcard, so only the entity index has to match.
         if (end.getEntityIndex() == dropIdx &&
             ( (hoNum == null) || hlc.isEqual(hoNum, end.getHoNum()) ) &&
             ( loNum   == null || hlc.isEqual(loNum  , end.getLoNum()  )) )
         {
           if (end.isTl1LapCktEnd())
           {
             if (dbgOn()) db.println("Skipping LAP ckt end "+ end.prettyString());
           }
           else
           {
             if (dbgOn()) db.println("Removing active ckt end "+ end.prettyString());
             it.remove();
             return;
           }
         }
       }
       it = drops.iterator();
     }
  }

 /**
  * Calls disposeActiveSpan(span, false) and tell circuit
  * to dispose.
  */
  protected void disposeActiveSpan(NetCircuitSpan span)
  {
    disposeActiveSpan(span, false);
    circuit.disposeActiveSpan(span);
  }
  
  /**
   * This is the common code. Implementing classes may supplement with
   * other related actions. This code will attempt to remove the span
   * and create a listener for it to report when the span is fixed, but
   * if you set skipSplice to true, it will only remove the span.
   */
  protected void disposeActiveSpan(NetCircuitSpan span, boolean skipSplice)
  {
    if (dbgOn()) db.println("disposeActiveSpan at "+ getName());
    
    eSpanDirection dir = findDir(span);
    if (dir == null)
    {
      if (dbgOn()) db.println("disposeActiveSpan: span not found at "+ getName());
      return;
    }
    
    removeSpan(span, dir);
    
    // No splice listener is created when the circuit is in state 2 or when skipSplice is set; the
    // span is simply removed.
    if (circuit.getState() != 2 && skipSplice == false)
    {
      // create a listener to re-insert the span when it is spliced again
      NetCircuitEnd spanEnd = getSpanEndpoint(span);
      if (dbgOn())
         db.println("disposeActiveSpan: spanEnd entityIdx = "+Integer.toHexString(spanEnd.getEntityIndex()));
         
      createSpliceListener(spanEnd, dir);
    }
  }
  
  protected void createSpliceListener(NetCircuitEnd spcEnd, eSpanDirection dir)
  {
    createSpliceListener(spcEnd);
  }
  
  /**
   * Creates a spliceEnd using the span list and uses the defenition of ne to
   * determine which entity index is used as this is spans live at both ends
   */
  public NetCircuitEnd getSpanEndpoint(NetCircuitSpan span)
  {
    NetCircuitEnd spcEnd = 
      new NetCircuitEnd(ne.getNodeId(),
    span.getEntityIndex(ne),
    span.getHoNum(ne),
    span.getLoNum(),
    false);
    // The end is converted to this node's type so it can be matched against the connection path
    // ends below.
    spcEnd = NetCircuitEndFactory.convertCircuitEnd(this, spcEnd);
        
    // A matching connection path end is preferred because it carries the path identifier the
    // connection uses.
    NetCircuitEnd southEnd = getConnectionPathEnd(spcEnd);
    if (southEnd != null)
    {
      return southEnd;
    }
    
    return spcEnd;
  }
  
  /**
   * Creates a splice port using splice index. Since this index is independent of
   * NE, must convert it using original type to match that specified on connection
   * side.
   */
  protected NetCircuitEnd getSpliceListenerEndpoint(SpliceListenerEntry listener)
  {
    NetCircuitEnd cend =
      new NetCircuitEnd(listener.spliceLinkIndex.ne.getNodeId(),
       listener.spliceLinkIndex.entityIndex,
       listener.spliceListener.hoNum,
       listener.spliceListener.loNum,
       false);
    cend = NetCircuitEndFactory.convertCircuitEnd(this, cend);

    NetCircuitEnd conConvertedEnd = getConnectionPathEnd(cend);
    if (conConvertedEnd != null)
      return conConvertedEnd;
    else
      if(dbgOn()) debug("WARNING: Could not find connection path end for spliceListener");
    
    return cend;
  }
  
  /**
   * Finds the connection path end equal to spliceEnd, ignoring the path identifier. Returns null
   * when nothing matches.
   */
  protected NetCircuitEnd getConnectionPathEnd(NetCircuitEnd spliceEnd)
  {
    NetCircuitEnd candidate = null;
    boolean match = false;
    
    // path identifier is ignored in the comparison and restored afterwards
    int origNumber = spliceEnd.getPathIdentifier();

    Iterator itr = getConnectionPathEnds().iterator();
    while (itr.hasNext())
    {
      candidate = (NetCircuitEnd)itr.next();
      // The candidate's path identifier is copied onto spliceEnd for each comparison, so equals()
      // effectively compares everything else.
      spliceEnd.setPathIdentifier(candidate.getPathIdentifier());
      if (candidate.equals(spliceEnd))
      {
        match = true;
        break;
      }
    }
    
    // The caller's path identifier is always put back, whether or not a match was found.
    spliceEnd.setPathIdentifier(origNumber);

    if (match)
      return candidate;
    else
      return null;
  }
  
  protected void addSpan(NetCircuitSpan segment,
                         eSpanDirection side)
  {
    if (dbgOn()) db.print("addSpan: adding "+segment.prettyString()+
                          " to "+ getName());
                   
    // An unknown direction only logs a message; the span is added to no list.
    if (side == eSpanDirection.TERMINATING) 
    {
      inSpans.add(segment);
      if (dbgOn()) db.println(", inSpanSize = " + inSpans.size());
    }
    else if (side == eSpanDirection.ORIGINATING) 
    {
      outSpans.add(segment);
      if (dbgOn()) db.println(", outSpanSize = " + outSpans.size());
    }
    else if (side == eSpanDirection.BIDIRECTIONAL) 
    {
      biSpans.add(segment);
      if (dbgOn()) db.println(", biSpanSize = " + biSpans.size());
    }
    else if (dbgOn()) db.println(", FAILURE!!: unknown span direction");
  }
  
  protected void removeSpan(NetCircuitSpan segment, eSpanDirection side) 
  {
    if (dbgOn()) db.print("removeSpan: removing "+segment.prettyString()+
                          " from "+ getName());
                 
    if (side == eSpanDirection.TERMINATING) 
    {
      inSpans.remove(segment);
      if (dbgOn()) db.println(", inSpanSize = " + inSpans.size());
    }
    else if (side == eSpanDirection.ORIGINATING) 
    {
      outSpans.remove(segment);
      if (dbgOn()) db.println(", outSpanSize = " + outSpans.size());
    }
    else if (side == eSpanDirection.BIDIRECTIONAL) 
    {
      biSpans.remove(segment);
      if (dbgOn()) db.println(", biSpanSize = " + biSpans.size());
    }
    else if (dbgOn()) db.println(", FAILURE!!: unknown span direction");
  }
  
  /**
   * Updates the circuit to reflect differences
   * detected between circuitInfo object returned
   * by connection and the currently stored 
   * circuitInfo object. Only the sources and drops
   * are compared
   */
  protected void conformToCircuitInfo()
  {
    if (dbgOn()) db.println("conformToCircuitInfo @ Node "+ getName());

    // With no connection, or when the connection's object no longer exists, the current sources
    // and drops are kept untouched.
    if (getConn() == null) return;
    
    Object[] paths = null;
    
    try
    {
      paths = getPathsFromConnModel();
    }
    catch (AbstractCmsObjectNotExistException e)
    {
      return ;
    }

    // Sources and drops are rebuilt from scratch, so any end the connection no longer reports
    // disappears.
    sources.clear();
    drops.clear();

    for (int i = 0; i < paths.length; i++)
    {
      NetCircuitEnd fromCKI = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), paths[i]);
      isCircuitInfoSourceOrDrop(fromCKI);
    }

    setCircuitInfoNodeDrop();
    setupConnListOnDiscovery();
  }

  /** Sets the intermal connection circuit id **/
  abstract public void setConnectionCircuitId(ICircuitId id);

  /** Returns the intermal cicuit id of the current connection **/
  abstract public ICircuitId getConnectionCircuitId();
  
  /**
   * A node is complete when inputs, outputs and omni spans together equal numberOfPaths; for
   * example 2 in, 1 out and 1 omni against numberOfPaths 4 passes.
   */
  protected boolean completeCheck()
  {
    int populatedPaths = countNumInputs() + countNumOutputs() +
                         countNumOmniSpans();
                         

    if (dbgOn())
      db.println("completeCheck for ckt "+
                 NetCircuit.prettyString(circuit.getCircuitId()) +
                 " at node "+ getName() +
                 " in = "+ countNumInputs() +
                 " out = "+ countNumOutputs() +
                 " omni = "+ countNumOmniSpans() +
                 ": In+Out+Omni=" + populatedPaths +
                 ", numberOfPaths="+
                 numberOfPaths );
      
    if (populatedPaths == numberOfPaths)
    { 
      if (dbgOn()) db.println("completeCheck passed");
      return true;
    }
    
    return false;
  }    
  
  /**
   * Returns true if this is end points of drops
   * or input and output span up against this node
   */
  protected boolean isDropLinkEndpoint()
  {
    Iterator it = sources.iterator();
    // Same two-pass walk as removeActiveEndpoint: sources first, then drops. Returns on the first
    // end whose entity index matches this NE's index on any span.
    for (int i = 0; i < 2; i++)
    {
      while (it.hasNext())
      {
        NetCircuitEnd end = (NetCircuitEnd)it.next();
        
        for (NetCircuitSpan span : (Set<NetCircuitSpan>) getAllSpans().keySet())
        {
          if (end.getEntityIndex() == span.getEntityIndex(ne))
          {
            return true;
          }
        }
      }
      it = drops.iterator();
    }
    
    return false;
  }

    /**
     * Returns the stored type unchanged once active; otherwise derives it from the node state and
     * throws SanityCheckFailed on any rule it breaks.
     */
    protected int sanityCheckGetConnType() throws SanityCheckFailed
    {
        if(dbgOn())
            db.println("sanityCheckGetConnType: finding connection " +
                       "type for node "+getName());

        if(state==2)
        {
            if(dbgOn())
                db.println("sanityCheck: "+
                           EnumStrings.getString(IConnectionType.class,
                                                 connType)+
                      " node already active");

            return connType;
        }
        else
        {
            int connectionType=0;

            // routing or unrouted
            if((state==1 || state==3))
            {
            	// Operation 5 recalculates the type from scratch; any other operation on a routing
            	// or unrouted node derives it as an upgrade of the existing connection.
            	if(circuit.getCktOperation() == INetCircuitOperation.UPGRADE)
					connectionType=calculateConnectionType(db);
				else
					connectionType=findUpgradedConnType();
            }
            else // added
                connectionType=findConnType();

            // 20 is the invalid connection type
            if(connectionType==20)
                throw new SanityCheckFailed("Invalid connection type at Node "+getName());

            //verify if connection is not ending non-protecting to two protection unit/optical divert modules
            if(state==0 && isOpenEndedSelector())
	        {
	        	// Two sources at an open-ended selector must not both end on protection units; the
	        	// same rule is applied to two drops below.
	        	if(sources.size()==2 && validateCircuitEndsUnProt(sources)==false)
	        	{
	                 throw new SanityCheckFailed("Invalid connection at node "+getName());
	        	}
	        	if(drops.size()==2 && validateCircuitEndsUnProt(drops)==false)
	        	{
	                 throw new SanityCheckFailed("Invalid connection at node "+getName());
	        	}

	        }
            if(circuit.isMonitorCircuit() == false)

            {
                if(isDropLinkEndpoint() == true)
                {
                    throw new SanityCheckFailed("Source/Drop is an endpoint of a network link");
                }

                // Time slots are checked only for a fresh circuit with a single node, or for an
                // unrouted circuit that already has routed drops.
                if((circuit.getCktNodeListSize() == 1 && circuit.getState() == 0) ||
                  (countRoutedDrops() > 0 && circuit.getState() == 3))
                {
                    if(validateBLSRTimeSlots() == false)
                    {
                       throw new SanityCheckFailed("Invalid " +
                           getTDMTerminology(getNodeModel()).getRingTerms(1) +
                           " same time slot requirement " + getName());
                    }
                }
            }
            // Hook for subclasses; the default accepts every type, so VLAN rules apply only where
            // a subclass overrides it.
            sanityCheckVlan(connectionType);

            // 10 and 11 are the UPSR DRI connection types
            if((connectionType==10 ||
                 connectionType==11) &&
                 !node.provides(Feature.UPSR_DRI))
            {
                throw new SanityCheckFailed(getName()+" is not capable of DRI "+
                                            "connections");
            }
            return connectionType;
        }
    }

    protected int sanityCheck() throws SanityCheckFailed
    {
        if(dbgOn())
            db.println("sanityCheck: checking node "+getName());

        // Runs first so an invalid node throws before any ring is marked routed.
        int type=sanityCheckGetConnType();

        boolean withinBlsrDriNode = false;

        MemberPrefs prefs = circuit.getMemberPrefs();
        // The BLSR DRI check applies only when DRI node preferences exist and this element is
        // listed as a BLSR DRI node.
        if(prefs!=null &&
                prefs.getDriNodePrefs().size() != 0 &&
                prefs.isBlsrDriNode(ne))
        {
            // connection types that need BLSR DRI support on the node
            switch(type)
            {
            case 0:
            case 2:
            case 4:
            case 6:
            case 13:
            case 14:
            case 15:
            case 16:
            {
                withinBlsrDriNode = true;
                if(node.provides(Feature.BLSR_UPSR_DRI) == false)
                {
                    throw new SanityCheckFailed(getName()+" is not capable of BLSR DRI "+
                    "connections");
                }
            }
            break;
            default:
                ;
            }
        }
        // Two drops on different nodes in a fresh circuit without omni spans mark the ring from
        // the bridge; BLSR DRI nodes fall through to the selector rule.
        if(circuit.getState() == 0 &&
                circuit.getDrops().size() == 2 &&
                ((NetCircuitDropInfo) circuit.getDrops().get(0)).getNodeId() !=
                ((NetCircuitDropInfo) circuit.getDrops().get(1)).getNodeId() && !circuit.hasOmniSpans() && !withinBlsrDriNode)
        {
            markRoutedUpsrRingFromBridge();
        }
        else
        	if(circuit.getCircuitTypeObj().isLAPCircuitType() == true)
        		markRoutedUpsrRingFromBridge();
        	else
        	    if(isUpsrSelectorConnType(type))
        	    {
        	        markRoutedUpsrRing();
        	    }

        return type;
    }


    protected void sanityCheckVlan(int connectionType) throws
        SanityCheckFailed
    {}

    /**
     * True only for a UPSR selector with two sources, or with two drops on a bidirectional
     * circuit.
     */
    protected boolean isOpenEndedSelector()
    {
        return ((isUpsrSelectorConn()==true) && (((circuit.isBidirectional()==true) && (drops.size()==2)) ||
                ((sources.size()==2))));

    }

	protected void setupConnListOnDiscovery() {
		NetCircuitEnd[] uniqueSrcs = null;
		int numUniqueSrcOrDrops = -1;

		if (dbgOn()) {
			db.println("setupConnListOnDiscovery: deconstructing a "+
					EnumStrings.getString(IConnectionType.class, connType) +
					" on node " + getName());
		}

		// clear existing connlist
		connections.clear();

		Object[] connDefs;
		NetCircuitEnd[] uniquePathDefStubs;
		try {
			// Dual-connection nodes read their path defs with XMs excluded. The cast relies on
			// every node reporting hasDualConnections() being a DualConnectionCircuitNode.
			if (hasDualConnections()) {
				connDefs = ((DualConnectionCircuitNode)this).getPathsFromConnModelExcludeXms();
			} else {
				connDefs   = getPathsFromConnModel();
			}
			// Convert path defs to NetCircuitEnds
			uniquePathDefStubs = new NetCircuitEnd[connDefs.length];
			for (int i=0; i<connDefs.length; i++) {
				uniquePathDefStubs[i] = NetCircuitEndFactory.
					createCircuitEndFromConn(getNetElement(), connDefs[i]);
			}
		} catch (AbstractCmsIOException ex) {
			// couldn't look at the conn model, so bail
			return;
		}

		// First check that the splicing we've discovered is complete.  If not,
		// return, which leaves the connList empty.
		if (drops.size() + sources.size() + getAllSpansList().size() !=
				connDefs.length) {
			if (dbgOn()) {
				db.println("setupConnListOnDiscovery: " +
						"splicing incomplete");
			}
			return;
		}

		// Path defs that are neither a source nor a drop are matched against
		// the spans by entity index and HO number.
		switch (connType) {
		case 0:
		case 9: {
			// A bridged one-way node is built like a type 4 bridge. It never gets the single
			// oneway1 connection.
			if (isBridgedOneWay(connType)) {
				setupConnListOnDiscoveryOfBridge(connDefs, uniquePathDefStubs);
				break;
			}
			OnewayConnection oneWay1 = new OnewayConnection("oneway1");
			connections.add(oneWay1);

			// Only position 0 can be an input and only position 1 can be an output. Later path
			// defs are read, but nothing is added for them.
			for (int i=0; i< connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				if (i == 0) {
					// Check to see if this is a source
					if (sources.contains(curDef)) {
						oneWay1.addInput(curDef);
					}
				} else if ((i == 1) && drops.contains(curDef)) {
					oneWay1.addOutput(curDef);
				}

				// Then check to see if we've defined any spans
				if (!getAllSpansList().isEmpty()) {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						// A span matches when its entity index is equal and its HO number compares
						// equal under HoLoComparator. Both values are taken relative to this
						// node's NetElement.
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " 
										+ curSpan.prettyString());
							}
							if (i == 0) {
								oneWay1.addInput(curSpan);
							} else if (i == 1) {
								oneWay1.addOutput(curSpan);
							}
							// Only the first matching span is used
							break;
						}
					}
				}
			}
			break;
		}

		case 1:
		case 8:
		case 18: {
			// Two opposite one-way connections model both directions. Whatever sits at position 0
			// feeds oneway1 and is fed by oneway2. Every other position is the reverse.
			OnewayConnection oneWay1 = new OnewayConnection("oneway1");
			connections.add(oneWay1);
			OnewayConnection oneWay2 = new OnewayConnection("oneway2");
			connections.add(oneWay2);

			for (int i=0; i< connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				// The element taken from the list is used instead of the stub, so the connection
				// holds the discovered object that equals the stub.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						oneWay1.addInput(sources.get(index));
						oneWay2.addOutput(sources.get(index));
					} else {
						oneWay1.addOutput(sources.get(index));
						oneWay2.addInput(sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if (i == 0) {
						oneWay1.addInput(drops.get(index));
						oneWay2.addOutput(drops.get(index));
					} else {
						oneWay1.addOutput(drops.get(index));
						oneWay2.addInput(drops.get(index));
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							// Spans beyond position 1 are matched but not wired, while sources and
							// drops at any later position are wired as position 1.
							if (i == 0) {
								oneWay1.addInput(curSpan);
								oneWay2.addOutput(curSpan);
							} else if (i == 1) {
								oneWay1.addOutput(curSpan);
								oneWay2.addInput(curSpan);
							}
							break;
						}
					}
				}
			}
			break;
		}

		case 2: {
			BridgeConnection bridge = new BridgeConnection("bridge");
			connections.add(bridge);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);

			for (int i=0; i< connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					// Positions 0 and 1 both receive from the bridge and feed the selector.
					// Position 2 feeds the bridge and receives from the selector. Positions beyond
					// 2 are not wired.
					if ((i == 0) || (i == 1)) {
						// First two pathdefs are source/drop
						bridge.addOutput((NetCircuitEnd) sources.get(index));
						selector.addInput((NetCircuitEnd) sources.get(index));
					} else if (i == 2) {
						bridge.addInput((NetCircuitEnd) sources.get(index));
						selector.addOutput((NetCircuitEnd) sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if ((i == 0) || (i == 1)) {
						// First two pathdefs are source/drop
						bridge.addOutput((NetCircuitEnd) drops.get(index));
						selector.addInput((NetCircuitEnd) drops.get(index));
					} else if (i == 2) {
						bridge.addInput((NetCircuitEnd) drops.get(index));
						selector.addOutput((NetCircuitEnd) drops.get(index));
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if ((i == 0) || (i == 1)) {
								// First two pathdefs are source/drop
								bridge.addOutput(curSpan);
								selector.addInput(curSpan);
							} else if (i == 2) {
								bridge.addInput(curSpan);
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			break;
		}

		case 3: {
			SelectorConnection selector1 = new SelectorConnection("selector1");
			connections.add(selector1);
			SelectorConnection selector2 = new SelectorConnection("selector2");
			connections.add(selector2);
			
			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					// Positions 0 and 1 are outputs of selector1 and inputs of selector2.
					// Positions 2 and 3 are the reverse. Positions beyond 3 are not wired.
					if ((i == 0) || (i == 1)) {
						selector1.addOutput((NetCircuitEnd) sources.get(index));
						selector2.addInput((NetCircuitEnd) sources.get(index));
					} else if ((i == 2) || (i == 3)) {
						selector1.addInput((NetCircuitEnd) sources.get(index));
						selector2.addOutput((NetCircuitEnd) sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if ((i == 0) || (i == 1)) {
						selector1.addOutput((NetCircuitEnd) drops.get(index));
						selector2.addInput((NetCircuitEnd) drops.get(index));
					} else if ((i == 2) || (i == 3)) {
						selector1.addInput((NetCircuitEnd) drops.get(index));
						selector2.addOutput((NetCircuitEnd) drops.get(index));
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if ((i == 0) || (i == 1)) {
								selector1.addOutput(curSpan);
								selector2.addInput(curSpan);
							} else if ((i == 2) || (i == 3)) {
								selector1.addInput(curSpan);
								selector2.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			break;
		}

		case 4:
			setupConnListOnDiscoveryOfBridge(connDefs, uniquePathDefStubs);
			break;

		// One selector. Spans at positions 0 and 1 are its inputs and spans at any later position
		// are outputs. Drops are always outputs and sources are always inputs.
		case 5: {
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						selector.addInput(sources.get(index));
					} else {
						selector.addInput(sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					selector.addOutput(drops.get(index));
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if (i == 0) {
								selector.addInput(curSpan);
							} else if (i == 1) {
								selector.addInput(curSpan);
							} else {
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			break;
		}

		case 6: {
			// Two bridges and a selector that are connected by internal spans.
			BridgeConnection bridge1 = new BridgeConnection("bridge1");
			connections.add(bridge1);
			BridgeConnection bridge2 = new BridgeConnection("bridge2");
			connections.add(bridge2);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				
				// Sources act as in the two-way one-way case: position 0 feeds bridge1 and
				// receives from bridge2, and every other position is the reverse. Drops always
				// leave through the selector.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						bridge1.addInput(sources.get(index));
						bridge2.addOutput(sources.get(index));
					} else {
						bridge1.addOutput(sources.get(index));
						bridge2.addInput(sources.get(index));
					}
				}
				else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					selector.addOutput(drops.get(index));
				} 
				else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == 
								curSpan.getEntityIndex(getNetElement()) && 
							HoLoComparator.instance().isEqual(
								getHoNumFromPathDef(connDefs[i]),
								curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										 curSpan.prettyString());
							}
							if (i == 0) {
								bridge1.addInput(curSpan);
								bridge2.addOutput(curSpan);
							} else if (i == 1) {
								bridge1.addOutput(curSpan);
								bridge2.addInput(curSpan);
							} else {
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			// The internal spans are added after the loop, so each bridge output list ends with
			// the span into the selector. Each bridge then feeds the selector as well as its
			// discovered outputs.
			InternalCircuitSpan intCirSpan1 =
				new InternalCircuitSpan(bridge1, selector);
			bridge1.addOutput(intCirSpan1);
			selector.addInput(intCirSpan1);
			InternalCircuitSpan intCirSpan2 =
				new InternalCircuitSpan(bridge2, selector);
			bridge2.addOutput(intCirSpan2);
			selector.addInput(intCirSpan2);
			break;
		}

		case 7: {
			// A bridge and a selector that are connected by an internal span.
			BridgeConnection bridge = new BridgeConnection("bridge");
			connections.add(bridge);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);
			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				
				// A source at position 0 feeds only the bridge. A source at any other position
				// both feeds the selector and receives from the bridge.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						bridge.addInput(sources.get(index));
					} else {
						selector.addInput(sources.get(index));
						bridge.addOutput(sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					selector.addOutput(drops.get(index));
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										 curSpan.prettyString());
							}
							if (i == 0) {
								bridge.addInput(curSpan);
							} else if (i == 1) {
								bridge.addOutput(curSpan);
								selector.addInput(curSpan);
							} else {
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			// This internal span is the second input that lets the selector choose between the
			// bridge path and the direct path.
			InternalCircuitSpan intCirSpan =
				new InternalCircuitSpan(bridge, selector);
			bridge.addOutput(intCirSpan);
			selector.addInput(intCirSpan);
			break;
		}

		case 10: {
			BridgeConnection bridge = new BridgeConnection("bridge");
			connections.add(bridge);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);
			OnewayConnection oneway = new OnewayConnection("oneway");
			connections.add(oneway);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				
				// Position 0 feeds the bridge and is fed back by the oneway. Position 1 is the
				// bridged output and the selector's input. Position 2 is the selector's output and
				// the oneway's input.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						bridge.addInput(
							(NetCircuitEnd) sources.get(index));
						oneway.addOutput(
							(NetCircuitEnd) sources.get(index));
					} else if (i == 1) {
						bridge.addOutput(
							(NetCircuitEnd) sources.get(index));
						selector.addInput(
							(NetCircuitEnd) sources.get(index));
					} else if (i == 2) {
						selector.addOutput(
							(NetCircuitEnd) sources.get(index));
						oneway.addInput(
							(NetCircuitEnd) sources.get(index));
					}
				}
				else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if (i == 0) {
						bridge.addInput(
							(NetCircuitEnd)drops.get(index));
						oneway.addOutput(
							(NetCircuitEnd)drops.get(index));
					} else if (i == 1) {
						bridge.addOutput(
							(NetCircuitEnd)drops.get(index));
						selector.addInput(
							(NetCircuitEnd)drops.get(index));
					} else if (i == 2) {
						selector.addOutput(
							(NetCircuitEnd)drops.get(index));
						oneway.addInput(
							(NetCircuitEnd)drops.get(index));
					}
				}
				else {
					// There is no break after a match here, so every span with a matching entity
					// index and HO number is wired at the same position.
					int entityIndex = 
						getEntityIndexFromPathDef(connDefs[i]);
					// Every matching span is connected
					Iterator spanIter = 
						getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (
							entityIndex == 
								curSpan.getEntityIndex(getNetElement())
							&&
							HoLoComparator.instance().isEqual(
								getHoNumFromPathDef(connDefs[i]),
								curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println(
									"Found span for path def " +
									curSpan.prettyString());
							}
							if (i == 0) {
								bridge.addInput(curSpan);
								oneway.addOutput(curSpan);
							} else if (i == 1) {
								bridge.addOutput(curSpan);
								selector.addInput(curSpan);
							} else if (i == 2) {
								selector.addOutput(curSpan);
								oneway.addInput(curSpan);
							}
						}
					}
				}
			}
			
			InternalCircuitSpan intCirSpan =
				new InternalCircuitSpan(bridge, selector);
			bridge.addOutput(intCirSpan);
			selector.addInput(intCirSpan);
			break;
		}

		case 11: {
			BridgeConnection bridge1 = new BridgeConnection("bridge1");
			connections.add(bridge1);
			BridgeConnection bridge2 = new BridgeConnection("bridge2");
			connections.add(bridge2);
			SelectorConnection selector1 = new SelectorConnection("selector1");
			connections.add(selector1);
			SelectorConnection selector2 = new SelectorConnection("selector2");
			connections.add(selector2);

			// The positions form a ring: 0 feeds bridge1, 1 joins bridge1 to selector1, 2 joins
			// selector1 to bridge2, and 3 joins bridge2 to selector2, which feeds 0 again.
			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						bridge1.addInput((NetCircuitEnd)sources.get(index));
						selector2.addOutput((NetCircuitEnd)sources.get(index));
					} else if (i == 1) {
						bridge1.addOutput((NetCircuitEnd)sources.get(index));
						selector1.addInput((NetCircuitEnd)sources.get(index));
					} else if (i == 2) {
						bridge2.addInput((NetCircuitEnd)sources.get(index));
						selector1.addOutput((NetCircuitEnd)sources.get(index));
					} else if (i == 3) {
						bridge2.addOutput((NetCircuitEnd)sources.get(index));
						selector2.addInput((NetCircuitEnd)sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if (i == 0) {
						bridge1.addInput((NetCircuitEnd)drops.get(index));
						selector2.addOutput((NetCircuitEnd)drops.get(index));
					} else if (i == 1) {
						bridge1.addOutput((NetCircuitEnd)drops.get(index));
						selector1.addInput((NetCircuitEnd)drops.get(index));
					} else if (i == 2) {
						bridge2.addInput((NetCircuitEnd)drops.get(index));
						selector1.addOutput((NetCircuitEnd)drops.get(index));
					} else if (i == 3) {
						bridge2.addOutput((NetCircuitEnd)drops.get(index));
						selector2.addInput((NetCircuitEnd)drops.get(index));
					}
				} else {
					// As in case 10, there is no break after a match, so every matching span is
					// wired.
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					// Every matching span is connected
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if (i == 0) {
								bridge1.addInput(curSpan);
								selector2.addOutput(curSpan);
							} else if (i == 1) {
								bridge1.addOutput(curSpan);
								selector1.addInput(curSpan);
							} else if (i == 2) {
								selector1.addOutput(curSpan);
								bridge2.addInput(curSpan);
							} else if (i == 3) {
								selector2.addInput(curSpan);
								bridge2.addOutput(curSpan);
							}
						}
					}
				}
			}

			// Each bridge is tied to the selector on its own side: bridge1 to selector1 and
			// bridge2 to selector2.
			InternalCircuitSpan intCirSpan1 =
				new InternalCircuitSpan(bridge1, selector1);
			bridge1.addOutput(intCirSpan1);
			selector1.addInput(intCirSpan1);
			InternalCircuitSpan intCirSpan2 =
				new InternalCircuitSpan(bridge2, selector2);
			bridge2.addOutput(intCirSpan2);
			selector2.addInput(intCirSpan2);
			break;
		}

		case 13: {
			BridgeConnection bridge1 = new BridgeConnection("bridge1");
			connections.add(bridge1);
			BridgeConnection bridge2 = new BridgeConnection("bridge2");
			connections.add(bridge2);
			SelectorConnection selector1 = new SelectorConnection("selector1");
			connections.add(selector1);
			SelectorConnection selector2 = new SelectorConnection("selector2");
			connections.add(selector2);

			// This has the same four roles as the ring above, but positions 0 and 1 pair with
			// selector1 and position 3 pairs with selector2. The internal spans then cross over.
			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);

					switch (i) {
					case 0 :
						selector1.addOutput((NetCircuitEnd) sources.get(index));
						bridge1.addInput((NetCircuitEnd) sources.get(index));
						break;
					case 1 :
						selector1.addInput((NetCircuitEnd) sources.get(index));
						bridge1.addOutput((NetCircuitEnd) sources.get(index));
						break;
					case 2 :
						bridge2.addInput((NetCircuitEnd) sources.get(index));
						selector2.addOutput((NetCircuitEnd) sources.get(index));
						break;
					case 3 :
						selector2.addInput((NetCircuitEnd) sources.get(index));
						bridge2.addOutput((NetCircuitEnd) sources.get(index));
						break;
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);

					switch (i) {
					case 0 :
						selector1.addOutput((NetCircuitEnd) drops.get(index));
						bridge1.addInput((NetCircuitEnd) drops.get(index));
						break;
					case 1 :
						selector1.addInput((NetCircuitEnd) drops.get(index));
						bridge1.addOutput((NetCircuitEnd) drops.get(index));
						break;
					case 2 :
						bridge2.addInput((NetCircuitEnd) drops.get(index));
						selector2.addOutput((NetCircuitEnd) drops.get(index));
						break;
					case 3 :
						selector2.addInput((NetCircuitEnd) drops.get(index));
						bridge2.addOutput((NetCircuitEnd) drops.get(index));
						break;
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							switch (i) {
							case 0 :
								selector1.addOutput(curSpan);
								bridge1.addInput(curSpan);
								break;
							case 1 :
								selector1.addInput(curSpan);
								bridge1.addOutput(curSpan);
								break;
							case 2 :
								bridge2.addInput(curSpan);
								selector2.addOutput(curSpan);
								break;
							case 3 :
								selector2.addInput(curSpan);
								bridge2.addOutput(curSpan);
								break;
							}
							break;
						}
					}
				}
			}

			// The spans cross: bridge1 feeds selector2 and bridge2 feeds selector1. Swapping them
			// would match the ring of type 11 instead.
			InternalCircuitSpan intCirSpan1 =
				new InternalCircuitSpan(bridge1, selector2);
			bridge1.addOutput(intCirSpan1);
			selector2.addInput(intCirSpan1);

			InternalCircuitSpan intCirSpan2 =
				new InternalCircuitSpan(bridge2, selector1);
			bridge2.addOutput(intCirSpan2);
			selector1.addInput(intCirSpan2);
			break;
		}

		case 14: {
			BridgeConnection bridge1 = new BridgeConnection("bridge1");
			connections.add(bridge1);
			BridgeConnection bridge2 = new BridgeConnection("bridge2");
			connections.add(bridge2);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					// Position 0 feeds bridge1 and is also fed by bridge2. Position 1 is fed only
					// by bridge1. Positions 2 and 3 take part in bridge2 and the selector.
					switch (i) {
					case 0 :  
						bridge2.addOutput((NetCircuitEnd) sources.get(index));
						bridge1.addInput((NetCircuitEnd) sources.get(index));
						break;
					case 1 :
						bridge1.addOutput((NetCircuitEnd) sources.get(index));
						break;
					case 2 :
						bridge2.addInput((NetCircuitEnd) sources.get(index));
						selector.addOutput((NetCircuitEnd) sources.get(index));
						break;
					case 3 :
						selector.addInput((NetCircuitEnd) sources.get(index));
						bridge2.addOutput((NetCircuitEnd) sources.get(index));
						break;
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					switch (i) {
					case 0 :
						bridge2.addOutput((NetCircuitEnd) drops.get(index));
						bridge1.addInput((NetCircuitEnd) drops.get(index));
						break;
					case 1 :
						bridge1.addOutput((NetCircuitEnd) drops.get(index));
						break;
					case 2 :
						bridge2.addInput((NetCircuitEnd) drops.get(index));
						selector.addOutput((NetCircuitEnd) drops.get(index));
						break;
					case 3 :
						selector.addInput((NetCircuitEnd) drops.get(index));
						bridge2.addOutput((NetCircuitEnd) drops.get(index));
						break;
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							switch (i) {
							case 0 :
								bridge2.addOutput(curSpan);
								bridge1.addInput(curSpan);
								break;
							case 1 :
								bridge1.addOutput(curSpan);
								break;
							case 2 :
								bridge2.addInput(curSpan);
								selector.addOutput(curSpan);
								break;
							case 3 :
								selector.addInput(curSpan);
								bridge2.addOutput(curSpan);
								break;
							}
							break;
						}
					}
				}
			}

			// Only bridge1 reaches the selector through an internal span. bridge2 is linked to the
			// selector only through the path defs at positions 2 and 3.
			InternalCircuitSpan intCirSpan =
				new InternalCircuitSpan(bridge1, selector);
			bridge1.addOutput(intCirSpan);
			selector.addInput(intCirSpan);
			break;
		}

		case 15: {
			BridgeConnection bridge = new BridgeConnection("bridge");
			connections.add(bridge);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				// Positions 0 and 1 are the bridge input and output, position 2 is the selector
				// output, and position 3 is the selector input. A source at position 4 or beyond
				// is not wired.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						bridge.addInput((NetCircuitEnd) sources.get(index));
					} else if (i == 1) {
						bridge.addOutput((NetCircuitEnd)sources.get(index));
					} else if (i == 2) {
						selector.addOutput((NetCircuitEnd)sources.get(index));
					} else if (i == 3) {
						selector.addInput((NetCircuitEnd)sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if (i == 0) {
						bridge.addInput((NetCircuitEnd) drops.get(index));
					} else if (i == 1) {
						bridge.addOutput((NetCircuitEnd) drops.get(index));
					} else if (i == 2) {
						selector.addOutput((NetCircuitEnd) drops.get(index));
					} else if (i == 3) {
						selector.addInput((NetCircuitEnd) drops.get(index));
					} else if (i >= 4) {
						selector.addOutput((NetCircuitEnd) drops.get(index));
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if (i == 0) {
								bridge.addInput(curSpan);
							} else if (i == 1) {
								bridge.addOutput(curSpan);
							} else if (i == 2) {
								selector.addOutput(curSpan);
							} else if (i == 3) {
								selector.addInput(curSpan);
							} else if (i >= 4) {
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}
			
			InternalCircuitSpan intCirSpan = new InternalCircuitSpan(bridge, selector);
			bridge.addOutput(intCirSpan);
			selector.addInput(intCirSpan);
			break;
		}

		case 16: {
			BridgeConnection bridge = new BridgeConnection("bridge");
			connections.add(bridge);
			SelectorConnection selector = new SelectorConnection("selector");
			connections.add(selector);
			OnewayConnection oneway = new OnewayConnection("oneway");
			connections.add(oneway);

			for (int i=0; i<connDefs.length; i++) {
				NetCircuitEnd curDef = uniquePathDefStubs[i];
				// Positions 0 and 1 are joined both ways, through the bridge one way and through
				// the oneway the other. Sources are wired at 0, 1 and 3 only, and drops at 0, 1, 2
				// and 4 or beyond.
				if (sources.indexOf(curDef) != -1) {
					int index = sources.indexOf(curDef);
					if (i == 0) {
						oneway.addOutput((NetCircuitEnd) sources.get(index));
						bridge.addInput((NetCircuitEnd) sources.get(index));
					} else if (i == 1) {
						oneway.addInput((NetCircuitEnd) sources.get(index));
						bridge.addOutput((NetCircuitEnd) sources.get(index));
					} else if (i == 3) {
						selector.addInput((NetCircuitEnd) sources.get(index));
					}
				} else if (drops.indexOf(curDef) != -1) {
					int index = drops.indexOf(curDef);
					if (i == 0) {
						oneway.addOutput((NetCircuitEnd) drops.get(index));
						bridge.addInput((NetCircuitEnd) drops.get(index));
					} else if (i == 1) {
						oneway.addInput((NetCircuitEnd) drops.get(index));
						bridge.addOutput((NetCircuitEnd) drops.get(index));
					} else if (i == 2) {
						selector.addOutput((NetCircuitEnd) drops.get(index));
					} else if (i >= 4) {
						selector.addOutput((NetCircuitEnd) drops.get(index));
					}
				} else {
					int entityIndex = getEntityIndexFromPathDef(connDefs[i]);
					Iterator spanIter = getAllSpansList().iterator();
					while (spanIter.hasNext()) {
						NetCircuitSpan curSpan =
							(NetCircuitSpan) spanIter.next();
						if (entityIndex == curSpan.getEntityIndex(
									getNetElement()) &&
								HoLoComparator.instance().isEqual(
									getHoNumFromPathDef(connDefs[i]),
									curSpan.getHoNum(getNetElement()))) {
							if (dbgOn()) {
								db.println("Found span for path def " +
										curSpan.prettyString());
							}
							if (i == 0) {
								oneway.addOutput(curSpan);
								bridge.addInput(curSpan);
							} else if (i == 1) {
								oneway.addInput(curSpan);
								bridge.addOutput(curSpan);
							} else if (i == 2) {
								selector.addOutput(curSpan);
							} else if (i == 3) {
								selector.addInput(curSpan);
							} else if (i >= 4) {
								selector.addOutput(curSpan);
							}
							break;
						}
					}
				}
			}

			InternalCircuitSpan intCirSpan = new InternalCircuitSpan(bridge, selector);
			bridge.addOutput(intCirSpan);
			selector.addInput(intCirSpan);
			break;
		}

		// For an unknown type the list stays empty even though splicing matched.
		default:
			if (dbgOn()) {
				db.println("unknown connection type " +
						EnumStrings.getString(IConnectionType.class, connType));
			}
			break;
		}

		// This is reached for every connection type that got past the checks above, including
		// unknown ones.
		prettyPrintConnectionList(db);
	}

  /**
   * Only the first connection whose outputs contain o is changed.
   */
  protected void removeOutputFromConnList(Object o) {
    if (dbgOn()) debug("removeOutputFromConnList: called for a "+
      EnumStrings.getString(IConnectionType.class, connType)+
      " on node "+getName());

    Iterator iter = connections.iterator();
    while (iter.hasNext()) {
      Connection conn = (Connection)iter.next();

      List outputList = conn.getOutputs();
      int noutputs = outputList.size();
      if (outputList.contains(o)) {
        conn.removeOutput(o);
        noutputs--;
        // Removing an output can leave a bridge with exactly one output; it is then swapped for a
        // oneway connection built from its first input and its remaining output.
        if (noutputs == 1 && conn instanceof BridgeConnection) {
          // Now it can be changed to a oneway connection
          OnewayConnection oneconn = new OnewayConnection("oneway");
          oneconn.addInput(conn.getInputs().get(0));
          oneconn.addOutput(conn.getOutputs().get(0));
          // The bridge is removed through the iterator so the loop stays valid; the add and the
          // break that follow keep the list from being iterated again after it changes.
          iter.remove();
          connections.add(oneconn);
        }
        // Found it. We are done!
        break;
      }
    }
    prettyPrintConnectionList(db);
  }

  protected void setupConnListOnCreation() {
    // In state 2 the stored connection type is used as it is; in every other state the type is
    // found again and stored before the list is built.
    if (state == 2) {
      setupConnListOnCreation(connType);
    } else {
      int ct = findConnType();
      setConnectionType(ct);
      setupConnListOnCreation(ct);
    }
  }

  protected void setupConnListOnDiscoveryOfBridge(Object[] nodes,
      NetCircuitEnd[] boundaryEnds) {

    int spanIdx=-1;
    Object currObj = null;

    BridgeConnection aBridgeConn = new BridgeConnection("bridge");
    connections.add(aBridgeConn);
    for (int i = 0; i < nodes.length; i++) {
      // The boundary end at index i is taken to belong to nodes[i], so boundaryEnds must be at
      // least as long as nodes.
      NetCircuitEnd netCktEnd = boundaryEnds[i];

      // First, try matching from the internal lists
      // careful here: might be trying to add an input to a connection
      // for which there is only a rogue drop

      boolean isKnownEnd = sources.indexOf(netCktEnd) != -1;

      // A source that is already an input of this bridge and is also a drop falls through, so it
      // is matched as an output instead of being added as an input twice.
      if (isKnownEnd && (!aBridgeConn.isInput(netCktEnd) ||
         !drops.contains(netCktEnd))) {
        spanIdx = sources.indexOf(netCktEnd);
        aBridgeConn.addInput(sources.get(spanIdx));
        continue;
      } else if (drops.indexOf(netCktEnd) != -1) {
        spanIdx = drops.indexOf(netCktEnd);
        aBridgeConn.addOutput(drops.get(spanIdx));
        continue;
      } else {

        // Now try based on the path defs

        int eIdx = getEntityIndexFromPathDef(nodes[i]);
        Iterator iter = getAllSpansList().iterator();
        while (iter.hasNext()) {
          NetCircuitSpan ncs = (NetCircuitSpan)iter.next();
          if (eIdx == ncs.getEntityIndex(getNetElement()) &&
              HoLoComparator.instance().isEqual(getHoNumFromPathDef(nodes[i]),
              ncs.getHoNum(getNetElement()))) {

            if (dbgOn()) db.println("Found span for path def "+ncs.prettyString());
            // The input span depends on the connection type and on the
            // position of the path def
            if ((connType == 4 &&
                i == 2)
                ||
                ( (connType == 0 ||
                connType == 9) &&
                i == 0)) {
              aBridgeConn.addInput(ncs);
            } else {
              aBridgeConn.addOutput(ncs);
            }
          }
        }
      }
    }
  }

  protected void setupConnList(int connType) {
    // Only states 0 and 3 change the connection list; any other state leaves it as it is.
    if (state == 0) {
      setupConnListOnCreation(connType);
    } else if (state == 3) {
      if (this.connType != connType) { // a bridge became a new circuit!
        setupConnListOnCreation(connType);
      } else {
        // Same connection type: the routed outputs are added to the
        // existing connections
        addRoutedOutputsToConnList(connType);
      }
    }
  }

  protected void addRoutedOutputsToConnList(int ctype) {
    // Sort the existing connections by kind, then add all routed
    // outputs to the single bridge or selector connection

    Connection[] brgs = new BridgeConnection[3];
    Connection[] sels = new SelectorConnection[3];
    Connection[] ones = new OnewayConnection[3];
    int nbrgs = 0;
    int nsels = 0;
    int nones = 0;

    if (dbgOn()) debug("addRoutedOutputsToConnList: deconstructing a "+
        EnumStrings.getString(IConnectionType.class,
        ctype)+" on node "+getName());

    Iterator iter = this.connections.iterator();
    while(iter.hasNext()) {
      Connection conn = (Connection)iter.next();
      if (conn instanceof BridgeConnection) {
        brgs[nbrgs++] = (BridgeConnection)conn;
      } else if (conn instanceof SelectorConnection) {
        sels[nsels++] = (SelectorConnection)conn;
      } else if (conn instanceof OnewayConnection) {
        ones[nones++] = (OnewayConnection)conn;
      }
    }

    List outList = new ArrayList();
    outList.addAll(getRoutedOrigSpans());
    outList.addAll(getRoutedDrops());

    int n;
    BridgeConnection brgConn;

    switch (ctype) {
     case 0:
     case 9: {
       // we should be a bridge now!
       if (nones == 1) {
         brgs[0] = brgConn = new BridgeConnection("bridge");
         nbrgs = 1;
         brgConn.addInput(ones[0].getInputs().get(0));
         brgConn.addOutput(ones[0].getOutputs().get(0));
         connections.remove(ones[0]);
         connections.add(brgConn);
       }
       // Routed outputs are added only when there is exactly one bridge; otherwise the list is
       // left unchanged.
       if (nbrgs == 1) {
         brgConn = (BridgeConnection)brgs[0];
         for(n=0;n<outList.size();n++) {
           Object orem = outList.get(n);
           brgConn.addOutput(orem);
         }
       }
     }
     break;

     case 5:
     case 6:
     case 7:
     case 15:
     case 16: {
       // Selector types take the routed outputs only when there is exactly one selector
       // connection.
       if (nsels == 1) {
         SelectorConnection sconn = (SelectorConnection)sels[0];
         for(n=0;n<outList.size();n++) {
           Object orem = outList.get(n);
           sconn.addOutput(orem);
         }
       }
     }
     break;
    }
    // For debugging only
    prettyPrintConnectionList(db);
  }

    // this method clears the connections list and creates the appropriate connections
    // and components based on the node's conn type: oneway, bridge, selector or whatever
    protected void setupConnListOnCreation(int conn) {

        // connections must already be set before this runs; clearing it first keeps calls made
        // twice from piling up duplicate connections.
        connections.clear(); 	// start from an empty connection list
        if (dbgOn())
            db.println("setupConnListOnCreation: deconstructing a " + EnumStrings.getString(IConnectionType.class, conn) + " on node " + getName());
        switch (conn) {
            case 0:
            case 4:
            case 9: {
                // Types 0, 4 and 9 build a bridge when isBridgedOneWay holds, otherwise one oneway
                // with a single input and a single output.
                if (isBridgedOneWay(conn)) { // if this a bridged node...

                    BridgeConnection bc = new BridgeConnection("bridge");
                    connections.add(bc);
                    // With one source, that source is the bridge input; a single terminating span
                    // is used only when the source count is not 1.
                    if (sources.size() == 1) bc.addInput((NetCircuitEnd) sources.get(0));
                    else if (getTermSpans().size() == 1) bc.addInput((NetCircuitSpan) getTermSpans().get(0));

                    List spans = getOrigSpans();
                    for (int i = 0; i < spans.size(); i++)
                        bc.addOutput((NetCircuitSpan) spans.get(i));

                    for (int i = 0; i < drops.size(); i++)
                        bc.addOutput((NetCircuitEnd) drops.get(i));

                    List omni = getOmniSpans();
                    for (int i = 0; i < omni.size(); i++)
                        bc.addOutput((NetCircuitSpan) omni.get(i));

                } else {
                    OnewayConnection oc = new OnewayConnection("oneway");
                    connections.add(oc);
                    // this circuit node is NOT bridged, it just has in and out ports...

                    if (getTermSpans().size() == 1) oc.addInput((NetCircuitSpan) getTermSpans().get(0));
                    else if (sources.size() == 1) oc.addInput((NetCircuitEnd) sources.get(0));

                    if (getOrigSpans().size() == 1) oc.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    else if (drops.size() == 1) oc.addOutput((NetCircuitEnd) drops.get(0));
                }
                break;
            }

            case 1:
            case 8:
            case 18: {
                // one oneway connection per direction
                OnewayConnection owc1 = new OnewayConnection("oneway1");
                connections.add(owc1);
                OnewayConnection owc2 = new OnewayConnection("oneway2");
                connections.add(owc2);

                // Two bidirectional spans are wired as crossing paths, one in each direction. That
                // branch wins even when a source and a drop are also present.
                if (biSpans.size() == 2) {
                    // bidirectional spanner :)
                    owc1.addInput((NetCircuitSpan) biSpans.get(0));
                    owc1.addOutput((NetCircuitSpan) biSpans.get(1));

                    owc2.addInput((NetCircuitSpan) biSpans.get(1));
                    owc2.addOutput((NetCircuitSpan) biSpans.get(0));
                } else if (sources.size() == 1 && drops.size() == 1) {
                    // source and drop nodes "sandwich" the node.
                    owc1.addInput((NetCircuitEnd) sources.get(0));
                    owc1.addOutput((NetCircuitEnd) drops.get(0));

                    owc2.addInput((NetCircuitEnd) drops.get(0));
                    owc2.addOutput((NetCircuitEnd) sources.get(0));
                } else if (biSpans.size() == 1) {
                    // bidirectional split between span and endpoint :)
                    owc1.addInput((NetCircuitSpan) biSpans.get(0));
                    owc2.addOutput((NetCircuitSpan) biSpans.get(0));

                    if (sources.size() == 1) {
                        owc1.addOutput((NetCircuitEnd) sources.get(0));
                        owc2.addInput((NetCircuitEnd) sources.get(0));
                    }
                    if (drops.size() == 1) {
                        owc1.addOutput((NetCircuitEnd) drops.get(0));
                        owc2.addInput((NetCircuitEnd) drops.get(0));
                    }
                }
                break;
            }
            case 2: {
                BridgeConnection bc = new BridgeConnection("bridge");
                connections.add(bc);

                SelectorConnection sc = new SelectorConnection("selector");
                connections.add(sc);

                // Two-way protection: the two ends or spans on the source side become bridge
                // outputs and selector inputs, and a single one becomes the bridge input and the
                // selector output. The drop side below follows the same pattern.
                if (sources.size() == 2) {
                    bc.addOutput((NetCircuitEnd) sources.get(0));
                    bc.addOutput((NetCircuitEnd) sources.get(1));
                    sc.addInput((NetCircuitEnd) sources.get(0));
                    sc.addInput((NetCircuitEnd) sources.get(1));
                } else if (sources.size() == 1 && getTermSpans().size() == 1) {
                    // matched single source
                    bc.addOutput((NetCircuitEnd) sources.get(0));
                    bc.addOutput((NetCircuitSpan) getTermSpans().get(0));

                    sc.addInput((NetCircuitEnd) sources.get(0));
                    sc.addInput((NetCircuitSpan) getTermSpans().get(0));

                } else if (getTermSpans().size() == 2) {
                    bc.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    bc.addOutput((NetCircuitSpan) getTermSpans().get(1));

                    sc.addInput((NetCircuitSpan) getTermSpans().get(0));
                    sc.addInput((NetCircuitSpan) getTermSpans().get(1));
                } else if (sources.size() == 1 && getTermSpans().size() == 0) {
                    bc.addInput((NetCircuitEnd) sources.get(0));

                    sc.addOutput((NetCircuitEnd) sources.get(0));
                } else if (sources.size() == 0 && getTermSpans().size() == 1) {
                    bc.addInput((NetCircuitSpan) getTermSpans().get(0));

                    sc.addOutput((NetCircuitSpan) getTermSpans().get(0));
                }

                // This test stands apart from the chain below, so two drops together with one drop
                // plus one originating span cannot both be wired.
                if (drops.size() == 2) {
                    bc.addOutput((NetCircuitEnd) drops.get(0));
                    bc.addOutput((NetCircuitEnd) drops.get(1));
                    sc.addInput((NetCircuitEnd) drops.get(0));
                    sc.addInput((NetCircuitEnd) drops.get(1));

                }
                if (drops.size() == 1 && getOrigSpans().size() == 1) {
                    bc.addOutput((NetCircuitEnd) drops.get(0));
                    bc.addOutput((NetCircuitSpan) getOrigSpans().get(0));

                    sc.addInput((NetCircuitEnd) drops.get(0));
                    sc.addInput((NetCircuitSpan) getOrigSpans().get(0));
                } else if (getOrigSpans().size() == 2) {
                    bc.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    bc.addOutput((NetCircuitSpan) getOrigSpans().get(1));

                    sc.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    sc.addInput((NetCircuitSpan) getOrigSpans().get(1));
                } else if (getOrigSpans().size() == 1 && drops.size() == 0) {
                    bc.addInput((NetCircuitSpan) getOrigSpans().get(0));

                    sc.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                } else if (getOrigSpans().size() == 0 && drops.size() == 1) {
                    bc.addInput((NetCircuitEnd) drops.get(0));

                    sc.addOutput((NetCircuitEnd) drops().get(0));
                }
                break;
            }
            case 3: {

                SelectorConnection sc1 = new SelectorConnection("selector1");
                connections.add(sc1);

                SelectorConnection sc2 = new SelectorConnection("selector2");
                connections.add(sc2);

                // The two selectors run opposite ways: selector1 takes inputs from the source side
                // and sends to the drop side, selector2 takes inputs from the drop side and sends
                // to the source side.
                if (sources.size() == 2) {
                    sc1.addInput((NetCircuitEnd) sources.get(0));
                    sc1.addInput((NetCircuitEnd) sources.get(1));

                    sc2.addOutput((NetCircuitEnd) sources.get(0));
                    sc2.addOutput((NetCircuitEnd) sources.get(1));
                } else if (sources.size() == 1 && getTermSpans().size() == 1) {
                    // matched single source
                    sc1.addInput((NetCircuitSpan) getTermSpans().get(0));
                    sc1.addInput((NetCircuitEnd) sources.get(0));

                    sc2.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    sc2.addOutput((NetCircuitEnd) sources.get(0));

                } else if (getTermSpans().size() == 2) {
                    sc1.addInput((NetCircuitSpan) getTermSpans().get(0));
                    sc1.addInput((NetCircuitSpan) getTermSpans().get(1));

                    sc2.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    sc2.addOutput((NetCircuitSpan) getTermSpans().get(1));
                }

                if (drops.size() == 2) {
                    sc2.addInput((NetCircuitEnd) drops.get(0));
                    sc2.addInput((NetCircuitEnd) drops.get(1));

                    sc1.addOutput((NetCircuitEnd) drops.get(0));
                    sc1.addOutput((NetCircuitEnd) drops.get(1));
                } else if (drops.size() == 1 && getOrigSpans().size() == 1) {
                    sc2.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    sc2.addInput((NetCircuitEnd) drops.get(0));

                    sc1.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    sc1.addOutput((NetCircuitEnd) drops.get(0));

                } else if (getOrigSpans().size() == 2) {
                    sc2.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    sc2.addInput((NetCircuitSpan) getOrigSpans().get(1));

                    sc1.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    sc1.addOutput((NetCircuitSpan) getOrigSpans().get(1));
                }
                break;
            }
            // UPSR_EN: a bridge feeding a selector over an internal span
            case 7: {
                BridgeConnection b1 = new BridgeConnection("bridge");
                connections.add(b1);

                // this guy gets the inspan's output this way if the node has inspans...
                SelectorConnection sc1 = new SelectorConnection("selector");
                connections.add(sc1);

                // The first branch whose counts match wins; when none match the bridge gets no
                // input and only a debug line is printed, but the outputs and the internal span
                // below are still added.
                if (biSpans.size() == 1 && sources.size() == 1) {
                    // source input node:
                    b1.addInput((NetCircuitEnd) sources.get(0)); // b1
                    sc1.addInput((NetCircuitSpan) biSpans.get(0)); // s1

                    b1.addOutput((NetCircuitSpan) biSpans.get(0)); // b1
                } else if (biSpans.size() == 1 && inSpans.size() == 1) {
                    // source span input
                    b1.addInput((NetCircuitSpan) inSpans.get(0)); // b1
                    sc1.addInput((NetCircuitSpan) biSpans.get(0)); // s1

                    b1.addOutput((NetCircuitSpan) biSpans.get(0)); // b1
                } else if (biSpans.size() == 0 && sources.size() == 2) {
                    b1.addInput((NetCircuitEnd) sources.get(0)); // b1
                    sc1.addInput((NetCircuitEnd) sources.get(1)); // s1
                    b1.addOutput((NetCircuitEnd) sources.get(1)); // b1
                } else
                    if (dbgOn()) db.println("ERROR! UPSR_EN with invalid inputs");

                for (int i = 0; i < outSpans.size(); i++)
                    sc1.addOutput((NetCircuitSpan) outSpans.get(i)); // s1

                for (int i = 0; i < drops.size(); i++)
                    sc1.addOutput((NetCircuitEnd) drops.get(i)); // s1

                // The internal span is bridge output and selector input at once, so the selector
                // can choose between the bridge's path and its own input.
                InternalCircuitSpan ics = new InternalCircuitSpan(b1, sc1);
                b1.addOutput(ics);
                sc1.addInput(ics);

                break;
            }
            // UPSR_DROP: a single selector over the node's inputs
            case 5: {
                // this guy gets the inspan's output this way if the node has inspans...
                SelectorConnection sc1 = new SelectorConnection("selector");
                connections.add(sc1);

                // Exactly two selector inputs are expected, from sources, inSpans or one of each;
                // every outSpan and drop becomes a selector output.
                if (sources.size() == 1 && inSpans.size() == 1) {
                    // source input node and span input
                    sc1.addInput((NetCircuitEnd) sources.get(0)); // s1
                    sc1.addInput((NetCircuitSpan) inSpans.get(0)); // s1
                } else if (sources.size() == 0 && inSpans.size() == 2) {
                    // source span input
                    sc1.addInput((NetCircuitSpan) inSpans.get(0)); // s1
                    sc1.addInput((NetCircuitSpan) inSpans.get(1)); // s1
                } else if (sources.size() == 2 && inSpans.size() == 0) {
                    sc1.addInput((NetCircuitEnd) sources.get(0)); // s1
                    sc1.addInput((NetCircuitEnd) sources.get(1)); // s1
                } else
                    if (dbgOn()) db.println("ERROR! UPSR_DROP with invalid inputs");

                for (int i = 0; i < outSpans.size(); i++)
                    sc1.addOutput((NetCircuitSpan) outSpans.get(i)); // s1

                for (int i = 0; i < drops.size(); i++)
                    sc1.addOutput((NetCircuitEnd) drops.get(i)); // s1
            }
            break;

            // UPSR_DC: two bridges, each feeding the selector over an internal span
            case 6: {
                BridgeConnection b1 = new BridgeConnection("bridge1");
                connections.add(b1);

                BridgeConnection b2 = new BridgeConnection("bridge2");
                connections.add(b2);

                SelectorConnection sc1 = new SelectorConnection("selector");
                connections.add(sc1);

                // Each bridge takes one side as input and sends to the other side, so the two
                // bridges carry opposite directions, and both of them feed the selector through
                // internal spans.
                if (biSpans.size() == 2) {
                    // span input/output node
                    b1.addInput((NetCircuitSpan) biSpans.get(0));  // b1
                    b2.addInput((NetCircuitSpan) biSpans.get(1));  // b2
                    b1.addOutput((NetCircuitSpan) biSpans.get(1)); // b1
                    b2.addOutput((NetCircuitSpan) biSpans.get(0)); // b2

                } else if (inSpans.size() == 2) {
                    b1.addInput((NetCircuitSpan) inSpans.get(0));   // b1
                    b2.addInput((NetCircuitSpan) inSpans.get(1));   // b2
                    b1.addOutput((NetCircuitSpan) inSpans.get(1));  // b1
                    b2.addOutput((NetCircuitSpan) inSpans.get(0));  // b2

                } else if (inSpans.size() == 1 && sources.size() == 1) {
                    // span input node with source input/output
                    b1.addInput((NetCircuitSpan) inSpans.get(0));   // b1
                    b2.addInput((NetCircuitEnd) sources.get(0));    // b2
                    b1.addOutput((NetCircuitEnd) sources.get(0));   // b1
                    b2.addOutput((NetCircuitSpan) inSpans.get(0));  // b2

                } else if (biSpans.size() == 1 && sources.size() == 1) {
                    b1.addInput((NetCircuitSpan) biSpans.get(0));   // b1
                    b2.addInput((NetCircuitEnd) sources.get(0));    // b2
                    b1.addOutput((NetCircuitEnd) sources.get(0));   // b1
                    b2.addOutput((NetCircuitSpan) biSpans.get(0));  // b2

                } else if (biSpans.size() == 0 && sources.size() == 2) {
                    // source input/output node
                    b1.addInput((NetCircuitEnd) sources.get(0));     // b1
                    b2.addInput((NetCircuitEnd) sources.get(1));     // b2
                    b1.addOutput((NetCircuitEnd) sources.get(1));    // b1
                    b2.addOutput((NetCircuitEnd) sources.get(0));    // b2
                } else if (inSpans.size() == 1 && getOmniSpans().size() == 1) {
                    b1.addInput((NetCircuitSpan) inSpans.get(0));                   // b1
                    b2.addInput((NetCircuitSpan) getOmniSpans().get(0));   // b2
                    b1.addOutput((NetCircuitSpan) getOmniSpans().get(0));           // b1
                    b2.addOutput((NetCircuitSpan) inSpans.get(0));                  // b2
                } else
                    if (dbgOn()) db.println("ERROR! UPSR_DC with invalid inputs");

                for (int i = 0; i < outSpans.size(); i++)
                    sc1.addOutput((NetCircuitSpan) outSpans.get(i));    // s1

                for (int i = 0; i < drops.size(); i++)
                    sc1.addOutput((NetCircuitEnd) drops.get(i));        // s1

                InternalCircuitSpan ics = new InternalCircuitSpan(b1, sc1);
                b1.addOutput(ics);
                sc1.addInput(ics);

                ics = new InternalCircuitSpan(b2, sc1);
                b2.addOutput(ics);
                sc1.addInput(ics);

                break;
            }
            // a bridge and a selector joined by an internal span, plus a oneway return path
            case 10: {
                BridgeConnection bc = new BridgeConnection("bridge");
                connections.add(bc);

                SelectorConnection sc = new SelectorConnection("selector");
                connections.add(sc);

                OnewayConnection oc = new OnewayConnection("oneway");
                connections.add(oc);

                // With two sources, source 0 feeds the bridge and gets the oneway return, and
                // source 1 is fed by the bridge and feeds the selector.
                if (sources.size() == 2) {
                    bc.addInput((NetCircuitEnd) sources.get(0));
                    oc.addOutput((NetCircuitEnd) sources.get(0));
                    bc.addOutput((NetCircuitEnd) sources.get(1));
                    sc.addInput((NetCircuitEnd) sources.get(1));
                    if (drops.size() == 1) {
                        oc.addInput((NetCircuitEnd) drops.get(0));
                        sc.addOutput((NetCircuitEnd) drops.get(0));
                    }
                } else if (sources.size() == 1) {
                    oc.addInput((NetCircuitEnd) sources.get(0));
                    sc.addOutput((NetCircuitEnd) sources.get(0));
                    if (getOmniSpans().size() == 1) {
                        bc.addOutput((NetCircuitSpan) getOmniSpans().get(0));
                        sc.addInput((NetCircuitSpan) getOmniSpans().get(0));
                    }
                    if (getOrigSpans().size() == 1) {
                        bc.addInput((NetCircuitSpan) getOrigSpans().get(0));
                        oc.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    }
                } else if (drops.size() == 1) {
                    oc.addInput((NetCircuitEnd) drops.get(0));
                    sc.addOutput((NetCircuitEnd) drops.get(0));
                    if (getOmniSpans().size() == 1) {
                        bc.addOutput((NetCircuitSpan) getOmniSpans().get(0));
                        sc.addInput((NetCircuitSpan) getOmniSpans().get(0));
                    }
                    if (getTermSpans().size() == 1) {
                        bc.addInput((NetCircuitSpan) getTermSpans().get(0));
                        oc.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    }
                } else {
                    List origSpans = getOrigSpans();
                    List termSpans = getTermSpans();
                    List omniSpans = getOmniSpans();
                    if (origSpans.size() == 1 && termSpans.size() == 1 && omniSpans.size() == 1) {
                        NetCircuitSpan origSpan = (NetCircuitSpan) origSpans.get(0);
                        NetCircuitSpan termSpan = (NetCircuitSpan) termSpans.get(0);
                        NetCircuitSpan omniSpan = (NetCircuitSpan) omniSpans.get(0);
                        NetCircuitNode origPeer = spanGetPeer(origSpan);
                        NetCircuitNode termPeer = spanGetPeer(termSpan);
                        // Without a peer on both the originating and terminating span, the break
                        // leaves the switch early, so this node keeps its three connections but
                        // gets no internal span between bridge and selector.
                        if (origPeer == null || termPeer == null) {
                            break;
                        }
                        // decide which span feeds the bridge and which one the selector drives
                        NetCircuitSpan bridgeIn;
                        NetCircuitSpan selectorOut;
                        // The first rule that matches decides: this node's own handoff, then
                        // either peer's handoff, then the omni span's source ring, else the
                        // originating span feeds the bridge. The span that does not feed the
                        // bridge is the one the selector drives, and the oneway runs the opposite
                        // way between the same two spans.
                        if (isBlsrDriHandoff()) {
                            // At a handoff node the originating span feeds the bridge only when it
                            // is neither line protected nor PCA; otherwise the terminating span
                            // does.
                            if (!origSpan.isLineProtected() && !origSpan.isPca()) {
                                bridgeIn = origSpan;
                                selectorOut = termSpan;
                            } else {
                                bridgeIn = termSpan;
                                selectorOut = origSpan;
                            }
                        } else if (origPeer.isBlsrDriHandoff()) {
                            bridgeIn = termSpan;
                            selectorOut = origSpan;
                        } else if (termPeer.isBlsrDriHandoff()) {
                            bridgeIn = origSpan;
                            selectorOut = termSpan;
                        } else if (omniSpan.getNetLinkSpan().getSourceRing()) {
                            bridgeIn = termSpan;
                            selectorOut = origSpan;
                        } else {
                            bridgeIn = origSpan;
                            selectorOut = termSpan;
                        }
                        sc.addOutput(selectorOut);
                        oc.addInput(selectorOut);
                        bc.addInput(bridgeIn);
                        oc.addOutput(bridgeIn);
                        bc.addOutput(omniSpan);
                        sc.addInput(omniSpan);
                    }
                }

                InternalCircuitSpan ics = new InternalCircuitSpan(bc, sc);
                bc.addOutput(ics);
                sc.addInput(ics);
                break;
            }
            // two bridge/selector pairs, each joined by an internal span
            case 11: {
                BridgeConnection b1 = new BridgeConnection("bridge1");
                connections.add(b1);

                SelectorConnection s1 = new SelectorConnection("selector1");
                connections.add(s1);

                BridgeConnection b2 = new BridgeConnection("bridge2");
                connections.add(b2);

                SelectorConnection s2 = new SelectorConnection("selector2");
                connections.add(s2);

                // With two sources, the second drop and bridge2's output are never wired, and the
                // last two adds repeat the bridge1/selector1 links to source 1.
                if (sources.size() == 2) {
                    b1.addInput((NetCircuitEnd) sources.get(0));
                    s2.addOutput((NetCircuitEnd) sources.get(0));
                    b1.addOutput((NetCircuitEnd) sources.get(1));
                    s1.addInput((NetCircuitEnd) sources.get(1));
                    if (drops.size() == 2) {
                        b2.addInput((NetCircuitEnd) drops.get(0));
                        s1.addOutput((NetCircuitEnd) drops.get(0));
                        b1.addOutput((NetCircuitEnd) sources.get(1));
                        s1.addInput((NetCircuitEnd) sources.get(1));
                    }
                } else {
                    if (getTermSpans().size() == 1) {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(0));
                        s2.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    }
                    if (getOmniSpans().size() == 2) {
                        // The omni span on the source ring joins bridge1 and selector1, the other
                        // joins bridge2 and selector2, whatever their order in the list.
                        if (((NetCircuitSpan) getOmniSpans().get(0)).getNetLinkSpan().getSourceRing()) {
                            b1.addOutput((NetCircuitSpan) getOmniSpans().get(0));
                            s1.addInput((NetCircuitSpan) getOmniSpans().get(0));
                            b2.addOutput((NetCircuitSpan) getOmniSpans().get(1));
                            s2.addInput((NetCircuitSpan) getOmniSpans().get(1));
                        } else {
                            b1.addOutput((NetCircuitSpan) getOmniSpans().get(1));
                            s1.addInput((NetCircuitSpan) getOmniSpans().get(1));
                            b2.addOutput((NetCircuitSpan) getOmniSpans().get(0));
                            s2.addInput((NetCircuitSpan) getOmniSpans().get(0));
                        }
                    }
                    if (getOrigSpans().size() == 1) {
                        s1.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                        b2.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    }
                }

                InternalCircuitSpan ics = new InternalCircuitSpan(b1, s1);
                b1.addOutput(ics);
                s1.addInput(ics);

                ics = new InternalCircuitSpan(b2, s2);
                b2.addOutput(ics);
                s2.addInput(ics);
                break;
            }
            case 13: {
                BridgeConnection b1 = new BridgeConnection("bridge1");
                connections.add(b1);

                BridgeConnection b2 = new BridgeConnection("bridge2");
                connections.add(b2);

                SelectorConnection s1 = new SelectorConnection("selector1");
                connections.add(s1);

                SelectorConnection s2 = new SelectorConnection("selector2");
                connections.add(s2);
                if (getTermSpans().size() == 2) {

                    // When the first terminating span is the interconnect, the two terminating
                    // spans swap roles, so the interconnect always sits on bridge2's output and
                    // selector2's input.
                    if (((NetCircuitSpan) getTermSpans().get(0)).getBlsrDriInterConnect()) {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(1));
                        b2.addOutput((NetCircuitSpan) getTermSpans().get(0));

                        s1.addOutput((NetCircuitSpan) getTermSpans().get(1));
                        s2.addInput((NetCircuitSpan) getTermSpans().get(0));
                    } else {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(0));
                        b2.addOutput((NetCircuitSpan) getTermSpans().get(1));

                        s1.addOutput((NetCircuitSpan) getTermSpans().get(0));
                        s2.addInput((NetCircuitSpan) getTermSpans().get(1));
                    }
                } else if (getTermSpans().size() == 1 && sources.size() == 1) {

                    if (((NetCircuitSpan) getTermSpans().get(0)).getBlsrDriInterConnect()) {
                        b1.addInput((NetCircuitEnd) sources.get(0));
                        b2.addOutput((NetCircuitSpan) getTermSpans().get(0));

                        s1.addOutput((NetCircuitEnd) sources.get(0));
                        s2.addInput((NetCircuitSpan) getTermSpans().get(0));
                    } else {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(0));
                        b2.addOutput((NetCircuitEnd) sources.get(0));

                        s1.addOutput((NetCircuitSpan) getTermSpans().get(0));
                        s2.addInput((NetCircuitEnd) sources.get(0));
                    }
                } else if (sources.size() >= 2) {

                    b1.addInput((NetCircuitEnd) sources.get(0));
                    b2.addOutput((NetCircuitEnd) sources.get(1));

                    s1.addOutput((NetCircuitEnd) sources.get(0));
                    s2.addInput((NetCircuitEnd) sources.get(1));
                }

                List origSpans = getOrigSpans();
                if (origSpans.size() >= 2) {

                    // Each originating span pairs with one bridge and one selector; the
                    // interconnect span, when it comes first, goes to bridge1's output and
                    // selector1's input.
                    if (((NetCircuitSpan) origSpans.get(0)).getBlsrDriInterConnect()) {
                        b1.addOutput((NetCircuitSpan) origSpans.get(0));
                        b2.addInput((NetCircuitSpan) origSpans.get(1));

                        s1.addInput((NetCircuitSpan) origSpans.get(0));
                        s2.addOutput((NetCircuitSpan) origSpans.get(1));
                    } else {
                        b1.addOutput((NetCircuitSpan) origSpans.get(1));
                        b2.addInput((NetCircuitSpan) origSpans.get(0));

                        s1.addInput((NetCircuitSpan) origSpans.get(1));
                        s2.addOutput((NetCircuitSpan) origSpans.get(0));
                    }
                }

                // The internal spans cross over, bridge1 to selector2 and bridge2 to selector1,
                // unlike the parallel pairing in the two-pair case above.
                InternalCircuitSpan ics = new InternalCircuitSpan(b1, s2);
                b1.addOutput(ics);
                s2.addInput(ics);

                ics = new InternalCircuitSpan(b2, s1);
                b2.addOutput(ics);
                s1.addInput(ics);
            }
            break;

            case 14: {
                BridgeConnection b1 = new BridgeConnection("bridge1");
                connections.add(b1);

                BridgeConnection b2 = new BridgeConnection("bridge2");
                connections.add(b2);

                SelectorConnection sc = new SelectorConnection("selector");
                connections.add(sc);
                // Only the three span patterns and the two-source two-drop pattern are handled;
                // any other set of ports leaves the bridges and selector partly wired, with just a
                // warning under debug.
                if (getTermSpans().size() == 2 &&
                        getOrigSpans().size() == 1 && getOmniSpans().size() == 1) {
                    // Of two terminating spans, the interconnect one feeds the selector and the
                    // other feeds bridge1; bridge2 sends back out on both.
                    if (((NetCircuitSpan) getTermSpans().get(0)).getBlsrDriInterConnect()) {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(1));
                        sc.addInput((NetCircuitSpan) getTermSpans().get(0));
                    } else {
                        b1.addInput((NetCircuitSpan) getTermSpans().get(0));
                        sc.addInput((NetCircuitSpan) getTermSpans().get(1));
                    }

                    b2.addOutput((NetCircuitSpan) getTermSpans().get(0));
                    b2.addOutput((NetCircuitSpan) getTermSpans().get(1));

                    b1.addOutput((NetCircuitSpan) getOmniSpans().get(0));

                    b2.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    sc.addOutput((NetCircuitSpan) getOrigSpans().get(0));

                } else if (getTermSpans().size() == 1 &&
                        getOrigSpans().size() == 2 && getOmniSpans().size() == 1) {
                    if (((NetCircuitSpan) getOrigSpans().get(0)).getBlsrDriInterConnect()) {
                        b1.addInput((NetCircuitSpan) getOrigSpans().get(1));
                        sc.addInput((NetCircuitSpan) getOrigSpans().get(0));
                    } else {
                        b1.addInput((NetCircuitSpan) getOrigSpans().get(0));
                        sc.addInput((NetCircuitSpan) getOrigSpans().get(1));
                    }

                    b2.addOutput((NetCircuitSpan) getOrigSpans().get(0));
                    b2.addOutput((NetCircuitSpan) getOrigSpans().get(1));

                    b1.addOutput((NetCircuitSpan) getOmniSpans().get(0));

                    b2.addInput((NetCircuitSpan) getTermSpans().get(0));
                    sc.addOutput((NetCircuitSpan) getTermSpans().get(0));

                } else if (sources.size() == 2 && drops.size() == 2) {
                    // source and drop node

                    b1.addInput((NetCircuitEnd) sources.get(0));
                    b2.addOutput((NetCircuitEnd) sources.get(0));
                    b1.addOutput((NetCircuitEnd) sources.get(1));

                    b2.addInput((NetCircuitEnd) drops.get(0));
                    sc.addOutput((NetCircuitEnd) drops.get(0));
                    sc.addInput((NetCircuitEnd) drops.get(1));
                    b2.addOutput((NetCircuitEnd) drops.get(1));

                } else if (dbgOn())
                    db.println("WARNING!! unknown span combo for UPSR_BLSR_IDRI");

                InternalCircuitSpan ics = new InternalCircuitSpan(b1, sc);
                b1.addOutput(ics);
                sc.addInput(ics);
            }
            break;
            // a bridge and a selector joined by an internal span; the interconnect span goes to the bridge
            case 15: {
                BridgeConnection bc = new BridgeConnection("bridge");
                connections.add(bc);

                SelectorConnection sc = new SelectorConnection("selector");
                connections.add(sc);

                if (sources.size() == 2) {
                    bc.addInput((NetCircuitEnd) sources.get(0));
                    sc.addInput((NetCircuitEnd) sources.get(1));
                } else if (sources.size() == 1) {
                    // A single source is taken to have one matching terminating span; with none,
                    // get(0) throws IndexOutOfBoundsException.
                    NetCircuitSpan span = (NetCircuitSpan) getTermSpans().get(0);
                    NetCircuitEnd end = (NetCircuitEnd) sources.get(0);
                    // An interconnect terminating span goes to the selector input and the source
                    // end to the bridge input; when the span is not an interconnect the two are
                    // reversed.
                    if (span.getBlsrDriInterConnect()) {
                        bc.addInput(end);
                        sc.addInput(span);
                    } else {
                        bc.addInput(span);
                        sc.addInput(end);
                    }
                } else {
                    // Reaching this branch means there are no sources, and the code then reads two
                    // terminating spans by index, so fewer than two throws
                    // IndexOutOfBoundsException.
                    NetCircuitSpan span = (NetCircuitSpan) getTermSpans().get(0);
                    NetCircuitSpan span1 = (NetCircuitSpan) getTermSpans().get(1);
                    if (span.getBlsrDriInterConnect()) {
                        bc.addInput(span1);
                        sc.addInput(span);
                    } else {
                        bc.addInput(span);
                        sc.addInput(span1);
                    }
                }

                // ends and origSpans are the lists this method routes below; the remove on
                // origSpans further down shortens the very list getOrigSpans returned.
                List ends = getDrops();
                List origSpans = getOrigSpans();
                // the first interconnect span leaves through the bridge, the rest through the selector
                for (NetCircuitSpan span : (List<NetCircuitSpan>) origSpans) {
                    if (span.getBlsrDriInterConnect()) {
                        // Removing the matched span from origSpans before the second loop keeps it
                        // off the selector outputs; the break right after the remove is what keeps
                        // the for-each from iterating a list it has just changed.
                        origSpans.remove(span);
                        bc.addOutput(span);
                        break;
                    }
                }
                for (NetCircuitSpan span : (List<NetCircuitSpan>) origSpans) {
                    sc.addOutput(span);
                }
                for (NetCircuitEnd end : (List<NetCircuitEnd>) ends) {
                    sc.addOutput(end);
                }

                InternalCircuitSpan ics = new InternalCircuitSpan(bc, sc);
                bc.addOutput(ics);
                sc.addInput(ics);
                break;
            }
            // a bridge and a selector joined by an internal span, plus a oneway return path
            case 16: {
                BridgeConnection bc = new BridgeConnection("bridge");
                connections.add(bc);

                SelectorConnection sc = new SelectorConnection("selector");
                connections.add(sc);

                OnewayConnection oc = new OnewayConnection("oneway");
                connections.add(oc);

                if (sources.size() == 2) {
                    NetCircuitEnd end = (NetCircuitEnd) sources.get(0);
                    NetCircuitEnd end1 = (NetCircuitEnd) sources.get(1);
                    bc.addInput(end);
                    oc.addOutput(end);
                    sc.addInput(end1);
                } else if (sources.size() == 1 && getTermSpans().size() == 1) {
                    NetCircuitSpan span = (NetCircuitSpan) getTermSpans().get(0);
                    NetCircuitEnd end = (NetCircuitEnd) sources.get(0);
                    // The span that feeds the bridge also takes the oneway output, so the return
                    // path runs back to the bridge's input.
                    if (span.getBlsrDriInterConnect()) {
                        bc.addInput(end);
                        oc.addOutput(end);
                        sc.addInput(span);
                    } else {
                        bc.addInput(span);
                        oc.addOutput(span);
                        sc.addInput(end);
                    }
                } else if (getTermSpans().size() == 2) {
                    // Two terminating spans and no source: the interconnect goes to the selector,
                    // the other to the bridge and the oneway.
                    NetCircuitSpan span = (NetCircuitSpan) getTermSpans().get(0);
                    NetCircuitSpan span1 = (NetCircuitSpan) getTermSpans().get(1);
                    if (span.getBlsrDriInterConnect()) {
                        bc.addInput(span1);
                        oc.addOutput(span1);
                        sc.addInput(span);
                    } else {
                        bc.addInput(span);
                        oc.addOutput(span);
                        sc.addInput(span1);
                    }
                }

                List ends = getDrops();
                // An omni span, when there is exactly one, takes the bridge output and oneway
                // input, and then no drop is removed; only without one does a second drop take
                // that role.
                if (getOmniSpans().size() == 1) {
                    NetCircuitSpan span = (NetCircuitSpan) getOmniSpans().get(0);
                    oc.addInput(span);
                    bc.addOutput(span);
                } else if (ends.size() > 1) {
                    // The second drop is taken out of ends so the drop loop below does not also
                    // hand it to the selector; with drops [d0, d1, d2] the bridge and oneway get
                    // d1 and the selector outputs d0 and d2.
                    NetCircuitEnd end = (NetCircuitEnd) ends.remove(1);
                    oc.addInput(end);
                    bc.addOutput(end);
                }
                for (NetCircuitSpan span : (LinkedList<NetCircuitSpan>) getOrigSpans()) {
                    sc.addOutput(span);
                }
                for (NetCircuitEnd end : (List<NetCircuitEnd>) ends) {
                    sc.addOutput(end);
                }

                InternalCircuitSpan ics = new InternalCircuitSpan(bc, sc);
                bc.addOutput(ics);
                sc.addInput(ics);
                break;
            }
            default:
                if (dbgOn()) db.println("setupConnListOnCreation: unknown connection type " +
                        EnumStrings.getString(IConnectionType.class, connType));
                break;
        }

        // Always runs, including after an unknown type, so the connection list is printed as
        // built.
        prettyPrintConnectionList(db);
    }

	private class BlsrPrimaryInfo {
		String blsrName;
		NetCircuitNode node;
		boolean usesPca;
	}


	//wrappers for UPSR/BLSR methods
	public List getWorkingSpans() {
		List workingEntitiesCopy = null;
		Set allSpans = null;
		List result = new LinkedList();
		if (! hasConnection() || ! isUpsrSelector()) return result;
		// The field reference is taken under the lock and then read outside it; this relies on
		// updateUpsrEntities replacing the list with a new one rather than editing it in place.
		synchronized (entitiesLockObject) {
			// Circuit state 11 forces a rebuild on every call, even when a cached list exists.
			if (workingEntities == null || circuit.getState() == 11)
				updateUpsrEntities(false);
			workingEntitiesCopy = workingEntities;
		}
		allSpans = getAllSpans().keySet();
		Iterator span_i = allSpans.iterator();
		while (span_i.hasNext()) {
			NetCircuitSpan span = (NetCircuitSpan)span_i.next();
			// Spans are matched by their entity index at this node's element, so two spans with
			// the same index here are both reported.
			if (workingEntitiesCopy.contains(new Integer(span.getEntityIndex(ne))))
				result.add(span);
		}
		return result;
	}

	public List getProtectSpans() {
		List protectEntitiesCopy = null;
		Set allSpans = null;
		List result = new LinkedList();
		if (! hasConnection() || ! isUpsrSelector()) return result;
		synchronized (entitiesLockObject) {
			if (protectEntities == null || circuit.getState() == 11)
				updateUpsrEntities(false);
			protectEntitiesCopy = protectEntities;
		}
		allSpans = getAllSpans().keySet();
		Iterator span_i = allSpans.iterator();
		while (span_i.hasNext()) {
			NetCircuitSpan span = (NetCircuitSpan)span_i.next();
			if (protectEntitiesCopy.contains(new Integer(span.getEntityIndex(ne))))
				result.add(span);
		}
		return result;
	}

	public List getActiveSpans() {
		return null;
	}

	protected boolean isUpsrSpanActive(NetCircuitSpan span) {
		NetCircuitSpan peer_span = null;
		NetCircuitNode peer_node = null;
		List activeEntitiesCopy = null;
		if (! hasConnection()) return false;
		if (! isNodeRefValid) return false;
		synchronized (entitiesLockObject) {
			if (activeEntities == null)
				updateUpsrActiveEntities();
			activeEntitiesCopy = activeEntities;
		}
		// A span whose entity is active here is active outright; otherwise the answer comes from
		// the peer across the alternate bidirectional span.
		if (activeEntitiesCopy != null &&
	  		activeEntitiesCopy.contains(new Integer(span.getEntityIndex(ne)))) {
			return true;
		}
		// Bridge connection types never defer to the peer; connType 6 defers only for spans that
		// are its working or protect span.
		if (isUpsrBridgeConnType(connType)) {
			return false;
		} else if (connType == 6) {
			List workingSpans = null;
			List protectSpans = null;
			workingSpans = getWorkingSpans();
			protectSpans = getProtectSpans();
			if (! workingSpans.contains(span) && ! protectSpans.contains(span))
				return false;
		}
		peer_node = null;
		peer_span = findAlternateBiSpan(span);
		if (peer_span != null) {
			peer_node = spanGetPeer(peer_span);
		}
		// With no peer to ask, the span is treated as active rather than inactive.
		if (peer_node == null) {
			if (dbgOn())
				db.println("Warning! isUpsrSpanActive: peer Node not found");
			return true;
		}
		if (dbgOn())
			db.println("peernode " + peer_node.getName());
		// Recursion ends when a node finds the span active, is a bridge, or has no peer; a ring of
		// peers that never meets one of these does not terminate.
		return peer_node.isUpsrSpanActive(peer_span);
	}

	protected int biSpanUpsrCost(NetCircuitSpan span) {
		NetCircuitNode peer = null;
		if (!span.isUpsr())
			return 0;
		if (! isUpsrSelector())
			return 0;
		peer = spanGetPeer(span);
		if (peer == null) {
			if (dbgOn())
				db.println("biSpanUpsrCost:  peer not found");
			return 0;
		}
		return peer.biSpanUpsrRecursiveCost(span);
	}

	/**
	 * Sums link costs along the ring while each node is of connType 1. Example: link costs 3, 4
	 * and 2 along three such hops give 9; the first node of another type adds only its own link's
	 * cost.
	 */
	protected int biSpanUpsrRecursiveCost(NetCircuitSpan span) {
		if (!span.isUpsr())
			return 0;
		int cost = span.getLink().getCost();
		if (findConnType() != 1)
			return cost;
		NetCircuitNode peer_node = null;
		NetCircuitSpan peer_span = findAlternateBiSpan(span);
		if (peer_span != null) {
			peer_node = spanGetPeer(peer_span);
		}
		if (peer_node == null) {
			if (dbgOn())
				db.println("Warning! biSpanUpsRecursiveCost: peer Node not found");
			return cost;
		}
		return cost + peer_node.biSpanUpsrRecursiveCost(peer_span);
	}

	protected boolean isAnyChangeInUpsrSelector() {
		if (dbgOn()) {
			db.println("isAnyChangeInUpsrSelector: circuit = " + circuit.getCircuitName() + " at " + getName());
		}
		int reverseProtectionOp;
		if (!hasConnection()) {
			return false;
		}
		if (!isUpsrSelector()) {
			return false;
		}
		// The reverse op stays -1 unless connType is 3, 11 or 13, so for other types a stored -1
		// compares equal and never counts as a change.
		reverseProtectionOp = -1;
		Object[] activePaths = getActivePathsFromConnModel();
		int protectionOp = getProtectionOpFromConnModel();
		if (connType == 3 ||
			connType == 11 ||
			connType == 13) {
			reverseProtectionOp = getReverseProtectionOpFromConnModel();
		}
		return isAnyChangeInUpsrSelector(activePaths, protectionOp, reverseProtectionOp);
	}

	protected boolean isAnyChangeInUpsrSelector(Object[] newActivePathsArray, int newProtectionOp,
					int newReverseProtectionOp) {
		List newActiveEntities = null;
		boolean found = false;
		boolean active_changed = false;
		newActiveEntities = new LinkedList();
		int i;
		if (dbgOn()) {
			db.println("newProtectionOp =" + newProtectionOp + " oldProtectionOp =" + protectionOp
				+ " newReverseProtectionOp =" + newReverseProtectionOp + " oldReverseProtectionOp =" + reverseProtectionOp);
		}
		if (dbgOn())
			db.println("Checking for active paths");
		Iterator arr_i = Arrays.asList(newActivePathsArray).iterator();
		while(arr_i.hasNext()) {
			int pI = getEntityIndexFromPathDef(arr_i.next());
			Integer pwrapper = new Integer(pI);
			newActiveEntities.add(pwrapper);
			if (dbgOn())
				db.println("  active path: " + Integer.toHexString(pI));
		}
		// The compare and the protectionOp updates run under entitiesLockObject so readers never
		// see a half-updated set; the active list is compared position by position, so the same
		// entities in another order also count as a change.
		synchronized (entitiesLockObject) {
			// On the first call activeEntities is null; it is seeded with the new list and counted
			// as a change, but active_changed stays false, so the method returns false on first
			// sight.
			if (activeEntities == null) {
				activeEntities = newActiveEntities;
				found = true;
			}
			if (this.protectionOp != newProtectionOp) {
				this.protectionOp = newProtectionOp;
				if (!found) {
					found = true;
				}
			}
			if (this.reverseProtectionOp != newReverseProtectionOp) {
				this.reverseProtectionOp = newReverseProtectionOp;
				if (!found) {
					found = true;
				}
			}
			List activeEntitiesCopy = new LinkedList();
			activeEntitiesCopy.addAll(activeEntities);
			if (newActiveEntities.size() !=	activeEntitiesCopy.size()) {
				found = true;
				active_changed = true;
				if (dbgOn()) {
					db.println("active entities have changed: " + activeEntitiesCopy.size()
						 + " -> " + newActiveEntities.size());
				}
			} else {
				//check for any new changes
				for (i = 0; i < newActiveEntities.size(); i++) {
					if (((Integer)newActiveEntities.get(i)).compareTo((Integer)activeEntitiesCopy.get(i)) != 0) {
							found = true;
							active_changed = true;
							if (dbgOn()) {
								db.println("active entity changed: " + Integer.toHexString(((Integer)activeEntitiesCopy.get(i)).intValue())
								+ " -> " + Integer.toHexString(((Integer)newActiveEntities.get(i)).intValue()));
							}
					}
				}
			}
		}
		// Any difference, including a protection-op change alone, marks the circuit changed; true
		// is returned only when the active entity list itself differed.
		if (found) {
			if (dbgOn())
				db.println("isAnyChangeInUpsrSelector: Circuit Changed");
			circuit.setChanged();
			if (active_changed) {
				synchronized (entitiesLockObject) {
					// A private clone is stored so later edits of newActiveEntities cannot reach
					// the field that readers copy from under the lock.
					activeEntities = (LinkedList)((LinkedList)newActiveEntities).clone();
				}
				return true;
			}
		} else {
			if (dbgOn())
				db.println("isAnyChangeInUpsrSelector: Nothing changed, returning false");
		}
		return false;
	}

	protected boolean isAnyChangeInEtherStpState() {
		return false;
	}

	protected void updateUpsrActiveEntities() {
		if (!hasConnection()) {
			return;
		}
		if (!isUpsrSelector()) {
			return;
		}
		if (dbgOn())
			db.println("Updating the active entities at " + getName());
		if (getConn() != null) {
			updateUpsrActiveEntities(getActivePathsFromConnModel());
		} else if (dbgOn())
			db.println("Connection object not found");
	}

	/**
	 * Writes activeEntities without taking entitiesLockObject; callers must already hold it or be
	 * otherwise serialised.
	 */
	private void updateUpsrActiveEntities(Object[] activePathsArray) {
		activeEntities = new LinkedList();
		Iterator arr_i = Arrays.asList(activePathsArray).iterator();
		while(arr_i.hasNext()) {
			int pI = getEntityIndexFromPathDef(arr_i.next());
			Integer pwrapper = new Integer(pI);
			activeEntities.add(pwrapper);
			if (dbgOn())
				db.println("  active path: " + Integer.toHexString(pI));
		}
	}

	protected void updateUpsrEntities(boolean updateActive) {
		if (!hasConnection())
				return;
		if (!isUpsrSelector())
				return;
		if (dbgOn()) {
		}
		updateUpsrEntities(getPathsFromConnModel(), updateActive);
	}

	//rebuild the working and protect entity lists from the connection's paths,
	//picked by position according to the connection type
	private void updateUpsrEntities(Object[] pathsArray, boolean updateActive) {
		// Both lists are replaced before the empty check, so an empty path array leaves them empty
		// rather than null, and callers stop re-fetching until circuit state 11.
		workingEntities = new LinkedList();
		protectEntities = new LinkedList();
		if (pathsArray.length == 0) {
			if (dbgOn())
				db.println("paths array is null");
			return;
		}
		// Paths are picked by position, so the path array must hold at least as many entries as
		// the highest index read for this connType (two for 2/5/6/10, four for 3/11/13/14/15/16);
		// a shorter array throws ArrayIndexOutOfBoundsException.
		switch(connType) {
		case 2:	//fall thru
		case 5:	//fall thru
		case 6:
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[1])));
			break;
		case 3:
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[1])));
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[2])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		case 10:
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[1])));
			break;
		case 11:
			//workingEntities = paths[0] and paths[2]
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[1])));
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[2])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		// Type 13 records protect entries only, from positions 1 and 3, and type 15 only position
		// 3; working stays empty for both, so getWorkingSpans returns an empty list there.
		case 13:
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[1])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		case 14:
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		case 15:
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		case 16:
			workingEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[0])));
			protectEntities.add(new Integer(getEntityIndexFromPathDef(pathsArray[3])));
			break;
		default: break;
		}
		if (updateActive)
			updateUpsrActiveEntities();
	}

	protected boolean sanityCheckSelectorDropProtection() {
		SelectorConnection sel_conn = null;
		Iterator conn_i = connections.iterator();
		while(conn_i.hasNext()) {
			Connection conn = (Connection)conn_i.next();
			if (conn instanceof SelectorConnection) {
				sel_conn = (SelectorConnection)conn;
				// Input paths are marked again on every selector met; the first unprotected
				// selector returns false and stops the walk.
				markSelectorInputPaths();
				if (!sel_conn.isProtected) {
					return false;
				}
			}
		}
		return true;
	}

	public List getTermSpansForBlsrDriHandoffNodes() {
		NetCircuitSpan span = null;
		INetElement peer = null;
		NetCircuitNode peerNcn = null;
		MemberPrefs memberPrefs = circuit.getMemberPrefs();
		LinkedList termSpansForBlsrDriHandoffNodes = new LinkedList();
		if (memberPrefs.getDriNodePrefs().size() == 0)
			return termSpansForBlsrDriHandoffNodes;
		if (!memberPrefs.isBlsrDriNode(ne) || memberPrefs.getDriType(getNetElement()) != 2)
			return termSpansForBlsrDriHandoffNodes;
		switch (findConnType()) {
		case 13: //fall thru
		case 15:
			//walk from the DRI peer back to this node, keeping the originating spans of the last hop
			peer = memberPrefs.findDriPeer(getNetElement());
			peerNcn = (NetCircuitNode)circuit.getCircuitNodeFromNE(peer);
			// Each hop replaces the list with the current node's originating spans and follows the
			// first one, so the result is the originating spans of the node one hop before this
			// one. A getOrigSpans that is empty throws, and a chain that never reaches this node
			// does not end.
			while (!peerNcn.getNetElement().equals(getNetElement())) {
				termSpansForBlsrDriHandoffNodes.clear();
				termSpansForBlsrDriHandoffNodes.addAll(peerNcn.getOrigSpans());
				span = (NetCircuitSpan)termSpansForBlsrDriHandoffNodes.get(0);
				peerNcn = peerNcn.spanGetPeer(span);
			}
			break;
		case 14:
			// Only an exact pair of term spans, or failing that of originating spans, is used; any
			// other count leaves the list empty.
			if (getTermSpans().size() == 2) {
				termSpansForBlsrDriHandoffNodes.addAll(getTermSpans());
			} else if (getOrigSpans().size() == 2) {
				termSpansForBlsrDriHandoffNodes.addAll(getOrigSpans());
			}
			break;
		}
		return termSpansForBlsrDriHandoffNodes;
	}

	protected void markRoutedUpsrRing() throws SanityCheckFailed	{
		//if an UPSR Ring Node, set termSpans to UPSR
		boolean ringSide = true;
		boolean hasOmni = (countNumOmniSpans()) != 0;
		boolean markedSource = false;
		boolean forward = true;
		if (dbgOn())
			debug("markRoutedUpsrRing(" + getName() + ")");
		createUpsrOps();	//allocate UpsrOps object if null
		// A node with fewer than two inputs and no omni spans is not a ring selector, but
		// createUpsrOps has still run first.
		if ((countNumInputs() < 2) && !hasOmni) {
			return;
		}
		LinkedList termSpansCopy = null;
		MemberPrefs memberPrefs = circuit.getMemberPrefs();
		if (memberPrefs != null && memberPrefs.getDriNodePrefs().size() != 0 && memberPrefs.isBlsrDriNode(ne)) {
			termSpansCopy = new LinkedList(getTermSpansForBlsrDriHandoffNodes());
		}
		// The DRI handoff spans are used when there are some; otherwise it falls back to the
		// node's own term spans.
		if (termSpansCopy == null || termSpansCopy.size() == 0) {
			termSpansCopy = new LinkedList(getTermSpans());
		}
		if (findConnType() == 15) {
			forward = false;
		}
		for (Iterator termspan_i = termSpansCopy.iterator(); termspan_i.hasNext();) {
			NetCircuitSpan termspan = (NetCircuitSpan)termspan_i.next();
			NetCircuitNode peer = null;
			if (dbgOn())
				debug("markRoutedUpsrRing: trying span " + termspan.prettyString());
			// Only spans whose destination state is 2 are followed, unless the circuit operation
			// is 5.
			if (termspan.getDstState() != INetCircuitCreatStage.ROUTED && circuit.getCktOperation() != INetCircuitOperation.UPGRADE)
				continue;
			peer = spanGetPeer(termspan);
			if (peer != null) {
				peer.markRoutedUpsrSpan(termspan, forward);
				// markedSource is never set, so with omni spans every followed peer overwrites
				// ringSide and the last one wins.
				if (hasOmni && !markedSource) {
					ringSide = peer.isSourceRing(termspan);
					if (dbgOn())
						debug(getName() + " determined to be on " + (ringSide ? "source " : "dest ") + "ring");
				}
			}
			// A forward-marked span moves from inSpans to biSpans, so it is counted as
			// bidirectional from then on.
			if (forward && inSpans.contains(termspan)) {
				inSpans.remove(termspan);
				biSpans.add(termspan);
			}
		}
		if (hasOmni)
			markRoutedOmniSpans(ringSide);
	}

	protected void markSpansDri() {
		Iterator i = connections.iterator();
		while (i.hasNext()) {
			Connection c = (Connection)i.next();
			c.markSpansDri();
		}
	}

	protected void validateBlsrDriPcaSpans(ArrayList bsInfoList) throws SanityCheckFailed {
		if (!isBlsrDriPrimary()) {
			return;
		}
		NetCircuitSpan span = null;
		ArrayList bsInfoList1 = new ArrayList();
		for (Iterator spans_i = getAllSpansList().iterator(); spans_i.hasNext();) {
			span = (NetCircuitSpan)spans_i.next();
			if (span.getLink().inBLSR()) {
				BlsrPrimaryInfo bsinfo = new BlsrPrimaryInfo();
				bsinfo.blsrName = span.getLink().blsrRingName(getNetElement());
				bsinfo.node = this;
				if (span.getLink().isPca(getNetElement())) {
					bsinfo.usesPca = true;
				}
				bsInfoList1.add(bsinfo);
			}
		}
		// Every BLSR span here is compared with entries from other primary nodes on the same ring
		// name; if either side uses PCA the check fails. Entries are added to the shared list only
		// after this node passes, so a node is never compared with itself.
		for (Iterator bsinfo_i = bsInfoList1.iterator(); bsinfo_i.hasNext();) {
			BlsrPrimaryInfo bsinfo = (BlsrPrimaryInfo)bsinfo_i.next();
			for (Iterator bsinfo_i2 = bsInfoList.iterator(); bsinfo_i2.hasNext();) {
				BlsrPrimaryInfo bsinfo2 = (BlsrPrimaryInfo)bsinfo_i2.next();
				if (!bsinfo2.blsrName.equals(bsinfo.blsrName)) {
					continue;
				}
				if (bsinfo2.node.equals(bsinfo.node)) {
					continue;
				}
				if ((bsinfo.usesPca || bsinfo2.usesPca)) {
					if (dbgOn())
						db.println("hasInvalidBlsrDriPcaSpans: multiple primary nodes on the same BLSR using PCA " +
									bsinfo.blsrName + " node " + bsinfo.node.getName() + " uses PCA " + bsinfo.usesPca +
									" node " + bsinfo2.node.getName() + " uses PCA " + bsinfo2.usesPca);
					throw new SanityCheckFailed("BLSR "+ bsinfo.blsrName + " with multiple " +
										" primary handoffs can't use PCA and insure DRI protection");
				}
			}
		}
		bsInfoList.addAll(bsInfoList1);
	}

	protected void markRoutedUpsrSpan(NetCircuitSpan span, boolean forward) throws SanityCheckFailed {
		if (dbgOn())
			db.println("markRoutedUpsrSpan: node " + getName() + " span " + span.prettyString());
		// The UPSR flag is set before recursing, so it is the guard that stops walks from looping
		// back around the ring.
		if (span.isUpsr())	//so we don't go down this path twice
			return;
		span.setUpsrLink(true);
		if (span.getBlsrDriInterConnect()) {
			if (!span.getLink().inBLSR()) {
				throw new SanityCheckFailed("span is not on BLSR");
			}
		} else if (span.getLink().getProtectionType() != 3) {
			if (!isUpsrOver1Plus1Enabled()) {
				span.setUpsrLink(false);
				throw new SanityCheckFailed("UPSR span is line protected");
			}
			if (span.getLink().getProtectionType() != 1) {
				throw new SanityCheckFailed("UPSR span neither Unprot NOR 1+1 protected");
			}
		}


		// If circuit starts at node, and circuit starts via a pair of DS3XMs,
		// But we are trying to build circuit via a different node (so not on
		// Primary circuit), then fail, we are trying to put the circuit on
		// broadcast side of pair of DS3XMs, not allowed

		if (!circuit.getXmCircuitEnds().isEmpty()) {
			NetCircuitEnd xmEnd = (NetCircuitEnd)circuit.getXmCircuitEnds().get(0);

			// Fails when the DS3XM end is on this node but the path reaches it as a selector (type
			// 1) or through omni spans.
			if (xmEnd.getNodeId() == getNodeModel().getNodeId() && 	// on same node
			(findConnType() == 1 ||
				countNumOmniSpans() != 0))		// and its not on primary ckt
					throw new SanityCheckFailed("The circuit has primary path via a pair of DS3XM-12 portless ports, but not on alternate path.");
		}

		if (isUpsrSelectorConn() && upsrOps == null)
			createUpsrOps();

		int countNumOutputs = countRoutedOutputs();

		// Propagation stops at a node with more than one routed output, or with exactly one output
		// and one source.
		if ((countNumOutputs > 1))
			return;

		if (countNumOutputs == 1 && countRoutedSources() == 1)
			return;

		int ct = findConnType();
		// Reaching a type 10 or 11 node on the ring marks the circuit as DRI.
		if ((ct == 10) ||
				(ct == 11)) {
			circuit.setDri(true);
		}

		// The arriving span is removed from the copy so the walk does not go back along it.
		LinkedList termSpansCopy = new LinkedList(getTermSpans());
		if (termSpansCopy.contains(span))
			termSpansCopy.remove(span);

		for (Iterator termspan_i = termSpansCopy.iterator(); termspan_i.hasNext();) {
			NetCircuitSpan termspan = (NetCircuitSpan)termspan_i.next();
			if (termspan.getDstState() == INetCircuitCreatStage.ROUTED) {
				NetCircuitNode peer = spanGetPeer(termspan);
				peer.markRoutedUpsrSpan(termspan, forward);
				// For connType 6 the arriving span keeps its output direction.
				if (ct != 6) {
					if (forward && outSpans.contains(span)) {
						outSpans.remove(span);
						biSpans.add(span);
					}
				}
				if (forward && inSpans.contains(termspan)) {
					inSpans.remove(termspan);
					biSpans.add(termspan);
				}
			}
		}
	}

	protected void markRoutedUpsrRingFromBridge() throws SanityCheckFailed {
		LinkedList origSpansCopy = null;
		if (dbgOn())
			debug("markRoutedUpsrRingFromBridge " + getName());
		if (!isUpsrSelectorConn() &&
				findConnType() != 4) {
			return;
		}
		if (circuit.isBidirectional())
			createUpsrOps();
		origSpansCopy = new LinkedList(getOrigSpans());
		for (Iterator origspan_i = origSpansCopy.iterator(); origspan_i.hasNext();) {
			NetCircuitSpan origspan = (NetCircuitSpan)origspan_i.next();
			if (origspan.getSrcState() == INetCircuitCreatStage.ROUTED) {
				NetCircuitNode peer = spanGetPeer(origspan);
				if (peer != null)
					peer.markRoutedUpsrSpanOffBridge(origspan);
			}
		}
	}

	protected void markRoutedUpsrSpanOffBridge(NetCircuitSpan span) throws SanityCheckFailed {
		if (dbgOn())
			db.println("markRoutedUpsrSpanOffBridge: node= " + getName() + ". span= " + span.prettyString());
		if (span.isUpsr())
			return;

		span.setUpsrLink(true);
		if (span.getLink().getProtectionType() != 3) {
			if (!isUpsrOver1Plus1Enabled()) {
				throw new SanityCheckFailed("UPSR span is line protected");
			}
			if (span.getLink().getProtectionType() != 1) {
				throw new SanityCheckFailed("UPSR span neither Unprot NOR line protected");
			}
		}
		if (isUpsrSelectorConn() && upsrOps == null)
			createUpsrOps();

		// A node with one routed input and one drop ends the walk off the bridge; only the
		// arriving span becomes bidirectional.
		if ((countRoutedInputs() == 1) && (countRoutedDrops() == 1)) {
			if (inSpans.contains(span)) {
				inSpans.remove(span);
				biSpans.add(span);
			}
			return;
		}

		LinkedList origSpansCopy = new LinkedList(getOrigSpans());
		if (origSpansCopy.contains(span))
			origSpansCopy.remove(span);
		for (Iterator origspan_i = origSpansCopy.iterator(); origspan_i.hasNext();) {
			NetCircuitSpan origspan = (NetCircuitSpan)origspan_i.next();
			if (origspan.getSrcState() == INetCircuitCreatStage.ROUTED) {
				NetCircuitNode peer = spanGetPeer(origspan);
				peer.markRoutedUpsrSpanOffBridge(origspan);
				if (inSpans.contains(span)) {
					inSpans.remove(span);
					biSpans.add(span);
				}
				if (outSpans.contains(origspan)) {
					outSpans.remove(origspan);
					biSpans.add(origspan);
				}
			}
		}
	}

	private void markRoutedOmniSpans(boolean ringSide) {
		boolean forward = ringSide;
		if (dbgOn())
			debug("markRoutedOmniSpans(" + getName() + ")" + (ringSide ? "(Src Ring)" : ""));
		//case: if only 2 omni spans here and no term spans,
		//then don't mark this intermediate node here only
		LinkedList omniSpansCopy = new LinkedList(getOmniSpans());
		// An intermediate node with exactly two omni spans and no term spans does not start omni
		// marking.
		if (omniSpansCopy.size() == 2 && countNumTermSpans() == 0) {
			if (dbgOn())
				debug("Not marking routed omni spans starting at interm. node");
			return;
		}
		for (Iterator omnispan_i = omniSpansCopy.iterator(); omnispan_i.hasNext();) {
			NetCircuitSpan omnispan = (NetCircuitSpan)omnispan_i.next();
			if (omnispan.getDstState() == INetCircuitCreatStage.ROUTED) {
				NetCircuitNode peer = spanGetPeer(omnispan);
				if (peer == null) continue;
				peer.markRoutedOmniSpans(omnispan, forward);
				// The direction flips after each followed span, so successive omni spans are
				// marked in opposite directions starting from ringSide.
				forward = !forward;	//toggle direction for each routed omni span
			}
		}
	}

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
                        EnumStrings.getString(IDriNodeType.class, 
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
            if (toSpan.getDstState() != INetCircuitCreatStage.ROUTED)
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
            srcCktEnd.setStage(INetCircuitCreatStage.ACTIVE);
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

    public static class NetCircuitNodeByNodeNameComparator extends Object implements Comparator
    {
        private static NetCircuitNodeByNodeNameComparator inst = new NetCircuitNodeByNodeNameComparator();

        public static NetCircuitNodeByNodeNameComparator instance()
        {
            return inst;
        }

        public int compare(Object a, Object b)
        {
            // Exactly one argument is null here; a null argument sorts before a non-null one, the
            // reverse of the rule for null names below.
            if(((a == null) ^ (b == null)))
            {
                boolean h = a==null;
                return h? -1 : 1;
            }
            if (a == null && b == null)
                return 0;

            NetCircuitNode nA = (NetCircuitNode)a;
            NetCircuitNode nB = (NetCircuitNode)b;

            String sA = nA.getName();
            String sB = nB.getName();
            // A node with a null name sorts after every named node, and two unnamed nodes compare
            // equal, so a sort of nodes never throws on a missing name.
            if(sA==null)
            {
                if(sB==null)
                    return 0;
                return 1;
            }
            // nodes without a name sort last
            if(sB==null)
                return -1;
            return sA.compareTo(sB);
        }
        /**
         * Equality is identity only; there is a single shared instance, so two references to it
         * compare equal.
         */
        public boolean equals(Object o)
        {
             return this == o;
        }
    }

    public synchronized List getIngressPoints()
    {
        LinkedList retList = new LinkedList();
        LinkedList combinedList = new LinkedList(); // combine bi & in

        combinedList.addAll(biSpans);
        combinedList.addAll(inSpans);

        NetCircuitEnd newCktEnd = null;
        NetCircuitSpan span = null;
        for (Iterator i = combinedList.iterator(); i.hasNext(); )
        {
            span = (NetCircuitSpan)i.next();
            INetLink link = span.getLink();
            // A span counts as ingress here when this element is the link's destination; the end
            // is built from the destination entity and the destination HO number.
            if (link.getDst() == getNetElement())
            {
                try
                {
                    INodeModel nModel = link.getDst().getNodeModel();
                    newCktEnd = new NetCircuitEnd(nModel,
                                nModel.getEntityTable().getEntityModelByIndex(link.getDstEntityIndex()),
                                span.getDstHoNum(), span.getLoNum(), false);

                    // Bi spans are added before in spans, so when both yield the same end, the bi
                    // span's copy is kept and the duplicate is skipped.
                    if (!retList.contains(newCktEnd))
                        retList.add(newCktEnd);
                }
                catch (Exception e)
                {
                    SDebug.printStackTrace(e);
                }
            }
            else if (link.getSrc() == getNetElement() && isDriSpan(span))
            {
                try
                {
                    INodeModel nModel = link.getSrc().getNodeModel();
                    newCktEnd = new NetCircuitEnd(nModel,
                                nModel.getEntityTable().getEntityModelByIndex(link.getSrcEntityIndex()),
                                span.getSrcHoNum(), span.getLoNum(), false);

                    if (!retList.contains(newCktEnd))
                        retList.add(newCktEnd);
                }
                catch (Exception e)
                {
                    SDebug.printStackTrace(e);
                }
            }
        }
        // add all sources to the ingress list
        for (Iterator i = sources.iterator(); i.hasNext(); )
        {
            NetCircuitEnd src = (NetCircuitEnd)i.next();
            if (!retList.contains(src))
                retList.add(src);
        }
        if (dbgOn())
            db.println("getIngressPoints @ "+ getName() + " returns: " + retList);

        return retList;
    }

    public synchronized List getEgressPoints()
    {
        LinkedList retList = new LinkedList();
        LinkedList combinedList = new LinkedList(); // combine bi & out

        combinedList.addAll(biSpans);
        combinedList.addAll(outSpans);
        NetCircuitEnd newCktEnd = null;

        NetCircuitSpan span = null;
        for (Iterator i = combinedList.iterator(); i.hasNext(); )
        {
            span = (NetCircuitSpan)i.next();
            INetLink link = span.getLink();
            // This mirrors getIngressPoints with source and destination swapped: spans leaving
            // this element are egress, and a DRI span entering it also counts as egress.
            if (link.getSrc() == getNetElement())
            {
                try
                {
                    INodeModel nModel = link.getSrc().getNodeModel();
                    newCktEnd = new NetCircuitEnd(nModel,
                                nModel.getEntityTable().getEntityModelByIndex(link.getSrcEntityIndex()),
                                span.getSrcHoNum(), span.getLoNum(), false);

                    if (!retList.contains(newCktEnd))
                        retList.add(newCktEnd);

                }
                catch (Exception e)
                {
                    SDebug.printStackTrace(e);
                }
            }
            else if (link.getDst() == getNetElement() && isDriSpan(span))
            {
                try
                {
                    INodeModel nModel = link.getDst().getNodeModel();
                    newCktEnd = new NetCircuitEnd(nModel,
                                nModel.getEntityTable().getEntityModelByIndex(link.getDstEntityIndex()),
                                span.getDstHoNum(), span.getLoNum(), false);

                    if (!retList.contains(newCktEnd))
                        retList.add(newCktEnd);
                }
                catch (Exception e)
                {
                    SDebug.printStackTrace(e);
                }
            }
        }
        // Drops are appended last, without duplicates, in the same way as sources in
        // getIngressPoints.
        for (Iterator i = drops.iterator(); i.hasNext(); )
        {
            NetCircuitEnd drop = (NetCircuitEnd)i.next();
            if (!retList.contains(drop))
                retList.add(drop);
        }
        if (dbgOn())
            db.println("getEgressPoints @ "+ getName() + " returns: " + retList);

        return retList;
    }

    protected HashMap getAllSpans()
    {
        HashMap retMap = new HashMap();
        // Spans are keyed by identity in a map, so a span in more than one list keeps the
        // direction of the last list added: bi wins over out, and out wins over in.
        for (Iterator i = inSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retMap.put(span, eSpanDirection.TERMINATING);
        }

        for (Iterator i = outSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retMap.put(span, eSpanDirection.ORIGINATING);
        }

        for (Iterator i = biSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retMap.put(span, eSpanDirection.BIDIRECTIONAL);
        }

        return retMap;
    }

    public List getAllSpansList()
    {
        LinkedList retList = new LinkedList();

        // Unlike getAllSpans, a span held in more than one list appears once per list here.
        for (Iterator i = inSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retList.add(span);
        }

        for (Iterator i = outSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retList.add(span);
        }

        for (Iterator i = biSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retList.add(span);
        }
        return retList;
    }

    protected HashMap getSpansRoutingDirMap()
    {
        HashMap retMap = new HashMap();
        for (Iterator i = inSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retMap.put(span, eSpanDirection.TERMINATING);
        }

        for (Iterator i = outSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            retMap.put(span, eSpanDirection.ORIGINATING);
        }

        for (Iterator i = biSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            // Bi spans get their actual routing direction from findRoutingDir, not BIDIRECTIONAL
            // as in getAllSpans.
            retMap.put(span, findRoutingDir(span));
        }

        return retMap;
    }

    protected int countOrigBiSpans()
    {
        int numSpans = 0;
        for (Iterator i = biSpans.iterator(); i.hasNext(); )
        {
            NetCircuitSpan span = (NetCircuitSpan)i.next();
            if (findRoutingDir(span) == eSpanDirection.ORIGINATING)
                numSpans++;
        }
        return numSpans;
    }

    protected boolean isUpsrDriConn()
    {
        int type = findConnType();

        // Connection types 10 and 11 are the UPSR DRI types; isDriPathIndex treats the same two
        // values as DRI.
        if (type == 10 || type == 11)
            return true;
         else
            return false;
    }

    protected NetCircuitNode getUpsrPeerNode(NetCircuitSpan span)
    {
        if (!isUpsrSelectorConn())
            return null;

        NetCircuitNode peerNode = spanGetPeer(span);

        NetCircuitSpan tmpSpan = span;
        // The walk passes through nodes that are not UPSR selectors, and through DRI selectors,
        // following the alternate bi span of each. It stops at the first plain selector, or
        // returns null when a node has no alternate span. A ring with no such node would loop
        // forever.
        while (peerNode != null && (!peerNode.isUpsrSelectorConn() || peerNode.isUpsrDriConn()))
        {
            tmpSpan = peerNode.findAlternateBiSpan(tmpSpan);
            if (tmpSpan != null)
                peerNode = peerNode.spanGetPeer(tmpSpan);
            else
                return null;
        }
        return peerNode;
    }

    protected NetCircuitSpan getUpsrPeerSpan(NetCircuitSpan span)
    {
        if (!isUpsrSelectorConn())
            return null;

        NetCircuitNode peerNode = spanGetPeer(span);
        NetCircuitSpan tmpSpan = span;
        while (peerNode != null && (!peerNode.isUpsrSelectorConn() || peerNode.isUpsrDriConn()))
        {
            tmpSpan = peerNode.findAlternateBiSpan(tmpSpan);
            if (tmpSpan != null)
                peerNode = peerNode.spanGetPeer(tmpSpan);
            else
                return null;
        }
        // This walks the same way as getUpsrPeerNode but returns the span that reached the peer,
        // which is the original span when the first peer already qualifies.
        return tmpSpan;
    }

    public boolean involvedInUpsr(INetCircuitEnd endPt)
    {
        // The cast means endPt must be a NetCircuitEnd, or a ClassCastException follows.
        NetCircuitSpan span = getSpanFromCktEnd((NetCircuitEnd)endPt);

        if (span == null)
            return false;
        else if (span.isUpsr())
            return true;
        else
            return false;
    }

    protected short getPathWidth()
    {
        return pathWidth;
    }

    public boolean hasLoopback()
    {
        boolean isLpBk = false;
        // Loopback is reported only when a connection exists and the node model provides the
        // loopback interface; otherwise the result is false.
        if (getConn() != null && getNodeModel().provides(Feature.HASLPBK_IFACE))
            isLpBk = getConn().hasLoopback();
        return isLpBk;
    }

    public boolean hasXcLoopback()
    {
        return false;
    }

    protected void registerNullCircuitConnection(INetElement ne, Object myObj)
    {
        // The flag keeps registration to once per node until deregistration, so repeated calls do
        // not register the same object twice.
        if(!registeredNullCircuitConnection)
        {
            TL1ObjectManager.instance().registerTL1Object(ne, myObj, this);
            registeredNullCircuitConnection = true;
        }
    }

    protected void deregisterNullCircuitConnection(INetElement ne, Object myObj)
    {
        if(registeredNullCircuitConnection)
        {
            TL1ObjectManager.instance().deregisterTL1Object(ne, myObj);
            registeredNullCircuitConnection = false;
        }
    }

    public boolean containsCktEnd(NetCircuitEnd endPt)
    {
        INetCircuitEnd cktEnd = null;
        for (Iterator i = getPathList().iterator(); i.hasNext(); )
        {
            Object path = i.next();
            // Each path is turned into a circuit end so it can be compared by equals with endPt.
            cktEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), path);
            if (cktEnd.equals(endPt))
                return true;
        }
        return false;
    }

    public boolean areNodesEqual(INetCircuitNode node)
    {
        // Two nodes are equal when they share the circuit and the network element; spans and ends
        // are not compared.
        if (!getCircuit().equals(node.getCircuit()))
            return false;
        if (!getNetElement().equals(node.getNetElement()))
            return false;
        return true;
    }

    protected boolean isEgressPoint(NetCircuitEnd endPt)
    {
        // The egress list is rebuilt on every call, so this costs a full span scan each time.
        if ( getEgressPoints().contains(endPt))
        {
            if (dbgOn())
                db.println("isEgressPoint returns true for "+ endPt.prettyString());
            return true;
        }
        else
        {
            if (dbgOn())
                db.println("isEgressPoint returns false for "+ endPt.prettyString());
            return false;
        }
    }

    protected boolean isIngressPoint(NetCircuitEnd endPt)
    {
        if (getIngressPoints().contains(endPt))
        {
            if (dbgOn())
                db.println("isIngressPoint returns true for "+ endPt.prettyString());
            return true;
        }
        else
        {
            if (dbgOn())
                db.println("isIngressPoint returns false for "+ endPt.prettyString());
            return false;
        }
    }

    protected NetCircuitEnd getLinkEndpoint(INetLink link)
    {
        NetCircuitEnd endPt = null;

        for (SpliceListenerEntry entry : (LinkedList<SpliceListenerEntry>) spliceListeners)
        {
            SpliceLinkIndex slIndex = entry.spliceLinkIndex;
            SpliceListener sl = entry.spliceListener;

            // the splice listener sits on either end of the link
            if ((slIndex.ne.getNodeId() == link.getSrc().getNodeId() &&
                 slIndex.entityIndex == link.getSrcEntityIndex() &&
                     (((!link.isLOTunnel() && !link.isLAP())) ||
                      HoLoComparator.instance().isEqual(sl.hoNum,link.getSrcHo()))) ||
                (slIndex.ne.getNodeId() == link.getDst().getNodeId() &&
                 slIndex.entityIndex == link.getDstEntityIndex() &&
                     (((! link.isLOTunnel() && ! link.isLAP())) ||
                      HoLoComparator.instance().isEqual(sl.hoNum,link.getDstHo()))))
            {
                INodeModel nMod = getNodeModel();

                // An entry is skipped, not failed, when the node model or the entity cannot be
                // found.
                if (nMod == null)
                {
                    if (dbgOn())
                        db.println("getSpliceListener: the reference to node model of " + getName() + " is null!?");
                    continue;
                }

                IEntityModel entMod = null;
                try
                {
                    entMod = nMod.getEntityTable().getEntityModelByIndex(slIndex.entityIndex);
                }
                catch (AbstractCmsNoSuchEntityException e)
                {
                }
                if (entMod == null)
                    continue;

                // convert the splice listener entry to circuit end
                if (sl.loNum == null)
                    endPt = new HoCircuitEnd(nMod, entMod, sl.hoNum, null, false);
                else
                    endPt = new LoCircuitEnd(nMod, entMod, sl.hoNum, sl.loNum, false);
                break;
            }
        }
        return endPt;
    }

    protected SpliceListenerEntry getSpliceListener(INetCircuitEnd endPt, boolean bAdit)
    {
        for (SpliceListenerEntry entry : (LinkedList<SpliceListenerEntry>) spliceListeners)
        {
            INetCircuitEnd slEndPt = getSpliceListenerEndpoint(entry);
            // The entry must match the end, the adit flag, and also be among the current
            // connection path ends.
            if (slEndPt.equals(endPt) && entry.spliceListener.loAdit == bAdit)
                if(getConnectionPathEnds().contains(endPt))
                    return entry;
        }
        return null;
    }

    static TDMTerminology getTDMTerminology(INodeModel node)
    {
        TDMTerminology terms = null;
        // With no node, the terminology of the host's own node model is used.
        if(node!=null)
            terms = node.getTDMTerminology();
        else
            terms = NetworkModel.instance().getCmsHostModel().getNodeModel().getTDMTerminology();
        return terms;
    }

    protected boolean isIngressOnXm()
    {
        return false;
    }
    protected boolean hasDualConnections()
    {
        return false;
    }

    public List getUpsrConns()
    {
        List retList = new LinkedList();
        if(isUpsrSelector())
        {
            retList.add(getConn());
        }
        return retList;
    }


    protected boolean onXm()
    {
        return false;
    }

    protected boolean onXm(int idx)
    {
        if (Feature.provides(getNodeModel(), Feature.DS3XM12))
        {
            try
            {
                if (getEntityModel(idx).onPortlessPort())
                    return true;
            }
            catch (ObjNotFound onf)
            {
                return false;
            }
        }
        return false;
    }

    protected int getPairedPortlessPort(int idx)
    {
        // Portless ports pair up even with odd. For example, 4 pairs with 5 and 5 pairs with 4. A
        // negative odd index would give idx + 1, since -3 % 2 is -1.
        if (idx % 2 == 0)
            return idx + 1;
        else
            return idx - 1;
    }

    protected IEntityModel getEntityModel(int idx) throws ObjNotFound
    {
        IEntityModel retObj = null;

        IEntityTableModel eTable = null;

        // The null check goes through getNodeModel() while the table read uses the field; a
        // subclass that overrides getNodeModel could let these two differ.
        if (getNodeModel() != null)
        {
            eTable = node.getEntityTable();
            // Index 0 is treated as no entity and always ends in ObjNotFound.
            if (eTable != null && idx != 0)
            {
                try
                {
                    retObj = eTable.getEntityModelByIndex(idx);
                }
                catch (AbstractCmsNoSuchEntityException anse)
                {
                }
            }
        }

        // Any lookup failure, from a missing model, table or entity, surfaces as one ObjNotFound
        // naming the index in hex.
        if (retObj == null)
            throw new ObjNotFound("Unable to get entity model for index: " + Integer.toHexString(idx));

        return retObj;
    }

    protected boolean isSrcCoLocatedCktNode()
    {
        return false;
    }

    protected boolean isDstCoLocatedCktNode()
    {
        return false;
    }

    protected List getSrcCoLocatedCktEnds()
    {
        return new LinkedList();
    }

    protected List getDstCoLocatedCktEnds()
    {
        return new LinkedList();
    }

    public void setInternalSpliceLinkEnds()
    {
    }

    public void disposeActiveInternalSpliceLink(DualConnectionCircuitNode egressDualNode)
    {
        if(!hasConnection())
            return;

        if(dbgOn())
            debug("disposeActiveInternalSpliceLink() at " + getNameAndClass());
        List conEnds = getConnectionPathEnds();

        for(Iterator i = conEnds.iterator(); i.hasNext(); )
        {
            NetCircuitEnd endPt = (NetCircuitEnd)i.next();
            // XM ends, and ends on the egress dual node's internal splice link, become splice
            // listeners. When circuit info is not active, they are also taken as source or drop by
            // their path's routing direction.
            if(endPt.onXm() || egressDualNode.onInternalSpliceLink(endPt))
            {
                createSpliceListener(endPt);
                if(!circuit.circuitInfoActive())
                {
                    int idx;
                    try
                    {
                        idx = getConnectionPathIndex(endPt);
                    }
                    catch(ConnectionPathNotFound e)
                    {
                        // A missing path aborts the whole loop, so later ends are left
                        // unprocessed.
                        return;
                    }

                    eSpanDirection routingDir = nodeRoutingDir.getPathRoutingDir(idx);
                    assumeSourceOrDrop(routingDir, endPt);
                }
            }
        }
    }

    protected NetCircuitEnd getNodeDrop()
    {
        return nodeDrop;
    }

    // true for connection types 0, 4 and 9 with more than one output
    protected boolean isBridgedOneWay(int idx)
    {
        // A connection of type 0, 4 or 9 counts as bridged only when it has more than one output.
        if ( ((idx == 0) ||
                (idx == 4) ||
                (idx == 9)) &&
                (countNumOutputs() > 1) )
            return true;
        else
            return false;
    }

    String getNoLoCapableHoMessage()
    {
        TDMTerminology terms = NetworkDefaults.getCmsHostTDMTerms();
        // General term 1 is used as the LO word and term 0 as the HO word. For example, with terms
        // "VT" and "STS" this reads "No VT capable STSs are available".
        String lo = terms.getGeneralTerms(1);
        String ho = terms.getGeneralTerms(0);

        StringBuffer sBuf = new StringBuffer();
        sBuf.append("No ").append(lo).append(" capable ").append(ho).append("s are available");

        return sBuf.toString();
    }

    protected NetCircuitEnd convertSpliceListenerToSourceOrDrop(eSpanDirection toRoutingDir)
    {
        for(Iterator i = spliceListeners.iterator(); i.hasNext(); )
        {
            SpliceListenerEntry entry = (SpliceListenerEntry)i.next();
            // this ensures that we are not dealing with an adit
            // sl
            if(entry.spliceListener.loAdit)
                continue;
            eSpanDirection dir = entry.spliceLinkIndex.direction;
            // Bidirectional listeners qualify for either direction, but only after the path's
            // routing direction is checked below.
            if(dir == toRoutingDir || dir == eSpanDirection.BIDIRECTIONAL)
            {
                NetCircuitEnd endPt = getSpliceListenerEndpoint(entry);

                // for bi-directional we check the dir from the routing table
                if(dir == eSpanDirection.BIDIRECTIONAL)
                {
                    try
                    {
                        int idx = getConnectionPathIndex(endPt);

                        eSpanDirection pathRDir = nodeRoutingDir.getPathRoutingDir(idx);
                        if(!(pathRDir == toRoutingDir || pathRDir == eSpanDirection.BIDIRECTIONAL))
                            continue;
                    }
                    catch(ConnectionPathNotFound cpnf)
                    {
                        if(dbgOn())
                            debug("convertSpliceListenerToSourceOrDrop(" + getName() + "): Path not found");
                        continue;
                    }
                }

                // hand this circuit end over to the sources or drops
                // (based on the direction passed in)
                endPt.setStage(INetCircuitCreatStage.ACTIVE);
                assumeSourceOrDrop(toRoutingDir, endPt);
                // make sure the spliceListeners list is processed and updated
                setupConnListOnDiscovery();
                return endPt;
            }
        }
        return null;
    }


    protected void prettyPrint(List paths)
    {
        Iterator pi = null;
        if(dbgOn())
        {
            pi = paths.iterator();
            int j = 0;
            while(pi.hasNext())
            {
                IPathDefModel p = (IPathDefModel)pi.next();
                debug("Path " + j++ + "=" + prettyString(p));
            }
        }
    }

    public boolean connectionless()
    {
        return getConn() == null;
    }

    private boolean isDriPathIndex(int index)
    {
        // DRI path indexes depend on the connection type: index 1 for types 10, 14, 6 and 16, and
        // indexes 1 or 3 for type 11. Any other type has none.
        if(connType == 10)
        {
            if(index == 1)
                return true;
        }
        else if(connType == 11)
        {
            if(index == 1 || index == 3)
                return true;
        }
        else if(connType == 14)
        {
            if(index == 1)
                return true;
        }
        else if(connType == 6)
        {
            if(index == 1)
                return true;
        }
        else if(connType == 16)
        {
            if(index == 1)
                 return true;
        }
        return false;
    }

    protected boolean isDriSpan(NetCircuitSpan span)
    {
        // true when this is a DRI node and the span's path index is a DRI path
        if(getDri() && isDriPathIndex(getPathDefIndexFromSpan(span)))
            return true;
        return false;
    }

    public boolean isDriCktEnd(INetCircuitEnd endPt)
    {
        // true when this is a DRI node and the circuit end's path index is a DRI path
        if(getDri() && isDriPathIndex(getPathDefIndexFromCktEnd(endPt)))
            return true;
        return false;
    }

    protected boolean isRollToCktEnd(NetCircuitEnd circuitEnd)
    {
        NetCircuitEnd rollToEnd = getRollToCktEnd();
        // This is false whenever there is no roll, since equals is then given null.
        return circuitEnd.equals(rollToEnd);
    }

    protected NetCircuitEnd getRollFromCktEnd()
    {
        NetCircuitEnd fromCktEnd = null;

        IRollModel rollModel = getRoll();
        if(rollModel != null)
        {
            Object path = getRollFromPath(rollModel);
            fromCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), path);
        }
        return fromCktEnd;
    }

    protected NetCircuitEnd getRollToCktEnd()
    {
        NetCircuitEnd toCktEnd = null;

        IRollModel rollModel = getRoll();
        if(rollModel != null)
        {
            Object path = getRollToPath(rollModel);
            toCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(getNetElement(), path);
        }
        return toCktEnd;
    }

    protected boolean isCompletedRollToPath(Object path, IRollModel roll)
    {
        return false;
    }
}
