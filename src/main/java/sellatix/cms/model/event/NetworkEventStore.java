/*
 * Keeps a single shared, size-limited history of network events and passes each new batch on to
 * its own observers. Batches arrive through update as ArrayLists. processEvents appends them to
 * the inherited arrayList and trims old entries so the store stays under a high-water mark. That
 * mark is read from the "ctc"/"history.max" preference and refreshed whenever that preference
 * changes. Child stores get the whole trimmed list, but only after clipping has happened.
 */
package sellatix.cms.model.event;

import sellatix.cms.model.ENMSUpdate;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;

public class NetworkEventStore extends AbstractEventStore implements PropertyChangeListener {
    /**
     * Created on the first instance() call and returned by every later call.
     */
    private static NetworkEventStore netEventStore;
    private static String PROP_HISTORY_MAX = "history.max";
    protected static final int DEFAULT_HI_WATER = 5000;
    /**
     * The upper bound on stored events; getLowWater derives the clipping target from it, so
     * changing it moves both values.
     */
    protected int globalStoreHighWater = DEFAULT_HI_WATER;
    /**
     * Child stores that are re-synced after a clip; the set is created on the first addChild.
     */
    protected HashSet netChildren = null;

    public static NetworkEventStore instance() {
        if (netEventStore == null)
            netEventStore = new NetworkEventStore("NetworkEventStore");
        return netEventStore;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only ArrayList batches are stored. They are stored before observers are notified, so
        // observers see the updated store, and they receive the incoming batch rather than the
        // whole history.
        if (arg instanceof ArrayList) {
            processEvents((ArrayList)arg);
            storeObservable.setChanged();
            storeObservable.notifyObservers((ArrayList)arg);
        } else if (arg instanceof ENMSUpdate) {
            // An ENMSUpdate is only logged; nothing is stored.
            if (db.on()) db.println("ENMSUpdate received");
        } else
            o.deleteObserver(this);
    }

    public synchronized void addChild(IEventStore child) {
        if (netChildren == null)
            netChildren = new HashSet();
        netChildren.add(child);
    }

    public synchronized void deleteChild(IEventStore child) {
        if (netChildren != null)
            netChildren.remove(child);
    }

    public void propertyChange(PropertyChangeEvent e) {
        // The new value is read back from the preferences rather than taken from the event. An
        // empty or unparsable value throws NumberFormatException, which is logged, and a value of
        // zero or less is ignored, so the old mark stays in both cases.
        if (e.getPropertyName().equals(PROP_HISTORY_MAX)) {
            try {
                int newValue = Integer.parseInt(prefs.getProperty("ctc", 
                                                                  PROP_HISTORY_MAX,
                                                                  ""));
                if (newValue > 0) {
                    globalStoreHighWater = newValue;
                    db.println("globalStoreHighWater changed to " + globalStoreHighWater);
                }
            } catch (Exception ex) {
                db.printStackTrace(ex);
            }
        }
    }

    protected void preferencesInit() {
        prefs = Preferences.instance();
        // Registering happens after db is built in the constructor, because propertyChange logs
        // through db.
        prefs.addPropertyChangeListener(this);
        try {
            int maxEvents = Integer.parseInt(prefs.getProperty("ctc", 
                                                               PROP_HISTORY_MAX,
                                                               null));
            if (maxEvents > 0)
                globalStoreHighWater = maxEvents;
        } catch (Exception ex) {
            // Reached when the preference is missing, since parseInt(null) throws, or when it is
            // unparsable. The current mark (5000 unless already set) is written back so the
            // preference then exists.
            prefs.setProperty("ctc", PROP_HISTORY_MAX, String.valueOf(globalStoreHighWater));
        }
    }

    protected int getHighWater() {
        return globalStoreHighWater;
    }

    protected int getLowWater() {
        // Integer division, so 5000 gives 2500 and 5001 also gives 2500.
        return globalStoreHighWater/2;
    }

    private NetworkEventStore(String namePrefix) {
        super();
        name = namePrefix;
        db = new SDebug(name);
        storeObservable = new StoreObservable(name);
        preferencesInit();
    }

    private synchronized void processEvents(ArrayList events) {
        int incomingCount, currentCount;
        incomingCount = events.size();

        if (incomingCount <= 0)
            return;

        EventInfo event;
        boolean doNodeStoreUpdate = false;
        int startIndex=0;
        synchronized (this) {
            currentCount = arrayList.size();

            if (db.on()) {
                db.println("processEvents(): currentCount: " + currentCount +
                        ", incomingCount: " + incomingCount + ", threshold: " +
                        globalStoreHighWater + ", lowWater: " + getLowWater());
            }
            // Worked cases with high 5000 and low 2500: current 4000 plus incoming 6000 takes the
            // first branch, storing only the last 2500 incoming; incoming 3000 takes the second
            // and stores all 3000; incoming 2000 takes the third, which keeps the last 500 old
            // events and then adds the 2000.
            if ((currentCount + incomingCount) > globalStoreHighWater) {
                // clipping is going to happen
                int i;

                if (incomingCount >= globalStoreHighWater) {
                    // clear store, set startIndex
                    flushStore();
                    // Skips the oldest incoming events, so only the newest lowWater of them are
                    // stored.
                    startIndex = incomingCount - getLowWater();
                } else if (incomingCount >= getLowWater()) {
                    flushStore(); // clear store, start at index = 0
                } else {
                    // The number of old events still needed to reach lowWater together with the
                    // incoming batch; the slice is copied out before flushStore clears it.
                    int oldPresent = getLowWater() - incomingCount;
                    int bufFirst = currentCount - oldPresent;
                    ArrayList savedEvents = new ArrayList();

                    for (i = bufFirst; i < currentCount; i++) {
                        savedEvents.add(arrayList.get(i));
                    }
                    flushStore();
                    for (i = 0; i < savedEvents.size(); i++) {
                        event = (EventInfo) savedEvents.get(i);
                        storeEvent(event);
                    }
                }
                doNodeStoreUpdate = true;
                if (db.on()) {
                    db.println("clipping is going on !! startIndex " +
                                       startIndex);
                }
            }

            for (int i = startIndex; i < incomingCount; i++) {
                event = (EventInfo) events.get(i);
                storeEvent(event);
            }
            updateView();
        }
        // Children are re-synced only after a clip, because only then were old events removed;
        // they receive the full stored list with a null observable.
        if (doNodeStoreUpdate && (netChildren != null)) {
            IEventStore child;
            for (Iterator it = netChildren.iterator(); it.hasNext(); ) {
                child = (IEventStore)it.next();
                child.update(null, arrayList);
            }
        }
    }
}
