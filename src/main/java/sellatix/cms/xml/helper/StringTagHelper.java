/*
 * Writes a StringTag as an element holding first and second children, each with the string form of
 * its value. The schema describes that shape as two string elements. Reading a StringTag back from
 * XML always throws.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.StringTag;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;

import org.w3c.dom.Node;

public class StringTagHelper extends BaseObjectHelper {

  public StringTagHelper() {
  }

  /**
   *
   *@param  o    the object to be formatted
   *@return      the DOM node created
   */
  public static Node objectToXml(Object o, String name, Node doc)
      throws CTCUserException {

    // A null o passes the cast but fails on the first getter call.
    StringTag stringtag = (StringTag) o;
    Node parent = XmlNodeFactory.makeElement(doc, name);

        // Concatenating with an empty string writes a null value as the text "null".
        Node attr = XmlNodeFactory.makeElement(doc,"first" ,
            stringtag.getFirst()+"");
        parent.appendChild(attr);

    attr = XmlNodeFactory.makeElement(doc,"second" ,
         stringtag.getSecond()+"");
     parent.appendChild(attr);

    if (db.on())
        db.println(stringtag.getFirst()+" = "+stringtag.getSecond());
    return parent;
  }

  public static Object nodeToObject(Node node, String tag) throws CTCUserException {
	  throw(new CTCUserException("SORRY! NOT IMPLEMENTED YET!!"));
  }

  public static Object  toSchema(String name, String type) throws CTCUserException {
    StringBuffer buf = new StringBuffer();
    buf.append(SchemaTagFactory.createElementTag(name));
    buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
    buf.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
    String stype="string";
    // These child names must stay in step with the ones objectToXml writes. Both are declared as
    // string whatever the type argument is.
    buf.append(SchemaTagFactory.createClosedElementTag("first", stype));
    stype="string";
    buf.append(SchemaTagFactory.createClosedElementTag("second", stype));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
    buf.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));
    return buf.toString();
  }


}
