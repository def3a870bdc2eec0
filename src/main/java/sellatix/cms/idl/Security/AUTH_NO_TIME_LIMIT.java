package sellatix.cms.idl.Security;

/**
 * Value meaning "no time limit".
 **/

public interface AUTH_NO_TIME_LIMIT {
	/**
	 * A signed short is needed here, since -1 cannot be held by an unsigned field.
	 */
	final short value = (short)(-1);
}
