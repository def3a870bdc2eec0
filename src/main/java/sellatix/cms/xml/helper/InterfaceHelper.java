package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;

import org.w3c.dom.Node;

/**
 * InterfaceHelper is the catch all for encoding objects typed by an interface; it encodes an empty element and does
 * not decode.
 * 
 * @see sellatix.cms.xml.helper.IImplementDecode
 */
public class InterfaceHelper extends BaseObjectHelper {

  /**
   * Method objectToXml
   * 
   * @param o
   *          (not encoded)
   * @param objName
   *          (String)
   * @param node
   * @return Node
   */
  public static Node objectToXml(Object o, String objName, Node node)
          throws CTCUserException {
    // The object itself is never encoded; only an element with empty text is written, so nothing
    // can be recovered when it is read back.
    return BaseObjectHelper.objectToXml("", objName, node);
  }

  /**
   * Method nodeToObject
   * 
   * @param node
   * @param type
   * @return Object
   * @throws CTCUserException
   */
  public static Object nodeToObject(Node node, String type)
          throws CTCUserException {

    // Decoding always fails here; interface types must have a helper that implements
    // IImplementDecode instead.
    throw new CTCUserException("SORRY! NOT IMPLEMENTED YET!!");
  }

  /**
   * Returns the schema definition of an element with an empty complex type
   * 
   * @return String -- schema buf
   */
  public static Object toSchema(String objName, String type)
          throws CTCUserException {
    StringBuffer sb = new StringBuffer();

    sb.append(SchemaTagFactory.createElementTag(objName));

    // empty complex type
    sb.append(SchemaTagFactory.createEmptyTag(SchemaTagFactory.COMPLEX_TAG));

    // close the element
    sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));
    return sb.toString();
  }
}
