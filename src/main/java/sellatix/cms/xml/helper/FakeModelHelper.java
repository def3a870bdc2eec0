/*
 * Writes one model index as a parent element named propertyId with a single child element. Reading
 * takes the first child element's "index" attribute back as an Integer. The schema is the one used
 * for model index arrays.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.XmlNodeFactory;
import sellatix.util.xml.DOMUtil;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FakeModelHelper extends BaseObjectHelper {
	public static Node objectToXml(Object object, String propertyId, String modelChildElementName, Node hostNode)
			throws CTCUserException {

		if (db.on())
			db.println("[FakeModelHelper] objectToXml(" + object + ", " + propertyId + ") ");

		Element parentElement = XmlNodeFactory.makeElement(hostNode, propertyId);

		// The object must be an Integer. A null object gives a parent element with no child.
		if (object != null) {
			int index = ((Integer) object).intValue();

			Element childElement = XmlNodeFactory.makeElement(hostNode, modelChildElementName, index);
			parentElement.appendChild(childElement);
		}

		return parentElement;
	}

	public static Object nodeToObject(Node elementNodes, String propertyId) throws CTCUserException {

		Iterator iter = DOMUtil.getChildElementsIterator(elementNodes);

		// Only the first child element is read, and any later children are ignored.
		Node classModelNode = (iter.hasNext() ? (Node) iter.next() : null);

		Element classModelElem = (Element) classModelNode;

		// A missing attribute comes back as an empty string under DOM rules, which new Integer
		// rejects with a NumberFormatException.
		String index = classModelElem.getAttribute("index");

		// index="5" yields Integer 5.
		return new Integer(index);
	}

	public static Object toSchema(String propertyId, String rtClassName) throws CTCUserException {
		return FakeModelArrayHelper.toSchema(propertyId, rtClassName);
	}

}
