package sellatix.cms.idl.Security;

/**
 * Maximum password length.
 **/

public interface AUTH_MAX_PW {
	/**
	 * Stored as a short, so any bound check against it compares widened int values.
	 */
	final short value = (short)(32);
}
