/*
 * Turns an unprotected circuit into a protected one by adding an alternate path between its source
 * node and its first drop's node. convert() checks the circuit and reads any saved Connection
 * Conversion model on the source or destination node to decide whether to start, resume or only
 * finish. It then queues UpgradeActionClient on the shared ThreadPool, whose doAction runs the
 * remaining steps and reports to the IAsyncObserver. On a fresh start, nodes outside the circuit
 * get a ConnectionCreator that provisions a short new circuit, and nodes inside it get a
 * ConnectionConverter that builds and later commits a conversion model. The new circuits are then
 * merged into the original through CircuitMergeManager, and circuit types 3 and 6 instead get one
 * new circuit routed along the alternate links. Both helper classes share the manager's maps keyed
 * by node ID, and dispose() clears all of this state once, either at the end of doAction or from
 * cancel().
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitMergeManager;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnCreateAttrs;
import sellatix.cms.model.IConnectionConversionModel;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.ISelectorAttrsOpt;
import sellatix.cms.model.InServiceUpgradeState;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.NoMoreVtCapableSts;
import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.PathListIncomplete;
import sellatix.cms.route.CircuitPath;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.PathSegment;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.AnnotatedException;
import sellatix.util.EnumStrings;
import sellatix.util.IAsyncObserver;
import sellatix.util.SDebug;
import sellatix.util.job.JobStatus;
import sellatix.util.threadpool.IActionClient;
import sellatix.util.threadpool.IThreadWorker;
import sellatix.util.threadpool.ThreadPool;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Each instance carries the state of one upgrade. Once dispose() has run, the disposed flag makes
 * later dispose() calls return at once, and the collections stay empty.
 */
public class Unprot2UpsrInServiceUpgradeMgr extends InServiceUpgradeMgr {

  /** Circuit being upgraded (a<=>b). */
  private NetCcatCircuit cktInUpgrade = null;

  /** Route preferences for computing alternate path. */
  private RoutePrefs prefs = null;

  /** List of all INetLinks in circuit being upgraded. */
  private List allCktLinks = null;

  /** List of all INetElements in circuit being upgraded. */
  private List allCktNetElems = null;

  /** An ordered list of directional INetLinkSpans that constitute an end to end
      alternate protect path between a and b. */
  private List newLinkSpans = null;

  /** Counter of new circuits created. */
  private int newCktCounter = 0;

  /** State of this ISTU operation. */
  private InServiceUpgradeState state = null;

  /** INetElements corresponding to the end points between which an alternate
      protect path is to be calculated. */
  private INetElement srcNetElem, dstNetElem;

  /** Node whose Connection Conversion model contains latest state information
      for the conversion operation. */
  private NetCircuitNode masterNode;

  /** Determines if manual or automatic routing preference is selected. */
  private boolean autoRoute = true;

  /** Traffic direction (go return or unidirectional). */
  private boolean goReturnTrafficDir;

  /** List of already active/in-service circuit spans from the original
      circuit. */
  private List activeCktSpans;

  /** List of routed circuit spans from the original circuit. */
  private List routedCktSpans;

  /** Connection creators and connection converters, keyed by node ID. */
  private Map connCreators, connConverters;

  /** Action Client. */
  private UpgradeActionClient upgradeActionClient = null;

  /** Observer for notification updates. */
  private IAsyncObserver asyncObserver = null;

  /** Connection creation attributes. */
  private IConnCreateAttrs connAttrs;

  /** True if this object is in disposed mode. */
  private boolean disposed;

  /** Ring Terminology. */
  private String UPSR_TERM;

  /**
   * Runs the upgrade on a ThreadPool worker after convert() enqueues it. doAction picks its steps
   * from the circuit type, autoRoute and the state set by initializeState, and reports through
   * asyncObserver with JobStatus codes 5, 4 or 2.
   */
  private class UpgradeActionClient implements IActionClient {

    JobStatus jobStatus;

    /**
     * Text placed in the JobStatus sent on success. It starts empty and is overwritten by
     * whichever branch doAction takes.
     */
    String resultMsg = "";

    public UpgradeActionClient() {
      jobStatus = new JobStatus();
    }

    /**
     * Every outcome reaches the observer. Success branches send status 4, or 5 when the circuit
     * already reports protection, and any exception is caught at the bottom and sent with status
     * 2. The finally block disposes the manager in all cases, so after doAction returns the shared
     * collections are empty and the circuit operation is back to NONE.
     */
    @Override
    public void doAction() {
      try {
        if (dbg.on()) {
          debug("doAction: beginning upgrade using internalthread");
        }

        // Check if new/already protected ckt has been provisioned (I.E.
        // recovering after a restart).
        if (cktInUpgrade.isCircuitProtected()) {
          // Ends the job early with status 5 and leaves the circuit untouched; dispose() still
          // runs from finally.
          resultMsg = "Reset circuit state to ACTIVE for circuit "
              + cktInUpgrade.getCircuitName();

          if (dbg.on()) {
            debug("doAction: circuit already protected, returning");
          }

          // Notify the observer that the circuit is already protected.
          asyncObserver.asyncUpdate(null, new JobStatus(5, resultMsg));
          return;
        }

        else if (cktInUpgrade.getCircuitType() == 3
            || cktInUpgrade.getCircuitType() == 6) {
          // Circuit types 3 and 6 skip the converter and creator flow. upgradeLoTunnel provisions
          // one new circuit along the alternate links, so no conversion models or merge are
          // involved.
          resultMsg = "Successfully created new alternate path Tunnel for "
              + cktInUpgrade.getCircuitName();

          // Uses newLinkSpans as it stands. This branch does not call calculateAlternatePath
          // itself, so the spans must already be there from an earlier call to it.
          if (autoRoute) {
            List links = new LinkedList();

            for (Iterator i = newLinkSpans.iterator(); i.hasNext();) {
              INetLinkSpan linkSpan = (INetLinkSpan) i.next();

              links.add(linkSpan.getLink());
            }

            upgradeLoTunnel(links);

            asyncObserver.asyncUpdate(null, new JobStatus(4, resultMsg));
            return;
          }

          else {
            // Manual routing discards any computed spans and rebuilds the list from the circuit's
            // spans that are ROUTED on both ends. findAlternatePathFromCircuit also removes those
            // spans from the circuit before upgradeLoTunnel uses their links as required links.
            newLinkSpans.clear();

            if (dbg.on()) {
              debug("doAction: circuit manually routed");
            }

            newLinkSpans.addAll(findAlternatePathFromCircuit());

            List links = new LinkedList();

            for (Iterator i = newLinkSpans.iterator(); i.hasNext();) {
              INetLinkSpan linkSpan = (INetLinkSpan) i.next();

              links.add(linkSpan.getLink());
            }

            upgradeLoTunnel(links);

            asyncObserver.asyncUpdate(null, new JobStatus(4, resultMsg));
            return;
          }
        }

        // PENDING_CREATE means nothing has been committed yet. It covers a first attempt, and also
        // a resumed attempt whose old models and circuits cleanupOldConversion already destroyed
        // inside initializeState.
        if (state == InServiceUpgradeState.PENDING_CREATE) {
          if (autoRoute) {
            if (dbg.on()) {
              debug("doAction: automatic routing required");
            }

            // Compute the alternate path only if none is known yet
            if (newLinkSpans.isEmpty()) {

              // calculateAlternatePath fills newLinkSpans as a side effect through
              // getAlternateLinkSpans. The collection it returns is that same field, so the result
              // is not kept here.
              calculateAlternatePath();
            }

            // If the circuit fails its own sanity check after the alternate spans were added, the
            // upgrade is rolled back. handleFatalException always throws, so findAlternatePath is
            // not reached in that case.
            try {
              cktInUpgrade.sanityCheck();
            }

            catch (SanityCheckFailed ex) {
              cancelUpgrade();

              handleFatalException(ex);
            }

            // Does no routing. It records the circuit's active spans and active nodes in
            // allCktLinks and allCktNetElems, which createConnectionOperators reads to tell new
            // elements from existing ones.
            findAlternatePath();
          }

          // If manually routed, take the routed spans from the circuit
          else {
            newLinkSpans.clear();

            if (dbg.on()) {
              debug("doAction: circuit manually routed");
            }

            newLinkSpans.addAll(findAlternatePathFromCircuit());

          } // end manually routed

          // Any of the listed failures rolls back through cancelUpgrade and leaves via
          // handleFatalException, which always throws. The commit steps below therefore run only
          // when every creator and converter model was created.
          try {
            // now that source and destination paths have been determined, create
            // all connection converters/creators
            createConnectionOperators(newLinkSpans);

            // Creators must run first because the master node's converter reads getNewCircuits()
            // in its create() and stores those circuit IDs in its model.
            // getCircuitsFromSourceConnConvModel later relies on those IDs when an upgrade is
            // resumed.
            createConnCreationModels(); // First create all Conn Creation Models

            // Makes sure the master node has a converter even when no alternate span touches it.
            createSrcConnConvModel(); // create src Conn Conv Model on src node

            // Runs before createConnConvModels, so the converters it adds for a unidirectional
            // circuit are created along with the rest.
            convertExistingOnewayConnsToTwoway();

            createConnConvModels(); // create all Conn Conv Models on remaining
            // nodes.
          }

          catch (InServiceUpgradeError ex) {
            cancelUpgrade();

            handleFatalException(ex);
          }

          catch (CTCUserException ex) {
            cancelUpgrade();

            handleFatalException(ex);
          }

          catch (AbstractCmsIOException ex) {
            cancelUpgrade();

            handleFatalException(ex);
          }

          // now that all models have been created successfully, time to commit
          convertConnConvModels(); // convert all Conn Conv Models

          updateNodeConnectionPaths();

          // mergeCircuits folds every circuit held by connCreators into cktInUpgrade. The call
          // after it destroys the models and empties connConverters.
          mergeCircuits(); // provision merge and destroy duplicates

          cancelConnConvModels(); // destroy active Conn Conv models
        }

        // Check if upgrade should be resumed from a saved model.
        else if (state == InServiceUpgradeState.PENDING_UPGRADE) {
          // Continue with existing Conn Conv models, already part of the
          // circuit.
          getConnConvModels();

          // Retrieve the new circuits recorded on the master node's model.
          getCircuitsFromSourceConnConvModel();

          // All the circuit information is now available
          convertConnConvModels(); // convert all Conn Conv Models

          // In this resumed branch, connConverters and connCreators were just rebuilt from the
          // nodes' stored models and from the master's recorded circuit IDs. The same commit,
          // refresh, merge and cleanup steps then run without any new routing.
          updateNodeConnectionPaths();

          mergeCircuits(); // provision merge and destroy duplicates

          cancelConnConvModels(); // destroy active Conn Conv models
        }

        else if (state == InServiceUpgradeState.COMPLETE) {
          // Continue with existing Conn Conv models, already part of the
          // circuit.
          getConnConvModels();

          // Retrieve the new circuits recorded on the master node's model.
          getCircuitsFromSourceConnConvModel();

          // COMPLETE skips conversion and the path refresh. It only merges the recorded circuits
          // and destroys the remaining models.
          mergeCircuits(); // provision merge and destroy duplicates

          cancelConnConvModels(); // destroy active Conn Conv models
        }

        // UPSR_TERM comes from sanityCheckCircuit, which convert() runs before enqueueing this
        // client.
        resultMsg = "Successfully upgraded "
            + cktInUpgrade.getCircuitName() + " from unprotected to "
            + UPSR_TERM;

        asyncObserver.asyncUpdate(null, new JobStatus(4, resultMsg));
      }

      catch (Exception ex) {
        // Errors from any step end up here, including the rethrows of handleFatalException. The
        // exception is passed to the observer both as the update argument and inside the
        // JobStatus.
        debug("doAction: caught FATAL EXCEPTION => " + ex.getMessage());

        SDebug.printStackTrace(ex);

        asyncObserver.asyncUpdate(ex, new JobStatus(2, ex));
      }

      finally {
        // Calls the client's own dispose, which forwards to the manager's dispose unless disposed
        // is already set.
        dispose();
      }
    }

    @Override
	public void failedAction(IThreadWorker worker) {
      // not used
    }

    /**
     * Reads the manager's disposed flag, since the client has none of its own. Disposing either
     * object a second time does nothing.
     */
    @Override
	public void dispose() {
      if (disposed) {
    	  return;
      }

      if (dbg.on()) {
        debug("dispose: UpgradeActionClient disposed");
      }

      Unprot2UpsrInServiceUpgradeMgr.this.dispose();
    }
  }

  /**
   * The maps and lists are synchronized wrappers. They are filled on the calling thread during
   * convert() and used again on a ThreadPool worker in doAction. TreeMap keys are Integer node
   * IDs, so iteration runs in ascending node-ID order.
   */
  public Unprot2UpsrInServiceUpgradeMgr() {

    cktInUpgrade = null;
    connCreators = Collections.synchronizedMap(new TreeMap());
    connConverters = Collections.synchronizedMap(new TreeMap());
    allCktLinks = Collections.synchronizedList(new LinkedList());
    allCktNetElems = Collections.synchronizedList(new LinkedList());
    newLinkSpans = Collections.synchronizedList(new LinkedList());
    activeCktSpans = Collections.synchronizedList(new LinkedList());
    routedCktSpans = Collections.synchronizedList(new LinkedList());
    upgradeActionClient = new UpgradeActionClient();
    disposed = false;

    debug("Unprot2UpsrInServiceUpgradeMgr: default constructor called");
  }

  /**
   * Requires prefs to reach a first member group under its forward drop prefs, and the circuit to
   * have at least one drop. The first drop's element becomes the far end of the alternate path,
   * and the source node becomes the initial master node.
   */
  public Unprot2UpsrInServiceUpgradeMgr(INetCircuit netCircuit,
      RoutePrefs prefs, boolean autoRoute, boolean goReturnTrafficDir,
      IConnCreateAttrs connAttrs, IAsyncObserver observer)
      throws InServiceUpgradeError {
    this();

    setCktInUpgrade(netCircuit);

    this.prefs = prefs;

    this.autoRoute = autoRoute;

    this.goReturnTrafficDir = goReturnTrafficDir;

    this.connAttrs = connAttrs;

    asyncObserver = observer;

    // The circuit takes its member preferences from the first member group of the forward drop
    // prefs before any routing is done.
    cktInUpgrade.setMemberPrefs(prefs.getFwdDropPrefs()
        .getFirstMemberGroupPrefs().getMemberPrefs());

    if (dbg.on()) {
      debug("Unprot2UpsrInServiceUpgradeMgr Created");
      debug(prefs.prettyString());
      debug("ISTU Routing Pref: " + (autoRoute ? "Automatic Routing" : "Manual Routing"));
      debug("ISTU Routing Dir: " + (goReturnTrafficDir ? "Go and Return" : "Unidirectional"));
    }

    srcNetElem = netCircuit.getSrcCircuitNode().getNetElement();

    dstNetElem = ((NetCircuitDropInfo) netCircuit.getDrops().get(0))
        .getNetElement();

    masterNode = (NetCircuitNode) netCircuit.getSrcCircuitNode();

    // Drops get path protection for every circuit type except 3 and 6, which are upgraded by
    // provisioning a separate circuit.
    if (cktInUpgrade.getCircuitType() == 3
        || cktInUpgrade.getCircuitType() == 6) {
      cktInUpgrade.setPathProtForDrops(false);
    }

    else {
      cktInUpgrade.setPathProtForDrops(true);
    }

    // Marks the circuit as being upgraded; dispose() sets the operation back to NONE.
    cktInUpgrade.setCktOperation(INetCircuitOperation.UPGRADE);
  }

  public void setGoReturnTrafficDir(boolean goReturnTrafficDir) {
    this.goReturnTrafficDir = goReturnTrafficDir;
  }

  public void setAutoRoute(boolean autoRoute) {
    this.autoRoute = autoRoute;
  }

      /** returns the constant InService Upgrade Operation */
  @Override
public int getInServiceUpgradeOp() {
    return 0;
  }

  /**
   * Sets the Circuit to be upgraded.
   * 
   * @param netCircuit Circuit to be upgraded.
   */
  public void setCktInUpgrade(INetCircuit netCircuit) {
    // The cast requires a NetCcatCircuit; any other INetCircuit fails here with a
    // ClassCastException.
    cktInUpgrade = (NetCcatCircuit) netCircuit;
  }

  // Computes an alternate protect path and adds its spans to the circuit
  // being upgraded.
  public Collection calculateAlternatePath() throws InServiceUpgradeError {

    // Builds route prefs from the current circuit, then computes a path. Types 3 and 6 exclude the
    // circuit's links, while other types require its spans and links. The path's segments go to
    // getAlternateLinkSpans, which appends the chosen spans both to newLinkSpans and to the
    // circuit.
    LinkedList newPath = new LinkedList();
    RoutePrefs prefs;
    NetCircuitPath cktPath;

    if (cktInUpgrade.getCircuitType() == 3
        || cktInUpgrade.getCircuitType() == 6) {
      if (dbg.on()) {
        dbg.println("calculateAlternatePath: for LO TUNNEL circuit");
      }

      prefs = computeLOTRoutePrefs(new LinkedList());
    }

    else {
      if (dbg.on()) {
        dbg.println("calculateAlternatePath: for HO/LO circuit");
      }

      // Required links are the circuit's links in path order, while required spans keep
      // getCircuitSpans order. Both describe the existing working path.
      List reqSpans = getOrderedCircuitNetLinks();
      List reqNetLinkSpans = getNetLinkSpansFromNetCircuitSpans(cktInUpgrade
          .getCircuitSpans());

      // computeRoutePrefs writes into the prefs field and returns it. The local prefs here
      // therefore ends up as the same object the constructor received.
      prefs = computeRoutePrefs(srcNetElem, dstNetElem, reqNetLinkSpans,
          reqSpans, new LinkedList(), new LinkedList());

    }

    cktPath = new NetCircuitPath(prefs, null);

    CircuitPath foo = null;

    try {

      foo = cktPath.computeCircuitPath();
    }

    catch (NoRoute e) {
      if (dbg.on()) {
        debug("calculateAlternatePath: "
            + "Alternate path not found => " + e.getMessage());

        SDebug.printStackTrace(e);
      }

      // Unlike the AllocFailed case below, a NoRoute failure calls cancelUpgrade before the error
      // is thrown to the caller.
      cancelUpgrade(); // rollback changes

      throw new InServiceUpgradeError(e.getMessage()); // let client handle
      // exception
    }

    // Continue to catch Allocation errors thrown by computeCircuitPath.
    catch (AllocFailed ex) {

      if (dbg.on()) {
        debug("calculateAlternatePath: "
            + "Alternate path not found => " + ex.getMessage());

        SDebug.printStackTrace(ex);
      }

      throw new InServiceUpgradeError(ex.getMessage()); // let client handle
      // exception
    }

    // The segments are copied into a LinkedList because getAlternateLinkSpans takes that type.
    newPath.addAll(foo.getPathSegments());

    return (getAlternateLinkSpans(newPath));
  }

  /**
   * Used for circuit types 3 and 6. It records active spans and nodes, builds prefs that require
   * the given links and exclude the current ones, then creates, routes, checks and provisions one
   * new circuit from srcNetElem to dstNetElem. The new circuit has the original's name, type and
   * size. Each checked failure is wrapped, with its cause, in an InServiceUpgradeError.
   */
  private void upgradeLoTunnel(List requiredLinks)
      throws InServiceUpgradeError {

    if (dbg.on()) {
      debug("upgradeLoTunnel: creating new LO Tunnel");
    }

    setCircuitSpans();

    setCircuitNodes();

    // computeLOTRoutePrefs passes every current circuit link to the router as an exclusion. With
    // diversity option 1 it also excludes every intermediate circuit node.
    RoutePrefs prefs = computeLOTRoutePrefs(requiredLinks);

    CircuitCreatInfo cktCr = createCircuitCreateInfo();

    NetCcatCircuit newCkt = null;

    try {

      // The factory result is cast to NetCcatCircuit, so the factory must produce that class for
      // this circuit type.
      newCkt = (NetCcatCircuit) NetCircuitFactory.newCircuit(cktCr, srcNetElem);

      newCkt.routeNetElement(dstNetElem, prefs);

      newCkt.sanityCheck();

      newCkt.provision();

      if (dbg.on()) {
        debug("upgradeLoTunnel: created new circuit " + newCkt.getCircuitName()
            + ", ckt ID => " + NetCircuit.prettyString(newCkt.getCircuitId()));
      }
    }

    catch (CTCUserException ex) {
      throw new InServiceUpgradeError(ex);
    }

    catch (SanityCheckFailed ex) {
      throw new InServiceUpgradeError(ex);
    }

    catch (ConnTypeUnsupported ex) {
      throw new InServiceUpgradeError(ex);
    }

    catch (IncorrectCircuitState ex) {
      throw new InServiceUpgradeError(ex);
    }

    catch (CircuitProvError ex) {
      throw new InServiceUpgradeError(ex);
    }

    catch (AnnotatedException ex) {
      throw new InServiceUpgradeError(ex);
    }
  }

  /**
   * Copies type and size from the circuit being upgraded, with a fixed third argument of 1. It
   * reuses the circuit's name and takes the admin state from masterNode. ConnectionCreator.create
   * uses this as well, so every new circuit carries the original name.
   */
  public CircuitCreatInfo createCircuitCreateInfo() {

    CircuitCreatInfo cktCr = new CircuitCreatInfo(cktInUpgrade.getCircuitType(),
        cktInUpgrade.getCircuitSize(), 1);

    cktCr.setName(cktInUpgrade.getCircuitName());

    cktCr.setAdminState(masterNode.getAdminState());

    if (dbg.on()) {
      debug("createCircuitCreateInfo: new circuit attributes ");
      debug("createCircuitCreateInfo:    name => " + cktCr.name());
      debug("createCircuitCreateInfo:    admin state => " + cktCr.adminState());
    }

    return cktCr;
  }

  /** Upgrade state is derived. Circuit is sanity checked and upgrade begins */
  @Override
public void convert() throws InServiceUpgradeError {

    // Both checks run on the calling thread, so a rejected circuit makes convert() throw directly.
    // Only the enqueued part reports asynchronously.
    try {

      sanityCheckCircuit(); // determines if ckt meets ISTU criteria

      initializeState(); // finds out upgrade state
    }

    catch (InServiceUpgradeError e) {
      // The rethrown error carries only the message of the caught one.
      throw new InServiceUpgradeError(e.getMessage());
    }

    // The work continues on a ThreadPool worker. convert() returns before the upgrade is done, and
    // the outcome arrives through asyncObserver.
    ThreadPool.instance().enqueueClient(upgradeActionClient);
  }

  /** Cancels the upgrade, rolling back unless it was already committed, and
      disposes this object. */
  @Override
public void cancel() {
    if(dbg.on()) {
      debug("cancel: Upgrade operation is being cancelled for CKT " + cktInUpgrade.getCircuitName());
    }

    // Don't roll back if the changes were already committed.

    if (state != InServiceUpgradeState.PENDING_UPGRADE
       && state != InServiceUpgradeState.COMPLETE) {
      // A null state also counts as uncommitted and rolls back. State is null before convert(),
      // and stays null after initializeState finds a master model in none of the three known
      // states.
      cancelUpgrade(); // rollback changes in case user cancels or network fails
    }
    // dispose() runs even when the rollback was skipped, so the collections are cleared and the
    // circuit operation is reset in every case.
    dispose();
  }

  /** Rolls back the ISTU operation. */
  private void cancelUpgrade() {
    if(dbg.on()) {
      debug("cancelUpgrade: cancelling upgrade operation due to error");
    }

    // New circuits are destroyed before the models. destroyNewCircuits skips null circuits, and
    // cancelConnConvModels empties connConverters after cancelling each entry.
    destroyNewCircuits();
    cancelConnConvModels();

    // Afterwards the circuit model drops the spans added for the alternate path, and drop path
    // protection is switched off again.
    cktInUpgrade.removeRoutedSpans(); // remove the new cross connections from the old ckt model

    cktInUpgrade.setPathProtForDrops(false);

    cktInUpgrade.markUpsr();
  }

  /**
    Iterates through all Conversion Models and determines commands already
    executed. If Conn Conv Model exists on src node, then upgrade is pending
    and this ISTU object can be used to continue from where it left off.
    Otherwise upgrade just began.
  */
  private void initializeState() throws InServiceUpgradeError {

    // Chooses the state from the circuit's own state and the master model. Any circuit state other
    // than 11 starts fresh at PENDING_CREATE, with the source node as master. State 11 looks for a
    // model flagged as master, first on the source node and then on the destination node.
    NetCircuitNode dstCktNode = null;
    boolean foundMasterNode = false;
    IConnectionConversionModel convModel;

    // Ckt state will be set to connection conversion pending if this is a
    // pending upgrade

    if (cktInUpgrade.getState() == 11) {
      if (dbg.on()) {
        debug("initializeState: circuit in CONVERSION_PENDING state");
      }

      // now find out how far we got to.
      NetCircuitNode srcCktNode = (NetCircuitNode) cktInUpgrade
          .getSrcCircuitNode();

      convModel = srcCktNode.getConnConvModel();

      if (convModel != null && convModel.isMasterNode()) {
        foundMasterNode = true;
        masterNode = srcCktNode;

        if (dbg.on()) {
          debug("initializeState: SRC node is Master node");
        }
      }

      else {
        // see if dst node has the stored model
        dstCktNode = (NetCircuitNode) cktInUpgrade
            .getCircuitNodeFromNE(dstNetElem);

        if (dstCktNode == null) {
          debug("initializeState: cannot find DST ckt node for NE "
              + dstNetElem.getHostName());
        }

        convModel = dstCktNode.getConnConvModel();

        if (convModel != null && convModel.isMasterNode()) {
          foundMasterNode = true;
          masterNode = dstCktNode;

          if (dbg.on()) {
            debug("initializeState: DST node is Master node");
          }

          // now swap src and dst
          try {

            if (dbg.on()) {
              debug("initializeState: swapping SRC/DST");
            }

            // Example: the source has no master model, but the destination's model reports
            // isMasterNode. The destination becomes masterNode, and the routing direction is
            // reversed so that the circuit's source end is the master again.
            cktInUpgrade.reverseRoutingDir(); // make sure src is master
          }

          catch (IncorrectCircuitState ex) {
            debug("initializeState: failed to reverse routing direction");

            SDebug.printStackTrace(ex);

            throw new InServiceUpgradeError(
                "Cannot determine upgrade state, aborting upgrade");
          }
        }
      }

      // When neither end holds a master model, the upgrade is refused.
      if (!foundMasterNode) {
        debug("initializeState: ERROR => "
            + "cannot find Conn Conv Model on Master Node");

        throw new InServiceUpgradeError(
            "Cannot determine upgrade state, aborting upgrade");
      }

      if (dbg.on()) {
        debug("initializeState: masterNode is " + masterNode.getNetElement().getHostName());
      }

      convModel = masterNode.getConnConvModel();

      // The stored model state decides where to resume. PENDING_CREATE restarts from scratch after
      // cleanup, PENDING_UPGRADE resumes the commit, and COMPLETE only merges and cleans up. Any
      // other value leaves state unchanged.
      if (convModel.getState() == InServiceUpgradeState.PENDING_CREATE
          .value()) {
        if (dbg.on()) {
          debug("initializeState: found Conn Conv Model in PENDING_CREATE state");
        }

        state = InServiceUpgradeState.PENDING_CREATE;

        // cleanupOldConversion destroys the circuits and models left by the interrupted attempt,
        // so doAction can create them again from a new path.
        cleanupOldConversion();
      }

      else if (convModel.getState() == InServiceUpgradeState.PENDING_UPGRADE
          .value()) {
        if (dbg.on()) {
          debug("initializeState: found Conn Conv Model in PENDING_UPGRADE state");
        }

        state = InServiceUpgradeState.PENDING_UPGRADE;
      }

      else if (convModel.getState() == InServiceUpgradeState.COMPLETE.value()) {
        if (dbg.on()) {
          debug("initializeState: found Conn Conv Model in COMPLETE state");
        }

        state = InServiceUpgradeState.COMPLETE;
      }
    }

    else { // first time upgrade being attempted, this is src node
      state = InServiceUpgradeState.PENDING_CREATE; // start with connection
      // creation operation

      masterNode = (NetCircuitNode) cktInUpgrade.getSrcCircuitNode();
    }

  }

  /**
   * Only the move to PENDING_UPGRADE writes to a node. It stores that state in the master node's
   * model before the in-memory state changes, so initializeState maps a later restart to the
   * resume-commit branch instead of recreating. Setting the current state again returns at once.
   */
  private void setState(InServiceUpgradeState newState)
      throws InServiceUpgradeError {

    InServiceUpgradeState oldState = state;

    // no change
    if (state == newState) {
      return;
    }

    // Update the persistent state of the ckt with the state of the object
    if (newState == InServiceUpgradeState.PENDING_UPGRADE) { // commit
      // changes

      IConnectionConversionModel model = masterNode.getConnConvModel();

      if (model == null) { // shouldn't happen
        INetElement ne = masterNode.getNetElement();

        if (dbg.on()) {
          debug("setState: ERROR - cannot find Conn Conv "
              + "model on src node " + ne.getHostName());
        }

        throw new InServiceUpgradeError(
            "Fatal error - required upgrade information not "
                + "available on " + ne.getHostName());
      }

      model.setState(InServiceUpgradeState.PENDING_UPGRADE.value());
    }

    state = newState; // object state

    if (dbg.on()) {
      debug("setState: state changed, old => " + oldState.toString()
          + ", new => " + state.toString());
    }
  }

  /** Deletes all created circuits and destroys all Conn Conv Models */
  private void cleanupOldConversion() throws InServiceUpgradeError {
    if(dbg.on()) {
      debug("cleanupOldConversion: destroying existing Conn Conv Models");
    }

    // Rebuilds converters and creators from what the nodes still hold, so the destroy and cancel
    // calls below reach the leftovers of the earlier attempt.
    getConnConvModels();

    getCircuitsFromSourceConnConvModel();

    destroyNewCircuits();
    cancelConnConvModels();

    try {
      if(dbg.on()) {
        debug("cleanupOldConversion: sleeping for 5 seconds");
      }
      // Pauses the calling thread for 5000 ms after cleanup. An interrupt only ends the pause
      // early and is not re-raised.
      Thread.sleep(5000);
    }
    catch(InterruptedException ex) {
      // ignored
    }
  }

  /** Rethrows known routing exceptions as they are and wraps all others in an
      InServiceUpgradeError. Rollback must be done by the caller. */
  private void handleFatalException(Exception ex)
    throws InServiceUpgradeError, NoMoreVtCapableSts, PathListIncomplete,
           NoMoreLoCapableHo, PathInUse {

    if (dbg.on()) {
      debug("handleFatalException: caught exception => " + ex.getMessage());

      SDebug.printStackTrace(ex);
    }

    // The four capacity and path exceptions keep their own type for the caller. Every other
    // exception becomes an InServiceUpgradeError with the same message. The method never returns
    // normally.
    if (ex instanceof NoMoreVtCapableSts) {
      throw (NoMoreVtCapableSts) ex;
    }

    else if (ex instanceof NoMoreLoCapableHo) {
      throw (NoMoreLoCapableHo) ex;
    }

    else if (ex instanceof PathListIncomplete) {
      throw (PathListIncomplete) ex;
    }

    else if (ex instanceof PathInUse) {
      throw (PathInUse) ex;
    }

    throw new InServiceUpgradeError(ex.getMessage());
  }

  /**
   * Returns one entry per ConnectionCreator, in node-ID order. A creator built from an element
   * whose create() has not assigned a circuit contributes null.
   */
  private Collection getNewCircuits() {
    ConnectionCreator connCreator = null;

    // iterate through creators and retrieve new circuits on each element
    Collection newCircuits = new LinkedList();

    for (Iterator i = connCreators.values().iterator(); i.hasNext();) {
      connCreator = (ConnectionCreator) i.next();

      newCircuits.add(connCreator.getNewCircuit());
    }

    return (newCircuits);
  }

  private void destroyNewCircuits() {
    NetCircuit newCkt;
    Collection newCircuits = getNewCircuits();

    for (Iterator i = newCircuits.iterator(); i.hasNext();) {
      newCkt = (NetCircuit) i.next();

      // Null entries are skipped. A failed destroy is logged without stopping the loop, so the
      // rollback still reaches the remaining circuits.
      if (newCkt != null) {

        if(dbg.on())
        {
          debug("destroyNewCircuits: destroying new circuit " + newCkt.getCircuitName());
        }

        try {
          newCkt.destroyCircuit();
        }

        catch (Exception e) { // continue deleting circuits
          debug("destroyNewCircuits: caught exception => " + e.getMessage());
        }
      }
    }
  }

  // For a unidirectional circuit, adds a converter to two-way connections on
  // each one-way node whose two spans are both of protection type 3.
  private void convertExistingOnewayConnsToTwoway() {
    ConnectionConverter newConvModel;
    NetCircuitNode ckNode;
    INetElement ne;
    int newConnType;

    if (cktInUpgrade.isBidirectional()) {
      if(dbg.on()) {
        debug("convertExistingOnewayConnsToTwoway: ckt is Bidirectional, nothing to do");
      }
      return; // nothing to be done
    }

    for (Iterator i = cktInUpgrade.getCircuitNodes().iterator(); i.hasNext();) {
      ckNode = (NetCircuitNode) i.next();

      // Example: a node with connection type 0 and two spans, both on links of protection type 3,
      // qualifies. If one of the links is of type 2 instead, the node is skipped.
      if (ckNode.getConnectionType() == 0
          && ckNode.getAllSpansList().size() == 2) {
        boolean is1p1 = true;
        for (Iterator j = ckNode.getAllSpansList().iterator(); j.hasNext();) {
          NetCircuitSpan cSpan = (NetCircuitSpan) j.next();

          if (cSpan.getLink().getProtectionType() != 3) {
            is1p1 = false;
          }
        }

        if (!is1p1) {
          continue;
        }

        ne = ckNode.getNetElement();

        // A node that already has a converter keeps it, along with that converter's own new
        // connection type. This includes a node already touched by an alternate span.
        if (!connConverters.containsKey(new Integer(ne.getNodeId()))) {
          newConnType = 1;

          newConvModel = new ConnectionConverter(ne, newConnType);

          connConverters.put(new Integer(ne.getNodeId()), newConvModel);
        }
      }
    }
  }

  /**
   * Each create() provisions one new circuit and throws if its creator lacks an incoming or
   * outgoing span. A partly specified alternate path therefore fails here, before any converter
   * model exists.
   */
  private void createConnCreationModels() throws InServiceUpgradeError {
    Iterator i = connCreators.values().iterator();

    while (i.hasNext()) {
      ((ConnectionCreator) i.next()).create();
    }
  }

  /**
   * The source element's converter is created first, then every converter in node-ID order, which
   * includes the source again. The repeat call returns at create()'s early check when the first
   * call left a model on the node.
   */
  private void createConnConvModels() throws CTCUserException {
    ConnectionConverter temp = null, src = null;
   
    // create the src model first
    src = (ConnectionConverter) connConverters.get(new Integer(srcNetElem
        .getNodeId()));

    if (src != null) { // create src node converters first
      if (dbg.on()) {
        debug("createConnConvModels: creating SRC conn converter first");
      }

      src.create();
    }

    else {
      // A missing source converter is only logged; the loop below still creates the others.
      debug("createConnConvModels: ERROR, src Conn Converter not " + " found");
    }

    // loop through all other converter models even src again
    Iterator it = connConverters.values().iterator();
    
    while (it.hasNext()) {
      temp = (ConnectionConverter) it.next();

        temp.create();
    }
  }

  /** Now that all models have been created successfully, it is time to commit the
   * changes. */
  private void convertConnConvModels() throws InServiceUpgradeError {
    ConnectionConverter cc = null, src = null;
    Iterator i;
    NetCircuitNode node;

    // PENDING_UPGRADE is recorded in the master model before any model is converted. A failure
    // part-way through this loop then leaves a model that initializeState maps to the
    // resume-commit branch.
    setState(InServiceUpgradeState.PENDING_UPGRADE);
    // loop through models and commit src model
    // last (in case of communication failure or power loss).
    for (i = connConverters.values().iterator(); i.hasNext();) {
      cc = (ConnectionConverter) i.next();

      // The source-element converter is held back and converted after all others. Example: with
      // converters on nodes 2, 5 and 9 and the source on 5, they convert in the order 2, 9, 5.
      if (cc.getCktNode().getNetElement().equals(srcNetElem)) {
        src = cc;
        continue;
      }

      cc.convert();
    }

    if (src != null) {
      src.convert(); // now do the source node!
    }

    // Mark all spans as aligned
    for (i = cktInUpgrade.getCircuitNodes().iterator(); i.hasNext();) {
      node = (NetCircuitNode) i.next();
      
      for (Iterator j = node.getAllSpansList().iterator(); j.hasNext();) {
        NetCircuitSpan span = (NetCircuitSpan) j.next();

        // Every span on every circuit node is then set ACTIVE on both ends, including the
        // alternate spans that the converters added.
        span.setSrcState(INetCircuitCreatStage.ACTIVE);
        span.setDstState(INetCircuitCreatStage.ACTIVE);
      }
    }
  }

  /**
   * Destroys every node's model through its converter, then empties the map, so a later
   * getConnConvModels builds fresh converters.
   */
  private void cancelConnConvModels() {
    Iterator i = connConverters.values().iterator();

    while (i.hasNext()) {
      ((ConnectionConverter) i.next()).cancel();
    }

    connConverters.clear();

  }

  // Loads a connection converter for each node that has a Conn Conv model.
  private void getConnConvModels() {
    INetElement ne;
    IConnectionConversionModel convModel;
    ConnectionConverter cc;
    NetCircuitNode ckNode;

    for (Iterator i = cktInUpgrade.getCircuitNodes().iterator(); i.hasNext();) {
      ckNode = (NetCircuitNode) i.next();
      ne = ckNode.getNetElement();

      // Skips nodes that already have a converter and nodes without a model. A converter built
      // here has newConnType -1, which only matters if its create() gets past the existing-model
      // check.
      if (!connConverters.containsKey(new Integer(ne.getNodeId()))) {
        convModel = ckNode.getConnConvModel();

        if (convModel != null) {
          if(dbg.on()) {
            debug("getConnConvModels: found ConnConvModel on " + ne.getHostName());
          }
          cc = new ConnectionConverter(ne);
          connConverters.put(new Integer(ne.getNodeId()), cc);
        }
      }

      else {
        if(dbg.on()) {
          debug("getConnConvModels: found existing Connection Converter for " + ne.getHostName());
        }
      }
    }
  }

  // Creates connection creators for the temporary circuits recorded on the
  // master node's Conn Conv model.
  private void getCircuitsFromSourceConnConvModel() throws InServiceUpgradeError {
    // The master model holds the IDs of the temporary circuits made in the earlier attempt.
    // Without it none of them can be found, so the upgrade stops.
    IConnectionConversionModel masterConvModel = masterNode.getConnConvModel();

    if (masterConvModel == null) { // shouldn't happen
      INetElement ne = masterNode.getNetElement();

      if (dbg.on()) {
        debug("getCircuitsFromSourceConnConvModel: ERROR - Conn Conv "
            + "Model not found on " + ne.getHostName());
      }

      throw new InServiceUpgradeError(
          "FATAL ERROR - required upgrade information not available on "
              + ne.getHostName());
    }

    // store a reference to all the new circuits.
    ICircuitId[] newCktIds = masterConvModel.getTempCircuitIds();
    INetCircuit ckt;

    if (dbg.on()) {
      debug("getCircuitsFromSourceConnConvModel: getting "
          + newCktIds.length + " circuit IDs");
    }

    for (int i = 0; i < newCktIds.length; i++) {
      ckt = NetCircuitManager.instance().
          getCircuitFromId(newCktIds[i]);

      // IDs that the circuit manager no longer knows are logged and skipped.
      if (ckt == null) {
        if (dbg.on()) {
          debug("getCircuitsFromSourceConvModel: ERROR - unknown "
              + "Circuit ID " + newCktIds[i]);
        }
      }

      else {
        INetElement ne = ckt.getSrcCircuitNode().getNetElement();

        if (dbg.on()) {
          debug("getCircuitsFromSourceConnConvModel: NE => " + ne.getHostName()
              + ", ckt ID => " + NetCircuit.prettyString(newCktIds[i]));
        }
        ConnectionCreator cc = new ConnectionCreator(ckt);

        // Creators are keyed by the new circuit's source node ID.
        connCreators.put(new Integer(ne.getNodeId()), cc);
      }
    }
  }

  private void updateNodeConnectionPaths() {
    if (dbg.on()) {
      debug("updateNodeConnectionPaths: forcing NCN connection path update");
    }
    cktInUpgrade.updateCircuitNodeConnectionPaths();
  }

  private void mergeCircuits() throws InServiceUpgradeError {
    // now we have multiple section circuits for each switch, these
    // circuits must be merged. Logic should take care of order.
    if (dbg.on()) {
      debug("mergeCircuits: merging the following circuits ");
      debug("mergeCircuits: original ckt => " + cktInUpgrade.getCircuitName());
    }

    // first get all the new circuits
    Collection newCircuits = getNewCircuits();

    // With no creators there is nothing to merge, and the original circuit stays as converted.
    if (newCircuits.size() == 0) {
      if(dbg.on()) {
        debug("mergeCircuits: no circuits to merge");
      }
      return;
    }

    for (Iterator i = newCircuits.iterator(); i.hasNext();) {
      INetCircuit ckt = (INetCircuit) i.next();

      debug("mergeCircuits: new ckt => " + ckt.getCircuitName());
    }

    // now add the original circuit also in that list
    List cktList = new LinkedList();
    // The original circuit leads the list given to CircuitMergeManager.init, followed by the new
    // circuits in the node-ID order of their creators. The second init argument is passed as 0.
    cktList.add(cktInUpgrade);
    cktList.addAll(newCircuits);

    CircuitMergeManager merge = CircuitMergeManager.instance();
    try {

      // Only IllegalStateException and CircuitMergeError from the shared merge manager are turned
      // into InServiceUpgradeError here.
      merge.init(cktList, 0);

      merge.mergeCircuits();
    }

    catch (IllegalStateException ex) {
      if(dbg.on()) {
        debug("mergeCircuits: caught exception => " + ex.getMessage());
        SDebug.printStackTrace(ex);
      }
      throw new InServiceUpgradeError(ex.getMessage());
    }

    catch (CircuitMergeError ex) {
      if(dbg.on()) {
        debug("mergeCircuits: caught exception => " + ex.getMessage());
        SDebug.printStackTrace(ex);
      }
      throw new InServiceUpgradeError(ex.getMessage());
    }

  }

  private void createSrcConnConvModel() {
    INetElement ne = masterNode.getNetElement();

    // If the master node already got a converter from an alternate span, that converter is kept.
    // Otherwise a converter is added whose new connection type is the master's current one, so its
    // create() skips calculateConnectionType.
    if (!connConverters.containsKey(new Integer(ne.getNodeId()))) {
      if (dbg.on()) {
        debug("createSrcConnConvModel: creating SRC Conn Conv, connType => "
            + EnumStrings.getString(IConnectionType.class, masterNode.getConnectionType()));
      }

      ConnectionConverter model = new ConnectionConverter(ne,
          masterNode.getConnectionType());

      connConverters.put(new Integer(ne.getNodeId()), model);
    }
  }

  /**
   * Sorts every endpoint of the alternate spans by membership in allCktNetElems, keeping one
   * object per node ID. An element outside the circuit gets a ConnectionCreator, and one inside it
   * gets a ConnectionConverter. Example: circuit A-B with spans A->X and X->B. A and B each get a
   * converter holding their span, and X gets a creator whose incoming span is A->X and outgoing
   * span is X->B.
   */
  private void createConnectionOperators(Collection newSpans) {
    ConnectionCreator connCreator = null;
    ConnectionConverter converter = null;
    NetLinkSpan span;
    INetElement src = null, dst = null;
    Iterator i = null;

    if(dbg.on()) {
      debug("createConnectionOperators: start");
    }

    // go through spans and add source and dst nodes.
    for (i = newSpans.iterator(); i.hasNext();) {
      span = (NetLinkSpan) i.next();

      src = span.getLink().getSrc();

      dst = span.getLink().getDst();

      // The span leaves src, so for a new element it becomes the creator's outgoing span. A later
      // span leaving the same element replaces it.
      if (!allCktNetElems.contains(src)) { // then this is a new element
        connCreator = (ConnectionCreator) connCreators.get(new Integer(src
            .getNodeId()));

        if (connCreator == null) {
          connCreator = new ConnectionCreator(src);

          connCreator.setDstLinkSpan(span);

          connCreators.put(new Integer(src.getNodeId()), connCreator);
        }

        else {
          connCreator.setDstLinkSpan(span);
        }
      }

      else { // element already in the circuit
        // An element already in the circuit collects every alternate span touching it.
        // addRoutedSpans later adds them all to the circuit under that node.
        converter = (ConnectionConverter) connConverters.get(new Integer(src
            .getNodeId()));

        if (converter == null) {
          converter = new ConnectionConverter(src);

          converter.addLinkSpan(span);

          connConverters.put(new Integer(src.getNodeId()), converter);
        }

        else {
          converter.addLinkSpan(span);
        }
      }

      // The span arrives at dst, so a new element records it as its incoming span.
      if (!allCktNetElems.contains(dst)) { // this is a new element
        connCreator = (ConnectionCreator) connCreators.get(new Integer(dst
            .getNodeId()));

        if (connCreator == null) {
          connCreator = new ConnectionCreator(dst);

          connCreator.setSrcLinkSpan(span);

          connCreators.put(new Integer(dst.getNodeId()), connCreator);
        }

        else {
          connCreator.setSrcLinkSpan(span);
        }
      }

      else { // element already in the circuit
        converter = (ConnectionConverter) connConverters.get(new Integer(dst
            .getNodeId()));

        if (converter == null) {
          converter = new ConnectionConverter(dst);

          converter.addLinkSpan(span);

          connConverters.put(new Integer(dst.getNodeId()), converter);
        }

        else {
          converter.addLinkSpan(span);
        }
      }
    }

    if (dbg.on()) {
      dbg.println("createConnectionOperators: ConnectionCreators =>");

      for (Iterator iter = connCreators.values().iterator(); iter.hasNext();) {
        ConnectionCreator cc = (ConnectionCreator) iter.next();

        dbg.println(cc.prettyString());
      }

      dbg.println("createConnectionOperators: ConnectionConverters =>");

      for (Iterator iter = connConverters.values().iterator(); iter.hasNext();) {
        ConnectionConverter cc = (ConnectionConverter) iter.next();

        dbg.println(cc.prettyString());
      }
    }
  }

  /**
   * Used for manual routing. setCircuitSpans moves every span that is ROUTED on both ends out of
   * the circuit into routedCktSpans. The NetLinkSpans of those spans then form the alternate path,
   * in the circuit's own span order.
   */
  private LinkedList findAlternatePathFromCircuit()
     throws InServiceUpgradeError
  {
    LinkedList spanList = new LinkedList();

    NetLinkSpan netLinkSpan;

    if (dbg.on()) {
      debug("findAlternatePathFromCircuit: " +
            "Retrieving manually routed spans from circuit");
    }

    // new circuit's not available yet, use the one being
    // modified

    setCircuitSpans(); // collect routed spans and remove them from the circuit

    // Fills allCktNetElems, so createConnectionOperators can tell existing nodes from new ones.
    setCircuitNodes();

    // get all routed spans
    for (Iterator i = getRoutedCircuitSpans().iterator(); i.hasNext();) {
      NetCircuitSpan cSpan = (NetCircuitSpan) i.next();

      netLinkSpan = (NetLinkSpan) cSpan.getNetLinkSpan();

      spanList.add(netLinkSpan);
    }

    return spanList;
  }

  /**
   * With automatic routing the spans are already in newLinkSpans. This only refreshes the span and
   * node lists that the operator step reads.
   */
  private void findAlternatePath() throws InServiceUpgradeError
  {
    if (dbg.on()) {
      debug("findAlternatePath: Starting alternate path calculation");
    }

    setCircuitSpans(); // collect routed spans and remove them from the circuit
    setCircuitNodes();

    if (dbg.on()) {
      debug("findAlternatePath: Completed alternate path calculation");
    }
  }

  /**
   * Walks each routed segment and appends to newLinkSpans, and to the circuit, the alternate spans
   * the new path needs. For a path-protected segment it first finds runs of consecutive primary
   * spans that are already UPSR in the circuit, keeping each run's first source and last
   * destination. Alternate spans that go around such a run are then skipped. Line-protected
   * segments add nothing, and unprotected segments add their primary spans only for types 3 and 6.
   */
  private Collection getAlternateLinkSpans(LinkedList segmentList) {
    for (Iterator i = segmentList.iterator(); i.hasNext();) {
      PathSegment segment = (PathSegment) i.next();

      if (segment.isPathProtected()) {
        if(dbg.on()) {
          debug("getAlternateLinkSpans: found path protected segment");
          debug("getAlternateLinkSpans: => " + segment.prettyString());
        }

        LinkedList nodeList = new LinkedList();
        LinkedList uniqList = new LinkedList();

        // signalBrk starts true, so the first UPSR span opens a run. A span that is absent from
        // the circuit or not UPSR ends the current run and starts a fresh list for the next one.
        boolean signalBrk = true;

        for (Iterator j = segment.getPrimary().iterator(); j.hasNext();) {
          NetLinkSpan span = (NetLinkSpan) j.next();

          NetCircuitSpan cSpan = (NetCircuitSpan)
              cktInUpgrade.getCircuitSpanFromNetLink(span.getLink());

          if (cSpan == null || !(cSpan.isUpsr())) { // this might be an
            // unrouted span
            signalBrk = true;
            uniqList = new LinkedList();
          }

          else {
            // A run's list joins nodeList when its first UPSR span is seen, and is then filled in
            // place.
            if (signalBrk) {
              signalBrk = false;
              nodeList.add(uniqList);
            }

            // The run's first source goes at index 0. Each later destination replaces index
            // 1, so index 1 always holds the run's latest end. A single span A->B gives [A, B].
            if (uniqList.isEmpty()) {
              uniqList.add(0, cSpan.getLink().getSrc());
              uniqList.add(1, cSpan.getLink().getDst());
            }
            else {
              uniqList.set(1, cSpan.getLink().getDst());
            }
          }
        }

        // flatten the node lists of the UPSR runs

        List offSpanList = new LinkedList();

        // offSpanList holds the runs' ends back to back, so even positions are run starts and odd
        // positions are run ends. Example: primary spans A->B and B->C, both UPSR, then C->D, not
        // UPSR, give [A, C].
        for (Iterator it = nodeList.iterator(); it.hasNext();) {
          List uList = (List) it.next();

          for (Iterator iter = uList.iterator(); iter.hasNext();) {
            offSpanList.add((INetElement) iter.next());
          }
        }

        // From here signalBrk marks a skipped stretch of the alternate leg. Example with [A, C]:
        // A->X starts at position 0 and leaves the list, so it is skipped and opens the stretch.
        // X->Y is skipped inside it. Y->C ends at position 1 and closes it, also skipped. C->Z is
        // added.
        signalBrk = false;

        for (Iterator j = segment.getAlternate().iterator(); j.hasNext();) {
          NetLinkSpan span = (NetLinkSpan) j.next();

          // With no UPSR runs, every alternate span is taken.
          if (offSpanList.isEmpty()) {
            newLinkSpans.add(span);
            cktInUpgrade.addCircuitSpan(span); // add new circuit spans to ckt
          }

          else {
            if (offSpanList.contains(span.getLink().getSrc())
                && (offSpanList.indexOf(span.getLink().getSrc()) % 2 == 0)) {
              if (!offSpanList.contains(span.getLink().getDst())) {
                signalBrk = true;
              }
              continue;
            }
            else if (offSpanList.contains(span.getLink().getDst())
                && (offSpanList.indexOf(span.getLink().getDst()) % 2 == 1)) {
              if (signalBrk) {
                signalBrk = false;
              }
              continue;
            }
            else if (signalBrk) {
              // Any span met while the stretch is open belongs to the detour around a UPSR run and
              // is skipped.
              continue;
            }

            // Spans outside every such stretch are kept in route order and are also added to the
            // circuit.
            newLinkSpans.add(span);
            cktInUpgrade.addCircuitSpan(span); // add new circuit spans to ckt
          }
        }

      }

      else if (segment.isLineProtected()) {
        if(dbg.on()) {
          debug("getAlternateLinkSpans: ignoring line protected segment");
          debug("getAlternateLinkSpans: => " + segment.prettyString());
        }
      }

        // unprotected segments are only expected for LO tunnels
      else if (cktInUpgrade.getCircuitType() == 3
              || cktInUpgrade.getCircuitType() == 6)
      {
        // Only types 3 and 6 accept unprotected segments, taking their primary spans as new spans.
        // For other types such a segment is logged and adds nothing.
        if (dbg.on()) {
          debug("getAlternateLinkSpans: found unprotected path for LOT");
        }

        for (Iterator j = segment.getPrimary().iterator(); j.hasNext();) {
          NetLinkSpan span = (NetLinkSpan) j.next();

          newLinkSpans.add(span);
          cktInUpgrade.addCircuitSpan(span);
        }
      }

      else {
        debug("getAlternateLinkSpans: WARNING found unexpected "
            + "unprotected path segment");
      }
    }

    // Returns the field itself, which also holds any spans added by earlier calls.
    return (newLinkSpans);
  }

  /**
   * Checks whether the circuit can be upgraded from unprotected to UPSR and
   * throws an InServiceUpgradeError if it cannot.
   */
  private void sanityCheckCircuit() throws InServiceUpgradeError
  {
    // Accepted circuit states are 1, 11 and 5. State 11 is also the one initializeState treats as
    // an upgrade to resume.
    if (   cktInUpgrade.getState() != 1
        && cktInUpgrade.getState() != 11
        && cktInUpgrade.getState() != 5) {
      if (dbg.on()) {
        debug("sanityCheckCircuit: circuit is not active");
      }
      throw new InServiceUpgradeError("Circuit must be in ACTIVE state");
    }

    // UPSR_TERM is set here, before the error texts below and doAction's success message use it.
    UPSR_TERM = NetCircuitNode.getTDMTerminology(null).getRingTerms(0);

    // Circuit types 1 to 6 pass. Any other type is rejected, and reported as ETHERGROUP when the
    // circuit is stitched Ethernet.
    switch (cktInUpgrade.getCircuitType()) {
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
             break;

         default:
             if (dbg.on()) {
               debug("sanityCheckCircuit: circuit type unsupported => "
                     + EnumStrings.getString(ICircuitType.class, cktInUpgrade.getCircuitType()));
             }

             throw new InServiceUpgradeError("Circuit type "
                     + (cktInUpgrade.isStitchedEthernet() ? "ETHERGROUP"
                     : EnumStrings.getString(ICircuitType.class, cktInUpgrade.getCircuitType()))
                     + " not supported");
    }

    if (cktInUpgrade.isMonitorCircuit()) {
      throw new InServiceUpgradeError("Monitor circuits cannot be upgraded to " + UPSR_TERM);
    }

    if (cktInUpgrade.hasLoopback()
        || cktInUpgrade.hasXcLoopback()) {
      throw new InServiceUpgradeError("Circuits in LoopBack cannot be upgraded to " + UPSR_TERM);
    }

    if (cktInUpgrade.isDiag()) {
      throw new InServiceUpgradeError("Diag circuits cannot be upgraded to " + UPSR_TERM);
    }

    // Rejects a circuit with a single node, and below, one whose single source and single drop sit
    // on the same element.
    if (cktInUpgrade.getCircuitNodes().size() == 1) {
      throw new InServiceUpgradeError("Intra-node circuits cannot be upgraded to " + UPSR_TERM);
    }

    if (!PortGrouping.getCircuitsInPortGroup(cktInUpgrade).isEmpty()) {
      throw new InServiceUpgradeError("Circuit in port grouping cannot be upgraded to " + UPSR_TERM);
    }

    if (   cktInUpgrade.getSources().size() == 1
        && cktInUpgrade.getDrops().size() == 1
        && cktInUpgrade.getPrimarySource().getNetElement()
           == cktInUpgrade.getPrimaryDrop().getNetElement()) {
      throw new InServiceUpgradeError("STS around circuits cannot be upgraded to " + UPSR_TERM);
    }

    // Two sources are accepted only when both sit on the same node.
    if (cktInUpgrade.getSources().size() == 2) {
      NetCircuitEnd end1 = (NetCircuitEnd) cktInUpgrade.getSources().get(0);
      NetCircuitEnd end2 = (NetCircuitEnd) cktInUpgrade.getSources().get(1);

      if (end1.getNodeId() != end2.getNodeId()) {
        if (dbg.on()) {
          debug("sanityCheckCircuit: unsupported circuit type => "
                + "2 sources on different nodes");
        }

        throw new InServiceUpgradeError("Circuit contains 2 sources on different nodes. Upgrade of unprotected circuit to open-ended " + UPSR_TERM + " circuit not supported");
      }
    }

    if (cktInUpgrade.getDrops().size() > 1) {
      NetCircuitDropInfo dropOne = (NetCircuitDropInfo) cktInUpgrade.getDrops().get(0);

      int i;
      NetCircuitDropInfo drop;

      // Every drop must share the first drop's node. Example: drops on nodes 4, 4 and 7 fail at
      // the third drop.
      for (i = 1; i < cktInUpgrade.getDrops().size(); i++) {
        drop = (NetCircuitDropInfo) cktInUpgrade.getDrops().get(i);

        if (dropOne.getNodeId() != drop.getNodeId()) {
          if (dbg.on()) {
            debug("sanityCheckCircuit: unsupported circuit type => "
                + "2 drops on different nodes");
          }

          throw new InServiceUpgradeError("Upgrade not supported as circuit contains drops on different nodes.");
        }
      }
    }

    if (!cktInUpgrade.getXmCircuitEnds().isEmpty()) {

      throw new InServiceUpgradeError("This " + CircuitType.getCircuitType(cktInUpgrade.getCircuitType()) + " circuit cannot be upgraded");
    }

    // An already protected circuit is refused unless its state is 11. In that case the converters
    // for any remaining models are cancelled, which destroys those models.
    if (cktInUpgrade.isCircuitProtected()) {

      if (cktInUpgrade.getState() == 11) {
        getConnConvModels();
        cancelConnConvModels();
      }

      else {
        if (dbg.on()) {
          debug("sanityCheckCircuit: circuit already protected");
        }
        throw new InServiceUpgradeError("Circuit is already protected");
      }
    }

    for (Iterator i = cktInUpgrade.getCircuitSpans().iterator(); i.hasNext();) {
      NetCircuitSpan ccSpan = (NetCircuitSpan) i.next();

      // Any span that is ACTIVE on both ends with its DRI flag set blocks the upgrade. So does any
      // node whose model-layer DRI node type is 1 or 2.
      if (ccSpan.getSrcState() == INetCircuitCreatStage.ACTIVE && ccSpan.getDstState() == INetCircuitCreatStage.ACTIVE
          && ccSpan.getDri()) {
        throw new InServiceUpgradeError("Partial DRI circuits cannot be upgraded to " + UPSR_TERM);
      }
    }

    for (Iterator i = cktInUpgrade.getCircuitNodes().iterator(); i.hasNext();) {
      NetCircuitNode node = (NetCircuitNode) i.next();

        if (node.getDriNodeTypeFromModelLayer() == 1
            || node.getDriNodeTypeFromModelLayer() == 2) {
          throw new InServiceUpgradeError("Partial DRI circuits cannot be upgraded to " + UPSR_TERM);
        }
    }

    // Check if ISTU feature is supported on all nodes participating in ckt.
    String nonSupNodes = "";

    for (Iterator i = cktInUpgrade.getCircuitNodes().iterator(); i.hasNext();) {
      INetCircuitNode node = (INetCircuitNode) i.next();

      if (node.getNodeModel().provides(Feature.ISTU)) {
        if(dbg.on()) {
          debug("sanityCheckCircuit: ISTU feature supported on "
                + node.getNetElement().getHostName());
        }
      }

      else {
        if(dbg.on()) {
          debug("sanityCheckCircuit: ISTU feature NOT supported on "
                + node.getNetElement().getHostName());
        }

        // Unsupported nodes are collected instead of failing on the first one, so the error names
        // every node lacking the feature, one host name per line.
        nonSupNodes = nonSupNodes + node.getNetElement().getHostName() + "\n";
      }
    }

    if (nonSupNodes.length() > 0) {
      throw new InServiceUpgradeError("Circuit cannot be upgraded as the In-" +
                                      "Service Topology Upgrade feature is not " +
                                      "supported on the following nodes: \n" +
                                      nonSupNodes);
    }

    // Manual routing needs at least one span routed on both ends. The circuit must also pass the
    // manual-routing check and its general sanity check, and a failure of either becomes an
    // InServiceUpgradeError with its message.
    if (!autoRoute) {
      boolean routedSpan = false;

      for (Iterator i = cktInUpgrade.getCircuitSpans().iterator();
           i.hasNext();) {
        NetCircuitSpan ccSpan = (NetCircuitSpan) i.next();

        if (ccSpan.getSrcState() == INetCircuitCreatStage.ROUTED
            && ccSpan.getDstState() == INetCircuitCreatStage.ROUTED) {
          if(dbg.on()) {
            debug("sanityCheckCircuit: found ROUTED span " + ccSpan.prettyString());
          }
          routedSpan = true;
        }
      }

      if (!routedSpan) {
        throw new InServiceUpgradeError("Protect path not fully specified");
      }

      try {

        cktInUpgrade.sanityCheckManualRouting();

        cktInUpgrade.sanityCheck();
      }

      catch (SanityCheckFailed ex) {
        throw new InServiceUpgradeError(ex.getMessage());
      }
    }
  }

  /**
   * Sorts the circuit's spans by state. Spans ROUTED on both ends go into routedCktSpans and are
   * deleted from the circuit. Spans ACTIVE on both ends go into activeCktSpans, and their forward
   * and reverse links go into allCktLinks. Mixed states are ignored, and the lists are appended to
   * rather than reset between calls.
   */
  private void setCircuitSpans() {
    NetCircuitSpan cSpan;

    // collect routed spans (removing them from the circuit) and active spans
    for (Iterator i = cktInUpgrade.getCircuitSpans().iterator(); i.hasNext();) {
      cSpan = (NetCircuitSpan) i.next();

      if(dbg.on()) {
        debug("setCircuitSpans:     " + cSpan.prettyString());
      }

      if (cSpan.getSrcState() == INetCircuitCreatStage.ROUTED
          && cSpan.getDstState() == INetCircuitCreatStage.ROUTED) {
        routedCktSpans.add(cSpan);

        // Remove from existing circuit spans so the same ones don't
        // get added a second time.
        cktInUpgrade.deleteCircuitSpan(cSpan.getNetLinkSpan());
      }

      else if (cSpan.getSrcState() == INetCircuitCreatStage.ACTIVE
          && cSpan.getDstState() == INetCircuitCreatStage.ACTIVE) {
        activeCktSpans.add(cSpan);
        allCktLinks.add(cSpan.getLink());
        allCktLinks.add(cSpan.getReverseLink());
      }
    }
  }

  private void setCircuitNodes() {
    NetCircuitNode ccNode;

    // get all active NetElements
    for (Iterator i = cktInUpgrade.getCircuitNodes().iterator(); i.hasNext();) {
      ccNode = (NetCircuitNode) i.next();

      // Only nodes in states 2, 3 or 4 count as members for createConnectionOperators. Any other
      // node touched by an alternate span is treated as a new element.
      if (ccNode.getState() == 2
          || ccNode.getState() == 3
          || ccNode.getState() == 4) {
        allCktNetElems.add(ccNode.getNetElement());

        if(dbg.on()) {
          debug("setCircuitNodes: added ckt node => " + ccNode.getName());
        }
      }
    }

  }

  // Returns the routed circuit spans collected by setCircuitSpans().
  private Collection getRoutedCircuitSpans() {
    return (routedCktSpans);
  }

  /**
   * Takes each NetCircuitSpan's forward link, in the order given.
   */
  private List getLinksFromSpans(List spans) {
    LinkedList links = new LinkedList();

    for (Iterator i = spans.iterator(); i.hasNext();) {
      NetCircuitSpan span = (NetCircuitSpan) i.next();

      links.add(span.getLink());
    }

    return (links);
  }

  private LinkedList getNetLinkSpansFromNetCircuitSpans(List netCircuitSpans) {
    LinkedList netLinkSpans = new LinkedList();

    for (Iterator i = netCircuitSpans.iterator(); i.hasNext();) {
      NetCircuitSpan span = (NetCircuitSpan) i.next();

      netLinkSpans.add(span.getNetLinkSpan());
    }

    return (netLinkSpans);
  }

  /**
   * Gets the nodes and spans in path order from the circuit and returns the spans' links. The cast
   * is valid because getLinksFromSpans builds a LinkedList. The path list is read only for its
   * count in debug output.
   */
  private LinkedList getOrderedCircuitNetLinks() {
    List cktPaths = new LinkedList();
    LinkedList cktSpans = new LinkedList();
    LinkedList reqLinks;

    cktInUpgrade.getOrderedNodeAndSpanList(null, null, cktPaths,
        cktSpans);

    if(dbg.on()) {
      debug("getOrderedCircuitNetLinks: Circuit contains " + cktPaths.size()
            + " paths");
    }

    reqLinks = (LinkedList) getLinksFromSpans(cktSpans);

    if(dbg.on()) {
      debug("getOrderedCircuitNetLinks: Ordered Links => ");

      for (Iterator i = reqLinks.iterator(); i.hasNext();) {
        INetLink link = (INetLink) i.next();

        debug("getOrderedCircuitNetLinks:     " + link.prettyString());
      }
    }

    return (reqLinks);
  }

  /**
   * Fills the shared prefs field in place and returns it, so each call overwrites the previous
   * source, destination and lists. Excluded links and excluded nodes go into one combined
   * exclusion list. Types 3 and 6 ask for a tunnel with path protection value 2; other types ask
   * for no tunnel and value 1.
   */
  private RoutePrefs computeRoutePrefs(INetElement src, INetElement dst,
      List requiredSpans, List requiredLinks, List excludeLinks,
      List excludeNodes) {

    if(dbg.on()) {
      debug("computeRoutePrefs: computing route prefs from "
          + src.getHostName() + " to " + dst.getHostName());
    }

    prefs.setSrc(src);

    prefs.setDst(dst);

    prefs.setRequiredSpans(requiredSpans);

    if (dbg.on()) {
      Iterator it = requiredSpans.iterator();

      debug("computeRoutePrefs: required spans => ");

      while (it.hasNext()) {
        INetLinkSpan nlSpan = (INetLinkSpan) it.next();

        debug("computeRoutePrefs:     " + nlSpan.prettyString());
      }
    }

    if (cktInUpgrade.getCircuitType() == 3
        || cktInUpgrade.getCircuitType() == 6) {
      prefs.setTunnel(true);
      prefs.setPathProt(2);
    }

    else {
      prefs.setTunnel(false);
      prefs.setPathProt(1);
    }

    try {
      List removedLinks = new LinkedList();
      removedLinks.addAll(excludeLinks);
      removedLinks.addAll(excludeNodes);

      if (dbg.on()) {
        debug("computeRoutePrefs: Excluded links => ");

        for (Iterator it = excludeLinks.iterator(); it.hasNext();) {
          debug("computeRoutePrefs:    " + ((INetLink) it.next()).prettyString());
        }

        debug("computeRoutePrefs: Excluded nodes => ");

        for (Iterator it = excludeNodes.iterator(); it.hasNext();) {
          debug("computeRoutePrefs:    " + ((INetElement) it.next()).prettyString());
        }

        debug("computeRoutePrefs: Required links => ");

        for (Iterator it = requiredLinks.iterator(); it.hasNext();) {
          debug("computeRoutePrefs:    " + ((INetLink) it.next()).prettyString());
        }
      }

      prefs.setExcEntityList(removedLinks);

      prefs.setReqEntityList(requiredLinks);
    }

    catch (ObjDuplicate ex) {
      // If ObjDuplicate comes from setting the exclusion list, the required list is not set in
      // this call. Either way the failure is only logged, and the remaining settings still apply.
      if(dbg.on()) {
        debug("computeRoutePrefs: ObjDuplicate exception => " + ex.getMessage());
      }
    }

    // Size, type, direction and SLA come from the circuit being upgraded, and path-only is
    // cleared.
    prefs.setCircuitSize(cktInUpgrade.getCircuitSize());

    prefs.setCircuitType(cktInUpgrade.getCircuitType());

    prefs.setPathOnly(false);
    prefs.setDir(cktInUpgrade.getCircuitDir());

    prefs.setSla(cktInUpgrade.getSla());

    return (prefs);
  }

  /**
   * Excludes the current circuit links in path order and passes no required spans. With diversity
   * option 1 it also excludes every circuit node except the two endpoints. Example: nodes A, B, C
   * and D in order, with source A and destination D, give excluded nodes B and C.
   */
  private RoutePrefs computeLOTRoutePrefs(List requiredLinks)
      throws InServiceUpgradeError {
    LinkedList excludeLinks = getOrderedCircuitNetLinks();
    List excludeNodes = new LinkedList();

    if(dbg.on()) {
      debug("computeLOTRoutePrefs: computing route prefs for LOT");
    }

    if (prefs.getDiversityOption() == 1) {
      if(dbg.on()) {
        debug("computeLOTRoutePrefs: Nodal diversity required, "
              + "calculating exclude nodes list");
      }

      List cktNodes = new LinkedList();
      LinkedList cktJunk = new LinkedList();
      NetCircuitNode ncn;

      cktInUpgrade.getOrderedNodeAndSpanList(null, null, cktNodes, cktJunk);

      for (Iterator j = cktNodes.iterator(); j.hasNext();) {
        ncn = (NetCircuitNode) j.next();
        excludeNodes.add(ncn.getNetElement());
      }

      // src and dst cannot be part of exclude nodes.
      excludeNodes.remove(srcNetElem);
      excludeNodes.remove(dstNetElem);

    }

    return (computeRoutePrefs(srcNetElem, dstNetElem, new LinkedList(),
        requiredLinks, excludeLinks, excludeNodes));
  }

  /** Releases the state held by this upgrade object. */
  private void dispose() {
    // disposed makes this run once. Besides clearing every collection, it returns the circuit to
    // operation NONE, undoing the UPGRADE mark set by the constructor.
    if (disposed) {
    	return;
    }

    if(dbg.on()) {
      debug("dispose: disposing ISTU object");
    }

      cktInUpgrade.setCktOperation(INetCircuitOperation.NONE); // to allow updates
  // after completion.

    connCreators.clear();
    connConverters.clear();

    allCktLinks.clear();
    allCktNetElems.clear();
    newLinkSpans.clear();
    activeCktSpans.clear();
    routedCktSpans.clear();

    disposed = true;
  }

  /**
   * Debug output only: lists allCktLinks, which holds the forward and reverse links of the active
   * spans.
   */
  private void printAllCircuits(String funcName) {

    if (dbg.on()) {
      debug(funcName + ": all circuit links:");

      for (Iterator i = allCktLinks.iterator(); i.hasNext();) {
        INetLink link = (INetLink) i.next();

        debug(funcName + ": => " + link.prettyString());
      }
    }
  }

/**
   * Creates and provisions a new circuit on a node that is not yet part of
   * the circuit being upgraded, between the ends of its src and dst link
   * spans.
   */
  class ConnectionCreator {
    private INetElement ne;
    private INetLinkSpan srcLinkSpan;
    private INetLinkSpan dstLinkSpan;
    /**
     * The circuit this creator provisioned, or the existing circuit it was built from on resume.
     * Otherwise it is null.
     */
    private INetCircuit newCircuit;
    SDebug dbg;

    /**
     * Starts with no spans. createConnectionOperators must set both the incoming and the outgoing
     * span before create() can succeed.
     */
    public ConnectionCreator(INetElement ne) {
      dbg = new SDebug("ConnectionCreator_" + ne.getHostName());

      if(Unprot2UpsrInServiceUpgradeMgr.dbg.on()) {
        dbg.set(true);
      }

      if(dbg.on()) {
        dbg.println("creating new Connection Creator");
      }
      this.ne = ne;
    }

    /**
     * Wraps a circuit recorded in the master model during a resume. The element is that circuit's
     * source node, and getNewCircuit returns the circuit without create() being called.
     */
    public ConnectionCreator(INetCircuit ckt) {
      ne = ckt.getSrcCircuitNode().getNetElement();
      newCircuit = ckt;

      dbg = new SDebug("ConnectionCreator_" + ne.getHostName());

      if(Unprot2UpsrInServiceUpgradeMgr.dbg.on()) {
        dbg.set(true);
      }

      if(dbg.on()) {
        dbg.println("creating new Connection Creator");
      }
    }

    public void setSrcLinkSpan(INetLinkSpan srcSpan) {
      srcLinkSpan = srcSpan;
      if(dbg.on()) {
        dbg.println("setSrcLinkSpan: NE " + ne.getHostName() +
                    " => " + srcSpan.prettyString());
      }
    }

    public void setDstLinkSpan(INetLinkSpan dstSpan) {
      dstLinkSpan = dstSpan;

      if(dbg.on()) {
        dbg.println("setDstLinkSpan: NE " + ne.getHostName() +
                    " => " + dstSpan.prettyString());
      }
    }

    /**
     * Builds a circuit entirely on this node. The a-end is where the incoming span lands: its
     * link's destination entity, destination HO number and LO number. The z-end is where the
     * outgoing span leaves: its link's source entity, source HO number and LO number. The circuit
     * gets the original's name, type and size and the HO UPSR selector settings from connAttrs,
     * then is sanity checked and provisioned.
     */
    public INetCircuit create() throws InServiceUpgradeError {

      if (srcLinkSpan == null || dstLinkSpan == null) {
        if(dbg.on()) {
          debug("create: src/dst link span is null, aborting");
        }

        throw new InServiceUpgradeError("Protect path not fully specified");
      }

      // Counts every attempt that gets past the span check, including ones that fail later.
      newCktCounter++;
      NetCircuitEnd aEnd = new NetCircuitEnd(ne.getNodeId(), // aEnd
                          srcLinkSpan.getLink().getDstEntityIndex(),
                          srcLinkSpan.getDstHoNum(),
                          srcLinkSpan.getLoNum(), false);

      newCircuit = (NetCcatCircuit) NetCircuitFactory.newCircuit(
          createCircuitCreateInfo(), aEnd);

      ISelectorAttrsOpt info = connAttrs.getSelectorAttrsOpt();

      newCircuit.setUpsrSelectorAttributes(info.getHoUpsrAttributes().getUpsrReversion(), info.getHoUpsrAttributes().getUpsrSfBerLevel(), info.getHoUpsrAttributes().getUpsrSdBerLevel(), info.getHoUpsrAttributes().getUpsrSwitchOnPdiP());

      NetCircuitEnd zEnd = new NetCircuitEnd(ne.getNodeId(), // zEnd
                          dstLinkSpan.getLink().getSrcEntityIndex(),
                          dstLinkSpan.getSrcHoNum(),
                          dstLinkSpan.getLoNum(), false);

      try {
        // The drop uses a new default RoutePrefs, not the manager's prefs.
        newCircuit.addDrop(zEnd, new RoutePrefs());

        newCircuit.sanityCheck();

        newCircuit.provision();

        if(dbg.on()) {
          debug("createNewCircuit: created new circuit " + newCircuit.getCircuitName()
              + ", ckt ID => " + NetCircuit.prettyString(newCircuit.getCircuitId()));
        }
      }

      catch (CTCUserException ex) {
        throw new InServiceUpgradeError(ex);
      }

      catch (CircuitDropOutstanding ex) {
        throw new InServiceUpgradeError(ex);
      }

      catch (SanityCheckFailed ex) {
        throw new InServiceUpgradeError(ex);
      }

      catch (ConnTypeUnsupported ex) {
        throw new InServiceUpgradeError(ex);
      }

      catch (IncorrectCircuitState ex) {
        throw new InServiceUpgradeError(ex);
      }

      catch (CircuitProvError ex) {
        throw new InServiceUpgradeError(ex);
      }

      catch (AnnotatedException ex) {
        throw new InServiceUpgradeError(ex);
      }

      return (newCircuit);
    }

    /**
     * Returns null for a creator built from an element until create() has assigned a circuit.
     */
    public INetCircuit getNewCircuit() {
      return (newCircuit);
    }

    public String prettyString() {
      String s = "NE => " + ne.getHostName() + "\n    ";

      s = s + ((srcLinkSpan != null) ? srcLinkSpan.prettyString() + "\n" : "");

      s = s + ((dstLinkSpan != null) ? dstLinkSpan.prettyString() + "\n" : "");

      return s;
    }
  }

  /**
   * Converts the connection on a node that is already part of the circuit
   * being upgraded, through a Connection Conversion model on that node.
   */

  class ConnectionConverter
  {
    INetElement ne;
    NetCircuitNode cktNode;
    List linkSpans;
    boolean isOnewayUpgrade;
    NetCircuit originalCkt;
    List newCktIdList;
    /**
     * newConnType is -1 when not chosen yet; create() then asks the circuit node to calculate it.
     */
    int originalConnType, newConnType;
    boolean destroyOnCompletion; // value is false for master node model
    boolean isMasterNode;
    InServiceUpgradeState state; // model to be created in this state
    List newPathDefs;
    boolean destroyed = false;
    /**
     * True only for the master node's converter. It makes create() record the new circuit IDs in
     * the model.
     */
    boolean circuitSource = false;
    SDebug dbg;

    /**
     * The element must belong to the circuit, because its circuit node is looked up and its
     * connection type read at once. The master node's converter creates its model in
     * PENDING_CREATE and keeps it on completion. Every other converter creates its model in
     * PENDING_UPGRADE and has it destroyed on completion.
     */
    public ConnectionConverter(INetElement ne)
    {
      this.ne = ne;

      dbg = new SDebug("ConnectionConverter_" + ne.getHostName());

      if(Unprot2UpsrInServiceUpgradeMgr.dbg.on()) {
        dbg.set(true);
      }

      linkSpans = new LinkedList();
      newCktIdList = new LinkedList();
      newPathDefs = new LinkedList();

      newConnType = -1;

      cktNode = (NetCircuitNode) cktInUpgrade.getCircuitNodeFromNE(ne);

      originalConnType = cktNode.getConnectionType();

      if (ne.equals(masterNode.getNetElement())) {
        if(dbg.on()) {
          dbg.println("creating new Connection Converter for Master Node");
        }

        destroyOnCompletion = false;

        isMasterNode = true;

        state = InServiceUpgradeState.PENDING_CREATE;

        circuitSource = true;
      }

      else {
        if(dbg.on()) {
          dbg.println("creating new Connection Converter");
        }

        destroyOnCompletion = true;

        isMasterNode = false;

        state = InServiceUpgradeState.PENDING_UPGRADE;
      }
    }

    /**
     * Presets the new connection type, so create() uses it instead of calculating one.
     */
    public ConnectionConverter(INetElement ne, int connType) {
      this(ne);

      newConnType = connType;
    }

    public void addLinkSpan(INetLinkSpan linkSpan) {
      if(dbg.on()) {
        dbg.println("addLinkSpan: " + linkSpan.prettyString());
      }

      linkSpans.add(linkSpan);
    }

        /** Creates a Connection Conversion model on this cktNode */
    public void create() throws CTCUserException {

      if(dbg.on()) {
        dbg.println("create: creating new Conn Conv Model for cktNode "
          + ne.getHostName());
      }

      // A model already on the node is left as it is and nothing else runs, including
      // addRoutedSpans. A second create() call therefore changes nothing.
      if (cktNode.getConnConvModel() != null) {
        if(dbg.on()) {
          dbg.println("create: Conn Conv Model already exists");
        }

        return; // quit if already created
      }

      // Adds this node's alternate spans to the circuit model first; the new path definitions
      // below are then taken from the node.
      addRoutedSpans();

      // Only the master records the new circuit IDs, so the connection creators must have run
      // create() before this.
      if (circuitSource) {
        Iterator i = getNewCircuits().iterator();

        INetCircuit myCkt;

        while (i.hasNext()) {
          myCkt = (INetCircuit) i.next();

          newCktIdList.add(myCkt.getCircuitId());
        }
      }

      if (newConnType == -1) {
        newConnType = cktNode.calculateConnectionType(dbg);
      }

      if (newConnType == -1) {
        if(dbg.on()) {
          dbg.println("create: Invalid new ConnType, quitting");
        }

        throw new CTCUserException("Invalid connection type on "
            + ne.getHostName());
      }

      // The node's current path list becomes the original definitions, and the ordered definitions
      // for the new type and traffic direction become the new ones. Both go to the model together
      // with the original and new connection types.
      List existingPathDefs = cktNode.getPathList();

      try {

        newPathDefs = (LinkedList) cktNode.getOrderedPathDefs(newConnType,
            goReturnTrafficDir, dbg);

        if(dbg.on()) {
          dbg.println("create: "
              + (goReturnTrafficDir ? "Go Return Path:" : "Unidirectional Path:"));
          dbg.println("create: Original Path List:");

          Iterator it = existingPathDefs.iterator();

          while (it.hasNext()) {
            IPathDefModel model = (IPathDefModel) it.next();

            dbg.println("create:    path Def => " +
                          cktNode.prettyString(model));
          }

          dbg.println("create: New Path List:");

          it = newPathDefs.iterator();

          while (it.hasNext()) {
            IPathDefModel model = (IPathDefModel) it.next();

            dbg.println("create:     path Def => " +
                             cktNode.prettyString(model));
          }
        }

        // The first argument is passed as 0. State, destroyOnCompletion and isMasterNode come from
        // the constructor.
        cktNode.createConnConvModel(0, state, cktInUpgrade.getCircuitId(), newCktIdList, originalConnType,
                newConnType, existingPathDefs, newPathDefs,
                connAttrs, destroyOnCompletion, isMasterNode);
      }

      catch (CTCUserException ex) {
        if(dbg.on()) {
          dbg.println("create: caught exception => " + ex.getMessage());
        }

        // Before rethrowing, the two capacity exceptions are tagged with this node's name.
        // handleFatalException later passes them on with their own type.
        if (((Object) ex) instanceof NoMoreVtCapableSts) {
          ((NoMoreVtCapableSts) (Object) ex).setNodeName(cktNode.getName());
        }

        else if (((Object) ex) instanceof NoMoreLoCapableHo) {
          ((NoMoreLoCapableHo) (Object) ex).setNodeName(cktNode.getName());
        }

        throw ex;
      }

    }

    /** Commits the Connection Conversion model on this cktNode. */
    public void convert() throws InServiceUpgradeError {
      // A destroyed converter does nothing, so converting after a cancel has no effect.
      if (destroyed) {
    	  return;
      }

      IConnectionConversionModel convModel = null;

      convModel = cktNode.getConnConvModel();

      if (convModel != null) {
        if(dbg.on()) {
          dbg.println("convert: converting Conn Conv Model for cktNode "
              + cktNode.getNetElement().getHostName());

          dbg.println("convert: old conn type => " +
                  EnumStrings.getString(IConnectionType.class, convModel
                  .getOriginalConnType()) + ", new conn type => " +
                           EnumStrings.getString(IConnectionType.class, convModel.getNewConnType()));
        }

        try {

          convModel.convert();
        }

        catch (AbstractCmsIOException ex) {

          dbg.println("convert: caught CommFail exception");

          // An I/O failure during the commit becomes an error naming the host. The model is not
          // destroyed here.
          throw new InServiceUpgradeError("Connection upgrade failed on "
              + ne.getHostName() + " due to Communications "
              + "failure. Please try again");
        }

        if(dbg.on()) {
          dbg.println("convert: Conversion succeeded");
        }
      }

      else { // should never happen
        if(dbg.on()) {
          dbg.println("convert: ERROR - Conn Conv Model not found on "
              + cktNode.getNetElement().getHostName());
        }

        throw new InServiceUpgradeError("Connection Conversion Model is null");
      }
    }

    /** call model destroy */
    public void cancel() {
      // Destroys the node's model if present and treats an already deleted model as done. It then
      // destroys this converter, so every later call returns at the destroyed check.
      if (destroyed) {
    	  return;
      }

      if(dbg.on()) {
        dbg.println("cancel: cancelling Connection Conversion");
      }

      IConnectionConversionModel convModel = cktNode.getConnConvModel();

      if (convModel != null) {
        try {
          convModel.destroy();
        }

        catch (AbstractCmsObjectNotExistException ex) { // conversion deleted
          // at previous node
          if(dbg.on()) {
            dbg.println("cancel: Conn Conv Model already destroyed on node");
          }
        }
      }

      else {
        if(dbg.on()) {
          dbg.println("cancel: Connection Conversion Model doesn't exist");
        }
      }

      destroy();
    }

    private void addRoutedSpans() {
      NetLinkSpan span;

      if (destroyed) {
    	  return;
      }

      Iterator i = linkSpans.iterator();

      while (i.hasNext()) {
        span = (NetLinkSpan) i.next();

        // Bidirectional circuits add every span as BIDIRECTIONAL; otherwise the direction depends
        // on this node. Example: on node B, span B->C is ORIGINATING and span A->B is TERMINATING.
        if (cktInUpgrade.isBidirectional()) {
          if(dbg.on()) {
            dbg.println("addRoutedSpans: adding BI span => " + span.prettyString());
          }

          cktInUpgrade.addCircuitSpan(span, cktNode, eSpanDirection.BIDIRECTIONAL);
        }

        // unidirectional: spans leaving this node originate, others terminate
        else {
          if (span.getLink().getSrc().equals(ne)) {
            if(dbg.on()) {
              dbg.println("addRoutedSpans: adding ORIG span => " + span.prettyString());
            }

            cktInUpgrade.addCircuitSpan(span, cktNode, eSpanDirection.ORIGINATING);
          } else {
            if(dbg.on()) {
              dbg.println("addRoutedSpans: adding TERM span => " + span.prettyString());
            }

            cktInUpgrade.addCircuitSpan(span, cktNode, eSpanDirection.TERMINATING);
          }
        }
      }
    }

    public NetCircuitNode getCktNode() {
      return (cktNode);
    }

    public List getNewPathDefs() {
      return (newPathDefs);
    }

    /**
     * Releases the debug channel, empties the lists and nulls the node and element. It also sets
     * destroyed, which turns convert, cancel and addRoutedSpans into no-ops.
     */
    public void destroy() {

      if (dbg.on()) {
        dbg.println("destroy: destroying Connection Converter");
      }

      dbg.dispose();

      linkSpans.clear();

      newCktIdList.clear();

      newPathDefs.clear();

      cktNode = null;
      originalCkt = null;
      ne = null;

      destroyed = true;
    }

    /**
     * Two converters are equal when their circuit nodes compare equal through areNodesEqual;
     * elements and spans are not compared.
     */
    public boolean equals(Object obj) {

      if (!(obj instanceof ConnectionConverter)) {
        return (false);
      }

      ConnectionConverter converter = (ConnectionConverter) obj;

      if (!cktNode.areNodesEqual(converter.getCktNode())) {
        return (false);
      }

      return (true);
    }

    public String prettyString() {
      String s = "NE => " + ne.getHostName();

      Iterator i = linkSpans.iterator();

      while (i.hasNext()) {
        s = s + "\n    " + ((INetLinkSpan) i.next()).prettyString();
      }

      return (s);
    }
  }

}
