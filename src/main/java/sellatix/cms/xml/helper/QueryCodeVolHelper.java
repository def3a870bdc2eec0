/*
 * Turns the result of a get call into a QueryCodeVol element, and emits the matching XSD type; the
 * call returns a Short version and fills two CORBA string holders. The element holds version,
 * fl0SwVer and fl1SwVer children. toXml and toSchema share the tag constants, so a child name
 * changed in one must change in the other. Setting the value from XML always throws.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;

import org.omg.CORBA.StringHolder;
import org.w3c.dom.Node;

public class QueryCodeVolHelper extends BaseObjectHelper {

  private static final String VERSION = "version"; 
  private static final String FL0SWVER = "fl0SwVer"; 
  private static final String FL1SWVER = "fl1SwVer"; 
  private static final String TAG_NAME = "QueryCodeVol";

  public QueryCodeVolHelper() {
  }

  public static Node toXml(Object o, Node doc, String tag, Node doc2) throws CTCUserException {

    // The get fills these holders as out-parameters, so their order in params must match the order
    // the invoked method expects.
    StringHolder fl0SwVer = new StringHolder();
    StringHolder fl1SwVer = new StringHolder();
    Object [] params = new Object[2];
    params[0] = fl0SwVer;
    params[1] = fl1SwVer;
    // Only doc2 serves as the node factory; doc and tag are ignored.
    Short version = (Short) Helper.performGet(o, params);

    Node parent = XmlNodeFactory.makeElement(doc2, TAG_NAME);
    
    // Concatenating with an empty string writes a null version as the text "null" instead of
    // failing.
    Node vNode = XmlNodeFactory.makeElement( doc2, VERSION, version + "" );
		parent.appendChild(vNode);
    
    Node fl0Node = XmlNodeFactory.makeElement( doc2, FL0SWVER, fl0SwVer.value );
		parent.appendChild(fl0Node);
    
    Node fl1Node = XmlNodeFactory.makeElement( doc2, FL1SWVER, fl1SwVer.value );
		parent.appendChild(fl1Node);

    return parent;

  }

  static public Node fromXml(Object o, Node doc, String tag, Node doc2) 
    throws CTCUserException 
  {
    throw(new CTCUserException(
      "QueryCodeVolHelper: Cannot perform SET on " + o.getClass().getName()));
  }

  public static Object toSchema(String name, String type) throws CTCUserException {
    StringBuffer buf = new StringBuffer();
    // The element is always named QueryCodeVol; the name and type arguments are ignored.
    buf.append(SchemaTagFactory.createElementTag(TAG_NAME));
    buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
    String stype="short"; buf.append(ShortHelper.toSchema(VERSION, stype));
    stype="string"; buf.append(StringHelper.toSchema(FL0SWVER, stype));
    stype="string"; buf.append(StringHelper.toSchema(FL1SWVER, stype));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));
    return buf.toString();
  }
}
