/*
 * Keeps a sortedKeys flag that is false by default; while it is on, keys and entrySet sort the
 * table's keys again on each call, and while it is off both pass straight through to Properties.
 */
package sellatix.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Properties that can be listed and stored with their keys in alphabetical order.
 */
public class SortableProperties extends Properties {
    private boolean sortedKeys;

    public SortableProperties(Properties defaults) {
        super(defaults);
    }

    public void setSortedKeys(boolean sortedKeys) {
        this.sortedKeys = sortedKeys;
    }

    /**
     * Compares keys by their String.valueOf text, so non-String keys still order; as text, key 10
     * sorts before key 9.
     */
    private static final Comparator BY_KEY_TEXT = new Comparator() {
        public int compare(Object a, Object b) {
            return String.valueOf(a).compareTo(String.valueOf(b));
        }
    };

    public synchronized Enumeration keys() {
        if (!sortedKeys) {
            return super.keys();
        }
        // A snapshot copy, so changes to the table after this call do not show in the returned
        // enumeration.
        List l = new ArrayList(super.keySet());
        Collections.sort(l, BY_KEY_TEXT);
        return Collections.enumeration(l);
    }

    public Set entrySet() {
        Set entries = super.entrySet();
        if (!sortedKeys) {
            return entries;
        }
        List l = new ArrayList(entries);
        Collections.sort(l, new Comparator() {
            public int compare(Object a, Object b) {
                return BY_KEY_TEXT.compare(((Map.Entry) a).getKey(), ((Map.Entry) b).getKey());
            }
        });
        // The LinkedHashSet keeps the sorted order. Being an unmodifiable copy, this view cannot
        // change the table, unlike the live set returned when sorting is off.
        return Collections.unmodifiableSet(new LinkedHashSet(l));
    }
}
