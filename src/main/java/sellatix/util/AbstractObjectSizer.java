package sellatix.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Estimates the memory an object graph takes, by walking its fields with reflection. Each object
 * is counted once; a reference is followed only while the depth limit allows and doFollow agrees.
 * The walk is logged through log, one line per object that displayFormat describes.
 */
public abstract class AbstractObjectSizer {
    /**
     * Fixed per-object and per-reference estimates, not measured sizes.
     */
    private static final int HEADER = 16;
    private static final int REFERENCE = 8;

    private final int maxDepth;
    private final boolean followFinals;
    private final boolean followStatics;
    /**
     * Keyed by identity, so equal but distinct objects are each counted and no equals or hashCode
     * of the walked objects is called.
     */
    private final Map visited = new IdentityHashMap();
    /**
     * Sorted by class name, so the report comes out in name order.
     */
    private final Map classCounts = new TreeMap();
    private int level;

    protected AbstractObjectSizer() {
        // No depth limit; final fields are followed, static ones are not.
        this(Integer.MAX_VALUE, true, false);
    }

    protected AbstractObjectSizer(int maxDepth, boolean followFinals, boolean followStatics) {
        this.maxDepth = maxDepth;
        this.followFinals = followFinals;
        this.followStatics = followStatics;
    }

    /** Whether the walk goes into the object. */
    protected abstract boolean doFollow(Object obj);

    protected abstract void log(String msg);

    /** How an object is shown in the log; null shows nothing. */
    protected String displayFormat(Object obj) {
        return obj == null ? "null" : obj.getClass().getName();
    }

    /** The depth of the object being sized, 0 for the object given to sizeOf. */
    protected int getLevel() {
        return level;
    }

    /** Forgets the objects already counted, so they are counted again. */
    protected void rawCleanupState() {
        // The class counts are kept; reportClassCount(true) clears those.
        visited.clear();
    }

    /** Logs how many objects of each class were counted. */
    protected void reportClassCount() {
        for (Iterator i = classCounts.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            log(e.getKey() + ": " + e.getValue());
        }
    }

    public void reportClassCount(boolean clear) {
        reportClassCount();
        if (clear) {
            classCounts.clear();
        }
    }

    /** The estimated size in bytes of the object and what it refers to. */
    public int sizeOf(Object obj) {
        if (obj == null || visited.containsKey(obj)) {
            return 0;
        }
        // Marked before its fields are walked, so a cycle back to this object adds 0.
        visited.put(obj, obj);
        Class c = obj.getClass();
        Integer n = (Integer) classCounts.get(c.getName());
        classCounts.put(c.getName(), Integer.valueOf(n == null ? 1 : n.intValue() + 1));
        int size = c.isArray() ? arraySize(obj) : fieldsSize(obj);
        String shown = displayFormat(obj);
        if (shown != null) {
            log(shown + " (" + size + " bytes)");
        }
        return size;
    }

    private int follow(Object ref) {
        // The depth is checked before it grows, so a maxDepth of 0 sizes only the object given to
        // sizeOf.
        if (ref == null || level >= maxDepth || !doFollow(ref)) {
            return 0;
        }
        level++;
        try {
            return sizeOf(ref);
        } finally {
            level--;
        }
    }

    private int arraySize(Object array) {
        int length = Array.getLength(array);
        Class component = array.getClass().getComponentType();
        if (component.isPrimitive()) {
            // Primitive elements hold no references, so nothing is followed.
            return HEADER + length * primitiveSize(component);
        }
        int size = HEADER + length * REFERENCE;
        for (int i = 0; i < length; i++) {
            size += follow(Array.get(array, i));
        }
        return size;
    }

    private int fieldsSize(Object obj) {
        int size = HEADER;
        // getDeclaredFields returns only a class's own fields, so each superclass is walked too.
        for (Class c = obj.getClass(); c != null; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                int m = f.getModifiers();
                boolean isStatic = Modifier.isStatic(m);
                if (isStatic && !followStatics) {
                    continue;
                }
                Class t = f.getType();
                // A static field adds nothing to the object's own size; only what it refers to is
                // counted.
                if (!isStatic) {
                    size += t.isPrimitive() ? primitiveSize(t) : REFERENCE;
                }
                // A final reference is still counted as a slot but is followed only when
                // followFinals is set.
                if (t.isPrimitive() || (Modifier.isFinal(m) && !followFinals)) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    size += follow(f.get(isStatic ? null : obj));
                } catch (RuntimeException e) {
                    // a field of a module that is not open to us is not followed
                } catch (IllegalAccessException e) {
                    // not followed either
                }
            }
        }
        return size;
    }

    private static int primitiveSize(Class t) {
        if (t == long.class || t == double.class) return 8;
        if (t == int.class || t == float.class) return 4;
        if (t == short.class || t == char.class) return 2;
        // boolean and byte take one byte each.
        return 1;
    }
}
