package sellatix.util;

import java.util.Map;

/**
 * Remembers the transform of each string it is asked about, so each is transformed once.
 */
public abstract class AbstractTransformedStringCache {
    private final Map cache = new ConcurrentReaderMap();

    public abstract String transform(String s);

    public String getTransformedString(String s) {
        String t = (String) cache.get(s);
        if (t == null) {
            t = transform(s);
            // A null transform is not kept, as putting null removes the key, so it is recomputed
            // on each call.
            cache.put(s, t);
        }
        return t;
    }
}
