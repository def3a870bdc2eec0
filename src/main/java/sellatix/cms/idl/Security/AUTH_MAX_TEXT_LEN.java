package sellatix.cms.idl.Security;

/**
 * Maximum length of the input authentication text.
 **/

public interface AUTH_MAX_TEXT_LEN {
	/**
	 * Fits in a short; 253 is well under the short maximum of 32767.
	 */
	final short value = (short)(253);
}
