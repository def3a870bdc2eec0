/*
 * Stand-in for a network element: the base of its CORBA objects. Each object of the element is a
 * POA tie of the IDL interface (sellatix.cms.idl) whose operations object is a proxy on a subclass
 * of this class. Operations that a subclass does not answer are read or written as plain
 * attributes of the element's state; any other operation raises NO_IMPLEMENT. Each call is
 * shown to the element's audit trail (Audit), which writes down the ones that change the element.
 */
package ne;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.portable.Streamable;

abstract class Servant implements InvocationHandler {

    final NeState ne;
    private final String object;

    /**
     * @param object name under which this object's attributes are kept in the state, e.g. "node"
     *               for "node.contact"
     */
    Servant(NeState ne, String object) {
        this.ne = ne;
        this.object = object;
    }

    /** The operations object that the POA tie of this servant delegates to. */
    <T> T operations(Class<T> type) {
        ne.audit.register(type);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        if (m.getDeclaringClass() == Object.class)
            return m.invoke(this, args);
        synchronized (ne) {
            boolean succeeded = false;
            try {
                Object result = call(m.getName(), args == null ? new Object[0] : args, m);
                succeeded = true;
                return result;
            } finally {
                ne.audit.called(m, args == null ? new Object[0] : args, succeeded);
            }
        }
    }

    /** Answers one operation; the default serves plain attributes. */
    protected Object call(String op, Object[] a, Method m) throws Exception {
        return attribute(op, a, m);
    }

    /** A getter returns the value kept under the attribute's name, a setter replaces it and logs the change. */
    protected final Object attribute(String op, Object[] a, Method m) {
        Class<?> type = m.getReturnType();
        if (DefaultValues.isDefault(op))
            return DefaultValues.call(ne, object, op, a, m);
        if (a.length == 0 && type != void.class) {
            Object v = ne.attributes.get(object + "." + name(op, "get", "is"));
            if (v != null)
                return convert(v, type);
        } else if (a.length == 1 && type == void.class && !(a[0] instanceof Streamable)) {
            String name = name(op, "set");
            ne.attributes.put(object + "." + name, a[0]);
            attributeSet(name);
            ne.changed(object);
            return null;
        }
        throw new NO_IMPLEMENT(object + "." + op + " is not served by this network element");
    }

    /** Called after a client has set one of this object's plain attributes. */
    protected void attributeSet(String name) {
    }

    private static String name(String op, String... prefixes) {
        for (String p : prefixes)
            if (op.length() > p.length() && op.startsWith(p) && Character.isUpperCase(op.charAt(p.length())))
                return Character.toLowerCase(op.charAt(p.length())) + op.substring(p.length() + 1);
        return op;
    }

    /** Converts a value from the settings file to the type an operation returns. */
    static Object convert(Object v, Class<?> type) {
        if (type.isInstance(v) || !(v instanceof String))
            return v;
        String s = (String) v;
        // An empty setting of a list: the element holds none.
        if (type.isArray() && s.isEmpty())
            return java.lang.reflect.Array.newInstance(type.getComponentType(), 0);
        if (type == boolean.class)
            return Boolean.valueOf(s);
        if (type == short.class)
            return Short.valueOf(s);
        if (type == int.class)
            return Integer.valueOf(s);
        if (type == long.class)
            return Long.valueOf(s);
        if (type == float.class)
            return Float.valueOf(s);
        return constant(type, s);
    }

    /** The member of an IDL enum class with the given name, e.g. SUPERUSER of eSecurityLevel. */
    static <T> T constant(Class<T> type, String name) {
        try {
            return type.cast(type.getField(name).get(null));
        } catch (ReflectiveOperationException e) {
            throw new BAD_PARAM(name + " is no " + type.getSimpleName());
        }
    }

    /** The name of the member of an IDL enum class with the given value. */
    static String constantName(Class<?> type, int value) {
        for (java.lang.reflect.Field f : type.getFields())
            try {
                if (f.getType() == int.class && f.getName().startsWith("_") && f.getInt(null) == value)
                    return f.getName().substring(1);
            } catch (IllegalAccessException e) {
                break;
            }
        return String.valueOf(value);
    }
}
