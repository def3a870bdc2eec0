package sellatix.cms.xml.helper;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.SchemaTagFactory;
import sellatix.util.xml.DOMUtil;

import org.w3c.dom.Node;

/**
 * ByteArrayHelper provides the conversions of Byte Arrays to and from the XML nodes  to Java objects.
 */
public class ByteArrayHelper extends BaseObjectHelper {
  
	/**
	 * Converts a Java object Byte[] to a Byte String Array (string formatted in byte format)
	 * @param param the parameter as a Java object
	 * @param paramName the tag name
	 * @return the XML node holding the string representation of the Java object
	 */
  public static Node objectToXml(Object param, String paramName, Node parent) throws CTCUserException {
		if (db.on())
			db.println("[ByteArrayHelper] " + "objectToXml(" + param + ", " + paramName + ") ");

		// A non-byte[] argument throws ClassCastException here.
		byte typedByteArray[] = (byte [])param;
		// The raw string uses the platform charset and appears only in debug output.
		String rawByteString = new String(typedByteArray);
		String formattedByteString = encodeBytes(typedByteArray);

		if (db.on()) {
			db.print(" Byte Array = " + rawByteString);
			db.println(" Byte Array Format " + formattedByteString);
		}

		return BaseObjectHelper.objectToXml(formattedByteString, paramName, parent);
	}
  
	/**
	 * Generates the Java byte[] object from an XML Node  
	 * @param node the xml node that represents the byte[] Java Object
	 * @param paramName the class name, used only in debug output
	 * @return the byte[] Java array object
	 */
  public static Object nodeToObject(Node node, String paramName) throws CTCUserException {
		if(db.on())
			db.print("[ByteArrayHelper] nodeToObject(" + node.getNodeName() + ", "+paramName+") ");
		
		if (db.on())
			db.print("[StringHelper] node is " + DOMUtil.nodeToString(node));

		// An empty element decodes to a zero-length array, not null.
		String strValue = "";
		if (node.getFirstChild() != null){
			// Text String
			strValue = node.getFirstChild().getNodeValue();
		} else {
			if (db.on())
				db.println("[WARNING] with return value NULL");
		}

		return decodeBytes(strValue);
	}

	/**
	 * Returns an XML Schema representing this type, used for schema generation 
	 * @param paramName the tag name
	 * @param paramType the parameter type
	 * @return This returns an Object but what is actually added to the schema is
	 * the XML representation of this object in string form.
	 */
	public static Object toSchema(String paramName, String paramType) throws CTCUserException {
		SchemaHelper.createByteArrayType();
		return SchemaTagFactory.createClosedElementUserTypeTag(paramName, "ByteArray");
	}
	
	private static String encodeBytes(byte[] ip) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ip.length; i++) {
			if (i > 0) sb.append("-");

			// convert to unsigned
			int cur =  0x000000ff & (int)ip[i];
			if(cur < 16) // fill one hex-digit
				sb.append("0");

			sb.append(Integer.toHexString(cur));
		}
		return sb.toString();
	}

	private static byte[] decodeBytes(String s) throws CTCUserException {
		int numBytes = 0;
		if (s != null && s.length() > 0) {
			// Each byte takes three characters except the last, so "0a-ff" has length 5 and gives
			// 5/3+1 = 2 bytes.
			numBytes = (s.length() / 3) + 1;
		}
		byte[] byteArray = new byte[numBytes];

		if (s == null)
			return byteArray;

		int charIndex = 0;
		int byteIndex = 0;
		String byteString = "";
		int i = 0;

		while (charIndex < s.length() && byteIndex < byteArray.length) {
			if (s.charAt(charIndex) == '-') {
				// skip delimiter
				charIndex++;
				continue;
			}

			// A single trailing hex digit makes substring throw StringIndexOutOfBoundsException,
			// which is not caught here.
			byteString = s.substring(charIndex, charIndex + 2); // get two hex digits

			charIndex += 2; // advance current position by two hex digits
			try {
				i = Integer.parseInt(byteString, 16);
				byteArray[byteIndex] = (byte)(i & 0xFF);
				byteIndex++;
			}
			catch (NumberFormatException e) {
				throw new CTCUserException("Input is not well formed: " + s);
			}
		}

		// byteIndex is the number of bytes that have been written
		if (byteIndex != byteArray.length)
			// parsing problem happened, or input string is not well formed
			throw new CTCUserException("Parsing error occurred.  Possibly the input is not well formed: " + s);
		return byteArray;
	}

	public static String regEx() {
		// This pattern matches exactly what encodeBytes writes: pairs of hex digits joined by "-".
		return "([0-9a-fA-F]{2}-)*[0-9a-fA-F]{2}";
	}
}
