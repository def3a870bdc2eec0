/*
 * Keeps one registry of maps from enum value to label, keyed by class name and shared by every
 * subclass through the static attributeMap. Subclasses build a TreeMap with putAttribute and store
 * it, then read it back through these helpers. The helpers turn NoSuchElementException into null.
 */
package sellatix.cms.model.enum_;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.TreeMap;

public abstract class AbstractEnumStrings {
	
	protected static AttributeMaps attributeMap = new AttributeMaps();
	
	/**
	 * @param cls
	 * @return
	 */
	protected static Attribute[] getAttributeArray(Class cls){
		Attribute[] values = null;
		
		try{
			values = attributeMap.getAttributeArray(cls.getName());
		}catch(NoSuchElementException e){
		}
		
		return values;
	}
	
	/**
	 * @param cls
	 * @param array
	 * @return
	 */
	protected static Attribute[] getFilteredAttributeArray(Class cls, int[] array){
		return getFilteredAttributeArray(cls,array,true);
	}

	/*
	 * positiveFilter keeps only the listed values; otherwise the listed
	 * values are excluded from the full attribute set.
	 */
	protected static Attribute[] getFilteredAttributeArray(Class cls, int[] array,boolean positiveFilter){
		
		// A null filter gives null, and so does any filter that leaves no entries.
		if( array == null )
			return null;
		
		ArrayList attrList 		= new ArrayList();
		
		// Positive mode returns labels in the filter's order and skips values that have no label.
		if( positiveFilter ){
			for (int i = 0; i < array.length; i++){
				Attribute attr = getAttribute(cls,array[i]);
				if( attr != null )
					 attrList.add(attr);
			}
		}
		else{
			// Negative mode walks the full registered array and drops each listed value.
			Attribute fullAttArray[] = getAttributeArray(cls);
			if( fullAttArray != null ){
				for (int i = 0; i < fullAttArray.length; i++){
					
					boolean found = false;
					
					for (int k = 0; k < array.length; k++)
							if( fullAttArray[i].getValue().intValue() == array[k] )
								found = true;

					if( ! found )
						attrList.add(fullAttArray[i]);
				}
			}
		}
		
		if( attrList.size() == 0 )
			return null;
			
		return (Attribute[])attrList.toArray(new Attribute[0]);
	}
	
	/**
	 * @param cls
	 * @param enumVal
	 * @return
	 */
	protected static Attribute getAttribute(Class cls, int enumVal){
		Attribute value = null;
		
		try{
			value = attributeMap.getAttributeForVal(cls.getName(),enumVal);
		}catch(NoSuchElementException e){
		}
		
		return value;
	}
	
	
	
	/**
	 * @param attrMap
	 * @param enumVal
	 * @param text
	 */
	protected static void putAttribute(
									TreeMap attrMap,
									int enumVal, 
									String text
								)
	{
		// Keys are Integers, so the TreeMap holds entries in numeric order, and a repeated enumVal
		// replaces the earlier label.
		attrMap.put(new Integer(enumVal), new Attribute(text,new Integer(enumVal)));
	}
	
}
