/*
 * Keeps string settings in one properties file per file name. Each file is loaded when it is first
 * asked for and cached in a static map, so every caller using that name shares one object. Keys
 * join section and key with a dot, so names form a tree that removeAllProperties,
 * getMatchingPropertyKeys and the array methods walk by prefix. Typed getters parse the stored
 * text and fall back to defaults. Setters change memory only, and store or storeAllPreferences
 * writes the file. Listeners are told of changes only when firePropertyChange is called; the
 * setters do not call it.
 */
package sellatix.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * The user's preferences, kept in a properties file in the user's home directory. Every entry is
 * named by a section and a key, stored as "section.key". There is one Preferences per file:
 * instance() is the program's own file and instance(name) any other, such as the launcher's.
 * Changes reach the file on store().
 */
public class Preferences {
    private static final SDebug db = new SDebug("Preferences");
    /**
     * Maps each file name to its Preferences; reached only under the class lock in
     * instance(String) and storeAllPreferences.
     */
    private static final Map instances = new HashMap();

    private final String fileName;
    private final SortableProperties props = new SortableProperties(new Properties());
    private final Vector listeners = new Vector();

    protected Preferences(String fileName) {
        this.fileName = fileName;
        props.setSortedKeys(true);
        File f = new File(fileName);
        // With no file, the preferences start empty; a read error is logged and the object is
        // still created.
        if (f.isFile()) {
            try (InputStream in = new FileInputStream(f)) {
                props.load(in);
            } catch (IOException e) {
                db.printStackTrace(e);
            }
        }
    }

    public static Preferences instance() {
        return instance(getDefaultCtcPrefsFileName());
    }

    public static synchronized Preferences instance(String fileName) {
        Preferences p = (Preferences) instances.get(fileName);
        if (p == null) {
            p = new Preferences(fileName);
            instances.put(fileName, p);
        }
        return p;
    }

    private static String homeFile(String unixName, String otherName) {
        String prefix = System.getProperty("user.home") + File.separator;
        // A "/" separator selects the dot-file name; any other system gets the .ini name.
        return prefix + (File.separator.equals("/") ? unixName : otherName);
    }

    public static String getDefaultCtcPrefsFileName() {
        return homeFile(".ctcrc", "CTC.ini");
    }

    public static String getDefaultLauncherPrefsFileName() {
        return homeFile(".ctclaunchrc", "CTCLauncher.ini");
    }

    /**
     * Writes every loaded preferences file; a file that cannot be written is logged and skipped.
     */
    public static synchronized void storeAllPreferences() {
        for (Iterator i = instances.values().iterator(); i.hasNext(); ) {
            Preferences p = (Preferences) i.next();
            try {
                p.store();
            } catch (IOException e) {
                db.printStackTrace(e);
            }
        }
    }

    public synchronized void store() throws IOException {
        // Replaces the whole file with the entries held in memory.
        try (OutputStream out = new FileOutputStream(fileName)) {
            props.store(out, null);
        }
    }

    private static String fullName(String section, String key) {
        // ("ui", "width") gives "ui.width", (null, "width") gives "width" and ("ui", "") gives
        // "ui".
        if (section == null || section.length() == 0) return key;
        if (key == null || key.length() == 0) return section;
        return section + "." + key;
    }

    public String getProperty(String section, String key, String def) {
        return props.getProperty(fullName(section, key), def);
    }

    public void setProperty(String section, String key, String value) {
        if (value == null) {
            removeProperty(section, key);
        } else {
            props.setProperty(fullName(section, key), value);
        }
    }

    public boolean propertyExist(String section, String key) {
        return props.containsKey(fullName(section, key));
    }

    public void removeProperty(String section, String key) {
        props.remove(fullName(section, key));
    }

    /**
     * Removes "section.key" and every entry below it.
     */
    public synchronized void removeAllProperties(String section, String key) {
        String name = fullName(section, key);
        for (Iterator i = props.keySet().iterator(); i.hasNext(); ) {
            String k = (String) i.next();
            // Matching name plus "." removes "ui.list.0" with "ui.list" but keeps a sibling such
            // as "ui.listSize".
            if (k.equals(name) || k.startsWith(name + ".")) {
                i.remove();
            }
        }
    }

    /**
     * The full names of every entry below "section.key".
     */
    public synchronized List getMatchingPropertyKeys(String section, String key) {
        // The trailing dot leaves out the entry itself and siblings that share its text, such as
        // "ui.listSize" for "ui.list".
        String prefix = fullName(section, key) + ".";
        List l = new ArrayList();
        for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
            String k = (String) e.nextElement();
            if (k.startsWith(prefix)) {
                l.add(k);
            }
        }
        return l;
    }

    /**
     * The part of a full name after "path.".
     */
    public String getKeyFromFullName(String fullName, String path) {
        String prefix = path + ".";
        return fullName.startsWith(prefix) ? fullName.substring(prefix.length()) : fullName;
    }

    public Enumeration propertyNames() {
        return props.propertyNames();
    }

    public int getInt(String section, String key, int def) {
        String v = getProperty(section, key, null);
        if (v != null) {
            try {
                // Trimming lets " 42 " parse; unparsable text is logged and the default is
                // returned.
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                db.println("Bad integer " + fullName(section, key) + "=" + v);
            }
        }
        return def;
    }

    public void setInt(String section, String key, int value) {
        setProperty(section, key, String.valueOf(value));
    }

    public boolean getBoolean(String section, String key, boolean def) {
        String v = getProperty(section, key, null);
        // Any stored text other than "true", in any case, gives false rather than the default.
        return v == null ? def : Boolean.valueOf(v.trim()).booleanValue();
    }

    public void setBoolean(String section, String key, boolean value) {
        setProperty(section, key, String.valueOf(value));
    }

    /**
     * An array is kept as "section.key.count" and one entry "section.key.N" per element.
     */
    public String[] getPropertyArray(String section, String key, String[] def) {
        String name = fullName(section, key);
        // A missing or negative count returns def. With "l.count=2", "l.0=a" and "l.1=b", the
        // result is {"a", "b"}; a missing element reads as "".
        int count = getInt(name, "count", -1);
        if (count < 0) {
            return def;
        }
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = getProperty(name, String.valueOf(i), "");
        }
        return values;
    }

    public void setPropertyArray(String section, String key, String[] values) {
        // Old entries are cleared first, so a shorter array leaves no stale elements. A null array
        // stores nothing, so a later read returns the default. Null elements are stored as "".
        removeAllProperties(section, key);
        if (values == null) {
            return;
        }
        String name = fullName(section, key);
        setInt(name, "count", values.length);
        for (int i = 0; i < values.length; i++) {
            setProperty(name, String.valueOf(i), values[i] == null ? "" : values[i]);
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        // A listener registered twice is kept once and so notified once.
        if (!listeners.contains(l)) {
            listeners.addElement(l);
        }
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        listeners.removeElement(l);
    }

    public Vector getListeners() {
        return listeners;
    }

    /**
     * Tells every listener that the preference of the given name changed.
     */
    public void firePropertyChange(String name) {
        PropertyChangeEvent ev = new PropertyChangeEvent(this, name, null, null);
        // Notifies a copy of the list, so listeners may add or remove listeners while being
        // notified; the event carries no old or new value.
        Object[] ls = listeners.toArray();
        for (int i = 0; i < ls.length; i++) {
            ((PropertyChangeListener) ls[i]).propertyChange(ev);
        }
    }
}
