/*
 * Writes an int array of entity indexes as EntityModel children through FakeModelArrayHelper.
 * Reading always fails, and the schema is the one shared with model index arrays.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;

import org.w3c.dom.Node;

public class FakeEntityArrayHelper extends BaseObjectHelper {

	public static Node objectToXml(Object object, String propertyId, Node hostNode) throws CTCUserException {

		return FakeModelArrayHelper.objectToXml(object, propertyId, "EntityModel", hostNode);
	}

	public static Object nodeToObject(Node elementNodes, String propertyId) throws CTCUserException {

		throw new CTCUserException("Unsupported");
	}

	public static Object toSchema(String propertyId, String rtClassName) throws CTCUserException {

		return FakeModelArrayHelper.toSchema(propertyId, rtClassName);
	}

}
