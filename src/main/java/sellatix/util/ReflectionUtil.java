package sellatix.util;

import sellatix.util.matcher.AbstractMatcher;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reflection helpers: class hierarchy and category tests, field and bean method selection, and
 * lookup of classes by name or by superclass.
 */
public class ReflectionUtil {
    /**
     * Zero-length arrays handed to List.toArray only to fix the type of the array it returns.
     */
    public static final String[] StringArrayTemplate = new String[0];
    public static final Class[] ClassArrayTemplate = new Class[0];
    public static final Field[] FieldArrayTemplate = new Field[0];
    public static final Method[] MethodArrayTemplate = new Method[0];

    /**
     * Class.forName cannot load primitive names such as "int", so forName looks them up here
     * first.
     */
    private static final Map PRIMITIVES = new HashMap();
    static {
        Class[] p = {boolean.class, byte.class, char.class, short.class, int.class, long.class,
            float.class, double.class, void.class};
        for (int i = 0; i < p.length; i++) {
            PRIMITIVES.put(p[i].getName(), p[i]);
        }
    }

    /** The NE type of classes that no node's class loader loaded. */
    private static final String UNKNOWN_NE_TYPE = "unknown";

    private static final SDebug db = new SDebug("ReflectionUtil");

    protected ReflectionUtil() {
    }

    /**
     * The class and its superclasses, the class first and Object last, leaving out those the
     * exclusion matcher matches.
     */
    public static Class[] superclasses(Class c, AbstractMatcher exclusion) {
        List l = new ArrayList();
        // An excluded class is left out, yet the walk carries on to its superclasses. Interfaces
        // are never listed; for an interface the result holds at most the interface itself.
        for (Class s = c; s != null; s = s.getSuperclass()) {
            if (exclusion == null || !exclusion.doesMatch(s)) {
                l.add(s);
            }
        }
        return (Class[]) l.toArray(ClassArrayTemplate);
    }

    public static boolean doesExtend(Class c, Class superclass) {
        return c != null && superclass != null && superclass.isAssignableFrom(c);
    }

    public static boolean doesImplement(Class c, Class iface) {
        // False when iface is a class, even one that c extends.
        return c != null && iface != null && iface.isInterface() && iface.isAssignableFrom(c);
    }

    /** A type that could not be loaded (null) is no container. */
    public static boolean isArrayClass(Class c) {
        return c != null && c.isArray();
    }

    public static boolean isCollectionClass(Class c) {
        return c != null && Collection.class.isAssignableFrom(c);
    }

    public static boolean isMapClass(Class c) {
        return c != null && Map.class.isAssignableFrom(c);
    }

    private static Method publicMethod(Class c, String name, Class[] args) {
        try {
            return c.getMethod(name, args);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static boolean isIdlEntity(Class c) {
        return org.omg.CORBA.portable.IDLEntity.class.isAssignableFrom(c);
    }

    /**
     * A Java enum, or an IDL enum: a class with value() and a static from_int(int) giving its
     * own type.
     */
    public static boolean isEnumClass(Class c) {
        if (c.isEnum()) {
            return true;
        }
        // c must not be null. from_int must return exactly c, not a supertype, for an IDL enum to
        // count.
        Method fromInt = publicMethod(c, "from_int", new Class[] {int.class});
        return fromInt != null && Modifier.isStatic(fromInt.getModifiers()) && fromInt.getReturnType() == c
            && publicMethod(c, "value", ClassArrayTemplate) != null;
    }

    /** An IDL struct: a final IDL class with public fields that is neither an enum nor a holder. */
    public static boolean isStructClass(Class c) {
        return isIdlEntity(c) && Modifier.isFinal(c.getModifiers()) && !isEnumClass(c)
            && !isIdlHolderClass(c) && c.getFields().length > 0;
    }

    /**
     * A bean: a class made with a public no-argument constructor and filled through property
     * mutators (so String, with accessors alone, is none).
     */
    public static boolean isBeanClass(Class c) {
        if (c.isInterface() || c.isArray() || c.isPrimitive() || Modifier.isAbstract(c.getModifiers())) {
            return false;
        }
        try {
            if (!Modifier.isPublic(c.getConstructor(ClassArrayTemplate).getModifiers())) {
                return false;
            }
        } catch (NoSuchMethodException e) {
            return false;
        }
        // Mutators, not accessors, decide here: a class with only getters is no bean.
        return getBeanMethods(c, c.getMethods(), false, false).length > 0;
    }

    /** Interfaces are taken as beans when they have property readers, up to this nesting level. */
    private static final int MAX_BEAN_LEVEL = 4;

    /**
     * A bean, or at nesting level up to MAX_BEAN_LEVEL an interface with property readers.
     */
    public static boolean isBeanClass(Class c, int level) {
        if (c.isInterface()) {
            // Interfaces have no constructor, so readers alone decide for them.
            return level <= MAX_BEAN_LEVEL && getBeanMethods(c).length > 0;
        }
        return isBeanClass(c);
    }

    public static boolean isAbstractClass(Class c) {
        return Modifier.isAbstract(c.getModifiers());
    }

    /** True if sc is a proper superclass or superinterface of c; callers name c first. */
    public static boolean isSuperclassOf(Class c, Class sc) {
        return sc != null && c != null && sc != c && sc.isAssignableFrom(c);
    }

    /**
     * True if a class above leaf, up to and including root, declares the method.
     */
    public static boolean isImplementedInSuperclass(Class leaf, Class root, String name, Class[] types) {
        // The search starts above leaf, so leaf's own declaration does not count;
        // getDeclaredMethod also finds non-public methods. If root is not above leaf, the walk
        // goes on up to Object.
        for (Class s = leaf.getSuperclass(); s != null; s = s.getSuperclass()) {
            try {
                s.getDeclaredMethod(name, types);
                return true;
            } catch (NoSuchMethodException e) {
                // look further up
            }
            if (s == root) {
                break;
            }
        }
        return false;
    }

    /**
     * True if a class above leaf declares the method; a declaration in root itself counts only
     * when includeRoot is set.
     */
    public static boolean isImplementedInSuperclass(Class leaf, Class root, Method m, boolean includeRoot) {
        // Without includeRoot the loop condition stops before root. With it, the break below stops
        // right after root.
        for (Class s = leaf.getSuperclass(); s != null && (s != root || includeRoot); s = s.getSuperclass()) {
            try {
                s.getDeclaredMethod(m.getName(), m.getParameterTypes());
                return true;
            } catch (NoSuchMethodException e) {
                // look further up
            }
            if (s == root) {
                break;
            }
        }
        return false;
    }

    /** A CORBA object interface or stub. */
    public static boolean isIdlInterfaceClass(Class c) {
        return org.omg.CORBA.Object.class.isAssignableFrom(c);
    }

    /** A CORBA value type. */
    public static boolean isIdlValueClass(Class c) {
        return org.omg.CORBA.portable.StreamableValue.class.isAssignableFrom(c)
            || org.omg.CORBA.portable.ValueBase.class.isAssignableFrom(c);
    }

    /** A CORBA holder: Streamable and named ...Holder. */
    public static boolean isIdlHolderClass(Class c) {
        // Decided by the name suffix, so a Streamable not named ...Holder is no holder.
        return org.omg.CORBA.portable.Streamable.class.isAssignableFrom(c) && c.getName().endsWith("Holder");
    }

    /** A property reader: getX() returning a value or isX() returning boolean; not getClass. */
    public static boolean isBeanAccessor(Method m) {
        String n = m.getName();
        Class ret = m.getReturnType();
        // The length checks keep a bare "get" and "is" out. isX must return primitive boolean, so
        // an isX returning Boolean is no accessor.
        return m.getParameterTypes().length == 0 && !n.equals("getClass")
            && ((n.startsWith("get") && n.length() > 3 && ret != void.class)
                || (n.startsWith("is") && n.length() > 2 && ret == boolean.class));
    }

    /** A property writer: setX(value) returning nothing. */
    public static boolean isBeanMutator(Method m) {
        String n = m.getName();
        return m.getParameterTypes().length == 1 && n.startsWith("set") && n.length() > 3
            && m.getReturnType() == void.class;
    }

    /** A method that reads without arguments and returns a value (getClass excepted). */
    public static boolean isAccessor(Method m) {
        return m.getParameterTypes().length == 0 && m.getReturnType() != void.class
            && !m.getName().equals("getClass");
    }

    /**
     * The bean accessors or the bean mutators among the methods. Static methods are taken only
     * if asked for.
     */
    public static Method[] getBeanMethods(Class c, Method[] methods, boolean includeStatic, boolean accessors) {
        List l = new ArrayList();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            // Null entries in the array are skipped.
            if (m == null || (!includeStatic && Modifier.isStatic(m.getModifiers()))) {
                continue;
            }
            if (accessors ? isBeanAccessor(m) : isBeanMutator(m)) {
                l.add(m);
            }
        }
        return (Method[]) l.toArray(MethodArrayTemplate);
    }

    /** The public bean accessors of the class. */
    public static Method[] getBeanMethods(Class c) {
        return getBeanMethods(c, c.getMethods(), false, true);
    }

    /** The return types of the public bean accessors of the class. */
    public static Class[] getBeanMethodTypes(Class c) {
        Method[] m = getBeanMethods(c);
        Class[] types = new Class[m.length];
        for (int i = 0; i < m.length; i++) {
            types[i] = m[i].getReturnType();
        }
        return types;
    }

    private static String propertyName(Method m) {
        String n = m.getName();
        // "isValid", "getValid" and "setValid" all give "Valid"; this is how readers meet writers
        // in isSymmetricBean.
        return n.substring(n.startsWith("is") ? 2 : 3);
    }

    /** A bean whose every property that can be read can be written too, and the other way round. */
    public static boolean isSymmetricBean(Class c) {
        Method[] readers = getBeanMethods(c);
        Method[] writers = getBeanMethods(c, c.getMethods(), false, false);
        if (readers.length != writers.length) {
            return false;
        }
        for (int i = 0; i < readers.length; i++) {
            boolean found = false;
            for (int j = 0; !found && j < writers.length; j++) {
                // The types must be the same class: a getX returning int and a setX(Integer) do
                // not pair.
                found = propertyName(readers[i]).equals(propertyName(writers[j]))
                    && writers[j].getParameterTypes()[0] == readers[i].getReturnType();
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** The public instance fields of an IDL struct, in declaration order. */
    public static Field[] getStructFields(Class c) {
        Field[] all = c.getFields();
        List l = new ArrayList();
        for (int i = 0; i < all.length; i++) {
            if (!Modifier.isStatic(all[i].getModifiers())) {
                l.add(all[i]);
            }
        }
        return (Field[]) l.toArray(FieldArrayTemplate);
    }

    public static Class[] getStructFieldTypes(Class c) {
        Field[] f = getStructFields(c);
        Class[] types = new Class[f.length];
        for (int i = 0; i < f.length; i++) {
            types[i] = f[i].getType();
        }
        return types;
    }

    /**
     * The fields of the class (and of its superclasses when recurse is set) that have none of the
     * excluded modifiers and all of the required ones. Only classes the class matcher matches
     * are looked at, and only fields the field matcher matches are kept; a null matcher matches
     * all.
     */
    public static Field[] getMatchingFields(Class c, IFieldAccess access, int excludeModifiers,
                                            int requireModifiers, boolean recurse,
                                            AbstractMatcher classMatcher, AbstractMatcher fieldMatcher) {
        // With recurse set, the class comes first, then its superclasses up to Object.
        Class[] classes = recurse ? superclasses(c, null) : new Class[] {c};
        List l = new ArrayList();
        for (int i = 0; i < classes.length; i++) {
            if (classMatcher != null && !classMatcher.doesMatch(classes[i])) {
                continue;
            }
            Field[] fields = access.getDeclaredFields(classes[i]);
            // A null from getDeclaredFields counts as no fields.
            for (int j = 0; fields != null && j < fields.length; j++) {
                int m = fields[j].getModifiers();
                // Both are bit masks of Modifier constants. Excluding Modifier.STATIC |
                // Modifier.TRANSIENT with no required bits keeps every instance field that is not
                // transient.
                if ((m & excludeModifiers) == 0 && (m & requireModifiers) == requireModifiers
                    && (fieldMatcher == null || fieldMatcher.doesMatch(fields[j]))) {
                    l.add(fields[j]);
                }
            }
        }
        return (Field[]) l.toArray(FieldArrayTemplate);
    }

    /** The class name without its package; "null" for null. */
    public static String getClassName(Object o) {
        if (o == null) {
            return "null";
        }
        String n = o.getClass().getName();
        // For a class in no package lastIndexOf gives -1, and the whole name is kept. A nested
        // class keeps its '$', as in "Map$Entry".
        return n.substring(n.lastIndexOf('.') + 1);
    }

    /**
     * The NE type of the node class loader that loaded the class, asked through its getNeType();
     * UNKNOWN_NE_TYPE for classes of the program itself.
     */
    public static String getNeType(Class c) {
        // The walk starts at the class's own loader and goes up the parents; the first loader with
        // a public getNeType() returning String decides. A failing call is logged, and the walk
        // goes on. Bootstrap classes have a null loader and give UNKNOWN_NE_TYPE.
        for (ClassLoader cl = c.getClassLoader(); cl != null; cl = cl.getParent()) {
            Method m = publicMethod(cl.getClass(), "getNeType", ClassArrayTemplate);
            if (m != null && m.getReturnType() == String.class) {
                try {
                    return (String) m.invoke(cl, new Object[0]);
                } catch (Exception e) {
                    Debug.printStackTrace(e);
                }
            }
        }
        return UNKNOWN_NE_TYPE;
    }

    /**
     * The category of a primitive type or its wrapper: the codes PersistableCachedValue reads and
     * writes (2 char, 3 double, 5 float, 8 int, 11 long, 14 boolean, 18 short, 24 byte), or -1.
     */
    public static int categorizePrimitive(Class c) {
        // A primitive and its wrapper share one code.
        if (c == char.class || c == Character.class) return 2;
        if (c == double.class || c == Double.class) return 3;
        if (c == float.class || c == Float.class) return 5;
        if (c == int.class || c == Integer.class) return 8;
        if (c == long.class || c == Long.class) return 11;
        if (c == boolean.class || c == Boolean.class) return 14;
        if (c == short.class || c == Short.class) return 18;
        if (c == byte.class || c == Byte.class) return 24;
        return -1;
    }

    /**
     * A class name as written in source: "[Ljava.lang.String;" gives "java.lang.String[]", "[I"
     * gives "int[]" and a nested class separator '$' becomes '.'.
     */
    public static String fromJvmClassname(String name) {
        if (name == null) {
            return null;
        }
        int dims = 0;
        // Each leading '[' is one array dimension: "[[I" gives dims 2 and base "I", hence
        // "int[][]".
        while (dims < name.length() && name.charAt(dims) == '[') {
            dims++;
        }
        String base = name.substring(dims);
        if (dims > 0) {
            switch (base.charAt(0)) {
                case 'Z': base = "boolean"; break;
                case 'B': base = "byte"; break;
                case 'C': base = "char"; break;
                case 'S': base = "short"; break;
                case 'I': base = "int"; break;
                case 'J': base = "long"; break;
                case 'F': base = "float"; break;
                case 'D': base = "double"; break;
                // An object element type is written "L...;", so its first and last characters are
                // dropped.
                default: base = base.substring(1, base.length() - 1);
            }
        }
        // A name with no '[' passes through with only '$' replaced: "java.util.Map$Entry" gives
        // "java.util.Map.Entry".
        StringBuffer sb = new StringBuffer(base.replace('$', '.'));
        for (int i = 0; i < dims; i++) {
            sb.append("[]");
        }
        return sb.toString();
    }

    /**
     * The public method of the class with the name and the argument types, given as class names
     * in JVM or source form; null if there is none.
     */
    public static Method getMethodWithSignature(Class c, String name, String[] argTypes) {
        Method[] methods = c.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Class[] p = methods[i].getParameterTypes();
            // A null argTypes stands for no arguments. The first match in getMethods order wins.
            if (!methods[i].getName().equals(name) || p.length != (argTypes == null ? 0 : argTypes.length)) {
                continue;
            }
            boolean same = true;
            for (int j = 0; same && j < p.length; j++) {
                String a = fromJvmClassname(argTypes[j]);
                // Both sides are compared in source form. A simple name such as "String" matches
                // too, and then the first overload that fits is returned.
                same = a.equals(fromJvmClassname(p[j].getName())) || a.equals(p[j].getSimpleName());
            }
            if (same) {
                return methods[i];
            }
        }
        return null;
    }

    /** True when no NE type is known for the loader. */
    public static boolean isNeTypeUnspecified(String neType) {
        // The comparison with UNKNOWN_NE_TYPE ignores case.
        return neType == null || neType.length() == 0 || neType.equalsIgnoreCase(UNKNOWN_NE_TYPE);
    }

    /**
     * The platform package suffix of an NE type: the model number without its leading "15" and
     * any letters that follow it, lower case ("XY 15310-CL" gives "310cl", "XY15600" gives
     * "600"); an SDH suffix is not part of it. A type without digits is returned in lower case
     * with non-alphanumerics removed.
     */
    public static String processNeType(String neType) {
        // "sdh" is removed wherever it occurs before matching, so "XY15600SDH" also gives "600".
        String s = neType.toLowerCase().replaceAll("sdh", "");
        // Only the first run of digits counts, with the letters after it across any separators: in
        // "xy 15310-cl", group 1 is "15310" and group 2 is "cl".
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)[^a-z0-9]*([a-z]*)").matcher(s);
        if (!m.find()) {
            return s.replaceAll("[^a-z0-9]", "");
        }
        String digits = m.group(1);
        // The leading "15" is dropped only from runs longer than three digits, so "150" stays
        // "150".
        if (digits.length() > 3 && digits.startsWith("15")) {
            digits = digits.substring(2);
        }
        return digits + m.group(2);
    }

    /**
     * Loads a class through the class loader of the context class; a primitive name such as "int"
     * and a source-form array name such as "int[]" or "java.lang.String[]" load too.
     */
    public static Class forName(Class context, String className) throws ClassNotFoundException {
        // One "[]" is peeled per call: "int[][]" loads int, then int[], then int[][]. An empty
        // array's class is the array class.
        if (className.endsWith("[]")) {
            Class component = forName(context, className.substring(0, className.length() - 2));
            return Array.newInstance(component, 0).getClass();
        }
        Class primitive = (Class) PRIMITIVES.get(className);
        // Initialisation is requested, so static initializers of the loaded class run.
        return primitive != null ? primitive : Class.forName(className, true, context.getClassLoader());
    }

    public static Class[] forName(Class context, String[] classNames) throws ClassNotFoundException {
        Class[] classes = new Class[classNames.length];
        for (int i = 0; i < classNames.length; i++) {
            classes[i] = forName(context, classNames[i]);
        }
        return classes;
    }

    /**
     * The names of the classes, in the class path entry the context class came from, that
     * extend the named class: class names must match the package matcher and the classes the
     * class matcher (null matchers match all).
     */
    public static List subclasses(Class context, String className, AbstractMatcher pkgMatcher,
                                  AbstractMatcher classMatcher) {
        List result = new ArrayList();
        Class base;
        try {
            // An unknown base class gives an empty list.
            base = forName(context, className);
        } catch (ClassNotFoundException e) {
            return result;
        }
        List names = new ArrayList();
        try {
            // A failure while finding or reading this location is logged and leaves no names, so
            // the result is empty.
            URL where = context.getProtectionDomain().getCodeSource().getLocation();
            File f = new File(where.toURI());
            if (f.isDirectory()) {
                listClassNames(f, "", names);
            } else {
                try (JarFile jar = new JarFile(f)) {
                    for (Enumeration e = jar.entries(); e.hasMoreElements(); ) {
                        String n = ((JarEntry) e.nextElement()).getName();
                        if (n.endsWith(".class")) {
                            // "a/b/C$D.class" gives "a.b.C$D": ".class" is 6 characters, and
                            // nested classes are listed too.
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException | RuntimeException e) {
            db.println("Cannot list the classes beside " + context + ": " + e);
        }
        for (int i = 0; i < names.size(); i++) {
            String n = (String) names.get(i);
            if (pkgMatcher != null && !pkgMatcher.doesMatch(n)) {
                continue;
            }
            try {
                // Loaded without initialisation, so scanning runs no static initializers. Any
                // Throwable is caught because loading can also fail with errors such as
                // NoClassDefFoundError.
                Class c = Class.forName(n, false, context.getClassLoader());
                // The base class itself is not listed.
                if (c != base && base.isAssignableFrom(c) && (classMatcher == null || classMatcher.doesMatch(c))) {
                    result.add(n);
                }
            } catch (Throwable t) {
                // a class that cannot be loaded is not listed
            }
        }
        return result;
    }

    private static void listClassNames(File dir, String pkg, List names) {
        File[] files = dir.listFiles();
        // listFiles gives null for a directory it cannot read; such a directory is skipped.
        for (int i = 0; files != null && i < files.length; i++) {
            String n = files[i].getName();
            if (files[i].isDirectory()) {
                // The package prefix grows by one directory name per level: "a/b/C.class" below
                // dir gives "a.b.C".
                listClassNames(files[i], pkg + n + ".", names);
            } else if (n.endsWith(".class")) {
                names.add(pkg + n.substring(0, n.length() - 6));
            }
        }
    }
}
