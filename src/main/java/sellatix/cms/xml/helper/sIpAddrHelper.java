package sellatix.cms.xml.helper;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.IpAddr;

import org.w3c.dom.Node;

/**
 * Handles model objects of type sIpAddr.
 */
public class sIpAddrHelper extends IpAddrHelper
{
  /**
   * Store the object as an org.w3c.dom.Node.
   *
   * @param o A model object of type sIpAddr.
   * @param tag The information that goes into the XML document.
   * @param parent The node that is the parent node of the sIpAddr node.
   * @return The org.w3c.dom.Node representation of the sIpAddr.
   */
  public static Node objectToXml(Object o, String tag, Node parent) 
                    throws CTCUserException
  {
    if(db.on()) db.println("[sIpAddrHelper] objectToXml("+o+", "+tag+") ");  
    // The raw sIpAddr bytes are wrapped in an IpAddr, so the XML form matches IpAddrHelper's
    // output.
    return IpAddrHelper.objectToXml(new IpAddr(((sIpAddr)o).addr), tag, parent);
  }

  /**
   * Create a model representation of an sIpAddr node in an XML document.
   *
   * @param node An sIpAddr stored in an XML document.
   * @param type The name of the data type.
   * @return A model representation of an sIpAddr node.
   */
  public static Object nodeToObject(Node node, String type) 
          throws CTCUserException
  {
    if (db.on()) db.print("[sIpAddrHelper] nodeToObject("+node.getNodeName()
	                                               +", "+type+") ");

    // Parsing is left to IpAddrHelper; only the resulting address bytes are copied into the new
    // sIpAddr.
    IpAddr o = (IpAddr)IpAddrHelper.nodeToObject(node, type);

    return new sIpAddr(o.getAddr());
  }


}
