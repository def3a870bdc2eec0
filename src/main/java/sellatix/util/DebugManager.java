package sellatix.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Registry of all debug objects by key, the sink of their output and the log of recent
 * exceptions.
 * <p>
 * The system property sellatix.debug names the keys that start on, separated by commas; a key
 * also turns on every key below it, and "all" turns on everything. sellatix.debug.level gives
 * the level they start at (FINE if not set).
 */
public class DebugManager {
    private static final String DEBUG_PROPERTY = "sellatix.debug";
    private static final String LEVEL_PROPERTY = "sellatix.debug.level";
    /**
     * How many exception traces are kept for the debug window and console.
     */
    private static final int MAX_EXCEPTIONS = 50;

    /**
     * Receives every line of debug output, for the debug window.
     */
    public interface OutputListener {
        void output(String text, boolean newline);
    }

    /**
     * Debug constructors call instance(), so this constructor must never create Debug objects, or
     * instance() would recurse while the field is still null.
     */
    private static DebugManager instance;

    private final Map debugs = new TreeMap();
    private final LinkedList exceptions = new LinkedList();
    private final List listeners = new ArrayList();
    private final String[] configuredKeys;
    private final LogLevel configuredLevel;
    private boolean excToSysOut = false;

    private DebugManager() {
        String keys = System.getProperty(DEBUG_PROPERTY, "");
        List l = new ArrayList();
        // For example, "net, ui,,all" gives net, ui and all. An empty property splits into one
        // empty part, which is dropped.
        String[] parts = keys.split(",");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].trim().length() > 0) {
                l.add(parts[i].trim());
            }
        }
        configuredKeys = (String[]) l.toArray(new String[l.size()]);
        LogLevel lvl = LogLevel.parse(System.getProperty(LEVEL_PROPERTY, "FINE"));
        // OFF and unknown levels fall back to FINE, so keys named in the property still produce
        // output.
        configuredLevel = (lvl == null || lvl == LogLevel.OFF) ? LogLevel.FINE : lvl;
    }

    public static synchronized DebugManager instance() {
        if (instance == null) {
            instance = new DebugManager();
        }
        return instance;
    }

    /**
     * True if the key, or a key above it, was named in sellatix.debug.
     */
    public boolean isConfiguredOn(String key) {
        for (int i = 0; i < configuredKeys.length; i++) {
            String k = configuredKeys[i];
            // Appending the dot stops "net" from also matching "network". Only "all" ignores case.
            if (k.equalsIgnoreCase("all") || k.equals(key) || key.startsWith(k + ".")) {
                return true;
            }
        }
        return false;
    }

    public LogLevel getConfiguredLevel() {
        return configuredLevel;
    }

    /**
     * Objects with the same key are kept under that key with a counter appended, so none is lost.
     */
    synchronized void register(Debug db) {
        String key = db.getKey();
        String useKey = key;
        // For example, three objects keyed "x" are stored as "x", "x#2" and "x#3". getKey() still
        // returns "x" for each of them.
        for (int n = 2; debugs.containsKey(useKey); n++) {
            useKey = key + "#" + n;
        }
        debugs.put(useKey, db);
    }

    synchronized void unregister(Debug db) {
        // Searches by identity, because the stored key may carry a "#n" suffix that the object's
        // own key lacks.
        for (Iterator it = debugs.values().iterator(); it.hasNext(); ) {
            if (it.next() == db) {
                it.remove();
                return;
            }
        }
    }

    /**
     * All registered keys, sorted.
     */
    public synchronized String[] getKeys() {
        return (String[]) debugs.keySet().toArray(new String[debugs.size()]);
    }

    public synchronized Debug getDebug(String key) {
        return (Debug) debugs.get(key);
    }

    /**
     * All registered objects that implement IDebugDiag, in key order.
     */
    public synchronized IDebugDiag[] getDiags() {
        List l = new ArrayList();
        for (Iterator it = debugs.values().iterator(); it.hasNext(); ) {
            Object o = it.next();
            if (o instanceof IDebugDiag) {
                l.add(o);
            }
        }
        return (IDebugDiag[]) l.toArray(new IDebugDiag[l.size()]);
    }

    /**
     * Runs every diagnostic dump, each under its label.
     */
    public void dumpDiags() {
        // The dumps run on a copy, outside the manager lock, so they can register objects or write
        // output.
        IDebugDiag[] diags = getDiags();
        for (int i = 0; i < diags.length; i++) {
            output("==== " + diags[i].getDiagLabel() + " ====", true);
            try {
                diags[i].dumpDiag();
            } catch (RuntimeException e) {
                printStackTrace(e);
            }
        }
    }

    /**
     * When true, exception traces are also printed to the system output.
     */
    public void setExcToSysOut(boolean state) {
        excToSysOut = state;
    }

    /**
     * Static, as some callers call it on the class and others on the instance.
     */
    public static void printStackTrace(Throwable t) {
        if (t == null) return;
        DebugManager m = instance();
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        String trace = sw.toString();
        synchronized (m.exceptions) {
            m.exceptions.addLast(new java.util.Date() + " " + trace);
            // Keeps at most MAX_EXCEPTIONS traces, dropping the oldest.
            while (m.exceptions.size() > MAX_EXCEPTIONS) {
                m.exceptions.removeFirst();
            }
        }
        if (m.excToSysOut) {
            System.out.print(trace);
        }
    }

    /**
     * The kept exception traces, oldest first.
     */
    public String[] getExceptions() {
        synchronized (exceptions) {
            return (String[]) exceptions.toArray(new String[exceptions.size()]);
        }
    }

    public void clearExceptions() {
        synchronized (exceptions) {
            exceptions.clear();
        }
    }

    /**
     * Writes debug output to the system output and to every listener.
     */
    public void output(String text, boolean newline) {
        if (newline) {
            System.out.println(text);
        } else {
            System.out.print(text);
        }
        OutputListener[] ls;
        synchronized (listeners) {
            // Listeners are called on a copy outside the lock and on the caller's thread, so a
            // listener may add listeners without deadlock.
            ls = (OutputListener[]) listeners.toArray(new OutputListener[listeners.size()]);
        }
        for (int i = 0; i < ls.length; i++) {
            ls[i].output(text, newline);
        }
    }

    public void addOutputListener(OutputListener l) {
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    /**
     * Turns on or off the object of the given key, or all objects if the key is "all".
     * Returns false if there is no such key.
     */
    public boolean setState(String key, boolean state) {
        if (key.equalsIgnoreCase("all")) {
            String[] keys = getKeys();
            for (int i = 0; i < keys.length; i++) {
                getDebug(keys[i]).set(state);
            }
            return true;
        }
        Debug db = getDebug(key);
        if (db == null) return false;
        db.set(state);
        return true;
    }

    /**
     * Carries out one line of the debug console language, shared by the console and the debug
     * window; results are written through output.
     */
    public void execute(String line) {
        String[] w = Debug.splitArgs(line);
        // A blank line, or one holding only whitespace, does nothing.
        if (w.length == 0) return;
        String cmd = w[0];
        if (cmd.equals("help") || cmd.equals("?")) {
            output("ls [prefix]            list debug keys and their state", true);
            output("on KEY | off KEY       turn a key (or all) on or off", true);
            output("level KEY LEVEL        set the level (FINEST..SEVERE, OFF)", true);
            output("cmds KEY               list the commands of a key", true);
            output("run KEY CMD [ARGS]     run a command", true);
            output("diag                   dump all diagnostics", true);
            output("exc | clearexc         show or clear the recent exceptions", true);
        } else if (cmd.equals("ls")) {
            String[] keys = getKeys();
            for (int i = 0; i < keys.length; i++) {
                if (w.length < 2 || keys[i].startsWith(w[1])) {
                    Debug db = getDebug(keys[i]);
                    String lvl = (db instanceof KDebug) ? " " + ((KDebug) db).getLogLevel() : "";
                    output(keys[i] + (db.on() ? " on" : " off") + lvl, true);
                }
            }
        } else if ((cmd.equals("on") || cmd.equals("off")) && w.length > 1) {
            if (!setState(w[1], cmd.equals("on"))) output("No such key: " + w[1], true);
        } else if (cmd.equals("level") && w.length > 2) {
            Debug db = getDebug(w[1]);
            LogLevel lvl = LogLevel.parse(w[2]);
            if (!(db instanceof KDebug) || lvl == null) {
                output("Usage: level KEY LEVEL (for a key that has levels)", true);
            } else {
                ((KDebug) db).setLogLevel(lvl);
            }
        } else if (cmd.equals("cmds") && w.length > 1) {
            Debug db = getDebug(w[1]);
            if (db == null) {
                output("No such key: " + w[1], true);
            } else {
                Map cmds = db.getCommands();
                for (Iterator it = cmds.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry e = (Map.Entry) it.next();
                    output(e.getKey() + "\t" + e.getValue(), true);
                }
            }
        } else if (cmd.equals("run") && w.length > 2) {
            Debug db = getDebug(w[1]);
            if (db == null) {
                output("No such key: " + w[1], true);
            } else {
                // The arguments start after KEY and CMD; "run KEY CMD" alone gives an empty array.
                String[] args = new String[w.length - 3];
                System.arraycopy(w, 3, args, 0, args.length);
                db.runCommand(w[2], args);
            }
        } else if (cmd.equals("diag")) {
            dumpDiags();
        } else if (cmd.equals("exc")) {
            String[] exc = getExceptions();
            for (int i = 0; i < exc.length; i++) {
                // Each trace already ends with a line break.
                output(exc[i], false);
            }
        } else if (cmd.equals("clearexc")) {
            clearExceptions();
        } else {
            output("Unknown command; type help", true);
        }
    }
}
