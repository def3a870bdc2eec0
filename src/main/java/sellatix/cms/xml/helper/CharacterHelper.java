/*
 * Converts a single Character to element text and back. On write, the text is normalised by
 * StringHelper before BaseObjectHelper builds the element. On read, the element's first child text
 * must be exactly one character. Schema generation registers a shared char type and then refers to
 * it by name.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;

import org.w3c.dom.Node;

public class CharacterHelper extends BaseObjectHelper {

	public static Node objectToXml(Object object, String propertyId, Node hostNode) throws CTCUserException {
		String str = StringHelper.normalize(object.toString());
		return BaseObjectHelper.objectToXml(str, propertyId, hostNode);
	}

	public static Object nodeToObject(Node elementNodes, String propertyId) throws CTCUserException {

		if (db.on())

			db.print("[CharacterHelper] nodeToObject(" + elementNodes.getNodeName() + ", " + propertyId + ") ");

		String charStr;
		Character charValueNeeded;

		charValueNeeded = null;
		// The text is not trimmed, so " x" has length 2 and is rejected.
		charStr = elementNodes.getFirstChild().getNodeValue();

		// "x" yields 'x', while "ab" throws with "Length = 2" in the message.
		if (charStr.length() == 1) {
			charValueNeeded = new Character(charStr.charAt(0));
			if (db.on())
				db.println(" with return value " + charValueNeeded);
		} else {
			throw new CTCUserException(new StringBuffer().append("Only one Character expected in \"").append(charStr)
					.append("\" Length = ").append(charStr.length()).toString());
		}

		return charValueNeeded;

	}

	public static Object toSchema(String propertyId, String rtClassName) throws CTCUserException {

		Object schObj;
		// The char type has to be registered before the tag that names it.
		SchemaHelper.createCharType();
		schObj = SchemaTagFactory.createClosedElementUserTypeTag(propertyId, "char");
		return schObj;
	}
}
