package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;

import org.w3c.dom.Node;

/**
 * byteHelper conversion of byte's to and from the XML nodes to Java objects.
 */
public class ByteHelper extends BaseObjectHelper {
  
	/**
	 * Generates the byte and encloses it within an XML node
	 * @param param the java Object
	 * @param paramName the tag of the java Object
	 * @return the XML Node representation
	 */
  public static Node objectToXml(Object param, String paramName, Node parent) throws CTCUserException {
		return BaseObjectHelper.objectToXml(param, paramName, parent);
	}
  
  
	/**
	 * Generates the Java byte from an XML node
	 * @param node the xml node that represents the Java object
	 * @param paramClass the class name of the Java object to be generated
	 * @return the Java object on success (that is, the Object is of a byte type).
	 */
  public static Object nodeToObject(Node node, String paramClass) throws CTCUserException {
		if(db.on())
			db.print("[ByteHelper] nodeToObject(" + node.getNodeName() + ", " + paramClass + ") ");
		
		// An empty element has no first child and throws NullPointerException, not the range
		// message below.
		String s = node.getFirstChild().getNodeValue().trim();
		Byte obj;
		try {
			// Byte.decode also accepts "0x", "#" and leading-zero octal forms, so "0x7f" gives 127
			// and "010" gives 8.
			obj = Byte.decode(s);
			if (db.on())
				db.println(" with return value " + obj);
		}
		catch (NumberFormatException e) {
		    // This message blames the range even when the text is not a number at all.
		    throw new  CTCUserException("[ByteHelper] Invalid Data Detected XML Input Data='" + s + 
					    "'" + " : is not within valid " + Byte.MIN_VALUE + " to " +
					    Byte.MAX_VALUE + " Integer range");
		}
		
		return obj;

	}
  
	/**
	 * Returns an XML Schema representing this type, used for schema generation 
	 * @param paramName the tag name
	 * @param paramType the parameter type
	 * @return This returns an Object but what is actually added to the schema is
	 * the XML representation of this object in string form.
	 */
	public static Object toSchema(String paramName, String paramType) throws CTCUserException {
		return SchemaTagFactory.createClosedElementTag(paramName, "byte");
	}
}
