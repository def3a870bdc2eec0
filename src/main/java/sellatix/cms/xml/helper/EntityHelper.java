/*
 * Gives entities a schema by delegating to _EntityStubHelper; no instances are made.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;

public class EntityHelper extends BaseObjectHelper {
	private EntityHelper() {
	}

	public static Object toSchema(String propertyId, String rtClassName) throws CTCUserException {

		return _EntityStubHelper.toSchema(propertyId, rtClassName);
	}
}
