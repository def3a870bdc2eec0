package sellatix.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map that keeps its keys in insertion order and holds at most a maximum number of entries.
 * When an entry is added to a full map, the resizer may raise the maximum; otherwise the oldest
 * entry is removed and handed to processRemovedLRU.
 */
public class LRUMap {
    /**
     * Chooses the maximum size of a map: when it is full (entryToBeDeleted is the value that
     * would be removed) or when it is being adjusted (both objects null).
     */
    public interface Resizer {
        int getNewMaxSize(int currentSize, Object toBeInserted, Object entryToBeDeleted);
    }

    /**
     * Insertion order, not access order: get never moves an entry. The eldest is the oldest
     * inserted, and replacing a value keeps its place.
     */
    private final LinkedHashMap map = new LinkedHashMap();
    private int maximumSize;
    protected Resizer resizer;

    /**
     * The maximum is not checked. With 0 and no resizer, the map still holds one entry, because
     * each put of a new key empties it and then adds.
     */
    public LRUMap(int maximumSize, Resizer resizer) {
        this.maximumSize = maximumSize;
        this.resizer = resizer;
    }

    public int getMaximumSize() {
        return maximumSize;
    }

    public int size() {
        return map.size();
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    /**
     * Adds or replaces an entry, keeping the key's place if it was present. Returns the old
     * value.
     */
    public Object put(Object key, Object value) {
        // Only a new key can overflow the map; replacing the value of an existing key never
        // evicts.
        if (!map.containsKey(key) && map.size() >= maximumSize) {
            Map.Entry eldest = map.isEmpty() ? null : (Map.Entry) map.entrySet().iterator().next();
            if (resizer != null) {
                // The resizer gets the current maximum, not the current size. A negative answer
                // becomes 0.
                maximumSize = Math.max(resizer.getNewMaxSize(maximumSize, value,
                    eldest == null ? null : eldest.getValue()), 0);
            }
            // Evicts until the size is below the maximum. Lowering it from 3 to 1 on a full map of
            // 3 removes all three before the new entry goes in.
            while (eldest != null && map.size() >= maximumSize) {
                map.remove(eldest.getKey());
                // Runs after the entry is gone from the map. If it throws, the new entry is not
                // added.
                processRemovedLRU(eldest.getKey(), eldest.getValue());
                eldest = map.isEmpty() ? null : (Map.Entry) map.entrySet().iterator().next();
            }
        }
        return map.put(key, value);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }

    /**
     * Lets the resizer change the maximum size of a map that is not full; returns the new
     * maximum.
     */
    public int adjustSize() {
        if (resizer != null) {
            // Never evicts, so the map may stay above a lowered maximum until the next put of a
            // new key.
            maximumSize = Math.max(resizer.getNewMaxSize(map.size(), null, null), 0);
        }
        return maximumSize;
    }

    /** Called with the key and value of each entry removed because the map was full. */
    protected void processRemovedLRU(Object key, Object value) {
    }

    public Object getFirstKey() {
        // Returns null for an empty map, the same as when the first key itself is null.
        return map.isEmpty() ? null : map.keySet().iterator().next();
    }

    public Object getFirstValue() {
        return map.isEmpty() ? null : map.values().iterator().next();
    }

    /** The value at the given position, the oldest first. */
    public Object getValue(int index) {
        // Walks from the oldest entry, so cost grows with index. An index at or past the size
        // throws NoSuchElementException; a negative one gives the first value.
        Iterator i = map.values().iterator();
        for (int n = 0; n < index; n++) {
            i.next();
        }
        return i.next();
    }

    /** The keys, the oldest first. */
    public List sequence() {
        // A copy, so the map may change while the list is walked.
        return new ArrayList(map.keySet());
    }

    /** Iterates over the keys, the oldest first. */
    public Iterator iterator() {
        // A live view: changing the map other than through it makes the iterator throw
        // ConcurrentModificationException, and removing through it skips processRemovedLRU.
        return map.keySet().iterator();
    }
}
