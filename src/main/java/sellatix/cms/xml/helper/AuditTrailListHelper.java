/*
 * Serves a read of the audit trail list as XML: toXml fetches the list from the target with one
 * Integer argument, converts it to AuditTrail objects and hands them to reflection-based XML
 * output under the AuditTrailArray type. Writes are refused, since fromXml always throws.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.idl.Event.tAuditTrailListHolder;
import sellatix.cms.model.AuditTrail;
import sellatix.cms.model.AuditTrailFactory;
import sellatix.cms.model.CTCUserException;
import sellatix.util.xml.DOMUtil;

import java.util.Iterator;

import org.w3c.dom.Node;

public class AuditTrailListHelper extends BaseObjectHelper
{
	private static String[] argNames = 
	{
		""
	};
			
	private static String[] argTypes = 
	{
		"java.lang.Integer"
	};
	
	private static String[] argHelpers = 
	{
		"Integer"
	};

	private static String returnType = "AuditTrailArray";
	

	// The first child element of getValue carries the Integer argument of the get
	public static Node toXml(Object theTarget, Node getValue, String proxyName, Node node)
		throws CTCUserException
	{
		// With no child element, null is passed to the Integer conversion in place of a node.
		Iterator it = DOMUtil.getChildElementsIterator(getValue);
		
		tAuditTrailListHolder auditHolder = (tAuditTrailListHolder)
			Helper.performGet(
				theTarget,
				(Integer)IntegerHelper.nodeToObject(it.hasNext() ? (Node) it.next() : null, "java.lang.Integer"));

		AuditTrail[] returnValue = AuditTrailFactory.getAuditTrailArray(null, auditHolder.value);

		// A null array from the factory is reported as an error instead of producing empty XML.
		if (returnValue != null) {
			
			try{								
				return Helper.objectToXmlUsingReflection(
					returnValue,
					theTarget.getClass().getName() + "",
					returnType,
					theTarget,
					node);

			} catch (ClassNotFoundException e) {
				// A missing class during reflection is rethrown as a user exception carrying the
				// original message.
				throw new CTCUserException("Unable to peform toXml() Reason:" + e.toString());
			}
		} else {
			throw new CTCUserException(
				"AuditTrailListHelper : returnValue is NULL in " + theTarget.getClass().getName());
		}
	}

	public static String fromXml(Object theTarget, Node setValue, String proxyName, Node node)
	throws CTCUserException
	{
		throw new CTCUserException(
			"AuditTrailListHelper : Cannot perform SET on " +
			theTarget.getClass().getName());
	}

	
}
