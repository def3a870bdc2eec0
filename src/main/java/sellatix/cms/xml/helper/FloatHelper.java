/*
 * Converts Float values. Writing goes directly through BaseObjectHelper. Reading trims the first
 * child's text and parses it as a Float. The schema uses the built-in "float" type, so unlike char
 * no user type is registered.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;

import org.w3c.dom.Node;

public class FloatHelper extends BaseObjectHelper {

	public static Node objectToXml(Object object, String propertyId, Node hostNode) throws CTCUserException {

		return BaseObjectHelper.objectToXml(object, propertyId, hostNode);
	}

	public static Object nodeToObject(Node elementNodes, String propertyId) throws CTCUserException {

		if (db.on())

			db.print("[FloatHelper] nodeToObject(" + elementNodes.getNodeName() + ", " + propertyId + ") ");

		Float returnVal = null;
		String fltStr;

		try {
			// Surrounding whitespace is trimmed, so " 2.5 " parses as 2.5f.
			fltStr = elementNodes.getFirstChild().getNodeValue().trim();
			returnVal = new Float(fltStr);
			// The debug line shows the truncated int value, for example 2 for 2.5.
			if (db.on())
				db.println(" with return value " + returnVal.intValue());
		} catch (Exception e) {
			db.println("[ERROR] Unable to set " + elementNodes.getNodeName());
			db.println("[REASON] " + e.toString());
			throw new CTCUserException("Unable to create Float " + elementNodes.getNodeName() + " Reason = "
					+ e.toString());

		}

		return returnVal;

	}

	public static Object toSchema(String propertyId, String rtClassName) throws CTCUserException {

		Object schObj;
		schObj = SchemaTagFactory.createClosedElementTag(propertyId, "float");
		return schObj;
	}
}
