package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;

import org.w3c.dom.Node;

public class PmThresholdsHelper extends BaseObjectHelper {

  private static final String SECTION = "sectionPm";
  private static final String LINE = "linePm";
  private static final String SECTION_TYPE = "sellatix.cms.idl.SonetMedia.sSectionThresholds";
  private static final String LINE_TYPE = "sellatix.cms.idl.SonetMedia.sLineThresholds";

  public PmThresholdsHelper()
  {
  }

  /**
   * Converts object to XML
   *
   *@param  o      the array of section and line thresholds
   *@param  array  the name of the created element
   *@param  doc    the node used by the node factory
   *@return        the DOM node created
   */
  static public Node objectToXml(Object o, String array, Node doc) throws CTCUserException {
		if (db.on())
      db.println("In PmThresholdsHelper toXml(o,node,tag)");

		// The array is expected to hold section thresholds at index 0 and line thresholds at index
		// 1; fewer than two entries throws ArrayIndexOutOfBoundsException.
		Object [] values = (Object [])o;
    Node ret = XmlNodeFactory.makeElement(doc,array);
			
		// A null array still yields the empty wrapper element, not null.
		if (values != null) {
      ret.appendChild(StructHelper.objectToXml(values[0], SECTION, doc));
      ret.appendChild(StructHelper.objectToXml(values[1], LINE, doc));
		}
    return ret;
  }

  /**
   * Converting a node to an object is not supported.
   */
  static public Object nodeToObject(Node node, String tag) throws CTCUserException {
	  throw(new CTCUserException("SORRY! NOT IMPLEMENTED YET!!"));
  }

  /**
   * Creates an XSD element
   *
   */
  public static Object toSchema(String name, String type) throws CTCUserException {

    StringBuffer buf = new StringBuffer();
    buf.append(SchemaTagFactory.createElementTag(name));
    buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
		// The element names and struct types here must match the order and names used in
		// objectToXml, or output will not validate.
		buf.append(StructHelper.toSchema(SECTION, SECTION_TYPE));
		buf.append(StructHelper.toSchema(LINE, LINE_TYPE));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));
    return buf.toString();
  }

}
