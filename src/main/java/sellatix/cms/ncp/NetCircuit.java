/*
 * Keeps a network-level circuit in step with a circuit model held on a node: the local CktInfo
 * copy, the synchronized source and drop lists, the circuit state and the protection-type helper
 * all follow that model. A model is attached either by createCircuitInfo, which builds it through
 * a node's circuit factory, or by addDiscoveredCircuitInfo; both register this object as an
 * observer, and updateCircuitInfo then copies ids, names, attributes, sources and drops across.
 * Model notifications only set flags in an UpdateEvent and queue the circuit on
 * NetCircuitWatchDog, which later calls runUpdate to apply a deletion or change under the object
 * lock and then notify listeners. Drops are offered by getAvailDropPorts and getAvailDropPoints,
 * checked by addDropCheck and routed by routeDrop, which removes the drop again if routing fails.
 * Subclasses supply routing, completeness checks, drop deletion, child updates and listener
 * notification.
 */
package sellatix.cms.ncp;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsCommFailException;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.CircuitDropInfo;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.CktInfo;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IAdminState;
import sellatix.cms.model.ICircuitDirection;
import sellatix.cms.model.ICircuitDropInfo;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.ICircuitFactoryModel;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitInfo;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.IL2scModuleModel;
import sellatix.cms.model.IL2scPosPortModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathProtection;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IVcatRoutePreference;
import sellatix.cms.model.IVlanInfo;
import sellatix.cms.model.InvalidCircuitName;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OnlyOneDropPerBidirCktAllowed;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.EnumStrings;
import sellatix.util.IHoLoNum;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * The class plays two roles. As an observable it flags its own changes with setChanged for its
 * listeners. As an observer it receives update calls from the circuit model it is bound to.
 */
public abstract class NetCircuit extends CmsObservable implements INetCircuit, IObserver {
    /**
     * Network singleton captured at construction; getSrcNetElement uses it to turn srcNodeModel
     * into a net element, and repairCircuit uses it to look up the new node.
     */
    protected Network net;
    /**
     * Manager singleton used for the circuit name map, for inserting and removing this circuit
     * from the master list, and for the candidate ports, paths and LAP entities offered as drops.
     */
    protected NetCircuitManager ncMgr;
    // Unique Id of the circuit info model associated with the circuit
    protected ICircuitId circuitId;
    // Previous value of the Id
    protected ICircuitId previousCircuitId;
    // Model for circuit info being created
    protected ICircuitInfo circuitInfo;
    // Reference to the instance of a CktInfo model if it exists
    protected ICircuitModel circuitModel;
    // Flag for marking the circuit as valid
    protected boolean isCircuitRefValid; // Flag should be treated as read only
    // Flag to indicate that the circuit info is active
    protected boolean circuitInfoActive;
    // Flag to indicate that tl1 objects are active
    protected boolean tl1InfoActive;
    /**
     * Taken from the creation info in the constructor and only read afterwards through
     * tl1Compatible().
     */
    protected boolean tl1Compatible;
    // State of this circuit
    protected int state;
    // Operation currently being performed on the circuit
    protected int cktOperation;
    // Last known admin state of the circuit
    protected int adminState;
    // Last known service state of the circuit
    protected int serviceState;
    // Originating node of the circuit
    protected INodeModel srcNodeModel;
    // Protection type of this circuit
    protected NetCircuitProtType protType;
    // Circuit path costs
    protected LinkedList pathCosts;

    /**
     * Package-private with a default of false, but the constructor overwrites it from the creation
     * info.
     */
    boolean isDiag = false;

    /**
     * Index 0 is the primary source and index 1 the secondary one, as getPrimarySource,
     * getSecondarySource and updateCircuitSourceInfo assume. Readers get copies from
     * getCktSources; compound check-and-modify steps lock the list itself.
     */
    private List sources;
    /**
     * Holds NetCircuitDropInfo objects (an end plus its path protection), not bare circuit ends;
     * getDropCktEnds extracts the ends in list order, so the first entry is the primary drop.
     */
    private List drops;

    /**
     * Flags written by update() when the model reports a change or deletion and consumed by
     * runUpdate; they are reset whenever the model observer is added or removed.
     */
    protected UpdateEvent updateEvent;
    /**
     * Only stored and returned through its accessors in this class; whoever queues updates decides
     * its meaning.
     */
    protected boolean updateEventQueued;

    /**
     * One debug channel shared by all circuits; dbgOn also honours the package-wide switch of
     * NetCircuitManager.
     */
    private static final SDebug db = new SDebug("NetCircuit");

    /**
     * Guards every debug message so the string concatenation is skipped when neither the class nor
     * the package debug switch is on.
     */
    protected boolean dbgOn() { return db.on() || NetCircuitManager.pkgDbgOn(); }
    protected void debug(String s) { db.println(s); }

    /**
     * Fills circuitInfo with null circuit ends and empty drop and VLAN arrays before any model
     * exists, so getters and the drop and source rebuilds never meet an unset field. The state is
     * set with initState, so construction does not flag a change for listeners.
     */
    protected NetCircuit(CircuitCreatInfo ckInfoCreat) {
        net = Network.instance();
        ncMgr = NetCircuitManager.instance();
        adminState = ckInfoCreat.adminState();
        // A service state of -1 means not yet derived; translateServiceState adds one before
        // looking up the string, so -1 maps to the first entry.
        serviceState = -1;
        circuitId = null;
        previousCircuitId = null;
        circuitInfo = new CktInfo();
        circuitModel = null;
        pathCosts = new LinkedList();
        circuitInfoActive = false;
        tl1InfoActive = false;
        tl1Compatible = ckInfoCreat.tl1Compatible();
        cktOperation = INetCircuitOperation.NONE;

        // A null circuit end has node id 0, which createCircuitInfo and
        // fetchSourcesAndDropsFromCircuitModel both read as no end present.
        circuitInfo.setSrcPoint(createNullCircuitEnd());
        circuitInfo.setSecSrcPoint(createNullCircuitEnd());
        circuitInfo.setDropInfo(new ICircuitDropInfo[0]);
        circuitInfo.setVlans(new IVlanInfo[0]);
        circuitInfo.setMonitor(ckInfoCreat.monitor());
        circuitInfo.setCircuitSize(ckInfoCreat.size());
        circuitInfo.setCircuitType(ckInfoCreat.type());
        circuitInfo.setDir(ckInfoCreat.dir());
        circuitInfo.setSla(ckInfoCreat.sla());
        circuitInfo.setCircuitName(ckInfoCreat.name());
        circuitInfo.setVcatRoutingPref(0);

        // The protection helper keeps a reference back to this circuit; every protection query
        // below delegates to it, and finalDispose disposes it.
        protType = new NetCircuitProtType(this);

        srcNodeModel = null;
        // Wrapping the lists makes single calls atomic; iteration still needs the list lock, which
        // getCktSources and getCktDrops take while copying.
        sources = Collections.synchronizedList(new LinkedList());
        drops = Collections.synchronizedList(new LinkedList());
        initState(0);
        isCircuitRefValid = true;
        updateEvent = new UpdateEvent();
        updateEventQueued = false;
        circuitInfo.setCktOptDir(ckInfoCreat.cktOptDir());
        circuitInfo.setCktOptChannel(ckInfoCreat.cktOptChannel());
        isDiag = ckInfoCreat.isDiag();

        // The direction and monitor checks here read the circuitInfo fields already set above, so
        // this message must stay after them.
        if (dbgOn())
            debug("Creating "+(tl1Compatible() ? "TL1-like " : "")+
                  (isBidirectional() ? "bidirectional " : "unidirectional ")+
                  (isMonitorCircuit() ? "monitor " : "")+
                  EnumStrings.getString(ICircuitType.class, ckInfoCreat.type())+", "+
                  EnumStrings.getString(ICircuitSize.class, ckInfoCreat.size())+", "+
                  "adminState="+translateAdminState(ckInfoCreat.adminState())+", "+
                  "SLA "+ckInfoCreat.sla());
    }

    public boolean tl1Compatible() {
        return tl1Compatible;
    }

    public boolean isDiag() {
        return isDiag;
    }

    protected void isDiag(boolean isDiag) {
        this.isDiag = isDiag;
    }

    public int getState() {
        return state;
    }

    /**
     * Sets the state without calling setChanged, unlike setState; used only from the constructor
     * here.
     */
    protected void initState(int state) {
        if (dbgOn())
            db.println("Circuit state init: "+
                       EnumStrings.getString(INetCircuitState.class, state));

        this.state = state;
    }

    /**
     * Marks the circuit changed only when the value actually differs, so repeated writes of the
     * same state do not cause a listener notification when notifyChanged runs later.
     */
    public void setState(int state) {
        if (this.state != state) {
            if (dbgOn())
                db.println("Circuit state change: old = "+
                           EnumStrings.getString(INetCircuitState.class, this.state)+
                           "; new = "+
                           EnumStrings.getString(INetCircuitState.class, state));

            this.state = state;
            setChanged();
        }
    }

    /**
     * Without active circuit info, only a TL1 circuit moves to state 6; if isTl1Ckt throws
     * IncorrectCircuitState the state is left as it was. With active circuit info the state
     * becomes 4.
     */
    public void setDeletionFailureState() {
        if (dbgOn())
            debug("Setting deletion failure state for "+
                  getCircuitName()+"("+prettyString(circuitId)+")");

        if (!circuitInfoActive()) {
            try {
                if (isTl1Ckt())
                    setState(6);
            } catch (IncorrectCircuitState e) {}
        } else {
            setState(4);
        }
    }

    public int getAdminState() {
        return adminState;
    }

    public int getServiceState() {
        return serviceState;
    }

    /**
     * The old value is kept only for the debug message. disposeCircuitInfo reads the current
     * operation and behaves differently while it is CREATE.
     */
    protected void setCktOperation(int newCktOperation) {
        int oldCktOperation = this.cktOperation;
        this.cktOperation = newCktOperation;

        if (dbgOn())
            db.println("setCktOperation: "+getCircuitName()+
                       " old cktOp => "+
                       EnumStrings.getString(INetCircuitOperation.class, oldCktOperation)+
                       " new cktOp => "+
                       EnumStrings.getString(INetCircuitOperation.class, this.cktOperation));
    }

    protected int getCktOperation() {
        return cktOperation;
    }

    /**
     * @return the path protection type of the circuit
     */
    public int getProtType() {
        return protType.getProtectionType();
    }

    /**
     * Method setProtType.
     * Sets the protection type of this circuit.
     */
    protected boolean setProtType() {
        return protType.setProtectionType();
    }

    /**
     * Method getProtType.
     *
     * determine the protection type for a set of sources and
     * drops for this circuit
     *
     * @return int
     */
    public int getProtType(List sourceList, List dropList) {
        return protType.getProtectionType(sourceList, dropList);
    }

    /**
     * Method isCircuitProtected.
     * @return boolean returns true if this circuit is protected
     */
    public boolean isCircuitProtected() {
        return protType.isProtected();
    }

    /**
     * Method isPca.
     * @return boolean returns true if this circuit transports traffic over a PCA
     */
    public boolean isPca() {
        return protType.isPca();
    }

	// Returns true if any node of the circuit has a DRI node type
	public boolean hasBlsrDri() {
		// Asks every circuit node for its DRI node type and stops at the first non-zero one; a
		// circuit with no nodes yields false.
		Iterator itrNodes = getCircuitNodes().iterator();
		while (itrNodes.hasNext()) {
			INetCircuitNode netCktNode = (INetCircuitNode) itrNodes.next();
			int driNodeType = netCktNode.getDriNodeType();
			if (driNodeType != 0) return true;
		}
		return false;
	}

    /**
     * Tells the protection helper whether the circuit is currently in state 0; synchronized so the
     * state read matches the helper's view.
     */
    synchronized public boolean isNonRevertivePca() {
        return protType.isNonRevertivePca(getState() == 0);
    }

    public boolean isDri() {
        return protType.isDri();
    }

    /**
     * Protection 9 passes through unchanged; any other value becomes 0 when isPathFullyProtected
     * accepts it and 2 otherwise. For example 6 gives 0, 3 gives 2.
     */
    protected int convertPathProt(int protection) {
        if (protection == 9) {
            return protection;
        }
        boolean fullyProtected = isPathFullyProtected(protection);
        return fullyProtected ? 0 : 2;
    }

    /**
     * Returns 2 when there are no drops; otherwise only the first drop's path protection is read,
     * relying on addDropCheck to keep the drops consistent while a circuit is in state 1.
     */
    public int getDropPathProtection() {
        if (getDropsSize() == 0) {
            return 2;
        }

        NetCircuitDropInfo dropInfo = (NetCircuitDropInfo)getCktDrops().get(0);
        return dropInfo.getPathProt();
    }

    public boolean dropsArePathFullyProtected() {
        return getDropPathProtection() == 0;
    }

    /**
     * True for a bidirectional circuit with exactly two drops, or for any circuit with exactly two
     * sources.
     */
    protected boolean hasOpenEndedSelector() {
        return (isBidirectional() && getDropsSize() == 2) ||
               (getSourcesSize() == 2);
    }

    public boolean isCircuitRefValid() {
        return isCircuitRefValid;
    }

    protected boolean tl1InfoActive() {
        return tl1InfoActive;
    }

    /**
     * Update the circuit information from the given circuit model: the
     * circuit id, name, size, type, direction and the sources and drops.
     */
    synchronized protected void updateCircuitInfo(ICircuitModel cm,
                                                  boolean addObserver) {
        // A null model leaves everything untouched. Otherwise the model is stored and marked
        // active before the id comparison, so the disposal calls further down find active info to
        // dispose.
        if (cm == null) return;

        circuitModel = cm;
        circuitInfoActive = true;

        if (dbgOn())
            debug("updateCircuitInfo("+getCircuitName()+", "+
                  prettyString(circuitId)+")");

        // updateChanged passes false because the observer is already registered;
        // addDiscoveredCircuitInfo passes true.
        if (addObserver == true) addCircuitInfoObserver();

        LinkedList newSrcs;
        LinkedList newDrops;

        try {
            if (dbgOn()) {
                debug("updateCircuitInfo("+getCircuitName()+", Old Circuit ID "+prettyString(circuitId)+"New Circuit ID "+prettyString(circuitModel.getId())+"):");
            }

            // If the circuit ID has changed, reload the circuit infos
            // of the source node.
            if ((circuitId != null) && (!circuitId.equals(circuitModel.getId()))) {
                if (dbgOn()) {
                    debug("updateCircuitInfo("+getCircuitName()+", Old Circuit ID "+prettyString(circuitId)+"New Circuit ID "+prettyString(circuitModel.getId())+"): "+"Circuit ID Changed. Reloading Circuit Infos");
                }
                // The source net element is fetched before disposal because disposeCircuitInfo may
                // clear srcNodeModel, after which getSrcNetElement would return null and the
                // reload would have no node to work on.
                INetElement srcNE = getSrcNetElement();
                if (srcNE == null) {
                    if (dbgOn()) { db.println("i/o exception in updating circuit id"); }
                    return;
                }
                // After a changed id the circuit drops its info and asks the watchdog to reload
                // the infos of the source node; the early return skips the copy, the source and
                // drop comparison and completeCheck.
                disposeCircuitInfo(true);
                NetCircuitWatchDog.instance().reloadCircuitInfos(srcNE);
                return;
            }
            // Records the previous id when it changes; it must run before updateCircuitName, which
            // keys the manager's name map by the current circuitId.
            updateCircuitId(circuitModel.getId());
            updateCircuitName(circuitModel.getName());
            circuitInfo.setMonitor(circuitModel.getMonitor());
            circuitInfo.setCircuitSize(circuitModel.getSize());
            // The LAP check uses the type still stored in circuitInfo, because the model's type is
            // copied only on the next lines; the base deleteLAPLink does nothing.
            if (getCircuitTypeObj().isLAPCircuitType()) {
                deleteLAPLink(circuitModel);

            }
            circuitInfo.setCircuitType(circuitModel.getType());
            circuitInfo.setDir(circuitModel.getDirection());
            // The SLA is copied only when the source node provides UCP_UNIC; otherwise it is
            // forced to 0, also when srcNodeModel is null.
            if (srcNodeModel != null && srcNodeModel.provides(Feature.UCP_UNIC)) {
                circuitInfo.setSla(circuitModel.getSla());
            } else {
                circuitInfo.setSla((short) 0);
            }
            // Optical channel and direction are copied only under OCHNC_PROVISIONING; without it
            // the values from creation stay.
            if (srcNodeModel != null && srcNodeModel.provides(Feature.OCHNC_PROVISIONING)) {
                circuitInfo.setCktOptChannel(circuitModel.getCktOptChannel());
                circuitInfo.setCktOptDir(circuitModel.getCktOptDir());
            }

            // The VCAT routing preference is copied only under the VCAT feature; otherwise it
            // keeps its current value (0 from the constructor).
            if (srcNodeModel != null && srcNodeModel.provides(Feature.VCAT)) {
                circuitInfo.setVcatRoutingPref(circuitModel.getVcatRoutingPref());
            }

            // Calculate new value of sources and drops
            newSrcs = new LinkedList();
            newDrops = new LinkedList();
            fetchSourcesAndDropsFromCircuitModel(circuitModel, newSrcs, newDrops);
        } catch (AbstractCmsObjectNotExistException e) {
            if (dbgOn())
                db.println("updateCircuitInfo: circuitModel object does not exist");
            disposeCircuitInfo(true);
            throw e;
        }
        {
            // A change is detected from differing counts or from any new end that is not already
            // present, by NetCircuitEnd.equals. Old sources [A, B] and new [A, C] have the same
            // count, but C is not a source, so the lists are replaced. A reordering or a change of
            // drop path protection alone does not count as a change.
            boolean srcDropChange = false;
            if ((newSrcs.size() != getSourcesSize()) ||
                (newDrops.size() != getDropsSize())) {
                    srcDropChange = true;
            } else {
                for (Iterator ii = newSrcs.iterator(); ii.hasNext(); ) {
                    NetCircuitEnd aSrc = (NetCircuitEnd)ii.next();
                    if (!isSource(aSrc)) {
                        srcDropChange = true;
                        break;
                    }
                }
                for (Iterator ii = newDrops.iterator(); ii.hasNext(); ) {
                    NetCircuitDropInfo aDrop = (NetCircuitDropInfo)ii.next();
                    if (!isDrop(aDrop.getNetCktEnd())) {
                        srcDropChange = true;
                        break;
                    }
                }
            }
            if (srcDropChange) {
                if (dbgOn()) {
                    db.println("updateCircuitInfo: source/drop change:");
                    db.println(" sources: old = "+getSourcesSize()+", new = "+newSrcs.size());
                    db.println(" drops  : old = "+getDropsSize()+", new = "+newDrops.size());
                }
                // set the new sources and drops
                setSources(newSrcs);
                setDrops(newDrops);
                // update the source information and the drop information
                updateCircuitSourceInfo();
                updateCircuitDropInfo();
                conformToCircuitInfo();
            }
        }
        // Check whether the circuit objects are completely formed
        completeCheck();
        setChanged();
    }

    /**
     * A null current id never equals the new one, so the first id is always stored; the replaced
     * value moves to previousCircuitId.
     */
    protected void updateCircuitId(ICircuitId newId) {
        if (!newId.equals(circuitId)) {
            if (dbgOn())
                debug("updateCircuitId("+prettyString(circuitId)+
                      "->"+prettyString(newId)+") for "+getCircuitName());

            previousCircuitId = circuitId;
            circuitId = newId;
            setChanged();
        }
    }

    /**
     * Hook for LAP circuit types, called from updateCircuitInfo before the new type is copied;
     * empty here.
     */
    protected void deleteLAPLink(ICircuitModel circuitModel) {
    }

    /**
     * Source points with node id 0 are skipped as unset. The factory may return null, and such
     * ends are skipped too. Ends taken from an existing model are marked ACTIVE. LAP circuit types
     * build low-order tunnel ends for drops, and each drop keeps the path protection reported by
     * the model.
     */
    protected void fetchSourcesAndDropsFromCircuitModel(ICircuitModel cm,
                                                        List srcs,
                                                        List drops) throws AbstractCmsObjectNotExistException {
        if (cm == null) return;

        // retrieve the source information
        if (cm.getSrcPoint().getNodeId() != 0) {
            NetCircuitEnd ncktEnd = NetCircuitEndFactory.createCircuitEnd(cm, cm.getSrcPoint());
            if (ncktEnd != null) {
                ncktEnd.setStage(INetCircuitCreatStage.ACTIVE);
                srcs.add(ncktEnd);
            }
        }
        if (cm.getSecSrcPoint().getNodeId() != 0) {
            NetCircuitEnd ncktEnd = NetCircuitEndFactory.createCircuitEnd(cm, cm.getSecSrcPoint());
            if (ncktEnd != null) {
                ncktEnd.setStage(INetCircuitCreatStage.ACTIVE);
                srcs.add(ncktEnd);
            }
        }

        for (Iterator ii = Arrays.asList(cm.getDropInfo()).iterator();
            ii.hasNext();) {
             ICircuitDropInfo drop = (ICircuitDropInfo)ii.next();
             ICircuitEnd circuitEnd = drop.getDropPoint();
             NetCircuitEnd ncktEnd;
             if (!getCircuitTypeObj().isLAPCircuitType()) {
                ncktEnd = NetCircuitEndFactory.createCircuitEnd(cm, circuitEnd);
             } else {
                 ncktEnd = NetCircuitEndFactory.createLoTunnelCircuitEnd(cm, circuitEnd);
             }
             if (ncktEnd != null) {
                 ncktEnd.setStage(INetCircuitCreatStage.ACTIVE);
                 drops.add(new NetCircuitDropInfo(ncktEnd, drop.getPathProt()));
             }
        }
    }

    /**
     * A circuit can be repaired only while a circuit model is attached and its id is not a null id
     * (null, or node id and unique id both 0).
     */
    protected boolean isRepairable() {
        if (circuitModel == null) {
            if (dbgOn())
                db.println("Circuit Model does not exist. It cannot be repaired");

            return false;
        }
        if (isNullCircuitId(circuitId)) {
            return false;
        }
        return true;
    }

    /**
     * repairCircuit
     *
     * Repairs the circuit after a node id changed from oldNodeId to newNodeId.
     *
     * If the circuit id belongs to the old node, the sources and drops at the
     * old node are moved to the new node, a new circuit model is created from
     * the current circuit information, the circuit id is changed on the
     * connections and the old circuit model is deleted; TRUE is returned.
     *
     * Otherwise, every drop at the old node is replaced in the circuit model
     * by a drop at the new node. The return value is TRUE if any drop was
     * modified.
     */
    synchronized protected boolean repairCircuit(int oldNodeId, int newNodeId) throws CircuitProvError {
        INetElement elem = getNetwork().findNetElem(newNodeId);
        INodeModel nodeModel = (elem == null)?null:elem.getNodeModel();

        if (dbgOn())
            debug("repairCircuit("+getCircuitName()+", "+
                  prettyString(circuitId)+")");

        // first check if this circuit is valid for repair
        if (!isRepairable()) return false;

        // start by checking out the source node id
        if (circuitId.getNodeId() == oldNodeId) {
            // This branch is taken when the circuit id carries the old node id. setNode changes
            // the end objects themselves; the lists from getCktSources and getCktDrops are fresh
            // copies, but they hold the same elements, so the circuit's own ends move to the new
            // node.
            Iterator srcIt = getCktSources().iterator();
            // first modify the source points to point to the newnode
            while (srcIt.hasNext()) {
                NetCircuitEnd srcCktEnd = (NetCircuitEnd)srcIt.next();
                // Only sources on the old node are moved to the new node.
                if (srcCktEnd.getCircuitEnd().getNodeId() == oldNodeId)
                    srcCktEnd.setNode(newNodeId);
            }
            // go through the drops to modify as well, if they point to the
            // old node.
            Iterator dropsIt = getCktDrops().iterator();
            while (dropsIt.hasNext()) {
                NetCircuitDropInfo drop = (NetCircuitDropInfo)dropsIt.next();
                if (drop.getNetCktEnd().getCircuitEnd().getNodeId() == oldNodeId)
                    drop.getNetCktEnd().setNode(newNodeId);
            }
            // copy old information into a new circuit info
            ICircuitInfo cktInfo = new CktInfo();

            // Only the first two sources are copied, as primary and secondary source points; any
            // further source is ignored.
            srcIt = getCktSources().iterator();
            final int firstSrc = 0;
            final int secondSrc = 1;
            int currentIndex = firstSrc;
            while (srcIt.hasNext()) {
                NetCircuitEnd src = (NetCircuitEnd)srcIt.next();
                if (currentIndex == firstSrc) {
                    cktInfo.setSrcPoint(src.getCircuitEnd());
                    currentIndex++;
                }
                else if (currentIndex == secondSrc) {
                    cktInfo.setSecSrcPoint(src.getCircuitEnd());
                    break;
                }
            }
            // Fills the secondary source with a null end (node id 0) when no second source was
            // set, so the factory sees an explicit empty end.
            if (cktInfo.getSecSrcPoint() == null)
                cktInfo.setSecSrcPoint(createNullCircuitEnd());
            // now fetch all destinations
            ICircuitDropInfo dropsInfoArr[] = new ICircuitDropInfo[getDropsSize()];
            int index = 0;
            dropsIt = getCktDrops().iterator();
            while (dropsIt.hasNext()) {
                NetCircuitDropInfo drop = (NetCircuitDropInfo)dropsIt.next();
                dropsInfoArr[index++] = drop.getCircuitDropInfo();
            }
            cktInfo.setDropInfo(dropsInfoArr);

            // The VLANs are converted from the circuit's VLAN models into the info form the
            // circuit factory expects.
            cktInfo.setVlans(VlanSetManager.instance().vlanModelToVlanInfo(getVlans()));
            cktInfo.setMonitor(isMonitorCircuit());
            cktInfo.setCircuitSize(getCircuitSize());
            cktInfo.setCircuitType(getCircuitType());
            cktInfo.setDir(getCircuitDir());
            cktInfo.setCircuitName(getCircuitName());
            cktInfo.setSla(getSla());
            if (dbgOn()) {
                debug("repairCircuit("+getCircuitName()+", "+
                      prettyString(circuitId)+"): "+
                      "Creating new circuit");
            } 

            ICircuitId id;
            ICircuitFactoryModel cfm;
            ICircuitModel newCircuitModel;
            // The new model is created through the factory of srcNodeModel. Creation errors become
            // CircuitProvError, and an InvalidCircuitName adds a second line to the message.
            cfm = srcNodeModel.getCircuitFactoryModel();
            try {
                newCircuitModel = cfm.createCircuit(cktInfo);
            } catch (CTCUserException e) {
                if (dbgOn())
                    db.println("Unable to create circuit info: "+e);

                String msg = "Unable to create new circuit info";
                if (e instanceof InvalidCircuitName) {
                    msg += "\n"+"Invalid circuit name";
                }
                throw new CircuitProvError(msg);
            } catch (AbstractCmsIOException e) {
                if (dbgOn())
                    db.println("Unable to create circuit info: "+e);

                throw new CircuitProvError("Unable to create new circuit info due to IO exception");
            }
            try {
                id = newCircuitModel.getId();
            } catch (AbstractCmsObjectNotExistException e) {
                if (dbgOn())
                    db.println("New CircuitModel disappeared");

                throw new CircuitProvError("New Circuit model disappeared");
            }
            if (dbgOn())
                debug("repairCircuit("+getCircuitName()+", "+
                      prettyString(circuitId)+")"+": New Id = "+
                      prettyString(id)+"; Changing circuit ID on connections");

            // The new id is pushed to the connections before the old model is deleted; if that
            // deletion fails, the connections already carry the new id and the caller gets
            // "Partial circuit repair".
            changeCircuitId(id);

            // delete the old circuit model
            try {
                deleteCircuitModel();
            } catch (DeletionError e) {
                throw new CircuitProvError("Partial circuit repair");
            }
            return true;
        } else {
            // Here the circuit id belongs to another node; only drops on the old node are
            // replaced, and only in the circuit model. The local drop list is not touched in this
            // branch.
            boolean modifiedDrops = false;
            // check the drops to decide if repair is even necessary
            Iterator dropsIt = getCktDrops().iterator();
            if (dbgOn())
                debug("repairCircuit("+getCircuitName()+", "+
                      prettyString(circuitId)+")"+
                      ": Checking drops to see if they have to old NodeId");

            while (dropsIt.hasNext()) {
                NetCircuitDropInfo drop = (NetCircuitDropInfo)dropsIt.next();
                if (drop.getNetCktEnd().getCircuitEnd().getNodeId() != oldNodeId)
                    continue;

                // if the code reaches here, then we have to modify the drop
                // to add the conversion.
                ICircuitEnd circuitEnd = drop.getNetCktEnd().getCircuitEnd();
                IHoLoNum holoNum = circuitEnd.getHoLoNum();
                // The replacement end copies port, high/low numbers, drop protection and path
                // identifier; only the node id changes.
                CircuitEnd newCircuitEnd = new CircuitEnd(newNodeId,
                                            circuitEnd.getPortNum(),
                                            holoNum.getHoNum(),
                                            holoNum.getLoNum(),
                                            circuitEnd.getDropProt(),
                                            circuitEnd.getPathIdentifier());
                // now use this drop to reset the drop value
                CircuitDropInfo dropInfo = new CircuitDropInfo();
                dropInfo.setDropPoint(newCircuitEnd);
                dropInfo.setPathProt(drop.getPathProt());
                try {
                    // add second drop, then delete first drop
                    if (dbgOn()) {
                        debug("repairCircuit("+getCircuitName()+", "+
                              prettyString(circuitId)+")"+
                              ": Modifying drop in circuitModel");
                    } 
                    circuitModel.addDrop(dropInfo);
                    circuitModel.delDrop(circuitEnd);
                    modifiedDrops = true;
                } catch (CTCUserException e) {
                    if (dbgOn())
                        db.println(" repairCircuit - unexpected exception "+e);

                    throw new CircuitProvError("Unable add/delete drop into circuit");
                } catch (AbstractCmsIOException e) {
                    if (dbgOn())
                        db.println("repairCircuit - "+e);

                    throw new CircuitProvError("Unable to add/delete drop into circuit due to IO exception");
                }
            } // end while
            // True when at least one drop was replaced; a failure part way through throws, and
            // replacements already made stay in the model.
            return modifiedDrops;
        }
    }

    protected void addDiscoveredCircuitInfo(INodeModel node,
                                            ICircuitModel circuitModel) throws AbstractCmsIOException {
        // A circuit already disposed by finalDispose ignores discoveries. Active info is kept
        // unless a deletion event is still pending, in which case it is disposed first.
        synchronized (this) {
            if (!isCircuitRefValid())
                return;

            if (circuitInfoActive()) {
                if (!deletedEventPending())
                    return;

                // A deletion event is pending, so the current circuitInfo
                // is disposed first.
                if (dbgOn())
                    debug("Processing circuitInfo delete event for (Id = "+
                          prettyString(circuitId)+") at "+
                          node.getName());

                // Passing false skips checkAndUpdateCircuit, because new info is attached right
                // below.
                disposeCircuitInfo(false);
            }

            if (dbgOn())
                debug("Adding discovered circuitinfo to circuit (Id = "+
                      prettyString(circuitId)+") at "+
                      node.getName());

            // The discovering node becomes the source node before updateCircuitInfo, which needs
            // it for the feature checks and for registering the observer.
            srcNodeModel = node;
            // A circuit in state 5 or 6 moves to state 4 when info is found for it.
            if (getState() == 5 ||
                getState() == 6)
                setState(4);

            // An I/O failure during the update or the TL1 reload disposes the partly attached info
            // with a recheck and rethrows the failure.
            try {
                updateCircuitInfo(circuitModel, true);
                reloadTl1Objects();
            } catch (AbstractCmsIOException e) {
                disposeCircuitInfo(true);
                throw e;
            }
        }
        // Logging and listener notification happen after the monitor is released.
        if (NetCircuitWatchDog.instance().dumpDb.isEventLogEnabled())
            UpdateEventCollector.instance().LogEvent("NCkt::addDiscoveredCktInfo : cktId: "+prettyString(circuitId)+" node: "+node.getName());

        notifyChanged();
    }

    /**
     * Inactive info is left alone. Otherwise the info is marked inactive first. Unless the
     * operation is CREATE, node-level info is disposed and the source node, sources and drops are
     * cleared. The observer is always removed and the model reference dropped, and the circuit is
     * rechecked only outside CREATE and only when asked.
     */
    synchronized protected void disposeCircuitInfo(boolean checkAndUpdate) {
        if (!circuitInfoActive()) {
            if (dbgOn())
                db.println("disposeCircuitInfo: ERROR-Attempt to dispose inactive or deleted circuitInfo. circuit ID = "+prettyString(circuitId));
            return;
        }
        if (dbgOn())
            db.println("disposeCircuitInfo for circuit "+prettyString(circuitId));

        circuitInfoActive = false;

        if (getCktOperation() != INetCircuitOperation.CREATE) {
            disposeCircuitInfoAtNodes();
            srcNodeModel = null;
            setSources(null);
            setDrops(null);
        }

        // deleteCircuitInfoObserver needs circuitModel to unregister, so it must run before the
        // reference is cleared.
        deleteCircuitInfoObserver();
        circuitModel = null;
        setChanged();

        // Recheck the circuit once the circuit info has been disposed
        if ((getCktOperation() != INetCircuitOperation.CREATE) && checkAndUpdate) {
			checkAndUpdateCircuit();
        }
    }


    /**
     * Method getCircuitId.
     * @return ICircuitId
     */
    public ICircuitId getCircuitId() {
        return circuitId;
    }

    /**
     * @return the former circuit ID, as a ICircuitId object
     */
    public ICircuitId getPreviousCircuitId() {
        return previousCircuitId;
    }

    /**
     * Method getCircuitName.
     * @return String
     */
    public String getCircuitName() {
        return circuitInfo.getCircuitName();
    }

    /**
     * Method setCircuitName.
     * @param string
     */
    public void setCircuitName(String string) {
        circuitInfo.setCircuitName(string);
    }

    /**
     * Update the circuit name and the circuit name map
     * @param name
     */
    public void updateCircuitName(String name) {
        // The name map is keyed by the current circuitId, so an id change must be stored before
        // the name is updated.
        setCircuitName(name);
        ncMgr.updateCircuitNameMap(circuitId, name);
    }

    /**
     * Method getCircuitDir.
     * @return the circuit direction, 1 for bidirectional
     */
    public int getCircuitDir() {
        return circuitInfo.getDir();
    }

    public void setCircuitDir(int dir) {
        if (dbgOn())
            db.println("setCircuitDir: "+getCircuitName());

        circuitInfo.setDir(dir);
    }

    public int getCircuitOptChannel() {
       return circuitInfo.getCktOptChannel();
    }

    public int getCircuitOptDirection() {
        return circuitInfo.getCktOptDir();
    }

    /**
     * Method getCircuitType.  Returns the information kept in the ICircutInfo model
     * @return int
     */
    public int getCircuitType() {
        return circuitInfo.getCircuitType();
    }

    /**
     * Method setCircuitType.  Sets the information kept in the ICircutInfo model
     */
    public void setCircuitType(int type) {
        circuitInfo.setCircuitType(type);
    }

    /**
     * Method getCircuitTypeObj.
     * @return CircuitType
     */
    public ICircuitType getCircuitTypeObj() {
        // Maps the stored type code to its type object, which answers the family checks (LAP,
        // Ethernet, VCAT and so on) used throughout this class.
        return CircuitType.getCircuitType(getCircuitType());
    }

    /**
     * Method getCircuitSize.  Returns the information kept in the ICircutInfo model
     * @return int
     */
    public int getCircuitSize() {
        return circuitInfo.getCircuitSize();
    }

    /**
     * Method getCircuitSizeObj.
     * @return CircuitSize
     */
    public ICircuitSize getCircuitSizeObj() {
        return CircuitSize.getCircuitSize(getCircuitSize());
    }

    /**
     * Method isMonitorCircuit.
     * Returns true if the circuit is a Monitor Type.
     * @return boolean
     */
    public boolean isMonitorCircuit() {
        return circuitInfo.getMonitor();
    }

    /**
     * Method getSla.
     * Returns SLA associated with this circuit
     * @return short
     */
    public short getSla() {
        return circuitInfo.getSla();
    }

    /**
     * Method getVcatRoutingPref.
     * Returns Vcat routing perference
     * @return int
     */
    public int getVcatRoutingPref() {
        return circuitInfo.getVcatRoutingPref();
    }

    /**
     * Test to check if this circuit is bi-directional or not
     * @return true if we have a bidirectional directional circuit.
     */
    public boolean isBidirectional() {
        // Direction 1 means bidirectional; every other value is treated as unidirectional.
        return getCircuitDir() == 1;
    }

    public boolean supportsISTU() {
        return false;
    }

    /**
     * getAvailDropPorts
     * Get Available Drop Ports for the Node
     * @return List
     */
    public List getAvailDropPorts(INodeModel node,
                                  CircuitCreatInfo files,
                                  boolean isTL1) {
        if (dbgOn())
            debug("getAvailDropPorts() at "+node.getName());
        // The manager supplies the candidate entities at the node; the steps below filter them by
        // circuit type and state.
        List cards = ncMgr.getAvailPortEntities(node, files, isTL1, this);
        IEntityModel srcEntityModel; // entity of the primary source
        // A missing primary source entity becomes null, which disables the payload filtering and
        // the ML port checks below.
        try {
            srcEntityModel = getPrimarySource().getEntityModel();
        } catch (ObjNotFound e) {
            srcEntityModel = null;
        }
        List result = new LinkedList();
        ICircuitType circuitType = getCircuitTypeObj();
        // OCHNC and OCHCC circuits return the manager's list at once, skipping every later filter
        // and addition.
        if (circuitType.isOchncType() || circuitType.isOchccCircuitType()) {
               return cards;
        }
        else if (circuitType.isEthernetCircuitType() ||
                 circuitType.isTunnelCircuitType()) {
                	// For Ethernet and tunnel circuits, candidates are filtered by payload type
                	// and framing only outside state 0; in state 0 the result stays empty.
                	if (state != 0)
                		result = additionFilter(cards);
		}

        else if (srcEntityModel != null) {
            // Other circuit types are filtered against the source entity; without a source entity
            // the result stays empty.
            result = filterAvailDropEntities(srcEntityModel, cards);
        }

		List finalList = result;
        // For a bidirectional circuit in state 0, an entity of a source is
        // offered only if it still has available paths.
        if (state == 0 && isBidirectional()) {
            finalList = new LinkedList();
            for (Iterator i = result.iterator(); i.hasNext(); ) {
                IEntityModel entity = (IEntityModel)i.next();
                if (entity == null)
                    continue;

                boolean isSourceEntity = false;
                Iterator srcIt = getCktSources().iterator();
                while (srcIt.hasNext() && !isSourceEntity) {
                    NetCircuitEnd src = (NetCircuitEnd)srcIt.next();
                    if (src != null
                        && src.getNodeId() == entity.getNodeModel().getNodeId()
                        && src.getEntityIndex() == entity.getIndex())
                        isSourceEntity = true;
                }
                if (isSourceEntity) {
                    // A candidate on a source entity is kept only if the manager still reports
                    // free paths on it for this type, size and forward member size.
                    List paths = ncMgr.getAvailPortPaths(node, entity,
                                                         getCircuitType(),
                                                         getCircuitSize(),
                                                         getConfiguredForwardMemberSize(),
                                                         getCktSources());
                    if (paths != null && !paths.isEmpty())
                        finalList.add(entity);
                } else {
                    finalList.add(entity);
                }
            }
        }
        // If the circuit is discovered and is a unidirectional circuit, allow for a drop.
        else if (state == 1
            && !isBidirectional()
            && !isMonitorCircuit()
            && getPrimarySource().getNodeModel() == node
            && getSecondarySource() == null) {
            // In state 1, a unidirectional non-monitor circuit whose single source is on this node
            // may use the source entity as a drop. A drop with path protection 0 is built only so
            // the list's contains test, by NetCircuitDropInfo equality, can tell whether the
            // source end is already a drop.
            NetCircuitEnd ncktEnd = (NetCircuitEnd)getPrimarySource();
            NetCircuitDropInfo drop = new NetCircuitDropInfo(ncktEnd, 0);
            if ((!getCktDrops().contains(drop)) && (srcEntityModel != null)) {
				if (!finalList.contains(srcEntityModel)) {
                	finalList.add(srcEntityModel);
                }
            }
        }
		// Add LAP entities when the drop node is not the source node
		if (circuitType.isLoCircuitType() && (useLAP() == null) &&
		        getSrcNetElement().getNodeId() != node.getNodeId())
		{
			 // Low-order circuits without a LAP in use get LAP entities at any node other than the
			 // source node.
			 List availNetLapPorts = ncMgr.getAvailLAPEntities(node, getCircuitSize(), isTL1, this);
			 finalList.addAll(availNetLapPorts);
		}

		if (circuitType.isVcatCircuitType()) {
			// The LCAS mode comes from the creation info, not from the circuit, and only mode 1
			// triggers any filtering.
			int lcasMode = files.lcasMode();

			filterOnVcatRestrictions(srcEntityModel, finalList, lcasMode);
		}
		// For ML cards, filter the drop ports against the source port
        if(srcEntityModel != null) {
            // The ML east-west filtering applies only when the source entity sits on one of the
            // three ML line card types listed.
            int srcEqType = srcEntityModel.getModuleModel().getEqType();
            if (dbgOn())
                debug("getAvailDropPorts() ML2 check for srcEqType "+srcEqType);

            if (srcEqType == eEqType._L2SC_100_LINE_CARD ||
                srcEqType == eEqType._L2SC_GIG_LINE_CARD ||
                srcEqType == eEqType._ML_FX_100_LINE_CARD) {
                if (dbgOn())
                    debug("getAvailDropPorts() has "+finalList.size()+" entities before ML2 check");

                filterMLPorts(srcEntityModel, finalList);
            }
        }
        if (dbgOn())
            debug("getAvailDropPorts() returning "+finalList.size()+" entities");

        return finalList;
    }

    /**
     * Nothing is filtered when the source node lacks RPR_802_17, and candidates on nodes without
     * it are kept. On ML cards a candidate whose RPR mode differs from the source's is removed,
     * and when both are in RPR mode a candidate on the source's port is removed. For a source in
     * RPR mode on port 0, a candidate in RPR mode on port 0 is removed, one on port 1 is kept, and
     * one not in RPR mode is removed.
     */
    private void filterMLPorts(IEntityModel srcEntityModel, List result) {
        INetCircuitEnd srcNCE = getPrimarySource();
        if(!Feature.provides(srcNCE.getNodeModel(),Feature.RPR_802_17)) {
            if(dbgOn())
                debug("East-west enforcement is not supported for NE version:"+srcNCE.getNodeModel().getSwVersion());
            return;
        }
        int srcIndex = srcEntityModel.getPort();
        boolean srcIsRpr = srcEntityModel.inRPRMode();
        for(Iterator itr = result.iterator(); itr.hasNext(); ) {
            IEntityModel entityModel = (IEntityModel)itr.next();
            int entityModelEqType = entityModel.getModuleModel().getEqType();
            if(!Feature.provides(entityModel.getNodeModel(),Feature.RPR_802_17)) {
                if(dbgOn())
                    debug("East-west enforcement is not supported for NE version:"+entityModel.getNodeModel().getSwVersion());
                continue;
            }
            if(entityModelEqType == eEqType._L2SC_100_LINE_CARD ||
                    entityModelEqType == eEqType._L2SC_GIG_LINE_CARD ||
                    entityModelEqType == eEqType._ML_FX_100_LINE_CARD) {
                if(entityModel.inRPRMode() ^ srcIsRpr) {
                    itr.remove();
                }
                if(srcIsRpr && entityModel.inRPRMode()) {
                    int dropIndex = entityModel.getPort();
                    if(dropIndex == srcIndex) {
                        itr.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when the source node lacks RPR_802_17, or the source is not on an ML card in RPR
     * mode. Otherwise the first other POS port on the source module is taken, an end with the
     * source's high/low numbers is built on it, and the manager is asked for a circuit on that
     * end. With no such circuit, or one of equal size, the own size is returned; otherwise the
     * other circuit's size.
     */
    public int validateML2CircuitSize() throws CircuitProvError {
        INetCircuitEnd nce = null;
        NetCircuitEnd ncktEndSource = null;

        IEntityModel srcEntityModel;
        IEntityModel dstEntityModel = null;
        NetCircuit ncDrop=null;

        nce = getPrimarySource();

        if(!Feature.provides(nce.getNodeModel(), Feature.RPR_802_17)) {
            if(dbgOn())
                debug("Circuit Size validation for ML ports is not supported for NE version:"+nce.getNodeModel().getSwVersion());

            return 0;
        }
        try {
            srcEntityModel = nce.getEntityModel();
        } catch (ObjNotFound e) {
            srcEntityModel = null;
        }

        int srcEqType = srcEntityModel.getModuleModel().getEqType();
        if (dbgOn())
         debug("getAvailDropPorts() ML2 check for srcEqType "+srcEqType);
        if(!(srcEqType == eEqType._L2SC_100_LINE_CARD ||
                srcEqType == eEqType._L2SC_GIG_LINE_CARD ||
                srcEqType == eEqType._ML_FX_100_LINE_CARD)) {
            return 0;
        }
        if(!srcEntityModel.inRPRMode()) {
            return 0;
        }
        srcEntityModel.getPort();

        IL2scModuleModel il2scModuleModel = (IL2scModuleModel)srcEntityModel.getModuleModel();

        IL2scPosPortModel[] il2scPortModels = il2scModuleModel.getIL2scPosPorts();

        // The loop stops at the first POS port on the module that is not the source entity itself.
        for(int i =0; i <il2scPortModels.length; i++) {
            if(!srcEntityModel.equals(il2scPortModels[i])) {
                dstEntityModel = il2scPortModels[i];
                break;
            }
        }

        ncktEndSource = new NetCircuitEnd(nce.getNodeModel(), dstEntityModel, nce.getHoLoNum(), false);
        ncDrop = (NetCircuit)ncMgr.getCircuitFromCircuitEnd(ncktEndSource);
        if(ncDrop == null)
            return getCircuitSize();
        else if(getCircuitSize() == ncDrop.getCircuitSize())
           return getCircuitSize();
        else
           return ncDrop.getCircuitSize();
    }

    public List getAvailDropPoints(INodeModel node, IEntityModel entity) { 
        if (dbgOn())
            db.println("getAvailDropPoints() for "+getCircuitName());

        // The manager supplies the free paths on the chosen entity; the steps below may add the
        // source end itself and LAP paths.
        List cktEnds = ncMgr.getAvailPortPaths(node, entity,
                                               getCircuitType(),
                                               getCircuitSize(),
                                               getConfiguredForwardMemberSize(),
                                               getCktSources());

        IEntityModel srcEntityModel;
        try {
            srcEntityModel = getPrimarySource().getEntityModel();
        } catch (ObjNotFound e) {
            srcEntityModel = null;
        }

        // For a unidirectional circuit, the primary source itself can be offered as a drop.
        if (!isBidirectional()
            && !isMonitorCircuit()
            && (getPrimarySource() != null)
            && (getPrimarySource().getNodeModel() == node)
            && (srcEntityModel != null && srcEntityModel == entity)) {
            if (getSecondarySource() == null) {
                NetCircuitEnd ncktEnd = (NetCircuitEnd)getPrimarySource();
                NetCircuitDropInfo drop =
                    new NetCircuitDropInfo(ncktEnd, 0);
                if (!getCktDrops().contains(drop)) {
                    cktEnds.add(ncktEnd);
                }
            }
        }
        // Add LAP paths when the drop node is not the source node
		if (getCircuitTypeObj().isLoCircuitType() && (useLAP() == null) &&
		        getSrcNetElement().getNodeId() != node.getNodeId()) {
			// The same LAP condition as in getAvailDropPorts, but here paths on the entity are
			// added instead of entities.
			List availLAPPorts = ncMgr.getAvailLAPPaths(node, entity, getCircuitSize(), this);
			cktEnds.addAll(availLAPPorts);
		}

        if (dbgOn())
            debug("getAvailDropPoints() returning "+cktEnds.size()+" points");

        return cktEnds;
    }

	/**
	 * Low-order types are filtered by payload compatibility only when the source node's framing is
	 * not SONET; high-order types are always filtered; other types pass unchanged.
	 */
	protected List filterAvailDropEntities(IEntityModel srcEntityModel, List result) {
		ICircuitType circuitType = getCircuitTypeObj();
		if (circuitType.isLoCircuitType() || circuitType.isLoVcatCircuitType()) {
			if (!FramingType.getFramingType(
				srcEntityModel.getNodeModel().getFramingType()).isSonet()) {
				result = filterOnPayloadType(srcEntityModel, result);
			}
		} else if (circuitType.isHoCircuitType() || circuitType.isHoVcatCircuitType()) {
			result = filterOnPayloadType(srcEntityModel, result);
		}
		return result;
	}

    /**
     * Builds a new list instead of changing the caller's one; compatibility also depends on the
     * circuit direction.
     */
    private List filterOnPayloadType(IEntityModel srcEntityModel, List plist) {
        List compatiblePorts = new LinkedList();
        int cktDir = getCircuitDir();
        for (Iterator i = plist.iterator(); i.hasNext();) {
            IEntityModel entityModel = (IEntityModel)i.next();

            boolean isCompatible = PayloadTypeCompatibility.isCompatible(srcEntityModel, entityModel, cktDir);
            if (isCompatible) {
            	compatiblePorts.add(entityModel);
            }
        }
        return compatiblePorts;
    }

    /**
     * @param srcEntityModel
     * @param plist
     *
     *            For LCAS mode 1 and a source payload type 18, entities of
     *            equipment type 165 are removed when the source has the same
     *            equipment type.
     */
    private void filterOnVcatRestrictions(IEntityModel srcEntityModel, 
    		                              List plist, int lcasMode) 
    {
        // Removes entries from the caller's list in place through the iterator, so the caller sees
        // the shortened list.
        if (lcasMode != 1) return;
        
        int payloadType = srcEntityModel.getPayloadType();
        if (payloadType != 18) return;

        Iterator i = plist.iterator();
        while (i.hasNext()) {
            IEntityModel entityModel = (IEntityModel) i.next();
            int eqType = entityModel.getEqType();

            if(srcEntityModel.getEqType() == eEqType._L1P_POS_PORT)
				if (eqType == eEqType._L1P_POS_PORT) i.remove();
        }
    }

    /**
     * Payload types 1, 7 and 2 are kept only on SONET nodes, 9 only on SDH nodes, and any other
     * payload type is dropped. A payload type 9 port on a SONET node is dropped, for example.
     */
    private List additionFilter(List result) {
        if (dbgOn())
            db.println("additionFilter()");
        List  filteredResult = new LinkedList();
        for (Iterator i = result.iterator(); i.hasNext(); )
        {
              IEntityModel end = (IEntityModel)i.next();
              int payloadType = end.getPayloadType();
              IFramingType ft = FramingType.getFramingType(end.getNodeModel().getFramingType());
              if(payloadType == 1
                || payloadType == 7
                || payloadType == 2)
              {
                  if (ft.isSonet())
                    filteredResult.add(end);

              }
              else if (payloadType == 9 )
              {
                  if (ft.isSdh())
                    filteredResult.add(end);

              }
        }
        return filteredResult;
    }

    /**
     * Method getPrimarySource.
     * @return NetCircuitEnd
     */
    public INetCircuitEnd getPrimarySource() {
        // Returns null with no sources; the element is read from a fresh copy of the list.
        if (sources.size() < 1)
            return null;

        return (INetCircuitEnd)getCktSources().get(0);
    }

    /**
     * Method getSecondarySource.
     * @return NetCircuitEnd
     */
    public INetCircuitEnd getSecondarySource() {
         if (sources.size() < 2)
            return null;

        return (INetCircuitEnd)getCktSources().get(1);
    }

    /**
     * Method getPrimaryDrop.
     * @return the circuit end of the first drop
     */
    public INetCircuitEnd getPrimaryDrop() {
        if (drops.size() < 1)
            return null;

        return (INetCircuitEnd)getDropCktEnds().get(0);
    }

    /**
     * Method getCktSources.
     * @return List
     */
    public List getCktSources() {
        // Copying under the list lock lets callers iterate without holding it and without
        // concurrent modification errors; the copy is shallow, so its elements are the circuit's
        // own end objects.
        synchronized (sources) {
			return new LinkedList(sources);
        }
    }

    /**
     * Method getSources for INetCircuit.
     * @return List
     */
    public List getSources() {
        return getCktSources();
    }


    /**
     * Method getCktDrops.
     * @return List
     */
    public List getCktDrops() {
        synchronized (drops) {
			return new LinkedList(drops);
        }
    }

    public List getDrops() {
        return getCktDrops();
    }

    /**
     * A null list just clears the sources, which is how disposeCircuitInfo empties them; clear and
     * add run under one lock.
     */
    protected void setSources(List srcsList) {
        synchronized (sources) {
            sources.clear();
            if (srcsList != null)
                sources.addAll(srcsList);
        }
    }

    protected void setDrops(List dropsList) {
        synchronized (drops) {
            drops.clear();
            if (dropsList != null)
                drops.addAll(dropsList);
        }
    }

    protected int getSourcesSize() {
        return sources.size();
    }

    protected int getDropsSize() {
        return drops.size();
    }


    /**
     * Method getDropCktEnds.
     * @return List
     */
    public List getDropCktEnds() {
        // Keeps the drop order, so element 0 is the primary drop returned by getPrimaryDrop.
        List dropCktEnds = new LinkedList();
        Iterator dropsIt = getCktDrops().iterator();
        while (dropsIt.hasNext()) {
            NetCircuitDropInfo drop = (NetCircuitDropInfo)dropsIt.next();
            dropCktEnds.add(drop.getNetCktEnd());
        }
        return dropCktEnds;
    }

    /**
     * Sources come first, followed by the drop ends.
     */
    protected LinkedList getCktInfoEndPoints() {
        LinkedList endpointlist = new LinkedList(getSources());
        endpointlist.addAll(getDropCktEnds());
        return endpointlist;
    }

    /**
     * The same iterator variable walks the sources in the first pass and the drop ends in the
     * second, collecting node models in a set. A source on node A with drops on A and B gives 2.
     */
    protected int getUniqueNumSrcDstNodes() {
        Set ids = new HashSet();
        Iterator ii = getCktSources().iterator();
        for (int i = 0; i < 2; i++) {
            for (; ii.hasNext(); ) {
                NetCircuitEnd srcDst = (NetCircuitEnd)ii.next();
                ids.add(srcDst.getNodeModel());
            }
            ii = getDropCktEnds().iterator();
        }
        return ids.size();
    }

    /**
     * Matches by NetCircuitEnd.equals against a copy of the sources.
     */
    public boolean isSource(NetCircuitEnd netCktEnd) {
        Iterator ii = getCktSources().iterator();
        while (ii.hasNext()) {
            NetCircuitEnd srcEnd = (NetCircuitEnd)ii.next();
            if (srcEnd.equals(netCktEnd))
                return true;
        }
        return false;
    }

    public boolean isDrop(NetCircuitEnd netCktEnd) {
        Iterator dropsIt = getDropCktEnds().iterator();
        while (dropsIt.hasNext()) {
            NetCircuitEnd dropEnd = (NetCircuitEnd)dropsIt.next();
            if (dropEnd.equals(netCktEnd))
                return true;
        }
        return false;
    }

    public boolean isEndPoint(INetElement netElem) {
        // Note that the source test returns false whenever circuit info is inactive, while the
        // drop test does not check that.
        return isSource(netElem) || isDrop(netElem);
    }

    /**
     * Reports no source at all while circuit info is inactive, even if source ends are still
     * listed.
     */
    public boolean isSource(INetElement netElem) {
        if (!circuitInfoActive())
            return false;

        Iterator ii = getCktSources().iterator();
        while (ii.hasNext()) {
            NetCircuitEnd srcEnd = (NetCircuitEnd)ii.next();
            if (netElem.equals(srcEnd.getNetElement())) {
                return true;
            }
        }
        return false;
    }

    public boolean isDrop(INetElement netElem) {
        Iterator dropsIt = getDropCktEnds().iterator();
        while (dropsIt.hasNext()) {
            NetCircuitEnd dropEnd = (NetCircuitEnd)dropsIt.next();
            if (netElem.equals(dropEnd.getNetElement())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null when there are no sources; the net element comes from the primary source end.
     */
    public INetElement getSourceNE() {
        INetCircuitEnd ckEnd = getPrimarySource();
        if (ckEnd != null)
            return ckEnd.getNetElement();

        return null;
    }

    public INetElement getDropNE() {
        INetCircuitEnd ckEnd = getPrimaryDrop();
        if (ckEnd != null)
            return ckEnd.getNetElement();

        return null;
    }

	/**
	 * Causes ICricuitInfo object to track changes in the list of sources
	 */
	protected void updateCircuitSourceInfo() {
		// Both points are reset to null ends first, so a removed second source does not linger
		// when only one source is left.
		circuitInfo.setSrcPoint(createNullCircuitEnd());
		circuitInfo.setSecSrcPoint(createNullCircuitEnd());

		Iterator srcIt = getCktSources().iterator();
		final int firstSrc = 0;
		final int secondSrc = 1;
		int currentIndex = firstSrc;
		while (srcIt.hasNext()) {
			NetCircuitEnd src = (NetCircuitEnd) srcIt.next();
			if (currentIndex == firstSrc) {
				circuitInfo.setSrcPoint(src.getCircuitEnd());
				currentIndex++;
			} else if (currentIndex == secondSrc) {
				circuitInfo.setSecSrcPoint(src.getCircuitEnd());
				break;
			}
		}
	}

    /**
     * Causes ICricuitInfo object to track changes in the list of drops
     */
    protected void updateCircuitDropInfo() {
        // The array is rebuilt from the current drop list, so removed drops disappear from
        // circuitInfo as well.
        ICircuitDropInfo dropsInfoArr[] = new ICircuitDropInfo[getDropsSize()];
        int index = 0;
        Iterator dropsIt = getCktDrops().iterator();
        while (dropsIt.hasNext()) {
            NetCircuitDropInfo drop = (NetCircuitDropInfo)dropsIt.next();
            dropsInfoArr[index++] = drop.getCircuitDropInfo();
        }
        circuitInfo.setDropInfo(dropsInfoArr);
    }

    /**
     * The duplicate check and the add run under one lock; a duplicate returns before setChanged,
     * so nothing is flagged.
     */
    protected void insertSource(NetCircuitEnd newSrc) {
        synchronized (sources) {
			if (sources.contains(newSrc)) {
				if (dbgOn())
					db.println("insertSource: source already in list!");
				return;
			}

            if (dbgOn())
                db.println("sources.add(" + newSrc.prettyString() + ")");

			sources.add(newSrc);
		}
        setChanged();
    }

    /**
     * Same pattern as insertSource: an equal drop already listed is ignored without flagging a
     * change.
     */
    protected void insertDrop(NetCircuitDropInfo newDrop) {
        synchronized (drops) {
			if (drops.contains(newDrop)) {
				if (dbgOn())
					db.println("insertDrop: drop already in list!");
				return;
			}

            if (dbgOn())
                db.println("drops.add(" + newDrop.getNetCktEnd().prettyString() + ")");

			drops.add(newDrop);
		}
        setChanged();
    }

    /**
     * A drop not in the list is ignored without flagging a change; removal uses NetCircuitDropInfo
     * equality.
     */
    protected void removeDrop(NetCircuitDropInfo dropInfo) {

       synchronized (drops) {
		    if (!drops.contains(dropInfo)) {
			    if (dbgOn())
				    db.println("removeDrop: drop not found!");
				    return;
            }

           if (dbgOn())
              db.println("drops.remove(" + dropInfo.getNetCktEnd().prettyString() + ")");
		    drops.remove(dropInfo);
       }
    	setChanged();
    }

    /**
     * Registration needs both a source node and a model; otherwise only a warning is logged. The
     * update flags are reset first, so events left over from an earlier model do not carry over.
     */
    protected void addCircuitInfoObserver() {
        if (srcNodeModel == null || circuitModel == null) {
            if (dbgOn())
                db.println("Warning! addCircuitInfoObserver: srcNode or circuitModel null");
            return;
        }
        if (dbgOn())
            db.println("addCircuitInfoObserver for "+getCircuitName());

        updateEvent.init();
        ModelIndirectObservable.instance().addObserver(circuitModel, this);
    }

    /**
     * A model that no longer exists is ignored when unregistering; the update flags are cleared
     * either way.
     */
    protected void deleteCircuitInfoObserver() {
        if (circuitModel != null) {
            if (dbgOn())
                db.println("deleteCircuitInfoObserver for "+getCircuitName());

            try {
                ModelIndirectObservable.instance().deleteObserver(circuitModel, this);
            } catch (AbstractCmsObjectNotExistException e) {}
            updateEvent.init();
        }
    }

    /**
     * Only drops still in the TENTATIVE stage are written to the model, and their stage is not
     * changed here. The drops written are returned; a failure throws part way through, leaving
     * earlier drops added in the model.
     */
    protected List addDropToCircuitInfo() throws CircuitProvError {
        if (dbgOn())
            db.println("addDropToCircuitInfo: "+getDropsSize()+
                       " drop(s)");

        List addDrops = new LinkedList();

        Iterator dropsIt = getCktDrops().iterator();
        while (dropsIt.hasNext()) {
            NetCircuitDropInfo drop = (NetCircuitDropInfo)dropsIt.next();

            if (drop.getNetCktEnd().getStage() == INetCircuitCreatStage.TENTATIVE) {
                try {
                    circuitModel.addDrop(drop.getCircuitDropInfo());
                    addDrops.add(drop);
                } catch (AbstractCmsIOException e) {
                    if (dbgOn())
                        db.println("Unable to modify circuit info: "+e);

                    throw new CircuitProvError("Unable to modify circuit info");
                } catch (OnlyOneDropPerBidirCktAllowed e) {
                    if (dbgOn())
                        db.println("Unable to modify circuit info: "+e);

                    throw new CircuitProvError("Cannot add more than one drop to bidirectional circuit");
                }
            }
        }
        return addDrops;
    }

    protected ICircuitId createCircuitInfo(INodeModel node,
                                           ICircuitInfo circuitInfo) throws CircuitProvError {

        // Count the sources in the circuit info
        int noOfSrcs = 0;

        // A point counts as a source only when its node id is non-zero; the count is used only in
        // the debug message.
        if (circuitInfo.getSrcPoint().getNodeId() != 0)
           noOfSrcs++;
        if (circuitInfo.getSecSrcPoint().getNodeId() != 0)
           noOfSrcs++;

        if (dbgOn())
            db.println("createCircuitInfo: "+noOfSrcs+" source(s), "+
                       circuitInfo.getDropInfo().length+" drop(s)");

        ICircuitFactoryModel cfm = node.getCircuitFactoryModel();
        ICircuitId id;
        // Under the manager's master list lock the circuit is removed from the manager, the model
        // is created and bound, the new id stored, and the circuit inserted again, so no other
        // holder of that lock sees it half way.
        synchronized (ncMgr.getMasterCktListLock()) {
            ncMgr.removeCircuit(this);
            try {
                circuitModel = cfm.createCircuit(circuitInfo);
                // The parameter shadows the field, so this. is needed to copy the name into the
                // circuit's own info.
                this.circuitInfo.setCircuitName(circuitInfo.getCircuitName ());
            } catch (CTCUserException e) {
                if (dbgOn())
                    db.println("Unable to create circuit info: "+e);

                String msg = "Unable to create circuit info";
                if (e instanceof InvalidCircuitName) {
                    msg += "\n"+"Invalid circuit name";
                }
                throw new CircuitProvError(msg);
            } catch (AbstractCmsIOException e) {
                if (dbgOn())
                    db.println("Unable to create circuit info: "+e);

                throw new CircuitProvError("Unable to create circuit info due to IO exception");
            }
            // The info is marked active before the observer is registered and the id read, so a
            // failure to read the id can dispose it again.
            circuitInfoActive = true;

            // Add CircuitModel observers to the newly created CircuitModel
            addCircuitInfoObserver();

            try {
                id = circuitModel.getId();
            } catch (AbstractCmsObjectNotExistException e) {
                disposeCircuitInfo(true);
                throw new CircuitProvError("Circuit info disappeared");
            } catch (AbstractCmsCommFailException e) {
                disposeCircuitInfo(true);
                if (dbgOn())
                    db.println("Unable to get circuit id: "+e);

                throw new CircuitProvError("Unable to get circuit id");
            }
            updateCircuitId(id);
            ncMgr.insertCircuit(this,false);
        }
        // Naming runs after the lock is released; it may rename the model that was just created.
        checkForDefaultName();
        return id;
    }

    /**
     * An empty name is replaced by the subclass's default name. A monitor circuit gets "::" and
     * the unique part of its id appended. A non-empty name on a non-monitor circuit is left as it
     * is.
     */
    private void checkForDefaultName() throws CircuitProvError {
        String name = circuitInfo.getCircuitName();
        if (name.equals(""))
            renameCircuit(deriveDefaultName());
        else if (isMonitorCircuit()) {
            // Monitor circuits get "::" and the unique part of the circuit
            // id appended; the name is trimmed so that it does not exceed
            // MAX_DNI_LENGTH characters.
            String proposed = "::"+circuitId.getUniquePart().getUniqueId();
            final String monSuffix = "_MON";
            final int MAX_DNI_LENGTH = 48;
            StringBuffer newNameBuf = new StringBuffer();
            // "LINE_MON" (8 characters) plus "::1234" (6) gives 14 characters, well under 48, so
            // the name simply becomes "LINE_MON::1234".
            if (name.length() + proposed.length() > MAX_DNI_LENGTH) {
                int idx = name.lastIndexOf(monSuffix);
                String prefix = name;
                if (idx >= 0)
                    prefix = name.substring(0, idx);

                // Here, we have to truncate prefix to make the length
                // combine to MAX_DNI_LENGTH
                int newprefixLen = MAX_DNI_LENGTH - monSuffix.length() - proposed.length();
                // substring throws if newprefixLen is negative because the proposed suffix alone
                // exceeds 44 characters. A prefix shorter than newprefixLen is kept whole.
                String newPrefix = prefix.substring(0, Math.min(newprefixLen, prefix.length()));
                // For a 50-character name with "_MON" at index 40 and a 6-character suffix:
                // newprefixLen is 48 - 4 - 6 = 38, the 40-character prefix is cut to 38, and
                // prefix plus "_MON" plus suffix is exactly 48.
                newNameBuf.append(newPrefix);
                newNameBuf.append(monSuffix);
                newNameBuf.append(proposed);
            } else {
                newNameBuf.append(name);
                newNameBuf.append(proposed);
            }
            renameCircuit(newNameBuf.toString());
        }
    }

    /**
     * A TL1 circuit gets a CircuitId built from zeros instead of a model id, is marked as having
     * TL1 info, and is inserted into the manager before naming.
     */
    protected void createTl1Info() throws CircuitProvError {
        updateCircuitId(new CircuitId(0, 0));
        tl1InfoActive = true;
        ncMgr.insertCircuit(this,false);
        checkForDefaultName();
    }

    protected void addDropCheck(NetCircuitEnd drop, int newDropProt)
        throws SanityCheckFailed, IncorrectCircuitState {
        // Drops may be added only in states 1, 0 and 5; any other state is rejected first, before
        // the protection check.
        if (getState() != 1 &&
            getState() != 0 &&
            getState() != 5) {
            throw new IncorrectCircuitState("Drop can be added only for "+
                                            "DISCOVERED, DISCOVERED_TL1, and "+
                                            "CREATING circuits");
        }
        if (inconsistentDropPathProtection(newDropProt)) {
            if (dbgOn())
                db.println("addDrop: ERROR - new drop pathProt != existing drop pathProt");

            throw new SanityCheckFailed("All circuit drops must have matching path protection");
        }
	if (isBidirectional()) {
			// The contains test compares the drop with copies of the sources by equality, so an
			// end equal to a source is rejected for bidirectional circuits.
			if (getCktSources().contains(drop)) { // same as source
				if (dbgOn())
					db.println("addDrop: drop same as source");

				throw new SanityCheckFailed("Source and Destination are identical");
			}

			// In state 1, bidirectional circuits take no new drops unless they are Ethernet
			// circuits.
			if (getState() == 1 && !getCircuitTypeObj().isEthernetCircuitType ()) {
                throw new SanityCheckFailed("Cannot add a drop to a discovered bi-directional circuit ");
            }
        }
    }

	/* Check if new drop path protection is consistent with existing drop path protection */
	private boolean inconsistentDropPathProtection(int newDropProt) {
		// In state 1 the new protection must equal the existing drops' (2 when there are none); in
		// state 5 an unprotected circuit may not take a drop with protection 0. In state 1 with
		// existing protection 2, a new drop with 0 is inconsistent.
		return (getState() == 1
                && newDropProt != getDropPathProtection())
            || (getState() == 5
                && !isCircuitProtected()
                && newDropProt == 0);
	}

    /**
     * The secondary drop's net element is set as secondary destination in the route preferences
     * before the primary drop is routed; the secondary drop is added only after that succeeds.
     * Only a SanityCheckFailed clears the secondary destination again before rethrowing.
     */
    synchronized public void routeDrop(INetCircuitEnd srcDrop,
                                       INetCircuitEnd secondaryDrop,
                                       RoutePrefs routePrefs)
        throws AllocFailed, ObjNotFound, NoRoute,
               CircuitDropOutstanding, IncorrectCircuitState,
               SanityCheckFailed, AbstractCmsIOException {
        INetElement secondaryDropNE;
        try {
            secondaryDropNE = secondaryDrop.getNetElement();
        } catch (AbstractCmsIOException e) {
            db.println("Unable to find net element for secondary drop");
            throw new ObjNotFound("Network Element not found");
        }
        routePrefs.setSecDst(secondaryDropNE);
        try {
            routeDrop(srcDrop, routePrefs);
        } catch (SanityCheckFailed e) {
            if (dbgOn()) db.println("unable to route to drop "+e.getMessage());
            db.printStackTrace(e);
            routePrefs.setSecDst(null);
            throw e;
        } catch (NoRoute e) {
            if (dbgOn()) db.println("unable to route to drop "+e.getMessage());
            db.printStackTrace(e);
            throw e;
        } catch (AllocFailed e) {
            if (dbgOn()) db.println("unable to route to drop "+e.getMessage());
            db.printStackTrace(e);
            throw e;
        } catch (AbstractCmsIOException e) {
            if (dbgOn()) db.println("unable to route to drop "+e.getMessage());
            db.printStackTrace(e);
            throw e;
        }
        addDrop(secondaryDrop, routePrefs);
    }

    /**
     * A destroyed circuit is rejected first; an I/O error while looking up the drop's net element
     * is reported as ObjNotFound.
     */
    synchronized public void routeDrop(INetCircuitEnd nckte,
                                       RoutePrefs routePrefs)
        throws AllocFailed, ObjNotFound, NoRoute, CircuitDropOutstanding,
               IncorrectCircuitState, SanityCheckFailed, AbstractCmsIOException {
        if(dbgOn()) db.println("routeDrop called for "+
                               getCircuitName()+
                               ". drop = "+
                               ((NetCircuitEnd)nckte).prettyString());
        if (!isCircuitRefValid()) {
            throw new IncorrectCircuitState("Circuit already destroyed");
        }


        INetElement dstNE;
        try {
               dstNE = nckte.getNetElement();
        }
        catch(AbstractCmsIOException e)
        {
               db.println("i/o exception in routeDrop");
               db.printStackTrace(e);
               dstNE = null;
        }
        if (dstNE == null) {
            if (dbgOn()) db.println("routeDrop: unable to find NE");
            throw new ObjNotFound("Network Element not found");
        }

        // If the circuit already uses the drop NE and is not in state 0,
        // the drop is only added; otherwise it is added and routed.
if (doesCircuitUseNetElem(dstNE) && (state != 0))
        {
            // The drop is only added, without routing, when the circuit already uses the drop node
            // and is not in state 0.
            addDrop(nckte, routePrefs);
        } else {
            // The drop is added before routing; if the circuit still does not use the node
            // afterwards, ObjNotFound is thrown without routing. Any routing failure deletes the
            // drop again and rethrows the original error.
            addDrop(nckte, routePrefs);
            if (!doesCircuitUseNetElem(dstNE)) {
                throw new ObjNotFound("CircuitNode not found");
            }
            try {
                routeCurrentDrop(dstNE, routePrefs, true);
            } catch (NoRoute e) {
                db.printStackTrace(e);
                if (dbgOn()) db.println("unable to route to drop "+e.getMessage());
                deleteDrops(nckte);
                throw e;
            } catch (AllocFailed e) {
                if (dbgOn()) db.println("unable to route to drop "+e.getMessage());
                db.printStackTrace(e);
                deleteDrops(nckte);
                throw e;
            } catch (AbstractCmsIOException e) {
                if (dbgOn()) db.println("unable to route to drop "+e.getMessage());
                db.printStackTrace(e);
                deleteDrops(nckte);
                throw e;
            } catch (SanityCheckFailed e) {
                if (dbgOn()) db.println("unable to route to drop "+e.getMessage());
                db.printStackTrace(e);
                deleteDrops(nckte);
                throw e;
            }
        }
    } // routeDrop

    /**
     * Failures of the rollback itself (last drop, deletion error) are logged and swallowed, so the
     * caller sees the routing error rather than these; other exceptions still propagate.
     */
    protected void deleteDrops(INetCircuitEnd nckte)
        throws CircuitDropOutstanding, ObjNotFound,
               IncorrectCircuitState, SanityCheckFailed, AbstractCmsIOException {
        try {
            deleteDropCktEnd(nckte);
        } catch (CannotDeleteLastDrop e) {
            if (dbgOn())
                db.println("Cannot del. last drop: unexpected exception.");
        } catch (DeletionError e) {
            if (dbgOn())
                db.println("unable to reverse for deleting routed drop"+
                           " encountered exception " + e.getMessage());
        }
    } // deleteDrops

    /**
     * Method deleteDrop(INetCircuitDropInfo).
     * Deletes the drop on the circuit.
     * @param dropInfo - the circuit drop to delete.
     */
    public void deleteDrop(INetCircuitDropInfo dropInfo) 
        throws CircuitDropOutstanding, ObjNotFound,  CannotDeleteLastDrop,
        	IncorrectCircuitState, SanityCheckFailed, DeletionError, AbstractCmsIOException {
		// The cast requires the drop info to be a NetCircuitDropInfo; the deletion then works on
		// its circuit end.
		deleteDrop(((NetCircuitDropInfo)dropInfo).getNetCktEnd());
	}

	/**
	 * Default for circuits without Ethernet nodes; subclasses may return their own lists.
	 */
	public List getEtherCircuitNodes()	throws IncorrectCircuitState {
		return new LinkedList();
	}
	
	public List getEtherAddDropCircuitNodes() throws IncorrectCircuitState {
		return new LinkedList();
	}

    /**
     * Stops at the first source end that uses the element; with no sources the result is false.
     */
    protected boolean hasSourceWithNetElement(INetElement netElement) {
        Iterator srcIter = getCktSources().iterator();
        boolean found = false;
        while (srcIter.hasNext() && !found) {
            NetCircuitEnd srcEnd = (NetCircuitEnd)srcIter.next();
            found = srcEnd.usesNetElement(netElement);
        }
        return found;
    } // hasSourceWithNetElement

    protected abstract boolean completeCheck();

    protected abstract void deleteDropCktEnd(INetCircuitEnd netCktEnd)
        throws CircuitDropOutstanding, ObjNotFound,
               CannotDeleteLastDrop, IncorrectCircuitState, SanityCheckFailed,
               DeletionError, AbstractCmsIOException;

    public void circuitDeleteCheck()
        throws IncorrectCircuitState {
        // Destruction is refused in states 4, 0, 8 and 11.
        if (state == 4 ||
            state == 0 ||
            state == 8 ||
            state == 11) {
            throw new IncorrectCircuitState("Cannot destroy a circuit in transition state");
        }
    }

    /**
     * The model is deleted before the local info is disposed; if deletion throws DeletionError,
     * the info stays active and bound to the model.
     */
    synchronized protected void destroyCircuitInfo() throws IncorrectCircuitState, DeletionError {
        if (!isCircuitRefValid())
            throw new IncorrectCircuitState("Circuit already destroyed");

        // If we have no circuit info, then there is nothing do to.
        if (!circuitInfoActive())
            return;

        if (dbgOn())
            debug("destroyCircuitInfo("+getCircuitName()+"): "+"Id = "+
                  prettyString(getCircuitId()));


        deleteCircuitModel();
        disposeCircuitInfo(true);
    }

    /**
     * After this the circuit is marked invalid and taken out of the manager and its name map;
     * nothing in this class sets isCircuitRefValid back, and many methods then return early or
     * throw.
     */
    synchronized protected void finalDispose() {
        if (dbgOn())
            debug("finalDispose("+getCircuitName()+", "+
                  prettyString(circuitId)+")");

        protType.dispose();
        ncMgr.updateCircuitNameMap(circuitId, null);

        // Mark this circuit as no longer valid
        isCircuitRefValid = false;

        ncMgr.removeCircuit(this);
    }


    /**
     * Method renameCircuit moves to the new name on the existing circuit
     */

    synchronized protected void renameCircuit(String newName) throws CircuitProvError {
        // With a model, the model is renamed first, and a failure leaves the local name unchanged;
        // without a model only the local name changes.
        if (!isCircuitRefValid())
            throw new CircuitProvError("Circuit already destroyed");
            // this only works if there is a circuitmodel
        if (circuitModel != null) {
            try {
                circuitModel.setName(newName);
            } catch (InvalidCircuitName e) {
                if (dbgOn())
                    db.println("rename: Invalid Circuit Name");

                throw new CircuitProvError("Unable to write new circuit name");
            } catch (AbstractCmsIOException e) {
                throw new CircuitProvError("Unable to rename circuit.");
            }
        }
        setCircuitName(newName);
        setChanged();
    }

    /**
     * Method isTL1Convertible
     * @return true if we can convert to TL1
     */
    synchronized protected boolean isTL1Convertible() {
        // Every condition must hold; if any of the checks throws IncorrectCircuitState the circuit
        // is reported as not convertible.
        boolean result = false;
        try {
            result =
                isCircuitRefValid()
                    && !hasNullCircuitId()
                    && state != 8
                    && !getCircuitTypeObj().isTunnelCircuitType()
                    && !getCircuitTypeObj().isLAPCircuitType()
					&& !isVlanCapable()
                    && !isUcpCircuit();
        } catch (IncorrectCircuitState e) {
                result = false;
        }
        return result;
    }

    public ICircuitModel circuitModel() {
        return circuitModel;
    }

    /**
     * Only circuit model notifications count; the argument is cast to Integer and compared with
     * DELETED and CHANGED, and other values are ignored. Flags only accumulate here, and the real
     * work happens later in runUpdate on the watchdog's schedule.
     */
    public void update(IObservable obs, Object arg) {
        if (obs instanceof ICircuitModel) {
            if (((Integer) arg).equals(ModelUpdateType.DELETED)) {
                if (dbgOn())
                    debug("ckt.update: DELETED for "+getCircuitName()+" ("+
                          prettyString(circuitId)+")");

                updateEvent.deleted = true;
                NetCircuitWatchDog.instance().queueCircuitUpdate(this, this,
                                                                 "deleted");
            } else if (((Integer) arg).equals(ModelUpdateType.CHANGED)) {
                if (dbgOn())
                    debug("ckt.update: CHANGED for "+getCircuitName()+" ("+
                          prettyString(circuitId)+")");

                updateEvent.changed = true;
                NetCircuitWatchDog.instance().queueCircuitUpdate(this, this,
                                                                 "changed");
            }
        }
    }

    protected void setEventChanged(boolean value){
        updateEvent.changed = value;
    }

    private boolean deletedEventPending() {
        return updateEvent.deleted;
    }

    protected boolean getUpdateEventQueued() {
        return updateEventQueued;
    }

    protected void setUpdateEventQueued(boolean updateEventQueued) {
        this.updateEventQueued = updateEventQueued;
    }

    protected void runUpdate() {

        // The deleted flag is read before taking the lock only for the log message at the end.
        boolean dl = updateEvent.deleted;
        synchronized (this) {
            if (!isCircuitRefValid()) return;

            // Deleted events are processed before changed events.
            if (updateEvent.deleted) {
                updateEvent.deleted = false;
                if (dbgOn())
                    db.println("ckt.runUpdate: DELETED for "+getCircuitName());

                updateDeleted();
            }
            else if (updateEvent.changed) {
                updateEvent.changed = false;
                if (dbgOn())
                    db.println("ckt.runUpdate: CHANGED for "+getCircuitName());

                updateChanged();
            }
            // The subclass update runs inside the same lock, after the circuit's own info has been
            // brought up to date.
            runChildUpdate();
        }
        // Listeners are notified after the lock is released: as deleted if the reference became
        // invalid during the run, otherwise as changed.
        if (!isCircuitRefValid)
            notifyDeleted();
        else
            notifyChanged();
        if (NetCircuitWatchDog.instance().dumpDb.isEventLogEnabled()) {
            UpdateEventCollector.instance().LogEvent
                (" NCkt: runUpdate "+getCircuitName()+
                 (dl ? " delete" : " changed")+" event"+
                 ", State: "+
                 EnumStrings.getString(INetCircuitState.class, getState()));
        }
    }

    protected abstract void runChildUpdate();

    private void updateDeleted() {
        disposeCircuitInfo(true);
    }

    private void updateChanged() {
        // Changes are only applied while the circuit info is active
        // and the circuit is in state 1, 4 or 8.
        if (!circuitInfoActive())
            return;

        if (state != 1 &&
            state != 4 &&
            state != 8) {
            return;
        }

        try {
            updateCircuitInfo(circuitModel, false);
        }
        catch (AbstractCmsIOException e) {
            // The net element is fetched before disposal clears the source node; the watchdog then
            // reloads the circuit infos of that node.
            INetElement node = getSrcNetElement();
            disposeCircuitInfo(true);
            NetCircuitWatchDog.instance().reloadCircuitInfos(node);
        }
    }

    abstract protected void checkAndUpdateCircuit();

    protected void conformToCircuitInfo(){}

    protected int srcPayloadType() {
        return getPayloadType((NetCircuitEnd)getPrimarySource());
    }

    protected int secSrcPayloadType() {
        return getPayloadType((NetCircuitEnd)getSecondarySource());
    }

    /**
     * Returns 0 for a null end or an end whose entity cannot be found, otherwise the entity's
     * payload type.
     */
    protected int getPayloadType(NetCircuitEnd nckte) {
        IEntityModel portModel = null;
        if (nckte != null) {
            try {
                portModel = nckte.getEntityModel();
            } catch (ObjNotFound e) {}
            if (portModel != null)
                return portModel.getPayloadType();
        }
        return 0;
    }

    abstract protected void notifyChanged();
    abstract protected void notifyDeleted();

    abstract protected void dispose();

    protected Network getNetwork() {
        return net;
    }

    abstract protected Set getAffectedNodes(int oldDir, int newDir);

    abstract protected void routeCurrentDrop(INetElement dropNE,
                                             RoutePrefs routePrefs,
                                             boolean checkHasNode)
        throws SanityCheckFailed, NoRoute, AllocFailed, AbstractCmsIOException;

    abstract protected List getLinkEndpoints(INetLink link);

    abstract protected boolean doesCircuitUseConn(INetElement netElement, IConnectionModel connModel);

    public boolean hasLoopback() { return false; }
    public boolean hasXcLoopback() { return false; }

    /**
     * Null when no source node is set or the network does not know it.
     */
    public INetElement getSrcNetElement() {
        INetElement node = null;
        if (srcNodeModel != null) {
            node = net.findNetElem(srcNodeModel);
        }
        return node;
    }

    public INodeModel getSrcNodeModel() {
        return srcNodeModel;
    }

    public void setSrcNodeModel(INodeModel node) {
        srcNodeModel = node;
    }

    /**
     * Deletes the CircuitInfo Model of this circuit. Throws DeletionError
     * when unable to delete the CircuitModel. If the model was already
     * deleted, the call succeeds.
     */
	public void deleteCircuitModel() throws DeletionError {
		// A model already gone counts as success; any other exception is turned into
		// DeletionError.
		try {
			circuitModel.delete();
		} catch (AbstractCmsObjectNotExistException e) { // already gone away no need for problem case
			if(db.on()) db.println("Circuit model has already been deleted.");
		} catch (Exception e) {
			if(db.on()) {
				db.println("Error deleting circuit model of "+getCircuitName());
				db.printStackTrace(e);
			}
			throw new DeletionError("Error deleting circuit model of "+getCircuitName());
		}
	} // deleteCircuitModel

    public boolean supportsMonitorCircuits() {
        boolean result = true;

        // The casts rely on getCktSources and getCktDrops returning LinkedList copies. The loops
        // stop at the first end that fails, and a circuit without ends yields true.
        LinkedList sources = (LinkedList)getCktSources();
        for (int i = 0; result && i < sources.size(); i++) {
            NetCircuitEnd nce = (NetCircuitEnd)sources.get(i);
            if (nce != null) {
                if (!supportsMonitorCircuits(nce))
                    result = false;
            }
        }
        LinkedList drops = (LinkedList)getCktDrops();
        for (int i = 0; result && i < drops.size(); i++) {
            NetCircuitDropInfo nce = (NetCircuitDropInfo)drops.get(i);
            if (nce != null) {
                if (!supportsMonitorCircuits(nce))
                    result = false;
            }
        }
        return result;
    }

    /**
     * An end is rejected only when its entity is a port on a node providing MONITOR_CKTS and the
     * port reports no monitor support; an entity that cannot be found counts as supporting.
     */
    private boolean supportsMonitorCircuits(INetCircuitEnd nce) {
        boolean result = true;

        IEntityModel entityModel = null;
        try {
            entityModel = nce.getEntityModel();
        } catch (ObjNotFound e) {}
        if (entityModel != null &&
            entityModel instanceof IPortModel) {
            INodeModel nodeModel = nce.getNodeModel();
            if (nodeModel != null &&
                nodeModel.provides(Feature.MONITOR_CKTS))
                result = ((IPortModel)entityModel).supportsMonitorCircuits();
        }
        return result;
    }

    public boolean needRoute(INetCircuitEnd nce) {
        return true;
    }

    protected abstract void changeCircuitId(ICircuitId newId);

    protected ICircuitInfo getCircuitInfo() {
        return circuitInfo;
    }

    /**
     * Protection values 0, 5, 6 and 7 count as fully protected; convertPathProt maps them to 0.
     */
    protected static boolean isPathFullyProtected(int protection) {
        return protection == 0 || protection == 6 || protection == 7 || protection == 5;
    }

    /**
     * Node id 0 and port 0 with no high/low numbers mark an absent end throughout this class.
     */
    protected static CircuitEnd createNullCircuitEnd() {
        return new CircuitEnd(0, 0, null, null, false, 0);
    }

    /**
     * A null id or one with node id 0 and unique id 0 counts as null; isRepairable and
     * isTL1Convertible refuse such circuits.
     */
    public static boolean isNullCircuitId(ICircuitId id) {
        if (id == null)
            return true;

        return id.getNodeId() == 0 && id.getUniquePart().getUniqueId() == 0;
    }

    public boolean hasNullCircuitId() {
        return isNullCircuitId(getCircuitId());
    }

    /**
     * An end with entity index (or port number) 0 is treated as a node drop rather than a port
     * drop.
     */
    public static boolean cktEndIsNodeDrop(INetCircuitEnd nce) {
        return nce.getEntityIndex() == 0;
    }

    public static boolean cktEndIsNodeDrop(ICircuitEnd cktEnd) {
        return cktEnd.getPortNum() == 0;
    }

    /**
     * Returns a copy so callers cannot change the stored costs; setCircuitCosts replaces the
     * contents in place.
     */
    public LinkedList getCircuitCosts() {
        return new LinkedList(pathCosts);
    }

    protected void setCircuitCosts(LinkedList costs) {
        pathCosts.clear();
        pathCosts.addAll(costs);
    }

    /**
     * Prints the node id in hex and the unique part in decimal; node 255 with unique id 12 gives
     * "ff::12".
     */
    protected static String prettyString(ICircuitId id) {
        if (id != null && id.getUniquePart() != null)
            return Integer.toHexString(id.getNodeId())+"::"+
                   id.getUniquePart().getUniqueId();

        return "<null>";
    }

    abstract protected void printChild(SDebug db);

    public void prettyPrint(SDebug db) {
        if (!db.on())
            return;

        // Package debug output is suppressed while the dump is printed and switched back on after
        // the child's part.
        ncMgr.suppressPkgDbg();

        db.println("CIRCUIT Name=\""+getCircuitName()+"\""+
                   "  Id="+prettyString(circuitId)+
                   "  State="+
                   EnumStrings.getString(INetCircuitState.class, state)+
                   "  circuitInfo="+
                   (circuitInfoActive() ? "active" : "inactive"));

        db.println("        "+
                    EnumStrings.getString(ICircuitType.class, getCircuitType())+
                    "  "+
                    EnumStrings.getString(ICircuitSize.class, getCircuitSize())+
                    "  "+
                    EnumStrings.getString(ICircuitDirection.class, getCircuitDir())+
                    (isMonitorCircuit() ? "  MONITOR" : "")+
                    "  "+" SLA = "+getSla());

        db.println("        "+
			       "serviceState="+
			       translateServiceState(getServiceState())+
                   "  "+
                   "adminState="+
                   translateAdminState(getAdminState()));

        db.println("        "+
                   "pathProt="+
                   EnumStrings.getString(IPathProtection.class, getDropPathProtection())+
                   "  "+
                   "protType="+
                   protType.getProtectionTypeString());
        // Non-VCAT circuits show VCAT membership; VCAT circuits show their routing preference
        // instead.
        if(!getCircuitTypeObj().isVcatCircuitType())
		    db.println("        isMemberOfVcat="+isMemberOfVcat());
        else
            db.println("        vcatRoutingPref="+
                EnumStrings.getString(IVcatRoutePreference.class, getVcatRoutingPref()));

        db.println("");
        db.println("srcNode: "+
                   (srcNodeModel != null ? srcNodeModel.getName() : "null"));

        db.println("");
        db.println("Source(s) :");
        Iterator ii = getCktSources().iterator();
        while (ii.hasNext()) {
            NetCircuitEnd srcEnd = (NetCircuitEnd)ii.next();
            db.println(" "+srcEnd.prettyString()+" "+
                       EnumStrings.getString(INetCircuitCreatStage.class,
                                             srcEnd.getStage()));
        }

        db.println("");
        db.println("Drop(s) :");
        Iterator jj = getCktDrops().iterator();
        while (jj.hasNext()) {
            NetCircuitDropInfo drop = (NetCircuitDropInfo)jj.next();
            db.println(" "+drop.getNetCktEnd().prettyString()+" "+
                       EnumStrings.getString(INetCircuitCreatStage.class,
                                             drop.getNetCktEnd().getStage())+
                       " "+
                       EnumStrings.getString(IPathProtection.class,
                                             drop.getPathProt()));
        }
        printChild(db);

        ncMgr.permitPkgDbg();
    } // prettyPrint()

    public void prettyPrintDeconstruction(SDebug db) {
        if (!db.on())
            return;
        db.println("CIRCUIT Name=\""+getCircuitName()+"\""+
                   "  Id="+prettyString(circuitId)+
                   "  State="+
                   EnumStrings.getString(INetCircuitState.class, state)+
                   "  circuitInfo="+
                   (circuitInfoActive() ? "active" : "inactive"));
        printDeconstructedConnections(db);
    } // prettyPrintDeconstruction

    abstract protected void printDeconstructedConnections(SDebug db);

    /**
     * The admin state is shifted by one before the string lookup, so the value -1 maps to the
     * first entry.
     */
    protected String translateAdminState(int adminState) {
        return EnumStrings.getString(IAdminState.class, adminState+1);

    }

    protected String translateServiceState(int serviceState) {
        return EnumStrings.getString(INetCircuitServiceState.class, serviceState + 1);

	}

    protected abstract int deriveServiceState();

    protected abstract String deriveDefaultName();

	protected boolean isUcpCircuit() {
		return false;
	}

	public boolean upsrBerThresholdsSettable() {
		return true;
	}

	/**
	 * A node whose UPSR connections cannot be read is logged and skipped, so the list may be
	 * incomplete but the call still returns.
	 */
	protected List getUpsrSelectors() {
		List upsrSelList = new ArrayList();
		Iterator nodeit = getCircuitNodes().iterator();
		while (nodeit.hasNext()) {
			try {
				INetCircuitNode nckNode = (INetCircuitNode)nodeit.next();
				upsrSelList.addAll(nckNode.getUpsrConns());
			} catch (Exception e) {
				db.println("Caught exception in getUpsrSelectors");
				if (db.on()) db.printStackTrace(e);
			}
		}
		return upsrSelList;
	}

    protected void disposeCircuitInfoAtNodes() {}

	protected void reloadTl1Objects() {}

	abstract protected String getCircuitNameFromSrcNode();

	abstract protected boolean isTl1Ckt() throws IncorrectCircuitState;

	abstract protected boolean circuitInfoActive();

	/**
	 * Checks whether this circuit uses the given INetElement.
	 * @param netElement
	 * @return boolean
	 */
	abstract protected boolean usesNetElement(INetElement netElement);

	/**
	 * validateBLSRTimeSlots
	 * Returns false as soon as a circuit node rejects the BLSR time slots
	 * of the given list.
	 */
	public boolean validateBLSRTimeSlots(List blsrNetCircList)
		throws SanityCheckFailed {
		// Each circuit node is cast to NetCircuitNode; the first node that rejects the time slots
		// ends the check with false.
		Iterator nodeit = getCircuitNodes().iterator();
		while (nodeit.hasNext()){
			NetCircuitNode nNode = (NetCircuitNode) nodeit.next();
			if (!nNode.validateBLSRTimeSlots(blsrNetCircList))
				return false;
		}
		return true;
	}

    /**
     * The two flags record which model events arrived since the last runUpdate; init clears both.
     */
    protected class UpdateEvent {
        public boolean changed;
        public boolean deleted;

        public UpdateEvent() {
            init();
        }

        public void init() {
            changed = false;
            deleted = false;
        }
    }
}
