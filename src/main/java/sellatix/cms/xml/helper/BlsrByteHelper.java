/*
 * Reads the BLSR extension byte option from an object through Helper.performGet and writes it as
 * an enum element, and sets it back from XML through GenericHelper. A CTCUserException from either
 * step is replaced by a fixed not-applicable message, though on reads only for operations whose
 * name ends in Response.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.idl.SonetMedia.eBlsrExtensionByte;
import sellatix.cms.model.CTCUserException;

import org.w3c.dom.Node;

/**
 * BlsrByteHelper converts the BLSR extension byte option to and from XML.
 */
public class BlsrByteHelper extends BaseObjectHelper {
	//Element name for the eBlsrExtensionByte Option
	private static final String BLSR_BYTE = "BlsrByte";

  public static Node toXml(Object zobject, Node node, String operationName, Node parentNode) throws CTCUserException {
		if(db.on()) db.print("[BlsrByteHelper] toXml(Object, Node, String, Node)");
		
		//Initialize zreturn;
		Node zreturn = null;
		eBlsrExtensionByte retObject;
		try{
			//invoke the method
			retObject = (eBlsrExtensionByte)Helper.performGet(zobject, node);
			// The element is named BlsrByte whatever the name of the incoming node.
			zreturn = EnumHelper.objectToXml(retObject, BLSR_BYTE, parentNode); 
			
		}catch(CTCUserException ex){
			// For other operations a failed get is dropped and the method returns null, so no
			// element is produced.
			if(operationName.endsWith("Response"))
				throw new CTCUserException("BlsrByte is not applicable for this card type");
		}
		return zreturn; 
	}

  public static Node fromXml(Object zobject, Node node, String operationName, Node parentNode) throws CTCUserException {
  	Object zreturn = null;
		try{
			return GenericHelper.fromXml(zobject, node, operationName, parentNode);
		}catch(CTCUserException e){
			throw new CTCUserException("BlsrByte is not applicable to this card type");
		}

	}
}
