package sellatix.util;

import java.util.Map;

/**
 * Remembers the transform of each object it is asked about, so each is transformed once.
 */
public abstract class AbstractTransformedObjectCache {
    /**
     * Stands for a null transform, since ConcurrentReaderMap drops a key put with null; without it
     * a null result would be computed again on every call.
     */
    private static final Object NONE = new Object();
    private final Map cache = new ConcurrentReaderMap();

    /** The transform of an object; it may be null. */
    public abstract Object transform(Object o);

    public Object getTransformedObject(Object o) {
        Object t = cache.get(o);
        if (t == null) {
            t = transform(o);
            cache.put(o, t == null ? NONE : t);
        }
        return t == NONE ? null : t;
    }
}
