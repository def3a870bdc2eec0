package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.SDebug;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * BaseObjectHelper contains common helper functions
 * that provide a basic implementation for string to Object and object to string.
 * Several helper classes extend BaseObjectHelper.
 */
public class BaseObjectHelper {

	/**
	 * Converts a object to an XML Node.
	 * @param param the object to be converted
	 * @param paramName the name of the parameter/field of the operation/structure/union
	 * @param parent the parent node
	 * @return the XML node, or null if the object is null
	 */
	public static Node objectToXml(Object param, String paramName, Node parent) throws CTCUserException {
		// The message concatenates param, so its toString runs only when debugging is on.
		if (db.on())
			db.println("[BaseObjectHelper]Coverting objectToXml in "+paramName+": Object="+param);

		Element element = null; //head node
		// A null object produces no element at all, so callers must accept a null return rather
		// than an empty tag.
		if (param != null)
			element = XmlNodeFactory.makeElement(parent, paramName, objectToString(param, paramName));
		return element;
	}
	
	/**
	 * Returns whether the value of the given parameter is written in hex.
	 */
	static boolean doOutputValueInHex(String paramName) { 
		// Always false here, so every integer is written in base 10.
		return false;
	}
	
	/**
	 * Converts a object to a String
	 * @param obj
	 * @return the string representation of this object
	 */
	static String objectToString(Object obj, String paramName) throws CTCUserException {
		// Long, Integer, Short and Byte go through integerToString so a hex setting for the tag
		// would apply to them; Float is always decimal.
		if (obj instanceof Number) {
			// Any other Number subclass, such as Double or BigDecimal, is rejected rather than
			// written with toString.
			if (obj instanceof Long)
				return integerToString((Long)obj, paramName);
			else if (obj instanceof Integer)
				return integerToString((Integer)obj, paramName);
			else if (obj instanceof Short)
				return integerToString(((Short)obj).shortValue(), paramName);
			else if (obj instanceof Byte)
				return integerToString(((Byte)obj).byteValue(), paramName);
			else if (obj instanceof Float)
				return Float.toString(((Float)obj).floatValue());
			else 
				throw new CTCUserException("("+obj.getClass().getName()+") unknown numeric type for tag: "+paramName);
		}
		else
			return obj.toString();
	}

	/**
	 * Generates the integer based on hex or base 10 format checking doOutputValueInHex it.
	 * @param value the integer
	 * @return the integer in hex or base 10 format to String
	 */	
	public static String integerToString(Integer value, String paramName) {
		return integerToString(value.intValue(), paramName);
	}

	/**
	 * Generates the integer based on hex or base 10 format checking doOutputValueInHex it.
	 * @param value the integer
	 * @return the integer in hex or base 10 format to String
	 */
	public static String integerToString(int value, String paramName) {
		// Hex output for an int carries a "0x" prefix; -1 would become "0xffffffff".
		if (doOutputValueInHex(paramName))
			return "0x" + Integer.toHexString(value);
		else
			return Integer.toString(value);
	}

	/**
	 * Generates the Long based on hex or base 10 format checking doOutputValueInHex it.
	 * @param value the long
	 * @return the long in hex or base 10 format to String
	 */	
	public static String integerToString(Long value, String paramName) {
		return integerToString(value.longValue(), paramName);
	}

	/**
	 * Generates the long based on hex or base 10 format checking doOutputValueInHex it.
	 * @param value the long
	 * @return the long in hex or base 10 format to String
	 */
	public static String integerToString(long value, String paramName) {
		// Unlike the int form, hex output for a long has no "0x" prefix.
		if (doOutputValueInHex(paramName))
			return Long.toHexString(value);
		else
			return Long.toString(value);
	}

	/**
	 * Returns whether this class requires metadata to do
	 * its job.
	 **/
	public static boolean requiresMetadata() {
		return false;
	}

	/**
	 * Returns an XML Schema representing this type, used for schema generation 
	 * @param paramName the tag name
	 * @return This returns an Object but what is actually added to the schema is
	 * the XML representation of this object in string form.
	 */
	public static Object toSchema(String paramName, String paramType) throws CTCUserException {
		StringBuffer sb = new StringBuffer();
		sb.append(SchemaTagFactory.createElementTag(paramName));
		// The complex type is an empty tag, so this schema element declares no children.
		sb.append(SchemaTagFactory.createEmptyTag(SchemaTagFactory.COMPLEX_TAG));
		sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));
		return sb.toString();
	}

	/**
	 * Helpers that extend this class and don't declare their own db share this flag, and it starts
	 * off.
	 */
	public static final SDebug db = new SDebug( "BaseObjectHelper", false);

}
