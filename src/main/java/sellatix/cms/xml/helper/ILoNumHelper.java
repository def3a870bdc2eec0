/*
 * Converts ILoNum values to and from XML DOM elements and builds the matching schema fragment.
 * objectToXml turns the framing-type and circuit-size codes into enum objects and writes them,
 * then the three shorts, as five children in a fixed order through EnumHelper and IntegerHelper.
 * nodeToObject looks up the same five tags, treats a missing FramingType as no value and returns
 * null, requires the other four, and rebuilds the value through HoLoFactory.idlVtStruct2LoNum.
 * toSchema describes the same five children, so the tag constants tie the three methods together,
 * and renaming one changes the XML format for all of them.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.IFramingType;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * attempts to encode/decode the sellatix.util.ILoNum java object.
 */
 
public class ILoNumHelper extends BaseObjectHelper implements IImplementDecode {

  public static final String TYPE = "ILoNum";
  public static final String ME = "ILoNumHelper";
  public static final String FT_TAG = "FramingType";
  public static final String CIRCUIT_SIZE_TAG = "CircuitSize";
  public static final String VC3_TAG = "Vc3OrSts1";
  public static final String TUG2_TAG = "Tug2OrVtGroupNum";
  public static final String NUM_IN_GROUP_TAG = "IdlNumInGroup";

  public static final String FRAMING_TYPE_CLASS = FramingType.class.getName();
  public static final String CIRCUIT_SIZE_CLASS = CircuitSize.class.getName();
  public static final String INTEGER_CLASS = Integer.class.getName();

  public static final String ENUM_METHOD = "getEnum";

  /**
   * Debug output for this class, keyed by TYPE; it is printed only when on() reports it is
   * enabled.
   */
  protected static SDebug db = new SDebug(TYPE);

  /**
   * Method objectToXml
   *
   * @param obj
   *          o (ILoNum object, this better be!!)
   * @param nodeName
   *          (String before type typically like "Lo" (ie. LoNum)
   * @param node
   * @return Node
   */
  public static Node objectToXml(Object obj, String nodeName, Node node)
          throws CTCUserException {

    if (db.on()) {
      db.println("[" + ME + "] objectToXml(" + obj + ", " + nodeName + ") ");
    }
    // A null obj passes this test and is encoded below as an empty element.
    if (obj != null && !(obj instanceof ILoNum)) {
      throw new CTCUserException("o (" + obj.getClass()
              + ") is not an instance of " + TYPE);
    }

    ILoNum retVal = (ILoNum) obj;
    Node framingTypeNode = null;
    Node circuitSizeTypeNode = null;
    Node vc3Node = null;
    Node tug2Node = null;
    Node idlNumInGrpNode = null;

    short vc3OrSts1 = 0;
    short tug2OrVtGroupNum = 0;
    short idlNumInGroup = 0;
    // The three shorts start at 0 but are only written when retVal is non-null; a null obj
    // yields an empty element.
    Node retNode = XmlNodeFactory.makeElement(node, nodeName);
    // Children are written only for a non-null value, so a null obj produces an element with no
    // children.
    if (retVal != null) {
      // framing type
      IFramingType ft = FramingType.getFramingType(retVal.getFramingType());
      // circuit size
      ICircuitSize cs = CircuitSize.getCircuitSize(retVal.getCircuitSize());
      vc3OrSts1 = retVal.getVc3OrSts1();
      tug2OrVtGroupNum = retVal.getTug2OrVtGroupNum();
      idlNumInGroup = retVal.getIdlNumInGroup();
      // EnumHelper is given ENUM_METHOD, "getEnum", which is also the accessor nodeToObject calls
      // on the decoded enum objects when rebuilding the value.
      framingTypeNode = EnumHelper.objectToXml(ft, FT_TAG, ENUM_METHOD, node);
      retNode.appendChild(framingTypeNode);

      circuitSizeTypeNode = EnumHelper.objectToXml(cs, CIRCUIT_SIZE_TAG,
              ENUM_METHOD, node);
      retNode.appendChild(circuitSizeTypeNode);

      // Each short is boxed into an Integer because IntegerHelper delegates to BaseObjectHelper,
      // which takes an Object.
      vc3Node = IntegerHelper.objectToXml(new Integer(vc3OrSts1), VC3_TAG,
              node);
      retNode.appendChild(vc3Node);

      tug2Node = IntegerHelper.objectToXml(new Integer(tug2OrVtGroupNum),
              TUG2_TAG, node);
      retNode.appendChild(tug2Node);
      idlNumInGrpNode = IntegerHelper.objectToXml(new Integer(idlNumInGroup),
              NUM_IN_GROUP_TAG, node);
      retNode.appendChild(idlNumInGrpNode);

    }

    return retNode;

  }

  /**
   * Given an xml node, create and return the typeclass and populate its
   * values from node
   * 
   * @param node
   *          (of node)
   * @param name
   *          (as String of typeclass)
   * @param templateObj
   *          (dont need this)
   * @return o (this is what is returned!!)
   * @throws CTCUserException
   */
  public static Object nodeToObject(Node node, String name, Object templateObj)
          throws CTCUserException {

    if (db.on()) {
      db.print("[" + ME + "] nodeToObject(" + node.getNodeName() + ", " + name
              + ") ");
    }

    Object retVal = null;
    // the looked up class itself is not used here
    Class clazz = null;
    try {
      clazz = ReflectionUtil.forName(name);
    } catch (ClassNotFoundException e) {
      // ignored
    }
    // The node must be an Element; any other Node kind fails this cast with a ClassCastException
    // rather than a CTCUserException.
    Element element = (Element) node;
    NodeList tempNodeList = null;
    IFramingType framingType = null;
    ICircuitSize circuitSizeType = null;
    Integer vc3OrSts1 = null;
    Integer tug2OrVtGroupNum = null;
    Integer idlNumInGroup = null;

    // getElementsByTagName searches all descendants in document order, so item(0) is the first
    // FramingType anywhere below this element, even one nested deeper inside another child.
    tempNodeList = element.getElementsByTagName(FT_TAG);
    if (tempNodeList.getLength() == 0) { // no framing type: nothing to decode
      return retVal;
    }

    framingType = (IFramingType) EnumHelper.nodeToObject(
            (Element) tempNodeList.item(0), FRAMING_TYPE_CLASS);

    // Once FramingType is present, the other four tags are required, and each missing one throws a
    // CTCUserException naming that tag.
    tempNodeList = element.getElementsByTagName(CIRCUIT_SIZE_TAG);
    if (tempNodeList.getLength() == 0) {
      throw new CTCUserException("required tag: " + CIRCUIT_SIZE_TAG
              + " is missing");
    }
    circuitSizeType = (ICircuitSize) EnumHelper.nodeToObject(
            (Element) tempNodeList.item(0), CIRCUIT_SIZE_CLASS);

    tempNodeList = element.getElementsByTagName(VC3_TAG);
    if (tempNodeList.getLength() == 0) {
      throw new CTCUserException("required tag: " + VC3_TAG + " is missing");
    }

    // IntegerHelper parses with Integer.decode, so a text of "0x1F" reads as 31, "010" reads as 8
    // in octal, and unparsable text throws a CTCUserException.
    vc3OrSts1 = (Integer) IntegerHelper.nodeToObject(
            (Element) tempNodeList.item(0), INTEGER_CLASS);

    tempNodeList = element.getElementsByTagName(TUG2_TAG);
    if (tempNodeList.getLength() == 0) {
      throw new CTCUserException("required tag: " + TUG2_TAG + " is missing");
    }
    
    tug2OrVtGroupNum = (Integer) IntegerHelper.nodeToObject(
            (Element) tempNodeList.item(0), INTEGER_CLASS);

    tempNodeList = element.getElementsByTagName(NUM_IN_GROUP_TAG);
    if (tempNodeList.getLength() == 0) {
      throw new CTCUserException("required tag: " + NUM_IN_GROUP_TAG + " is missing");
    }
    
    idlNumInGroup = (Integer) IntegerHelper.nodeToObject(
            (Element) tempNodeList.item(0), INTEGER_CLASS);

    ILoNum tmpLo = null;
    // The enums are reduced to their getEnum codes and the Integers unboxed; intValue cannot meet
    // null here because IntegerHelper either returns a value or throws.
    retVal = HoLoFactory.idlVtStruct2LoNum(framingType.getEnum(),
            circuitSizeType.getEnum(), vc3OrSts1.intValue(), tug2OrVtGroupNum
                    .intValue(), idlNumInGroup.intValue());

    return retVal;

  }

  /**
   * The type argument is not used; the result is an element whose complex type contains the five
   * child definitions in the same order objectToXml writes them.
   */
  public static Object toSchema(String tag, String type) throws CTCUserException {
    StringBuffer sb = new StringBuffer();
    sb.append(SchemaTagFactory.createElementTag(tag));
    sb.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    sb.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
    String schematag = FT_TAG;
    String schematype = FRAMING_TYPE_CLASS;
    sb.append(EnumHelper.toSchema(schematag, schematype));

    schematag = CIRCUIT_SIZE_TAG;
    schematype = CIRCUIT_SIZE_CLASS;
    sb.append(EnumHelper.toSchema(schematag, schematype));

    schematag = VC3_TAG;
    schematype = "integer";
    sb.append(IntegerHelper.toSchema(schematag, schematype));

    schematag = TUG2_TAG;
    schematype = "integer";
    sb.append(IntegerHelper.toSchema(schematag, schematype));

    schematag = NUM_IN_GROUP_TAG;
    schematype = "integer";
    sb.append(IntegerHelper.toSchema(schematag, schematype));

    sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    // The closing tags undo the three opening steps in reverse order: first the ALL group, then
    // the complex type, then the element started by createElementTag.
    sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    return sb.toString();
  }
}
