/*
 * Keeps the in-memory registry of network circuits and serves circuit lookups, deletion, endpoint
 * discovery, LO and OCH trail tunnel creation, LAP queries and protection switching. Circuits live
 * in three id-keyed maps (ordinary, LAP, VCAT member), each paired with a set for circuits whose
 * id is not yet assigned, and one lock object guards all six. The insert, remove and convert
 * methods move a circuit between these collections as its id or membership changes, and the list
 * getters return copies taken under the lock. Deletion and protection switching are submitted as
 * job groups to job controllers. Completion returns through jobGroupFinished, which builds a
 * result message for the caller's IAsyncObserver and clears the in-progress field so the next
 * request can start. Endpoint discovery reads the node's entity table, pool models and connection
 * models, while tunnel creation builds RoutePrefs and NetCircuitPath objects, provisions the
 * tunnels and destroys them again if provisioning fails.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.CoreNodeModel;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.ICircuitDirection;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoVcatTermModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.ILoPathInfo;
import sellatix.cms.model.ILoVcatTermModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchccConnectionModel;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.IOchncConnectionModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.IPathInfo;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IVcatTermModel;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NoSuchEquipment;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchPortsHelper;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.model.VcatTermAttributes;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.INetwork;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.OchTrailTunnelNetLink;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.AnnotatedException;
import sellatix.util.ComparisonUtil;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IAsyncObserver;
import sellatix.util.IDebugDiag;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IMetrics;
import sellatix.util.PluralisationUtil;
import sellatix.util.SDebug;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobGroupListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;

/**
 * Singleton reached through instance(). Observers receive the changed circuit from notifyChanged,
 * and the instance is also the listener for its own delete and admin-state job groups.
 */
public class NetCircuitManager extends CmsObservable
        implements INetCircuitManager, IJobGroupListener {

    /**
     * Class debug channel. dbgOn also reports true when the package channel below is on, so either
     * channel enables the debug output in this class.
     */
    static final private SDebug db = new SDebug("NetCircuitManager");
    static final private SDebug pkgDb = new SDebug("NcpPackage");

    /**
     * Only set and read through suppressPkgDbg, permitPkgDbg and pkgDbgSuppressed; neither dbgOn
     * nor pkgDbgOn in this class reads it.
     */
    static private boolean pkgDbgSuppressed = false;

    /**
     * Created by init, which the constructor calls before anything else, so dispose and
     * dumpCircuitCount can use it without a null check.
     */
    public DumpDebug dumpDb;

    /**
     * Shared comparator whose isEqual compares HO numbers in the LAP and tunnel lookups below.
     */
    protected static final HoLoComparator holoComp = HoLoComparator.instance();

    /**
     * Set once by instance() and read by the DumpDebug methods as their lock; dispose empties the
     * registry but leaves this reference in place.
     */
    private static NetCircuitManager manager = null;
    /**
     * Circuits with an assigned id that are not VCAT members, ordered by numeric id through
     * CircuitIdComparator. A LAP circuit is stored here and also in lapCktList.
     */
    private Map cktList;
    /**
     * Non-member circuits whose id object exists but reports hasNullCircuitId; insertCircuit moves
     * such a circuit into cktList once its id is assigned.
     */
    private Set nullIdCktList;
    /**
     * VCAT member circuits keyed by id. They are kept out of getCircuits, but getCircuitFromId
     * still finds them here.
     */
    private Map vcatMemCktList;
    /**
     * VCAT member circuits whose id is not yet assigned.
     */
    private Set nullIdVcatMemCktList;
    /**
     * Secondary index of LAP circuits that are also held in cktList; getLAPCircuits reads it so
     * LAP searches do not scan every circuit.
     */
    private Map lapCktList;
    /**
     * LAP circuits that are also in nullIdCktList because their id is not yet assigned.
     */
    private Set nullIdLapCktList;
    /**
     * Guards all six collections above. Every read copies under this lock and every change holds
     * it; the package reaches it through getMasterCktListLock.
     */
    private Object masterCktListLock;

    private Network net;

    /**
     * Required for instance() to build the manager; without it instance() returns null.
     */
    private VlanSetManager vlanSetManager;

    /**
     * Fetched in the constructor; addNodeToNetwork and addNodeToOnePlusOne fetch it again if it is
     * still null.
     */
    private NetCircuitSplicer splicer;

    /**
     * Receives name-map update requests from updateCircuitNameMap.
     */
    private NetCircuitWatchDog watchDog;

    /**
     * Maps a circuit id's long value to the circuit name. It is guarded by synchronizing on the
     * map itself, not on masterCktListLock.
     */
    private HashMap circuitNameMap;

    /**
     * Created lazily by getCreateJc.
     */
    private JobController createJobController;
    /**
     * Non-null while a delete job group is running. deleteSelectedCircuits refuses new requests
     * until handleCircuitDeleteJobGroup clears it in its finally block.
     */
    private JobGroup deleteJobGroup;
    /**
     * Created lazily on the first delete and reused for later ones.
     */
    private JobController deleteJobController;
    /**
     * Set by ProtectionSwitchRun.executeProtectionSwitch and cleared by
     * ProtectionSwitchRun.jobGroupFinished; non-null blocks a second switch.
     */
    private JobGroup protectionSwitchJobGroup;
    private JobController protectionSwitchJobController;
    /**
     * Compared by identity in jobGroupFinished to route completions; handleProvAdminStateJobGroup
     * clears it.
     */
    private JobGroup provAdminStateJobGroup;
    /**
     * Admin state of the last delete request, applied to freed ports. The delete handler turns it
     * into text for the port failure message.
     */
    private int targetUnusedPortsState;

    /**
     * Non-null while a protection switch request is active. performProtectionOp refuses new
     * requests until the run's jobGroupFinished clears it.
     */
    private Thread protectionSwitchThread = null;

    /**
     * Returns the singleton circuit manager, creating it on first use.
     * Returns null if the network or the VLAN set manager is unavailable.
     */
    public static synchronized NetCircuitManager instance() {

        // The method is synchronized, so concurrent first callers build only one manager. When the
        // network or the VLAN set manager is missing, nothing is cached, and a later call tries
        // again.
        if (manager == null) {
            Network net = Network.instance();
            if (net == null) {
                if (dbgOn()) {
                    debug("Unable to instantiate Circuit Manager"
                            + "- null network");
                }
                return null;
            }
            if (dbgOn()) {
                debug("Obtained ref. to network. creating circuit manager");
            }
            VlanSetManager vlanSetManager = VlanSetManager.instance();
            if (vlanSetManager == null) {
                if (dbgOn()) {
                    debug("Unable to get VLAN set manager instance");
                }
                return null;
            }
            manager = new NetCircuitManager(net, vlanSetManager);
            if (dbgOn()) {
                debug("Network Circuit Manager created ");
            }
        }
        return manager;
    }

    /**
     * Replaces dumpDb. The circuit counter thread starts here only when the circuit metrics
     * channel is on at the time of the call.
     */
    public void init() {
        dumpDb = new DumpDebug("Circuits");
        if (IMetrics.circuitDb.on()) {
            dumpDb.enableCircuitCounter();
        }
    }

    /**
     * Disposes the debug helper, then every circuit in all six collections, removing each through
     * its iterator so the collections end empty. Holding masterCktListLock keeps inserts and
     * lookups from seeing a half-emptied registry. A LAP circuit is reached through both its main
     * collection and the LAP collection, so dispose is called on it from both loops.
     */
    public void dispose() {
        dumpDb.dispose();
        synchronized (masterCktListLock) {
            for (Iterator it = cktList.values().iterator(); it.hasNext();) {
                ((NetCircuit) it.next()).dispose();
                it.remove();
            }
            for (Iterator it = nullIdCktList.iterator(); it.hasNext();) {
                ((NetCircuit) it.next()).dispose();
                it.remove();
            }
            for (Iterator it = lapCktList.values().iterator(); it.hasNext();) {
                ((NetCircuit) it.next()).dispose();
                it.remove();
            }
            for (Iterator it = nullIdLapCktList.iterator(); it.hasNext();) {
                ((NetCircuit) it.next()).dispose();
                it.remove();
            }
            for (Iterator it = vcatMemCktList.values().iterator(); it.hasNext();) {
                ((NetCircuit) it.next()).dispose();
                it.remove();
            }
            for (Iterator it = nullIdVcatMemCktList.iterator(); it.hasNext();) {
                ((NetCircuit) it.next()).dispose();
                it.remove();
            }
        }
    }

    /**
     * Private so that instance() is the only way to build the manager. init runs first so dumpDb
     * exists before the other fields are set. Id-keyed collections are TreeMaps ordered by numeric
     * id; null-id circuits go into unordered HashSets.
     */
    private NetCircuitManager(Network net, VlanSetManager vlanSetManager) {
        init();
        this.net = net;
        this.vlanSetManager = vlanSetManager;
        createJobController = null;
        deleteJobGroup = null;
        deleteJobController = null;
        provAdminStateJobGroup = null;

        // With CircuitIdComparator as the key order, two distinct id objects with the same long
        // value are one key, so a later put replaces the earlier circuit.
        cktList = new TreeMap(new CircuitIdComparator());
        nullIdCktList = new HashSet();
        lapCktList = new TreeMap(new CircuitIdComparator());
        nullIdLapCktList = new HashSet();
        vcatMemCktList = new TreeMap(new CircuitIdComparator());
        nullIdVcatMemCktList = new HashSet();

        masterCktListLock = new Object();

        if (dbgOn()) {
            debug("Circuit Manager- Creating Splicer object");
        }

        // Both helpers are singletons; the splicer reference may be null here and is fetched again
        // on demand by the add-node methods.
        splicer = NetCircuitSplicer.instance();

        if (dbgOn()) {
            debug("Circuit Manager- Creating WatchDog object");
        }
        watchDog = NetCircuitWatchDog.instance();

        circuitNameMap = new HashMap();

    }

    /**
     * Prints the per-state circuit counts through DumpDebug.circuitCount.
     */
    public void dumpCircuitCount() {
        dumpDb.circuitCount();
    }

    /**
     * Derives the circuit size enum of a node connection by checking interfaces in a fixed order,
     * so an object implementing several takes the first matching branch. Every branch except the
     * LO adit reads the first path definition only. An empty path array, or a type not listed
     * here, gives -1.
     */
    protected int connCircuitSize(Object conn) {

        // HO size comes from the first path's width together with the framing of its starting HO.
        if (conn instanceof IHoConnectionModel) {
            IHoConnectionModel hoConn = (IHoConnectionModel) conn;
            IHoPathDefModel[] pathDefList = hoConn.getPaths();
            if (pathDefList.length == 0) {
                if (dbgOn()) {
                    debug("connCircuitSize: Warning! empty path array");
                }
                return (-1);
            }
            return (CircuitSize.width2sizeOfHoCircuit(
                    pathDefList[0].getPathWidth(),
                    pathDefList[0].getStartingHo().getFramingType())).getEnum();
        }

        // An LO adit takes the LO tunnel size for the node's framing and does not look at any
        // path.
        if (conn instanceof ILoAditModel) {
            ILoAditModel loAdit = (ILoAditModel) conn;
            int framingType = loAdit.getNodeModel().getFramingType();

            return (CircuitSize.getLoTunnelSize(framingType).getEnum());
        }

        // LO size comes from the LO path width of the first path's LO number.
        if (conn instanceof ILoConnectionModel) {
            ILoConnectionModel loConn = (ILoConnectionModel) conn;
            ILoDefModel[] pathDefList = loConn.getPaths();
            if (pathDefList.length == 0) {
                if (dbgOn()) {
                    db.println(
                            "connCircuitSize: Warning! empty path array");
                }
                return (-1);
            }
            ILoNum loNum = pathDefList[0].getLoNum();
            return (CircuitSize.width2sizeOfLoCircuit(
                    loNum.getLoPathWidth())).getEnum();
        }

        // OCHNC and OCH trail paths carry their size directly in the path definition.
        if (conn instanceof IOchncConnectionModel) {
            IOchncConnectionModel ochconn = (IOchncConnectionModel) conn;
            IOchncPathDefModel[] pathDefList = ochconn.getPaths();
            if (pathDefList.length == 0) {
                if (dbgOn()) {
                    debug("connCircuitSize: Warning! empty path array");
                }
                return (-1);
            }
            return (pathDefList[0].getCircuitSize());
        }

        // For OCHCC the service value of the first path is used as the size.
        if (conn instanceof IOchccConnectionModel) {
            IOchccConnectionModel ochconn = (IOchccConnectionModel) conn;
            IOchccPathDefModel[] pathDefList = ochconn.getPaths();
            if (pathDefList.length == 0) {
                if (dbgOn()) {
                    debug("connCircuitSize: Warning! empty path array");
                }
                return (-1);
            }
            return (pathDefList[0].getService());
        }

        if (conn instanceof IOchTrailAditModel) {
            IOchTrailAditModel ochTrailconn = (IOchTrailAditModel) conn;
            IOchncPathDefModel[] pathDefList = ochTrailconn.getPaths();
            if (pathDefList.length == 0) {
                if (dbgOn()) {
                    debug("connCircuitSize: Warning! empty path array");
                }
                return (-1);
            }
            return (pathDefList[0].getCircuitSize());
        }

        if (dbgOn()) {
            debug("Warning! connCircuitSize: "
                    + "unknown connection type");
        }
        return (-1);
    }

    /**
     * Maps a connection to a circuit type through the framing type of its node, so any IModel must
     * have a node model. Non-IModel objects and unlisted connection types give -1.
     */
    protected int connCircuitType(Object conn) {
        int circuitType = -1;

        if (conn instanceof IModel) {
            IFramingType framingType = FramingType.getFramingType(
                    ((IModel) conn).getNodeModel().getFramingType());
            if (conn instanceof IHoConnectionModel) {
                IHoConnectionModel hoConn = (IHoConnectionModel) conn;
                // An HO connection whose intended type is 8 is reported as type 0, whatever the
                // framing.
                if (hoConn.getIntendedType() == 8) {
                    circuitType = 0;
                } else {
                    circuitType = framingType.getHoCircuitType();
                }
            } else if (conn instanceof ILoConnectionModel) {
                circuitType = framingType.getLoCircuitType();
            } else if (conn instanceof ILoAditModel) {
                circuitType = framingType.getAggCircuitType();
            } else if (conn instanceof IOchncConnectionModel) {
                // OCH connection kinds take fixed type values (9, 15 and 14) instead of values
                // from the framing type.
                circuitType = 9;
            } else if (conn instanceof IOchTrailAditModel) {
                circuitType = 15;
            } else if (conn instanceof IOchccConnectionModel) {
                circuitType = 14;
            } else {
                if (dbgOn()) {
                    debug("Warning! connCircuitType: "
                            + "unknown connection type");
                }
            }
        }
        return (circuitType);
    }

    /**
     * HO and LO connections and OCHNC connections pass their raw type through
     * NetCircuitNode.getConnDir. LO adits, OCH trail adits and OCHCC connections return 1 directly
     * without that mapping.
     */
    protected int connCircuitDir(Object conn) {
        int dir = -1;
        if (conn instanceof IHoConnectionModel) {
            IHoConnectionModel hoConn = (IHoConnectionModel) conn;
            dir = hoConn.getIntendedType();
        } else if (conn instanceof ILoConnectionModel) {
            ILoConnectionModel loConn = (ILoConnectionModel) conn;
            dir = loConn.getConnectionType();
        } else if (conn instanceof ILoAditModel) {
            return (1);
        } else if (conn instanceof IOchTrailAditModel) {
            return (1);
        } else if (conn instanceof IOchccConnectionModel) {
            return 1;
        } else if (conn instanceof IOchncConnectionModel) {
            IOchncConnectionModel ochConn = (IOchncConnectionModel) conn;
            dir = ochConn.getConnectionType();
        } else {
            if (dbgOn()) {
                debug("Warning! connCircuitDir: unknown "
                        + "connection type");
            }
        }

        // For an unknown type, -1 reaches getConnDir, so the result for that case is whatever
        // getConnDir gives for -1.
        return (NetCircuitNode.getConnDir(dir));
    }

    /**
     * Reads the admin state only when the node provides ENHANCED_STATE_MODEL. Otherwise, for
     * non-connection objects, or when the read throws, the result is -1.
     */
    protected int connCircuitAdminState(Object conn) {
        int adminState = -1;

        if (conn instanceof IConnectionModel) {
            IConnectionModel c = (IConnectionModel) conn;
            if (Feature.provides(c.getNodeModel(), Feature.ENHANCED_STATE_MODEL)) {
                try {
                    adminState = c.getAdminState();
                } catch (Exception e) {
                    db.printStackTrace(e);
                    if (dbgOn()) {
                        debug("unknown admin state" + e.getMessage());
                    }
                    return -1;
                }
            }
        }
        return (adminState);
    }

    /**
     * Reads the connection name only when the node provides TCCU. Otherwise, or when the read
     * throws, the result is the empty string.
     */
    protected String connCircuitName(Object conn) {
        String circuitName = "";

        if (conn instanceof IConnectionModel) {
            IConnectionModel c = (IConnectionModel) conn;
            if (Feature.provides(c.getNodeModel(), Feature.TCCU)) {
                try {
                    circuitName = c.getConnectionName();
                } catch (Exception e) {
                    db.printStackTrace(e);
                    if (dbgOn()) {
                        debug("Problem getting connection name"
                                + e.getMessage());
                    }
                    return "";
                }
            }
        }
        return (circuitName);
    }

    /**
     * Size of a VCAT termination: HO width combined with the node framing, or the LO path width.
     * Other objects give -1.
     */
    protected int vcatTermCircuitSize(Object term) {

        if (term instanceof IHoVcatTermModel) {
            IHoVcatTermModel ho = (IHoVcatTermModel) term;
            int framingType = ho.getNodeModel().getFramingType();
            return (CircuitSize.width2sizeOfHoCircuit(
                    ho.getHoPathWidth(), framingType).getEnum());
        }

        if (term instanceof ILoVcatTermModel) {
            ILoVcatTermModel lo = (ILoVcatTermModel) term;
            return (CircuitSize.width2sizeOfLoCircuit(
                    lo.getLoPathWidth()).getEnum());
        } else {
            if (dbgOn()) {
                debug("Warning! connCircuitSize: unknown connection type");
            }
        }

        return (-1);
    }

    /**
     * VCAT circuit type from the node's framing type; non-IModel objects and other types give -1.
     */
    protected int vcatTermCircuitType(Object conn) {
        if (conn instanceof IModel) {

            IFramingType framingType = FramingType.getFramingType(
                    ((IModel) conn).getNodeModel().getFramingType());
            if (conn instanceof IHoVcatTermModel) {
                return framingType.getHoVcatCircuitType();
            } else if (conn instanceof ILoVcatTermModel) {
                return framingType.getLoVcatCircuitType();
            } else {
                if (dbgOn()) {
                    debug("Warning! connCircuitType: unknown connection type");
                }
            }
        }
        return (-1);
    }

    /**
     * Returns the termination's raw direction without the getConnDir mapping that connCircuitDir
     * applies.
     */
    protected int vcatTermCircuitDir(Object term) {
        if (term instanceof IVcatTermModel) {
            IVcatTermModel v = (IVcatTermModel) term;
            return (v.getDirection());
        }
        return (-1);
    }

    /**
     * Same rules as connCircuitAdminState, applied to VCAT terminations.
     */
    protected int vcatTermCircuitAdminState(Object term) {
        int adminState = -1;

        if (term instanceof IVcatTermModel) {
            IVcatTermModel v = (IVcatTermModel) term;
            if (Feature.provides(v.getNodeModel(), Feature.ENHANCED_STATE_MODEL)) {
                try {
                    adminState = v.getAdminState();
                } catch (Exception e) {
                    db.printStackTrace(e);
                    if (dbgOn()) {
                        debug("unknown admin state" + e.getMessage());
                    }
                    return -1;
                }
            }
        }
        return (adminState);
    }

    /**
     * Same rules as connCircuitName but reads the VCAT name, again only when the node provides
     * TCCU.
     */
    protected String vcatTermCircuitName(Object term) {
        String circuitName = "";

        if (term instanceof IVcatTermModel) {
            IVcatTermModel v = (IVcatTermModel) term;
            if (Feature.provides(v.getNodeModel(), Feature.TCCU)) {
                try {
                    circuitName = v.getVcatName();
                } catch (Exception e) {
                    db.printStackTrace(e);
                    if (dbgOn()) {
                        debug("Problem getting vcat term name"
                                + e.getMessage());
                    }
                    return "";
                }
            }
        }
        return (circuitName);
    }

    /**
     * Runs each circuit's circuitDeleteCheck and returns the input indices, in order, of the
     * circuits that threw IncorrectCircuitState, or null when none did. Example: of five circuits,
     * indices 1 and 3 fail, so ckt becomes {1,3,0,0,0} and {1,3} is returned. Other exceptions
     * from the check propagate to the caller.
     */
    public int[] deleteCheck(INetCircuit[] iCktList) {

        int[] invalidCkt = null;
        // Scratch array sized for the worst case where every circuit fails; only the first
        // invalidCount slots are filled.
        int[] ckt = new int[iCktList.length];
        int invalidCount = 0;
        int count = 0;

        if (dbgOn()) {
            debug("DEL: deleteCheck entered......");
        }
        // Collect the indices of the circuits that fail the delete check.

        for (int i = 0; i < iCktList.length; i++) {
            try {
                (iCktList[i]).circuitDeleteCheck();
            } catch (IncorrectCircuitState e) {
                if (dbgOn()) {
                    debug("DEL: invalid index " + i);
                }
                ckt[invalidCount++] = i;
            }
        }

        if (invalidCount > 0) {

            invalidCkt = new int[invalidCount];

            if (dbgOn()) {
                debug("DEL: invalid count is " + invalidCount);
            }

            // Copies the filled prefix into an array of exact length, so callers can use its
            // length as the failure count.
            while (count < invalidCount) {

                invalidCkt[count] = ckt[count];
                if (dbgOn()) {
                    debug("DEL: invalid index " + invalidCkt[count]);
                }
                count++;
            }
        }
        return (invalidCkt);
    }

    /**
     * Returns the OCHCC circuits that start and end on the tunnel's end nodes and have a span over
     * this tunnel. An empty array means none were found or the tunnel's state was not 1 or 5.
     */
    public INetCircuit[] getOchccsForTunnel(INetCircuit ottCircuit) {

        LinkedList ochccList = new LinkedList();
        INetCircuit circuitC = null;
        LinkedList ochccCandidateList = null;

        if (dbgOn()) {
            debug("Retrieving OCHCC's for circuit " + ottCircuit.getCircuitName());
        }
        // Look for OCHCC's that are:
        // - running from the same source to drop node
        // - are currently sitting on this tunnel
        if (ottCircuit.getState() == 1 || ottCircuit.getState() == 5) {
            // Both node scans return ordinary registered circuits using the tunnel's source node
            // and its first drop node. Candidates are the OCHCC circuits found in both lists.
            List sourceOCHCC = this.getCircuits(ottCircuit.getSrcCircuitNode().getNodeModel());
            List dropOCHCC = this.getCircuits(((NetCircuitDropInfo) ottCircuit.getDrops().get(0)).getNodeModel());
            ochccCandidateList = new LinkedList();
            for (Iterator its = sourceOCHCC.iterator(); its.hasNext();) {
                circuitC = (INetCircuit) its.next();
                if (circuitC.getCircuitTypeObj().isOchccCircuitType()) {
                    if (dropOCHCC.contains(circuitC)) {
                        ochccCandidateList.add(circuitC);
                    }
                }
            }
            // A candidate qualifies when one of its spans rides an OchTrailTunnelNetLink whose LOT
            // circuit equals this tunnel.
            for (Iterator it = ochccCandidateList.iterator(); it.hasNext();) {
                circuitC = (INetCircuit) it.next();
                for (Iterator spanIt = circuitC.getCircuitSpans().iterator();
                        spanIt.hasNext();) {
                    INetCircuitSpan ochccSpan = (INetCircuitSpan) spanIt.next();
                    INetLink link = ochccSpan.getLink();
                    if (link != null) {
                        if (link instanceof OchTrailTunnelNetLink) {
                            INetCircuit ochtt = ((OchTrailTunnelNetLink) link).getLotCircuit();

                            if (ochtt != null) {

                                if (ochtt.equals(ottCircuit)) {
                                    if (dbgOn()) {
                                        debug("OCHCC added: " + circuitC.getCircuitName());
                                    }

                                    // We now have an OCHCC from the same source 
                                    // to the same drop and it is currently routed over
                                    // the tunnel, this can be included in the list.

                                    ochccList.add(circuitC);
                                    // Stops scanning this candidate's spans, so each OCHCC is
                                    // added at most once.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (dbgOn()) {
            StringBuffer dbLog =
                    new StringBuffer("OCHCC's for circuit " + ottCircuit.getCircuitName() + ": ");
            for (Iterator it = ochccList.iterator(); it.hasNext();) {
                dbLog.append(" " + ((INetCircuit) it.next()).getCircuitName());
            }
            debug(dbLog.toString());
        }
        INetCircuit[] allOchccs = (INetCircuit[]) ochccList.toArray(new INetCircuit[0]);

        return allOchccs;
    }

    /**
     * Builds the delete list, keeping input order. A tunnel is dropped only when it carries at
     * least one OCHCC and all of them are selected. Example: tunnel T carries X and Y; the
     * selection {T,X,Y} gives {X,Y}, {T,X} keeps T, and a tunnel carrying none is kept. Other
     * circuit types pass through unchanged.
     */
    private INetCircuit[] adjustedCircuitsToDelete(INetCircuit[] iCktList) {

        if (dbgOn()) {
            debug("Starting adjustedCircuitsToDelete (" + iCktList.length + " circuits)");
        }

        List selCircuits = Arrays.asList(iCktList);
        List adjustedCircuitsToDelete = new LinkedList();

        INetCircuit ottCircuit = null;
        INetCircuit[] ochccCircuits = null;

        for (Iterator it = selCircuits.iterator(); it.hasNext();) {
            ottCircuit = (INetCircuit) it.next();

            // Check whether this is an OTT circuit
            if (ottCircuit.getCircuitTypeObj().isOchTrailTunnelCircuitType()) {
                // We can now look for OCHCC's which are:
                //-running from the same source to drop node
                //-are currently sitting on this tunnel.
                ochccCircuits = getOchccsForTunnel(ottCircuit);

                // The tunnel is only left out when all of its OCHCC's
                // are also selected for removal.

                boolean allSelected = true;
                // Stops at the first OCHCC missing from the selection; one missing circuit is
                // enough to keep the tunnel.
                for (int i = 0; allSelected && i < ochccCircuits.length; i++) {
                    if (!selCircuits.contains(ochccCircuits[i])) {
                        allSelected = false;
                        if (dbgOn()) {
                            debug("Cannot find OCHCC " + ochccCircuits[i].getCircuitName() + " - OTT not removed");
                        }
                    }
                }
                // If we have all the OCHCC's then don't include the OTT
                // else we do include the OTT.
                if (ochccCircuits.length == 0 || !allSelected) {
                    if (dbgOn()) {
                       debug("OTT " + ottCircuit.getCircuitName() + " added to adjusted list");
                    }

                    // The tunnel stays in the list because it carries no OCHCC or not all of its
                    // OCHCCs are selected.
                    adjustedCircuitsToDelete.add(ottCircuit);

                } else {
                    if (dbgOn()) {
                        debug("OTT " + ottCircuit.getCircuitName() + " removed since all its OCHCCs are already in");
                    }
                }
            } else {
                if (dbgOn()) {
                    debug("Adding non OTT circuit " + ottCircuit.getCircuitName());
                }
                // for all other types of circuit we add to list.
                adjustedCircuitsToDelete.add(ottCircuit);
            }
        }

        if (dbgOn()) {
            debug("Exiting adjustedCircuitsToDelete (" + adjustedCircuitsToDelete.size() + " circuits)");
        }

        return ((INetCircuit[]) adjustedCircuitsToDelete.toArray(new INetCircuit[0]));
    }

     /*
     ** The admin state is applied to the ports left unused by the deleted
     ** circuits. It is passed on to the delete workers.
     */
    public boolean deleteSelectedCircuits(INetCircuit[] iCktList, int adminState, IAsyncObserver observer)
            throws DeletionError {

        // We process the list of circuits and look for  OTT circuits. For each
        // OTT circuit we need to see if there are are any OCHCC circuits also 
        // in the selected list.
        // If there are any that are not in the selected list then ignore 
        // or we include the OTT in our final list.

        iCktList = adjustedCircuitsToDelete(iCktList);

        // Flow after adjustment: reject when empty or when a delete is already running,
        // sanity-check each circuit, put the passing ones into state 2, submit one worker per
        // circuit as a single job group, and report the outcome later through
        // handleCircuitDeleteJobGroup to the observer.
        int totalCircuitsSelected = 0;
        LinkedList nCkt = new LinkedList();
        String AllErrors = null;
        String singleError = null;

        totalCircuitsSelected = iCktList.length;

        // An empty list after adjustment returns false without an error.
        if (totalCircuitsSelected < 1) {
            // no circuit have been selected.
            return false;
        }
        // Only one delete job group may be active; the field is cleared when that group finishes.
        if (deleteJobGroup != null) {
            throw new DeletionError("Another delete job already in progress.\nPlease wait until that job completes");
        }

        // The controller is created lazily and kept for later requests; a failed creation raises
        // DeletionError before any circuit changes state.
        if (deleteJobController == null) {
            deleteJobController = JobControllerFactory.createJC(5);
            if (deleteJobController == null) {
                throw new DeletionError("Unable to create jobs");
            }
        }

        for (int i = 0; i < totalCircuitsSelected; i++) {

            // Circuits already in state 2 are neither checked nor scheduled, and they add no error
            // message.
            boolean deleteFailed = false;
            // initially set all circuits as successful.

            if ((iCktList[i]).getState() != 2) {

                if (dbgOn()) {
                    debug("DEL: sanity check......");
                }

                try {
                    (iCktList[i]).destroySanityCheck();
                } catch (SanityCheckFailed e) {
                    deleteFailed = true;
                    singleError = e.toString();
                } catch (AbstractCmsIOException e) {
                    deleteFailed = true;
                    db.printStackTrace(e);
                    singleError = e.toString();
                }
                // Each failure appends one line, with the circuit name and exception text, under a
                // single header written once.
                if (deleteFailed) {
                    if (AllErrors == null) {
                        AllErrors = "Following Circuits Could Not Be Scheduled For Deletion\n";
                    }
                    AllErrors += "Error deleting circuit "
                            + iCktList[i].getCircuitName() + ": ";
                    AllErrors += singleError + "\n";
                    if (dbgOn()) {
                        debug("deleteSelectedCircuits: " + AllErrors);
                    }
                } else {
                    nCkt.add(iCktList[i]);
                }
            }
        }

        INetCircuit[] cktList = (INetCircuit[]) nCkt.toArray(new INetCircuit[nCkt.size()]);
        int size = cktList.length;
        if (dbgOn()) {
            debug("NCP said delete " + size + " circuits");
        }
        // When every circuit failed its check, the collected messages are thrown; with no messages
        // and nothing scheduled, false is returned.
        if (size < 1) {
            // no circuit have been selected.
            if (AllErrors != null) {
                throw new DeletionError(AllErrors);
            }
            return false;
        }

        // Every scheduled circuit is moved to state 2 before its worker is built, so a repeated
        // request skips it at the check above.
        for (int i = 0; i < size; i++) {
            cktList[i].setState(2);
        }
        IJobControl[] deleteJob = new IJobControl[size];

        for (int count = 0; count < size; count++) {
            deleteJob[count] = new NetCircuitDeleteWorker(cktList[count], adminState);
        }

        // Stored only so the completion handler can name this admin state when ports could not
        // take it.
        targetUnusedPortsState = adminState;

        // This manager is the group listener, and the observer rides along as the group's user
        // object, which the handler reads back.
        deleteJobGroup = new JobGroup(deleteJob, this, observer);
        deleteJobController.submitJob(deleteJobGroup);

        // A partial failure still throws, but only after the job was submitted. A caller catching
        // DeletionError must not assume that nothing is being deleted; the exception lists only
        // the circuits that failed the sanity check.
        if (AllErrors != null) {
            throw new DeletionError(AllErrors);
        }

        return true;
    }

    public boolean deleteSelectedCircuits(INetCircuit[] iCktList, 
                                          IAsyncObserver observer)
            throws DeletionError {
        // Uses -1 as the admin state for freed ports; the workers receive it unchanged.
        return deleteSelectedCircuits(iCktList,-1,observer);
    }

    /**
     * Builds the creation job controller on first use and reuses it; the result is null if the
     * factory fails.
     */
    protected JobController getCreateJc() {
        if (createJobController == null) {
            createJobController = JobControllerFactory.createJC(5);
        }
        return createJobController;
    }

    /**
     * Registers a circuit in the collection that matches its membership and id state, and
     * optionally notifies observers. Circuits with an invalid reference, or with no id object at
     * all, are ignored without notification.
     */
    protected void insertCircuit(INetCircuit ckt, boolean notifyChg) {

        if (!ckt.isCircuitRefValid()) {
            return;
        }
        // A null id object stops the insert. An id that exists but reports hasNullCircuitId sends
        // the circuit to a null-id set instead.
        if (ckt.getCircuitId() == null) {
            return;
        }

        if (dbgOn()) {
            debug("insertCircuit(" + ckt.getCircuitName() + ", "
                    + NetCircuit.prettyString(ckt.getCircuitId()) + ")");
        }

        synchronized (masterCktListLock) {
            // VCAT members never enter the LAP index; only non-member circuits reach
            // insertCircuitIfLAP.
            if (ckt.isMemberOfVcat()) {
                if (ckt.hasNullCircuitId()) {
                    nullIdVcatMemCktList.add(ckt);
                } else {
                    // ckt id has been assigned!
                    nullIdVcatMemCktList.remove(ckt);
                    // A second insert after the id is assigned removes the circuit from the
                    // null-id set and adds it to the id map. Example: inserted once with an
                    // unassigned id, it sits in nullIdVcatMemCktList; inserted again after
                    // assignment, it moves to vcatMemCktList.
                    vcatMemCktList.put(ckt.getCircuitId(), ckt);
                }

            } else {
                if (ckt.hasNullCircuitId()) {
                    nullIdCktList.add(ckt);
                    // The LAP index is updated together with the main collection, so
                    // getLAPCircuits matches the LAP circuits held here.
                    insertCircuitIfLAP(ckt);
                } else {
                    // ckt id has been assigned!
                    nullIdCktList.remove(ckt);
                    cktList.put(ckt.getCircuitId(), ckt);
                    insertCircuitIfLAP(ckt);
                }
            }
        }

        // Observers are told only after the lock is released, so their callbacks may read the
        // registry.
        if (notifyChg == true) {
            notifyChanged(ckt);
        }
        return;
    }

    /**
     * Adds a LAP-type circuit to the LAP id map or null-id set. Java locks are re-entrant, so this
     * is safe to call from inside insertCircuit's synchronized block.
     */
    protected void insertCircuitIfLAP(INetCircuit ckt) {
        synchronized (masterCktListLock) {
            if (ckt.getCircuitTypeObj().isLAPCircuitType()) {
                if (ckt.hasNullCircuitId()) {
                    nullIdLapCktList.add(ckt);
                } else {
                    lapCktList.put(ckt.getCircuitId(), ckt);
                }
            }
        }
    }

    /**
     * Undoes insertCircuitIfLAP using the same type and id tests, so the circuit must still report
     * the type and id it had when inserted.
     */
    protected void removeCircuitIfLAP(INetCircuit ckt) {
        synchronized (masterCktListLock) {
            if (ckt.getCircuitTypeObj().isLAPCircuitType()) {
                if (ckt.hasNullCircuitId()) {
                    nullIdLapCktList.remove(ckt);
                } else {
                    lapCktList.remove(ckt.getCircuitId());
                }
            }
        }
    }

    /**
     * Removes a circuit from whichever collection its membership and id state select. A circuit
     * whose id state changed since insertion is looked for in the other collection and stays where
     * it was.
     */
    protected void removeCircuit(INetCircuit ckt) {

        if (ckt.getCircuitId() == null) {
            return;
        }

        if (dbgOn()) {
            debug("removeCircuit(" + ckt.getCircuitName() + ", "
                    + NetCircuit.prettyString(ckt.getCircuitId())
                    + ")");
        }

        synchronized (masterCktListLock) {
            if (ckt.isMemberOfVcat()) {
                if (ckt.hasNullCircuitId()) {
                    nullIdVcatMemCktList.remove(ckt);
                } else {
                    vcatMemCktList.remove(ckt.getCircuitId());
                }
            } else {
                if (ckt.hasNullCircuitId()) {
                    nullIdCktList.remove(ckt);
                    removeCircuitIfLAP(ckt);
                } else {
                    cktList.remove(ckt.getCircuitId());
                    removeCircuitIfLAP(ckt);
                }
            }
        }
    }

    /**
     * Moves a registered circuit from the ordinary collections to the VCAT member collections,
     * keyed the same way. The LAP index is not changed here.
     */
    protected void convertCcatToMember(INetCircuit ckt) {

        if (!ckt.isCircuitRefValid()) {
            return;
        }

        if (ckt.getCircuitId() == null) {
            return;
        }

        if (dbgOn()) {
            debug("convertCcatToMember(" + ckt.getCircuitName() + ", "
                    + NetCircuit.prettyString(ckt.getCircuitId())
                    + ")");
        }

        synchronized (masterCktListLock) {
            if (ckt.hasNullCircuitId()) {
                nullIdCktList.remove(ckt);
                nullIdVcatMemCktList.add(ckt);
            } else {
                cktList.remove(ckt.getCircuitId());
                vcatMemCktList.put(ckt.getCircuitId(), ckt);
            }
        }
    }

    /**
     * Reverse of convertCcatToMember: moves a member circuit back to the ordinary collections so
     * getCircuits lists it again.
     */
    protected void convertMemberToCcat(INetCircuit ckt) {
        if (!ckt.isCircuitRefValid()) {
            return;
        }

        if (ckt.getCircuitId() == null) {
            return;
        }

        if (dbgOn()) {
            debug("convertMemberToCcat(" + ckt.getCircuitName() + ", "
                    + NetCircuit.prettyString(ckt.getCircuitId())
                    + ")");
        }

        synchronized (masterCktListLock) {
            if (ckt.hasNullCircuitId()) {
                nullIdVcatMemCktList.remove(ckt);
                nullIdCktList.add(ckt);
            } else {
                vcatMemCktList.remove(ckt.getCircuitId());
                cktList.put(ckt.getCircuitId(), ckt);
            }
        }

    }

    /**
     * Collects, as a set, the nodes each circuit reports as affected by renumbering a node.
     * Circuits are found through the new node id, and the set removes nodes reported by more than
     * one circuit.
     */
    public Set getAffectedNodes(int oldNodeId, int newNodeId) {

        Set nodeList = new HashSet();
        LinkedList ckt;

        if (dbgOn()) {
            debug("getAffectedNodes: oldNodeId = "
                    + oldNodeId + "New NodeID = " + newNodeId);
            debug("Examining each Circuit ... ");
        }

        // The circuits are looked up on the new node id.
        ckt = getAllCTCCircuits(newNodeId);
        // getAllCTCCircuits can list one circuit several times; adding into a set makes that
        // harmless for the result.
        for (Iterator it = ckt.iterator(); it.hasNext();) {
            NetCircuit circuit = (NetCircuit) it.next();
            Set rv = circuit.getAffectedNodes(oldNodeId, newNodeId);

            if (dbgOn()) {
                debug("getAffectedNodes for Circuit: "
                        + NetCircuit.prettyString(circuit.getCircuitId()));
                for (Iterator affectedNodesIter = rv.iterator();
                        affectedNodesIter.hasNext();) {
                    debug("getAffectedNodes: Node "
                            + ((INodeModel) affectedNodesIter.next()).getName());
                }
            }

            nodeList.addAll(rv);
        }
        return nodeList;
    }

    /**
     * Repairs each non-member circuit found on the new node id and counts those whose
     * repairCircuit returned true. A circuit listed more than once by getAllCTCCircuits is
     * repaired and counted once per listing.
     */
    public int repairCircuits(int oldNodeId, int newNodeId)
            throws CircuitProvError {

        LinkedList cktList;
        int count = 0;

        if (dbgOn()) {
            debug("repairCircuits: oldNodeId = " + oldNodeId
                    + " newNodeId = " + newNodeId);
            debug("Examining each Circuit ... ");
        }

        // The circuits are looked up on the new node id.
        cktList = getAllCTCCircuits(newNodeId);
        for (Iterator it = cktList.iterator(); it.hasNext();) {
            NetCircuit circuit = (NetCircuit) it.next();
            // vcat members are skipped; count the circuits actually repaired
            if (!circuit.isMemberOfVcat()) {
                if (!circuit.repairCircuit(oldNodeId, newNodeId)) {
                    continue;
                }
                count++;
            }
        }
        return count;
    }

    /**
     * Narrows the source ports to those whose payload type equals that of fixedPort. Example:
     * fixedPort with payload type 1 keeps only ports of type 1. A null fixedPort returns the
     * unfiltered list.
     */
    protected List getAvailSourcePorts(INodeModel nm,
                                       CircuitCreatInfo creatInfo,
                                       boolean protd, 
                                       IEntityModel fixedPort ) {

        List portList = getAvailSourcePorts(nm, creatInfo, protd );

        if( fixedPort==null ) {
            return portList;
        }
        Iterator it = portList.iterator();
        while( it.hasNext() ) {
            IEntityModel port = (IEntityModel) it.next();
            if( port.getPayloadType()!=fixedPort.getPayloadType() ) {
                it.remove();
            }
        }
        return portList;
    }

    /**
     * Returns candidate source entities for a new circuit. A null creatInfo gives an empty list;
     * for LO and LO VCAT types, LAP source entities are appended after the regular ports.
     */
    public List getAvailSourcePorts(INodeModel nm,
                                    CircuitCreatInfo creatInfo,
                                    boolean protd) {

        LinkedList vcatCapablePorts = new LinkedList();

        if (dbgOn()) {
            debug("getAvailSourcePorts node is " + nm);
        }
        if (creatInfo == null) {
            return vcatCapablePorts;
        }

        // Passes no circuit under modification, so enhanced OCHNC requests get add ports and LAP
        // checks skip the protection rule.
        vcatCapablePorts.addAll(getAvailPortEntities(nm, creatInfo, protd, null));

        ICircuitType objCircuitType =
                CircuitType.getCircuitType(creatInfo.type());
        if (objCircuitType.isLoCircuitType()
                || objCircuitType.isLoVcatCircuitType()) {
            if (dbgOn()) {
                debug("getAvailSourcePorts: looking for LAP circuit");
            }
            vcatCapablePorts.addAll(getAvailLAPEntities(nm,
                    creatInfo.size(), protd, null));
        }
        return vcatCapablePorts;
    }

    /**
     * Returns the first available pair of P terms for HO or LAP requests on nodes that provide
     * DS3XM12. A null creatInfo, a disconnected node, a missing entity table or any other type
     * gives an empty list.
     */
    public List getFirstAvailPairPPorts(INodeModel nm, CircuitCreatInfo creatInfo) {
        List portList = new LinkedList();

        if (dbgOn()) {
            debug("getFirstAvailPairPPorts on node " + nm);
        }
        if (creatInfo == null) {
            return portList;
        }

        if (nm == null || !nm.getConnectionState()) {
            return portList;
        }

        IEntityTableModel entityTable = nm.getEntityTable();
        if (entityTable == null) {
            if (dbgOn()) {
                debug("unable to find entity table model");
            }
            return portList;
        }

        ICircuitType objCircuitType =
                CircuitType.getCircuitType(creatInfo.type());
        ICircuitSize objCircuitSize =
                CircuitSize.getCircuitSize(creatInfo.size());

        // The path width comes from the HO width of the requested size; LAP requests use the same
        // HO width.
        if (objCircuitType.isHoCircuitType() ||
            objCircuitType.isLAPCircuitType()) {
            short pathWidth = objCircuitSize.size2widthOfHoCircuit();
            if (nm.provides(Feature.DS3XM12)) {
                // retrieve pairs of P Terms.
                portList = entityTable.getFirstAvailPairPPorts(pathWidth);
            }
        }

        if (dbgOn()) {
            debug("getFirstAvailPairPPorts("
                    + nm.getName() + "): returning "
                    + portList.size() + " entities");
        }

        return portList;

    }

    /**
     * Selects the entities that can carry the requested circuit, picking the entity-table query by
     * circuit type in the branch order below. Disconnected nodes or a missing entity table give an
     * empty list.
     */
    protected List getAvailPortEntities(INodeModel nm,
                                        CircuitCreatInfo creatInfo,
                                        boolean protd,
                                        INetCircuit circuitUnderModify) {

        int circuitType = creatInfo.type();
        int circuitSize = creatInfo.size();
        int circuitDir = creatInfo.dir();
        int cktOptChannel = creatInfo.cktOptChannel();
        int lcasFlag = creatInfo.lcasMode();
        int fwdMem = creatInfo.forwardMembers();
        int revMem = creatInfo.reverseMembers();
        boolean diag = creatInfo.isDiag();
        List portList = new LinkedList();

        if (dbgOn()) {
            debug("getAvailPortEntities(" + nm.getName() + "):"
                    + " " + EnumStrings.getString(ICircuitType.class, circuitType)
                    + " " + EnumStrings.getString(ICircuitSize.class, circuitSize)
                    + " " + EnumStrings.getString(ICircuitDirection.class, circuitDir)
                    + (diag ? " Diagnostic Circuit" : "")
                    + (protd ? " protectedOnly" : ""));
        }

        // Checked after the debug line, which reads the node's name.
        if (nm == null || !nm.getConnectionState()) {
            return portList;
        }

        IEntityTableModel entityTable = nm.getEntityTable();
        if (entityTable == null) {
            if (dbgOn()) {
                debug("unable to find entity table model");
            }
            return portList;
        }

        ICircuitType objCircuitType = CircuitType.getCircuitType(circuitType);
        ICircuitSize objCircuitSize = CircuitSize.getCircuitSize(circuitSize);

        // The branches are tested in order: LO, LO VCAT, HO VCAT, enhanced OCHNC, OCHCC, then HO,
        // which also covers LAP types.
        if (objCircuitType.isLoCircuitType()) {

            short pathWidth = objCircuitSize.size2widthOfLoCircuit();
            portList = entityTable.getAvailEntitiesForLo(pathWidth, protd );
            // Diagnostic LO circuits keep only entities with payload type 1 (see filterDiagPorts).
            if (diag) {
                filterDiagPorts(portList);
            }
        }  else if (objCircuitType.isLoVcatCircuitType()) {
            // VCAT queries run only on nodes providing VCAT; without it the list stays empty. The
            // member counts are narrowed to short.
            if (nm.provides(Feature.VCAT)) {
                VcatTermAttributes vta = new VcatTermAttributes((short) fwdMem, (short) revMem, lcasFlag, circuitDir, false);
                short pathWidth = objCircuitSize.size2widthOfLoCircuit();
                portList = entityTable.getAvailEntitiesForLoVcat(pathWidth, vta, protd);
            }
        }  else if (objCircuitType.isHoVcatCircuitType()) {
            if (nm.provides(Feature.VCAT)) {
                VcatTermAttributes vta = new VcatTermAttributes((short) fwdMem,(short) revMem, lcasFlag, circuitDir,false);
                short pathWidth = objCircuitSize.size2widthOfHoCircuit();
                portList = entityTable.getAvailEntitiesForHoVcat(pathWidth, vta, protd);
            }
        }  else if (creatInfo.isEnhancedOchnc()) {
            // A new circuit gets add ports; when modifying an existing circuit, drop ports are
            // offered instead.
            if (circuitUnderModify == null) {
                portList = OchPortsHelper.getAddPortsForOchnc(nm,cktOptChannel );
            } else {
                portList = OchPortsHelper.getDropPortsForOchnc( nm, cktOptChannel );
            }
        } else if (objCircuitType.isOchccCircuitType()) {
             // OCHCC candidates come from the OCH trail node filter, which also sees the circuit
             // under modification.
             List filteredNode = OchTrailHelper.filterNodeForOchTrail(creatInfo, circuitUnderModify, nm);
             if (dbgOn()) {
                 debug("Found " + filteredNode.size() +
                         "OCHCC entities for " + " node " + nm);
             }
             portList.addAll(filteredNode);
        } else {
            short pathWidth = objCircuitSize.size2widthOfHoCircuit();
            portList = entityTable.getAvailEntitiesForHo(pathWidth, circuitDir, protd);
            // LAP types return the LAP-filtered subset directly, skipping the closing debug line.
            if (objCircuitType.isLAPCircuitType()) {
                List lapFiltered = new LinkedList();
                entityTable.lapFilterEntities(portList, lapFiltered);
                return lapFiltered;
            }
        }

        if (dbgOn()) {
            debug("getAvailPortEntities("
                    + nm.getName() + "): returning "
                    + portList.size() + " entities");
        }

        return portList;

    }

    /**
     * Returns source endpoints on one entity. It searches with the forward member count and an
     * empty exclusion list, and for LO and LO VCAT types it appends LAP paths.
     */
    public List getAvailSourcePoints(INodeModel nm,
                                     IEntityModel portEntity,
                                     CircuitCreatInfo creatInfo) {
        ArrayList portPathList = new ArrayList();


        if (dbgOn()) {
            debug("getAvailSourcePoints @ " + nm);
        }
        if (creatInfo == null) {
            return portPathList;
        }

        portPathList.addAll(getAvailPortPaths(nm, portEntity,
                creatInfo.type(),
                creatInfo.size(),
                creatInfo.forwardMembers(), new ArrayList()));
        ICircuitType objCircuitType =
                CircuitType.getCircuitType(creatInfo.type());
        if (objCircuitType.isLoCircuitType()
                || objCircuitType.isLoVcatCircuitType()) {
            portPathList.addAll(getAvailLAPPaths(nm,
                    portEntity, creatInfo.size(), null));
        }
        return portPathList;
    }

    /** return list of available endpoints (NetCircuitEnd objects)
     */
    protected List getAvailPortPaths(INodeModel nm,
                                     IEntityModel entityModel,
                                     int portCktType, int portCktSize,
                                     int reqdMembers,
                                     List excludedEndpts) {

        // Returns candidate endpoints on an entity. It returns an empty list when the node or
        // entity is null or the node cannot carry the requested size.
        ArrayList returnList = new ArrayList();

        if (nm == null || entityModel == null
                || !nm.canSupportCircuitSize(portCktSize)) {
            return returnList;
        }

        if (dbgOn()) {
            debug("getAvailPortPaths(" +
                  nm.getName() + "::" +
                  Integer.toHexString(entityModel.getEntityIndex()) +
                  ") excluded endpts=" +excludedEndpts.size());
        }

        // Without partial PCA support the entity has a single pool.
        if (!Feature.provides(nm, Feature.PARTIAL_PCA_CIRCUITS)) {
            // Without partial PCA support the entity has a single pool model, and its paths are
            // returned directly.
            IPoolModel poolModel = nm.getPoolModels().getPoolModel(entityModel.getEntityIndex());
            return getAvailPoolPaths(poolModel, nm, entityModel, portCktType,
                    portCktSize, reqdMembers, excludedEndpts);
        }

        // With partial PCA support the endpoints of every pool on the entity are concatenated. A
        // null or empty pool array gives an empty list.
        IPoolModel[] poolModels = nm.getPoolModels().getPoolModels(entityModel.getEntityIndex());

        if (poolModels == null || poolModels.length == 0) {
            if (dbgOn()) {
                debug("getAvailPortPaths: null PoolModel array");
            }
            return returnList;
        }

        for (Iterator poolModelIt = Arrays.asList(poolModels).iterator(); 
             poolModelIt.hasNext();) {
            IPoolModel poolModel = (IPoolModel) poolModelIt.next();
            returnList.addAll(getAvailPoolPaths(poolModel, nm, entityModel, portCktType, portCktSize,
                    reqdMembers, excludedEndpts));
        }
        if (dbgOn()) {
            debug("getAvailPortPaths(" + nm.getName() + "::"
                    + Integer.toHexString(entityModel.getEntityIndex()) + ") returning "
                    + returnList.size() + " endpts");
        }
        return returnList;
    }

    /** return list of available endpoints (NetCircuitEnd objects) in the given pool
     */
    private List getAvailPoolPaths(IPoolModel thisPool,
                                   INodeModel nm,
                                   IEntityModel entityModel,
                                   int portCktType, int portCktSize,
                                   int reqdMembers,
                                   List excludedEndpts) {
        // Lists endpoints in one pool. HO types get one HoCircuitEnd per available path; LO types
        // get LoCircuitEnds from the pool's LO adits and then every LO number under each available
        // HO path. Endpoints equal to an excluded one are skipped.
        List returnList = new ArrayList();
        if (thisPool == null || nm == null || entityModel == null) {
            return returnList;
        }
        // baseHo is used only for the debug line.
        IHoNum baseHo = thisPool.includedPath().getStartingHo();

        if (dbgOn()) {
            debug("getAvailPoolPaths(" + nm.getName() + "::"
                  + Integer.toHexString(entityModel.getEntityIndex()) + ")"
                  + " baseHo=" + baseHo
                  +", excluded endpts=" +excludedEndpts.size());
        }

        IConnectionModels cms = nm.getConnectionModels();
        int framingType = nm.getFramingType();

        ICircuitType objCircuitType =
                CircuitType.getCircuitType(portCktType);
        ICircuitSize objCircuitSize =
                CircuitSize.getCircuitSize(portCktSize);

        // LO requests search for HO paths as wide as the framing's LO tunnel; other requests use
        // the HO width of their own size.
        short pathWidth = -1;
        if (objCircuitType.isLoCircuitType()
                || objCircuitType.isLoVcatCircuitType()) {
            pathWidth = CircuitSize.getLoTunnelSize(
                    framingType).size2widthOfHoCircuit();
        } else {
            pathWidth = objCircuitSize.size2widthOfHoCircuit();
        }

        IPathInfo[] pathInfoList;
        // Non-VCAT requests ask for single paths; VCAT requests ask for paths able to hold
        // reqdMembers members.
        if (!objCircuitType.isVcatCircuitType()) {
            pathInfoList = thisPool.getAvailablePaths(pathWidth);
        } else {
            // for vcat circuits the requested member count is used
            pathInfoList = thisPool.getAvailableVcatPaths(pathWidth, (short) reqdMembers);
        }

        if (dbgOn()) {
            debug("pathInfoList size is " + pathInfoList.length);
        }

        if (!objCircuitType.isLoCircuitType()
                && !objCircuitType.isLoVcatCircuitType()) {
            // for HO, ho entity is the port

            for (Iterator it = Arrays.asList(pathInfoList).iterator(); 
                 it.hasNext();) {

                // The auto-assign test depends only on the node and entity. Either the first
                // iteration adds one end with null HO and breaks, or no iteration does. With no
                // available paths the loop body never runs, so no auto-assigned end is added.
                HoCircuitEnd sourceCircuitEnd =
                        getAutoAssignedHoCktEnd(nm,entityModel );
                if (sourceCircuitEnd != null) {
                    addToReturnList(sourceCircuitEnd, returnList,
                                    excludedEndpts);
                   break;
                } 

                // Pool-relative starting HO numbers are turned into physical HO numbers before the
                // endpoint is built.
                IPathInfo pathInfo = (IPathInfo) it.next();
                IHoNum hoNum =
                        HoPathDefModel.physicalHo(thisPool,
                                pathInfo.getStartingHo());

                sourceCircuitEnd = new HoCircuitEnd(nm, entityModel, hoNum, null, false);
                addToReturnList(sourceCircuitEnd, returnList, excludedEndpts);

            }
        } else {
            // for lo circuits think of the endpoints as lo umbilicals.  The
            // entity is basically LO path that already exists but units
            // are fungible.  Thus we may have different entities of HO that
            // are from different (mutually exclusive) Ho paths that effectively contain
            // the same lo umbilical; thus when creating a lo umbilical I need to
            // use all ho paths

            short loAggPathWidth =
                    objCircuitSize.size2widthOfLoCircuit();
            // first look for tunnels
            ILoAditModel[] loAdits = cms.getLoAditsInPool(thisPool);
            // Existing LO adits in the pool come first. Each LO still free in an adit at the
            // requested LO width becomes an endpoint on that adit's physical HO.
            for (Iterator it = Arrays.asList(loAdits).iterator(); it.hasNext();) {
                ILoAditModel loAdit = (ILoAditModel) it.next();

                IHoNum hoNum =
                        HoPathDefModel.physicalHo(loAdit.getHo());
                // for now give caller a list of available Lo's for the port
                // Technically this is information that might get stale but
                // we're going to verify it later so no harm done
                ILoPathInfo[] pathInfo =
                        loAdit.getAvailableLos(loAggPathWidth);
                for (Iterator loPathIt = Arrays.asList(pathInfo).iterator();
                        loPathIt.hasNext();) {

                    // For an auto-assigned entity, the first free LO in any adit ends the whole
                    // method with that single endpoint.
                    LoCircuitEnd sourceCircuitEnd =
                            getAutoAssignedLoCktEnd(nm, entityModel);
                    if (sourceCircuitEnd != null) {
                        addToReturnList(sourceCircuitEnd, returnList, excludedEndpts);
                        if (dbgOn()) {
                            debug("getAvailPoolPaths() returning " + returnList.size() + " endpts");
                        }
                        return returnList;
                    }

                    ILoPathInfo loPathInfo = (ILoPathInfo) loPathIt.next();
                    ILoNum loNum = loPathInfo.getLoNum();
                    sourceCircuitEnd = new LoCircuitEnd(nm, entityModel, hoNum, loNum, false);
                    addToReturnList(sourceCircuitEnd, returnList, excludedEndpts);

                }
            }


            // Next, each available HO path offers every LO number the entity allows at this size.
            // These LOs are not checked for use here.
            for (Iterator it = Arrays.asList(pathInfoList).iterator(); it.hasNext();) {
                LoCircuitEnd sourceCircuitEnd =
                        getAutoAssignedLoCktEnd(nm, entityModel);
                if (sourceCircuitEnd != null) {
                    addToReturnList(sourceCircuitEnd, returnList, excludedEndpts);
                    break;
                }

                IPathInfo pathInfo = (IPathInfo) it.next();
                IHoNum hoNum =
                        HoPathDefModel.physicalHo(thisPool,
                                pathInfo.getStartingHo());
                List loNums = HoLoFactory.getAllLoNums(
                        entityModel.getMaxLo(portCktSize),
                        framingType, portCktSize);
                for (int i = 0; i < loNums.size(); i++) {
                    ILoNum loNum = (ILoNum) loNums.get(i);
                    sourceCircuitEnd =
                            new LoCircuitEnd(nm, entityModel, hoNum, loNum, false);
                    addToReturnList(sourceCircuitEnd, 
                                    returnList,
                                    excludedEndpts);
                }
            }

        }
        if (dbgOn()) {
            debug("getAvailPoolPaths() returning " + returnList.size() + " endpts");
        }

        return returnList;
    }

    /**
     * Adds the end unless an equal end is excluded. contains uses NetCircuitEnd equality, so
     * excluded ends must compare equal to newly built ones.
     */
    private void addToReturnList(NetCircuitEnd circuitEnd, List returnList, List excluded) {
            if (!excluded.contains(circuitEnd)) {
                returnList.add(circuitEnd);
            }
    }

    /**
     * For payload types 14, 17 and 18, returns an LO end with null HO and LO numbers; for any
     * other type, null.
     */
    public LoCircuitEnd getAutoAssignedLoCktEnd(INodeModel nodeModel,
                                                  IEntityModel pPort) {
        LoCircuitEnd sourceCircuitEnd =null;

        if ((pPort.getPayloadType()==14) ||
                (pPort.getPayloadType()==17) ||
                (pPort.getPayloadType()==18)) {
            sourceCircuitEnd = new LoCircuitEnd(nodeModel, pPort, null, null, false);
        }

        return sourceCircuitEnd;
    }


    /**
     * For payload types 6, 8, 13, 14, 17 and 18, returns an HO end with null HO and LO numbers;
     * for any other type, null.
     */
    public HoCircuitEnd getAutoAssignedHoCktEnd(INodeModel nodeModel,
                                                  IEntityModel pPort) {
        HoCircuitEnd hoCircuitEnd =null;
        if ((pPort.getPayloadType() == 6) ||
            (pPort.getPayloadType() == 8)  ||
            (pPort.getPayloadType()==13)    ||
            (pPort.getPayloadType()==14)    ||
            (pPort.getPayloadType() == 17) ||
            (pPort.getPayloadType() == 18)) {
            hoCircuitEnd = new HoCircuitEnd(nodeModel, pPort, null, null, false);
        }

        return hoCircuitEnd;
    }



    /**
     * Lists the source entities of LAP circuits on this node that still have a free LO of the
     * requested width. There is one entry per qualifying LAP, so an entity used by two LAPs
     * appears twice. Screening is applied when the node provides SCREEN_ENTITIES.
     */
    protected List getAvailLAPEntities(INodeModel nm,
                                       int portCktSize,
                                       boolean protd,
                                       NetCircuit circuitUnderModify) {

        List CcatCircuitInfo = new LinkedList();
        for (Iterator itHo = (getLAPHoNode(nm)).iterator();
                itHo.hasNext();) {
            HoCcatCircuit CcatCircuit = (HoCcatCircuit) itHo.next();

            // When modifying a protected circuit in state 1, unprotected LAPs are skipped.
            if (circuitUnderModify != null) {
                if (circuitUnderModify.getState() == 1) {
                    if (circuitUnderModify.isCircuitProtected()) {
                        // to modify a lo protected circuit we need a protected half.
                        // by definition we know we dont have a protected lap to use
                        if (!CcatCircuit.isCircuitProtected()) continue;
                    }
                }
            }

            // The first LO tunnel node's connection is cast to ILoAditModel to query its free LOs.
            // Its ILoAditModel type is assumed, not checked.
            List loTunList = CcatCircuit.getLoTunnelNodes();
            LoTunnelNode lotNode = (LoTunnelNode) loTunList.get(0);
            Object nodeConn = lotNode.getConn();

            ILoPathInfo pathInfo[] = ((ILoAditModel) nodeConn).getAvailableLos(
                    CircuitSize.getCircuitSize(portCktSize).size2widthOfLoCircuit());

            if (pathInfo.length != 0) {
                if (dbgOn()) {
                    debug("getAvailLAPEntities find available path "
                            + CcatCircuit.getCircuitName());
                }
                // this should be the ncp entity model
                NetCircuitEnd sourceCircuitEnd =
                        (NetCircuitEnd) ((CcatCircuit.getCktSources()).get(0));

                // A LAP whose source entity cannot be resolved is skipped instead of aborting the
                // scan.
                try {
                    CcatCircuitInfo.add(sourceCircuitEnd.getEntityModel());
                } catch (ObjNotFound oNF) {
                    if (dbgOn()) {
                        debug("getAvailLAPEntities hit exception with LAP "
                                + CcatCircuit.getCircuitName());
                    }
                    continue;
                }
            }
        }

        // the list CcatCircuitInfo is the available LAP entitymodels from the LAP
        // circuits.  Convert our list of available entitymodels to a form
        // intelligible to the screenAvailEntities() method in order to distinguish
        // protected STS1s apart from unprotected ones.

        IEntityTableModel entityTable = nm.getEntityTable();

        // screenAvailEntities takes an IEntityModel array, so the list is copied into one.
        Object thisModel[] = CcatCircuitInfo.toArray();
        IEntityModel model[] = new IEntityModel[CcatCircuitInfo.size()];

        for (int count = 0; count < CcatCircuitInfo.size(); count++) {
            model[count] = (IEntityModel) thisModel[count];
        }

        List screenedList = new LinkedList();
        // Without SCREEN_ENTITIES the raw list is returned and protd is not applied.
        if (nm.provides(Feature.SCREEN_ENTITIES)) {
            if (dbgOn()) {
                debug("screenAvailEntities called");
            }
            entityTable.screenAvailEntities(model, screenedList, protd);
            return screenedList;
        }
        return CcatCircuitInfo;
    }

    /**
     * Builds LO endpoints on portEntity for each free LO of every LAP sourced on that entity. The
     * protection rule is the same one used by getAvailLAPEntities.
     */
    protected List getAvailLAPPaths(INodeModel nm,
                                    IEntityModel portEntity,
                                    int portCktSize,
                                    NetCircuit circuitUnderModify) {
        List portPathList = new LinkedList();
        HoCcatCircuit CcatCircuit;

        for (Iterator itHo = (getLAPHoEntity(nm, portEntity)).iterator();
                itHo.hasNext();) {

            CcatCircuit = (HoCcatCircuit) itHo.next();

            if (circuitUnderModify != null) {
                if (circuitUnderModify.getState() == 1) {
                    if (circuitUnderModify.isCircuitProtected()) {
                        // to modify a lo protected circuit we need a protected half.
                        // by definition we know we dont have a protected lap to use
                        if (!CcatCircuit.isCircuitProtected()) {
                            continue;
                        }
                    }
                }
            }

            List loTunList = CcatCircuit.getLoTunnelNodes();
            LoTunnelNode lotNode = (LoTunnelNode) loTunList.get(0);
            Object nodeConn = lotNode.getConn();

            ILoPathInfo pathInfo[] = ((ILoAditModel) nodeConn).getAvailableLos(
                    CircuitSize.getCircuitSize(portCktSize).size2widthOfLoCircuit());

            // Endpoints use the LAP source's HO number, so they land on the HO path that the LAP
            // occupies.
            IHoNum hoNum =
                    ((NetCircuitEnd) ((CcatCircuit.getCktSources()).get(0))).getHoNum();

            LoCircuitEnd sourceCircuitEnd = null;
            if (pathInfo.length != 0) {
                for (Iterator loPathIt = Arrays.asList(pathInfo).iterator();
                        loPathIt.hasNext();) {

                    ILoPathInfo loPathInfo = (ILoPathInfo) loPathIt.next();
                    sourceCircuitEnd = new LoCircuitEnd(nm, portEntity, hoNum, loPathInfo.getLoNum(), false);

                    portPathList.add(sourceCircuitEnd);
                }
            }
        }

        if (dbgOn()) {
            debug("getAvailLAPPaths: return " + portPathList.size() + " paths");
        }
        return portPathList;
    }

    /**
     * A stitched circuit is offered only for one-direction Ethernet or HO requests on non-core
     * nodes whose largest free ether path is at least the request's HO width. Example: width 3
     * needs a biggest path of 3 or more.
     */
    public boolean canCreateStitchedCircuit(INodeModel nm,
                                            CircuitCreatInfo creatInfo) {

        if (nm instanceof CoreNodeModel) {
            // Stitching is not supported for Core Nodes
            return false;
        }

        boolean rv = false;
        ICircuitType objCircuitType =
                CircuitType.getCircuitType(creatInfo.type());

        if (objCircuitType.isEthernetCircuitType() ||
            objCircuitType.isHoCircuitType()) {
            // Only direction value 1 qualifies; any other direction returns false.
            if (creatInfo.dir() == 1) {
                ICircuitSize circuitSize=creatInfo.sizeObj();
                short pathWidth = circuitSize.size2widthOfHoCircuit();
                short biggestPathAvail = nm.getConnectionModels().getBiggestEtherpathAvailable();
                rv = (biggestPathAvail >= pathWidth);
            }
        }

        return rv;
    }

    /**
     * Tries to route the current drop to the tunnel node over LO cross-connects. A tunnel is
     * needed only when that route fails and path protection is not 5. The caller's preferences are
     * copied, so they are not changed.
     */
    public boolean isLoTunnelNeeded(INetCircuit rootNode,
                                    List tunnelEnds,
                                    RoutePrefs routePrefs) {

        boolean returnValue = false;
        RoutePrefs tunnelRoutePrefs = new RoutePrefs(routePrefs);

        INetElement tunnelNode = ((INetCircuitEnd) tunnelEnds.get(0)).getNetElement();

        // if tunnel needs a second destination
        if (tunnelEnds.size() > 1) {
            tunnelRoutePrefs.setSecDst(((INetCircuitEnd) tunnelEnds.get(1)).getNetElement());
        }

        // A circuit that already passes through the tunnel node needs no tunnel.
        if (rootNode.doesCircuitUseNetElem(tunnelNode)) {
            if (dbgOn()) {
                db.println("isLoTunnelNeeded: Circuit Node already in "
                        + "circuit. No tunnel is needed");
            }
            return false;
        }

        // now try an actual LO routing
        boolean triedAndFailed = false;

        // update route preferences when creating LO circuit
        tunnelRoutePrefs.setSrc(rootNode.getPrimarySource().getNetElement());
        if (rootNode.getSecondarySource() != null) {
            // The secondary source is set only when it lies on a different node than the primary.
            if (rootNode.getSecondarySource().getNodeId() != rootNode.getPrimarySource().getNodeId()) {
                tunnelRoutePrefs.setSecSrc(rootNode.getSecondarySource().getNetElement());
            }
        }

        // Routing runs while holding the circuit's monitor, so it does not interleave with other
        // code that synchronizes on the same circuit.
        synchronized (rootNode) {
            try {
                ((NetCircuit) rootNode).routeCurrentDrop(tunnelNode, tunnelRoutePrefs, false);
                if (dbgOn()) {
                    db.println("isLoTunnelNeeded: Able to find LO route."
                            + " No tunnel is required");
                }
            } catch (CTCUserException ctcue) {
                // Only CTCUserException counts as a failed route; SanityCheckFailed leaves the
                // result false.
                triedAndFailed = true;
            } catch (SanityCheckFailed sanityV) {
                if (dbgOn()) {
                    db.println("isLoTunnelNeeded: hit exception on the "
                            + "circuit" + sanityV);
                    db.printStackTrace(sanityV);
                }
            }
            if (triedAndFailed) {
                // With protection value 5 a failed route still returns false.
                if ((tunnelRoutePrefs.getPathProt() != 5)) {
                    if (dbgOn()) {
                        db.println("isLoTunnelNeeded: Unable to find LO route."
                                + " Tunnel is required");
                    }
                    returnValue = true;
                } else {
                    if (dbgOn()) {
                        db.println("isLoTunnelNeeded: Unable to find LO route."
                                + " For DRI protection Tunnel will not help");
                    }
                }
            }
            return returnValue;
        }
    }

    /**
     * Reports whether an optional LO tunnel would help this circuit. It returns false when the
     * circuit already uses a LAP, when its single tunnel end already has a LAP on that HO, or when
     * no tunnel path is found.
     */
    public boolean canHaveOptionalLot(INetCircuit ckt,
            List tunnelEnds,
            RoutePrefs routePrefs) {

        INetCircuitEnd cktend;
        boolean retVal = false;

        if (dbgOn()) {
            db.println("canHaveOptionalLot:");
        }

        // A circuit already groomed to a LAP never gets an optional tunnel.
        if ((ckt.useLAP()) != null) {
            return retVal;
        }

        // A single tunnel end that already has a LAP at its HO needs no tunnel. ObjNotFound while
        // resolving the end's entity also gives false.
        if (tunnelEnds.size() == 1) {
            cktend = (INetCircuitEnd) tunnelEnds.get(0);
            try {
                if (getLAPHo(cktend.getNodeModel(), cktend.getEntityModel(),
                        cktend.getHoNum()) != null) {
                    return retVal;
                }
            } catch (ObjNotFound e) {
                if (dbgOn()) {
                    db.println("canHaveOptionalLot checking LAP availability failed on exception");
                }
                return retVal;
            }
        }
        try {
            NetCircuitPath path = loTunnelGetCircuitPath(ckt, tunnelEnds, routePrefs);
            if (path == null) {
                if (dbgOn()) {
                    db.println("loTunnelGetCircuitPath does not find LOT");
                }
                retVal = false;
            } else {
                // A common-fiber VCAT circuit asks bandwidth for all of its members; otherwise
                // one.
                int lotCount = 1;
                if (ckt instanceof NetVcatCircuit
                        && ((NetVcatCircuit) ckt).getRoutePrefs().getFwdDropPrefs().isCommonFiber()) {
                    lotCount = ((NetVcatCircuit) ckt).getAllMemberCircuits().size();
                }
             // The tunnel is worthwhile unless the path is a single hop or an existing LOT already
             // has bandwidth for lotCount circuits of this size, type and SLA.
             retVal =  !path.singleHopOrExistingLotHavingBw(ckt.getCircuitSize(), ckt.getCircuitType(), ckt.getSla(), lotCount);
            }
        } catch (NoRoute noroute) {
            if (dbgOn()) {
                db.println("Caught an exception");
            }
        } catch (AllocFailed desc) {
            if (dbgOn()) {
                db.println("Caught an exception");
            }
        }

        if (dbgOn()) {
            db.println("canHaveOptionalLot returns " + retVal);
        }

        return retVal;
    }

    /**
     * get circuit path to be used for creating lo tunnels. Derives path from
     * input parameters.
     * @param ckt root circuit
     * @param tunnelEnds list of tunnel endpoints (NetCircuitEnds)
     * @param prefs route preferences for root circuit
     * @return circuit path, or null
     * @throws NoRoute
     * @throws AllocFailed
     */
    private NetCircuitPath loTunnelGetCircuitPath(INetCircuit ckt,
                                                  List tunnelEnds,
                                                  RoutePrefs prefs)
            throws NoRoute, AllocFailed {

        // Returns null when the circuit already passes through the tunnel node; otherwise it
        // builds tunnel preferences from a copy of prefs and computes the path, which can throw
        // NoRoute or AllocFailed.
        INetElement tunnelNode = ((INetCircuitEnd)tunnelEnds.get(0)).getNetElement();

        if (ckt.doesCircuitUseNetElem(tunnelNode)) {
            return null;
        }

        INetElement rootSource = ckt.getSrcNetElement();

        RoutePrefs tunnelRoutePrefs = new RoutePrefs(prefs);
        tunnelRoutePrefs.setSrc(ckt.getPrimarySource().getNetElement());

        // The secondary source is set even when it lies on the primary's node, unlike in
        // isLoTunnelNeeded.
        if (ckt.getSecondarySource() != null) {
            tunnelRoutePrefs.setSecSrc(ckt.getSecondarySource().getNetElement());
        }
        tunnelRoutePrefs.setDst(tunnelNode);
        if (tunnelEnds.size() > 1) {
            tunnelRoutePrefs.setSecDst(((INetCircuitEnd) tunnelEnds.get(1)).getNetElement());
        }
        // The tunnel's size and type follow the framing of the circuit's source node, not the
        // circuit's own size.
        int framingType = rootSource.getNodeModel().getFramingType();
        tunnelRoutePrefs.setCircuitSizeToAllMembers(
                CircuitSize.getLoTunnelSize(framingType).getEnum());
        tunnelRoutePrefs.setRequiredSpans(ckt.getRequiredSpans());
        tunnelRoutePrefs.setCircuitType(
                CircuitType.getCircuitType(framingType).getEnum());
        tunnelRoutePrefs.setPathOnly(false);
        tunnelRoutePrefs.setTunnel(true);

        // For VCAT circuits, a per-tunnel member count is derived from the members and the number
        // of LO numbers per tunnel.
        if (ckt.getCircuitTypeObj().isVcatCircuitType()) {
            int numMembers;
            int lotCount;
            int remainder;

            // Common-fiber preferences hold one member count; otherwise each member group counts
            // as one member.
            if (tunnelRoutePrefs.getActiveDropPrefs().isCommonFiber()) {
                numMembers = tunnelRoutePrefs.getMemberCount();
            } else {
                numMembers = tunnelRoutePrefs.getActiveDropPrefs().getMemberGroupPrefs().size();
            }

            // Zero LO numbers for this framing and size would make the % and / below throw
            // ArithmeticException.
            int allLoNums = HoLoFactory.getAllLoNums(framingType, ckt.getCircuitSize()).size();
            // Example with 7 LO numbers: 14 members give remainder 0 and lotCount 14/7+1 = 3; 10
            // members give remainder 3 and (10-3)/7+1 = 2.
            remainder = numMembers % allLoNums;
            if (remainder == 0) {
                lotCount = (numMembers / allLoNums) + 1;
            } else {
                lotCount = ((numMembers - remainder) / allLoNums) + 1;
            }
            int maxMems = lotCount;

            // Common fiber sets the member count to lotCount; otherwise only the first lotCount
            // member groups are kept.
            if (tunnelRoutePrefs.getActiveDropPrefs().isCommonFiber()) {
                tunnelRoutePrefs.getActiveDropPrefs().
                        getActiveMemberGroupPrefs().setMemberCount(maxMems);
            } else {
                LinkedList mgprefs = new LinkedList();
                for (Iterator it = tunnelRoutePrefs.getActiveDropPrefs().getMemberGroupPrefs().iterator();
                        it.hasNext() && maxMems > 0; maxMems--) {
                    mgprefs.add(it.next());
                }
                tunnelRoutePrefs.getActiveDropPrefs().setMemberGroupPrefs(mgprefs);
            }
        }
        NetCircuitPath path = new NetCircuitPath(tunnelRoutePrefs, null);
        path.computeCircuitPath();
        return path;
    }

    /**
     * Wraps a single tunnel end into a list for the list-based overload.
     */
    public List createLoTunnel(INetCircuit ckt,
                               INetCircuitEnd tunnelEnd,
                               RoutePrefs routePrefs,
                               boolean required) throws Exception {
        LinkedList tunnelEnds = new LinkedList();
        tunnelEnds.add(tunnelEnd);
        return createLoTunnel(ckt, tunnelEnds, routePrefs, required);
    }

    public List createLoTunnel(INetCircuit ckt,
                               List tunnelEnds,
                               RoutePrefs routePrefs,
                               boolean required) throws Exception {


        if (dbgOn()) {
            db.println("createLoTunnels: ");
        }

        // Routing failures from createLoTunnels propagate before any provisioning is attempted.
        List createdTunnels = createLoTunnels(ckt, tunnelEnds, routePrefs);

        if (dbgOn()) {
            db.info("createLoTunnel " + required + " got "
                    + createdTunnels.size() + " tunnel");
        }

        Iterator itTunnel = createdTunnels.iterator();

        // Only tunnels marked required, or all tunnels when the caller passes required, are
        // provisioned. The others are returned unprovisioned.
        while (itTunnel.hasNext()) {
            java.lang.Exception proPob = null;
            LoTunnelInfo tInfo = (LoTunnelInfo) itTunnel.next();

            boolean provAttempt = true;
            // On a provisioning failure, only this tunnel is destroyed; tunnels provisioned
            // earlier in the loop stay provisioned.
            if (tInfo.required() || required) {
                try {
                    db.info("createLoTunnel: provisioning required Lo tunnel");
                    tInfo.tunnel().provision();
                    provAttempt = false;
                } catch (java.lang.Exception cpe) {
                    proPob =
                            new AnnotatedException("Unable to create required LO tunnel", cpe);
                }
            } else {
                continue;
            }

            // provAttempt is still true only when provisioning threw, so success skips the destroy
            // step.
            if (provAttempt) {
                // destroy the tunnel
                try {
                    db.info("createLoTunnel: destroying LO tunnel");
                    tInfo.tunnel().destroyCircuit();
                } catch (java.lang.Exception de) {
                    // If the destroy also fails, that error is thrown and the provisioning error
                    // is not reported.
                    throw new AnnotatedException("Unable to destroy LO tunnel", de);
                }
                if (proPob != null) {
                    throw proPob;
                }
            }
        }
        return createdTunnels;
    }

    /**
     * Create LO tunnels.
     * @param ckt root circuit
     * @param tunnelEnd
     * @param prefs
     * @return list of LoTunnelInfo
     * @throws NoRoute
     * @throws AllocFailed
     */
    public List createLoTunnels(INetCircuit ckt,
                                INetCircuitEnd tunnelEnd,
                                RoutePrefs prefs)
            throws NoRoute, AllocFailed {
        // Wraps a single tunnel end into a list for the list-based overload.
        LinkedList tunnelEnds = new LinkedList();
        tunnelEnds.add(tunnelEnd);
        return createLoTunnels(ckt, tunnelEnds, prefs);
    }

    /**
     * Create LO tunnels.
     */
    public List createLoTunnels(INetCircuit ckt,
                                List tunnelEnds,
                                RoutePrefs prefs)
            throws NoRoute, AllocFailed {
        // Computes a tunnel path and asks it for LO tunnels. A circuit already passing through the
        // tunnel node gets an empty list; routing failures are rethrown as NoRoute with a fixed
        // explanatory message.
        if (dbgOn()) {
            db.println("createLoTunnels: ");
        }

        List newTunnels = new LinkedList();
        NetCircuitPath path = loTunnelGetCircuitPath(ckt, tunnelEnds, prefs);
        if (path == null) {
            if (dbgOn()) {
                db.println("loTunnelGetCircuitPath does not find LOT");
            }
            return newTunnels;
        }

        try {
            // Common-fiber VCAT circuits need tunnel capacity for every member.
            int lotCount = 1;
            if (ckt instanceof NetVcatCircuit
                    && ((NetVcatCircuit) ckt).getRoutePrefs().getFwdDropPrefs().isCommonFiber()) {
                lotCount = ((NetVcatCircuit) ckt).getAllMemberCircuits().size();
            }
            newTunnels = path.getLoTunnels(ckt.getCircuitSize(), ckt.getCircuitType(), ckt.getSla(),
                    ckt.tl1Compatible(), lotCount);
            if (dbgOn()) {
                db.println("Found a route for the LO Tunnels");
            }
        } catch (NoRoute noRoute) {
            // The original NoRoute is replaced, so its message is not kept.
            throw new NoRoute("Unable to route VT Circuit: possible reasons: \n" +
            "1) VT Tunnel required and cannot route due to XCs in the path from source to destination\n" +
            "2) Cannot find route that satisfies given requirements");
        }
        return newTunnels;
    }

    /**
     * Defaults loOnly to true.
     */
    public List findLoTunnels(INetElement from, INetElement to) {
        return findLoTunnels(from, to, true);
    }

    /**
     * get list of existing Lo Tunnels between the two Network elements.
     *
     * @param from
     * @param to
     * @param loOnly passed on to the network link lookup
     * @return list of NetCircuits representing the Lo Tunnels
     */
    public List findLoTunnels(INetElement from, INetElement to, boolean loOnly) {
        // Returns the LOT circuit of each tunnel link the network finds between the two elements,
        // in the network's order.
        List loTunnels = new LinkedList();
        List tunnels = net.findAllLoTunnelNetLinks(from, to, loOnly);
        NetLink ntl;
        NetCircuit lTun;
        for (Iterator it = tunnels.iterator();
                it.hasNext();) {
            ntl = (NetLink) it.next();
            lTun = (NetCircuit) ntl.getLotCircuit();
            loTunnels.add(lTun);
        }
        return loTunnels;
    }

    /**
     * Finds the LO tunnel over this link whose first bidirectional spans at both ends match the
     * link's entity indexes and the given source and destination HO numbers. LO numbers are not
     * compared. Returns null when none match.
     */
    protected NetCircuit findLoTunnel(INetLink link, IHoNum src, IHoNum dst) {

        INetElement srcNetElement = link.getSrc();
        INetElement dstNetElement = link.getDst();

        if (dbgOn()) {
            db.println("findLoTunnel: on " + link.prettyString());
        }

        List tunnelList = findLoTunnels(srcNetElement, dstNetElement, true);

        for (Iterator it = tunnelList.iterator();
                it.hasNext();) {

            NetCircuit cctCircuit = (NetCircuit) it.next();

            NetCircuitNode srcCktNode = (NetCircuitNode) cctCircuit.getCircuitNodeFromNE(srcNetElement);
            NetCircuitNode dstCktNode = (NetCircuitNode) cctCircuit.getCircuitNodeFromNE(dstNetElement);

            // Tunnels that do not have a circuit node at both ends of the link are skipped.
            if (srcCktNode == null || dstCktNode == null) {
                continue;
            }

            // Only the first bidirectional span at each end is compared.
            NetCircuitSpan srcCktSpan = (NetCircuitSpan) srcCktNode.biSpans().get(0);
            NetCircuitSpan dstCktSpan = (NetCircuitSpan) dstCktNode.biSpans().get(0);

            if (srcCktSpan.getEntityIndex(srcNetElement) == link.getSrcEntityIndex()
                    && dstCktSpan.getEntityIndex(dstNetElement) == link.getDstEntityIndex()
                    && holoComp.isEqual(srcCktSpan.getSrcHoNum(), src)
                    && holoComp.isEqual(dstCktSpan.getDstHoNum(), dst)) {
                if (dbgOn()) {
                    db.println("findLoTunnel: on "
                            + link.prettyString()
                            + " with srcHo " + src.getHoNum()
                            + " with dstHo " + dst.getHoNum());
                }
                // so the link loNum is a 'don't care'
                return cctCircuit;
            }
        }

        return null;

    }

    /**
     * Ensures an OCH trail tunnel exists between the trunk ports of the request's end nodes,
     * creating and provisioning up to two tunnels. If a tunnel already leaves the source's first
     * trunk port, no tunnel is created and an empty list is returned.
     */
    public List createOchTrailTunnel(INetCircuit ckt,
                                     RoutePrefs rp, int adminState)
            throws NoRoute, AllocFailed, Exception {
        IEntityModel[] srcExdioChassis = new IEntityModel[0];
        IEntityModel[] dstExdioChassis = new IEntityModel[0];

        List newTunnels = new LinkedList();
        if (dbgOn()) {
            db.println("createOchTrailTunnel using Channel " + ckt.getCircuitOptChannel() );
        }

        // Lookup exceptions are only logged; they leave the arrays empty, which the check below
        // turns into NoRoute.
        try {
            srcExdioChassis =
                    OchTrailHelper.getTrunkPorts(rp.getSrc().getNodeModel(),
                                                    rp.getcktSrcEntityIndex());
            dstExdioChassis =
                    OchTrailHelper.getTrunkPorts(rp.getDst().getNodeModel(),rp.getcktDstEntityIndex() );
        } catch (AbstractCmsNoSuchEntityException cmsE) {
            if (dbgOn()) {
                db.println("Exception getting trunk ports " + cmsE);
            }

        } catch (NoSuchEquipment noE) {
            if (dbgOn()) {
                db.println("Exception getting trunk ports " + noE);
            }
        }

        if (srcExdioChassis.length == 0 || dstExdioChassis.length == 0) {
            throw new NoRoute("Unable to route OchTrail Circuit, trunk ports unavailable");
        }



         // find any tunnel that already exists that may be used here
        INetLink existing = findOchTrailTunnel(rp.getSrc(), srcExdioChassis[0].getEntityIndex());

        if (existing != null) {
            // With admin state 3, an existing tunnel whose circuit admin state is neither 0 nor 3
            // is set to 3.
            if (adminState==3) {
               INetCircuit ckt2 =  ((NetLink)existing).getLotCircuit();
               if (dbgOn()) {
                    db.println("OTT ckt for link " + existing + " is " +
                    ((ckt2 == null) ? "null" : ckt2.getCircuitName()));
               }
               if (ckt2 != null) {
                  int adminStat = ckt2.getAdminState();
                  if ((adminStat!=0) && (adminStat!=3)) {
                    if (dbgOn()) {
                        db.println("Forcing OTT circuit " + ckt2.getCircuitName() +
                                " to IS, AINS");
                    }
                    ckt2.setAdminState(adminState);

                  }
               } // End of if
            }
            // Reusing an existing tunnel also returns an empty list, so callers cannot tell reuse
            // from creation by the list alone.
            return newTunnels;
        }

        // now we have a list if OCH Circuit paths. We need to use both if available.
        // We then get the OCHTRAIL tunnels.
        List ochPaths = getCircuitPathForOchTrailTunnel(rp, srcExdioChassis, dstExdioChassis);
        NetCircuitPath netOchPath;
        // One tunnel circuit is requested per computed path. A path may return null, and a null
        // result is not added.
        for (Iterator iter = ochPaths.iterator(); iter.hasNext();) {
            netOchPath = (NetCircuitPath) iter.next();
            try {
                INetCircuit circuit = null;
                circuit = netOchPath.getOchTrailTunnel(adminState);
                if( circuit!=null ) {
                    newTunnels.add(circuit);
                }
            } catch (NoRoute noRoute) {
                // On NoRoute only the first created tunnel is destroyed before the route error is
                // thrown.
                if (newTunnels.isEmpty() == false) {
                    ((INetCircuit) newTunnels.get(0)).destroyCircuit();
                }
                throw new NoRoute("Unable to route OchTrail Circuit");
            }
        }

        // All tunnels are provisioned in turn. One failure destroys every tunnel in the list,
        // including any provisioned earlier, and then throws.
        if (newTunnels.isEmpty() == false) {
            Iterator iter = newTunnels.iterator();
            while (iter.hasNext()) {
                if (dbgOn()) {
                    db.println("OchTrail Tunnel Circuit Provisioning");
                }
                boolean provAttempt = true;
                INetCircuit tunnel = (INetCircuit) iter.next();
                java.lang.Exception cpe = null;
                try {
                    tunnel.provision();
                    provAttempt = false;
                } catch (java.lang.Exception ce) {
                    cpe = new AnnotatedException("Unable to create required OchTrail tunnel", ce);
                }
                // try to destroy current tunnel if it was created
                if (provAttempt) {
                    try {
                        if (dbgOn()) {
                            db.println("createOchTrailTunnel: destroying OchTrail tunnel");
                        }
                        // Reusing iter for the destroy pass exhausts it, which also ends the outer
                        // provisioning loop.
                        iter = newTunnels.iterator();
                        INetCircuit ncp;
                        while (iter.hasNext()) {
                            ncp = (INetCircuit) iter.next();
                            ncp.destroyCircuit();
                        }
                    } catch (java.lang.Exception de) {
                        throw new AnnotatedException("Unable to destroy OchTrail tunnel", de);
                    }
                    if (cpe != null) {
                        throw cpe;
                    }
                }

            }
        }
        return newTunnels;
    }

    /**
     * Creates the circuit paths for OCHTRAIL tunnels between the given
     * trunk ports; a second path is added when both ends have two trunk ports.
     * @param prefs
     * @param srcExdioChassis
     * @param dstExdioChassis
     * @return A list of NetCircuitPath for creating OchTrailTunnels.
     * @throws NoRoute
     * @throws AllocFailed
     */
    private List getCircuitPathForOchTrailTunnel(RoutePrefs prefs, IEntityModel[] srcExdioChassis, IEntityModel[] dstExdioChassis)
            throws NoRoute, AllocFailed {

        // Builds one OCH trail path between the first trunk ports, and a second between the second
        // trunk ports when both sides have exactly two. Tunnel preferences use type 15,
        // directionality 3 and the OCHNC ENS size.
        List rv = new LinkedList();
        NetCircuitPath forwardNetCircuitPath = null;
        NetCircuitPath backwardNetCircuitPath = null;

        RoutePrefs tunnelRoutePrefs = new RoutePrefs(prefs);
        tunnelRoutePrefs.setCircuitSize(CircuitSize.SIZE_OCHNC_ENS.getEnum());
        tunnelRoutePrefs.setCircuitType(15);
        tunnelRoutePrefs.setDirectionality(3);
        tunnelRoutePrefs.setTunnel(true);

        tunnelRoutePrefs.setcktSrcEntityIndex(srcExdioChassis[0].getEntityIndex());
        tunnelRoutePrefs.setcktDstEntityIndex(dstExdioChassis[0].getEntityIndex());
        forwardNetCircuitPath = new NetCircuitPath(tunnelRoutePrefs, null);
        forwardNetCircuitPath.computeCircuitPath();

        // The second path copies the first path's preferences, so only the entity indexes differ.
        if (srcExdioChassis.length == 2 && dstExdioChassis.length == 2) {
            tunnelRoutePrefs = new RoutePrefs(tunnelRoutePrefs);
            tunnelRoutePrefs.setcktSrcEntityIndex(srcExdioChassis[1].getEntityIndex());
            tunnelRoutePrefs.setcktDstEntityIndex(dstExdioChassis[1].getEntityIndex());
            backwardNetCircuitPath = new NetCircuitPath(tunnelRoutePrefs, null);
            backwardNetCircuitPath.computeCircuitPath();
        }
        rv.add(forwardNetCircuitPath);
        if (backwardNetCircuitPath != null) {
            rv.add(backwardNetCircuitPath);
        }
        return rv;
    }

    /**
     * get OCHTRAIL tunnel starting at src on the given entity
     * @param src source
     * @param srcEntityIndex entity index of the tunnel at the source
     * @return OCHTRAIL tunnel link if exists. null otherwise
     */
    public INetLink findOchTrailTunnel(INetElement src,
                                       int srcEntityIndex) {
        // Asks the network for an OCH trail tunnel link leaving src on this entity; null means
        // none exists.
        INetLink link = net.findOchTrailTunnelNetLink(src,
                srcEntityIndex);
        if (link != null) {
            if (dbgOn()) {
                db.println("OchTrail tunnel already exists "
                        + link.prettyString());
            }
        } else {
            if (dbgOn()) {
                db.println("No OchTrail tunnels for given requirements");
            }
        }
        return link;
    }

    /**
     * Package code that changes the circuit collections directly must hold this lock.
     */
    protected Object getMasterCktListLock() {
        return masterCktListLock;
    }

    /** Returns a linked list of the circuits with an ID that have connections or vcat terms on the node
     */
    public LinkedList getAllCTCCircuits(int nodeID) {
        // Lists registered circuits that have an HO, OCHNC, OCH trail, OCHCC or LO connection, an
        // LO adit or a VCAT termination on the node. A circuit appears once per matching
        // connection, so duplicates are possible. An unknown node or one without a model gives an
        // empty list.
        INetCircuit circuitAtNode;

        LinkedList allTL1Circuits = new LinkedList();

        INetElement srcNetElement = net.findNetElem(nodeID);

        if (srcNetElement == null) {
            return allTL1Circuits;
        }

        INodeModel cktSrcNode = srcNetElement.getNodeModel();

        if (cktSrcNode == null) {
            return allTL1Circuits;
        }

        IHoConnectionModel hoConn[] =
                cktSrcNode.getConnectionModels().getHoConnectionModels();
        if (dbgOn()) {
            db.println("Number of Ho Connections: " + hoConn.length);
        }
        for (int j = 0; j < hoConn.length; j++) {
            IHoConnectionModel conn = hoConn[j];

            if (dbgOn() == true) {
                debug("getAllCTCCircuits: ( Circuit ID" + NetCircuit.prettyString(conn.getCircuitId())
                        + ")");
            }

            // Connections without an id, or whose id is not registered, are skipped.
            if (NetCircuit.isNullCircuitId(conn.getCircuitId())) continue;
            circuitAtNode = getCircuitFromId(conn.getCircuitId());     
            if (circuitAtNode == null) continue;
            if (dbgOn()) {
                debug("getAllCTCCircuits(" + circuitAtNode.getCircuitName()
                        + ", " + NetCircuit.prettyString(circuitAtNode.getCircuitId()) + ")");
            }
            allTL1Circuits.add(circuitAtNode);
        }


        IOchncConnectionModel ochnc[] =
                cktSrcNode.getConnectionModels().getOchncConnectionModels();
        if (dbgOn()) {
            db.println("Number of OCHNC Connections: " + ochnc.length);
        }
        for (int j = 0; j < ochnc.length; j++) {
            IOchncConnectionModel conn = ochnc[j];

            if (dbgOn() == true) {
                debug("getAllCTCCircuits: ( Circuit ID" + NetCircuit.prettyString(conn.getCircuitId())
                        + ")");
            }

            if (NetCircuit.isNullCircuitId(conn.getCircuitId())) continue;
            circuitAtNode = getCircuitFromId(conn.getCircuitId());     
            if (circuitAtNode == null) continue;
            if (dbgOn()) {
                debug("getAllCTCCircuits(" + circuitAtNode.getCircuitName()
                        + ", " + NetCircuit.prettyString(circuitAtNode.getCircuitId()) + ")");
            }
            allTL1Circuits.add(circuitAtNode);
        }

        IOchTrailAditModel ochtr[] =
                cktSrcNode.getConnectionModels().getOchTrailAditModels();
        if (dbgOn()) {
            db.println("Number of OchTrail Adits: " + ochtr.length);
        }
        for (int j = 0; j < ochtr.length; j++) {
            IOchTrailAditModel conn = ochtr[j];

            if (dbgOn() == true) {
                debug("getAllCTCCircuits: ( Circuit ID" + NetCircuit.prettyString(conn.getCircuitId())
                        + ")");
            }

            // OCH trail adits are skipped by testing for a unique id of 0 instead of calling
            // isNullCircuitId.
            if (conn.getCircuitId().getUniquePart().getUniqueId()==0) continue;
            circuitAtNode = getCircuitFromId(conn.getCircuitId());     
            if (circuitAtNode == null) continue;
            if (dbgOn()) {
                debug("getAllCTCCircuits(" + circuitAtNode.getCircuitName()
                        + ", " + NetCircuit.prettyString(circuitAtNode.getCircuitId()) + ")");
            }
            allTL1Circuits.add(circuitAtNode);
        }


        IOchccConnectionModel ochcc[] =
                cktSrcNode.getConnectionModels().getOchccConnectionModels();
        if (dbgOn()) {
            db.println("Number of OCHCC Connections: " + ochcc.length);
        }
        for (int j = 0; j < ochcc.length; j++) {
            IOchccConnectionModel conn = ochcc[j];

            if (dbgOn() == true) {
                debug("getAllCTCCircuits: ( Circuit ID" + NetCircuit.prettyString(conn.getCircuitId())
                        + ")");
            }

            if (NetCircuit.isNullCircuitId(conn.getCircuitId())) continue;
            circuitAtNode = getCircuitFromId(conn.getCircuitId());     
            if (circuitAtNode == null) continue;
            if (dbgOn()) {
                debug("getAllCTCCircuits(" + circuitAtNode.getCircuitName()
                        + ", " + NetCircuit.prettyString(circuitAtNode.getCircuitId()) + ")");
            }
            allTL1Circuits.add(circuitAtNode);
        }


        ILoConnectionModel loConn[] =
                cktSrcNode.getConnectionModels().getLoConnectionModels();
        if (dbgOn()) {
            db.println("Number of Lo Connections: " + loConn.length);
        }
        for (int j = 0; j < loConn.length; j++) {
            ILoConnectionModel conn = loConn[j];
            if (dbgOn()) {
                debug("getAllCTCCircuits: ( Circuit ID" + 
                        NetCircuit.prettyString(conn.getCircuitId())
                        + ")");
            }

            if (NetCircuit.isNullCircuitId(conn.getCircuitId())) continue;
            circuitAtNode = getCircuitFromId(conn.getCircuitId());     
            if (circuitAtNode == null) continue;
            if (dbgOn()) {
                debug("getAllCTCCircuits(" + circuitAtNode.getCircuitName()
                        + ", " + NetCircuit.prettyString(circuitAtNode.getCircuitId())
                        + ")");
            }
            allTL1Circuits.add(circuitAtNode);
        }

        ILoAditModel loAdit[] =
                cktSrcNode.getConnectionModels().getLoAditModels();
        if (dbgOn()) {
            db.println("Number of Lo Adits: " + loAdit.length);
        }

        for (int j = 0; j < loAdit.length; j++) {
            ILoAditModel conn = loAdit[j];

            if (dbgOn()) {
                debug("getAllCTCCircuits: ( Circuit ID" + 
                        NetCircuit.prettyString(conn.getCircuitId())
                        + ")");
            }

            // LO adits use the same unique-id test of 0 as OCH trail adits.
            if (conn.getCircuitId().getUniquePart().getUniqueId()==0) continue;
            circuitAtNode = getCircuitFromId(conn.getCircuitId());
            if (circuitAtNode == null) continue;
            if (dbgOn()) {
                debug("getAllCTCCircuits(" + circuitAtNode.getCircuitName()
                        + ", " + NetCircuit.prettyString(circuitAtNode.getCircuitId())
                        + ")");
            }
            allTL1Circuits.add(circuitAtNode);
        }

        IHoVcatTermModel hoVcatTerm[] =
                cktSrcNode.getVcatTermModels().getHoVcatTermModels();
        if (dbgOn()) {
            db.println("Number of vcat terms: " + hoVcatTerm.length);
        }

        for (int j = 0; j < hoVcatTerm.length; j++) {
            IHoVcatTermModel vt = hoVcatTerm[j];
            if (dbgOn()) {
                debug("getAllCTCCircuits: ( Circuit ID" +
                        NetVcatCircuit.prettyString(vt.getCircuitId())
                        + ")");
            }

            // VCAT terminations are tested with NetVcatCircuit's null-id check and then looked up
            // in the same registry.
            if (NetVcatCircuit.isNullCircuitId(vt.getCircuitId())) continue;
            circuitAtNode = getCircuitFromId(vt.getCircuitId());
            if (circuitAtNode == null) continue;
            if (dbgOn()) {
                debug("getAllCTCCircuits(" + 
                        circuitAtNode.getCircuitName()
                        + ", " + NetVcatCircuit.prettyString(circuitAtNode.getCircuitId()) + ")");
            }
            allTL1Circuits.add(circuitAtNode);
        }

        ILoVcatTermModel loVcatTerm[] =
                cktSrcNode.getVcatTermModels().getLoVcatTermModels();
        if (dbgOn()) {
            db.println("Number of vcat terms: " + loVcatTerm.length);
        }
        for (int j = 0; j < loVcatTerm.length; j++) {
            ILoVcatTermModel vt = loVcatTerm[j];
            if (dbgOn()) {
                debug("getAllCTCCircuits: ( Circuit ID" +
                        NetVcatCircuit.prettyString(vt.getCircuitId())
                        + ")");
            }

            if (NetVcatCircuit.isNullCircuitId(vt.getCircuitId())) continue;
            circuitAtNode = getCircuitFromId(vt.getCircuitId());
            if (circuitAtNode == null) continue;
            if (dbgOn()) {
                debug("getAllCTCCircuits(" + 
                        circuitAtNode.getCircuitName()
                        + ", " + NetVcatCircuit.prettyString(circuitAtNode.getCircuitId()) + ")");
            }
            allTL1Circuits.add(circuitAtNode);
        }
        return allTL1Circuits;
    }

    /**
     * Returns a copy of the ordinary circuits, those with ids in id order followed by those
     * without. VCAT members are not included.
     */
    public List getCircuits() {
        synchronized (masterCktListLock) {
            List retListOfCircuits = new LinkedList(cktList.values());  
            retListOfCircuits.addAll(nullIdCktList);
            return retListOfCircuits;
        }
    }


    /**
     * Copy of the LAP index: LAP circuits with ids in id order, then those without.
     */
    public List getLAPCircuits() {
        synchronized (masterCktListLock) {
            List retListOfCircuits = new LinkedList(lapCktList.values());  
            retListOfCircuits.addAll(nullIdLapCktList);
            return retListOfCircuits;
        }
    }

    /**
     * Copy of the VCAT member circuits, used only by DumpDebug.dumpMember.
     */
    private List getMemberCircuits() {
        synchronized (masterCktListLock) {
            List retMemberCircuits = new LinkedList(vcatMemCktList.values());  
            retMemberCircuits.addAll(nullIdVcatMemCktList);
            return retMemberCircuits;
        }
    }

    /**
     * Finds the ordinary circuit that owns an endpoint: first as a source or drop end, then as a
     * spliced or roll-to end at the circuit's node on that element. Returns null when no circuit
     * matches.
     */
    public INetCircuit getCircuitFromCircuitEnd(INetCircuitEnd circuitEnd) {


        // The link is only a gate for the splice and roll checks; when no link leaves this end,
        // those checks are skipped for every circuit.
        INetLink link = getNetLinkFromEndpoint(circuitEnd, false);

        // Either source or dest nodeId will match 
        for (Iterator itCkt = getCircuits().iterator(); itCkt.hasNext();) {
            NetCircuit aCircuit = (NetCircuit) itCkt.next();
            // look for source
            for (int j = 0; j < 2; j++) {
                // Pass 0 checks the sources and pass 1 the drop ends, matching by NetCircuitEnd
                // equality.
                List circuitNodeList;
                if (j == 0) 
                    circuitNodeList = aCircuit.getCktSources();
                else
                    circuitNodeList = aCircuit.getDropCktEnds();
                for (Iterator itCktEnd = circuitNodeList.iterator(); itCktEnd.hasNext();) {
                    NetCircuitEnd ckt = (NetCircuitEnd) itCktEnd.next();
                    if (ckt.equals(circuitEnd))
                        return aCircuit;                    
                }
            }

            // so far we found only ends            
            // now see if circuit end equals some spliced end
            NetCircuitNode ncn = (NetCircuitNode) aCircuit.getCircuitNodeFromNE(circuitEnd.getNetElement());

            // A circuit that has no node on the end's element cannot splice this end.
            if (ncn == null || link == null)
                continue; 

            if (ncn.getSpliceListener(circuitEnd, false) != null) {
                return aCircuit;
            } else {

                if (ncn.isRollToCktEnd((NetCircuitEnd) circuitEnd)) {
                    return aCircuit;
                }
            }

        }
        return null;
    }

    /**
     * Ordinary circuits that use the node's network element; a null or unknown node gives an empty
     * list.
     */
    public List getCircuits(INodeModel nodeModel) {
        List rv = new LinkedList();
        INetElement ne = null;
        if (nodeModel != null)
            ne = net.findNetElem(nodeModel);

        if (ne!=null) {
            rv = getCircuits();

            for (Iterator it = rv.iterator(); it.hasNext();) {
                NetCircuit circuit = (NetCircuit) it.next();   
                boolean usesNode = circuit.usesNetElement(ne);

                if (usesNode==false)
                    it.remove();
            }

        }

        return rv;    
    }

    /**
     * Circuits on the node with an OCHCC or OCHNC path whose port entity lies on the given shelf.
     * Each circuit is added at most once.
     */
    public List getCircuits(INodeModel nodeModel, int shelf) {

        List rv = new ArrayList();
        INetElement ne = null;
        if (nodeModel != null)
            ne = net.findNetElem(nodeModel);

        for (Iterator ckt = getCircuits(nodeModel).iterator(); ckt.hasNext();) {
            NetCircuit circuit = (NetCircuit) ckt.next();
            for (Iterator it = circuit.getCircuitNodeFromNE(ne).getPathList().iterator(); it.hasNext(); ) {
                IPathDefModel pdm = null;
                try {
                    pdm = (IPathDefModel) it.next();
                    // Only OCHCC and OCHNC path definitions take part; other path types are
                    // ignored.
                    if (pdm instanceof IOchccPathDefModel) {
                        IOchccPathDefModel opdm = (IOchccPathDefModel) pdm;
                        if (opdm.getNodeModel().equals(nodeModel) &&
                             opdm.getNodeModel().getEntityTable().getEntityModelByIndex(opdm.getPortEntityIdx()).getShelfId() == shelf) {
                            rv.add(circuit);
                            break;
                        }
                    } else if (pdm instanceof IOchncPathDefModel) {
                        IOchncPathDefModel opdm = (IOchncPathDefModel) pdm;
                        if (opdm.getNodeModel().equals(nodeModel) &&
                             opdm.getNodeModel().getEntityTable().getEntityModelByIndex(opdm.getPortEntityIdx()).getShelfId() == shelf) {
                            rv.add(circuit);
                            break;
                        }

                    }
                } catch (Exception aex) {
                    // Any failure while reading a path, such as a missing entity, is logged and
                    // that path is skipped.
                    if (dbgOn()) 
                        db.println("getCircuits path error: " + pdm);

                }
            }
        }


        return rv;
    }


    /**
     * For each connection, adds the first circuit on its node that uses it, plus every circuit
     * groomed to that circuit when it is a LAP. A circuit can be added more than once if several
     * connections belong to it.
     */
    public List getCircuits(List connModelList) {

        INodeModel nodeModel = null;
        INetElement ne =null;
        NetCircuit ckt = null;
        List cktList = new LinkedList();

        for (Iterator it = connModelList.iterator(); it.hasNext();) {
            IConnectionModel next = (IConnectionModel) it.next();
            nodeModel= null;
            if (next != null)
                nodeModel = next.getNodeModel();

            ne = null;

            if (nodeModel != null)
                ne = net.findNetElem(nodeModel);

            // find conn models
            if (ne != null) {
                List circuits = getCircuits(nodeModel);
                for (Iterator itCkt = circuits.iterator();
                        itCkt.hasNext(); ) {
                    ckt = (NetCircuit) itCkt.next();
                    if (ckt.doesCircuitUseConn(ne, next)) {
                        cktList.add(ckt);
                        if (ckt.getCircuitTypeObj().isLAPCircuitType() ) {
                            cktList.addAll(getCircuitsUseLAP(ckt));
                        }
                        // Stops after the first circuit matching this connection.
                        break;
                    }
                }
            }
        }
        return cktList;
    }




    /**
     * Provisions each tunnel in order. On CircuitProvError every tunnel in the list is destroyed,
     * provisioned or not, and the error is rethrown. Other exception types propagate without
     * cleanup.
     */
    public void provisionLoTunnels(List tunnelList)
            throws CircuitProvError, NoRoute, SanityCheckFailed, ConnTypeUnsupported,
            IncorrectCircuitState, DeletionError, AnnotatedException {

        INetCircuit newLoTunnel;

        for (Iterator tnlIt = tunnelList.iterator(); tnlIt.hasNext();) {
            LoTunnelInfo newTunnel = ((LoTunnelInfo) tnlIt.next());
            newLoTunnel = newTunnel.tunnel();
            try {
                newLoTunnel.provision();
            } catch (CircuitProvError e) {
                // something failed while provisioning the tunnels. Lets destroy all tunnels..
                for (Iterator tnlIt1 = tunnelList.iterator(); tnlIt1.hasNext();) {
                    LoTunnelInfo newTunnel1 = ((LoTunnelInfo) tnlIt1.next());
                    INetCircuit newLoTunnel1 = newTunnel1.tunnel();
                    newLoTunnel1.destroyCircuit();
                }
                throw e;
            }
        }
    }

    protected INetCircuit[] generateTable() {
        return null;
    }

    /**
     * Spans of every ordinary circuit over the link, expanding VCAT circuits into their members.
     */
    public List getCircuitSpans(INetLink link) {
        List allCircuits = getCircuits();
        return getCircuitSpans(allCircuits, link);
    }

    private List getCircuitSpans(List circuits, INetLink link) {
        INetCircuitSpan circuitSpan =null;

        List ckSpan = new LinkedList();
        for (Iterator it = circuits.iterator(); it.hasNext();) {
            INetCircuit ckt = (INetCircuit) it.next();
            // VCAT circuits contribute their members' spans through recursion, not a span of their
            // own.
            if (ckt.getCircuitTypeObj().isVcatCircuitType()) {
                ckSpan.addAll(getCircuitSpans(((NetVcatCircuit)ckt).getAllMemberCircuits(),link));
            } else {
                circuitSpan = ckt.getCircuitSpanFromNetLink(link);
                if (circuitSpan != null) {             
                    ckSpan.add(circuitSpan);
                }
            }
        }
        return ckSpan;

    }

    /**
     * Ordinary circuits that report using the link; VCAT members are not searched.
     */
    public List getCircuits(INetLink candidateLink) {

        LinkedList circuitsUsingLink = new LinkedList();
        List allCircuits = getCircuits();
        for (Iterator it = allCircuits.iterator(); it.hasNext();) {
            INetCircuit ckt = (INetCircuit) it.next();
            if (ckt.doesCircuitUseNetLink(candidateLink)) {
                circuitsUsingLink.add(ckt);
            }
        }
        return circuitsUsingLink;
    }

    public INetwork getNetwork() {
        return net;
    }

    /**
     * Looks up ordinary circuits first, then VCAT members. Null ids, and circuits held only in the
     * null-id sets, are not found.
     */
    public INetCircuit getCircuitFromId(ICircuitId cId) {

        if (NetCircuit.isNullCircuitId(cId)) {
            return null;
        }

        synchronized (masterCktListLock) {
            INetCircuit matching = (INetCircuit) cktList.get(cId);
            if (matching == null) {
                matching = (INetCircuit) vcatMemCktList.get(cId);
            }
            return matching;
        }
    }

    /**
     * Connections that already carry a circuit id return null here. The others are resolved
     * through the TL1 object registered for that element and connection.
     */
    public INetCircuit getCircuitFromConn(INetElement ne,
            Object conn) {
        // Only connections without a circuit id are looked up as TL1 objects
        if (!NetCircuit.isNullCircuitId(NetCircuitNode.getConnCircuitId(conn)))
            return null;

        TL1ObjectManager tom = TL1ObjectManager.instance();
        NetCircuitNode NCN = (NetCircuitNode) tom.getTL1Object(ne, conn);
        if (NCN != null) {
            return NCN.getCircuit();
        } else {
            return null;
        }
    }

    protected void insertPrepElement(INetLink link, INetElement ne, int hoNum, int loNum) {}

    /**
     * Marks the observable changed and passes the circuit to the observers as the argument.
     */
    protected void notifyChanged(INetCircuit changedInfo) {
        if (dbgOn()) {
            debug("notifyChanged(ncMgr)");
        }

        setChanged();
        notifyObservers(changedInfo);
    }

    /**
     * Records or, for a null name, removes the id's name. A node update is queued whenever the
     * previous name was absent or differed. Example: renaming A to B queues, setting A again does
     * not, and removing an id never mapped still queues.
     */
    protected void updateCircuitNameMap(ICircuitId cId,
            String cName) {
        if (NetCircuit.isNullCircuitId(cId)) {
            return;
        }

        String prevCName;

        // The map's own monitor guards it, independent of masterCktListLock.
        synchronized (circuitNameMap) {

            if (cName == null) {
                prevCName = (String) circuitNameMap.remove(new Long(cId.longValue()));
            } else {
                prevCName = (String) circuitNameMap.put(new Long(cId.longValue()), cName);
            }
        }

        if (prevCName == null || (prevCName != null && !prevCName.equals(cName))) {
            // The set of circuits or a circuit name has changed, so the
            // nodes may need to be informed of these changes.
            watchDog.queueCircuitNameMapUpdate();
        }

        return;
    }

    /**
     * Pushes a copy of the name map to one node's connection models. Returns false when that write
     * raises an I/O exception, and true when it succeeds or the node has no connection models.
     */
    protected boolean setNodeCircuitNameMap(INodeModel nm) {
        // Get a snapshot of the map
        HashMap snapshotCNM;
        // Copying under the lock lets the slow node write run without blocking
        // updateCircuitNameMap.
        synchronized (circuitNameMap) {
            snapshotCNM = new HashMap(circuitNameMap);
        }
        if (dbgOn()) {
            debug("setNodeCircuitNameMap(" + nm.getName()
                    + "): numCkts=" + circuitNameMap.size());
        }
        try {
            IConnectionModels cms = nm.getConnectionModels();
            if (cms != null) {
                cms.setCircuitNameMap(snapshotCNM);
            }
        } catch (AbstractCmsIOException e) {
            db.println("IO Exception in setNodeCircuitNameMap " + e);
            db.printStackTrace(e);
            return false;
        }
        return true;
    }

    /** Orders circuit ids by their numeric value. */
    public class CircuitIdComparator implements Comparator {
        /** Compare 2 circuit ids by their long values. */
        public int compare(Object o1, Object o2) {
            // Orders ids by long value, so ids with equal values are one key in the TreeMaps.
            ICircuitId id1 = (ICircuitId) o1;
            ICircuitId id2 = (ICircuitId) o2;
            return (ComparisonUtil.compare(id1.longValue(), id2.longValue()));
        }
    }

    /**
     * Checks the element, fetches the splicer again if it was unavailable, and hands the element
     * to addNeToRing. Returns 0 when no splicer can be obtained.
     */
    public int addNodeToNetwork(INetElement node,  Observer observer)
            throws InvalidArgument, MissingLinks, AnnotatedException {
        if (node == null) {
            throw new InvalidArgument("Invalid network element");
        }
        if (splicer == null) {
            splicer = NetCircuitSplicer.instance();
        }
        if (splicer == null) {
            if (dbgOn()) {
                debug("Couldn't get splicer");
            }
            return 0;
        }
        return splicer.addNeToRing(node,  observer);
    }

    /**
     * Passes a null observer.
     */
    public int addNodeToNetwork( INetElement node ) throws InvalidArgument, MissingLinks, AnnotatedException {
        return addNodeToNetwork(node,(Observer)null );
    }

    /**
     * Turns the finished delete group's job statuses into one result for the observer. Errors are
     * counted as failures, warnings as successes, and port failures are merged across circuits
     * after removing any port that some circuit updated successfully. Groups other than the
     * current delete group are ignored.
     */
    private void handleCircuitDeleteJobGroup(JobGroup jg) {
        if (dbgOn()) {
            debug("DEL: delete JobGroup finished");
        }

        int ckInvalidCount = 0;
        int ckSuccessCount = 0;
        int portFailures = 0;

        String allErrorMsg = "";
        StringBuffer allWarningMsg = new StringBuffer();
        StringBuffer portFailureMsg = new StringBuffer();
        Set portSuccessSetAll = new HashSet();
        ArrayList portFailureListAll = new ArrayList();

        if (jg == deleteJobGroup) {
            try {
                DeletionWarning delWarn;
                Object resultObj;
                JobStatus js[] = jg.getJobStatusList();
                for (int i = 0; i < js.length; i++) {
                    resultObj = js[i].getResult();
                    // Status 2 jobs are classified by their result object; other statuses count as
                    // success and expect a Set of updated ports.
                    if (js[i].value() == 2) {
                        if (resultObj == null) {
                            // dont know what caused this
                            db.fine("DEL: Unexplained Circuit deletion error");
                            ckInvalidCount++;
                        } else if (resultObj instanceof DeletionError) {
                            // circuit deletion error, log it and continue.
                            db.fine("DEL: Circuit deletion error");
                            ckInvalidCount++;
                            DeletionError delErr = (DeletionError) resultObj;
                            allErrorMsg += delErr.getMessage();
                        } else if (resultObj instanceof DeletionWarning) {
                            // deletion warning
                            db.fine("DEL: Circuit deletion warning");
                            // A warning still counts the circuit as deleted; its port successes
                            // and per-port failure map are merged below.
                            ckSuccessCount++;
                            delWarn = (DeletionWarning) resultObj;
                            if( delWarn.getMessage().length()>0 ) {
                                allWarningMsg.append(delWarn.getMessage()).append("\n");
                            }
                            portSuccessSetAll.addAll(delWarn.getPortSuccesses());
                            portFailureListAll.add(delWarn.getPortFailures());
                        } else {
                            db.severe("handleCircuitDeleteJobGroup(): unexpected resultObj " + resultObj);
                            if (resultObj instanceof Exception) {
                                db.printStackTrace((Exception) resultObj);
                            }

                        }
                    } else {
                        db.fine("DEL: Circuit deletion full success");
                        // success
                        ckSuccessCount++;
                        if( resultObj instanceof Set ) {
                            // ports successfully updated by this circuit deletion
                            portSuccessSetAll.addAll((Set)resultObj);
                        } else {
                            db.severe("Unexpected result object: "+resultObj );
                        }
                        // A non-failure status other than 4 is logged but still counted as
                        // success.
                        if( js[i].value() != 4 ) {
                            db.severe("handleCircuitDeleteJobGroup(): unexpected status");
                        }
                    }
                }
            } catch (Exception ex) {
                db.severe("handleCircuitDeleteJobGroup(): ");
                db.printStackTrace(ex);
            } finally {
                // Cleared even when the loop throws, so a later delete is never blocked by this
                // group.
                deleteJobGroup = null;
            }

            // A port updated successfully by any circuit is removed from every warning's failure
            // map, so it is not reported as failed.
            Iterator portSuccesSetAllIt = portSuccessSetAll.iterator();
            while( portSuccesSetAllIt.hasNext() ) {
                IPortModel port = (IPortModel) portSuccesSetAllIt.next();
                db.info("Success: "+makePortString(port));
                // remove all matching port
                Iterator portFailureListAllIt = portFailureListAll.iterator();
                while( portFailureListAllIt.hasNext() ) {
                   Map portFailureMap = (Map) portFailureListAllIt.next();
                   portFailureMap.remove(port);
                }
            }

           // Merges failures per port, skipping a message already contained in the text so far.
           // Example: busy and busy give busy; busy and locked give busy, a semicolon and a line
           // break, then locked.
           Map portFailureAll = new HashMap();
           Iterator portFailureListAllIt = portFailureListAll.iterator();
           while( portFailureListAllIt.hasNext() ) {
                Map portFailureMap = (Map) portFailureListAllIt.next();
               Iterator portFailuresIt = portFailureMap.keySet().iterator();
               while( portFailuresIt.hasNext() ) {
                   IPortModel port = (IPortModel) portFailuresIt.next();


                   String portFailureMsgPort = (String) portFailureMap.get(port);
                   String portFailureMsgPortAll = (String) portFailureAll.get(port);
                   if( portFailureMsgPortAll==null ) {
                       portFailureAll.put(port,portFailureMsgPort);
                   } else if( portFailureMsgPortAll.indexOf(portFailureMsgPort)< 0) {
                       portFailureAll.put(port,portFailureMsgPortAll+";\n"+portFailureMsgPort );
                    }
               }
           } 

           // The port warning count is the number of distinct ports that still have a failure.
           portFailures = portFailureAll.size();

           portFailureMsg = new StringBuffer();
           portFailureListAllIt = portFailureAll.keySet().iterator();
           while( portFailureListAllIt.hasNext() ) {
               IPortModel port = (IPortModel) portFailureListAllIt.next();
               portFailureMsg.append(makePortString(port)).append(": ").append(portFailureAll.get(port)).append("\n\n");
           }

            db.info("Circuit failures "+ckInvalidCount+"; circuit successes "+ckSuccessCount+"; port warnings "+portFailures );
            String adminStateString = NetAdminState.getAdminStateStringFromAdminState(targetUnusedPortsState);
            // Concatenates the error messages, the counts of failed and deleted circuits, the port
            // failure block and the warnings, leaving out each part that is empty.
            String msg =  allErrorMsg
                + ((ckInvalidCount > 0 ) ? ckInvalidCount + " " + PluralisationUtil.s("circuit",ckInvalidCount) + " "
                + PluralisationUtil.s("was", ckInvalidCount) +" not deleted.\n" : "")
                + ((ckSuccessCount > 0 ) ? ckSuccessCount + " " + PluralisationUtil.s("circuit", ckSuccessCount) + " "
                + PluralisationUtil.s("was", ckSuccessCount) + " successfully deleted.\n" : "")
                + ((portFailures>0) ? "\nCircuit state " + adminStateString + " cannot be applied to " + portFailures + " " +
                PluralisationUtil.s("port", portFailures) + ".\n\n" + portFailureMsg.toString()+"\n" : "")
                + ((allWarningMsg.length()>0) ? allWarningMsg.toString()+"\n" : "");
            JobStatus status = new JobStatus(4);
            // Any failed circuit makes the result a DeletionError. Otherwise port failures make it
            // a DeletionWarning, and a clean run yields the plain message string.
            if (ckInvalidCount > 0) {
                status.setResult(new DeletionError(msg));
            } else {
                // no exceptions during deletion
                if( portFailures>0 ) {
                    status.setResult(new DeletionWarning(msg,adminStateString,portSuccessSetAll,portFailureAll));
                } else {
                    status.setResult(msg);
                }
            }
            // inform the GUI here.
            IAsyncObserver observer = (IAsyncObserver) jg.getUserObject();
            // The observer is the one passed to deleteSelectedCircuits; null means nobody is told.
            if (observer != null) {
                if (dbgOn()) {
                    db.println("Circuit Deletion results displayed by " +
                            observer.getClass().getName());
                }
                observer.asyncUpdate(null, status);
            }
            db.info("DEL: End Circuit Deletion Job Group");
        }

    }

    /**
     * Checks that every argument is non-null, fetches the splicer again if needed, and hands the
     * request to addNeToOnePlusOne. Returns 0 when no splicer is available.
     */
    public int addNodeToOnePlusOne( INetElement node, 
                                    IEntityModel portP, IEntityModel portSlot1, 
                                    INetElement node2, 
                                    IEntityModel portP2, INetElement portSlot2, 
                                    IEntityModel portProtChannel,
                                    Observer observer)
            throws InvalidArgument, MissingLinks, AnnotatedException {
        if( node==null || portP==null ||  portSlot1==null || 
                node2==null || portP2==null ||  portSlot2==null ||   portProtChannel==null ) {
            throw new InvalidArgument("Invalid network element or entity model");
        }
        if (splicer == null) {
            splicer = NetCircuitSplicer.instance();
        }
        if (splicer == null) {
            if (dbgOn()) {
                debug("Couldn't get splicer");
            }
            return 0;
        }

        return splicer.addNeToOnePlusOne( node, portP,portSlot1, 
                                        node2, portP2, portSlot2,  
                                        portProtChannel,  observer);
    }
    /**
     * Passes a null observer.
     */
    public int addNodeToOnePlusOne( INetElement node, 
                                        IEntityModel portP, IEntityModel portSlot1, 
                                        INetElement node2, 
                                        IEntityModel portP2, INetElement portSlot2, 
                                        IEntityModel portProtChannel)
                throws InvalidArgument, MissingLinks, AnnotatedException {
            return addNodeToOnePlusOne( node, portP, portSlot1, node2, portP2, portSlot2, portProtChannel, (Observer)null );
        }
    /**
     * Reports admin-state provisioning completion. Each failed job overwrites the message, so only
     * the last failure's error text is reported. Example: jobs 1 and 3 fail, and the message
     * carries job 3's error. The field is cleared in finally.
     */
    private void handleProvAdminStateJobGroup(JobGroup jg) {
        if (dbgOn()) {
            debug("provAdminState JobGroup finished");
        }
        try {
            String resultMsg = "provisioning admin state completed\n";
            JobStatus js[] = jg.getJobStatusList();
            for (int i = 0; i < js.length; i++) {
                // Status 2 results are cast to AdminStateProvisioningError; a different result
                // type throws, which the outer catch logs.
                if (js[i].value() == 2) {
                    resultMsg = "Provisioning admin state failed\n";
                    AdminStateProvisioningError spe =
                            (AdminStateProvisioningError) js[i].getResult();
                    if (spe != null) {
                        resultMsg = resultMsg + spe.toString();
                    }
                }
            }
            JobStatus status = new JobStatus(4);
            status.setResult(resultMsg);

            // inform the GUI here.
            IAsyncObserver observer = (IAsyncObserver) jg.getUserObject();
            if (observer != null) {
                observer.asyncUpdate(null, status);
            }
        } catch (Exception e) {
            db.printStackTrace(e);
        } finally {
            provAdminStateJobGroup = null;
        }
    }
    /**
     * Routes a finished group by identity to the matching handler; other groups are only logged.
     */
    public void jobGroupFinished(JobGroup jg) {
        if (dbgOn()) {
            debug("DEL: delete JobGroup finished");
        }
        if (jg == deleteJobGroup) {
            handleCircuitDeleteJobGroup(jg);
        } else if (jg == provAdminStateJobGroup) {
            handleProvAdminStateJobGroup(jg);
        } else {
            db.info("Unknown type of job group finished");
        }
    }

    /**
     * Collects every ordinary circuit's endpoints that use the link, in circuit order.
     */
    public List getEndpointsUseLink(INetLink link) {
        LinkedList usedLinkEndpoints = new LinkedList();

        for (Iterator itCkt = getCircuits().iterator();
                itCkt.hasNext();) {
            NetCircuit ckt = (NetCircuit) itCkt.next();
            List sourceList = ckt.getLinkEndpoints(link);
            if (!sourceList.isEmpty()) {
                usedLinkEndpoints.addAll(sourceList);
            }
        }
        return usedLinkEndpoints;
    }

    /**
     * Finds the network link leaving, or with reverse entering, the endpoint at its entity, HO and
     * LO; a null endpoint gives null.
     */
    protected INetLink getNetLinkFromEndpoint(INetCircuitEnd circuitEnd, boolean reverse) {

        INetLink linkFromEndpoint = null;

        if (circuitEnd != null) {
            linkFromEndpoint = net.findNetLinkFromSource(reverse, circuitEnd.getNetElement(),
                    circuitEnd.getEntityIndex(), circuitEnd.getHoNum(), circuitEnd.getLoNum());
        }

        return linkFromEndpoint;
    }

    /**
     * Starts one protection switch on a new thread. While the previous run's thread field is still
     * set, the request is refused with ProtectionSwitchError. Results reach the observer
     * asynchronously.
     */
    public void performProtectionOp(INetCircuitSpan[] spansToSwitch, int op,
            String opName, IAsyncObserver observer) throws ProtectionSwitchError {
        if (dbgOn()) {
            db.println("performProtectionOp: No of spans = " + spansToSwitch.length);
            db.println("performProtectionOp: Operation = " + op);
        }

        ProtectionSwitchRun run = new ProtectionSwitchRun(spansToSwitch, op, opName, observer);

        if (protectionSwitchThread == null) {
            protectionSwitchThread = new Thread(run);
            protectionSwitchThread.start();
        } else {
            throw new ProtectionSwitchError("Another protection switch request is already in progress.\nPlease wait until that request completes.");
        }

    }

    // returns list of LAPs whose source is on the given node
    private List getLAPHoNode(INodeModel nm) {

        // LAP circuits in state 1 or 5 whose first source lies on this node, compared through node
        // model delegates by identity.
        NetCircuit CcatCircuit;
        List portList = new LinkedList();
        for (Iterator itCkt = getLAPCircuits().iterator(); itCkt.hasNext();) {
            CcatCircuit = (NetCircuit) itCkt.next();

            if ((CcatCircuit.getState() == 1)
                    || (CcatCircuit.getState() == 5)) {
                NetCircuitEnd cktEnd =
                        (NetCircuitEnd) ((CcatCircuit.getCktSources()).get(0));

                if (((cktEnd.getNodeModel()).getDelegate())
                        == nm.getDelegate()) {
                    // finds LAP on the same node.
                    portList.add(CcatCircuit);
                }
            }
        }
        return portList;
    }

    /** Returns the LAP circuits whose source is the given entity. */
    public List getLAPHoEntity(INodeModel nm, IEntityModel portEntity) {

        // LAPs on the node whose first source entity is the same object as portEntity. LAPs whose
        // entity cannot be resolved are skipped.
        NetCircuit CcatCircuit;
        List portList = new LinkedList();
        NetCircuitEnd sourceCircuitEnd;

        for (Iterator itHo = (getLAPHoNode(nm)).iterator();
                itHo.hasNext();) {

            CcatCircuit = (NetCircuit) itHo.next();

            sourceCircuitEnd =
                    (NetCircuitEnd) ((CcatCircuit.getCktSources()).get(0));

            try {
                if (((sourceCircuitEnd).getEntityModel())
                        == portEntity) {
                    // finds LAP on the same node. and same source entity
                    portList.add(CcatCircuit);
                }
            } catch (ObjNotFound desc) {
                if (CcatCircuit != null) {
                    if (dbgOn()) {
                        debug("getLAP hits exception " + CcatCircuit.getCircuitName());
                    }
                continue;
                }
            }
        }
        return portList;
    }

    // returns LAP for tunnel at HO
    public INetCircuit getLAPHo(INodeModel nm, IEntityModel pm, IHoNum hoNum) {

        // First LAP on the entity whose source HO equals hoNum under HoLoComparator, or null.
        NetCircuit CcatCircuit;
        NetCircuitEnd sourceCircuitEnd;

        for (Iterator itHo = (getLAPHoEntity(nm, pm)).iterator();
                itHo.hasNext();) {

            CcatCircuit = (NetCircuit) itHo.next();

            sourceCircuitEnd = (NetCircuitEnd) ((CcatCircuit.getCktSources()).get(0));

            if (holoComp.isEqual(sourceCircuitEnd.getHoNum(), hoNum)) {
                return CcatCircuit;
            }
        }
        return null;
    }

    /**
     * LAP circuits in state 1 or 5 with a drop on this node, matched by node id. A LAP with two
     * drops on the node is added twice.
     */
    private List getLAPLoGrooming(INodeModel nm) {
        NetCircuit ccatCircuit;
        List portList = new LinkedList();
        for (Iterator itCkt = getLAPCircuits().iterator(); itCkt.hasNext();) {
            ccatCircuit = (NetCircuit) itCkt.next();
            if (((ccatCircuit.getState() == 1)
                    || (ccatCircuit.getState() == 5))) {


                for (Iterator itCktDrop = ccatCircuit.getCktDrops().iterator(); 
                itCktDrop.hasNext();) {
                    NetCircuitDropInfo netCircuitDrop = (NetCircuitDropInfo) itCktDrop.next();
                    int nodeId = netCircuitDrop.getNodeModel().getNodeId();
                    if (nodeId == nm.getNodeId()) {
                       portList.add(ccatCircuit);
                    }
                }
            }

        }
        return portList;
    }
    // find LAP for tunnel at Lo level
    public NetCcatCircuit getLAPLoGrooming(INodeModel nm, IEntityModel pm,
            IHoNum hoNum) {

        // Finds a LAP dropping on this node whose LO tunnel node on the node uses entity pm and
        // LOT HO hoNum. Dual-connection nodes are searched through their aggregation nodes. The
        // first match wins; null when none match.
        HoCcatCircuit CcatCircuit;
        NetCircuitNode sourceCircuitNode;

        for (Iterator itLo = (getLAPLoGrooming(nm)).iterator();
                itLo.hasNext();) {

            CcatCircuit = (HoCcatCircuit) itLo.next();

            List loTunnels = CcatCircuit.getLoTunnelNodes();
            for (Iterator tunnelIt = loTunnels.iterator(); tunnelIt.hasNext();) {
                sourceCircuitNode = (NetCircuitNode) tunnelIt.next();
                if (sourceCircuitNode.getNodeModel().getNodeId() == nm.getNodeId()) {
                    // Single-connection tunnel nodes are compared directly; a SanityCheckFailed
                    // moves on to the next tunnel node.
                    if (sourceCircuitNode.hasDualConnections() == false) {
                        try {
                            if (sourceCircuitNode.getTunnelEntityIndex() == pm.getEntityIndex()) {
                                if (holoComp.isEqual(sourceCircuitNode.getLotHo(), hoNum)) {
                                    return CcatCircuit;
                                }
                            }
                        } catch (SanityCheckFailed sanFailed) {

                            if (sourceCircuitNode != null) {
                                if (dbgOn()) {
                                    debug("getLAPLoGrooming hits exception " + CcatCircuit.getCircuitName());
                                }
                                continue;
                            }
                        }



                    } else {
                        // Dual-connection nodes hold several LO tunnel nodes, and any one of them
                        // can match.
                        DualConnectionCircuitNode aggNode = (DualConnectionCircuitNode) sourceCircuitNode;

                        List aggregateList = aggNode.getAggregationNodes();
                        LoTunnelNode loTunnel = null;
                        for (Iterator subCircuitIt = aggregateList.iterator(); subCircuitIt.hasNext();) {
                            loTunnel = (LoTunnelNode) subCircuitIt.next();

                            try {
                                if (loTunnel.getTunnelEntityIndex() == pm.getEntityIndex()) {
                                    if (holoComp.isEqual(loTunnel.getLotHo(), hoNum)) {
                                        return CcatCircuit;
                                    }
                                }
                            } catch (SanityCheckFailed sanFailed) {

                                if (loTunnel != null) {
                                    if (dbgOn()) {
                                        debug("getLAPLoGrooming hits exception " + CcatCircuit.getCircuitName());
                                    }
                                    continue;
                                }
                            }
                        }
                    }

                }
            }
        }
        return null;
    }
    /** determine whether it is possible to make a ho connection from a lap entity to an ho path
     * @param nm : the node containing the entity and where the ho path terminates
     * @param pm : the entity model used by the lap
     * @param hoNum : the ho path identifier
     */
    public boolean capableOfLAPHoConnection(INodeModel nm, IEntityModel pm, IHoNum hoNum) {

        // True when the node supports VT grooming, the entity passes the LAP filter, and one of
        // its pools has a free path of the LO aggregation width whose physical HO equals hoNum.
        if((nm==null) || (pm == null) || (hoNum == null)) return false;

        if (dbgOn()) {
            debug("capableOfLAPHoConnection called on node " + nm.getName() + " entity index " +
                 pm.getEntityIndex() + " hoNum " +
                    hoNum.getHoNum());
        }

        if (!nm.provides(Feature.VT_GROOMING)) {
            if (dbgOn()) {
                debug("capableOfLAPHoConnection: node doesn\'t support VT_GROOMING, returns false" );
            }
            return false;
        }

        IEntityTableModel eTbl = nm.getEntityTable();


        //attempt to filter the ho entity using LAP rules
        List inList = new LinkedList();
        List outList = new LinkedList();
        inList.add(pm);
        // The entity is run alone through the LAP filter; an empty output rejects it.
        eTbl.lapFilterEntities(inList,outList);
        if (outList.isEmpty()) {
            if (dbgOn()) {
                debug("capableOfLAPHoConnection: filteredEntities is empty, returns false" );
            }
            return false;
        }

        // well, so far so good, however, we want to see if we can find an
        // ho path on this node that will accomodate the lap request.

        short muPathSize = CircuitSize.getLoAggSize(nm.getFramingType()).size2widthOfHoCircuit();

        //get the poolModels at this port.
        IPoolModel[] pms = nm.getPoolModels().getPoolModels(pm.getEntityIndex());

        // A null pool array would throw in Arrays.asList below.
        IPathInfo[] pathInfo;

        for (Iterator it = Arrays.asList(pms).iterator();it.hasNext();) {

            IPoolModel pModel = (IPoolModel) it.next();

            //lets see if the path we're interested comes from here
            pathInfo = pModel.getAvailablePaths(muPathSize);

            IHoNum ho;
            for (int i = 0; i < pathInfo.length; i++) {
                // Pool-relative starting HOs are made physical before comparing with hoNum.
                ho = HoPathDefModel.physicalHo(pModel, pathInfo[i].getStartingHo());
                if (holoComp.isEqual(ho,hoNum)) {
                    if (dbgOn()) {
                    debug("capableOfLAPHoConnection returns true");
                    }
                    return true;
                }
            }
        }
        if (dbgOn()) {
            debug("capableOfLAPHoConnection returns false");
        }
        return false;


    }


    /** Return list of circuits that use the selected Lap. */
    public List getCircuitsUseLAP(INetCircuit lapCircuit) {

        // LO circuits whose useLAP returns this exact LAP object.
        List circuitList = new LinkedList();
        INetCircuit usesLAP = null;

        for (Iterator itCkt = getCircuits().iterator(); itCkt.hasNext();) {
            INetCircuit ckt = (INetCircuit) itCkt.next();
            // check if this circuit uses LAP circuit
            if (ckt.getCircuitTypeObj().isLoCircuitType()) {
                usesLAP = ckt.useLAP();
                if (usesLAP != null) {
                    if (usesLAP == lapCircuit) {
                        circuitList.add(ckt);
                    }
                }
            }
        }
        return circuitList;
    }

    /**
     * For LO types only: true when the node has a LAP and no circuit is given, or when the given
     * circuit is in state 0 and uses no LAP. Without a LAP the second test stops at the size
     * check, so a null circuit is never dereferenced.
     */
    public boolean canAddToNodeList(INodeModel nm, INetCircuit nCkt,
                                    ICircuitType cktType) {

        // if LAP already exists, still can add to node list as new lap ck
        // might be created or lo is groomed to an existing lap.
        if (cktType.isLoCircuitType()) {

            // lap already exists
            // if circuit is not created or does not use LAP, can add the node
            if (getLAPHoNode(nm).size() != 0 && nCkt == null) {
                return true;
            } else if ((getLAPHoNode(nm)).size() != 0
                    && nCkt.useLAP() == null
                    && nCkt.getState() == 0) {
                // selected endpoints exits on the current node
                // not groomed to the LAP.
                return true;
            }
        }
        return false;
    }


    /**
     * Decides whether a node may join an LO circuit's node list; non-LO types give false. Nodes
     * able to carry the size with LO cross-connects use the creation or modification rules, and
     * other nodes fall back to the LAP rules of the older overload.
     */
    public boolean canAddToNodeList( INodeModel node, INetCircuit modCircuit, CircuitCreatInfo creatInfo) {
       if (dbgOn()) {
           debug("canAddToNodeList on node "+node.getName());
       }

       ICircuitType objCircuitType =CircuitType.getCircuitType(creatInfo.type());
       INetCircuit useLAP = null;
       INetElement centralNode = null;
       boolean canAdd = false;

       // A node missing from the network is rejected before any feature checks.
       centralNode = net.getNetElem(node.getNodeId());
       if( centralNode==null ) {
           if (dbgOn()) {
               debug("ERROR: canAddToNodeList: Can't find ne");
           }
           return false; 
       } 



       if (objCircuitType.isLoCircuitType()) {
            // if LAP already exists, still can add to node list as new lap ck
            // might be created or lo is groomed to an existing lap.
             if( centralNode.canSupportCircuitSize(creatInfo.size()) && centralNode.loXCon() ) {
                     if(modCircuit==null) {
                         // Diagnostic circuits also need DIAGNOSTIC_CONNECTION, XCVXC and a free
                         // diagnostic generator.
                         if( creatInfo.isDiag()==false ) {
                             canAdd = true;
                         } else if (node.provides(Feature.DIAGNOSTIC_CONNECTION) && 
                                    node.provides(Feature.XCVXC) && 
                                    node.getConnectionModels().diagGeneratorAvailable() ) {
                             canAdd = true;
                         }
                     } else {
                          // When modifying, the node is allowed if the circuit uses no LAP or its
                          // LAP starts on another node.
                          useLAP = modCircuit.useLAP();

                    // if circuit does not use LAP or its LAP starts on another node, can add the node
                         if(  useLAP==null){ 
                             canAdd = true;
                         }else {
                             if(useLAP.getSrcCircuitNode().getNodeModel().getNodeId()
                                 != node.getNodeId()) {
                                 canAdd = true;
                             }
                         }
                     }
                }else { 
                      // Same LAP fallback as the older overload, including the state 0 rule.
                      if ((getLAPHoNode(node)).size() != 0 && modCircuit==null) {
                         canAdd = true;
                      } else if ((getLAPHoNode(node)).size() != 0
                        && modCircuit.useLAP() == null
                        && modCircuit.getState() == 0) {
                        // selected endpoints exits on the current node
                        // not groomed to the LAP.
                        canAdd = true; 
                          }
                }

       }
       return canAdd;
    }

    // remove all non-OCN ports from the list.
    private void filterDiagPorts(List portList) {
        // Keeps only entities with payload type 1, removing the others through the iterator.
        IEntityModel entityModel;
        for (Iterator iter = portList.iterator(); iter.hasNext();) {
            entityModel = (IEntityModel) iter.next();
            if( entityModel.getPayloadType()==1 ) {
                continue;
            } 
            if (dbgOn()) {
                db.println("Found an non OCN entity to remove" + entityModel);
            }
            iter.remove();
        }
    }

    public INetCircuitSpan getLAPSpan(INetCircuit ckt) {
        // Builds the span that loops an LO circuit through its LAP, on the source side if a source
        // LAP exists and otherwise on the drop side. Returns null unless the circuit is an
        // LoCcatCircuit in state 0 or 3 and an end has a LAP at its HO.
        NetCircuitSpan lapSpan = null;
        NetLinkSpan lloop = null;
        INetLink lapLink = null;
        INetCircuit lapCircuit = null;

        if ((ckt.getState() != 0)
                && (ckt.getState() != 3)) {
            return lapSpan;
        }

        if (!(ckt instanceof LoCcatCircuit)) {
            return lapSpan;
        }

        // The source-side LAP is checked first; the drop side is used only when there is none.
        lapCircuit = ((LoCcatCircuit) ckt).useLAPOnSource();
        if (lapCircuit != null) {
            for (Iterator circuitIt = ckt.getSources().iterator();
                    circuitIt.hasNext();) {
                NetCircuitEnd cktSrc = (NetCircuitEnd) circuitIt.next();

                INetCircuit truelaplap;
                try {
                    truelaplap =
                            instance().getLAPHo(cktSrc.getNodeModel(),
                                    cktSrc.getEntityModel(), cktSrc.getHoNum());
                } catch (ObjNotFound desc) {
                    db.printStackTrace(desc);
                    continue;
                }
                // The span uses the LAP's link and this end's LO number; when several ends
                // qualify, the last one wins.
                if (truelaplap != null) {

                    lapLink = lapCircuit.getLapLink();
                    lloop = new NetLinkSpan(lapLink,
                            lapLink.getReverseLink(), lapLink.getSrcHo(), lapLink.getDstHo(),
                            cktSrc.getLoNum());
                }
            }
        } else {
            lapCircuit = ((LoCcatCircuit) ckt).useLAPOnDrop();
            if (lapCircuit != null) {
                for (Iterator circuitIt = ckt.getDrops().iterator();
                        circuitIt.hasNext();) {
                    NetCircuitDropInfo cktSrc =
                            (NetCircuitDropInfo) circuitIt.next();
                    NetCircuitEnd cktend = cktSrc.getNetCktEnd();
                    // see if the dst of this dropnode is the same as the src of 
                    // lap. If so change the span only.
                    INetCircuit truelaplap;
                    try {
                        truelaplap = instance().getLAPHo(cktend.getNodeModel(),
                                cktend.getEntityModel(), cktend.getHoNum());
                    } catch (ObjNotFound desc) {
                        db.printStackTrace(desc);
                        continue;
                    }

                    if (truelaplap != null) {

                        // The drop side uses the reverse LAP link, because traffic enters the LAP
                        // from the drop.
                        lapLink = lapCircuit.getReverseLapLink();
                        lloop = new NetLinkSpan(lapLink,
                                lapLink.getReverseLink(), lapLink.getSrcHo(), lapLink.getDstHo(),
                                cktend.getLoNum());
                    }
                }
            }
        }
        // The link span is turned into a circuit span for this circuit only at the end.
        if (lloop != null) {
            lapSpan = NetCircuitSpanFactory.createCircuitSpan(ckt, lloop);
        }
        return lapSpan;
    }

    //***************************************************************************************************//
    //                                    Debug Support                                                  //
    //****************************************************************************************************//    

    protected static boolean dbgOn() {
        // True when either the class or the package debug channel is on.
        return db.on() || pkgDbgOn();
    }

    /**
     * Runs one protection switch off the caller's thread: collects selector nodes for each span,
     * orders them and submits one worker per node. It then reports per-circuit results, and it
     * clears the manager's group and thread fields when done.
     */
    class ProtectionSwitchRun implements Runnable, IJobGroupListener {

        private INetCircuitSpan[] spansToSwitch;
        private int op;
        private String opStr;
        private IAsyncObserver actionObserver;
        /**
         * Set when collecting or submitting fails; the completion handler then reports this error
         * instead of job results.
         */
        private String errorMessage = null;
        /**
         * One line per circuit whose span could not be processed, added to either the success or
         * the failure message.
         */
        private LinkedList invalidCircuitList;

        public ProtectionSwitchRun( INetCircuitSpan[] spans, int op, String opStr, IAsyncObserver actionObserver) {

            // The spans are copied, so changes to the caller's array do not affect this run.
            spansToSwitch = new INetCircuitSpan[spans.length];
            System.arraycopy(spans, 0, spansToSwitch, 0, spans.length);
            this.op = op;
            this.opStr = opStr;
            this.actionObserver = actionObserver;
            invalidCircuitList = new LinkedList();
        }        

        public void run() {

            if( dbgOn()) {
               db.println( "ProtectionSwitchRun thread started");
            }

            // Passing the field itself makes the identity check in jobGroupFinished match whatever
            // the field holds, even null. The error is therefore reported and both the group and
            // thread fields are reset.
            try {
                executeProtectionSwitch();
            } catch( ProtectionSwitchError pse ) {
                errorMessage = pse.getMessage();
                jobGroupFinished(protectionSwitchJobGroup);
            } catch( Exception e ) {
                errorMessage = e.getMessage();
                jobGroupFinished(protectionSwitchJobGroup);
                db.println( "Unknown Exception caught in ProtectionSwitchRun thread");
                db.printStackTrace(e);
            }
            if( dbgOn()) {
               db.println( "ProtectionSwitchRun thread completed");
            }
        }

        /**
         * Reorders the helpers so that entries for the same node name are spread apart. Example:
         * if sorting yields names A,A,B,C,C, the result is A,B,C,A,C. An empty array throws,
         * because there is nothing to switch.
         */
        private void interleavedSort( ProtectionSwitchHelper[] helpers ) throws ProtectionSwitchError {

            if( helpers.length == 0 ) {
                if( dbgOn()) {
                   db.println( "interleavedSort: called with 0 items, returning" );
                }
                throw new ProtectionSwitchError( "No Protection Switch items");
            }
            if( dbgOn()) {
               db.println( "interleavedSort called containing "+helpers.length+" items" );
               db.println( "BEFORE: ");

                for( int i=0; i<helpers.length; i++ ) {
                   db.println(helpers[i].getNode().getName());
                }
            }            

            int noItems = helpers.length;

            // Uses the helpers' natural ordering, so they must be Comparable; the passes below
            // assume equal names end up next to each other.
            Arrays.sort(helpers);

            LinkedList list = new LinkedList(Arrays.asList(helpers));

            ProtectionSwitchHelper [] interleavedList = new ProtectionSwitchHelper[noItems];
            int idx = 0;

            // copy first element to output
            interleavedList[idx] = (ProtectionSwitchHelper) list.removeFirst();

            // Each pass removes items into the output while names keep rising, then takes the next
            // remaining item. At least one item leaves per pass, so the loop ends.
            while( list.isEmpty()== false) {

                Iterator helperIt = list.iterator();
                while( helperIt.hasNext() ) {
                    ProtectionSwitchHelper aHelper = (ProtectionSwitchHelper)helperIt.next();

                    String otherName = aHelper.getNode().getName();
                    String firstName = interleavedList[idx].getNode().getName();

                    // Only a strictly greater name is taken, so a repeated node waits for a later
                    // pass.
                    int compared = firstName.compareTo(otherName);
                    if( compared<0 ) {
                        interleavedList[++idx] = aHelper;
                        helperIt.remove();
                    }
                }
                if( list.isEmpty()==false ) {
                    interleavedList[++idx] = (ProtectionSwitchHelper) list.removeFirst();
                }
            }

            // The result is written back into the caller's array, which executeProtectionSwitch
            // then uses.
            System.arraycopy( interleavedList, 0, helpers, 0, interleavedList.length );
            if( dbgOn()) {
                db.println( "\nAFTER: ");

                for( int i=0; i<helpers.length; i++ ) {
                    db.println(helpers[i].getNode().getName());
                }
            }            
        }

        /**
         * Refuses a second active group, creates the controller lazily, gathers selector nodes at
         * both ends of each span's link and submits the workers. Spans that fail are recorded in
         * invalidCircuitList and skipped.
         */
        private void executeProtectionSwitch() throws ProtectionSwitchError {
            List nodeList = new LinkedList();

            if (protectionSwitchJobGroup != null) {
                throw new ProtectionSwitchError("Another protection switch request already in progress.\nPlease wait until that request completes.");
            }
            if (protectionSwitchJobController == null) {
                protectionSwitchJobController =
                        JobControllerFactory.createJC(5);
            }
            if (protectionSwitchJobController == null) {
                throw new ProtectionSwitchError("Unable to create jobs");
            }

            if( dbgOn()) {
                db.println( "executeProtSwtch: spansToSwitch loop"+spansToSwitch.length );
            }             

            // A span whose circuit is in the wrong state or has no connection path adds a line
            // naming the circuit and the reason, and the loop continues.
            for (int i = 0; i < spansToSwitch.length; i++) {
                try {
                    // Add protection selector nodes
                    INetElement sourceElement = spansToSwitch[i].getLink().getSrc();
                    nodeList.addAll( spansToSwitch[i].findSelectorNodeForNe( sourceElement, op ) );

                    INetElement dstElement = spansToSwitch[i].getLink().getDst();
                    nodeList.addAll( spansToSwitch[i].findSelectorNodeForNe( dstElement, op ) );

                } catch (IncorrectCircuitState ex) {

                    INetCircuit invalidCircuit = spansToSwitch[i].getCircuit();
                    String invalidCircuitName = invalidCircuit.getCircuitName();
                    String invalidStr = invalidCircuitName+" ("+ex.getMessage()+ ")\n";

                    invalidCircuitList.add(invalidStr); 
                    if( dbgOn() ) {
                        db.println( "executeProtectionSwitch: caught IncorrectCircuitState exception: "+ex.getMessage());
                    }
                } catch (ConnectionPathNotFound ex2) {
                    INetCircuit invalidCircuit = spansToSwitch[i].getCircuit();
                    String invalidCircuitName = invalidCircuit.getCircuitName();
                    String invalidStr = invalidCircuitName+" ("+ex2.getMessage()+ ")\n";

                    invalidCircuitList.add(invalidStr); 
                    if(dbgOn() ) {
                        db.println( "executeProtectionSwitch: caught ConnectionPathNotFound exception: "+ex2.getMessage());
                    }
                }
            }

            // With every span failing, the array is empty and interleavedSort throws, which run()
            // reports.
            ProtectionSwitchHelper[] protSwitchHelpers = (ProtectionSwitchHelper[]) nodeList.toArray(new ProtectionSwitchHelper[0]);

            // Sort and mix the list
            interleavedSort( protSwitchHelpers );

            IJobControl[] protSwitchJob = new IJobControl[ protSwitchHelpers.length];

            if( dbgOn()) {
                db.println( "executeProtSwtch: protSwitchHelpers loop"+protSwitchHelpers.length );
            }

            for ( int i=0; i<protSwitchHelpers.length;i++) {
                 protSwitchJob[i] = new NetCircuitProtectionSwitchWorker( protSwitchHelpers[i]);
            }


            // The run itself listens for completion, and the observer is stored as the group's
            // user object.
            protectionSwitchJobGroup = new JobGroup(protSwitchJob, this, actionObserver);
            protectionSwitchJobController.submitJob(protectionSwitchJobGroup);
        }

        /**
         * Builds the user message and clears the group and thread fields, but only for the current
         * protection group. Job results are grouped by circuit name: each circuit gets one heading
         * in the success or failure section, followed by one line per node. Example: two jobs for
         * circuit X at nodes N1 and N2, both succeeding, give one X heading with two node lines.
         */
        public void jobGroupFinished(JobGroup jg) {

            // display a message to the user 
            JobStatus status = new JobStatus(4);


            if (jg == protectionSwitchJobGroup) {
                // An earlier collection or submission error overrides job results and goes to the
                // run's own observer.
                if ( errorMessage != null ) {
                   String title = "Could not apply "+ opStr+" request because:\n";
                   String msg = title + errorMessage;  

                   if( invalidCircuitList.size() > 0){
                       msg += "\n";                  
                       for( Iterator itSpan = invalidCircuitList.iterator(); itSpan.hasNext(); ) {
                           msg += (String) itSpan.next();
                       }
                    }
                   status.setResult(msg);
                   if (actionObserver != null) {
                       actionObserver.asyncUpdate("Protection Switch operation "+opStr+ " failed", status);
                   }
                } else {
                    if( dbgOn() ) {
                        debug( "Protection Switch JobGroup finished");
                    }
                String successCircuits = "";
                String msg = "";
                String title = "";
                String globalSuccessCircuits = "";
                String globalFailedCircuits = "";

                IJobControl[] jobList = jg.getJobList();
                JobStatus[] jobStatusList = jg.getJobStatusList();

                if( jobList != null || jobStatusList != null ) {

                String newLine = "        ";

                List proccesedCircuits = new LinkedList();

                // Jobs and statuses are read in parallel by index, so both arrays must have the
                // same order and length.
                for (int i = 0; i < jobStatusList.length; i++) {

                    NetCircuitNode JobCircuitNode = 
                            ((NetCircuitProtectionSwitchWorker)jobList[i]).getNode();

                    String jobCircuitName = JobCircuitNode.getCircuit().getCircuitName();

                     // if we already processed this circuit then skip further
                    if ( proccesedCircuits.contains( jobCircuitName ) ) {
                        // A circuit's name is handled once, at its first job; later jobs of that
                        // circuit were already folded in by the inner loop.
                        continue;
                    }

                    boolean isSuccess = false;
                    boolean isFailure = false;

                    // Status 2 counts as failure only when it carries an error result; a null
                    // result adds nothing to either section.
                    if (jobStatusList[i].value() == 2) {
                        if (dbgOn()) {
                            debug("jobGroupFinished: Failed span switch for circuit: " + jobCircuitName );
                        }
                        if( (ProtectionSwitchError) jobStatusList[i].getResult() != null ) {
                            isFailure = true;
                            String entry = jobCircuitName+": \n" ;
                            entry += newLine + "at node " + JobCircuitNode.getName()+"\n";
                            globalFailedCircuits += entry;
                        }

                    } else {                        
                        if (dbgOn()) {
                            debug("jobGroupFinished: Passed span switch for circuit: " + jobCircuitName );
                        }

                        String entry = jobCircuitName+": \n";
                        entry += newLine + "at node " + JobCircuitNode.getName()+"\n";
                        globalSuccessCircuits += entry;
                        isSuccess = true;
                    }


                   // Append all spans
                   LinkedList processedNodes = new LinkedList();
                   processedNodes.add( JobCircuitNode );

                   // Starts at i, but the current node is already in processedNodes, so only the
                   // other nodes of the same circuit are appended.
                   for (int j = i; j < jobStatusList.length; j++) {
                       NetCircuitNode CircuitNode = 
                            ((NetCircuitProtectionSwitchWorker)jobList[j]).getNode();
                        if ( jobCircuitName.equals( CircuitNode.getCircuit().getCircuitName()) &&
                            (processedNodes.contains( CircuitNode ) == false)
                           ) {

                            if (jobStatusList[j].value() == 2) {
                                if (dbgOn()) {
                                    debug("jobGroupFinished: Failed span switch for circuit: " + jobCircuitName );
                                }
                                ProtectionSwitchError error = (ProtectionSwitchError) jobStatusList[j].getResult();
                                if( error != null ) {
                                    if( isFailure==false ) {
                                        isFailure=true;
                                        globalFailedCircuits += jobCircuitName+": \n";
                                    }
                                    globalFailedCircuits = globalFailedCircuits + newLine + "at node " + CircuitNode.getName()+"\n";
                                }

                            } else {
                                if( dbgOn() ) {
                                    debug("jobGroupFinished: Passed span switch for circuit: " + jobCircuitName );
                                }
                                if(isSuccess==false){
                                    isSuccess=true;
                                    globalSuccessCircuits += jobCircuitName+": \n";
                                }
                                globalSuccessCircuits = globalSuccessCircuits + newLine + "at node " + CircuitNode.getName()+"\n";
                            }
                            processedNodes.add( CircuitNode );
                        }

                    }

                    proccesedCircuits.add( jobCircuitName );
                }
                }

                 // Append all span message
                if( dbgOn()) { 
                    debug("Protection Switch completed");
                }

                    // When both sections are present, the failure summary assigned below replaces
                    // the success summary.
                    if( globalSuccessCircuits.equals("") == false ) {
                    title = "Successfully applied "+ opStr + " request to these circuits:\n";
                    msg = title + globalSuccessCircuits + "\n";
                    successCircuits = "Protection switch "+opStr+" completed successfully with no errors";
                }

                if( globalFailedCircuits.equals("") == false ) {
                    title = "\nFailed to apply "+ opStr + " request to these circuits:\n";
                    msg += title + globalFailedCircuits;
                    successCircuits = "Protection switch "+opStr+" completed with some errors";
                }

                if( invalidCircuitList.size() > 0){
                    msg += "\n";                  
                    for( Iterator itSpan = invalidCircuitList.iterator(); itSpan.hasNext(); ) {
                        msg += (String) itSpan.next();
                    }
                }

                status.setResult(msg);
                // inform the GUI here.
                IAsyncObserver observer = (IAsyncObserver) jg.getUserObject();

                if (observer != null) {
                    observer.asyncUpdate(successCircuits, status);
                }

                if( dbgOn()) {
                    db.println( "\n"+successCircuits);
                    db.println( (String)status.getResult());
                }
                }
                 if( dbgOn() ) {
                     debug( "resetting protectionSwtichJobGroup to null");
                 }
                // Clearing both fields lets performProtectionOp accept the next request.
                protectionSwitchJobGroup = null;
                protectionSwitchThread = null;
            }
        }
    }
    /**
     * Debug helper with dumps of the registered circuits, per-state counts, a periodic counter
     * thread and memory sizing. The dump methods synchronize on the manager and switch the channel
     * on if it is off.
     */
    public class DumpDebug extends SDebug implements IDebugDiag {

        public DumpDebug(String name) {
            super(name);
        }

        /**
         * Tracked through circuitCounterThread instead; set to false here and not changed in these
         * methods.
         */
        boolean circuitCounterEnabled = false;
        /**
         * Interval handed to CircuitCounterThread at start and by setCircuitCounterTimer.
         */
        int circuitCounterSleepTime = 10 * 1000;
        CircuitCounterThread circuitCounterThread = null;

        /**
         * Prints every ordinary circuit; returns quietly before the manager exists.
         */
        public final void dump() {

            if (manager == null) {
                return;
            }

            // Locks the manager object, not masterCktListLock; getCircuits takes that lock
            // separately for its copy.
            synchronized (manager) {
                if (!on()) {
                    set();
                }
                for (INetCircuit circuit : (List<INetCircuit>) getCircuits()) {
                    circuit.prettyPrint(this);
                    println("==========================================================");
                }
            }
        }

        public final void deconstructionDump() {
            deconstructionDump(null);
        }

        /**
         * Prints connection deconstruction for all ordinary circuits, or only those whose name
         * equals circuitName when one is given.
         */
        public final void deconstructionDump(String circuitName) {

            if (manager == null) {
                return;
            }

            synchronized (manager) {
                if (!on()) {
                    set();
                    println("");
                }

                println("Circuit Connection Deconstruction Dump");
                println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                println("");
                for (INetCircuit circuit : (List<INetCircuit>) getCircuits()) {
                    if (circuitName == null || (circuitName!=null && circuit.getCircuitName().equals(circuitName))) {
                        circuit.prettyPrintDeconstruction(this);
                        println("==========================================================");
                        println("");
                    }
                }
            }
        }

        public final void dumpMember() {

            if (manager == null) {
                return;
            }

            synchronized (manager) {
                if (!on()) {
                    set();
                }
                for (INetCircuit circuit : (List<INetCircuit>) getMemberCircuits()) {
                    circuit.prettyPrint(this);
                    println("==========================================================");
                }
            }
        }

        /**
         * Prints the first ordinary circuit with this exact name; nothing is printed when none
         * matches.
         */
        public final void dumpCkt(String name) {

            if (manager == null) {
                return;
            }

            synchronized (manager) {
                if (!on()) {
                    set();
                }
                for (NetCircuit circuit : (List<NetCircuit>) getCircuits()) {
                    if (circuit.getCircuitName().equals(name)) {
                        circuit.prettyPrint(this);
                        println("==========================================================");
                        return;
                    }
                }
            }
        }

        /**
         * Counts ordinary circuits by state values 1, 5, 0 and 4, putting every other value under
         * Other, and prints them on the circuit metrics channel.
         */
        public final void circuitCount() {

            List circuitList = getCircuits();

            int totalNoOfCircuits = circuitList.size();
            int creatdCircuits = 0;
            int tl1Circuits = 0;
            int creatingCircuits = 0;
            int incompleteCircuits = 0;
            int others = 0;

            for (NetCircuit circuit : (List<NetCircuit>) circuitList) {
                if (circuit.getState() == 1) {
                    creatdCircuits++;
                } else if (circuit.getState() == 5) {
                    tl1Circuits++;
                } else if (circuit.getState() == 0) {
                    creatingCircuits++;
                } else if (circuit.getState() == 4) {
                    incompleteCircuits++;
                } else {
                    others++;
                }
            }
            IMetrics.circuitDb.println("Total circuit count" + " : " + totalNoOfCircuits);
            IMetrics.circuitDb.println("Active" + " : " + creatdCircuits);
            IMetrics.circuitDb.println("TL1-Active" + " : " + tl1Circuits);
            IMetrics.circuitDb.println("Creating" + " : " + creatingCircuits);
            IMetrics.circuitDb.println("Incomplete" + " : " + incompleteCircuits);
            IMetrics.circuitDb.println("Other" + " : " + others);
        }

        /**
         * Stores the interval and forwards it to a running counter thread, if any.
         */
        public final void setCircuitCounterTimer(int circuitCounterSleepTime) {
            this.circuitCounterSleepTime = circuitCounterSleepTime;
            if (circuitCounterThread != null) {
                circuitCounterThread.setTimer(this.circuitCounterSleepTime);
            }
        }

        /**
         * Starts the counter thread only if none is running, so repeated calls start one thread.
         */
        public final void enableCircuitCounter() {
            if (circuitCounterThread == null) {
                circuitCounterThread = new CircuitCounterThread(circuitCounterSleepTime);
                circuitCounterThread.start();
                IMetrics.circuitDb.println("Circuit Counter Monitor started");
            }
        }

        /**
         * Cancels a running thread and clears the reference, so enable can start a fresh one.
         */
        public final void disableCircuitCounter() {
            if (circuitCounterThread != null) {
                circuitCounterThread.cancel();
                IMetrics.circuitDb.println("Circuit Counter Monitor stopped");
            }
            circuitCounterThread = null;
        }

        public void dumpDiag() {
            dump();
        }

        /**
         * Sizes the manager and the Network singleton with a depth of 4, or 8 when deep is true,
         * and prints the total.
         */
        public final void reportMemorySize(boolean clean, boolean deep) {
            db.display("It may take a few minutes for this operation to complete. Please be patient");
            int depth = 4;
            if (deep) {
                depth = 8;
            }
            NetModelMemorySizer nmms = new NetModelMemorySizer(this, depth, false, clean);
            nmms.enableCleanupState(false);
            int size = 0;
            size += nmms.sizeOf(NetCircuitManager.instance());
            size += nmms.sizeOf(Network.instance());
            nmms.reportClassCount(clean);
            nmms.cleanupState(true);
            println("*** total size: " + size);
        }

        public final void reportMemorySize() {
            reportMemorySize(true, false);
        }

        /**
         * Reverses the routing direction of the named circuit when it is a NetCcatCircuit; a wrong
         * state is printed, not thrown.
         */
        public final void reverseRoutingDir(String name) {
            NetCircuit circuit = getCircuit(name);
            if (circuit != null && circuit instanceof NetCcatCircuit) {
                NetCcatCircuit ccat = (NetCcatCircuit) circuit;
                try {
                    ccat.reverseRoutingDir();
                } catch (IncorrectCircuitState ex) {
                    println("Invalid ckt operation, incorrect circuit state");
                }
            }
        }

        /**
         * First ordinary circuit with this exact name, or null.
         */
        public NetCircuit getCircuit(String name) {
            NetCircuit circuit = null;
            for (Iterator it = getCircuits().iterator(); it.hasNext();) {
                NetCircuit candidate = ((NetCircuit) it.next());
                if (candidate.getCircuitName().equals(name)) {
                    circuit = candidate;
                    break;
                }
            }
            return circuit;
        }
    }

    /** See if the package debugging is on. */
    protected static boolean pkgDbgOn() {
        // Reads only the package channel's on flag.
        return pkgDb.on();
    }

    protected static void suppressPkgDbg() {
        pkgDbgSuppressed = true;
    }

    protected static void permitPkgDbg() {
        pkgDbgSuppressed = false;
    }

    protected static boolean pkgDbgSuppressed() {
        return pkgDbgSuppressed;
    }

    protected static void debug(String s) {
        db.println(s);
    }

    protected static void debug(java.lang.Exception e) {
        db.printStackTrace(e);
    }

    /**
     * Formats a port as node name, slot and port number text for the delete result messages.
     */
    private String makePortString(IPortModel port) {
        return port.getNodeModel().getName() + ", Slot " + port.getSlot() + ", Port " +
            PortHelper.getPortNumString(port);
    }
}
