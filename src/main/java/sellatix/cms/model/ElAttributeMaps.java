/*
 * Builds string keys for the attribute lookups inherited from AttributeMaps and passes them on. A
 * key is either the plain class name or, for a given equipment type, that type's string from
 * EnumStrings (indexed by the enum's value()) followed by "." and the class name. Class-based and
 * String-based overloads produce the same key for the same name.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.EnumStrings;

import java.util.NoSuchElementException;

public class ElAttributeMaps extends AttributeMaps {

    public Attribute[] getAttributeArray(eEqType eqType, Class clazz) 
    throws NoSuchElementException {                                             
        // The key is the equipment type's string, then ".", then the fully qualified class name;
        // the lookup under it may throw NoSuchElementException.
        return getAttributeArray(EnumStrings.getStrings(eEqType.class)[eqType.value()] + 
                   "." + clazz.getName());
    }

    public Attribute[] getAttributeArray(Class clazz) 
    throws NoSuchElementException {                                             
        return getAttributeArray(clazz.getName());
    }
      
    public Attribute[] getAttributeArray(eEqType eqType, String className) { 
        return getAttributeArray(EnumStrings.getStrings(eEqType.class)[eqType.value()] + 
                   "." + className);
    }

    public Attribute getAttributeForVal(eEqType eqType,
                                        Class clazz,
                                        int attributeType) {  
        return getAttributeForVal(EnumStrings.getStrings(eEqType.class)[eqType.value()] + 
                   "." + clazz.getName(), attributeType); 
    }                                   

    public Attribute getAttributeForVal(Class clazz,
                                        int attributeType) {  
        // Without an equipment type the key is just the class name, which is a different map entry
        // from any type-prefixed key.
        return getAttributeForVal(clazz.getName(), attributeType); 
    }                                   
}
