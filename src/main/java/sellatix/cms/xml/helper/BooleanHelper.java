package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;

import org.w3c.dom.Node;

/**
 * BooleanHelper conversion of Booleans to and from the XML nodes to Java objects.
 */
 public class BooleanHelper extends BaseObjectHelper {

	/**
	 * Generates the Boolean and encloses it within an XML node
	 * @param obj the java Object
	 * @param paramName the tag of the java Object
	 * @return the XML Node representation
	 */
  public static Node objectToXml(Object obj, String paramName, Node parent) throws CTCUserException {
		return BaseObjectHelper.objectToXml(obj, paramName, parent);
	}

	/**
	 * Generates the Java Boolean from an XML node
	 * @param node the xml node that represents the Java object
	 * @param paramClass the class name of the Java object to be generated
	 * @return the Java object on success (that is, the Object is of a Boolean type).
	 */
  public static Object nodeToObject(Node node, String paramClass) throws CTCUserException {
		if(db.on())
			db.print("[BooleanHelper] nodeToObject(" + node.getNodeName() + ", " + paramClass + ") ");
		Object retObject = null;

		try{
			// An empty element has no first child and throws NullPointerException, which the catch
			// below reports as a CTCUserException.
			String s = node.getFirstChild().getNodeValue().trim();

			// Only "true" or "false", in any case, after trimming, are accepted. "1", "0" and
			// "yes" are rejected.
			if (s != null && 0 == s.compareToIgnoreCase("true"))
				retObject = Boolean.TRUE;
			else if (s != null && 0 == s.compareToIgnoreCase("false"))
				retObject = Boolean.FALSE;
			else {
				throw new CTCUserException("boolean value: '" +s+ "' not allowed. "+
					"Boolean values must be case insensitive: '" + "true" +
					"' or '" + "false" + "'");
			}
			if (db.on())
				db.println(" with return value "+ ((Boolean)retObject).booleanValue());
		}
		catch(Exception e){
			// These lines print even when debugging is off, because they do not check db.on().
			db.println("[ERROR] Unable to set " + node.getNodeName());
			db.println("[REASON] " + e.toString());
			throw new CTCUserException("Unable to create Boolean " + node.getNodeName() +
					" Reason = " + e.toString()); 
		}

		return retObject; 
	}

	/**
	 * Returns an XML Schema representing this type, used for schema generation 
	 * @param paramName the tag name
	 * @param paramType the parameter type
	 * @return This returns an Object but what is actually added to the schema is
	 * the XML representation of this object in string form.
	 */
	public static Object toSchema(String paramName, String paramType) throws CTCUserException {
		return SchemaTagFactory.createClosedElementTag(paramName, "boolean");
	}
}
