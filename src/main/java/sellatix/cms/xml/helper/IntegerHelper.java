package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;

import org.w3c.dom.Node;

/**
 * Helper class for encoding/decoding Integer values.
 * 
 */
public class IntegerHelper extends BaseObjectHelper {

  /**
   * Encodes <code>o</code> through the base object helper
   * 
   * @param o
   * @param objName
   * @param node
   * @return Node
   * @throws CTCUserException
   */

  public static Node objectToXml(Object o, String objName, Node node)
          throws CTCUserException {
    return BaseObjectHelper.objectToXml(o, objName, node);

  }

  /**
   * Decodes the text of the given xml node into an Integer
   * 
   * @param node
   *          (of node)
   * @param type
   *          (as String of typeclass)
   * @return o (this is what is returned!!)
   * @throws CTCUserException
   */
  public static Object nodeToObject(Node node, String type)
          throws CTCUserException {
    if (db.on()) {
      db.print("[IntegerHelper] nodeToObject(" + node.getNodeName() + ", "
              + type + ") ");
    }

    Object retVal = null;
    try {
      // Integer.decode accepts hex ("0x1F" gives 31) and leading-zero octal ("010" gives 8). An
      // element without a text child makes getFirstChild() null, and that failure is reported as a
      // CTCUserException.
      retVal = Integer.decode(node.getFirstChild().getNodeValue().trim());

      if (db.on()) {
        db.println(" with return value " + ((Integer) retVal).intValue());
      }
    } catch (Exception e) {
      db.println("[ERROR] Unable to set " + node.getNodeName());
      db.println("[REASON] " + e.toString());
      throw new CTCUserException("Unable to create Integer "
              + node.getNodeName() + " Reason = " + e.toString());
    }

    return retVal;
  }

  /**
   * Returns the schema definition of an integer element named tag
   * 
   * @return String -- schema buf
   */
  public static Object toSchema(String tag, String type)
          throws CTCUserException {
    // The type argument is ignored; the element is always typed as integer.
    return SchemaTagFactory.createClosedElementTag(tag, "integer");
  }
}
