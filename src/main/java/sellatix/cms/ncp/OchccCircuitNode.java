/*
 * Manages the OCHCC cross-connection on one network element for an OCHCC circuit and keeps the
 * node's spans in step with it. When a connection is being built, createConnection works out the
 * connection type from the counted input, output and omni spans and takes the circuit id and name
 * from the circuit. It then creates the connection, and createConn stores the model it gets from
 * createOchccConnOnNE in ochccConn. When a connection already exists, the model's paths are fed
 * back through conformToPaths to rebuild span directions. The ochccConn field is the shared state:
 * most queries fall back to type 20, an empty path array or null once it is gone.
 * addSpliceListener registers two companion adit listeners, one ORIGINATING and one TERMINATING,
 * and removeSpliceListener removes them again.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AdminStateOpt;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.ConnCreateAttrs;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.IAdminStateOpt;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IOchccConnectionModel;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.InvalidCircuitName;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.WrongNumberOfPaths;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.OchTrailTunnelNetLink;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OchccCircuitNode extends NetCircuitNode
{
  private static final SDebug db = new SDebug(OchccCircuitNode.class.getSimpleName());
  /**
   * Set through setConn or createConn. The three-argument constructor reads it right after super
   * returns, so it must already be populated there, or getPaths throws NullPointerException.
   */
  private IOchccConnectionModel ochccConn;

  /**
   * Starts with circuit id (0,0), the node and unique ids that setConnectionCircuitId treats as
   * unassigned; createConnection later overwrites cktId from the circuit. The path width is the
   * circuit's specific size narrowed to short.
   */
  public OchccCircuitNode(INetElement ne, OchccCircuit prov)
  {
    super(ne, prov);
    if (dbgOn())
      db.println("instantiate OchccNode");
    cktId = new CircuitId(0, 0);
    serviceState = -2;
    pathWidth = (short)prov.getSpecificSize();
  }

  /**
   * Used for a connection that already exists on the element. The width comes from the first
   * path's service value, so the model must report at least one path or indexing element 0 fails.
   */
  public OchccCircuitNode(INetElement ne, OchccCircuit prov, Object conn)
    throws AbstractCmsObjectNotExistException
  {
    super(ne, prov, conn);
    this.ne = ne;

    connName = getConnNameFromNE();
    prov.setChanged();
    pathWidth = (short)ochccConn.getPaths()[0].getService();
  }

  /**
   * Narrows to short, so values above 32767 wrap.
   */
  public void updateSpecificSize(int newsize)
  {
    pathWidth = (short)newsize;
  }

  /**
   * Only reads the connection type and discards it; there is no further check.
   */
  protected void sanityCheckConnModel()
  {
    getConnTypeFromConnModel();
  }

  /**
   * The order of paths is significant. For type 1 with two paths, the first is TERMINATING and the
   * second ORIGINATING, and a single path is TERMINATING. For type 19, the first two are
   * ORIGINATING and the third TERMINATING. Any other count is only logged and integrates nothing,
   * but numberOfPaths is still updated.
   */
  protected void conformToPaths(Object[] paths, NetCircuitSplicer spl)
  {
    if (paths == null) return;
    
    numberOfPaths = paths.length;

    Iterator i = Arrays.asList(paths).iterator();

    if (dbgOn())
      db.println("OchccCircuitNode conformToPaths: " + getName() +
                 " connType: " +
                 EnumStrings.getString(IConnectionType.class, connType) +
                 " no. of paths:" + numberOfPaths);

    // 1: two-way connection
    if (connType == 1) {
      if (numberOfPaths == 2) {
        integratePath(i.next(), eSpanDirection.BIDIRECTIONAL,
                      eSpanDirection.TERMINATING, spl);
        integratePath(i.next(), eSpanDirection.BIDIRECTIONAL,
                      eSpanDirection.ORIGINATING, spl);
      } else if (numberOfPaths == 1) {
        integratePath(i.next(), eSpanDirection.BIDIRECTIONAL,
                      eSpanDirection.TERMINATING, spl);
      } else {
        if (dbgOn())
          db.println("OchccCircuitNode conformToPath: invalid TWOWAY");
      }
    // 19: OchTrail splitter
    } else if (connType == 19) {
      if (numberOfPaths == 3) {
        integratePath(i.next(), eSpanDirection.BIDIRECTIONAL,
                      eSpanDirection.ORIGINATING, spl);
        integratePath(i.next(), eSpanDirection.BIDIRECTIONAL,
                      eSpanDirection.ORIGINATING, spl);
        integratePath(i.next(), eSpanDirection.BIDIRECTIONAL,
                      eSpanDirection.TERMINATING, spl);
      } else {
        if (dbgOn())
          db.println("OchccCircuitNode conformToPath: invalid OCHTRAIL_SPLITTER");
      }
    } else {
      if (dbgOn())
        db.println("OchccCircuitNode conformToPath: unsupported connection type");
    }
  }

  /**
   * Besides the given entry, registers two adit entries for the same element and entity index, one
   * ORIGINATING and one TERMINATING. Both share one SpliceListener that carries spe's hoNum and
   * has this node as listener.
   */
  protected void addSpliceListener(SpliceListenerEntry spe)
  {
    NetCircuitSplicer.instance();
    if (dbgOn())
      debug("addSpliceListener(" + spe.prettyString() + ") at " + getName());
    spliceListeners.add(spe);

    final SpliceLinkIndex spIdx = new SpliceLinkIndex(spe.spliceLinkIndex.ne,
      spe.spliceLinkIndex.entityIndex, eSpanDirection.ORIGINATING);
    final SpliceListener hoListener = new SpliceListener(
        spe.spliceListener.hoNum, null, this, true);
    final SpliceListenerEntry loAditSpe = new SpliceListenerEntry(spIdx, hoListener);
    addAditListener(loAditSpe);

    final SpliceLinkIndex spIdx1 = new SpliceLinkIndex(spe.spliceLinkIndex.ne,
      spe.spliceLinkIndex.entityIndex, eSpanDirection.TERMINATING);
    final SpliceListenerEntry loAditSpe1 = new SpliceListenerEntry(spIdx1, hoListener);
    addAditListener(loAditSpe1);

  }

  protected void removeSpliceListener(SpliceListenerEntry spe)
  {
    final NetCircuitSplicer spl = NetCircuitSplicer.instance();
    if (dbgOn()) {
      debug("removeSpliceListener(" + spe.prettyString() + ") at " +
            getName());
    }

    // A missing entry is only logged, so duplicate or stale removals are tolerated.
    if (!spliceListeners.remove(spe)) {
      if (dbgOn())
        debug("WARNING! spliceListener not found in list");
    }

    // Companion entries return here, so only a primary entry goes on to remove its two companions
    // and cancel their splicer callbacks.
    if (spe.spliceListener.loAdit) {
      return;
    }

    final SpliceLinkIndex spIdx = new SpliceLinkIndex(spe.spliceLinkIndex.ne,
      spe.spliceLinkIndex.entityIndex, eSpanDirection.ORIGINATING);
    final SpliceListener hoListener = new SpliceListener(
      spe.spliceListener.hoNum, null, this, true);
    final SpliceListenerEntry loAditSpe = new SpliceListenerEntry(spIdx, hoListener);
    // The remove succeeds only if SpliceListenerEntry equality matches the rebuilt entry by value,
    // since this is a new object rather than the one added earlier.
    if (spliceListeners.remove(loAditSpe)) {
      spl.cancelCallback(loAditSpe);
      if (dbgOn()) {
        debug("Removed loAditSpliceListener(" + loAditSpe.prettyString() +
              ") at " + getName());
      }
    }

    final SpliceLinkIndex spIdx1 = new SpliceLinkIndex(spe.spliceLinkIndex.ne,
      spe.spliceLinkIndex.entityIndex, eSpanDirection.TERMINATING);
    final SpliceListenerEntry loAditSpe1 = new SpliceListenerEntry(spIdx1, hoListener);
    if (spliceListeners.remove(loAditSpe1)) {
      spl.cancelCallback(loAditSpe1);
      if (dbgOn()) {
        debug("Removed loAditSpliceListener(" + loAditSpe1.prettyString() +
              ") at " + getName());
      }
    }
  }

  /**
   * Classifies the node by span counts. For example, 2 inputs and 1 output give a total of 3 and
   * type 19, while 1 input and 1 output give type 1. Omni spans count toward the total but never
   * satisfy a test. So 1 input plus 1 omni span (total 2) or a lone omni span (total 1) falls
   * through to 20.
   */
  protected int findConnType()
  {
    int numInputs;
    int numOutputs;
    int numOmniSpans;
    int totConn;

    numInputs = countNumInputs();
    numOutputs = countNumOutputs();
    numOmniSpans = countNumOmniSpans();

    totConn = numInputs + numOutputs + numOmniSpans;
    if (totConn == 1) {
      if (numInputs == 1 || numOutputs == 1) {
        return 1; // two-way
      }

    } else if (totConn == 2) {
      if (numInputs == 1 && numOutputs == 1) {
         return 1; // two-way
      }
    } else if (totConn == 3){
      if ((numInputs == 2 && numOutputs == 1) ||
          (numInputs == 1 && numOutputs == 2)) {
        return 19; // OchTrail splitter
      }
    }
    if (dbgOn())
      db.println("Warning! findConnType: Unknown Conn. Type, node: " +
                 getName() +
                 " total=" + totConn + " in: " + numInputs + " out: " +
                 numOutputs + " omni: " + numOmniSpans);

    return 20; // unknown
  }

  protected int getConnTypeFromConnModel()
  {
    if (ochccConn != null)
    {
      return ochccConn.getConnectionType();
    } else
    {
      return 20; // unknown
    }
  }

  protected int getConnDir()
  {
     return 1;
  }

  /**
   * Returns an empty array rather than null, so conformToPaths sees zero paths and only logs an
   * invalid count.
   */
  protected Object[] getPathsFromConnModel()
  {
    if (ochccConn != null)
    {
      return ochccConn.getPaths();
    } else
    {
      if (dbgOn())
        db.println("getPathsFromConnModel @ Node " + getName() +
                   " with connection object deleted");
      final List emptyPaths = new LinkedList();
      return emptyPaths.toArray();
    }
  }

  /**
   * The order matters: the type must be set first because createOchccConnOnNE branches on it, and
   * connName must be set before creation because it goes into the create attributes. Both
   * provisioning failures undo the OchTrail adits and are rethrown as CircuitProvError with a
   * readable message.
   */
  protected void createConnection() throws CircuitProvError
  {
    //Find the connection type
    setConnectionType(findConnType());
    if(getConnectionType() == 20)
    {
        if(dbgOn())
          db.println("Warning! createConnection at " + getName() +
                     " connection type is unknown");
        String errMsg = "Invalid connection type at " + getName();
        throw new CircuitProvError(errMsg);
    }

    //Get the circuit id
    cktId = circuit.getCircuitId();
    //Get the circuit name

    connName = circuit.getCircuitName();

    if (dbgOn())
      db.println("createConnection(" + getName() + ")" +
                 "; connType=" +
                 EnumStrings.getString(IConnectionType.class,
                                       getConnectionType()) +
                 "; cktId=" + NetCcatCircuit.prettyString(cktId));
    circuit.getCircuitTypeObj();

    //Now call createConnection method to actually create connection on NE
    try
    {
        createConnection(cktId);
    }
    catch (CTCUserException ex)
    {
      if (dbgOn()) {
        db.println("Exception while creating connection at " + getName());
        SDebug.printStackTrace(ex);
      }

      String errMsg = "Unable to create connection at " + getName();
      if(ex instanceof PathInUse)
         errMsg += "\nPath already in use";
      // undo the OchTrail adits auto-created for this connection
      cleanupOchTrailAdits();
      throw new CircuitProvError(errMsg);
    }
    catch (AdminStateProvisioningError ex1)
    {
      if (dbgOn()) {
        db.println("Exception while creating connection at " + getName());
        SDebug.printStackTrace(ex1);
      }

      String errMsg = "Unable to create connection at " + getName();

      errMsg += "\n" + ex1.getMessage();

      // undo the OchTrail adits auto-created for this connection
      cleanupOchTrailAdits();
      throw new CircuitProvError(errMsg);
    }

    // Reached without an exception when createOchccConnOnNE returned null, for example a splitter
    // where neither side has size 2; this check turns that into a provisioning error.
    if (ochccConn == null)
    {
      if (dbgOn()) {
        db.println("Connection Models returned NULL connection ");
      }
      throw new CircuitProvError(
        ErrorMsg.getString(NEMC.EID_ERROR_CONNECTION_OBJECT_PARAM_1,
                           getName()) +
        getName());
    }

    // Runs only after a model exists: it attaches the observer, marks the node's state and stage
    // as tentative, and then recomputes paths and path ends.
    addConnectionObserver();
    setState(1);

    setCreateStage(INetCircuitCreatStage.TENTATIVE);

    //Set the number of paths
    numberOfPaths = countNumInputs() + countNumOutputs() + countNumOmniSpans();

    updateConnectionPathEnds(getPathEndsFromPathDefs(getConnectionPathDefs()));
  }

  //This method sets the conn model object
  protected void createConn(final ICircuitId cktId,
                       final ArrayList inputs,
                       final ArrayList outputs,
                       final ArrayList tunnels,
                       final int inSize,
                       final int outSize,
                       final ArrayList uniIns,
                       final ArrayList uniOuts) throws
      PathInUse,
      InvalidPath,
      InvalidState,
      InvalidCircuitName,
      ConnectionTypeError, WrongNumberOfPaths
  {
      //Log the input path definitions
      prettyPrint((IOchccPathDefModel[])inputs.toArray(new IOchccPathDefModel[0]),"input");
      //Log the output path definitions
      prettyPrint((IOchccPathDefModel[])outputs.toArray(new IOchccPathDefModel[0]),"output");
      // Row 0 holds the inputs and row 1 the outputs; createOchccConnOnNE reads them by those
      // fixed indices.
      IOchccPathDefModel[][] inOutModels = new IOchccPathDefModel[2][];
      inOutModels[0]= (IOchccPathDefModel[]) inputs.toArray(new IOchccPathDefModel[0]);
      inOutModels[1]= (IOchccPathDefModel[]) outputs.toArray(new IOchccPathDefModel[0]);

      ochccConn = createOchccConnOnNE(cktId,
                                        inOutModels,
                                        inSize,
                                        outSize);
      if(ochccConn == null)
      {
          return;
      }

  }

  /**
   * Builds the create attributes from connName and the node's admin state, then orders the path
   * definitions for the connection type. inSize and outSize are trusted to match the array
   * lengths; if they don't, the indexing below fails. A null return leaves no connection and is
   * reported later by createConnection.
   */
  protected IOchccConnectionModel createOchccConnOnNE(final ICircuitId cktId,
                                             final IOchccPathDefModel[][] inOutModels,
                                             final int inSize,
                                             final int outSize) throws
      PathInUse,
      InvalidPath,
      InvalidState,
      InvalidCircuitName,
      ConnectionTypeError, WrongNumberOfPaths
  {
      final IOchccPathDefModel[] inMods = inOutModels[0];
      final IOchccPathDefModel[] outMods = inOutModels[1];
      final IOchccPathDefModel[] allModels;
      final IAdminStateOpt adminStateOpt = new AdminStateOpt();
      adminStateOpt.setAdminState(getAdminState());
      final IConnCreateAttrs cCAttrs = new ConnCreateAttrs();
      cCAttrs.setCktName(connName);
      cCAttrs.setAdminStateOpt(adminStateOpt);
      final IConnectionModels connModels = getNodeModel().getConnectionModels();
      if (dbgOn()) {
        db.println("createOchccConnOnNE" +
                 ":connType=" +
                 EnumStrings.getString(IConnectionType.class,
                                       getConnectionType()));
      }

      // Holds the lock on the shared TL1 connection collection for both creation and null-circuit
      // registration, so other users of that collection never see one without the other.
      synchronized (TL1ObjectManager.instance().getTL1Conns())
      {
      //Create the correct connection as per the connection type
      if(getConnectionType() == 1) // two-way
      {

          final IOchccPathDefModel[] paths;
          // With one side empty, the first definition of the other side is used alone. Otherwise
          // the order is input then output, and any definitions past index 0 are ignored.
          if (inMods.length == 0) {
              paths = new IOchccPathDefModel[1];
              paths[0] = outMods[0];
          } else if (outMods.length == 0) {
              paths = new IOchccPathDefModel[1];
              paths[0] = inMods[0];
          } else {
              paths = new IOchccPathDefModel[2];
              paths[0] = inMods[0];
              paths[1] = outMods[0];
          }

          ochccConn = connModels.createOchccConnection(cktId, getConnectionType(), paths, cCAttrs);
      }
      else if(getConnectionType() == 19) // OchTrail splitter
      {
          allModels = new IOchccPathDefModel[3];
          // inSize is tested first. For example, inSize 2 and outSize 1 give [in0, in1, out0], and
          // outSize 2 with inSize 1 gives [out0, out1, in0].
          if(inSize == 2)
          {
              //the order of paths should be : IN_I , IN_II , OUT_III
              allModels[0] = inMods[0];
              allModels[1] = inMods[1];
              allModels[2] = outMods[0];
          }
          else if(outSize == 2)
          {
              //the order of paths should be : OUT_I, OUT_II , IN_III
              allModels[0] = outMods[0];
              allModels[1] = outMods[1];
              allModels[2] = inMods[0];
          }
          else
          {
              if(dbgOn()) db.println("Warning! createOchTrailConn: bad SPLITTER case");
              return null;
          }
          ochccConn = connModels.createOchccConnection(cktId, getConnectionType(), allModels, cCAttrs);
      }
      else
      {
          if (dbgOn())
            db.println("Circuit Node: createOchccConnOnNE" +
                     " Unknown connection type " + getConnectionType());
          return null;
      }

      // Connections created without a real circuit id are registered here; setConnectionCircuitId
      // deregisters them once an id is assigned.
      if (NetCcatCircuit.isNullCircuitId(cktId))
      {
          if(ochccConn != null)
           registerNullCircuitConnection(getNetElement(), ochccConn);
      }
      }
      return ochccConn;
  }

  /**
   * Visits source and drop ends, then inbound, outbound and bidirectional spans. The casts require
   * every entry in these collections to be an OchccCircuitEnd or OchccCircuitSpan.
   */
  protected void cleanupOchTrailAdits() {
    if (dbgOn())
      db.println("Cleanup OchTrail Adits auto-created at " + getName());
    for (int i=0; i<2; i++) {
      Iterator iter = (i == 0)? sources.iterator(): drops.iterator();
      while (iter.hasNext()) {
        OchccCircuitEnd orig = (OchccCircuitEnd)iter.next();
        orig.cleanupOchTrailAdit();
      }
    }

    for (int i=0; i<3; i++) {
      Iterator iter = (i == 0)? inSpans.iterator():
          (i == 1)? outSpans.iterator():
          biSpans.iterator();
      while (iter.hasNext()) {
        OchccCircuitSpan span = (OchccCircuitSpan)iter.next();
        span.cleanupOchTrailAdit(getNetElement());
      }
    }
  }

  /**
   * If the element reports Busy, the method returns before clearing path ends, so the node keeps
   * its old ends. ochccConn itself is not cleared here.
   */
  protected void destroyCrossConnection()
  {
    if (ochccConn != null)
    {
      if (dbgOn())
        db.println("destroyOchTrailConnection(" + getName() + ")");
      try
      {
        ochccConn.localDestroy();
      }
      catch (Busy busy)
      {
        if (dbgOn())
          db.println("Unable to delete OchTrail connection - xBusy");
        return;
      }
    }

    updateConnectionPathEnds(new LinkedList());
  }

  /**
       * Sets the provided CircuitId in the OCHCC connection
       * @param cktId a CTC NE specific CircuitId
   */
  public void setConnectionCircuitId(ICircuitId cktId)
  {
    if (dbgOn())
      db.println("setting the connection circuit Id at " + getName() + " to " +
               NetCircuit.prettyString(cktId));

    // The old id is read before it is overwritten, because deregistration depends on whether it
    // was null or (0,0). That mirrors the registration done in createOchccConnOnNE. With no model
    // present, nothing changes, not even this.cktId.
    ICircuitId oldcktId = getConnectionCircuitId();

    if (ochccConn != null)
    {
        ochccConn.setCircuitId(cktId);
        this.cktId = cktId;
        if(oldcktId == null ||
           (oldcktId.getNodeId() == 0 && oldcktId.getUniquePart().getUniqueId() == 0))
        {
            deregisterNullCircuitConnection(getNetElement(), ochccConn);
        }

    }
  }

  /**
   * Tunnel circuits under OchTrailTunnelNetLink bidirectional spans are handed to the OchccCircuit
   * before super.disposeSpans runs, so the circuit keeps a reference to them. The cast assumes the
   * owning circuit is an OchccCircuit.
   */
  protected void disposeSpans()
  {
    if (dbgOn())
      db.println("disposeSpans at node " + getName());

    for (int j= 0; j < biSpans.size(); j++)
    {
      final NetCircuitSpan next = (NetCircuitSpan)biSpans.get(j);
      if (next.getLink() instanceof OchTrailTunnelNetLink)
      {
          final OchTrailTunnelNetLink tri = (OchTrailTunnelNetLink)next.getLink();
          final INetCircuit c = tri.getLotCircuit();
          final OchccCircuit cfc = (OchccCircuit)getCircuit();
          cfc.addTunnelCircuit(c);
          if (dbgOn()) {
              db.println("disposeSpans: saved the reference to the underneath ckt tunnel");
          }
      }
    }
    super.disposeSpans();

  }

  /**
     * Returns the CircuitId from the OCHCC connection object,
     * or null if the connection object is gone.
     * This CircuitId is CTC specific.
     */
  public ICircuitId getConnectionCircuitId()
  {
    if (ochccConn != null)
    {
      return ochccConn.getCircuitId();
    }
    else
    {
      if (dbgOn())
        db.println("getConnectionCircuitId @ Node " + getName() +
                   " with connection object deleted");
      return null;
    }

  }

  public IConnectionModel getConn()
  {
    return ochccConn;
  }

  /**
   * Any model that is not an IOchccConnectionModel fails this cast with ClassCastException.
   */
  protected void setConn(IConnectionModel conn)
  {
    ochccConn = (IOchccConnectionModel)conn;
  }

  /**
   * Formats the port entity index in hex; for example, index 255 on node A prints as "A::ff".
   */
  protected String prettyString(IOchccPathDefModel def)
  {
    return getName() + "::" +
        Integer.toHexString(def.getPortEntityIdx());
  }

  /**
   * dbgOn is checked per element, so nothing is logged when debugging is off, though the loop
   * still runs.
   */
  protected void prettyPrint(IOchccPathDefModel[] paths,String type)
  {
      for(int i=0;i<paths.length ; i++)
      {
          if (dbgOn()) {
            db.println(type + " OchTrailPath #" + i + " " +
                       prettyString(paths[i]));
          }
      }
  }

  /**
   * Always returns null, so callers must handle a missing active-path array for this node type.
   */
  protected Object [] getActivePathsFromConnModel()
  {
     // Left empty
    if (dbgOn())
      db.println("OchccCircuitNode -> getActivePathsFromConnModel @ Node " + getName());
    return null;
  }

  /**
   * Fixed values: 0 here and -1 for the reverse operation, independent of the model.
   */
  protected int getProtectionOpFromConnModel()
  {
      // Left empty
    if (dbgOn())
      db.println("OchccCircuitNode -> getProtectionOpFromConnModel @ Node " + getName());
    return 0;
  }

  protected int getReverseProtectionOpFromConnModel()
  {
      // Left empty
    if (dbgOn())
      db.println("OchccCircuitNode -> getReverseProtectionOpFromConnModel @ Node " + getName());
    return -1;
  }

  /**
   * No-op apart from the debug line; connection changes go through destroy and recreate instead.
   */
  protected void modifyConnection()
  {
      // Left empty
    if (dbgOn())
      db.println("OchccCircuitNode -> modifyConnection @ Node " + getName());
  }

  protected boolean hasUnprotectedDrop()
  {
    // A splitter node is never reported as having an unprotected drop; every other type defers to
    // the base rule.
    if (connType == 19) { // OchTrail splitter
      return false;
    } else {
      return super.hasUnprotectedDrop();
    }
  }

  /**
   * Prints unconditionally; callers guard it with dbgOn themselves.
   */
  private void debug(String s)
  {
    db.println(s);
  }
  
}
