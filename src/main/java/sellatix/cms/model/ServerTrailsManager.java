/*
 * Keeps, for each node, a client-side list of STS (high-order) and VT (low-order) server trail
 * ends, and creates and deletes trails through the node's server trail reference. Two cached
 * retrievers fetch the trail CTP arrays, and updateCache rebuilds each list only when its
 * retriever reports it is not clean. Change events from the node's dispatcher and deletions
 * reported by the trail ends themselves mark the retrievers stale and are passed on to this
 * model's observers. Two non-cached creators send create requests, packed as positional argument
 * arrays, to the server. A caller gets the manager through getInstance, must call init before use,
 * and must call dispose when finished.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.ServerTrail.StsTrailCTP;
import sellatix.cms.idl.ServerTrail.Trail;
import sellatix.cms.idl.ServerTrail.VtTrailCTP;
import sellatix.cms.idl.ServerTrail.eServerTrailProtection;
import sellatix.cms.idl.ServerTrail.sServerTrailId;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.xInvalidPath;
import sellatix.cms.idl.SonetTopology.xPathInUse;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import org.omg.CORBA.UserException;

public class ServerTrailsManager extends Model implements IServerTrailsManager, Observer {

    /**
     * Fetches the full STS trail CTP array from the node's server trail reference; the result is
     * cached by CachedValue until updateCache finds it not clean.
     */
    private class StsServerTrailRetriever extends CachedValue {
        public StsServerTrailRetriever(String clientName, NodeModelDelegate node) {
            super(node, clientName);
        }

        protected Object getValue() throws UserException {
            return getServerTrailRef().getStsTrailCTPs();
        }

        /**
         * Returns the enclosing manager that owns this retriever.
         */
        public Object outer() {
            return ServerTrailsManager.this;
        }
    }

    /**
     * VT counterpart of the STS retriever; its array fills vtTrailCache.
     */
    private class VtServerTrailRetriever extends CachedValue {
        public VtServerTrailRetriever(String clientName, NodeModelDelegate node) {
            super(node, clientName);
        }

        protected Object getValue() throws UserException {
            return getServerTrailRef().getVtTrailCTPs();
        }

        public Object outer() {
            return ServerTrailsManager.this;
        }
    }

    /**
     * Sends a single STS trail create request per call; NonCachedValue passes the caller's
     * argument array in as clientData.
     */
    private class StsServerTrailCreator extends NonCachedValue {
        public StsServerTrailCreator(String clientName, NodeModelDelegate node) {
            super(node, clientName);
        }

        protected Object getValue(Object clientData) throws xPathInUse, xInvalidPath, xProvisionError {

            // The array must hold exactly the eight values built by createHoServerTrail, in this
            // order and with these types; a mismatch fails here with a ClassCastException.
            Object[] param = (Object[])clientData;
            sStsPathDef sourceStsPath = (sStsPathDef)param[0];
            sStsPathDef sinkStsPath = (sStsPathDef)param[1];
            String trailName = (String)param[2];
            sServerTrailId linkId = (sServerTrailId)param[3];
            String userLabel = (String)param[4];
            eServerTrailProtection protection = (eServerTrailProtection)param[5];
            eCircuitSize circuitSize = (eCircuitSize)param[6];
            // The index arrives boxed as an Integer and is narrowed to the short the server
            // expects, so out-of-range values wrap (70000 becomes 4464).
            short stsMappingIndex = ((Integer)param[7]).shortValue();
            return getServerTrailRef().createStsTrailCTP(sourceStsPath, sinkStsPath, trailName, linkId, userLabel, protection, circuitSize, stsMappingIndex);
        }

        public Object outer() {
            return ServerTrailsManager.this;
        }
    }

    /**
     * VT counterpart of the STS creator, fed by createLoServerTrail.
     */
    private class VtServerTrailCreator extends NonCachedValue {
        public VtServerTrailCreator(String clientName, NodeModelDelegate node) {
            super(node, clientName);
        }

        protected Object getValue(Object clientData) throws xPathInUse, xInvalidPath, xProvisionError {
            Object[] param = (Object[])clientData;
            sVtDef sourceVtPath = (sVtDef)param[0];
            sVtDef sinkVtPath = (sVtDef)param[1];
            String trailName = (String)param[2];
            sServerTrailId linkId = (sServerTrailId)param[3];
            String userLabel = (String)param[4];
            eServerTrailProtection protection = (eServerTrailProtection)param[5];
            eCircuitSize circuitSize = (eCircuitSize)param[6];
            // Narrowed to short exactly as the STS mapping index is.
            short vcMappingIndex = ((Integer)param[7]).shortValue();
            return getServerTrailRef().createVtTrailCTP(sourceVtPath, sinkVtPath, trailName, linkId, userLabel, protection, circuitSize, vcMappingIndex);
        }

        public Object outer() {
            return ServerTrailsManager.this;
        }
    }

    /**
     * All four helpers are built in the constructor and bound to the same node delegate.
     */
    private StsServerTrailCreator stsServerTrailCreator;
    private VtServerTrailCreator vtServerTrailCreator;
    private StsServerTrailRetriever stsServerTrailRetriever;
    private VtServerTrailRetriever vtServerTrailRetriever;
    /**
     * Holds HoServerTrailEnd objects built from the last STS fetch; changed only through
     * clearHoCache, stsCacheAdd and cacheDelete.
     */
    private ArrayList stsTrailCache = new ArrayList();
    /**
     * Holds LoServerTrailEnd objects built from the last VT fetch.
     */
    private ArrayList vtTrailCache = new ArrayList();
    private NodeModelDelegate nmd;
    private EventDispatcher dispatcher;
    /**
     * Registers every cached STS trail end as an observable of this manager; it passes nothing on
     * until init enables passing.
     */
    protected ObservableManager stsTrailObservableManager;
    protected ObservableManager vtTrailObservableManager;
    /**
     * Fetched lazily on the first getInstance call, then shared by every node.
     */
    private static ModelSingletonCollection serverTrailsManagerSingletons = null;


    /**
     *  Get the one and only Server Trail Manager Controller
     *  if first time called for a particular node, instantiates new object.
     *
     *  @param node a unique handle to the node this manager is tied to
     */
    public static synchronized ServerTrailsManager getInstance(NodeModelDelegate node) {

        // Synchronized with the lookup below, so two threads cannot create two managers for the
        // same node.
        if (serverTrailsManagerSingletons == null) {
             serverTrailsManagerSingletons =
                 ModelSingletonCollection.getMSCInstanceByName("ServerTrailsManager");
        }
        ServerTrailsManager result =
            (ServerTrailsManager)serverTrailsManagerSingletons.get(node);

        // A new manager is stored before it is initialised; init is left to the caller.
        if (result == null) {
            result = new ServerTrailsManager(node);
            serverTrailsManagerSingletons.add(node, result);
    }

        return result;
    }

    private ServerTrailsManager(NodeModelDelegate node) {
        // The debug channel is a child of the node's debug, named after this class.
        super(node.getChildDebug(ServerTrailsManager.class));
        nmd = node;
        stsServerTrailCreator =
                       new StsServerTrailCreator("StsServerTrailCreator", nmd) ;
        vtServerTrailCreator =
                       new VtServerTrailCreator("VtServerTrailCreator", nmd) ;
        stsServerTrailRetriever =
                       new StsServerTrailRetriever("StsServerTrailRetriever", nmd) ;
        vtServerTrailRetriever =
                       new VtServerTrailRetriever("VtServerTrailRetriever", nmd) ;
        // Created with passing off, so no trail-end updates reach this manager until init turns
        // passing on.
        stsTrailObservableManager = new ObservableManager(this, false);
        vtTrailObservableManager = new ObservableManager(this, false);
    }

    /** only for use right after getInstance(), may only be called once.
        this instance must be disposed via dispose() */
    public void init() {
        // init0 runs before anything else here; getServerTrails checks isInited and returns null
        // before this point.
        init0();
        db.fine("init()");
        dispatcher = nmd.getDispatcher();
        // Without a dispatcher no add events arrive, so the caches refresh only through the
        // deletions the trail ends report and whatever marks the retrievers stale.
        if (dispatcher != null) {
            dispatcher.addObserver(ObjectType.ObjectStsTrailCTPList, 0, this);
            dispatcher.addObserver(ObjectType.ObjectVtTrailCTPList, 0, this);
        }
        // Passing is enabled only after the dispatcher registrations, so trail-end events start
        // flowing once init is complete.
        stsTrailObservableManager.setPassing(true);
        vtTrailObservableManager.setPassing(true);
    }

    /**  Available for calling by owner, removes observers, makes eligible for garbage collection.
    Opposite of init(). It *IS* necessary to call dispose whenever you are through with this
    object in order for it to be reclaimed.
    However, once you have called dispose, the object is useless and may not be reused. */
    public void dispose() {
        db.fine("dispose(): entry");
        // Removes the same two registrations init made, using the same object types and key 0.
        if (dispatcher != null) {
            dispatcher.deleteObserver(ObjectType.ObjectStsTrailCTPList, 0, this);
            dispatcher.deleteObserver(ObjectType.ObjectVtTrailCTPList, 0, this);
        }
        stsTrailObservableManager.setPassing(false);
        vtTrailObservableManager.setPassing(false);
        // Retrievers are disposed, then both caches are emptied, which also disposes every cached
        // trail end and resets both observable managers.
        stsServerTrailRetriever.dispose();
        vtServerTrailRetriever.dispose();
        clearHoCache();
        clearLoCache();
        super.dispose();
    }

// Observer Interface

    // Responds to corba event channel updates
    // and server trails being deleted.
    // Shouldn't get called for any other purpose.
    public void update(Observable o, Object arg) {

        db.fine(new StringBuffer().append("update from ").append(o).append(" regarding ").append(arg).toString());

        // A trail end that deletes itself is removed from its cache by unique id, its retriever is
        // marked stale, and observers get CHANGED; any other argument from a trail end is ignored.
        if (o instanceof IHoServerTrailEnd) {
            if (arg instanceof Integer && ((Integer)arg).equals(ModelUpdateType.DELETED)) {
                IHoServerTrailEnd serverTrailEnd = (IHoServerTrailEnd)o;
                cacheDelete(stsTrailCache, serverTrailEnd.getServerTrailLinkId().getUniqueId());
                // Calling update on the retriever makes the next updateCache refetch the STS list
                // from the server.
                stsServerTrailRetriever.update();
                setChanged();
                notifyObservers(ModelUpdateType.CHANGED);
            }
        } else if (o instanceof ILoServerTrailEnd) {
            if (arg instanceof Integer && ((Integer)arg).equals(ModelUpdateType.DELETED)) {
                ILoServerTrailEnd serverTrailEnd = (ILoServerTrailEnd)o;
                cacheDelete(vtTrailCache, serverTrailEnd.getServerTrailLinkId().getUniqueId());
                vtServerTrailRetriever.update();
                setChanged();
                notifyObservers(ModelUpdateType.CHANGED);
            }
        } else if (o instanceof CmsObservable) {
            // Any CmsObservable here is taken to be the dispatcher, and its argument is cast to
            // IObjectMessageInfo with no check.
            int updateType = ((IObjectMessageInfo)arg).getUpdateType();
            int objectType = ((IObjectMessageInfo)arg).getObjectType();
            switch(updateType) {
                // Only this update type is acted on; every other type falls to default and is
                // ignored.
                case 2: { // object added
                     db.fine("\tObjectAdded");
                     if (objectType == ObjectType.ObjectStsTrailCTPList.value()) {
                         stsServerTrailRetriever.update();
                     } else if (objectType == ObjectType.ObjectVtTrailCTPList.value()) {
                        vtServerTrailRetriever.update();
                     }
                     // ADDED goes to observers for any added object type, even when neither
                     // retriever was marked stale.
                     setChanged();
                     notifyObservers(ModelUpdateType.ADDED);
                }
                break;
                default:
                    break;
            } // switch
        }
    }

// IServerTrailsManager Interface

    public synchronized IServerTrailEnd[] getServerTrails() {
        // Returns null rather than an empty array before init, so callers must check for null.
        if (! isInited()) {
            db.fine(new StringBuffer().append("getServerTrails invoked on uninitialized model for ").append(nmd.getName()).toString());
            return null;
        } else {
            updateCache();
            // The array lists all STS ends first, then all VT ends, each in server order.
            return (IServerTrailEnd[])getCombinedCache().toArray(new IServerTrailEnd[0]);
        }
    }

    public void deleteServerTrail(IServerTrailLinkId linkId) {
        // The caches are refreshed first, so the lookup sees any trails added since the last read.
        updateCache();
        ServerTrailEnd trail = getTrailById(linkId);
        // An id that matches no cached trail is ignored without error.
        if (trail != null) {
            trail.delete();
        }
    }

    public IServerTrailLinkId createHoServerTrail(IHoPathDefModel cktSrc,
                                                  IHoPathDefModel cktSnk,
                                                  String trailName,
                                                  IServerTrailLinkId link,
                                                  String userLabel,
                                                  int protectionType,
                                                  int circuitSize,
                                                  int stsMappingIndex)
    throws PathInUse, InvalidPath, ProvisionError {
        // Converts the client path models to the IDL path structures the server call takes.
        sStsPathDef sourceStsPath = HoPathDefModelFactory.getStsPathDef(cktSrc);
        sStsPathDef sinkStsPath = HoPathDefModelFactory.getStsPathDef(cktSnk);
        String trailName1 = trailName;
        // The caller's link id is copied into the IDL id structure sent with the request.
        sServerTrailId sid = new sServerTrailId
            (link.getNodeId(), link.getUniqueId());
        String userLabel1 = userLabel;
        eServerTrailProtection protection = eServerTrailProtection.from_int(protectionType);
        eCircuitSize circuitSize1 = eCircuitSize.from_int(circuitSize);
        Integer stsMappingIndex1 = new Integer(stsMappingIndex);
        // Element order must match the indices read in StsServerTrailCreator.getValue.
        Object[] param = new Object[] {
                    sourceStsPath,
                    sinkStsPath,
                    trailName1,
                    sid,
                    userLabel1,
                    protection,
                    circuitSize1,
                    stsMappingIndex1
        };
        try {
            StsTrailCTP newTrail = (StsTrailCTP)stsServerTrailCreator.get(param);
            // The id returned is the one in the created trail's data, not the one passed in.
            sid = newTrail.getTrailCTPData().trailId;
            return new ServerTrailLinkId(sid.nodeId, sid.uniqueId);
        } catch (xPathInUse ex) {
            throw new PathInUse(ex);
        } catch (xInvalidPath ex) {
            throw new InvalidPath(ex);
        } catch (xProvisionError ex) {
            throw new ProvisionError(ex);
        } catch (UserException ex) {
            SDebug.printStackTrace(ex);
        }
        throw new ProvisionError("Failure creating server trail.");
    }

    public IServerTrailLinkId createLoServerTrail
                                   (ILoDefModel cktSrc,
                                    ILoDefModel cktSnk,
                                    String trailName,
                                    IServerTrailLinkId linkId,
                                    String userLabel,
                                    int protectionType,
                                    int circuitSize,
                                    int vcMappingIndex)
    throws PathInUse, InvalidPath, ProvisionError {

        // Same flow as createHoServerTrail, using VT definitions and the VT creator.
        sVtDef sourceVtPath = LoDefModelFactory.getVtDef(cktSrc);
        sVtDef sinkVtPath = LoDefModelFactory.getVtDef(cktSnk);
        String trailName1 = trailName;
        sServerTrailId sid = new sServerTrailId
            (linkId.getNodeId(), linkId.getUniqueId());
        String userLabel1 = userLabel;
        eServerTrailProtection protection = eServerTrailProtection.from_int(protectionType);
        eCircuitSize circuitSize1 = eCircuitSize.from_int(circuitSize);
        Integer vcMappingIndex1 = new Integer(vcMappingIndex);
        Object[] param = new Object[] {
                    sourceVtPath,
                    sinkVtPath,
                    trailName1,
                    sid,
                    userLabel1,
                    protection,
                    circuitSize1,
                    vcMappingIndex1
        };
        try {
            VtTrailCTP newTrail = (VtTrailCTP)vtServerTrailCreator.get(param);
            sid = newTrail.getTrailCTPData().trailId;
            return new ServerTrailLinkId(sid.nodeId, sid.uniqueId);
        } catch (xPathInUse ex) {
            throw new PathInUse(ex);
        } catch (xInvalidPath ex) {
            throw new InvalidPath(ex);
        } catch (xProvisionError ex) {
            throw new ProvisionError(ex);
        } catch (UserException ex) {
            SDebug.printStackTrace(ex);
        }
        throw new ProvisionError("Failure creating server trail.");
    }



// Other Methods

    private ArrayList getCombinedCache() {
        // Builds a fresh list on each call, so callers may iterate it while the caches change.
        ArrayList result = new ArrayList();
        result.addAll(stsTrailCache);
        result.addAll(vtTrailCache);
        return result;
    }

    /**
     * Linear search using equals on the link id; returns the first match, or null when none
     * matches.
     */
    private ServerTrailEnd getTrailById(IServerTrailLinkId link) {
        ServerTrailEnd result = null;
        ArrayList trails = getCombinedCache();
        Iterator iter = trails.iterator();
        for (; iter.hasNext();) {
            ServerTrailEnd trail = (ServerTrailEnd)iter.next();
            if (trail.getServerTrailLinkId().equals(link)) {
               result = trail;
               break;
            }
        }
        return result;
    }

    /** The trail ends dropped from a cache give up their event registration, which their successors take. */
    private void clearHoCache() {
        // The observable manager is reset before the ends are disposed and the list is cleared.
        stsTrailObservableManager.reset();
        for (Iterator i = stsTrailCache.iterator(); i.hasNext(); )
            ((ServerTrailEnd)i.next()).dispose();
        stsTrailCache.clear();
    }

    private void clearLoCache() {
        vtTrailObservableManager.reset();
        for (Iterator i = vtTrailCache.iterator(); i.hasNext(); )
            ((ServerTrailEnd)i.next()).dispose();
        vtTrailCache.clear();
    }

    /**
     * The end is registered with the observable manager before it joins the cache, so both always
     * hold the same set.
     */
    private void stsCacheAdd(HoServerTrailEnd holoTrailCtp) {
        stsTrailObservableManager.addObservable(holoTrailCtp);
        stsTrailCache.add(holoTrailCtp);
    }

    private void vtCacheAdd(LoServerTrailEnd loCtp) {
        vtTrailObservableManager.addObservable(loCtp);
        vtTrailCache.add(loCtp);
    }

    /**
     * Matches on unique id alone, ignoring node id, and removes at most one entry.
     */
    private void cacheDelete(ArrayList cache, int uniqueId) {
        for (Iterator i = cache.iterator(); i.hasNext(); ) {
            ServerTrailEnd serverTrailEnd = (ServerTrailEnd)i.next();
            if (serverTrailEnd.getServerTrailLinkId().getUniqueId() == uniqueId) {
                // The end is unregistered from whichever manager matches its runtime type, then
                // disposed, then removed through the iterator so the loop does not fail.
                if (serverTrailEnd instanceof HoServerTrailEnd) {
                    stsTrailObservableManager.removeObservable(serverTrailEnd);
                } else if (serverTrailEnd instanceof LoServerTrailEnd) {
                    vtTrailObservableManager.removeObservable(serverTrailEnd);
                }
                serverTrailEnd.dispose();
                i.remove();
                break;
            }
        }
    }

    /**
     * Each side is rebuilt on its own, only when its retriever is not clean; a clean side keeps
     * its current objects.
     */
    private synchronized void updateCache() {

        if (!stsServerTrailRetriever.isClean()) {
            // The cache is emptied before the fetch, so if the fetch throws, the STS list stays
            // empty until the next rebuild.
            clearHoCache();
            try {
                Object obj = stsServerTrailRetriever.get();
                // A null result leaves the cache empty and does not set the manager active here.
                if (obj != null) {
                    StsTrailCTP[] trailCtps = (StsTrailCTP[])obj;
                    for (int n = 0; n < trailCtps.length; n++) {
                        stsCacheAdd(new HoServerTrailEnd(nmd, trailCtps[n]));
                    }
                    // Set active only after every new end has been added.
                    stsTrailObservableManager.setActive(true);
                }
            } catch (xFeatureUnsupported ex) {
               SDebug.printStackTrace(ex);
            } catch (CmsCommFailException ex) {
                SDebug.printStackTrace(ex);
            } catch (CmsObjectNotExistException ex) {
                SDebug.printStackTrace(ex);
            } catch (UserException ex) {
                SDebug.printStackTrace(ex);
            }
        }

       // Same rebuild for the VT side, into vtTrailCache and vtTrailObservableManager.
       if (!vtServerTrailRetriever.isClean()) {
            clearLoCache();
            try {
                Object obj = vtServerTrailRetriever.get();
                if (obj != null) {
                    VtTrailCTP[] trailCtps = (VtTrailCTP[])obj;
                    for (int n = 0; n < trailCtps.length; n++) {
                        vtCacheAdd(new LoServerTrailEnd(nmd, trailCtps[n]));
                    }
                    vtTrailObservableManager.setActive(true);
                }
            } catch (xFeatureUnsupported ex) {
               SDebug.printStackTrace(ex);
            } catch (CmsCommFailException ex) {
                SDebug.printStackTrace(ex);
            } catch (CmsObjectNotExistException ex) {
                SDebug.printStackTrace(ex);
            } catch (UserException ex) {
                SDebug.printStackTrace(ex);
            }
        }
    }

    /**
     * Checks only VT trails, and only each trail's start end: it returns true when that start's
     * vtAditObjIndex equals the given model's index, and false for an empty cache.
     */
    public synchronized boolean usedByLoServerTrailEnd(LoAditModel vtAditModel) {
        updateCache();
        boolean result = false;
        int vtAditIndex = vtAditModel.getVtAditObjectIndex();
        Iterator iter = vtTrailCache.iterator();
        for (; iter.hasNext(); ) {
            LoServerTrailEnd loServerTrailEnd = (LoServerTrailEnd)iter.next();
            ILoDefModel loDefModel = loServerTrailEnd.getTrailStart();
            if (LoDefModelFactory.getVtDef(loDefModel).vtAditObjIndex == vtAditIndex) {
                result = true;
                break;
            }
        }
        return result;
    }

// Overridden Object Methods
    public String toString() {
        // Prints as "STM:" followed by the node name.
        return new StringBuffer().append("STM:").append(nmd.getName()).toString();
    }

    public INodeModel getNodeModel() {
        return nmd;
    }
    private Trail getServerTrailRef() {
        // Looked up from the node's IOR repository on every call, so each fetch and create uses
        // the repository's current reference.
        return nmd.getIorRepository().getServerTrailRef();
    }
}
