package sellatix.cms.model.enum_;

import sellatix.cms.model.Attribute;

import java.util.TreeMap;
import sellatix.cms.idl.Common.eAdminState;

/**
 * The only class resolved here is eAdminState. Any other class gets no map, so lookups for it
 * return null.
 */
public class ComEnumStrings extends AbstractEnumStrings {
	
	/* Admin State */
    public static int[] G1000_ADMIN_STATE = {
     	0,
     	1,
     	3,
     	2
	};
    
	private static void createMap(Class cls)
	{
		// The comparison is by identity, so a class from another loader will not match.
		if(cls==eAdminState.class)
			getAdminState(cls);
	}

	
	/**
	 * @param cls
	 */
	private static void getAdminState(Class cls)
	{
		
		TreeMap values = new TreeMap();

		putAttribute(
				values,
				0,
				"IS"
		);
		
		putAttribute(
				values,
				1,
				"OOS_DSBLD"
		);
		
		putAttribute(
				values,
				3,
				"IS_AINS"
		);
		
		putAttribute(
				values,
				2,
				"OOS_MT"
		);
		
		// The map is registered only after all its entries are in place.
		attributeMap.put(cls.getName(),values);
	}
	
	/**
	 * @param cls
	 * @return
	 */
	public static Attribute[] get(Class cls)
	{
		// The containsKey check makes building the map lazy. It is not synchronized, so two
		// threads can build the same map, and the later put replaces the earlier one.
		if (!attributeMap.containsKey(cls.getName()))
			createMap(cls);

		return(getAttributeArray(cls));
	}

	/**
	 * @param cls
	 * @param array
	 * @return
	 */
	public static Attribute[] get(Class cls,int[] array)
	{
		if (!attributeMap.containsKey(cls.getName()))
			createMap(cls);

		return(getFilteredAttributeArray(cls,array));
	}
	public static Attribute[] get(Class cls,int[] array,boolean positiveFilter)
	{
		if (!attributeMap.containsKey(cls.getName()))
			createMap(cls);

		return(getFilteredAttributeArray(cls,array,positiveFilter));
	}
	
	/**
	 * @param cls
	 * @param enumVal
	 * @return
	 */
	public static Attribute get(Class cls, int enumVal)
	{
		if (!attributeMap.containsKey(cls.getName()))
			createMap(cls);

		return(getAttribute(cls,enumVal));
	}

	/**
	 * @param cls
	 * @param enumVal
	 * @return
	 */
	public static String getString(Class cls, int enumVal){
		// This throws NullPointerException when the value or class has no entry.
		return get(cls,enumVal).getKey();			
	}

	
}
