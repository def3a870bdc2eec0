/*
 * Holds the models of one node's STS connections in the inherited connectionModels map, keyed by
 * each connection's objIndex, and keeps that map in step with the node. Four NonCachedValue
 * helpers fetch data through the container's SonetFactory: the full item list for first discovery,
 * the index list for resyncs, single items for new entries, and the objIndex of a remote
 * connection for lookups. init only subscribes to the dispatcher. The map is filled by initReal on
 * first public access, and dispose clears the flag so the next access discovers again. Dispatcher
 * messages either refresh the container or diff the node's index list against the map.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.StsConnection;
import sellatix.cms.idl.SonetTopology.eConnectionType;
import sellatix.cms.idl.SonetTopology.sStsConnectionItem;
import sellatix.cms.idl.SonetTopology.xNoSuchConnection;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.omg.CORBA.UserException;

/**
 * Keeps the STS connection models of one node, keyed by Integer objIndex, and follows the
 * dispatcher's messages for the STS connection list. The models are discovered lazily, on the
 * first public access after init or dispose.
 */
public class HoConnections extends Connections implements Observer
{
    private static final String MY_DEBUG_KEY = "HoConnections";

    /* package */ ConnectionModelsDelegate container;
    /* package */ NodeModelDelegate node;

    /**
     * Reads a remote StsConnection's objIndex as an Integer so that it matches the map keys;
     * findHoConnectionModel and remove use it.
     */
    GetConnectionObjIndex getConnectionObjIndex;
    GetStsConnectionList getStsConnectionList;
    /**
     * Fetches only the objIndex array, which updateStsStructure diffs against the map keys.
     */
    GetStsConnectionIndexes getStsConnectionIndexes;
    GetStsConnectionItem getStsConnectionItem;

    /**
     * Stays null when the node has no dispatcher, and then no list messages ever reach update.
     */
    private EventDispatcher dispatcher = null;
    /**
     * True once discovery has run. Every public entry point checks it, and dispose clears it.
     */
    private boolean isInitedRealState = false;

    private class GetConnectionObjIndex extends NonCachedValue {
        public GetConnectionObjIndex(NodeModelDelegate node, String debugName) {
            super(node, debugName);
        }
        /**
         * The argument must be an StsConnection. Its int objIndex is boxed to match the keys built
         * with new Integer in discover and add.
         */
        public Object getValue(Object stsConn) throws UserException {
            return new Integer(((StsConnection) stsConn).objIndex());
        }
        public Object outer() { return HoConnections.this; }
    }

    private class GetStsConnectionList extends NonCachedValue {
        public GetStsConnectionList(NodeModelDelegate node, String debugName) {
            super(node, debugName);
        }
        public Object getValue() throws UserException {
            return getSonetFactoryRef().getStsConnectionList();
        }
        public Object outer() { return HoConnections.this; }
    }

    private class GetStsConnectionIndexes extends NonCachedValue {
        public GetStsConnectionIndexes(NodeModelDelegate node, String debugName) {
            super(node, debugName);
        }
        protected Object getValue() throws UserException {
            return getSonetFactoryRef().getStsConnectionIndexes();
        }
        public Object outer() { return HoConnections.this; }
    }

    private class GetStsConnectionItem extends NonCachedValue {
        public GetStsConnectionItem(NodeModelDelegate node, String debugName) {
            super(node, debugName);
        }
        protected Object getValue(Object stsConnectionIndex) throws UserException {
            return getSonetFactoryRef().getStsConnectionItem(((Integer) stsConnectionIndex).intValue());
        }
        public Object outer() { return HoConnections.this; }
    }

    /**
     * Takes the node from the container, so every helper and child model shares one node and one
     * debug parent. Nothing is fetched from the node here.
     */
    public HoConnections(ConnectionModelsDelegate container) {
        this.container = container;
        this.node = container.node;
        db = new HoConnDebug(node.db);
        getConnectionObjIndex = new GetConnectionObjIndex(node, "HoConnections.getConnectionObjIndex");
        getStsConnectionList = new GetStsConnectionList(node, "HoConnections.getStsConnectionList");
        getStsConnectionIndexes = new GetStsConnectionIndexes(node, "HoConnections.getStsConnectionIndexes");
        getStsConnectionItem = new GetStsConnectionItem(node, "HoConnections.getStsConnectionItem");
    }

    public void init() {
        // Only subscribes to STS connection list messages under key 0; the map stays empty until
        // first use.
        dispatcher = node.getDispatcher();
        if (dispatcher != null)
            dispatcher.addObserver(ObjectType.ObjectStsConnectionList, 0, this);
    }

    // lazy discovery of the connection models on first use
    private synchronized void initReal() {
        // Checked again under the lock because callers test the flag without holding it. If two
        // threads call in, only the first one discovers.
        if (isInitedRealState)
            return;
        // The flag is set before discovery, so a failed discovery (a null item list) is not
        // retried until dispose clears the flag.
        isInitedRealState = true;
        discover(connectionModels);
        // discover only constructs the models; init runs here, after the whole map is filled.
        for (Iterator it = connectionModels.values().iterator(); it.hasNext();)
            ((HoConnectionModel) it.next()).init();
    }

    public void dispose() {
        // Unsubscribing first means no further list messages reach update once teardown starts.
        if (dispatcher != null)
            dispatcher.deleteObserver(ObjectType.ObjectStsConnectionList, 0, this);
        isInitedRealState = false;
        super.dispose();
    }

    private SonetFactory getSonetFactoryRef() {
        return container.getSonetFactoryRef();
    }

    public Collection /* <HoConnectionModel> */ getConnectionModels() {
        if (!isInitedRealState)
            initReal();
        return connectionModels.values();
    }

    /**
     * The STS connections of type ETHER_STITCH, which join Ethernet cards in a multi-card switch.
     */
    public List getEtherStitchedConnections() {
        // Builds a new list on each call, filtered from all models; this also triggers discovery
        // on first use.
        List ret = new ArrayList();
        for (Iterator it = getConnectionModels().iterator(); it.hasNext();) {
            HoConnectionModel m = (HoConnectionModel) it.next();
            if (m.getConnectionType() == eConnectionType._ETHER_STITCH)
                ret.add(m);
        }
        return ret;
    }

    protected boolean updateStructure() {
        if (!isInitedRealState)
            initReal();
        return updateStsStructure();
    }

    /**
     * Returns the model already held for this connection's objIndex, or builds, initializes and
     * stores a new one. It returns null for a null argument, or when building fails with
     * AbstractCmsIOException.
     */
    protected HoConnectionModel add(StsConnection stsConn) {
        if (!isInitedRealState)
            initReal();
        HoConnectionModel modelNew = null;
        if (stsConn == null)
            return null;

        synchronized (this) {
            // looked up by objIndex, so adding a known connection returns its model
            modelNew = findHoConnectionModel(stsConn);
            if (modelNew == null) {
                try {
                    modelNew = new HoConnectionModel(node, stsConn, this, node.getChildDebug(HoConnectionModel.class));
                    Integer key = new Integer(modelNew.getObjIndex());
                    try {
                        // Fetched by objIndex so the new model carries the node's current
                        // attributes. A connection the node no longer knows is still stored, just
                        // without attributes.
                        sStsConnectionItem cItem = getStsConnectionItem(key);
                        if (cItem != null)
                            modelNew.setAttributes(cItem);
                    } catch (xNoSuchConnection nosuch) {
                        if (db.on)
                            db.println("Caught noSuchConnection ");
                    }
                    // The model is initialized before it becomes visible in the map.
                    modelNew.init();
                    connectionModels.put(key, modelNew);
                    // A change is marked only when a model was actually stored; a found model or a
                    // failed build leaves the flag unset.
                    setChanged();
                } catch (AbstractCmsIOException ce) {
                    if (db.on()) {
                        db.println("Exception occured in add-stsConn " + ce);
                        SDebug.printStackTrace(ce);
                    }
                    // A model built before the failure is disposed, and the method returns null.
                    if (modelNew != null) {
                        modelNew.dispose();
                        modelNew = null;
                    }
                }
            }
        }
        // Called outside the lock and on every non-null path, including when an existing model was
        // returned.
        notifyObservers(ModelUpdateType.ADDED);
        return modelNew;
    }

    /**
     * Builds one model per non-null item, keyed by the item's objIndex; a later item with the same
     * objIndex replaces the earlier one. The models are not initialized here, because initReal
     * does that.
     */
    private synchronized void discover(Map connectionModels) {
        // Null means the fetch failed and was logged; the map is then left as it was.
        sStsConnectionItem[] connectionItems = getStsConnectionItems();
        if (connectionItems == null) {
            db.println("Error in getting StsConnections (null) ConnectionModels::discoverStsConnections");
            return;
        }
        for (int i = 0; i < connectionItems.length; i++) {
            if (connectionItems[i] != null) {
                connectionModels.put(new Integer(connectionItems[i].objIndex),
                                     new HoConnectionModel(node, connectionItems[i], this,
                                                           node.getChildDebug(HoConnectionModel.class)));
            }
        }
    }

    private sStsConnectionItem[] getStsConnectionItems() {
        try {
            return (sStsConnectionItem[]) getStsConnectionList.get();
        } catch (AbstractCmsIOException ire) {
            db.println("Error in getting StsConnections " + ire);
            SDebug.printStackTrace(ire);
            return null;
        } catch (UserException ce) {
            SDebug.printStackTrace(ce);
            return null;
        }
    }

    public HoConnectionModel findHoConnectionModel(StsConnection stsConn) {
        if (!isInitedRealState)
            initReal();
        HoConnectionModel model = null;
        if (stsConn != null) {
            try {
                synchronized (this) {
                    // The objIndex is read from the remote connection rather than from a local
                    // model, so a connection object from any source finds its model.
                    Integer objIndex = (Integer) getConnectionObjIndex.get(stsConn);
                    model = (HoConnectionModel) connectionModels.get(objIndex);
                }
            } catch (UserException ce) {
                SDebug.printStackTrace(ce);
            }
        }
        // A null connection or a failed objIndex read also ends here and gives null.
        if (model == null && db.on())
            db.println("Could not find the StsConnModel in the cache ");
        return model;
    }

    private synchronized boolean updateStsStructure() {
        if (db.on())
            db.println("Entry:: ConnectionModels::updateStsStructure");
        boolean changes_detected = false;
        // Example: node indexes {1,2,4} against keys {1,2,3} give added {4} and deleted {3}, and
        // the method returns true.
        Collection stsConnectionIndexes = getStsConnectionIndexes();
        if (stsConnectionIndexes == null) {
            db.println("Could not find StsConnection Indexes returning ..");
            return false;
        }

        Collection addedObjs = getAddedObjects(stsConnectionIndexes, connectionModels.keySet());
        if (addedObjs.size() > 0) {
            if (db.on())
                db.println("New sts found # " + addedObjs.size());
            for (Iterator it = addedObjs.iterator(); it.hasNext();) {
                Integer stsObjIndex = (Integer) it.next();
                sStsConnectionItem cItem = null;
                try {
                    cItem = getStsConnectionItem(stsObjIndex);
                } catch (xNoSuchConnection nosuch) {
                    // gone between the index list and the item fetch
                    continue;
                }
                // A null item, which comes from a logged user exception, is skipped as well.
                if (cItem == null)
                    continue;
                HoConnectionModel hcm = new HoConnectionModel(node, cItem, this,
                                                              node.getChildDebug(HoConnectionModel.class));
                hcm.init();
                connectionModels.put(stsObjIndex, hcm);
            }
            changes_detected = true;
        }

        // These are keys present in the map but absent from the node's list. The models just added
        // cannot appear here, because their keys came from that list.
        Collection deletedObjs = getDeletedObjects(stsConnectionIndexes, connectionModels.keySet());
        if (deletedObjs.size() > 0) {
            changes_detected = true;
            if (db.on())
                db.println("Sts Deleted found # " + deletedObjs.size());
            // This loop only calls delete on each model; it does not remove the keys from
            // connectionModels itself.
            for (Iterator it = deletedObjs.iterator(); it.hasNext();)
                ((HoConnectionModel) connectionModels.get(it.next())).delete();
        }
        if (db.on())
            db.println("Exit:: ConnectionModels::updateStsStructure");
        return changes_detected;
    }

    /**
     * Drops the map entry for the model's connection, keyed by the objIndex read from its STS
     * connection reference. Here getValue is called directly rather than through get.
     */
    public synchronized void remove(HoConnectionModel toDelete) {
        if (!isInitedRealState)
            initReal();
        try {
            connectionModels.remove(getConnectionObjIndex.getValue(toDelete.getStsConnectionRef()));
        } catch (UserException ce) {
            db.println("Unexpected User Exception " + ce);
            SDebug.printStackTrace(ce);
        }
    }

    /**
     * 0 is ignored, 1 refreshes the whole container, and 2 recomputes the STS structure and
     * notifies only when it changed.
     */
    public void update(Observable observed, Object aMessage) {
        if (!isInitedRealState)
            initReal();
        // The message must implement IObjectMessageInfo; any other object fails the cast with
        // ClassCastException.
        int updateType = ((IObjectMessageInfo) aMessage).getUpdateType();
        switch (updateType) {
            case 0:
                break;
            case 1:
                // Handed to the container's updateLocal; this class does no diffing for this code.
                container.updateLocal();
                break;
            case 2:
                // Observers are told ADDED whenever anything changed, including when connections
                // were only deleted.
                if (updateStsStructure()) {
                    setChanged();
                    notifyObservers(ModelUpdateType.ADDED);
                }
                break;
            // An unknown code is logged with a stack trace but not thrown, so update returns
            // normally.
            default:
                String msg = "Unknown update message (" + updateType + ") on StsConnections";
                db.println(msg);
                SDebug.printStackTrace(new IllegalArgumentException(msg));
                break;
        }
    }

    private Collection getStsConnectionIndexes() {
        try {
            // Boxes the node's int[] of objIndexes into a collection that can be compared with the
            // Integer keys. A user exception gives null, which updateStsStructure treats as no
            // change.
            return toCollection((int[]) getStsConnectionIndexes.get());
        } catch (UserException ce) {
            SDebug.printStackTrace(ce);
            return null;
        }
    }

    private sStsConnectionItem getStsConnectionItem(Integer key) throws xNoSuchConnection {
        try {
            return (sStsConnectionItem) getStsConnectionItem.get(key);
        } catch (xNoSuchConnection nsc) {
            throw nsc;
        } catch (UserException ce) {
            SDebug.printStackTrace(ce);
            return null;
        }
    }

    public class HoConnDebug extends SDebug {
        HoConnDebug(SDebug parentDebugObject) {
            super(parentDebugObject, MY_DEBUG_KEY);
        }

        /**
         * Runs the diff without setChanged or notification, so observers do not hear of changes
         * found this way.
         */
        public final void update() {
            updateStsStructure();
        }

        public final void printConnections() {
            db.println("Printing List of HO Connections \n");
            printConnectionString(this);
        }
    }

    /**
     * Assigned in the constructor before any helper is built, and used without null checks
     * throughout.
     */
    private HoConnDebug db;
}
