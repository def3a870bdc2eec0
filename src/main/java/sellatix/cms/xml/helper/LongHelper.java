/*
 * Reads a Long from the trimmed text of an element's first child, and describes a long in the
 * schema. Writing is passed straight to BaseObjectHelper.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;

import org.w3c.dom.Node;

public class LongHelper extends BaseObjectHelper {
    public static Node objectToXml(Object value, String tag, Node parent) throws CTCUserException {
		return BaseObjectHelper.objectToXml(value,tag,parent);
	}
	public static Object nodeToObject(Node node, String className) throws CTCUserException {

		if (db.on()) db.print("[LongHelper] nodeToObject(" + node.getNodeName() + ", " + className + ") ");

		Long rval = null;
		try {
			// A missing first child, a null node value or text that is not a valid long all throw
			// here. The exception is turned into a CTCUserException naming the element.
			rval = new Long((node.getFirstChild()).getNodeValue().trim());
		}
		catch (Exception e) {
			// These error lines are printed whether or not debug output is on.
			db.println("[ERROR] Unable to set " + node.getNodeName());
			db.println("[REASON] " + e.toString());
			throw new CTCUserException("Unable to create Long "
				+ node.getNodeName()
				+ " Reason = "
				+ e.toString());
		}
		if (db.on()) {
            db.println(" with return value " + rval.shortValue());
        }
		return rval;
	}
    public static Object toSchema(String tagName, String className) throws CTCUserException {
        return SchemaTagFactory.createClosedElementTag(tagName, "long");
    }
}
