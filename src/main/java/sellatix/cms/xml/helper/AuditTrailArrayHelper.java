/*
 * Writes an array of audit trail records as an XML element tree and produces the matching schema
 * fragment; parsing XML back into records is not supported and always throws. objectToXml emits
 * one child element per non-null record, with seven fields as text, and toSchema declares those
 * same seven fields with their types, so the two must be changed together.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.AuditTrail;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;

import org.w3c.dom.Node;

/**
 * Converts <code>AuditTrail</code> arrays to XML and describes their schema.
 */
public class AuditTrailArrayHelper extends BaseObjectHelper {

	public static Object nodeToObject(Node node, String name)
			throws CTCUserException {
		throw new CTCUserException("nodeToObject NOT DEFINED in AuditTrailArray");
	}

	/**
	 * The wrapper element is named with name plus "Array" and each record element with name plus
	 * "Element"; for name "trail" that gives trailArray holding trailElement children. A null
	 * array yields null.
	 */
	public static Node objectToXml(Object memberValue,
			String name, Node node) throws CTCUserException {

		Node childNode, e;

		e = XmlNodeFactory.makeElement(node, name + "Array");

		AuditTrail[] trailArray = (AuditTrail[]) memberValue;
		if (trailArray == null) {
			return null;
		}

		for (int i = 0; i < trailArray.length; i++) {

			AuditTrail trail = trailArray[i];
			// Null entries are skipped with a log line, so the output can hold fewer elements than
			// the array length.
			if (trail != null) {

				childNode = e.appendChild(XmlNodeFactory.makeElement(node,
										name + "Element"));

				// Numeric and boolean fields are turned into text by concatenating with an empty
				// string, while userId and arguments are passed as they are.
				childNode.appendChild(XmlNodeFactory
						.makeElement(node, "sequenceNumber", trail
								.getSequenceNumber() + ""));

				childNode.appendChild(XmlNodeFactory
						.makeElement(node, "timeStamp", trail.getTimeStamp()
								+ ""));

				childNode.appendChild(XmlNodeFactory
						.makeElement(node, "operationId", trail.getOperationId()
								+ ""));

				childNode.appendChild(XmlNodeFactory
						.makeElement(node, "level", trail.getLevel() + ""));

				childNode.appendChild(XmlNodeFactory
						.makeElement(node, "succeeded", trail.getSucceeded()
								+ ""));

				childNode.appendChild(XmlNodeFactory
						.makeElement(node, "userId", trail.getUserId()));

				childNode.appendChild(XmlNodeFactory
						.makeElement(node, "arguments", trail.getArguments()));

				if (db.on()) {
					db.println("AuditTrail("
							+ trail.getSequenceNumber()
							+ ","
							+ trail.getTimeStamp()
							+ ","
							+ trail.getOperationId()
							+ ","
							+ trail.getLevel()
							+ ","
							+ trail.getSucceeded()
							+ ","
							+ trail.getUserId()
							+ ","
							+ trail.getArguments()
							+ ")");
				}
			} else {
				db.println("AuditTrailElement is NULL");
			}

		}

		return e;
	}

	/**
	 * The fields are wrapped in an all group, so their order in instance documents is not fixed;
	 * the element tag opened here is closed by the last append.
	 */
	public static Object toSchema(String name, String namespace) throws CTCUserException {
		StringBuffer result = new StringBuffer();

		result.append(SchemaTagFactory.createArraySchema(name));

		result.append(SchemaTagFactory.createElementTag(name + "Element"));
		result.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.COMPLEX_TAG));
		result.append(SchemaTagFactory.createOpenTag(SchemaTagFactory.ALL_TAG));

		/*** Here are the members ***/
		result.append(SchemaTagFactory.createClosedElementTag("sequenceNumber", "integer"));
		result.append(SchemaTagFactory.createClosedElementTag("timeStamp", "integer"));
		result.append(SchemaTagFactory.createClosedElementTag("operationId", "short"));
		result.append(SchemaTagFactory.createClosedElementTag("level", "short"));
		result.append(SchemaTagFactory.createClosedElementUserTypeTag("succeeded", "char"));
		result.append(SchemaTagFactory.createClosedElementTag("userId", "string"));
		result.append(SchemaTagFactory.createClosedElementTag("arguments","string"));

		result.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ALL_TAG));
		result.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.COMPLEX_TAG));
		result.append(SchemaTagFactory.createCloseTag(SchemaTagFactory.ELEMENT_TAG));

		return result.toString();
	}
}
