/*
 * Writes an int[] of model indexes as a parent element named propertyId with one child per index.
 * The caller chooses the child name, so the entity and interface helpers can share this code.
 * Reading is not supported, and the schema refers to a registered "ModelIndexes" type.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FakeModelArrayHelper extends BaseObjectHelper {
	public static Node objectToXml(Object object, String propertyId, String modelChildElementName, Node hostNode)
			throws CTCUserException {

		if (db.on())
			db.println("[FakeModelArrayHelper] objectToXml(" + object + ", " + propertyId + ") ");

		// The parent is created even for a null object, so a null array is written as an empty
		// element.
		Element parentElement = XmlNodeFactory.makeElement(hostNode, propertyId);

		if (object != null) {
			int[] indexes = (int[]) object;
			for (int i = 0; i < indexes.length; i++) {
				// The array {4, 7} gives two children in array order. Each child is built against
				// hostNode but attached under the parent.
				Element childElement = XmlNodeFactory.makeElement(hostNode, modelChildElementName, indexes[i]);
				parentElement.appendChild(childElement);
			}
		}

		return parentElement;
	}

	public static Object nodeToObject(Node elementNodes, String propertyId) throws CTCUserException {
		throw new CTCUserException("Unsupported");
	}

	public static Object toSchema(String propertyId, String rtClassName) throws CTCUserException {

		Object schObj;
		// Registers the base models type before referring to "ModelIndexes" by name.
		SchemaHelper.createBaseModelsType();
		schObj = SchemaTagFactory.createClosedElementUserTypeTag(propertyId, "ModelIndexes");
		return schObj;
	}

}
