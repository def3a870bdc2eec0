/*
 * Handles a single entity index by delegating all three conversions to FakeModelHelper, with
 * EntityModel as the child element name.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;

import org.w3c.dom.Node;

public class FakeEntityHelper extends BaseObjectHelper {

	public static Node objectToXml(Object object, String propertyId, Node hostNode) throws CTCUserException {

		return FakeModelHelper.objectToXml(object, propertyId, "EntityModel", hostNode);
	}

	public static Object nodeToObject(Node elementNodes, String propertyId) throws CTCUserException {

		return FakeModelHelper.nodeToObject(elementNodes, propertyId);
	}

	public static Object toSchema(String propertyId, String rtClassName) throws CTCUserException {

		return FakeModelHelper.toSchema(propertyId, rtClassName);
	}

}
