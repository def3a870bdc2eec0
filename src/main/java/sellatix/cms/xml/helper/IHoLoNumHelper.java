package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * attempts to encode/decode the sellatix.util.IHoLoNum java object.
 */
 
public class IHoLoNumHelper extends BaseObjectHelper implements IImplementDecode {

  public static final String TYPE = "IHoLoNum";
  public static final String ME = "IHoLoNumHelper";

  public static final String HO_TAG = "HoNum";
  public static final String LO_TAG = "LoNum";
  
  public static final String IHONUM_CLASS = IHoNum.class.getName();
  public static final String ILONUM_CLASS = ILoNum.class.getName();

  public static final String ENUM_METHOD = "getEnum";

  protected static SDebug db = new SDebug(TYPE);

  /**
   * Method objectToXml
   *
   * @param obj
   *          o (IHoLoNum object, this better be!!)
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
    if (obj != null && !(obj instanceof IHoLoNum)) {
      throw new CTCUserException("o (" + obj.getClass()
              + ") is not an instance of " + TYPE);
    }

    
    Node retNode = null;
    IHoLoNum holonum = (IHoLoNum) obj;
    // The wrapper element is created before the halves, so an IHoLoNum with both halves present
    // yields <nodeName><HoNum/><LoNum/></nodeName> in that order.
    retNode = XmlNodeFactory.makeElement(node, nodeName);
    if (holonum != null) {
      IHoNum hnum = holonum.getHoNum();
      ILoNum lnum = holonum.getLoNum();
      boolean isHo = true;

      Node temp = null;
      // The halves are passed to the Ho and Lo helpers as they are; a null half is written as
      // an empty element.
      temp = IHoNumHelper.objectToXml(hnum, HO_TAG, node);
      retNode.appendChild(temp);

      temp = ILoNumHelper.objectToXml(lnum, LO_TAG, node);
      retNode.appendChild(temp);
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
   *          (passed on to the HoNum and LoNum helpers)
   * @return o (this is what is returned!!)
   * @throws CTCUserException
   */
  public static Object nodeToObject(Node node, String name, Object templateObj)
          throws CTCUserException {

    if (db.on()) {
      db.print("[" + ME + "] nodeToObject(" + node.getNodeName() + ", " + name
              + ") ");
    }

    IHoLoNum retVal = null;
    // the looked up class itself is not used here
    Class clazz = null;
    try {
      // The result of the lookup is not used; a ClassNotFoundException is swallowed, so any name
      // is accepted.
      clazz = ReflectionUtil.forName(name);
    } catch (ClassNotFoundException e) {
      // ignored
    }
    Element element = (Element) node;
    NodeList tempNodeList = null;

    IHoNum tempHnum = null;
    ILoNum tempLnum = null;

    // getElementsByTagName searches all descendants, not only direct children, so item(0) is the
    // first HoNum in document order.
    tempNodeList = element.getElementsByTagName(HO_TAG);
    if (tempNodeList.getLength() > 0) {
      // A missing HoNum or LoNum tag leaves that half null, and it is handed to the factory as
      // null.
      tempHnum = (IHoNum) IHoNumHelper.nodeToObject(
              (Element) tempNodeList.item(0), IHONUM_CLASS, templateObj);
    }

    tempNodeList = element.getElementsByTagName(LO_TAG);
    if (tempNodeList.getLength() > 0) {
      tempLnum = (ILoNum) ILoNumHelper.nodeToObject(
              (Element) tempNodeList.item(0), ILONUM_CLASS, templateObj);
    }

    // The halves are decoded independently; the factory receives whatever combination of null and
    // decoded values was found.
    retVal = HoLoFactory.createHoLoNum(tempHnum, tempLnum);

    return retVal;

  }

  /**
   * Builds an element with an xs:all of the HoNum and LoNum schemas, so the two children may
   * appear in either order.
   */
  public static Object toSchema(String tag, String type) throws CTCUserException {
    StringBuffer sb = new StringBuffer();
    sb.append(SchemaTagFactory.createElementTag(tag));
    sb.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    sb.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
    String tempTag = HO_TAG;
    sb.append(IHoNumHelper.toSchema(tempTag, type));


    tempTag = LO_TAG;
    sb.append(ILoNumHelper.toSchema(tempTag, type));


    sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    sb.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    return sb.toString();
  }
}
