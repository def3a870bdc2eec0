/*
 * Maps a char[] to element text and back. Writing builds a String from the array and hands it to
 * CharacterHelper. Reading returns the trimmed text of the element's first child as a new array,
 * and the schema is that of a string.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;

import org.w3c.dom.Node;

public class CharacterArrayHelper extends BaseObjectHelper {

	public static Node objectToXml(Object object, String propertyId, Node hostNode) throws CTCUserException {

		if (db.on())
			db.println("[CharacterArrayHelper] objectToXml(" + object + ", " + propertyId + ") ");

		// The object must be a char[]; any other type fails the cast with a ClassCastException.
		char[] data = (char[]) object;

		return CharacterHelper.objectToXml(new String(data), propertyId, hostNode);

	}

	public static Object nodeToObject(Node elementNodes, String propertyId) throws CTCUserException {

		String val = "";

		// An element with no child reads as an empty array, and the warning is only logged.
		if (elementNodes.getFirstChild() != null) {
			// Trimming drops surrounding whitespace, so " ab " becomes {'a','b'}.
			val = elementNodes.getFirstChild().getNodeValue().trim();
			if (db.on())
				db.println("[CharacterArrayHelper] getFirstChild().getNodeValue() : " + val);
		} else {
			if (db.on())
				db.println("[WARNING] with return value NULL");
		}

		char[] cs = val.toCharArray();
		return cs;
	}

	public static Object toSchema(String propertyId, String rtClassName) throws CTCUserException {

		return StringHelper.toSchema(propertyId, rtClassName);
	}
}
