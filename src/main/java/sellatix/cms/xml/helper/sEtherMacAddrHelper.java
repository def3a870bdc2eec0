package sellatix.cms.xml.helper;

import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.MacAddrFormat;

import java.util.StringTokenizer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
  Helper class for xml to idl mac address conversion
 */
public class sEtherMacAddrHelper extends BaseObjectHelper
{
  private final static String TAG = "addr";
  private final static int INDENT = 3;

  /**
   * Expects exactly one descendant "addr" element holding a dash-separated hex MAC address.
   */
  public static Object nodeToObject (Node node, String type)
      throws CTCUserException
  {
    if (db.on()) db.print("[sIpAddrHelper] nodeToObject("+node.getNodeName()
                                                           +", "+type+") ");

    // now we have to go thru the data members of the struct and get them out
    NodeList kids = ((Element)node).getElementsByTagName(TAG);

    if(kids.getLength() != 1)
    {
      throw new CTCUserException("[sEtherMacAddrHelper] One Element Expected! \nNumber of Elements by tag "+TAG+" = "+kids.getLength());
    }

    String s = (String)StringHelper.nodeToObject(kids.item(0), "java.lang.String");

    // we now have the string val associated w/this value
    if(db.on()) db.println(" with "+s);

    // 01-ab-08-93-BC-3a
    StringTokenizer st = new StringTokenizer(s, "-");
    // Fixed at six bytes: a seventh token throws ArrayIndexOutOfBoundsException, and fewer tokens
    // leave the trailing bytes zero.
    byte b[] = new byte[6];


    int cnt = 0;

    while(st.hasMoreTokens())
    {
      String token = st.nextToken();

      // take the hex value of token and stick in in the next slot of b
      b[cnt] = (Integer.valueOf(token, 16)).byteValue();
      cnt++;
    }

    return new sEtherMacAddr(b);
  }

  public static Node objectToXml(Object o, String tag, Node parent)
	  throws CTCUserException
  {
    byte b[] = ((sEtherMacAddr)o).addr;

    // As in the subnet helper, the "addr" child is wrapped in an element named by tag.
    Node kid = XmlNodeFactory.makeElement(parent, tag);

    kid.appendChild(StringHelper.objectToXml(MacAddrFormat.format(b), "addr", parent));

    return kid;
  }

  public static Object toSchema(String tag, String dataType)
      throws CTCUserException
  {
    // Registers the shared MACAddr type used by the "addr" element below.
    SchemaHelper.createMacAddrType();

    StringBuffer data = new StringBuffer();

    // begin the element def using '_type'
    data.append(SchemaTagFactory.createElementTag(tag));

    data.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));

    data.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));
    data.append(SchemaTagFactory.createClosedElementUserTypeTag("addr", "MACAddr"));
    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));

    data.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

    return data.toString();
  }


}
