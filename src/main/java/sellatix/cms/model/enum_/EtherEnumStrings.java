/*
 * Registers display labels for six Ethernet and POS enum types in the shared registry and serves
 * them through get and getString. Each get overload builds a class's map on first use, then
 * delegates to the base-class lookups. The public int arrays are ready-made filters of enum
 * values.
 */
package sellatix.cms.model.enum_;

import sellatix.cms.model.Attribute;

import java.util.TreeMap;
import sellatix.cms.idl.EtherMedia.eEncapCrcType;
import sellatix.cms.idl.EtherMedia.ePosFramingType;
import sellatix.cms.idl.EtherMedia.eEtherDuplex;
import sellatix.cms.idl.EtherMedia.eEtherSpeed;
import sellatix.cms.idl.EtherMedia.eFlowControlNegotiated;
import sellatix.cms.idl.EtherMedia.eCardFpgaMode;

public class EtherEnumStrings extends AbstractEnumStrings {
	
  	/**
  	 * With eFlowControlNegotiated.class and the positive filter, this gives "Asymmetric",
  	 * "Asymmetric Local", "None", "Symmetric" in that order, leaving out 4, "Pass Through".
  	 */
  	public static int[] ML2_FLOW_CONTROL = {
     	1,
     	2,
     	0,
     	3
	};
  	
	/**
	 * With the same class this gives "None", "Pass Through", "Symmetric".
	 */
	public static int[] ML2_GIGE_FLOW_CONTROL = {
      	0,
     	4,
     	3
 	};
     
	/**
	 * With eEncapCrcType.class this gives "none" and "32-Bit", omitting 1, "16-Bit".
	 */
	public static int[] ML2_ENCAP_CRC = {
     	0,
     	2
 	};
      
	/* Ether SPEED */
	public static int[] ML2_ETHER_SPEED = {
     	0,
     	1,
     	3
 	};
      
	/* POS framing types without X.86 */
    public static int[] POS_FRAMING_NO_X86 = {
    	0,
    	1
   };
    
	/**
	 * @param cls
	 */
	private static void createMap(Class cls)
	{
    
		// Classes are compared by identity; an unlisted class registers nothing, so containsKey
		// stays false and each later get retries this method.
		if(cls == eEncapCrcType.class){
			getEncapCrcType(cls);
		}else if(cls == ePosFramingType.class){
			getPosFramingType(cls);
		}else if(cls == eEtherDuplex.class){
			getEtherDuplex(cls);
		}else if(cls == eEtherSpeed.class){
			getEtherSpeed(cls);
		}else if(cls == eFlowControlNegotiated.class){
			getFlowControlNegotiated(cls);
		}else if(cls == eCardFpgaMode.class){
			getFpgaMode(cls);
		}
		
	}

	private static void getEncapCrcType(Class cls){
		TreeMap values = new TreeMap();
		putAttribute(
			values,
			0,
			"none"
		);
		putAttribute(
			values,
			1,
			"16-Bit"
		);
		putAttribute(
			values,
			2,
			"32-Bit"
		);
	
		attributeMap.put(cls.getName(),values);
	}
	
	private static void getPosFramingType(Class cls){
		TreeMap values = new TreeMap();
		putAttribute(
			values,
			0,
			"GFP-F"
		);
		putAttribute(
			values,
			1,
			"HDLC"
		);
		putAttribute(
			values,
			2,
			"X.86"
		);
		putAttribute(
			values,
			3,
			"GFP-NOCRC"	
		);
		putAttribute(
			values,
			4,
			"802.17 RPR"
		);
		
		attributeMap.put(cls.getName(),values);
	}
  
	private static void getEtherDuplex(Class cls){
		TreeMap values = new TreeMap();
		putAttribute(
			values,
			0,
			"Full"
		);
		putAttribute(
			values,
			1,
			"Half"
		);
		putAttribute(
			values,
			2,
			"Auto"
		);
		
		attributeMap.put(cls.getName(),values);
	}
	
	private static void getEtherSpeed(Class cls){
		TreeMap values = new TreeMap();
		putAttribute(
			values,
			0,
			"10 Mbps"
		);
		putAttribute(
			values,
			1,
			"100 Mbps"
		);
		putAttribute(
			values,
			2,
			"1000 Mbps"
		);
		putAttribute(
			values,
			3,
			"Auto"
		);
		
		attributeMap.put(cls.getName(),values);
	}
  
	/**
	 * Entries are added out of key order, but the TreeMap holds them in order 0 to 4.
	 */
	private static void getFlowControlNegotiated(Class cls){
		TreeMap values = new TreeMap();
		putAttribute(
			values,
			1,
		 	"Asymmetric"
		);
		putAttribute(
			values,
			2,
			"Asymmetric Local"
		);
		putAttribute(
			values,
			0,
		 	"None"
		);
		putAttribute(
			values,
			4,
		 	"Pass Through"
		);
		putAttribute(
			values,
			3,
		 	"Symmetric"
		);
		
		attributeMap.put(cls.getName(),values);
	}
  
	
	
	/**
	 * Only keys 1 and 2 are registered, so a lookup of any other value finds no label.
	 */
	private static void getFpgaMode(Class cls){
		TreeMap values = new TreeMap();
		putAttribute(
			values,
			1,
			"HDLC"
		);
		putAttribute(
			values,
			2,
			"GFP-F"
		);
		
		attributeMap.put(cls.getName(),values);
	}
  
  
	/**
	 * @param cls
	 * @return
	 */
	public static Attribute[] get(Class cls)
	{
		// The map is built only when the registry lacks the class name, so later calls reuse it.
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
	/**
	 * With positiveFilter false the array lists values to exclude; {2} with ePosFramingType.class
	 * keeps every framing except "X.86".
	 */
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
		// The Attribute from get is dereferenced with no null check, so enumVal must have a label
		// for cls.
		return get(cls,enumVal).getKey();			
	}

	
}
