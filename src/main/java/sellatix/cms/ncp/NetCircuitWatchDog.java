/*
 * Runs one background thread that, once circuit discovery is enabled on the Network, wakes every
 * five seconds to run queued circuit updates and then read circuit-info, connection and vcat-term
 * models from queued net elements. Each model is either attached to a circuit already known to
 * NetCircuitManager or turned into a new circuit through NetCircuitFactory. Three synchronized
 * sorted sets serve as work queues; they are filled by the public reload methods and by update(),
 * which receives model and net-element change notifications. A node taken from the circuit-info
 * queue is then added to the connection and vcat-term queues, so its circuits are built first, and
 * the watchdog registers as an observer on each model set it reads. Nodes that are not yet
 * initialized, or that fail with an I/O exception, are put back for the next cycle. Each cycle
 * sits between two EventBus notifications and is followed by splicer and server-trail discovery.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.ICircuitFactoryModel;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IVcatTermModel;
import sellatix.cms.model.IVcatTermModels;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.util.EventBus;
import sellatix.util.IMetrics;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.LogLevel;
import sellatix.util.PerformanceMetrics;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Discovers circuits and connections. Circuit discovery involves reading list
 * of circuits (circ info) configured on the net element. For each circuit in
 * the list,we either add connection info to an already discovered circuit or
 * create a new circuit with this connection info. get callbacks regarding
 * changed circuits and connections and create circuit segments and update
 * discovered circuit info with these changed circuits and connections
 */
public class NetCircuitWatchDog implements IObserver {
    // Instance variables that should be initialized before creating the thread
    // defined below
    private static final SDebug db = new SDebug("NetCircuitWatchDog");
    /**
     * Public handle for the update event log; code here checks isEventLogEnabled() before it
     * builds any log message, so the string building costs nothing while logging is off.
     */
    public DumpDebug dumpDb;
    /**
     * Lazily created singleton; only instance() assigns it, and the constructor starts the worker
     * thread, so at most one watchdog thread exists.
     */
    private static NetCircuitWatchDog watchDog = null;
    /**
     * The splicer is initialized at the start of the worker thread and its own generateCallbacks()
     * runs right after this class's generateCallbacks() on every cycle.
     */
    private NetCircuitSplicer splicer = NetCircuitSplicer.instance();
    /**
     * Orders every node queue; nodes that compare equal collapse into one entry, so queueing the
     * same node several times before a cycle makes it be read once.
     */
    private NetElemComparator netElemComparator = new NetElemComparator();
    /**
     * Used only to decide whether a connection or vcat term whose circuit id has a unique id of 0
     * has already been seen at that node.
     */
    private TL1ObjectManager tl1Mgr;
    // this represents a queue of nodes that have circuitnfo models to be read
    private SortedSet/*<NetElement>*/ cktInfoNodes = Collections.synchronizedSortedSet(
            new TreeSet(netElemComparator));
    // this represents a queue of nodes that have connection models to be read
    private SortedSet/*<NetElement>*/ connNodes = Collections.synchronizedSortedSet(
            new TreeSet(netElemComparator));
    // this represents a queue of nodes that have vcat term models to be read
    private SortedSet/*<NetElement>*/ vcatTermNodes = Collections.synchronizedSortedSet(
            new TreeSet(netElemComparator));
    // list of circuits that are updated
    private List updatedCircuits;

    // name maps need updating flag
    private boolean updateCircuitNameMaps;
    // netelements waiting for name map updates
    private SortedSet/*<NetElement>*/ cktNameMapNodes;

    //The metrics collector for generateCallBacks()
    private IMetrics metrics;

    /**
     * Cached Class of NetCircuitManager, loaded on the first cycle; its toString() is used as the
     * EventBus event name, and the values 1 and 2 mark the start and end of a cycle.
     */
    static Class netCircuitManagerClass;

    // Instance methods
    private NetCircuitWatchDog() {

        // Circuits waiting for runUpdate(); every access synchronizes on the list itself, in both
        // queueCircuitUpdate() and generateCallbacks().
        updatedCircuits = new LinkedList();
        // Fetched before the thread starts so it is set before any connection is checked against
        // it.
        this.tl1Mgr = TL1ObjectManager.instance();

        // name map init
        updateCircuitNameMaps = false;
        // Wrapped as a synchronized set, so iterating it requires holding its monitor, which
        // generateCallbacks() does.
        cktNameMapNodes = Collections.synchronizedSortedSet(new TreeSet(netElemComparator));

        //instantiate a circuit debug for enabling/disabling the event log
        dumpDb = new DumpDebug("NetCircuitWatchDog");

        // start the thread immediately, as soon as it is created
        Thread WDthread = new Thread("NetCircuitWatchDog") {

            // Endless worker loop; no exit condition exists, so the thread runs for the life of
            // the process.
            public void run() {
                // wait until user enabled circuit discovery option
                boolean enableCircuitDiscovery = false;

                // wait for splicer to be initialized
                splicer.initialize();

                // Each pass begins with a 5000 ms sleep, so one cycle starts at most five seconds
                // after the previous one ends, not on a fixed schedule.
                for (;;) {
                    try {
                        sleep(5000);

                        // Once discovery is seen as enabled the local flag stays true and the
                        // network is no longer polled, so discovery is never switched off again by
                        // this loop.
                        if (!enableCircuitDiscovery) {
                            enableCircuitDiscovery =
                                    Network.instance().getEnableCircuitDiscovery();

                            if (db.on() && enableCircuitDiscovery) {
                                db.println("Starting circuit discovery");
                            }

                            // Even the pass that first sees discovery enabled skips work, so the
                            // first cycle runs one sleep later, at least five seconds after
                            // enabling is detected.
                            continue;
                        }

                        // Fire event before circuits are discovered/refreshed
                        EventBus.instance().notifyEvent((netCircuitManagerClass == null ? (netCircuitManagerClass =
                                loadClass("sellatix.cms.ncp.NetCircuitManager")) : netCircuitManagerClass).toString(),
                                new Integer(1));

                        // The metrics object must be assigned before generateCallbacks(), because
                        // that method records laps on it after each of its three phases.
                        PerformanceMetrics pm = PerformanceMetrics.getInstance();
                        metrics = pm.getMetrics("generateCallbacks", IMetrics.circuitDb,
                                LogLevel.FINE);
                        // Order matters: circuits, connections and vcat terms are discovered here
                        // before the splicer and server-trail discovery run on the result.
                        generateCallbacks();
                        metrics.stop();
                        splicer.generateCallbacks();
                        Network.instance().discoverServerTrails();

                        // Fire event after circuits have been discovered/refreshed
                        EventBus.instance().notifyEvent((netCircuitManagerClass == null ? (netCircuitManagerClass =
                                loadClass("sellatix.cms.ncp.NetCircuitManager")) : netCircuitManagerClass).toString(),
                                new Integer(2));
                    } catch (Exception e) {
                        // Exceptions and Errors alike are logged and the loop goes on, so the
                        // thread survives a failed cycle; nodes already taken off a queue in that
                        // cycle and held in the local skipped list are not put back.
                        db.println("Circuit Watch dog thread hit exception");
                        db.printStackTrace(e);
                    } catch (Error error) {
                        db.println("Circuit Watch dog thread hit error");
                        db.printStackTrace(error);
                    }
                }    // for
            }        // run
        };

        // Replaces the name given when the thread was constructed.
        WDthread.setName("CMS CircuitWatchdog");
        WDthread.start();
    }


    /**
     * Synchronized so that two first callers cannot both build a watchdog and start two threads.
     */
    public static synchronized NetCircuitWatchDog instance() {
        if (watchDog == null) {
            if (dbgOn()) {
                debug("Creating a Circuit WatchDog");
            }

            watchDog = new NetCircuitWatchDog();
        }

        return watchDog;
    }

    /**
     * Called only from update() once a net element has a usable node id; null is ignored.
     */
    private void newNetElement(INetElement ne) {
        if (ne != null) {
            cktInfoNodes.add(ne);
        }
    }

    /**
     * Queues the node for a connection re-read on the next cycle; null is ignored and a node
     * already queued is not added twice.
     */
    public void reloadConnections(INetElement ne) {
        if (ne != null) {
            connNodes.add(ne);
        }
    }

    /**
     * Queues the node for a circuit-info re-read; after that read the node also goes through the
     * connection and vcat-term phases in the same cycle.
     */
    public void reloadCircuitInfos(INetElement ne) {
        if (ne != null) {
            cktInfoNodes.add(ne);
        }
    }

    /**
     * Queues the node for a vcat-term re-read on the next cycle; null is ignored.
     */
    public void reloadVcatTerms(INetElement ne) {
        if (ne != null) {
            vcatTermNodes.add(ne);
        }
    }

    /**
     * The flag is read and cleared in generateCallbacks(), which then queues every network element
     * for a circuit name map update.
     */
    protected void queueCircuitNameMapUpdate() {
        updateCircuitNameMaps = true;
    }

    // put a circuit that has been updated, in a list of such circuits, so
    // that update on this circuit can be run later
    public void queueCircuitUpdate(NetCircuit nc, Object whichUpdate, String nodename) {
        // The header is used only in event log messages; branches are tested in order and the
        // first matching type wins, for example a NetCircuitNode named A reported with node name
        // n1 gives "NCN A n1".
        String msgheader;

        if (whichUpdate instanceof NetCircuitNode) {
            NetCircuitNode node = (NetCircuitNode) whichUpdate;
            msgheader = "NCN " + node.getName() + " ";
        } else if (whichUpdate instanceof NetVcatTermination) {
            msgheader = "NVcatT ";
        } else if (whichUpdate instanceof NetCcatCircuit) {
            msgheader = "NCcatCkt " + nc.getCircuitName() + " ";
        } else if (whichUpdate instanceof NetCircuitSpan) {
            msgheader = " NCS ";
        } else if (whichUpdate instanceof NetCircuit) {
            msgheader = "NC " + nc.getCircuitName() + " ";
        } else {
            msgheader = "Misc ";
        }

        msgheader += nodename;
        // The queued flag on each circuit is checked and set under the list lock, and
        // generateCallbacks() clears it under the same lock, so a circuit appears in the list at
        // most once at any time.
        synchronized (updatedCircuits) {
            // if update flag is set, don't add circuit to list again
            if ((nc == null) || nc.getUpdateEventQueued()) {
                if (dumpDb.isEventLogEnabled()) {
                    UpdateEventCollector.instance().LogEvent(msgheader + " event not queued");
                }

                return;
            }

            updatedCircuits.add(nc);
            nc.setUpdateEventQueued(true);

            if (dumpDb.isEventLogEnabled()) {
                UpdateEventCollector.instance().LogEvent(msgheader + " event queued");
            }
        }
    }

    //-------------------------------------------------------------------------
    // whenever a call back regarding circuit name map is triggered
    // we update these maps. We assume that these will NOT change when some
    // some change in CktInfo triggers regeneration of circuits
    private void generateCallbacks() {
        ICircuitId cid;
        INetElement ne = null;
        NetCircuit nc;
        INodeModel node = null;
        ICircuitFactoryModel ckm = null;
        IConnectionModels connm = null;
        IVcatTermModels vcatm = null;
        // Nodes that must be retried are collected here rather than put back right away; putting
        // them back mid-loop would keep the while condition true and spin on them.
        List skippedNodes = new LinkedList();
        NetCircuitManager circuitManager = NetCircuitManager.instance();

        // check if circuitManager is instantiated, if not return
        if (circuitManager == null) {
            if (dbgOn()) {
                debug("circuit manager is not yet instantiated- returning");
            }

            return;
        }

        // Runs all queued circuit updates first; the flag is cleared under the lock but
        // runUpdate() runs outside it, so other threads can queue meanwhile and a circuit changed
        // during its update is queued again and run later in this same loop.
        while (true) {
            synchronized (updatedCircuits) {
                if (updatedCircuits.size() == 0) {
                    break;
                }

                nc = (NetCircuit) updatedCircuits.remove(0);
                nc.setUpdateEventQueued(false);

                if (dumpDb.isEventLogEnabled()) {
                    UpdateEventCollector.instance().LogEvent(" NCW: " + nc.getCircuitName() +
                            " event dequeued");
                }
            }

            nc.runUpdate();
        }

        // Subscribe for circuit changes
        // whenever a node has been discovered, it is removed from the cktInfoNodes
        // set and added to the connNodes
        while (cktInfoNodes.size() != 0) {
            try {
                try {
                    // first() and remove() are done under the set's own monitor, the same lock the
                    // synchronized wrapper uses for producers' add() calls.
                    synchronized (cktInfoNodes) {
                        ne = (INetElement) cktInfoNodes.first();
                        cktInfoNodes.remove(ne);

                        if (dumpDb.isEventLogEnabled()) {
                            UpdateEventCollector.instance().LogEvent(
                                    "NCW::genCallBack : cktInfoNodes dequeued");
                        }
                    }
                } catch (NoSuchElementException e) {
                    if (dbgOn()) {
                        debug("Somehow the cktInfoNodes list became empty!");
                    }

                    break;
                }

                if (ne == null) {
                    if (dbgOn()) {
                        debug("NetElement is null!");
                    }

                    continue;
                }

                node = ne.getNodeModel();

                if (node == null) {
                    if (dbgOn()) {
                        debug(ne.getName() + "NodeModel is null!");
                    }

                    continue;
                }

                // circuit discovery can't proceed until all models are initialized
                if (!node.isInited()) {
                    if (dbgOn()) {
                        debug(ne.getName() + ": node not initialized");
                        debug("putting back in queue");
                    }

                    skippedNodes.add(ne);
                    continue;
                }

                ckm = node.getCircuitFactoryModel();

                // For each circuit model, the id is looked up: a known circuit gets this node's
                // info added and is offered to insertCircuitIfLAP, otherwise the factory creates a
                // new circuit from it.
                ICircuitModel[] newCircuits = ckm.getCircuits();

                if (dbgOn()) {
                    debug("=================================================");
                    debug("Received " + newCircuits.length + " circuit(s) from " + ne.getName());
                    debug("=================================================");
                }

                for (int i = 0; i < newCircuits.length; i++) {
                    try {
                        // A model that no longer exists is skipped quietly; any other exception
                        // while reading its id is logged and skipped, so one bad model does not
                        // stop the rest of the node.
                        cid = newCircuits[i].getId();
                    } catch (AbstractCmsObjectNotExistException e) {
                        // skip bad circuit info models
                        continue;
                    } catch (Exception e) {
                        db.printStackTrace(e);
                        continue;
                    }

                    nc = (NetCircuit) circuitManager.getCircuitFromId(cid);

                    try {
                        if (nc != null) {
                            nc.addDiscoveredCircuitInfo(node, newCircuits[i]);
                            circuitManager.insertCircuitIfLAP(nc);
                        } else {
                            NetCircuitFactory.newCircuitFromCircuitInfo(node,
                                    newCircuits[i]);
                        }
                    } catch (AbstractCmsObjectNotExistException e) {
                        if (dbgOn()) {
                            debug("Discovered circuitInfo does not exist.");
                        }
                    }
                }

                if ((newCircuits.length != 0) && dbgOn()) {
                    debug("=================================================");
                    debug("Done processing circuits from " + ne.getName());
                    debug("=================================================");
                }

                // Feeding the node into the later phases makes its connections and vcat terms be
                // read in this same call, after the circuits built from circuit infos exist.
                connNodes.add(ne);
                vcatTermNodes.add(ne);

                // now register with the indirectobservable class so that
                // we will receive updates whenever any changes occur to
                // circuit info models at that node
                ModelIndirectObservable.instance().addObserver(ckm, this);
            } catch (AbstractCmsIOException e) {
                // Any CMS I/O exception while reading this node abandons the rest of the node and
                // sets it aside for the next cycle.
                if (dbgOn()) {
                    debug(e.toString() + " exception at node " + (ne != null ? ne.getName() : "UNKNOWN") +
                            ", will try after " + 6 + " seconds");
                }

                // I/O failure- queue it again, must also skip this node
                if (ne != null) {
                    skippedNodes.add(ne);
                }

                continue;
            }
        }    // while cktInfoNodes loop

        // First of three laps on the metrics started by the worker thread.
        metrics.lap("CircuitModel processing completed");

        // if some models were skipped, we must put them back in
        if (skippedNodes.size() != 0) {
            // Set-aside nodes go back into the queue only now, so they are retried on the next
            // cycle.
            cktInfoNodes.addAll(skippedNodes);
        }

        // Holds one list per model kind for the current node, in a fixed order (HO, LO, LoAdit,
        // OCHNC, OCHCC, OchTrailAdit); the debug output below reads them by index 0 to 5.
        List connLists = new LinkedList();
        List newConns = null;
        skippedNodes = new LinkedList();

        // Subscribe for connection changes
        while (connNodes.size() != 0) {
            try {
                try {
                    synchronized (connNodes) {
                        ne = (INetElement) connNodes.first();
                        connNodes.remove(ne);

                        if (dumpDb.isEventLogEnabled()) {
                            UpdateEventCollector.instance().LogEvent(
                                    "NCW::genCallBack: connNodes dequeued");
                        }
                    }
                } catch (NoSuchElementException e) {
                    if (dbgOn()) {
                        debug("Somehow the connNodes list became empty!");
                    }

                    break;
                }

                if (ne == null) {
                    if (dbgOn()) {
                        debug("NetElement is null!");
                    }

                    continue;
                }

                node = ne.getNodeModel();

                if (node == null) {
                    if (dbgOn()) {
                        debug(ne.getName() + "NodeModel is null!");
                    }

                    continue;
                }

                // discovery can't proceed until all models are initialized
                if (!node.isInited()) {
                    if (dbgOn()) {
                        debug(ne.getName() + ": node not initialized");
                        debug("putting back in queue");
                    }

                    skippedNodes.add(ne);
                    continue;
                }

                connm = node.getConnectionModels();

                // add all connections discovered at this node
                newConns = Arrays.asList(connm.getHoConnectionModels());
                // Each list added here is only a view of the array returned by the model set.
                connLists.add(newConns);

                newConns = Arrays.asList(connm.getLoConnectionModels());
                connLists.add(newConns);

                // LO ADIT-ish objects
                newConns = Arrays.asList(connm.getLoAditModels());
                connLists.add(newConns);

                // OCHNC objects
                newConns = Arrays.asList(connm.getOchncConnectionModels());
                connLists.add(newConns);

                // OCHCC objects
                newConns = Arrays.asList(connm.getOchccConnectionModels());
                connLists.add(newConns);

                // OCHTRAIL ADIT-ish objects
                newConns = Arrays.asList(connm.getOchTrailAditModels());
                connLists.add(newConns);

                if (dbgOn()) {
                    debug("=================================================");
                    // Indices follow the order in which the six lists were added above.
                    debug("Got " + ((List) connLists.get(0)).size() + " HO-Conn, " +
                            ((List) connLists.get(1)).size() + " LO-Conn, " +
                            ((List) connLists.get(2)).size() + " LoAdit(s),");
                    debug("    " + ((List) connLists.get(3)).size() + " Ochnc-Conn, " +
                            ((List) connLists.get(4)).size() + " OchTrail-Conn, " +
                            ((List) connLists.get(5)).size() + " OchTrailAdit(s) from " +
                            ne.getName()
                    );
                    debug("=================================================");
                }

                // Walks every list in turn and every connection in it, handling all kinds alike.
                Iterator it = connLists.iterator();
                Iterator it2;

                while (it.hasNext()) {
                    List connections = (List) it.next();

                    it2 = connections.iterator();

                    while (it2.hasNext()) {
                        Object conn = it2.next();
                        ICircuitId cid2;
                        try {
                            // A connection whose object no longer exists is skipped.
                            cid2 = NetCircuitNode.getConnCircuitId(conn);
                        } catch (AbstractCmsObjectNotExistException e) {
                            continue;
                        }
                        // A unique id of 0 means the connection carries no id of its own; LoAdit
                        // and OchTrailAdit models are always processed, and any other kind is
                        // skipped when the TL1 object manager already holds it for this node.
                        if (cid2.getUniquePart().getUniqueId() == 0)
                        {
                            //LoAditModel and OchTrailAditModel do not have
                            //unique id so the following check is skipped
                            //for these two models.
                            if(conn instanceof ILoAditModel ||
                               conn instanceof IOchTrailAditModel)
                                continue;
                            if (dbgOn()) {
                                debug("Connection with null connection Id");
                            }
                            if (tl1Mgr.hasTL1Object(ne, conn) == true)
                            {
                                if (dbgOn()) {
                                    debug("Already seen-skipping");
                                }
                                continue;
                            }
                        }
                        cid = cid2;

                        // A connection's circuit id is looked up in the manager; a hit gets the
                        // connection added, a miss makes the factory build a new circuit from it.
                        NetCcatCircuit ccatCircuit = (NetCcatCircuit) circuitManager.getCircuitFromId(cid);

                        try {
                            if (ccatCircuit != null) {
                                ccatCircuit.addDiscoveredConnection(ne, conn);
                            } else {
                                NetCircuitFactory.newCircuitFromConn(ne, conn);
                            }
                        } catch (AbstractCmsObjectNotExistException e) {
                            if (dbgOn()) {
                                debug("Discovered connection does not exist.");
                            }
                        }
                    }
                }        // while connLists loop

                // After a successful read the list holds six entries, so this only depends on
                // debug output being on.
                if ((connLists.size() != 0) && dbgOn()) {
                    debug("=================================================");
                    debug("Done processing connections from " + ne.getName());
                    debug("=================================================");
                }

                // register for changes
                ModelIndirectObservable.instance().addObserver(connm, this);

                // clean up the tables that were created
                connLists.clear();
            } catch (AbstractCmsIOException e) {
                if (dbgOn()) {
                    debug(e.toString() + " exception at node " + (ne != null ? ne.getName() : "UNKNOWN") +
                            ", will try connections after " + 6 + " seconds");
                }

                // drop partially read lists so they are not processed with the next node
                connLists.clear();

                // I/O failure- queue it again, must also skip this node
                if (ne != null) {
                    skippedNodes.add(ne);
                }

                continue;
            }
        }    // while connNodes loop

        // Second lap: connection phase done.
        metrics.lap("ConnectionModel processing completed");

        // if some models were skipped, we must put them back in
        if (skippedNodes.size() != 0) {
            connNodes.addAll(skippedNodes);
        }

        // The skipped list and connLists are reset and reused for the vcat phase, where connLists
        // holds only two lists, HO then LO.
        skippedNodes = new LinkedList();
        connLists.clear();

        // Subscribe for vcat term changes
        IVcatTermModel vcatTerm;

        // Same dequeue, skip and retry rules as the other phases, but the dequeue is not written
        // to the event log.
        while (vcatTermNodes.size() != 0) {
            try {
                try {
                    synchronized (vcatTermNodes) {
                        ne = (INetElement) vcatTermNodes.first();
                        vcatTermNodes.remove(ne);
                    }
                } catch (NoSuchElementException e) {
                    if (dbgOn()) {
                        debug("Somehow the vcatTermNodes list became empty!");
                    }

                    break;
                }

                if (ne == null) {
                    if (dbgOn()) {
                        debug("NetElement is null!");
                    }

                    continue;
                }

                node = ne.getNodeModel();

                if (node == null) {
                    if (dbgOn()) {
                        debug(ne.getName() + "NodeModel is null!");
                    }

                    continue;
                }

                // circuit discovery can't proceed until all models are initialized
                if (!node.isInited()) {
                    if (dbgOn()) {
                        debug(ne.getName() + ": node not initialized");
                        debug("putting back in queue");
                    }

                    skippedNodes.add(ne);
                    continue;
                }

                vcatm = node.getVcatTermModels();

                // add all vcatTerm discovered at this node
                newConns = Arrays.asList(vcatm.getHoVcatTermModels());
                // Index 0 holds the HO vcat terms and index 1 the LO ones, matching the debug
                // output below.
                connLists.add(newConns);

                newConns = Arrays.asList(vcatm.getLoVcatTermModels());
                connLists.add(newConns);

                if (dbgOn()) {
                    debug("=================================================");
                    debug("Got " + ((List) connLists.get(0)).size() + " HO-VcatTerm, " +
                            ((List) connLists.get(1)).size() + " LO-VcatTerm from " +
                            ne.getName()
                    );
                    debug("=================================================");
                }

                Iterator it = connLists.iterator();
                Iterator it2;

                while (it.hasNext()) {
                    List vcatTerms = (List) it.next();

                    it2 = vcatTerms.iterator();

                    while (it2.hasNext()) {
                        vcatTerm = ((IVcatTermModel)  it2.next());
                        ICircuitId cid2;
                        try {
                            // A vcat term whose object no longer exists is skipped.
                            cid2 = vcatTerm.getCircuitId();
                        } catch (AbstractCmsObjectNotExistException  e) {
                            continue;
                        }
                        // With a unique id of 0, a vcat term is skipped when already known to the
                        // TL1 object manager; unlike connections there is no model kind exempt
                        // from this check.
                        if (cid2.getUniquePart().getUniqueId() == 0)
                        {
                            if (dbgOn()) {
                                debug("vcat term with null circuit Id");
                            }
                            if (tl1Mgr.hasTL1Object(ne, vcatTerm) == true)
                            {
                                if (dbgOn()) {
                                    debug("Already seen-skipping");
                                }
                                continue;
                            }
                        }
                        cid = cid2;

                        // A known vcat circuit gets the term added; otherwise the factory builds a
                        // new circuit from the term.
                        NetVcatCircuit vcatCircuit =
                            (NetVcatCircuit) circuitManager.getCircuitFromId(cid);

                        try {
                            if (vcatCircuit != null) {
                                vcatCircuit.addDiscoveredVcatTerm(ne, vcatTerm);
                            } else {
                                NetCircuitFactory.newCircuitFromVcatTerm(ne, vcatTerm);
                            }
                        } catch (AbstractCmsObjectNotExistException e) {
                            if (dbgOn()) {
                                debug("Discovered vcat term does not exist.");
                            }
                        }
                    }
                }        // while vcatTerms loop

                // connLists holds two entries after a successful read, so this only depends on
                // debug output being on.
                if ((connLists.size() != 0) && dbgOn()) {
                    debug("=================================================");
                    debug("Done processing vcat term from " + ne.getName());
                    debug("=================================================");
                }

                // register for changes
                ModelIndirectObservable.instance().addObserver(vcatm, this);

                // clean up the tables that were created
                connLists.clear();
            } catch (AbstractCmsIOException e) {
                if (dbgOn()) {
                    debug(e.toString() + " exception at node " + (ne != null ? ne.getName() : "UNKNOWN") +
                            ", will try after " + 6 + " seconds");
                }

                // drop partially read lists so they are not processed with the next node
                connLists.clear();

                // I/O failure- queue it again, must also skip this node
                if (ne != null) {
                    skippedNodes.add(ne);
                }

                continue;
            }
        }    // while vcatTermNodes loop

        // Third lap: vcat term phase done.
        metrics.lap("VcatTermModel processing completed");

        // if some models were skipped, we must put them back in
        if (skippedNodes.size() != 0) {
            // Retried on the next cycle, like the other phases.
            vcatTermNodes.addAll(skippedNodes);
        }

        // Subscribe for ckt name map changes
        Collection netElems = Network.instance().getElements();

        // A queued full refresh adds every current network element to the name map set; the flag
        // is cleared first so a request made during this pass triggers another refresh next cycle.
        if (updateCircuitNameMaps) {
            updateCircuitNameMaps = false;
            if (dbgOn() && netElems.size() > 0) {
                debug("Queuing circuit name map update for " + netElems.size() + " nodes ");
            }
            for (Iterator it = netElems.iterator(); it.hasNext();) {
                cktNameMapNodes.add((INetElement) it.next());
            }
        }

        // Iterating a synchronized set needs its monitor held for the whole loop; producers
        // calling add() wait until the loop ends.
        synchronized (cktNameMapNodes) {
            for (Iterator it = cktNameMapNodes.iterator(); it.hasNext();) {
                ne = (INetElement) it.next();
                // Elements no longer in the network are dropped without being processed.
                if (!netElems.contains(ne)) {
                    it.remove();
                    continue;
                }

                node = ne.getNodeModel();
                // An entry leaves the set only once its node is initialized and
                // setNodeCircuitNameMap() reports success; any other entry stays and is tried
                // again next cycle.
                if ((node != null) && node.isInited() && circuitManager.setNodeCircuitNameMap(node)) {
                    it.remove();
                    continue;
                }
                if (dbgOn()) {
                    debug("Re-queuing circuit name map update at " + ne.getName());
                    debug("Node not initialized or caught I/O exception");
                }
            }
        }
    }    // generateCallbacks


    /**
     * Handles model change notifications and new net element notifications
     * by queueing the affected nodes for discovery.
     *
     * @param o Observable object
     * @param type update type or the new net element
     */
    public void update(IObservable o, Object type) {
        // Dispatches on the type of the observable: model sets requeue their node, the creation
        // notifier reports new net elements, and a net element reports a change of its own.
        INetElement ne = null;
        INodeModel node;
        Network network = Network.instance();

        // Connection model changes: ADDED requeues the node for a connection read, DELETED queues
        // a circuit name map update for it.
        if (o instanceof IConnectionModels) {
            node = ((IConnectionModels) o).getNodeModel();
            try {
                ne = network.findNetElem(node);
            } catch (AbstractCmsIOException e) {
                ne = null;
            }

            if ((ne == null) && dbgOn()) {
                debug("Watchdog unable to find NetElem in update method");
                debug(" Was searching for node with NodeId " +
                        Integer.toHexString(node.getNodeId()));
            }

            // The update type arrives as an Integer and is compared by value with the
            // ModelUpdateType constants.
            if (((Integer) type).equals(ModelUpdateType.ADDED)) {
                if (ne == null) {
                    return;
                }

                connNodes.add(ne);

                if (dumpDb.isEventLogEnabled()) {
                    UpdateEventCollector.instance().LogEvent("NCW::update : " +
                            Integer.toHexString(node.getNodeId()) +
                            " added to connNodes");
                }

                if (dbgOn()) {
                    debug("ConnectionModels changed at " + ne.getName());
                }
            } else if (((Integer) type).equals(ModelUpdateType.DELETED) &&
                    (o instanceof IConnectionModels)) {
                if (dbgOn()) {
                    debug("Got a deleted message for ConnectionModels");
                }

                // Without a matching net element there is nothing to queue.
                if (ne == null) {
                    return;
                }

                if (dbgOn()) {
                    debug("Queuing circuitNameMap update at " + ne.getName());
                }

                cktNameMapNodes.add(ne);
            }
        } else if (o instanceof ICircuitFactoryModel) {
            // Only ADDED causes a circuit-info re-read; DELETED is just logged.
            if (((Integer) type).equals(ModelUpdateType.ADDED)) {
                node = ((ICircuitFactoryModel) o).getNodeModel();
                try {
                    ne = network.findNetElem(node);
                } catch (AbstractCmsIOException e) {
                    ne = null;
                }

                if ((ne == null) && dbgOn()) {
                    debug("Watchdog unable to find NetElem in update method");
                    debug(" Was searching for node with NodeId " +
                            Integer.toHexString(node.getNodeId()));
                }

                // Queued for the circuit-info phase, which in turn also queues the node for
                // connections and vcat terms.
                if (ne != null) {
                    cktInfoNodes.add(ne);

                    if (dumpDb.isEventLogEnabled()) {
                        UpdateEventCollector.instance().LogEvent(
                                "NCW::update : " + Integer.toHexString(node.getNodeId()) +
                                " added to cktInfoNodes");
                    }

                    if (dbgOn()) {
                        debug("CktFactory changed at " + ne.getName());
                    }
                }
            } else if (((Integer) type).equals(ModelUpdateType.DELETED)) {
                if (dbgOn()) {
                    debug("Got a deleted message for CircuitFactoryModel");
                }
            }
        } else if (o instanceof IVcatTermModels) {
            // Only ADDED queues a vcat-term re-read; DELETED is just logged.
            if (((Integer) type).equals(ModelUpdateType.ADDED)) {
                node = ((IVcatTermModels) o).getNodeModel();
                try {
                    ne = network.findNetElem(node);
                } catch (AbstractCmsIOException e) {
                    ne = null;
                }

                if (ne == null) {
                    if (dbgOn()) {
                        debug("Watchdog unable to find NetElem in update method");
                        debug(" Was searching for node with NodeId " +
                                Integer.toHexString(node.getNodeId()));
                    }
                } else {
                    vcatTermNodes.add(ne);

                    if (dbgOn()) {
                        debug("VcatTermModels changed at " + ne.getName());
                    }
                }
            } else if (((Integer) type).equals(ModelUpdateType.DELETED)) {
                if (dbgOn()) {
                    debug("Got a deleted message for VcatTermModels");
                }
            }
        } else if (o instanceof Network.NetElementCreationNotifier) {
            // A node id of 0 or -1 is treated as not yet assigned: the watchdog then observes the
            // element and waits for its CHANGED event; otherwise the element is queued at once.
            if (type instanceof NetElement) {
                NetElement newNe = (NetElement) type;

                if (db.on()) {
                    db.println("update: received notification about new NE " +
                            newNe.getHostName());
                }

                // if node ID is already set add NE to queue, else observe for updates
                if ((newNe.getNodeId() == 0) || (newNe.getNodeId() == -1)) {
                    newNe.addObserver(this);
                } else {
                    newNetElement(newNe);
                }

                if (dbgOn()) {
                    debug("Queuing circuitNameMap update at " + newNe.getName());
                }

                // The name map update is queued in both cases; it stays in the set until its node
                // is initialized.
                cktNameMapNodes.add(newNe);
            }
        } else if (o instanceof NetElement) {
            // This branch only sees elements that the creation branch above started observing.
            if (type == ModelUpdateType.CHANGED) {
                NetElement changedNe = (NetElement) o;

                if (db.on()) {
                    db.println("update: received CHANGED event from NE " +
                            changedNe.getHostName());
                }

                // The watchdog stays registered until a CHANGED event arrives with a node id other
                // than 0 or -1.
                if ((changedNe.getNodeId() == 0) || (changedNe.getNodeId() == -1)) {
                    // keep waiting for change
                    return;
                }

                // node ID has been set, stop observing
                if (db.on()) {
                    db.println("update: NE has valid node ID, adding new NE");
                }

                // Observation stops before queueing, so later changes of the same element do not
                // queue it again.
                changedNe.deleteObserver(this);
                newNetElement(changedNe);
            }
        }
    }    // update


    //------------------------------------------------------------------
    // utility methods
    /**
     * Whether debug output is enabled for this class or the package
     */
    private static boolean dbgOn() {
        // Debug output is on when either this class's channel or the package-wide switch in
        // NetCircuitManager is enabled.
        return (db.on() || NetCircuitManager.pkgDbgOn());
    }


    private static void debug(String d) {
        db.println(d);
    }


    /**
     * Turns a missing class into a NoClassDefFoundError that keeps the ClassNotFoundException as
     * its cause; in the worker loop it lands in the Error handler and the cycle is skipped.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
        }
    }


    /**
     *Inner class to hold options for enabling/disabling the event log and
     *dumping the event log.
     */
    public class DumpDebug extends SDebug {
        //variable declaration section
        private boolean updateEventLogEnabled = false;
        /**
         * HELP for dumpDb options
         */
        public static final String HenableEventLog = "enables update event logging, arg is number of lines in event buffer";
        public static final String HdisableEventLog = "disables update event logging";
        public static final String HdumpEventLog = "dump the update event log";

        public DumpDebug(String s) {
            super(s);
        }

        /**
         * Sets up the collector with a buffer of numLogEntries lines before turning the flag on,
         * so no message is logged before the collector exists.
         */
        public final void enableEventLog(int numLogEntries) {
            UpdateEventCollector.EnableUpdateEventCollector(numLogEntries);
            updateEventLogEnabled = true;
        }

        /**
         * Callers check this before building event log messages
         */
        public final boolean isEventLogEnabled() {
            return updateEventLogEnabled;
        }

        /**
         * The collector is only told to stop if logging was on, so calling this twice, or before
         * enabling, does not touch it.
         */
        public final void disableEventLog() {
            if (updateEventLogEnabled) {
                UpdateEventCollector.instance().DisableUpdateEventCollector();
            }
            updateEventLogEnabled = false;
        }

        /**
         * Does nothing while logging is off; otherwise the collected events are written through
         * the outer class's debug channel.
         */
        public final void dumpEventLog() {
            if (updateEventLogEnabled) {
                UpdateEventCollector.instance().DumpEventLog(NetCircuitWatchDog.db);
            }
        }
    }


} // NetCircuitWatchDog
