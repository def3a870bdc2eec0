/*
 * Part of the stand-in for a network element: its provisioning defaults, the values it gives new
 * cards, ports and circuits (what the node's Defaults pane reads and applies). Each object's
 * getDefault<X>(<args>) and default<X>(<args>) are answered from the value kept under
 * "<object>.default<X>.<arg>.<arg>...", the arguments given by their enum names, the most
 * specific key first (e.g. "If.General.defaultAdminState.DS1_LINE_CARD.DS1_PORT", then
 * "If.General.defaultAdminState.DS1_LINE_CARD", then "If.General.defaultAdminState");
 * setDefault<X>(<args>, <value>) keeps the value under the full key. In the settings file a
 * structure is written as "<field>=<value> <field>=<value> ..." (nested fields dotted, enums by
 * name; a list not given holds nothing). A default the element holds no value for raises
 * NO_IMPLEMENT.
 */
package ne;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.portable.Streamable;

final class DefaultValues {

    private DefaultValues() {
    }

    /** Whether an operation reads or writes a default. */
    static boolean isDefault(String op) {
        return op.startsWith("getDefault") || op.startsWith("setDefault")
                || (op.startsWith("default") && op.length() > 7 && Character.isUpperCase(op.charAt(7)));
    }

    /** Answers a read or write of one of the object's defaults. */
    static Object call(NeState ne, String object, String op, Object[] a, Method m) {
        String name = "default" + op.substring(op.indexOf("efault") + 6);
        if (op.startsWith("setDefault")) {
            ne.attributes.put(key(object + "." + name, a, a.length - 1), a[a.length - 1]);
            ne.changed(object);
            return null;
        }
        // Out parameters (holders) receive the value; the arguments before them make the key.
        int in = 0;
        while (in < a.length && !(a[in] instanceof Streamable))
            in++;
        for (int n = in; n >= 0; n--) {
            Object v = ne.attributes.get(key(object + "." + name, a, n));
            if (v == null)
                continue;
            if (in == a.length)
                return value(v, m.getReturnType());
            try {
                for (int i = in; i < a.length; i++) {
                    Field f = a[i].getClass().getField("value");
                    f.set(a[i], value(v, f.getType()));
                }
            } catch (ReflectiveOperationException e) {
                throw new BAD_PARAM(op + ": " + e);
            }
            return null;
        }
        throw new NO_IMPLEMENT(object + "." + op + " (" + key(object + "." + name, a, in)
                + ") is not served by this network element");
    }

    /** The key of a default for the first n arguments. */
    private static String key(String base, Object[] a, int n) {
        StringBuilder k = new StringBuilder(base);
        for (int i = 0; i < n; i++)
            k.append('.').append(arg(a[i]));
        return k.toString();
    }

    /** An argument as the key names it: an IDL enum by its member name, anything else as text. */
    private static String arg(Object o) {
        try {
            Method value = o.getClass().getMethod("value");
            o.getClass().getMethod("from_int", int.class);
            return Servant.constantName(o.getClass(), (Integer) value.invoke(o));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(o);
        }
    }

    /** A kept value as the operation returns it; a structure is built from its settings text. */
    static Object value(Object v, Class<?> type) {
        if (!(v instanceof String) || type == String.class || type.isPrimitive() || isEnum(type))
            return Servant.convert(v, type);
        Map<String, String> fields = new HashMap<>();
        for (String f : ((String) v).trim().split("\\s+"))
            if (f.indexOf('=') > 0)
                fields.put(f.substring(0, f.indexOf('=')), f.substring(f.indexOf('=') + 1));
        return build(type, "", fields);
    }

    private static boolean isEnum(Class<?> type) {
        try {
            type.getMethod("from_int", int.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private static Object build(Class<?> type, String prefix, Map<String, String> fields) {
        if (type.isArray())
            return Array.newInstance(type.getComponentType(), 0);
        if (type == String.class || type.isPrimitive() || isEnum(type)) {
            String s = fields.get(prefix);
            if (s == null)
                throw new BAD_PARAM("the default holds no " + prefix);
            return Servant.convert(s, type);
        }
        try {
            Object o = type.getConstructor().newInstance();
            for (Field f : type.getFields())
                if (!Modifier.isStatic(f.getModifiers()))
                    f.set(o, build(f.getType(), prefix.isEmpty() ? f.getName() : prefix + "." + f.getName(), fields));
            return o;
        } catch (ReflectiveOperationException e) {
            throw new BAD_PARAM("no " + type.getSimpleName() + ": " + e);
        }
    }
}
