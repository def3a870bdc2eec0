package sellatix.cms.xml.helper;

import sellatix.cms.idl.Common.sClassBSubnetAddr;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.SubnetAddrFormat;

import java.text.ParseException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/* Helper class for xml to idl subnet address conversion */
public class sClassBSubnetAddrHelper extends BaseObjectHelper
{
  private static final String TAG = "addr";

  /**
   * Expects exactly one descendant "addr" element holding the subnet address as text.
   */
  public static Object nodeToObject (Node node, String type)
      throws CTCUserException
  {
    if (db.on()) db.print("[sClassBSubnetAddrHelper] nodeToObject("
                                              +node.getNodeName()+", "+type+") ");

    // now we have to go thru the data members of the struct and get them out
    NodeList kids = ((Element)node).getElementsByTagName(TAG);

    if(kids.getLength() != 1)
    {
      throw new CTCUserException(
               "[sClassBSubnetAddrHelper] One Element Expected!"
               +" \nNumber of Elements by tag " + TAG
               +" = "+kids.getLength());
    }

    String s = (String)StringHelper.nodeToObject(kids.item(0), "java.lang.String");
    // we now have the string val associated w/this value

    if(db.on()) db.println(" with "+s);

    // Starts as two zero bytes, which are returned if the text cannot be parsed.
    byte[] b = new byte[2];

    try{
      // Only a ParseException is caught; other failures propagate to the caller.
      b = SubnetAddrFormat.toBytes(SubnetAddrFormat.parseSubnetAddr(s));
    }
    catch(ParseException e)
    {
      // an unparsable address leaves the zeroed bytes
    }

    return new sClassBSubnetAddr(b);
  }


  /**
   * The address is written as a single "addr" string element inside a wrapper element named by
   * the tag argument.
   */
  public static Node objectToXml(Object o, String tag, Node parent) 
          throws CTCUserException
  {
    byte[] ip_addr = ((sClassBSubnetAddr)o).addr;
    String addr    = SubnetAddrFormat.format(ip_addr);

    Node kid = XmlNodeFactory.makeElement(parent, tag);
    kid.appendChild(StringHelper.objectToXml(addr, "addr", parent));
    return kid;
  }

  public static Object toSchema(String tag, String dataType)
      throws CTCUserException
  {
    // push this info into a standard element thing
    SchemaHelper.createSubnetAddrType();

    StringBuffer data = new StringBuffer();

    // begin the element def using '_type'
    data.append(SchemaTagFactory.createElementTag(tag));

    data.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));

    data.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
    data.append(SchemaTagFactory.createClosedElementUserTypeTag("addr",
	                                           "SubnetAddr"));
    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));

    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    return data.toString();
  }
}
