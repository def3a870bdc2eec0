package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IFramingType;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * attempts to encode/decode the sellatix.util.IHoNum java object.
 */
 
public class IHoNumHelper extends BaseObjectHelper implements IImplementDecode {

  public static final String TYPE = "IHoNum";
  public static final String ME = "IHoNumHelper";
  public static final String FT_TAG = "FramingType";
  public static final String STS_TAG = "IdlHoNum";

  public static final String FRAMING_TYPE_CLASS = FramingType.class.getName();
  public static final String INTEGER_CLASS = Integer.class.getName();

  public static final String ENUM_METHOD = "getEnum";

  protected static SDebug db = new SDebug(TYPE);

  /**
   * Method objectToXml
   *
   * @param obj
   *          o (IHoNum object, this better be!!)
   * @param nodeName
   *          (String before type typically like "Ho" (ie. HoNum)
   * @param node
   * @return Node
   */
  public static Node objectToXml(Object obj, String nodeName, Node node)
          throws CTCUserException {

    if (db.on()) {
      db.println("[" + ME + "] objectToXml(" + obj + ", " + nodeName + ") ");
    }
    // A null obj passes this test and is encoded below as an empty element.
    if (obj != null && !(obj instanceof IHoNum)) {
      throw new CTCUserException("o (" + obj.getClass()
              + ") is not an instance of " + TYPE);
    }

    IHoNum retVal = (IHoNum) obj;
    Node framingTypeNode = null;
    Node stsTypeNode = null;
    Node retNode = XmlNodeFactory.makeElement(node, nodeName);
    if (retVal != null) {
      // framing type
      IFramingType ft = FramingType.getFramingType(retVal.getFramingType());
      // IdlHoNum
      short idlhonum = retVal.getIdlHoNum();
      // Framing type is written through its getEnum value and the short IdlHoNum is widened to
      // Integer, for example 3 becomes <IdlHoNum>3</IdlHoNum>.
      framingTypeNode = EnumHelper.objectToXml(ft, FT_TAG, ENUM_METHOD, node);
      retNode.appendChild(framingTypeNode);

      stsTypeNode = IntegerHelper.objectToXml(new Integer(idlhonum), STS_TAG,
              node);
      retNode.appendChild(stsTypeNode);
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
      // The looked-up class is never used and a lookup failure is ignored.
      clazz = ReflectionUtil.forName(name);
    } catch (ClassNotFoundException e) {
      // ignored
    }
    Element element = (Element) node;
    NodeList tempNodeList = null;
    IFramingType framingType = null;
    Integer idlHoNum = null;

    tempNodeList = element.getElementsByTagName(FT_TAG);
    // A missing FramingType returns null instead of failing, so a HoNum element without it decodes
    // as no value.
    if (tempNodeList.getLength() == 0) { // no framing type: nothing to decode
      return retVal;
    }

    framingType = (IFramingType) EnumHelper.nodeToObject(
            (Element) tempNodeList.item(0), FRAMING_TYPE_CLASS);

    tempNodeList = element.getElementsByTagName(STS_TAG);

    // Once a framing type is present, IdlHoNum is required and its absence throws.
    if (tempNodeList.getLength() == 0) {
      throw new CTCUserException("required tag: " + STS_TAG + " is missing");
    }
    idlHoNum = (Integer) IntegerHelper.nodeToObject(
            (Element) tempNodeList.item(0), INTEGER_CLASS);

    // The decoded Integer is passed to the factory as it is, together with the framing type's enum
    // value.
    retVal = HoLoFactory.idlSts2HoNum(framingType.getEnum(), idlHoNum);

    return retVal;

  }

  /**
   * Builds the schema definition of an element holding a framing type and
   * an IdlHoNum.
   * 
   * @return String -- schema buf
   */
  public static Object toSchema(String tag, String type) throws CTCUserException {
    StringBuffer sb = new StringBuffer();
    sb.append(SchemaTagFactory.createElementTag(tag));
    sb.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    sb.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
    String schematag = FT_TAG;
    String schematype = FRAMING_TYPE_CLASS;
    sb.append(EnumHelper.toSchema(schematag, schematype));

    schematag = STS_TAG;
    schematype = "integer";
    sb.append(IntegerHelper.toSchema(schematag, schematype));

    sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    return sb.toString();
  }
}
