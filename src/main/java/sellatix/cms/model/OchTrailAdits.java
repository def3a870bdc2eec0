/*
 * Keeps a cache of OchTrailAdit connection models for one node in the inherited connectionModels
 * map, keyed by each connection's integer objIndex, and keeps it in step with the node's
 * SonetFactory. The constructor only wires up debug output and four remote fetchers. init()
 * subscribes to dispatcher notifications, and the first query or notification triggers a one-time
 * discovery through initReal(). Later "update structure" notifications compare a fresh index list
 * against the map's keys, building and initialising models for new indices and calling delete() on
 * models for vanished ones. dispose() unsubscribes and clears the flag so the next use discovers
 * again.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.OchTrailAdit;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.sOchTrailAditItem;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.omg.CORBA.UserException;

/**
* This collection contains all the OChTrailAdit connection models
* existing in a configured node.
*/
public class OchTrailAdits extends Connections implements Observer {
    /* Here only the very basics are getting initialized. 
    All else for e.g., individual connection models are 
    initialized on a lazy basis.
    */
    private static final String MY_DEBUG_KEY = "OchTrailAdits";

    /**
     * The container supplies the node and the SonetFactory reference; the node supplies the
     * dispatcher and the parent debug object.
     */
    ConnectionModelsDelegate container;
    NodeModelDelegate node;

    /**
     * Each fetcher wraps one SonetFactory or reference query in a NonCachedValue, bound to the
     * node and its own debug key; callers reach them through get().
     */
    GetConnectionObjIndex getConnectionObjIndex;
    GetOchTrailAditList getOchTrailAditList;
    GetOchTrailAditIndexes getOchTrailAditIndexes;
    GetOchTrailAditItem getOchTrailAditItem;
    private OchTrailAditDebug db;

    /**
     * Reads container.node at once, so the container's node must already be set; no remote call
     * and no observer registration happens here.
     */
    public OchTrailAdits(ConnectionModelsDelegate container) {
        this.container = container;
        this.node = container.node;
        db = new OchTrailAditDebug(node.db);
        getConnectionObjIndex = new GetConnectionObjIndex(node, MY_DEBUG_KEY + ".getConnectionObjIndex");
        getOchTrailAditList = new GetOchTrailAditList(node, MY_DEBUG_KEY + ".getOchTrailAditList");
        getOchTrailAditIndexes = new GetOchTrailAditIndexes(node, MY_DEBUG_KEY + ".getOchTrailAditIndexes");
        getOchTrailAditItem = new GetOchTrailAditItem(node, MY_DEBUG_KEY + ".getOchTrailAditItem");
    }

    /**
     * Stays null until init(); dispose() checks for null, so disposing before init skips
     * deregistration.
     */
    private EventDispatcher dispatcher = null;

    private SonetFactory getSonetFactoryRef() {
        return container.getSonetFactoryRef();
    }

    /**
     * Registers for ObjectOchTrailAditList messages with key 0; if the node has no dispatcher,
     * nothing drives update() from here.
     */
    public void init() {
        dispatcher = node.getDispatcher();
        if (dispatcher != null) {
            dispatcher.addObserver(ObjectType.ObjectOchTrailAditList, 0, this);
        }
    }

    /**
     * Lazy-discovery guard; every public entry point and update() checks it and calls initReal()
     * first.
     */
    private boolean isInitedRealState = false;

    /**
     * The flag is set before discover(), so concurrent callers wait on the lock and then return at
     * once; if the list fetch fails, discovery is not retried until dispose() resets the flag.
     */
    synchronized private void initReal() {
        if (isInitedRealState) {
            return;
        }
        isInitedRealState = true;
        // Models built by discover() are not initialised there; the loop below calls init() on
        // every model in the map.
        discover(connectionModels);

        for (Iterator ito = connectionModels.values().iterator(); ito.hasNext();) {
            ((OchTrailAditModel) ito.next()).init();
        }
    }

    /**
     * Deregisters with the same type and key used in init(); clearing the flag makes the next
     * query rediscover from the node.
     */
    public void dispose() {
        if (dispatcher != null) {
            dispatcher.deleteObserver(ObjectType.ObjectOchTrailAditList, 0, this);
        }
        isInitedRealState = false;
        super.dispose();
    }

    /**
     * Implementation of the Observer interface
     */
    /**
     * Handle when the notifications occur
     */
    public void update(Observable o, Object arg) {
        // A notification may arrive before any query, so it also triggers the initial discovery.
        if (!isInitedRealState) {
            this.initReal();
        }

        // The argument is cast to IObjectMessageInfo, so any other notification argument throws
        // ClassCastException.
        int updateType = ((IObjectMessageInfo) arg).getUpdateType();
        switch (updateType) {
            case 0:
                break;
            case 1:
                if (db.on) {
                    db.println("Got a Changed Message for OchTrailAdits");
                }
                // Type 1 hands the refresh to the container and leaves this map untouched.
                container.updateLocal();
                break;
            case 2:
                if (db.on) {
                    db.println("Got an UpdateStructure Message for OchTrailAdit");                   
                }
                // The return value is set only in the added-index branch, so observers get ADDED
                // only when new indices were seen.
                if (updateOchTrailAditStructure()) {
                    if (db.on) {
                        db.println("Going to notify about update");
                    }
                    setChanged();
                    notifyObservers(ModelUpdateType.ADDED);
                }
                break;

            default:
                // The exception is built only to log a stack trace; it is not thrown, and update()
                // returns normally.
                String tmpStr = "Unknown update message (" + updateType + ") on OchTrailAdits";
                db.println(tmpStr);
                db.printStackTrace(new IllegalArgumentException(tmpStr));
                break;
        }
    }
    public Collection getConnectionModels() {
        if (!isInitedRealState) {
            this.initReal();
        }

        // Map.values() is a live view backed by the map, not a snapshot.
        return connectionModels.values();
    }

    /**
     * Return true if the structure changed
     */
    protected boolean updateStructure() {
        if (!isInitedRealState) {
            this.initReal();
        }

        // Same resync as a type-2 message, but it does not call setChanged() or notify observers.
        return updateOchTrailAditStructure();
    }

    protected OchTrailAditModel add(OchTrailAdit OchTrailAdit) {
        if (!isInitedRealState) {
            this.initReal();
        }

        OchTrailAditModel tmpOchTrailAditModel = null;

        // Don't generate any errors if this is requested on a null
        // reference
        if (OchTrailAdit == null) {
            // initReal() has already run by this point, even for a null reference.
            return tmpOchTrailAditModel;
        }
        // Use the node model to get at the raw connection CORBA structure
        synchronized (this) {
            // We need to try to find the connection in our list of uconfigured
            // connections
            tmpOchTrailAditModel = findOchTrailAditModel(OchTrailAdit);

            if (tmpOchTrailAditModel == null) {
                // Create the model and add it to our list
                try {
                    // The index comes from the new model, and that index is used both to fetch the
                    // item and as the map key.
                    tmpOchTrailAditModel = new OchTrailAditModel(node, OchTrailAdit, this); 
                    Integer connectionObjIndex = new Integer(tmpOchTrailAditModel.getObjIndex());
                    try {
                        sOchTrailAditItem OchTrailAditItem = getOchTrailAditItem(connectionObjIndex);
                        tmpOchTrailAditModel.setAttributes(OchTrailAditItem); 
                    }catch(xNoSuchConnection nsc) {
                        if (db.on) {
                            db.println("Caught noSuchConnection ");
                            db.printStackTrace(nsc);
                        }
                    }
                    tmpOchTrailAditModel.init();
                    connectionModels.put(connectionObjIndex, tmpOchTrailAditModel);
                    setChanged();
                } catch (AbstractCmsIOException ex) {
                    if (db.on()) {
                        db.println("Exception in add-OchTrailAdit " + ex);
                        printStackTrace(ex);
                    }                   
                    // If there was an error getting the connection attributes
                    // we need to dispose of our model.
                    if (tmpOchTrailAditModel != null) {
                        tmpOchTrailAditModel.dispose();
                        tmpOchTrailAditModel = null;
                    }
                }
            }
        }

        // Notify our Observers; only has an effect if a model was added
        notifyObservers(ModelUpdateType.ADDED);

        // Observable only notifies when the changed flag is set, and only a successful insert sets
        // it, so a found or failed add notifies nobody; the notify runs outside the lock.
        return tmpOchTrailAditModel;
    }

    synchronized public OchTrailAditModel findOchTrailAditModel(sCircuitId circuitId) {
        if (!isInitedRealState) {
            this.initReal();
        }

        // Matches by circuit id through the inherited findConnectionModel over the current models.
        return (OchTrailAditModel) findConnectionModel(connectionModels.values(), circuitId);
    }

    /**
     * Null array entries are skipped, and a repeated objIndex replaces the earlier model under
     * that key. A null list only logs, so the map stays as it was.
     */
    private void discover(Map tableOfOchTrailAdits) {

        sOchTrailAditItem[] tmpOchTrailAditItems = getOchTrailAditItems();
        if (tmpOchTrailAditItems == null) {
            db.println("Error in getting OchTrail Adits (null) ConnectionModels::discover");
        } else {
            // Now for each connection create a OchTrailAdit model
            for (int i = 0; i < tmpOchTrailAditItems.length; i++) {
                if (tmpOchTrailAditItems[i] != null) {
                    tableOfOchTrailAdits.put(new Integer(tmpOchTrailAditItems[i].objIndex),
                                          new OchTrailAditModel(node, tmpOchTrailAditItems[i], this));
                }
            }
        }
    }

    private sOchTrailAditItem[] getOchTrailAditItems() {
        try {
            // Both exception kinds are logged and null is returned, which callers read as "no
            // list".
            return (sOchTrailAditItem[]) getOchTrailAditList.get();
        } catch (AbstractCmsIOException ex) {
            db.println("Error in getting OchTrailAdits " + ex);
            db.printStackTrace(ex);
        } catch (UserException ex) {
            db.printStackTrace(ex);
        }

        return null;
    }
    /**
     * Find an OchTrailAdit given the actual OchTrailAdit reference
     */
    public OchTrailAditModel findOchTrailAditModel(OchTrailAdit OchTrailAdit) {
        if (!isInitedRealState) {
            this.initReal();
        }

        OchTrailAditModel tmpModel = null;
        try {
            if (OchTrailAdit != null) {
                synchronized (this) {
                    for (Iterator i = connectionModels.values().iterator(); i.hasNext(); ) {
                        tmpModel = (OchTrailAditModel) i.next();
                        if (OchTrailAdit._is_equivalent(tmpModel.getOchTrailAditRef())) {
                            if (db.on) {
                                db.println("Found OchTrailAdit using _is_equivalent");
                            }
                            return tmpModel;
                        }
                    }                    
                    if (db.on) {
                        db.println("Cannot find OchTrailAdit using _is_equivalent");
                    }
                    // An index that is not a key in the map yields null here.
                    Integer uconnObjIndex = (Integer) getConnectionObjIndex.get(OchTrailAdit);
                    tmpModel = (OchTrailAditModel) connectionModels.get(uconnObjIndex);
                }
            }
        } catch (UserException ex) {
            tmpModel = null;
            db.printStackTrace(ex);
        }

        if (tmpModel == null && db.on()) {
            db.println("Could not find the OchTrailAdit in the cache ");
        }

        return tmpModel;
    }

    /**
     * Builds an index-to-item map from the current list; a failed fetch leaves the given map
     * unchanged.
     */
    private void discoverOchTrailAditItems(HashMap items) {
        sOchTrailAditItem[] tmpOchTrailAditItems = getOchTrailAditItems();
        if (tmpOchTrailAditItems == null) return;

        for (int i = 0; i < tmpOchTrailAditItems.length; i++) {
            items.put(new Integer(tmpOchTrailAditItems[i].objIndex),
                        tmpOchTrailAditItems[i]);
        }
    }

    /**
     * Runs under the instance lock, so it cannot interleave with add() or the lookups. Additions
     * are put into the map before the deleted set is computed, so that set is taken against a key
     * set that already holds the new indices.
     */
    synchronized private boolean updateOchTrailAditStructure() {
        // Update the list of connection Models
        if (db.on()) {
            db.println("Entry:: ConnectionModels::updateOchTrailAditStructure");
        }

        OchTrailAditModel tmpRemovedOchTrailAditModel = null;
        OchTrailAditModel tmpAddedOchTrailAditModel = null;

        boolean tmpStructureChanged = false;

        Collection tmpFreshOchTrailAditIndices = getOchTrailAditIndexes();

        // A null list means the index fetch failed; the method returns false and the map is left
        // untouched.
        if (tmpFreshOchTrailAditIndices == null) {
            db.println("Got no OchTrailAditIndexes from Node .. returning ..");
            return tmpStructureChanged;
        }
        Collection tmpAddedCircuitIds = getAddedObjects(tmpFreshOchTrailAditIndices, connectionModels.keySet());

        Iterator j = tmpAddedCircuitIds.iterator();
        // The result becomes true whenever the added collection is non-empty, even if every item
        // fetch below is skipped.
        if (tmpAddedCircuitIds.size() > 0) {
            if (db.on()) {
                db.println("OchTrail Adit found # " + tmpAddedCircuitIds.size());
            }
            for (; j.hasNext();) {
                sOchTrailAditItem tmpOchTrailAditItem = null;
                Integer circuitIdObject = (Integer) j.next();
                try {
                    tmpOchTrailAditItem = getOchTrailAditItem(circuitIdObject);
                } catch (xNoSuchConnection nsc) {
                    if (db.on) {
                        db.println("Caught xNoSuchConnection in OchTrailAdit updateSt..");
                    }
                    // No model is stored for this index on this pass.
                    continue;
                }
                tmpAddedOchTrailAditModel = new OchTrailAditModel(node, tmpOchTrailAditItem, this);
                tmpAddedOchTrailAditModel.init();
                connectionModels.put(circuitIdObject, tmpAddedOchTrailAditModel);
            }
            tmpStructureChanged = true;
        }

        // count diff btw connection models and fresh indices -> tmpDeletedOchTrailAditIds
        Collection tmpDeletedOchTrailAditIds = getDeletedObjects(tmpFreshOchTrailAditIndices, connectionModels.keySet());

        if (tmpDeletedOchTrailAditIds.size() > 0) {
            if (db.on()) {
                db.println("OchTrailAdit Deleted found # " + tmpDeletedOchTrailAditIds.size());
            }
            for (Iterator i = tmpDeletedOchTrailAditIds.iterator(); i.hasNext();) {
                tmpRemovedOchTrailAditModel = (OchTrailAditModel) connectionModels.get(i.next());

                // Indices with no model in the map are passed over.
                if (tmpRemovedOchTrailAditModel != null) {
                    tmpRemovedOchTrailAditModel.delete();
                }
            }
        }

        if (db.on()) {
            db.println("Exit:: ConnectionModels::updateOchTrailStructure");
        }
        return tmpStructureChanged;
    }

    private Collection getOchTrailAditIndexes() {
        try {
            int[] tmpOchTrailAditIndexes = (int[]) getOchTrailAditIndexes.get();
            // Converts the raw int[] with the inherited toCollection; on a UserException, null
            // reaches the caller as a failed fetch.
            return toCollection(tmpOchTrailAditIndexes);
        } catch (UserException e) {
            db.printStackTrace(e);
        }
        return null;
    }

    /**
     * xNoSuchConnection is rethrown so callers can skip that one index; any other UserException is
     * logged and null is returned.
     */
    private sOchTrailAditItem getOchTrailAditItem(Integer obj) throws xNoSuchConnection {
        try {
            sOchTrailAditItem tmpValue = (sOchTrailAditItem) getOchTrailAditItem.get(obj);
            return tmpValue;
        } catch (xNoSuchConnection nsc) {
            throw nsc;
        } catch (UserException ex) {
            db.printStackTrace(ex);
        }
        return null;
    }

    private class GetOchTrailAditList extends NonCachedValue {
        public GetOchTrailAditList(NodeModelDelegate node, String debugKey) {
            super(node, debugKey);
        }

        protected Object getValue() throws UserException {
            // Goes through getSonetFactoryRef() on every call, so it uses whatever reference the
            // container currently holds.
            return getSonetFactoryRef().getOchTrailAditList();
        }
    }

    private class GetConnectionObjIndex extends NonCachedValue {
        public GetConnectionObjIndex(NodeModelDelegate node, String debugKey) {
            super(node, debugKey);
        }

        /**
         * Takes the argument as an OchTrailAdit reference and boxes the objIndex that the
         * reference itself reports.
         */
        public Object getValue(Object ce) throws UserException {
            int tmpObjIndex = ((OchTrailAdit) ce).objIndex();
            return new Integer(tmpObjIndex);
        }

    }

    private class GetOchTrailAditIndexes extends NonCachedValue {
        public GetOchTrailAditIndexes(NodeModelDelegate node, String debugKey) {
            super(node, debugKey);
        }

        @Override
        protected Object getValue() throws UserException {
            // Returns the raw int[] of indices, which getOchTrailAditIndexes() then converts to a
            // collection.
            return getSonetFactoryRef().getOchTrailAditIndexes();
        }

    }

    private class GetOchTrailAditItem extends NonCachedValue {
        public GetOchTrailAditItem(NodeModelDelegate node, String debugKey) {
            super(node, debugKey);

        }

        @Override
        protected Object getValue(Object arg) throws UserException {
            // The argument is the Integer map key used throughout this class.
            return getSonetFactoryRef().getOchTrailAditItem((Integer) arg);
        }
    }

    /**
     * update() runs a structure resync directly, without notifying observers. printConnections()
     * writes a header through the outer debug object, then calls the inherited
     * printConnectionString.
     */
    public class OchTrailAditDebug extends SDebug {
        OchTrailAditDebug(SDebug parentDebug) {
            super(parentDebug, OchTrailAdits.MY_DEBUG_KEY);

        }

        public final void update() {
            updateOchTrailAditStructure();
        }

        public final void printConnections() {
            OchTrailAdits.this.db.println("Printing List of OchTrailAdits \n");
            printConnectionString(this);
        }
    }

}
