/*
 * Keeps a map of roll models keyed by connection index for one connection models container and
 * keeps it in step with the SONET factory. init registers for roll-list events, builds a model for
 * each roll that getStsRolls reports and initialises each model. After that, update handles
 * events: one type makes the container refresh; another rediscovers the rolls, adds models for new
 * indexes, calls delete on models for missing ones and notifies observers. Map access is guarded
 * by this object's lock, and most remote fetch failures are logged and turned into null results.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.StsRoll;
import sellatix.cms.idl.SonetTopology.sStsRollItem;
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

public class HoRolls extends Rolls implements Observer  {
    /**
     * The connection models container; type 1 events call its updateLocal.
     */
    private ConnectionModelsDelegate container;
    private GetHoRollItems getHoRollItems;
    private GetHoRollItem getHoRollItem;
    private GetConnectionIndex getConnectionIndex;
    /**
     * Stays null until init finds a dispatcher, so dispose deregisters only when registration
     * could have happened.
     */
    private EventDispatcher dispatcher;
    
    public void init() {
        
        // Registering before discovery means events that arrive during the build are not missed;
        // structure updates wait for the lock held below.
        dispatcher = node.getDispatcher();
        if (dispatcher != null) {
            dispatcher.addObserver(ObjectType.ObjectRollList, 0, this);
        }
        
        // build HO rolls
        synchronized (this) {            
            try {
                // Any exception from discovery or from a model's init ends the loop; models
                // already in the map stay, and the trace is printed only when debugging is on.
                discover(rollModels);
                Iterator iter = rollModels.values().iterator();
                while (iter.hasNext()) {
                    HoRollModel model = (HoRollModel) iter.next();
                    model.init();
                }
            } catch (Exception ex) {
                if (db.on())
                    db.printStackTrace(ex);
            }

        }
    }
    
    /**
     * Fills map with raw items keyed by connection index; a failed fetch leaves map unchanged, and
     * a later item with the same index replaces an earlier one.
     */
    protected void discoverRollItems(HashMap map) {
        sStsRollItem[] items = getHoRollItems();
        if (items == null) return;

        for (int i = 0; i < items.length; ++i) {
            map.put(new Integer(items[i].connectionIndex), items[i]);
        }
    }
    
    public HoRolls(ConnectionModelsDelegate container) {
        super(container.node);

        this.container = container;
        getHoRollItems = new GetHoRollItems(node, "HoRolls::getHoRollItems");
        getHoRollItem = new GetHoRollItem(node, "HoRolls::getHoRollItem");
        dispatcher = null;
    }

    /**
     * Creates an uninitialised model for each non-null item, and the caller must init them. If two
     * items share an index, the last one wins. A null fetch leaves map as it was.
     */
    private synchronized void discover(Map map) {
        HoRollModel mapModel = null;

        sStsRollItem[] items = getHoRollItems();

        if (items == null) {
            db.println("Error in getting HoRolls (null) HoRolls::discover");
            return;
        }

        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                mapModel = new HoRollModel(node, this, items[i]);
                map.put(new Integer(items[i].connectionIndex), mapModel);
            }
        }
    }

    private class GetConnectionIndex extends NonCachedValue {

        public GetConnectionIndex(NodeModelDelegate node,
                String detail) {
            super(node, detail);

        }

        /**
         * arg must be a remote StsRoll; its connection index is returned boxed.
         */
        public Object getValue(Object arg) throws UserException {
            StsRoll item = (StsRoll) arg;

            int index = item.connectionIndex();

            return new Integer(index);
        }
    }

    protected class GetHoRollItems extends NonCachedValue {

        public GetHoRollItems(NodeModelDelegate node,
                String detail) {
            super(node, detail);
        }

        /**
         * Fetches every roll from the SONET factory in one call.
         */
        public Object getValue() throws UserException {
            sStsRollItem[] ret = getSonetFactoryRef().getStsRolls();

            return ret;
        }
    }

    protected class GetHoRollItem extends NonCachedValue {

        public GetHoRollItem(NodeModelDelegate node,
                String detail) {
            super(node, detail);
        }

        /**
         * arg must be an Integer; it is unboxed to the int index for the remote call.
         */
        public Object getValue(Object arg) throws xNoSuchConnection {
            sStsRollItem item = getSonetFactoryRef().getStsRoll((Integer) arg);
            return item;
        }
    }

    /**
     * Returns null when the fetch fails; add(sStsRollItem) treats null as nothing to add.
     */
    private sStsRollItem getHoRollItem(int index) {
        sStsRollItem item = null;
        try {
            item = (sStsRollItem) getHoRollItem.get(new Integer(index));
        } catch (AbstractCmsIOException ex) {
            if (db.on()) {
                db.println("Error in getting hoRollItem " + ex);
                db.printStackTrace(ex);
            }
        } catch (UserException ex) {
            if (db.on())
                db.printStackTrace(ex);

        }
        return item;
    }

    private sStsRollItem[] getHoRollItems() {
        // Any failure, including runtime exceptions, returns null, which callers treat as a failed
        // fetch, distinct from an empty array of rolls.
        sStsRollItem[] items = new sStsRollItem[0];
        try {
            items = (sStsRollItem[]) getHoRollItems.get();
            if (db.on()) {
                db.println("Found " + items.length + " rolls");

                for (int i = 0; i < items.length; ++i) {
                    db.println("Roll[" + i + "]" +
                            " with connection Index " + items[i].connectionIndex +
                            " and roll mode " + items[i].rollMode);
                }
            }
        } catch (AbstractCmsIOException ex) {
            db.println("Error in getting stsRolls " + ex);
            db.printStackTrace(ex);
            return null;
        } catch (UserException ex) {
            db.printStackTrace(ex);
            return null;
        }
        catch (Exception ex) {
            db.printStackTrace(ex);
            return null;
        }
        return items;
    }

    protected static SDebug db = new SDebug("HoRolls");
            
    public void dispose() {
        if (dispatcher != null) {
            // Uses the same object type and id 0 as the registration in init.
            dispatcher.deleteObserver(ObjectType.ObjectRollList, 0, this);
        }
        
        super.dispose();
    }

    public synchronized HoRollModel getRollModel(int connectionIndex) throws NoSuchConnection {
        HoRollModel model = null;
        // Returns null when no model has that index.
        model = (HoRollModel) rollModels.get(new Integer(connectionIndex));

        return model;
    }

    public synchronized IHoRollModel[] getRollModels() {
        // Copies the models under the lock, so callers can walk the array while the map changes.
        IHoRollModel[] array = (IHoRollModel[]) rollModels.values().toArray(new IHoRollModel[0]);
        return array;
    }

    private HoRollModel findHoRollModel(sStsRollItem item) {
        HoRollModel model = null;

        if (item != null)
        {
            // Re-entrant when called from add, which already holds this lock.
            synchronized (this) {
                model = (HoRollModel) rollModels.get(new Integer(item.connectionIndex));
            }
        }
        return model;
    }

    protected HoRollModel add(StsRoll roll) {
        // Fetches the full item again by the roll's connection index; a failed fetch yields null
        // and nothing is added.
        return add(getHoRollItem(roll.connectionIndex()));
    }

    protected HoRollModel add(sStsRollItem item) {
        HoRollModel model = null;

        if (item == null)
            return model;
        
        synchronized(this) {
            // An existing model for the same index is returned unchanged, and no change is
            // flagged.
            model = findHoRollModel(item);
            
            if (model == null) {
                try {
                    model = new HoRollModel(node, this, item);
                    // init runs before the put, so a model whose init fails never appears in the
                    // map.
                    model.init();
                    Integer connectionIndex = new Integer(model.getConnectionIndex());
                    rollModels.put(connectionIndex, model);
                    setChanged();
                } catch (AbstractCmsIOException ex) {
                    if (db.on()) {
                        db.println("Exception in add-HoRoll " + ex);
                        db.printStackTrace(ex);
                    }
                    // model is null here only when the constructor itself threw.
                    if (model != null)
                    model.dispose();
                    model = null;
                }
            }
        }
        // Runs after the lock is released, and also when an existing model was found; only a newly
        // created model sets the changed flag.
        notifyObservers(ModelUpdateType.ADDED);
        return model;
    }
    
    /**
     * Like discoverRollItems, but reports a failed fetch as false so the caller can tell it apart
     * from an empty roll list.
     */
    private boolean discoverHoRollItems(HashMap rollItems) {
        sStsRollItem[] items = getHoRollItems();

        if (items == null) return false;
        
        for (int i = 0; i < items.length; i++) {
            rollItems.put(new Integer(items[i].connectionIndex), items[i]);
        }
        return true;
    }
    
    private synchronized boolean updateHoRollStructure() {
        HashMap discoveredHoRolls = new HashMap();
        Iterator iter;
        // Set true as soon as any new index is found, even if every new model fails to init;
        // deletions alone leave it false.
        boolean rfs_changed = false;

        // If the fetch fails the modelled rolls are left as they are.
        if (!discoverHoRollItems(discoveredHoRolls)) return false;

        // 1. Find new connections
        Collection newHoRollIDs = getAddedObjects(discoveredHoRolls.keySet(), rollModels.keySet());
        // The new ids come from getAddedObjects over the discovered and modelled key sets; each
        // one gets a model built from its discovered item.
        iter = newHoRollIDs.iterator();

        if (newHoRollIDs.size() > 0) {
            while (iter.hasNext()) {
                Integer id = (Integer) iter.next();

                if (db.on()) {
                    db.println("New ho found # " + newHoRollIDs.size());
                }
                if (db.on()) {
                    db.println(" ho # " + id);
                }
                sStsRollItem item = (sStsRollItem) discoveredHoRolls.get(id);

                HoRollModel newHoRollModel = new HoRollModel(node, this, item);
                // As in add(), the model is put in the map only after init succeeds.
                try {
                    newHoRollModel.init();
                    rollModels.put(id, newHoRollModel);
                } catch (AbstractCmsIOException ex) {
                    if (db.on()) {
                        db.println("Exception in update-HoRoll " + ex);
                        db.printStackTrace(ex);
                    }
                    // The failed model is released and left out of the map, so its index stays
                    // unmodelled.
                    newHoRollModel.dispose();
                }
            }
            rfs_changed = true;
        }

        // 2. Find deleted connections
        Collection deletedHO_Indexs = getDeletedObjects(discoveredHoRolls.keySet(), rollModels.keySet());
        // Deleted indexes are worked out after the additions are put, so the new models are
        // already part of the modelled key set.
        if (deletedHO_Indexs.size() > 0) {
            iter = deletedHO_Indexs.iterator();
            while (iter.hasNext()) {
                Integer id = (Integer) iter.next();

                if (db.on()) {
                    db.println("Deleted ho found # " + deletedHO_Indexs.size());
                }
                if (db.on()) {
                    db.println("Deleted ho index " + id);
                }
                HoRollModel model = (HoRollModel) rollModels.get(id);
                if (model != null) {
                    // Only delete is called on the model; this method does not remove it from the
                    // map.
                    model.delete();
                }
            }
        }

        if (db.on()) {
            db.println("Exit:: HoRolls::updateHoRollStructure()");
        }
        return rfs_changed;
    
    }
    
    public void update(Observable observable, Object arg) {
        // arg must be an IObjectMessageInfo; anything else throws ClassCastException.
        int type = ((IObjectMessageInfo) arg).getUpdateType();

        if (type == 1) {
            if (db.on()) {
                db.println("Got a changed Message for StsConn");
            }
            // Type 1 is passed on to the connection models container rather than handled here.
            container.updateLocal();
        } else if (type == 2) {
            if (db.on()) {
                db.println("Got an update Structure Message");
            }
            if (updateHoRollStructure() == true) {
                if (db.on()) {
                    db.println("Going to Update Structure");
                }
                // updateHoRollStructure never sets the changed flag, so it is set here before
                // notifying.
                setChanged();
                notifyObservers(ModelUpdateType.ADDED);
            }
        } else {
            db.println("Unknown update type in HoRolls");
        }
    }

}
