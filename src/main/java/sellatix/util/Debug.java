package sellatix.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A named debug switch. Output through println and print is shown only while the switch is on.
 * Every debug object is registered with the DebugManager under its key, so the debug window and
 * console can list it, turn it on or off, and run its commands.
 * <p>
 * Commands are the public methods that a subclass declares (the dump methods of the inner debug
 * classes) and those added with addCommand; a public String field named "H" + method name holds
 * the help text of a declared command.
 */
public class Debug {
    /**
     * True while output is shown; read directly by some callers as a cheap guard.
     */
    public boolean on;

    protected final String name;
    protected final Debug parent;
    protected final Map children = new LinkedHashMap();
    private final Map addedCommands = new LinkedHashMap();
    private boolean disposed = false;

    public Debug(String name) {
        this(null, name, null);
    }

    public Debug(String name, boolean on) {
        this(null, name, Boolean.valueOf(on));
    }

    /**
     * A null state takes the state configured for the key at start-up.
     */
    protected Debug(Debug parent, String name, Boolean state) {
        // The name becomes part of every key, so null is replaced by the text "null" rather than
        // kept.
        this.name = (name == null) ? "null" : name;
        this.parent = parent;
        if (parent != null) {
            synchronized (parent.children) {
                // A second child with the same name replaces the first in this map; dispose checks
                // identity for that reason.
                parent.children.put(this.name, this);
            }
        }
        DebugManager mgr = DebugManager.instance();
        String key = getKey();
        // The state is settled before registration, so lists see the final value from the start.
        this.on = (state != null) ? state.booleanValue() : mgr.isConfiguredOn(key);
        // An override runs before the subclass's own field initializers and constructor body, so
        // it must not rely on them.
        initLevel(on ? mgr.getConfiguredLevel() : LogLevel.OFF);
        mgr.register(this);
    }

    /**
     * Called once from the constructor with the initial level; the base class keeps no level.
     */
    protected void initLevel(LogLevel level) {
    }

    public boolean on() {
        return on;
    }

    /**
     * Turns the output of this object on or off.
     */
    public void set(boolean state) {
        on = state;
    }

    public String getName() {
        return name;
    }

    /**
     * The full key: the parent's key and this name, joined by a dot.
     */
    public String getKey() {
        return (parent == null) ? name : parent.getKey() + "." + name;
    }

    /**
     * The children in the order they were created.
     */
    public Debug[] getChildren() {
        synchronized (children) {
            return (Debug[]) children.values().toArray(new Debug[children.size()]);
        }
    }

    public void println(String s) {
        if (on) {
            DebugManager.instance().output(getKey() + ": " + s, true);
        }
    }

    public void println(Object o) {
        if (on) {
            // The on check comes first, so toString is never called while output is off.
            println(String.valueOf(o));
        }
    }

    public void println() {
        if (on) {
            DebugManager.instance().output("", true);
        }
    }

    /**
     * Like println, without the key prefix and without ending the line.
     */
    public void print(String s) {
        if (on) {
            DebugManager.instance().output(s, false);
        }
    }

    public void print(Object o) {
        if (on) {
            print(String.valueOf(o));
        }
    }

    /**
     * Shows the text whether or not this object is on; used by commands and diagnostic dumps,
     * whose output was asked for.
     */
    public void display(String s) {
        DebugManager.instance().output(s, true);
    }

    /**
     * Records the trace with the DebugManager, which keeps the last ones for the debug window and
     * console and also prints them when exceptions go to the system output.
     */
    public static void printStackTrace(Throwable t) {
        DebugManager.instance().printStackTrace(t);
    }

    /**
     * Removes this object and its children from the manager and from its parent.
     */
    public void dispose() {
        if (disposed) return;
        disposed = true;
        // Iterates over a copy, because each child removes itself from the children map during its
        // own dispose.
        Debug[] kids = getChildren();
        for (int i = 0; i < kids.length; i++) {
            kids[i].dispose();
        }
        if (parent != null) {
            synchronized (parent.children) {
                // Removes the entry only if it is still this object; a later child of the same
                // name may have replaced it.
                if (parent.children.get(name) == this) {
                    parent.children.remove(name);
                }
            }
        }
        DebugManager.instance().unregister(this);
    }

    // --------------- commands ---------------------------------

    /**
     * Adds a command that runs the public method of the given name on target.
     */
    public void addCommand(Object target, String methodName, String help) {
        synchronized (addedCommands) {
            // An added command shadows a declared method of the same name. A second add of the
            // same name replaces the first.
            addedCommands.put(methodName, new Object[] {target, help});
        }
    }

    public void removeCommand(Object target, String methodName) {
        synchronized (addedCommands) {
            Object[] cmd = (Object[]) addedCommands.get(methodName);
            if (cmd != null && cmd[0] == target) {
                addedCommands.remove(methodName);
            }
        }
    }

    /**
     * Command names mapped to their help text (empty when there is none), sorted by name.
     */
    public Map getCommands() {
        Map cmds = new TreeMap();
        // The walk stops at the base classes, so the public methods of Debug itself are not listed
        // as commands.
        for (Class c = getClass(); c != null && !isBaseClass(c); c = c.getSuperclass()) {
            Method[] ms = c.getDeclaredMethods();
            for (int i = 0; i < ms.length; i++) {
                if (Modifier.isPublic(ms[i].getModifiers()) && !Modifier.isStatic(ms[i].getModifiers())
                    && convertible(ms[i].getParameterTypes()) && !cmds.containsKey(ms[i].getName())) {
                    cmds.put(ms[i].getName(), helpFor(ms[i].getName()));
                }
            }
        }
        synchronized (addedCommands) {
            for (Iterator it = addedCommands.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry e = (Map.Entry) it.next();
                String help = (String) ((Object[]) e.getValue())[1];
                cmds.put(e.getKey(), help == null ? "" : help);
            }
        }
        return cmds;
    }

    /**
     * Runs the command with the given arguments, converted to the parameter types of the first
     * public method of that name and argument count. Output goes through display; a returned
     * value is displayed too.
     */
    public void runCommand(String command, String[] args) {
        Object target = this;
        synchronized (addedCommands) {
            Object[] cmd = (Object[]) addedCommands.get(command);
            if (cmd != null) target = cmd[0];
        }
        // getMethods also returns inherited public methods, so any convertible public method of
        // the target can be run by name.
        Method m = findMethod(target.getClass(), command, args.length);
        if (m == null) {
            display("No command " + command + " taking " + args.length + " argument(s) in " + getKey());
            return;
        }
        try {
            Class[] types = m.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // A bad number makes valueOf throw, which ends in the "failed" message below.
                values[i] = convert(args[i], types[i]);
            }
            // Needed to invoke public methods declared in classes that are not public, such as
            // anonymous or inner classes.
            m.setAccessible(true);
            Object result = m.invoke(target, values);
            if (m.getReturnType() != Void.TYPE) {
                display(command + " = " + result);
            }
        } catch (InvocationTargetException e) {
            printStackTrace(e.getTargetException());
            display(command + " failed: " + e.getTargetException());
        } catch (Exception e) {
            display(command + " failed: " + e);
        }
    }

    private String helpFor(String methodName) {
        try {
            // The help field is looked up on this object, even for a command added with another
            // target. Any failure gives empty help.
            Field f = getClass().getField("H" + methodName);
            Object v = f.get(Modifier.isStatic(f.getModifiers()) ? null : this);
            return v == null ? "" : v.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean isBaseClass(Class c) {
        // SDebug and KDebug are listed so that their public methods are not offered as commands.
        return c == Debug.class || c == KDebug.class || c == SDebug.class || c == Object.class;
    }

    private static Method findMethod(Class c, String name, int argCount) {
        Method[] ms = c.getMethods();
        for (int i = 0; i < ms.length; i++) {
            if (ms[i].getName().equals(name) && ms[i].getParameterTypes().length == argCount
                && convertible(ms[i].getParameterTypes())) {
                return ms[i];
            }
        }
        return null;
    }

    /**
     * Object parameters are accepted and receive the raw string.
     */
    private static boolean convertible(Class[] types) {
        for (int i = 0; i < types.length; i++) {
            Class t = types[i];
            if (!(t == String.class || t == Integer.TYPE || t == Long.TYPE || t == Boolean.TYPE
                  || t == Short.TYPE || t == Double.TYPE || t == Integer.class || t == Long.class
                  || t == Boolean.class || t == Object.class)) {
                return false;
            }
        }
        return true;
    }

    private static Object convert(String s, Class t) {
        if (t == Integer.TYPE || t == Integer.class) return Integer.valueOf(s.trim());
        if (t == Long.TYPE || t == Long.class) return Long.valueOf(s.trim());
        if (t == Short.TYPE) return Short.valueOf(s.trim());
        if (t == Double.TYPE) return Double.valueOf(s.trim());
        // Any text other than "true", in any case, gives false.
        if (t == Boolean.TYPE || t == Boolean.class) return Boolean.valueOf(s.trim());
        return s;
    }

    /**
     * Splits a command line into words; double quotes keep spaces inside one word.
     */
    public static String[] splitArgs(String line) {
        List words = new ArrayList();
        StringBuffer cur = null;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                // Starting a word here keeps "" as an empty argument instead of dropping it.
                if (cur == null) cur = new StringBuffer();
            } else if (Character.isWhitespace(c) && !quoted) {
                if (cur != null) {
                    words.add(cur.toString());
                    cur = null;
                }
            } else {
                if (cur == null) cur = new StringBuffer();
                cur.append(c);
            }
        }
        if (cur != null) words.add(cur.toString());
        return (String[]) words.toArray(new String[words.size()]);
    }

    public String toString() {
        return getKey() + (on ? " (on)" : " (off)");
    }
}
