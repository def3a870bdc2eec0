/*
 * Keeps program-wide objects under text names in one static map, with each access locked on the
 * class so threads see each other's puts.
 */
package sellatix.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Named collections shared by the whole program.
 */
public final class GlobalCollection {
    private static final Map collections = new HashMap();

    private GlobalCollection() {
    }

    public static synchronized Object get(String name) {
        return collections.get(name);
    }

    /**
     * Replaces any object already stored under the name and returns it, or null if the name was
     * new.
     */
    public static synchronized Object put(String name, Object collection) {
        return collections.put(name, collection);
    }
}
