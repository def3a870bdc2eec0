/*
 * Converts enum-style objects to and from element text. Writing calls a no-argument int accessor
 * by reflection and uses the result to index the names that the shared enumCache holds for the
 * class. Reading loads the class named by propertyId. Text that starts with a digit goes to a
 * static from_int(int) factory; otherwise the text is matched against field names, declared fields
 * first and then public ones. toSchema registers an enum type built from the same cached names.
 */
package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.EnumCache;
import sellatix.cms.xml.ReflectionUtil;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.cms.xml.XmlNodeFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EnumHelper extends BaseObjectHelper {
	/**
	 * Shared by every call, so each class's name list is looked up through one cache for both
	 * reading and writing.
	 */
	static EnumCache enumCache = new EnumCache();

	public static Node objectToXml(Object object, String propertyId, Node hostNode) throws CTCUserException {
		return objectToXml(object, propertyId, "value", hostNode);
	}

	/**
	 * method names a public no-argument accessor that must return an Integer; the one-argument
	 * form passes "value".
	 */
	public static Node objectToXml(Object object, String propertyId, String method, Node hostNode) throws CTCUserException {

		if (db.on())
			db.println("[EnumHelper] objectToXml(" + object + ", " + propertyId + ") ");

		Class cls = null;
		Integer integerValue = null;
		String enumStr;
		Element element = null;

		// A null object writes an element with empty text rather than skipping it.
		if (object == null) {
			enumStr = "";
			element = XmlNodeFactory.makeElement(hostNode, propertyId, enumStr);
		} else {

			cls = object.getClass();
			// Fix this to handle case where no value() method exists
			integerValue = new Integer(-1);

			try {
				Method valueMethod = cls.getMethod(method, null);
				integerValue = (Integer) valueMethod.invoke(object, null);

			} catch (InvocationTargetException is) {
				Helper.handleInvokeException(is);
			} catch (NoSuchMethodException ne) {
				throw new CTCUserException("No value() method found in " + cls.getName(), ne);

			} catch (Exception e) {
				throw new CTCUserException(e.toString() + " while objectToXml() ", e);
			}

			String[] strings = enumCache.getStrings(cls);

			// The accessor's result indexes the cached names: a result of 2 selects strings[2], so
			// it has to fall within the array.
			enumStr = strings[integerValue.intValue()];

			element = XmlNodeFactory.makeElement(hostNode, propertyId, enumStr);
		}

		return element;
	}

	public static Object nodeToObject(Node elementNodes, String propertyId) throws CTCUserException {

		if (db.on())

			db.print("[EnumHelper] nodeToObject(" + elementNodes.getNodeName() + ", " + propertyId + ") ");

		Object enumValue = null;
		Class rtClass = null;
		String enumConstant = "";

		try {

			String val = elementNodes.getFirstChild().getNodeValue().trim();

			// Here propertyId is the class name to load, not the element name.
			rtClass = ReflectionUtil.forName(propertyId);

			// Numeric text such as "3" resolves through from_int(3); other text returns null here
			// and falls through to the field search.
			enumValue = convertIntToEnum(val, rtClass);

			if (enumValue == null) {
				enumValue = checkFields(rtClass.getDeclaredFields(), val);
			}

			// The second pass uses getFields, which also finds public constants inherited from
			// supertypes.
			if (enumValue == null) {
				enumValue = checkFields(rtClass.getFields(), val);
			}

			if (enumValue == null) {

				throw new CTCUserException("[EnumHelper] Cannot find Enum field corresponding to " + val
						+ " in class " + propertyId);
			}

			if (db.on())
				db.println(" with return value " + propertyId + " = " + val);

		} catch (InvocationTargetException is) {
			Helper.handleInvokeException(is);
		} catch (Exception e) {
			db.println("[ERROR] Unable to set " + elementNodes.getNodeName());
			db.println("[REASON] " + e.toString());
			throw new CTCUserException("[EnumHelper]" + e.toString(), e);
		}

		return enumValue;
	}

	/**
	 * Accepts only numeric text: a name such as "RED" fails parseInt and is wrapped as
	 * CTCUserException.
	 */
	public static Object nodeToObjectDelete(Node elementNodes, String propertyId) throws CTCUserException {

		if (db.on())

			db.print("[EnumHelper] nodeToObject(" + elementNodes.getNodeName() + ", " + propertyId + ") ");

		Object enumValue = null;
		int ordValue = -1;
		Class rtClass = null;
		String enumConstant = "";

		try {
			ordValue = Integer.parseInt(elementNodes.getFirstChild().getNodeValue().trim());
			rtClass = ReflectionUtil.forName(propertyId);
			enumValue = rtClass.getMethod("from_int", new Class[] { int.class }).invoke(null,
					new Object[] { new Integer(ordValue) });
			if (db.on())
				db.println(" with return value " + enumCache.getStrings(rtClass)[ordValue]);
		} catch (InvocationTargetException is) {
			Helper.handleInvokeException(is);
		} catch (Exception e) {
			db.println("[ERROR] Unable to set " + elementNodes.getNodeName());
			db.println("[REASON] " + e.toString());
			throw new CTCUserException("[EnumHelper]" + e.toString(), e);
		}

		return enumValue;
	}

	public static Object toSchema(String propertyId, String rtClassName) throws CTCUserException {

		return getTag(propertyId, rtClassName);
	}

	private static String getTag(String propertyId, String className) throws CTCUserException {

		StringBuffer enumBuffer = new StringBuffer();

		try {
			// Registers the enum type with its strings; any failure is reported as the enum not
			// being found. The type is named after the class, with a nested class's '$' (no XML
			// name character) written as '.'.
			String typeName = className.replace('$', '.');
			SchemaHelper.createEnumType(typeName, enumCache.getStrings(className));
			enumBuffer.append(SchemaTagFactory.createClosedElementUserTypeTag(propertyId, typeName));
		} catch (Exception e) {
			throw new CTCUserException("Enum not found: " + className);
		}

		return enumBuffer.toString();
	}

	/**
	 * Only the first character is tested, so "12abc" passes the test and then fails in parseInt.
	 * Empty text fails in charAt, and nodeToObject wraps both failures.
	 */
	protected static Object convertIntToEnum(String val, Class rtClass) throws InvocationTargetException,
			NoSuchMethodException, IllegalAccessException {
		Object enumValue = null;

		if (Character.isDigit(val.charAt(0))) {
			Integer.parseInt(val);
			final int ordValue = Integer.parseInt(val);
			enumValue = rtClass.getMethod("from_int", new Class[] { int.class }).invoke(null,
					new Object[] { new Integer(ordValue) });

			if (db.on())
				db.println(" with return value " + enumCache.getStrings(rtClass)[ordValue]);

		}

		return enumValue;
	}

	/**
	 * Returns the static value of the first field whose name matches, or null when none matches. A
	 * field that holds null looks the same as no match.
	 */
	protected static Object checkFields(Field[] fields, String fieldName) throws IllegalAccessException {
		Object enumValue = null;

		for (int i = 0; i < fields.length; i++) {
			if (fields[i].getName().equals(fieldName)) {
				enumValue = fields[i].get(null);
				break;
			}
		}

		return enumValue;
	}
}
