/*
 * Writes an int array of interface indexes as InterfaceModel children through
 * FakeModelArrayHelper. Reading always fails, and the schema is the one shared with model index
 * arrays.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;

import org.w3c.dom.Node;

public class FakeInterfaceArrayHelper extends BaseObjectHelper {

	public static Node objectToXml(Object object, String propertyId, Node hostNode) throws CTCUserException {

		return FakeModelArrayHelper.objectToXml(object, propertyId, "InterfaceModel", hostNode);
	}

	public static Object nodeToObject(Node elementNodes, String propertyId) throws CTCUserException {

		throw new CTCUserException("Unsupported");
	}

	public static Object toSchema(String propertyId, String rtClassName) throws CTCUserException {

		return FakeModelArrayHelper.toSchema(propertyId, rtClassName);
	}

}
