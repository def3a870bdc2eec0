package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.XmlNodeFactory;

import org.omg.CORBA.IntHolder;
import org.w3c.dom.Node;

/**
 * BuildBackupDBHelper converts the result of building the backup database to XML.
 */
public class BuildBackupDBHelper extends BaseObjectHelper {
  private static String[] argNames = null;
  private static String[] argTypes = null;
  private static String[] argHelpers = null;
  private static String[] returnNames = {"DBSize", "DBZipSize" };
  private static String[] returnTypes = { "java.lang.Integer", "java.lang.Integer" };
  private static String[] returnHelpers = { "Integer", "Integer" };
  /**
   * The leading space in this value is kept exactly as written.
   */
  private static String returnType = " CUSTOM";
  

  /**
   * For a description of what this method does, see the Helper.toXML()
   * javadoc
   */  
  public static Node toXml( Object obj, Node call, String name, Node parent) throws CTCUserException{
    // The method takes two IntHolder parameters that receive the
    // database size and the zipped database size
    IntHolder iholderSize = new IntHolder();
    IntHolder iholderZipSize = new IntHolder();

  	// performGet is in helper and invokes the get method with
  	// these parameters
  	Object params[] =  new Object[2];
    params[0] = iholderSize;
    params[1] = iholderZipSize;
  	// performGet fills both IntHolders, so their values are read only after this call.
  	Helper.performGet(obj, params);
  	// build something manually so that it looks like one Java object
  	// This is the outer-most Node that must be added to operation response
  	Node responseNode = XmlNodeFactory.makeElement(parent, name);
 
  	// put the return values in the same order they are defined in the spec
  	responseNode.appendChild(XmlNodeFactory.makeElement(parent, returnNames[0], iholderSize.value + ""));
  	responseNode.appendChild(XmlNodeFactory.makeElement(parent, returnNames[1], iholderZipSize.value + ""));
  	
  	return responseNode;
  }
  
  /**
   * For a description of what this method does, see the Helper.fromXML()
   * javadoc
   */  
  public static Node fromXml( Object obj, Node node, String name, Node parent) throws CTCUserException{
    // Setting is not supported
    throw new CTCUserException("BuildBackupDBHelper: Cannot perform SET on " + 
			    obj.getClass().getName()); 
  }
}
