package sellatix.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observer;

/**
 * The program-wide event bus. Observers register for a service name; an event sent under that
 * name reaches each of them, in the sender's thread, as a BusEvent whose source is the name.
 */
public class EventBus {
    private static final SDebug db = new SDebug("EventBus");
    private static final EventBus instance = new EventBus();

    private final Map channels = new HashMap();

    protected EventBus() {
    }

    public static EventBus instance() {
        return instance;
    }

    /**
     * Synchronized so two threads never create two channels for one service.
     */
    private synchronized UObservable channel(String service, boolean create) {
        UObservable c = (UObservable) channels.get(service);
        if (c == null && create) {
            c = new UObservable();
            channels.put(service, c);
        }
        return c;
    }

    public void addObserver(Observer observer, String service) {
        channel(service, true).addObserver(observer);
    }

    public void deleteObserver(Observer observer, String service) {
        // Does not create a channel just to remove an observer from it.
        UObservable c = channel(service, false);
        if (c != null) {
            c.deleteObserver(observer);
        }
    }

    /**
     * Removes the observer from every service.
     */
    public synchronized void deleteObserver(Observer observer) {
        for (Iterator i = channels.values().iterator(); i.hasNext(); ) {
            ((UObservable) i.next()).deleteObserver(observer);
        }
    }

    public void notifyEvent(String service, Object event) {
        // An event for a service without a channel is only logged and goes nowhere.
        UObservable c = channel(service, false);
        if (db.on()) db.println("notifyEvent " + service + ": " + event);
        if (c != null) {
            // Locking the channel keeps the setChanged and notifyObservers of two senders from
            // interleaving; observers run while the lock is held.
            synchronized (c) {
                c.setChanged();
                c.notifyObservers(new BusEvent(service, event));
            }
        }
    }
}
