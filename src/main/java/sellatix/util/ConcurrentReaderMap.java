package sellatix.util;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A hash map that many threads may read while others write, without locking the readers. A
 * null key is never present, and putting a null value removes the key.
 */
public class ConcurrentReaderMap extends ConcurrentHashMap {
    public Object get(Object key) {
        // ConcurrentHashMap throws NullPointerException on a null key; this answers null instead.
        return key == null ? null : super.get(key);
    }

    public boolean containsKey(Object key) {
        return key != null && super.containsKey(key);
    }

    public Object put(Object key, Object value) {
        // ConcurrentHashMap rejects null values, so null is taken to mean removal.
        return value == null ? remove(key) : super.put(key, value);
    }

    public Object remove(Object key) {
        return key == null ? null : super.remove(key);
    }
}
