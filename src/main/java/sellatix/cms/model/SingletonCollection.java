package sellatix.cms.model;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A named collection of singletons, one per key object (usually a node). Classes that must have
 * exactly one instance per node keep those instances here. Keys are held weakly, so an entry goes
 * away once its key is no longer used elsewhere.
 */
public class SingletonCollection
{
    private static final Map collections = new HashMap();

    private final String name;
    /**
     * Keys are weak and compared with equals. Once a key is collected, get returns null for it.
     */
    private final Map singletons = new WeakHashMap();

    protected SingletonCollection(String name) {
        this.name = name;
    }

    /**
     * Returns the collection of this name, creating it on first use.
     */
    public static SingletonCollection getSCInstanceByName(String name) {
        // The check and the insert run under one lock, so two threads asking for a new name get
        // the same collection.
        synchronized (collections) {
            SingletonCollection sc = (SingletonCollection) collections.get(name);
            if (sc == null) {
                sc = new SingletonCollection(name);
                collections.put(name, sc);
            }
            return sc;
        }
    }

    /**
     * Returns the registered collection of this name, or null; used by subclasses that create
     * their own kind of collection.
     */
    protected static SingletonCollection lookup(String name) {
        synchronized (collections) {
            return (SingletonCollection) collections.get(name);
        }
    }

    /**
     * Replaces any collection already registered under the same name.
     */
    protected static void register(SingletonCollection sc) {
        synchronized (collections) {
            collections.put(sc.getName(), sc);
        }
    }

    /**
     * Removes the singletons of this key from every collection, e.g. when a node goes away.
     */
    public static void removeAll(Object key) {
        Object[] all;
        synchronized (collections) {
            // Copies the collections under the global lock and removes outside it. This way the
            // global lock is never held while a collection's own lock is taken. Collections
            // registered after the copy are not visited.
            all = collections.values().toArray();
        }
        for (int i = 0; i < all.length; i++) {
            ((SingletonCollection) all[i]).remove(key);
        }
    }

    public String getName() {
        return name;
    }

    public synchronized Object get(Object key) {
        return singletons.get(key);
    }

    /**
     * Replaces any singleton already held for this key.
     */
    public synchronized void add(Object key, Object singleton) {
        singletons.put(key, singleton);
    }

    public synchronized Object remove(Object key) {
        return singletons.remove(key);
    }

    public String toString() {
        return "SingletonCollection[" + name + "]";
    }
}
