/*
 * Reads and writes the plain fields of a circuit filter in the "circuitFilter" section of the
 * shared preferences, through a single lazily created instance. loadInto copies each saved value
 * into the criteria, falling back to ANY_DEFAULT for numbers and EMPTY_DEFAULT for the name when
 * nothing is saved. saveFrom writes the same fields back under the same keys. Port and size are
 * int lists, stored as string arrays by setInts and read back through strArr2intArr.
 */
package sellatix.cms.model.circuits;

import sellatix.util.Preferences;

/**
 * Keeps the plain values of the circuit filter criteria in the user preferences, so the filter
 * comes back as it was left. The ring, nodes and link of a filter are live objects of the session
 * and are not kept.
 */
public class CircuitFilterCriteriaPreferences {

    /**
     * Every key lives in this section, and loadInto and saveFrom must use the same key names, or a
     * saved value never comes back.
     */
    private static final String SECTION = "circuitFilter";

    private static CircuitFilterCriteriaPreferences prefs;

    private CircuitFilterCriteriaPreferences() {
    }

    /**
     * Synchronized so that two threads asking for the first time cannot each create an instance.
     */
    public static synchronized CircuitFilterCriteriaPreferences instance() {
        if (prefs == null) {
            prefs = new CircuitFilterCriteriaPreferences();
        }
        return prefs;
    }

    public void loadInto(CircuitFilterCriteria c) {
        Preferences p = Preferences.instance();
        int any = CircuitFilterCriteria.ANY_DEFAULT;
        c.setName(p.getProperty(SECTION, "name", CircuitFilterCriteria.EMPTY_DEFAULT));
        c.setDirection(p.getInt(SECTION, "direction", any));
        c.setOptDir(p.getInt(SECTION, "optDir", any));
        c.setOptChannel(p.getInt(SECTION, "optChannel", any));
        c.setStatus(p.getInt(SECTION, "status", any));
        c.setServiceState(p.getInt(SECTION, "serviceState", any));
        c.setProtectionType(p.getInt(SECTION, "protectionType", any));
        c.setShelf(p.getInt(SECTION, "shelf", any));
        c.setSlot(p.getInt(SECTION, "slot", any));
        // A missing list, or one with any non-number in it, gives null here, so the filter has no
        // port list.
        c.setPort(strArr2intArr(p.getPropertyArray(SECTION, "port", null)));
        c.setType(p.getInt(SECTION, "type", any));
        c.setSize(strArr2intArr(p.getPropertyArray(SECTION, "size", null)));
        c.setSrcDropType(p.getInt(SECTION, "srcDropType", any));
    }

    public void saveFrom(CircuitFilterCriteria c) {
        Preferences p = Preferences.instance();
        // A null name is stored as EMPTY_DEFAULT, the same value loadInto falls back to.
        p.setProperty(SECTION, "name", c.getName() == null ? CircuitFilterCriteria.EMPTY_DEFAULT : c.getName());
        p.setInt(SECTION, "direction", c.getDirection());
        p.setInt(SECTION, "optDir", c.getOptDir());
        p.setInt(SECTION, "optChannel", c.getOptChannel());
        p.setInt(SECTION, "status", c.getStatus());
        p.setInt(SECTION, "serviceState", c.getServiceState());
        p.setInt(SECTION, "protectionType", c.getProtectionType());
        p.setInt(SECTION, "shelf", c.getShelf());
        p.setInt(SECTION, "slot", c.getSlot());
        setInts(p, "port", c.getPort());
        p.setInt(SECTION, "type", c.getType());
        setInts(p, "size", c.getSize());
        p.setInt(SECTION, "srcDropType", c.getSrcDropType());
    }

    private static void setInts(Preferences p, String key, int[] values) {
        // A null list removes the key, so the next loadInto reads the default null back.
        if (values == null) {
            p.removeProperty(SECTION, key);
            return;
        }
        String[] s = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            s[i] = String.valueOf(values[i]);
        }
        p.setPropertyArray(SECTION, key, s);
    }

    /** The numbers of a list of strings, or null when there is no list or one is not a number. */
    public static int[] strArr2intArr(String[] s) {
        if (s == null) {
            return null;
        }
        int[] values = new int[s.length];
        try {
            for (int i = 0; i < s.length; i++) {
                // Trimming lets {"1", " 2 "} give {1, 2}, but {"1", "x"} makes the whole result
                // null.
                values[i] = Integer.parseInt(s[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return values;
    }
}
