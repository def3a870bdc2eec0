package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;

import org.w3c.dom.Node;

public class ShortArrayHelper extends BaseObjectHelper {

  public ShortArrayHelper()
  {
  }

  /**
   * Converts object to XML
   *
   *@param  o        the short array to be converted
   *@param  tag      the base name of the created elements
   *@param  factory  the node used to create the DOM nodes
   *@return          the DOM node created
   *@exception  CTCUserException
   */
  static public Node objectToXml(Object o, String tag, Node factory) throws CTCUserException{
	if (db.on())
		db.println("[ShortArrayHelper] objectToXml("+o+", "+tag+") ");
		
    // The wrapper is named tag plus "Array" and each entry tag plus "Element"; toSchema builds the
    // same names from its own name argument.
    Node parent = XmlNodeFactory.makeElement(factory, tag + "Array");
    // A null array gives an empty wrapper element, and an empty array gives the same.
    if (o != null) {
      short [] array= (short[]) o;
      for (int i=0; i<array.length; i++)
		    parent.appendChild(ShortHelper.objectToXml(new Short(array[i]), tag + "Element", factory));
    }
    return parent;
  }

  static public Object nodeToObject(Node n, String tag) throws
      CTCUserException {
    throw(new CTCUserException("SORRY! NOT IMPLEMENTED YET!!"));
  }

  public static Object toSchema(String name, String type)throws CTCUserException {
    // The array refers to its entries' element, so that element is declared globally.
    SchemaHelper.addToSchemaGlobals(name+"Element", SchemaTagFactory.createClosedElementTag(name+"Element", "short"));
    StringBuffer buf = new StringBuffer();
    buf.append(SchemaTagFactory.createArraySchema(name));
    return buf.toString();
  }
}
