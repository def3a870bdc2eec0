package sellatix.cms.model.event;

import sellatix.cms.model.ENMSUpdate;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.Preferences;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Observable;

/** stores event data of a network element and its shelf and card child stores */
public class ElementEventStore extends AbstractEventStore
        implements PropertyChangeListener {

    private String currentlyViewedKey = "";
    private ElementEventStore parentStore;
    private NodeModelDelegate nodeModel;

    // preferences
    private static String PROP_HISTORY_MAX = "nodehistory.max";
    protected static final int DEFAULT_HI_WATER = 500;
    protected int globalStoreHighWater = DEFAULT_HI_WATER;


    /**
     * Constructor for the root store.
     * Do not construct more EventStores directly using this constructor
     */
    public ElementEventStore (NodeModelDelegate nodeModel,
                              String name) {
        this.nodeModel = nodeModel;
        this.name = name;
        storeObservable = new StoreObservable(this.name);
        parentStore = null;
        this.db = new EsDebug(nodeModel.getDebug(), this.name);
        init();
    }

    /** constructor for the child store. */
    private ElementEventStore (String name,
                               ElementEventStore parentStore) {
        this.nodeModel = null;
        this.name = name;
        storeObservable = new StoreObservable(this.name);
        this.parentStore = parentStore;
        this.db = new EsDebug(this.parentStore.getDebug(), this.name);
        init();
    }

    protected NodeModelDelegate getNodeModelDelegate () {
        // Child stores have no nodeModel of their own and walk up to the root to reach one.
        return parentStore != null ? parentStore.getNodeModelDelegate() :
            nodeModel;
    }

    /**
     * Gets an event store for a particular object.
     * Creates and initializes the store if it does not already exist.
     */
    private ElementEventStore getChildStore (Object key, String name) {
        ElementEventStore child = (ElementEventStore) getChild(key);
        if (child == null) {
            child = (ElementEventStore) createChild(key, name);
        }
        return child;
    }

    /**
     * Gets the Shelf event store.
     * Creates and initializes the shelf store and its cards tore if potentialy
     * viewed store request is different then previous one.
     * @param shelfId is the shelf on multishelf node
     * @return a child
     */
    public ElementEventStore getShelfEventStore (int shelfId) {
        String name = new StringBuffer().append("Shelf-").append(shelfId).toString();
        String key = getShelfStoreKey(shelfId);
        boolean fill = false;
        // Only one child store, the currently viewed one, is kept at a time. Switching keys drops
        // the previous child, and the new one is refilled from this store's events.
        if (!key.equals(currentlyViewedKey)) {
            removeChild(currentlyViewedKey);
            fill = true;
        }
        currentlyViewedKey = key;
        ElementEventStore child = getChildStore(key, name);
        // Filling happens only on a key change. Otherwise the existing child is assumed to be kept
        // current by storeChildEvent.
        if (fill) fillShelfStore(shelfId, child, this);
        return child;
    }

    /**
     * Gets the card event store
     * Creates and initializes the shelf and cards store if potentialy
     * viewed card request is different then previous one
     * @param slot An integer containing the slot number.
     * @return a child
     */
    public ElementEventStore getCardEventStore (int slot) {
        return getCardEventStore(1, slot);
    }

    /**
     * Gets the card event store
     * Creates and initializes the shelf and cards store if potentialy
     * viewed card request is different then previous one
     * @param shelf An integer containing the shelf number.
     * @param slot An integer containing the slot number.
     * @return a child
     */
    public ElementEventStore getCardEventStore (int shelf, int slot) {
        String name = new StringBuffer().append("Slot-").append(slot).toString();
        String key;
        ElementEventStore child;
        boolean fill = false;
        //return singleshelf store
        if(shelf <= 1 && !nodeModel.isMultishelf()) {
            key = getSlotStoreKey(slot);
            if (!key.equals(currentlyViewedKey)) {
                removeChild(currentlyViewedKey);
                fill = true;
            }
            currentlyViewedKey = key;
            child = getChildStore(key, name);
            if (fill) fillSlotStore(slot, child, this);
        }

        else {
            // Multishelf card stores are nested under their shelf store, which keeps its own
            // currently viewed card key.
            key = getShelfSlotStoreKey(shelf, slot);
            // Calling this sets currentlyViewedKey to the shelf key.
            ElementEventStore shelfStore = getShelfEventStore(shelf);
            if (!key.equals(shelfStore.currentlyViewedKey)) {
                shelfStore.removeChild(shelfStore.currentlyViewedKey);
                fill = true;
            }
            shelfStore.currentlyViewedKey = key;
            //create card store
            child = shelfStore.getChildStore(key, name);
            // The card store is filled from the shelf store, which holds only that shelf's
            // events, so the slot filter is enough.
            if (fill) fillSlotStore(slot, child, shelfStore);

        }
        return child;
    }


    public void addEvents(ArrayList eventInfos) {
        synchronized(this) {
            int incomingCount = eventInfos.size();
            if (incomingCount <= 0) return;
            int startIndex = 0;
            int currentCount = getRowCount();
            if (db.on()) {
                db.println("processEvents(): currentCount: " + currentCount +
                           ", incomingCount: " + incomingCount +
                           ", threshold: " +
                           globalStoreHighWater +
                           ", lowWater: " + getLowWater());
            }
            // Over the high water, clipping keeps the result at or near the low water (half the
            // high water). Example with high water 500 and low water 250: 600 incoming means the
            // current rows are flushed and only the last 250 incoming are kept; 300 incoming means
            // the current rows are flushed and all 300 are appended; 100 incoming with 450 current
            // keeps the newest 150 current rows plus the 100 incoming.
            if (currentCount + incomingCount > globalStoreHighWater) {
                if (incomingCount >= globalStoreHighWater) {
                    // drop current and reduce number of incoming events
                    flushStore();
                    // Starting here means only the last getLowWater() incoming events are stored.
                    // With 600 incoming and low water 250, storing begins at 350.
                    startIndex = incomingCount - getLowWater();
                }
                else if (incomingCount >= getLowWater()) {
                    // drop current and append incoming
                    flushStore();
                }
                else {
                    // drop the oldest and append incoming
                    int numKeep = getLowWater() - incomingCount;
                    // The newest rows are copied out before flushStore() clears arrayList, then
                    // re-stored so child stores are rebuilt along with this store.
                    ArrayList temp = new ArrayList ();
                    for (int i = currentCount - numKeep;
                         i < currentCount; i++) {
                        temp.add(arrayList.get(i));
                    }
                    flushStore();
                    for (int i = 0; i < temp.size(); i++) {
                        EventInfo data = (EventInfo) temp.get(i);
                        storeEvent(data);
                        storeChildEvent(data);
                    }
                    temp = null;
                }
                if (db.on()) {
                    db.println(
                            "clipping is going on !! startIndex " + startIndex);
                }
            }
            for (int i = startIndex; i < incomingCount; i++) {
                EventInfo data = (EventInfo) eventInfos.get(i);
                storeEvent(data);
                storeChildEvent(data);
                if (db.on()) {
                    db.println( this.name + " " + data);
                }
                // The correlation reference is cleared only after the event has been stored here
                // and in any child store.
                data.setCorrelated(null);
            }
        }
        // Observers are notified outside the synchronized block, with the full incoming list, even
        // when clipping dropped some of it.
        storeObservable.setChanged();
        storeObservable.notifyObservers(eventInfos);
        updateView();
    }

    private void storeChildEvent(EventInfo data) {
        int shelf = data.getShelfId();
        int slot = data.getSlot();
        // Events with a slot above zero are card events. Otherwise they are node events, which on
        // a multishelf node go to the shelf store unless the shelf id is 0.
        if(data.getSlot() > 0) {
            //store card event
            if(nodeModel.isMultishelf()) {
                // A card event reaches the shelf-slot store only through its shelf store, and only
                // while that shelf store exists.
                AbstractEventStore store = getChild(getShelfStoreKey(shelf));
                if(store != null) {
                    store.storeEvent(data);
                    store = store.getChild(getShelfSlotStoreKey(shelf, slot));
                    if(store != null)
                        store.storeEvent(data);
                }
            }
            else {
                AbstractEventStore store = getChild(getSlotStoreKey(slot));
                if(store != null)
                    store.storeEvent(data);
            }
        }
        else {
            //store node event
            if(nodeModel.isMultishelf() && shelf != 0) {
                AbstractEventStore store = getChild(getShelfStoreKey(shelf));
                if(store != null)
                    store.storeEvent(data);
            }
        }
    }

    public void update(Observable observableData, Object updateValue) {}

    // PropertyChangeListener Interface
    public void propertyChange (PropertyChangeEvent evt) {
        // The new value is read back from prefs rather than taken from evt. Non-positive or
        // unparsable values leave the current high water unchanged.
        if (evt.getPropertyName().equals(PROP_HISTORY_MAX)) {
            try {
                int testSize = Integer.parseInt(prefs.getProperty("ctc",
                                                                  PROP_HISTORY_MAX, ""));
                if (testSize > 0) {
                    globalStoreHighWater = testSize;
                    db.config("globalStoreHighWater changed to " +
                              globalStoreHighWater);
                }
            }
            catch (Exception exc) {
                db.warning("Exception in propertyChange(): " + exc);
            }
        }
    }

    /** initializes global variables during instance construction */
    public void init () {
        // Every store, including each child, registers itself as a preferences listener. destroy()
        // must be called to unregister it.
        prefs = Preferences.instance();
        prefs.addPropertyChangeListener(this);

        try {
            // The default here is null, so a missing property fails to parse and the catch writes
            // the current high water back as the stored default.
            int testSize = Integer.parseInt(prefs.getProperty("ctc",
                                                              PROP_HISTORY_MAX, null));
            if (testSize > 0) {
                globalStoreHighWater = testSize;
                db.config("globalStoreHighWater changed to " + globalStoreHighWater);
            }
        }
        catch (Exception exc) {
            prefs.setProperty("ctc", PROP_HISTORY_MAX, String.valueOf(globalStoreHighWater));
        }
    }

    /**
     * Removes listeners and other references that could prevent garbage collection
     * of this instance.
     */
    public void destroy () {
        super.destroy();
        if (prefs != null) {
            prefs.removePropertyChangeListener(this);
            prefs = null;
        }
    }

    public void sendReregisterNotification () {
        int nodeId = getNodeModelDelegate().getNodeId();
        // The fixed 0 is passed as it stands to observers, which tell this reregister update apart
        // from an event list by its type.
        ENMSUpdate updatedObject = new ENMSUpdate(nodeId,new Integer(0));
        if (db.on()) db.println("sending notification for reregister");
        storeObservable.setChanged();
        storeObservable.notifyObservers(updatedObject);
    }

    /** get the maximum rows */
    protected int getHighWater () {
        return globalStoreHighWater;
    }

    /** get the minimum rows */
    protected int getLowWater () {
        // Integer division: a high water of 501 gives a low water of 250.
        return globalStoreHighWater / 2;
    }

    protected AbstractEventStore createInstance (String name) {
        return new ElementEventStore(name, this);
    }

    /**
     * Fill slot event store with events of the card.
     * @param slot slot number of the card event store to be filled
     * @param slotStore card event store to be filled
     * @param eventStore store which should be browsed for events which should be moved in slotStore
     */
    private synchronized void fillSlotStore (int slot, ElementEventStore slotStore, ElementEventStore eventStore) {
        Collection events = eventStore.getAllObjects();
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            EventInfo data = (EventInfo) iterator.next();
            if (data.getSlot() == slot) {
                slotStore.storeEvent(data);
            }
        }
    }

    /**
     * Fill shelf event store with events of the shelf.
     * @param shelf shelf number of the shelf event store to be filled
     * @param shelfStore shelf event store to be filled
     * @param eventStore store which should be browsed for events which should be moved in shelfStore
     */
    private synchronized void fillShelfStore (int shelf, ElementEventStore shelfStore, ElementEventStore eventStore) {
        Collection events = eventStore.getAllObjects();
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            EventInfo data = (EventInfo) iterator.next();
            if (data.getShelfId() == shelf) {
                shelfStore.storeEvent(data);
            }
        }
    }

    /**
     * Get the key for Shelf event store.
     * @param shelf shelf number for the shelf event store
     * @return key for Shelf event store.
     */
    private String getShelfStoreKey(int shelf) {
        StringBuffer key = new StringBuffer();
        key.append(String.valueOf(shelf));
         // The shelf key and the single-shelf slot key have the same form, so shelf 2 and slot 2
         // share the key "2" in the child map.
         return key.toString();
    }
    
    /**
     * Get the key for Shelf and Card event store.
     * @param shelf shelf number for the shelf event store
     * @param slot slot number for the card event store
     * @return key for Shelf and Card event store.
     */
    private String getShelfSlotStoreKey(int shelf, int slot) {
        StringBuffer key = new StringBuffer();
        key.append(String.valueOf(shelf));
        key.append("-");
        key.append(String.valueOf(slot));
         return key.toString();
    }
    
    /**
     * Get the key for Slot event store.
     * @param slot slot number for the card event store
     * @return key for Slot event store.
     */
    private String getSlotStoreKey(int slot)
    {
        StringBuffer key = new StringBuffer();
        key.append(String.valueOf(slot));
         return key.toString();
    }
    
}
