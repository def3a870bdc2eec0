/*
 * Supplies display labels for the loopback enum. Each label map is built lazily and kept in the
 * shared attributeMap inherited from AbstractEnumStrings, keyed by class name. Every public get
 * overload first checks for that entry and calls createMap if it is absent, then hands off to an
 * inherited lookup or filter helper. Only eLoopback.class ever gets a map here.
 */
package sellatix.cms.model.enum_;

import sellatix.cms.model.Attribute;

import java.util.TreeMap;
import sellatix.cms.idl.If.eLoopback;

public class IfEnumStrings extends AbstractEnumStrings {
    /**
     * Fields are public and not final, so any caller can swap in another array.
     */
    public static int[] LOOPBACK_DEFAULTS = new int[] {0, 1, 2};

    public static int[] LOOPBACK_ASAP_ETHER_DEFAULTS = new int[] {0, 1, 2, 4};

    /**
     * Put values in the same order as they
     * appear in the IDL enum declaration
     */
    public static void createMap(Class thisClass) {
        // Any other class leaves the map untouched.
        if(thisClass == eLoopback.class) {
                getLoopback(thisClass);
        }
    }

    private static void getLoopback(Class thisClass) {
        // Keys go in as 0 to 3 so that they match the IDL enum positions, as the createMap note
        // requires.
        TreeMap tm = new TreeMap();
        putAttribute(tm, 0, "None");    
        putAttribute(tm, 1, "Terminal (Inward)");
        putAttribute(tm, 2, "Facility (line)");
        putAttribute(tm, 3, "Payload Loopback");
        // The entry is stored under the fully qualified class name, which is the key every get
        // overload tests.
        attributeMap.put(thisClass.getName(), tm);
    }

    /*
     * Public Methods
     */
    public static Attribute[] get(Class thisClass) {
        // A class other than eLoopback never gets an entry, so for it this check and the createMap
        // call run again on every call.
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
        // The label comes from the Attribute's getKey, after the same lazy map creation as the
        // other overloads.
        return get(thisClass, key).getKey();
    }

}
