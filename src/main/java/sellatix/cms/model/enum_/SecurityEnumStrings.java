/*
 * Supplies display labels for the security access-state enum. The map is built on first use and
 * stored in the inherited attributeMap under the class name. Each get overload creates it if
 * needed and then delegates to an inherited lookup helper. The three int arrays are key subsets
 * for the filtered overloads.
 */
package sellatix.cms.model.enum_;

import sellatix.cms.model.Attribute;

import java.util.TreeMap;
import sellatix.cms.idl.Security.eAccessState;

public class SecurityEnumStrings extends AbstractEnumStrings {
    /**
     * Keys {1, 2} select "Non-secure" and "Secure" and leave out "Disable" (0).
     */
    public static int[] EMS_ACCESS_STATES = new int[] {1, 2};

    /**
     * All three keys, 0 to 2.
     */
    public static int[] TL1_ACCESS_STATES = new int[] {0, 1, 2};

    /**
     * Keys {0, 1} select "Disable" and "Non-secure" but not "Secure".
     */
    public static int[] SNMP_ACCESS_STATES = new int[] {0, 1};

    /**
     * Put values in the same order as they 
     * appear in the IDL enum declaration
     */
    public static void createMap(Class thisClass) {
        // Only the access-state class gets a map, and any other class leaves the map unchanged.
        if(thisClass == eAccessState.class) {
                getAccessStates(thisClass);
        }
    }

    private static void getAccessStates(Class thisClass) {
        // Keys 0, 1 and 2 follow the order of the IDL enum declaration, so a key is the enum's
        // integer value.
        TreeMap tm = new TreeMap();
        putAttribute(tm, 0, "Disable");
        putAttribute(tm, 1, "Non-secure");
        putAttribute(tm, 2, "Secure");
        // Stored under the fully qualified class name, which the get overloads test with
        // containsKey.
        attributeMap.put(thisClass.getName(), tm);
    }

    /*
     * Public Methods
     */
    public static Attribute[] get(Class thisClass) {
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
        return get(thisClass, key).getKey();
    }

} // SecurityEnumStrings
