package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Keeps the node's connection models in sync with the event dispatcher: models are discovered in
 * init(), added through add() or on a structure-changed message, and removed through remove().
 */
public abstract class OhAbstractConnections extends Connections implements Observer {

    public class ConnDebug extends SDebug {
        ConnDebug(SDebug deb, String name) {
            super(deb, name);
        }

        /**
         * Runs the same structure update as an update-structure message, but does not mark changed
         * or notify observers.
         */
        public final void update() {
            updateConnectionStructure();
        }

        /**
         * prints the list of connection models
         */
        public final void printConnections() {
            db.fine("Printing List of Connections \n");
            printConnectionString(this);
        }
    }; //end ConnDebug

    /**
     * Connection Containers Class
     */
    protected OhConnectionModelsDelegate container;

    /**
     * Node's Model
     */
    protected NodeModelDelegate node;

    /**
     * Connection Class Debug
     */
    protected ConnDebug db;

    /**
     * Notification dispatcher
     */
    private EventDispatcher dispatcher;

    /**
     * Ctor
     */
    public OhAbstractConnections(OhConnectionModelsDelegate container,
                                 String className) {
        // The node and debug channel are taken from the container, so the container must already
        // hold a node when this runs.
        super();
        this.container = container;
        this.node = container.node;
        this.db = new ConnDebug(node.db, className);
        this.dispatcher = null;
    }

    /**
     * Get Object type from connection model
     */
    protected abstract ObjectType getObjectType();

    /**
     * Second stage connections initialization
     */
    public void init() {
        //discover service
        dispatcher = node.getDispatcher();
        // With no dispatcher, no messages arrive, and the models only change through add() or
        // updateStructure().
        if (dispatcher != null)
            dispatcher.addObserver(getObjectType(), 0, this);
        // Discovery and init share one lock, so a concurrent add() or structure update cannot see
        // models that were created but not yet initialised.
        synchronized (this) {
            discover(connectionModels);
            // Models built in discover() are only initialised here, unlike add() and
            // updateConnectionStructure(), which init each model before storing it.
            Iterator it = connectionModels.values().iterator();
            while (it.hasNext())
                ((ConnectionModel) it.next()).init();
        }
    }

    /**
     * Used do dispose all connection containers.
     */
    public void dispose() {
        if (dispatcher != null)
            dispatcher.deleteObserver(getObjectType(), 0, this);
        super.dispose();
    }

    /**
     * Get Connections of the given chassis
     */
    public Collection getConnectionModels(IChassisModel chassis) {
        // Works on a clone so that removing other shelves' models leaves the stored map untouched.
        Collection conTemp = cloneConnectionModels().values();
        Iterator i = conTemp.iterator();

        int shelf = chassis.getShelfId();
        while (i.hasNext()) {
            ConnectionModel conn = (ConnectionModel) i.next();
            if (shelf != conn.getShelfId())
                i.remove();
        }
        return conTemp;
    }

    /**
     * Create a connection model for the given connection item.
     */
    protected abstract ConnectionModel createConnectionModel(
            NodeModelDelegate node, Object item);

    /**
     * Add a new connection.
     *
     * @return the existing connection model if one is already stored for the item,
     *         otherwise the new one, or null if it could not be created
     */
    protected ConnectionModel add(Object item) {
        // A null item adds nothing and notifies nobody.
        if (item == null)
            return null;
        ConnectionModel conn = null;
        synchronized (this) {
            // The key comes from the item, not from the model's object index as in discover();
            // both must agree or the same connection may be stored twice.
            Integer key = getIdlObjIdx(item);
            conn = (ConnectionModel) connectionModels.get(key);
            if (conn == null) {
                try {
                    conn = createConnectionModel(node, item);
                    // If init() throws, the half-built model is disposed and never stored, and
                    // null is returned.
                    conn.init();
                    connectionModels.put(key, conn);
                    setChanged();
                } catch (AbstractCmsIOException ex) {
                    if (db.on()) {
                        db.warning("Exception occured in add-Conn " + ex);
                        db.printStackTrace(ex);
                    }
                    if (conn != null) {
                        conn.dispose();
                        conn = null;
                    }
                }
            }
        }
        // Called outside the lock and even when nothing was added; observers are only told when
        // setChanged() ran, that is, after a real insert.
        notifyObservers(ModelUpdateType.ADDED);

        return conn;
    }

    /**
     * Returns the connection items held at the Node. Inherited class must implement.
     */
    protected abstract Object[] getConnectionItems();

    /**
     * Discover all ConnectionModels in the shelf.
     */
    private synchronized void discover(Map conTemp) {
        try {
            Object[] items = getConnectionItems();
            // A failing item is logged and skipped so the rest are still discovered; a failure
            // from getConnectionItems() leaves the map as it was.
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null) {
                    try {
                        ConnectionModel conn = createConnectionModel(node,
                                items[i]);
                        conTemp.put(new Integer(conn.getObjIndex()),
                                conn);
                    } catch (Exception ex) {
                        db.println("Caught Exception in discover");
                        if (db.on())
                            db.printStackTrace(ex);
                    }
                }
            }
        } catch (Exception ex) {
            db.println("Caught Exception in discover");
            if (db.on())
                db.printStackTrace(ex);
        }
    }

    /**
     * Discover connection items in the Node, keyed by their idl object index.
     */
    private void discoverConnectionItems(HashMap discoverCntnrs) {
        try {
            Object[] items = getConnectionItems();
            Integer key = null;
            for (int i = 0; i < items.length; i++) {
                // A later item with the same index replaces an earlier one; a failure part way
                // keeps the items read so far.
                key = getIdlObjIdx(items[i]);
                discoverCntnrs.put(key, items[i]);
            }
        } catch (Exception ex) {
            db.println("Caught Exception in discoverConnectionItems");
            if (db.on())
                db.printStackTrace(ex);
        }
    }

    protected boolean updateStructure() {
        return updateConnectionStructure();
    }

    /**
     * Structure has changed. Compare the stored connectionModels with the one's
     * held at the Node and add anything new to connectionModels.
     *
     * @return true if new connection models were added
     */
    private synchronized boolean updateConnectionStructure() {
        if (db.on())
            db.fine("Entry:: ConnectionModels::updateConnectionStructure");
        HashMap temp = new HashMap();
        Collection newIDs;
        boolean changed = false;

        //discover connection items
        discoverConnectionItems(temp);

        // Any NEW connection items?
        newIDs = getAddedObjects(temp.keySet(), connectionModels
                .keySet());
        // Only keys missing from connectionModels are added; stored models absent from the node
        // are kept, not removed.
        Iterator iter = newIDs.iterator();
        if (newIDs.size() > 0) {
            if (db.on())
                db.fine("New vt found # " + newIDs.size());

            while (iter.hasNext()) {
                Object item = temp.get(iter.next());
                ConnectionModel conn = createConnectionModel(node,
                        item);
                // Unlike discover(), an exception here is not caught and escapes to the caller.
                conn.init();
                Integer key = new Integer(conn.getObjIndex());
                connectionModels.put(key, conn);

            }
            changed = true;
        }
        if (db.on())
            db.finer("Exit:: ConnectionModels::updateConnectionStructure");
        return changed;
    }

    /**
     * Remove a connection model from local structures.
     */
    public synchronized void remove(ConnectionModel conn) {
        connectionModels.remove(new Integer(conn
                .getObjIndex()));
    }

    /**
     * The message type codes are 0 none, 1 changed, 2 structure changed; other codes are logged
     * with a stack trace and otherwise ignored.
     */
    public void update(Observable observable, Object obj) {

        IObjectMessageInfo msg = (IObjectMessageInfo) obj;
        switch (msg.getUpdateType()) {
            case 0:
                //nothing to do here
                break;
            case 1:
                if (db.on())
                    db.info("Got a Changed Message");
                // Property changes are handed to the container rather than handled per model.
                container.updateLocal();
                break;
            case 2:
                if (db.on())
                    db.info("Got an update structure Message");
                if (updateConnectionStructure()) {
                    if (db.on())
                        db.info("Going to notify Observers of change");
                    // Observers are notified only when updateConnectionStructure() actually added
                    // models.
                    setChanged();
                    notifyObservers(ModelUpdateType.ADDED);
                }
                break;
            default:
                String text = "Unknown update message ("
                        + msg.getUpdateType()
                        + ") on OhAbstractConnections";
                db.info(text);
                db.printStackTrace(new IllegalArgumentException(
                        text));
        }

    }


    /**
     * Is the channel used by any overhead connection?
     *
     * @param portID Port
     * @param chnlType Channel Type
     * @return true if the specified channel has been used
     */
    public boolean isChannelInUse(int portID, OhChannelType chnlType) {
        return findConnectionModel(portID, chnlType) != null;
    }

    /**
     * Return the connection model in which given channel is used
     *
     * @param portID Port
     * @param chnlType Channel Type
     * @return the connection model using the channel, or null
     */
    public IOhConnectionModel findConnectionModel(int portID, OhChannelType chnlType) {
        // Searches a clone, so the lock is not held while usedChannel() runs on each model.
        Iterator it = cloneConnectionModels().values().iterator();
        IOhConnectionModel con;
        while (it.hasNext()) {
            con = (IOhConnectionModel) it.next();
            if (con.usedChannel(portID, chnlType))
                return con;
        }
        return null;
    }

    /**
     * Generate idl object index from a connection item
     */
    abstract Integer getIdlObjIdx(Object item);
}
