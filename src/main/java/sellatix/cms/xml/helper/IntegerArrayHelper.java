package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class for encoding/decoding int arrays.
 * 
 */
public class IntegerArrayHelper extends BaseObjectHelper {

  /**
   * Method objectToXml
   * 
   * @param o
   *          (an int array, this better be!!)
   * @param objName
   *          (String)
   * @param node
   * @return Node
   */
  public static Node objectToXml(Object o, String objName, Node node)
          throws CTCUserException {
    if (db.on()) {
      db
              .println("[IntegerArrayHelper] objectToXml(" + o + ", " + objName
                      + ") ");
    }
    // The array element is named objName + "Array" and each item objName + "Element"; for example
    // "Port" with {1,2} gives
    // <PortArray><PortElement>1</PortElement><PortElement>2</PortElement></PortArray>.
    Node retNode = XmlNodeFactory.makeElement(node, objName + "Array");

    // A null array yields an empty wrapper, which decodes back as a zero-length array, not null.
    if (o != null) {
      // Any non-null o that is not an int[] throws ClassCastException.
      int[] intArray = (int[]) o;
      for (int i = 0; i < intArray.length; i++) {
        retNode.appendChild(IntegerHelper.objectToXml(
                new Integer(intArray[i]), objName + "Element", node));
      }
    }

    return retNode;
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
    if (db.on()) {
      db.print("[IntegerArrayHelper] nodeToObject(" + node.getNodeName()
              + ", " + type + ") ");
    }

    String elementName = node.getNodeName();
    if (elementName.endsWith("Array")) {
      // Cuts off only the trailing "Array", so a name such as "ArrayXArray" reduces to "ArrayX".
      elementName = elementName.substring(0, elementName.length() - "Array".length());
    }
    elementName += "Element";

    NodeList tempNodeList = ((Element) node)
            .getElementsByTagName(elementName);
    int[] retArray = new int[tempNodeList.getLength()];

    try {
      for (int i = 0; i < tempNodeList.getLength(); i++) {
        // get the values for each element in that array
        retArray[i] = ((Integer) IntegerHelper.nodeToObject(tempNodeList
                .item(i), type)).intValue();
      }
      return retArray;
    } catch (Exception e) {
      e.printStackTrace();
      throw new CTCUserException("Unable to do nodeToObject " + e.toString());
    }

  }

  /**
   * Registers the array and element definitions as schema globals and
   * returns a reference to the array element.
   * 
   * @return String -- schema buf
   */
  public static Object toSchema(String objName, String type)
          throws CTCUserException {

    // The "Array" suffix is stripped here so the suffixes added below are not doubled.
    if (objName.endsWith("Array")) {
      objName = objName.substring(0, objName.length() - "Array".length());
    }
    // for the array/sequence def
    SchemaHelper.addToSchemaGlobals(objName, SchemaTagFactory
            .createArraySchema(objName));

    String elementName = objName + "Element";

    // add this in
    SchemaHelper.addToSchemaGlobals(elementName, SchemaTagFactory
            .createClosedElementTag(elementName, "integer"));
    // returning a reference to the array element
    return SchemaTagFactory.createElementRefTag(objName + "Array");
  }
}
