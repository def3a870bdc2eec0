package sellatix.cms.model.enum_;

import sellatix.cms.model.Attribute;

import java.util.TreeMap;

public class IfEnumStrings extends AbstractEnumStrings {
    /**
     * Subsets of loopback values for filtered lookups; value 3 (Payload Loopback) is left out of
     * both.
     */
    public static int[] LOOPBACK_DEFAULTS = new int[] {0, 1, 2};

    public static int[] LOOPBACK_ASAP_ETHER_DEFAULTS = new int[] {0, 1, 2, 4};

    static Class loopbackClass;

    /**
     * Put values in the same order as they
     * appear in the IDL enum declaration
     */
    public static void createMap(Class thisClass) {
        // The enum class is loaded once and cached, so later calls compare against the same Class
        // object; any other class leaves the map untouched.
        if(thisClass == (loopbackClass != null ? loopbackClass 
            : (loopbackClass = loadClass("sellatix.cms.idl.If.eLoopback")))) {
                getLoopback(thisClass);
        }
    }

    private static void getLoopback(Class thisClass) {
        TreeMap tm = new TreeMap();
        putAttribute(tm, 0, "None");    
        putAttribute(tm, 1, "Terminal (Inward)");
        putAttribute(tm, 2, "Facility (line)");
        putAttribute(tm, 3, "Payload Loopback");
        attributeMap.put(thisClass.getName(), tm);
    }

    /*
     * Public Methods
     */
    public static Attribute[] get(Class thisClass) {
        // The map is built lazily on first lookup for each class name.
        if(!attributeMap.containsKey(thisClass.getName())) 
            createMap(thisClass);
        return getAttributeArray(thisClass);
    }

    public static Attribute[] get(Class thisClass, int[] values) {
        if(!attributeMap.containsKey(thisClass.getName())) 
            createMap(thisClass);
        return getFilteredAttributeArray(thisClass, values);
    }

    public static Attribute[] get(Class thisClass, int[] values, boolean allowZero) {
        if(!attributeMap.containsKey(thisClass.getName())) 
            createMap(thisClass);
        return getFilteredAttributeArray(thisClass, values, allowZero);
    }

    public static Attribute get(Class thisClass, int key) {
        if(!attributeMap.containsKey(thisClass.getName()))
            createMap(thisClass);
        return getAttribute(thisClass, key);
    }

    public static String getString(Class thisClass, int key) {
        // Fails with a NullPointerException if getAttribute returns null for an unknown key.
        return get(thisClass, key).getKey();
    }

    /** Returns a class which can be used as a key. */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // A missing IDL class is reported as an Error carrying the original exception as its
            // cause, so callers need not catch a checked exception.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}
