/*
 * Converts between a Short and a DOM element. Output is handed to the base helper, input parses
 * the element's text, and the schema entry is a plain short element.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;

import org.w3c.dom.Node;

public class ShortHelper extends BaseObjectHelper {
  public ShortHelper() {
  }

  /**
   * Creates a node from an object.
   */
  static public Node objectToXml(Object o, String className, Node doc)
      throws CTCUserException {
    return BaseObjectHelper.objectToXml(o, className, doc);
  }

  /**
   * Creates a Short from the trimmed text of the node's first child.
   */
  static public Object nodeToObject(Node node, String className) throws
      CTCUserException {
    if (db.on())
		db.print("[ShortHelper] nodeToObject("+node.getNodeName()+", "+className+") ");

    Object ret = null;
    Short s;
    try {
	// Surrounding whitespace is trimmed before parsing, so " 42 " yields 42. Each of these falls
	// into the catch below: an empty element (null first child), non-numeric text, or a value
	// outside -32768..32767.
	s = new Short(node.getFirstChild().getNodeValue().trim());
            if (db.on())
           	db.println(" with return value "+s.shortValue());
    }
    catch (Exception e) {
      db.println("[ERROR] Unable to set " + node.getNodeName());
      db.println("[REASON] " + e.toString());
      throw new
          CTCUserException("Unable to create Short " +
                           node.getNodeName() + " Reason = " +
                           e.toString());
    }
    return (Object) s;
  }

  public static Object toSchema(String name, String type)throws CTCUserException {
    return SchemaTagFactory.createClosedElementTag(name, "short");
  }
}
