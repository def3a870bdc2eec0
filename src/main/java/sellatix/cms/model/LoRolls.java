/*
 * Keeps a map of lower-order roll models keyed by connection index and keeps it in step with the
 * node's roll list. init() registers for roll-list events and reads every roll item through
 * getLoRollItems(). It builds one LoRollModel per item and only then runs each model's
 * second-phase init(). Later, update() handles event type 1 by asking the container to refresh,
 * and type 2 by rereading the list and comparing it with the map keys, so new indexes get models
 * and vanished ones are deleted. The rollModels map is guarded by this object's monitor, observer
 * notifications are sent outside it, and dispose() removes the registration made in init().
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.VtRoll;
import sellatix.cms.idl.SonetTopology.sVtRollItem;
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

public class LoRolls extends Rolls implements Observer {
    /**
     * Owning delegate; update() passes type-1 change messages on to its updateLocal().
     */
    private ConnectionModelsDelegate container;
    /**
     * Reads the whole roll list; getLoRollItems() is its only user.
     */
    private GetLoRollItems getLoRollItems;
    /**
     * Reads one roll by connection index; used through getLoRollItem(int) by add(VtRoll).
     */
    private GetLoRollItem getLoRollItem;
    private GetConnectionIndex getConnectionIndex;
    /**
     * Stays null until init(); dispose() only unregisters when init() obtained a dispatcher.
     */
    private EventDispatcher dispatcher;
    protected static SDebug db = new SDebug("LoRolls");

    public LoRolls(ConnectionModelsDelegate cd) {
        super(cd.node);
        container = cd;
        getLoRollItems = new GetLoRollItems(super.node, "LoRolls::getLoRollItems");
        getLoRollItem = new GetLoRollItem(super.node, "LoRolls::getLoRollItem");
        dispatcher = null;
    }

    public void init() {
        dispatcher = node.getDispatcher();
        if (dispatcher != null) {
            // Object id 0 is used, so this one registration covers the whole roll list; dispose()
            // removes it with the same type and id.
            dispatcher.addObserver(ObjectType.ObjectRollList, 0, this);
        }
        // Discovery and second-phase init hold the same monitor as add() and
        // updateLoRollStructure(), so event-driven changes cannot interleave with them.
        synchronized (this) {
            // get rolls
            try {
                // discover() builds the models without initialising them, and it leaves the map
                // unchanged if the read fails.
                discover(rollModels);

                Collection lomodels = rollModels.values();
                Iterator it = lomodels.iterator();

                while (it.hasNext()) {
                    LoRollModel rm = (LoRollModel) it.next();

                    // If one model's init() throws, the catch below ends the loop, so the
                    // remaining models stay in the map without their second-phase init.
                    rm.init(); // 2nd phase initialization
                }
            } catch (Exception ex) {
                if (db.on()) {
                    db.printStackTrace(ex);
                }
            }
        }
    }

    /**
     * Fills rollsCache with fresh items keyed by connectionIndex; a failed read leaves the cache
     * untouched and gives no signal, unlike discoverLoRollItems().
     */
    protected void discoverRollItems(HashMap rollsCache) {
        sVtRollItem rollItems[] = getLoRollItems();

        if (rollItems == null) {
            return;
        }

        for (int i = 0; i < rollItems.length; i++) {
            // Items with the same connectionIndex overwrite each other, so the last one in the
            // array wins.
            rollsCache.put(new Integer(rollItems[i].connectionIndex), rollItems[i]);
        }
    }

    /**
     * Null array elements are skipped. Duplicate indexes keep the model built from the last item,
     * and models are constructed here but not initialised.
     */
    private synchronized void discover(Map map) {
        LoRollModel ir = null;
        sVtRollItem rollItems[] = getLoRollItems();

        if (rollItems == null) {
            db.println("Error in getting LoRolls (null) LoRolls::discover");
            return;
        }

        for (int i = 0; i < rollItems.length; i++) {
            ir = null;

            if (rollItems[i] != null) {
                map.put(
                    new Integer(rollItems[i].connectionIndex), new LoRollModel(node, this, rollItems[i]));
            }
        }
    }

    /**
     * Returns null when the read fails with AbstractCmsIOException or any other UserException,
     * which makes add(sVtRollItem) return null without changing anything.
     */
    private sVtRollItem getLoRollItem(int i) {
        sVtRollItem rollItem = null;

        try {
            Integer index = new Integer(i);
            rollItem = (sVtRollItem) getLoRollItem.get(index);
        } catch (AbstractCmsIOException ace) {
            if (db.on()) {
                db.println("Error in getting loRollItem " + ace);
                db.printStackTrace(ace);
            }
        } catch (UserException ue) {
            if (db.on()) {
                db.printStackTrace(ue);
            }
        }

        return rollItem;
    }

    /**
     * Null means the read failed, while an empty array means the node reports no rolls;
     * discoverLoRollItems() relies on this and returns false only for null.
     */
    private sVtRollItem[] getLoRollItems() {
        sVtRollItem rollItems[] = new sVtRollItem[0];

        try {
            // The empty array set above is replaced by whatever get() returns, or by null on any
            // exception below.
            rollItems = (sVtRollItem[]) getLoRollItems.get();

            if (db.on()) {
                db.println("Found " + rollItems.length +
                    " rolls");

                for (int i = 0; i < rollItems.length; i++) {
                    db.println("Roll[" + i + "] with connection Index " + rollItems[i].connectionIndex + " and roll mode " + rollItems[i].rollMode);
                }
            }
        } catch (AbstractCmsIOException ace) {
            db.println("Error in getting vtRolls " + ace);
            db.printStackTrace(ace);
            rollItems = null;
        } catch (UserException ue) {
            db.printStackTrace(ue);
            rollItems = null;
        } catch (Exception ue) {
            db.printStackTrace(ue);
            rollItems = null;
        }

        return rollItems;
    }

    public void dispose() {
        if (dispatcher != null) {
            dispatcher.deleteObserver(ObjectType.ObjectRollList, 0, this);
        }

        super.dispose();
    }

    /**
     * Returns null when no model is stored under the index.
     */
    public synchronized LoRollModel getRollModel(int index) throws NoSuchConnection {
        Integer i = new Integer(index);
        LoRollModel rm = (LoRollModel) rollModels.get(i);

        return rm;
    }

    /**
     * Returns an array snapshot taken under the lock, so later map changes do not alter it; its
     * order follows the map's iteration order.
     */
    public synchronized ILoRollModel[] getRollModels() {
        ILoRollModel hrm[] = (ILoRollModel[]) rollModels.values().toArray(new ILoRollModel[0]);

        return hrm;
    }

    /**
     * Returns null for a null item or an unknown index. The monitor is reentrant, so add() can
     * call this while it already holds the lock.
     */
    private LoRollModel findLoRollModel(sVtRollItem rollItem) {
        LoRollModel rm = null;

        if (rollItem != null) {
            synchronized (this) {
                rm = (LoRollModel) rollModels.get(new Integer(rollItem.connectionIndex));
            }
        }

        return rm;
    }

    /**
     * Rereads the roll from the node by the reference's connection index; a failed read yields
     * null and nothing is added.
     */
    protected LoRollModel add(VtRoll rollRef) {
        return add(getLoRollItem(rollRef.connectionIndex()));
    }

    /**
     * When a model is already stored under the index, it is returned and no new one is built. Only
     * a newly created and initialised model calls setChanged(), so the later notifyObservers()
     * sends ADDED only in that case, because Observable notifies only while the changed flag is
     * set.
     */
    protected LoRollModel add(sVtRollItem rollItem) {

        LoRollModel rm = null;
        if (rollItem == null) {
            return rm;
        }

        synchronized (this) {
            rm = findLoRollModel(rollItem);

            if (rm == null) {
                try {
                    rm = new LoRollModel(node, this, rollItem);

                    // init() runs before the put, so a model whose init() throws never enters the
                    // map.
                    rm.init(); // 2nd phase initialization

                    Integer i = new Integer(rm.getConnectionIndex());

                    rollModels.put(i, rm);
                    setChanged();
                } catch (AbstractCmsIOException ace) {
                    if (db.on()) {
                        db.println("Exception in add-LoRoll " + ace);
                        db.printStackTrace(ace);
                    }

                    // rm is non-null here when the constructor succeeded and init() threw; that
                    // model is disposed and null is returned.
                    if (rm != null) {
                        rm.dispose();
                        rm = null;
                    }

                    return rm;
                }
            }
        }

        // Sent outside the synchronized block, so observers run without this object's lock held.
        notifyObservers(ModelUpdateType.ADDED);

        return rm;
    }

    /**
     * Same as discoverRollItems() but reports a failed read as false, which lets
     * updateLoRollStructure() leave the known rolls alone.
     */
    private boolean discoverLoRollItems(HashMap rollsCache) {
        sVtRollItem rollItems[] = getLoRollItems();

        if (rollItems == null) {
            return false;
        }

        for (int i = 0; i < rollItems.length; i++) {
            rollsCache.put(
                new Integer(rollItems[i].connectionIndex),
                rollItems[i]);
        }
        return true;
    }

    /**
     * Compares freshly read connection indexes with the current keys. New indexes get models; gone
     * ones have delete() called on their model. Only additions set the return value, so a change
     * that only removes rolls does not trigger the ADDED notification. If the read fails, the
     * known rolls are left as they are.
     */
    private synchronized boolean updateLoRollStructure() {
        HashMap rollsCache = new HashMap();
        boolean changed = false;

        if (!discoverLoRollItems(rollsCache)) {
            return false;
        }

        Collection addedObjects =
            getAddedObjects(rollsCache.keySet(), rollModels.keySet());
        Iterator addedItems = addedObjects.iterator();

        // changed becomes true whenever the added set is non-empty, even if every new model's
        // init() fails and nothing is stored.
        if (addedObjects.size() > 0) {
            while (addedItems.hasNext()) {
                Integer rollIndex = (Integer) addedItems.next();

                if (db.on()) {
                    db.println("New lo found # " + addedObjects.size());
                }

                if (db.on()) {
                    db.println(" lo # " + rollIndex);
                }

                sVtRollItem rollItem = (sVtRollItem) rollsCache.get(rollIndex);
                LoRollModel rm = new LoRollModel(node, this, rollItem);

                // As in add(), the model goes into the map only after init() succeeds.
                try {
                    rm.init(); // 2nd phase initialization
                    rollModels.put(rollIndex, rm);
                } catch (AbstractCmsIOException ace) {
                    if (db.on()) {
                        db.println("Exception in update-LoRoll " + ace);
                        db.printStackTrace(ace);
                    }
                    // A failed model is disposed and left out of the map, so its index is still
                    // absent from rollModels the next time this method compares keys.
                    rm.dispose();
                }
            }

            changed = true;
        }

        // Computed after the additions above, so it sees the models that were just stored.
        Collection deletedObjects =
            getDeletedObjects(rollsCache.keySet(), rollModels.keySet());
        Iterator deletedItems = deletedObjects.iterator();

        if (deletedObjects.size() > 0) {
            while (deletedItems.hasNext()) {
                Integer div = (Integer) deletedItems.next();

                if (db.on()) {
                    db.println("Deleted lo found # " + deletedObjects.size());
                }

                if (db.on()) {
                    db.println("Deleted lo index " + div);
                }

                LoRollModel deletedRollM =
                    (LoRollModel) rollModels.get(div);

                if (deletedRollM != null) {
                    // Only delete() is called; this method does not remove the entry from
                    // rollModels.
                    deletedRollM.delete();
                }
            }
        }

        if (db.on()) {
            db.println("Exit:: LoRolls::updateLoRollStructure()");
        }

        return changed;
    }

    /**
     * arg must be an IObjectMessageInfo, because any other object makes the cast throw
     * ClassCastException. Type 1 refreshes the container, type 2 rebuilds the structure, and any
     * other type is only logged.
     */
    public void update(Observable o, Object arg) {
        int objectIndex = ((IObjectMessageInfo) arg).getUpdateType();

        switch (objectIndex) {
            case 1:

                //Must Drill down to get new Loads;
                if (db.on()) {
                    db.println("Got a changed Message for VtConn");
                }

                //this is our message
                container.updateLocal();

                break;

            case 2:

                //has structure of MODELS BELOW US changed
                if (db.on()) {
                    db.println("Got an update Structure Message");
                }

                // test for going to update Structure
                if (updateLoRollStructure()) {
                    if (db.on()) {
                        db.println("Going to Update Structure");
                    }

                    // the structure has changed
                    setChanged();
                    notifyObservers(ModelUpdateType.ADDED);
                }

                break;

            default:
                db.println("Unknown update type in LoRolls");

                break;
        }
    }

    /**
     * Turns a VtRoll passed as the argument into its connection index, boxed as an Integer.
     */
    private class GetConnectionIndex extends NonCachedValue {
        public GetConnectionIndex(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        public Object getValue(Object aPortObject)
            throws UserException {
            int connectionIndex =
                ((VtRoll) aPortObject).connectionIndex();
            Integer ci = new Integer(connectionIndex);

            return ci;
        }
    }

    protected class GetLoRollItems extends NonCachedValue {
        public GetLoRollItems(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        public Object getValue()
            throws UserException {
            // Returns the factory's roll list, which getLoRollItems() casts to sVtRollItem[].
            return getSonetFactoryRef().getVtRolls();
        }
    }

    protected class GetLoRollItem extends NonCachedValue {
        public GetLoRollItem(NodeModelDelegate nmd, String name) {
            super(nmd, name);
        }

        /**
         * The key must be an Integer, because any other type fails the cast.
         */
        public Object getValue(Object loIndex) throws xNoSuchConnection {
            return getSonetFactoryRef().getVtRoll((Integer) loIndex);
        }
    }
}
