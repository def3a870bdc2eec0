package sellatix.cms.xml.helper;

import sellatix.cms.idl.Node.sMACAddr;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.MacAddrFormat;

import org.w3c.dom.Node;

public class NodeMACAddressHelper extends BaseObjectHelper {

private static final String TAG = "MACAddr";

  private static final String TAG_NAME = "NodeMACAddress";

  private static final int BYTE_ARRAY_SIZE = 6;

  private static final int INDENT = 3;

  public NodeMACAddressHelper() {
  }

  /**
   *  Calls get on object and turns the returned MAC address into a DOM node.
   *
   *@param  o               the object to perform the get on
   *@param  doc             not used in this helper
   *@param  tag             ignored in this helper
   *@param  doc2            the node used by the node factory
   *@return                 a DOM node representing the MAC address, or null if the get returned null
   *@exception  CTCUserException
   */
  public static Node toXml(Object o, Node doc, String tag, Node doc2) throws CTCUserException {
    Object value;
    // A null params array is passed, so the get is called without holder arguments.
    value = Helper.performGet(o, null);

    Node ret = null;
    // A null result from the get yields null instead of an empty element.
    if (value != null)
      ret = objectToXml(value, TAG_NAME, doc2);

    return ret;
  }

  /**
   * Setting a node MAC address from XML is not supported.
   */
  static public Node fromXml(Object o, Node doc, String tag, Node doc2) throws CTCUserException {
    // Always throws, since the node MAC address is read-only through XML.
    throw new CTCUserException("Set on NodeMACAddress is not allowed");
  }


  /**
   * Creates a node from an object
   *
   *@param  o    the object to be formatted
   *@param  tag  the name of the created element
   *@param  doc  the factory used to create the DOM node
   *@return      the DOM node created
   */
  public static Node objectToXml(Object o, String tag, Node doc) throws CTCUserException {
    byte b[] = new byte[BYTE_ARRAY_SIZE];
    // Only the first six chars of MACAddr are read, so the array must hold at least six entries or
    // this throws ArrayIndexOutOfBoundsException; the cast keeps the low eight bits of each char,
    // so 0x01AB becomes 0xAB.
    char MACAddr[] = ((sMACAddr)o).MACAddr;

    for (int i = 0; i < BYTE_ARRAY_SIZE; i++) {
        b[i] = (byte) MACAddr[i];
    }

    // The outer element takes the caller's tag, while the formatted address sits in a child
    // element always named MACAddr, matching the element that toSchema declares.
    Node node = XmlNodeFactory.makeElement(doc, tag);
    String temp = MacAddrFormat.format(b);
    Node child = StringHelper.objectToXml(temp, TAG, doc);
    node.appendChild(child);

    return node;
  }

  /**
   *  Creates the XSD element for a node MAC address.
   */
  public static Object toSchema(String name, String type) throws CTCUserException {
    // Ensures the MACAddr user type is defined before the element below refers to it by name.
    SchemaHelper.createMacAddrType();
    StringBuffer buf = new StringBuffer();
    buf.append(SchemaTagFactory.createElementTag(name));
    buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
    buf.append(SchemaTagFactory.createClosedElementUserTypeTag(TAG, TAG));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));
    return buf.toString();
  }

}
