package sellatix.cms.idl.Security;

/**
 * Maximum userID length.
 **/

public interface AUTH_MAX_USERID {
	/**
	 * Stored as a short like the other limits in this package.
	 */
	final short value = (short)(20);
}
