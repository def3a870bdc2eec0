package sellatix.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Names of the values of an enumeration, read from its int constants. For an IDL enum class the
 * constants are the "_NAME" ones and the name is given without the underscore; for an interface
 * of int constants every public static final int is a value. Names are indexed by value minus
 * the lowest value (which is 0 for IDL enums); a value with no constant shows as its number.
 */
public final class EnumStrings {
    /**
     * Maps each class to its Table; read and written only inside the synchronized table().
     */
    private static final Map cache = new HashMap();

    private static final class Table {
        final int low;
        final int high;
        final String[] names;

        Table(int low, int high, String[] names) {
            this.low = low;
            this.high = high;
            this.names = names;
        }
    }

    private EnumStrings() {
    }

    /**
     * Synchronized so each class's table is built once and the cache map is never used by two
     * threads at once.
     */
    private static synchronized Table table(Class c) {
        Table t = (Table) cache.get(c);
        if (t != null) {
            return t;
        }
        // Public fields only, inherited ones included.
        Field[] fields = c.getFields();
        boolean idl = false;
        for (int i = 0; i < fields.length; i++) {
            // A single int constant starting with '_' makes the class an IDL enum; from then on
            // only such constants count, otherwise only the others.
            if (isIntConstant(fields[i]) && fields[i].getName().startsWith("_")) {
                idl = true;
                break;
            }
        }
        Map byValue = new HashMap();
        int low = Integer.MAX_VALUE;
        int high = Integer.MIN_VALUE;
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            if (!isIntConstant(f) || idl != f.getName().startsWith("_")) {
                continue;
            }
            try {
                Integer v = Integer.valueOf(f.getInt(null));
                // On a duplicate value the first field met keeps the name, and getFields returns
                // fields in no particular order.
                if (!byValue.containsKey(v)) {
                    byValue.put(v, idl ? f.getName().substring(1) : f.getName());
                    low = Math.min(low, v.intValue());
                    high = Math.max(high, v.intValue());
                }
            } catch (IllegalAccessException e) {
                // An inaccessible constant is left out after its trace is printed.
                Debug.printStackTrace(e);
            }
        }
        // With no constants, low 0 and high -1 give an empty table, so every value shows as its
        // number.
        if (byValue.isEmpty()) {
            low = 0;
            high = -1;
        }
        // Values 2, 3 and 5 give low 2, high 5 and four names, the gap at 4 stored as "4".
        String[] names = new String[high - low + 1];
        for (int v = low; v <= high; v++) {
            String n = (String) byValue.get(Integer.valueOf(v));
            names[v - low] = n != null ? n : String.valueOf(v);
        }
        t = new Table(low, high, names);
        cache.put(c, t);
        return t;
    }

    private static boolean isIntConstant(Field f) {
        int m = f.getModifiers();
        return Modifier.isStatic(m) && Modifier.isFinal(m) && f.getType() == int.class;
    }

    private static Class classOf(Object enumOrClass) {
        return enumOrClass instanceof Class ? (Class) enumOrClass : enumOrClass.getClass();
    }

    /**
     * The names of the enumeration given by its class or by any of its values.
     */
    public static String[] getStrings(Object enumOrClass) {
        // Returns a copy so callers cannot change the cached names.
        return table(classOf(enumOrClass)).names.clone();
    }

    /**
     * The lowest and the highest value, as Integers.
     */
    public static Comparable[] getRange(Object enumOrClass) {
        Table t = table(classOf(enumOrClass));
        return new Comparable[] {Integer.valueOf(t.low), Integer.valueOf(t.high)};
    }

    public static String getString(Object enumOrClass, int value) {
        Table t = table(classOf(enumOrClass));
        if (value < t.low || value > t.high) {
            return String.valueOf(value);
        }
        return t.names[value - t.low];
    }
}
