package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/** 
* Exception to report that the alarm is not supported.
*/
public final class xUnsupportedAlarm
	extends UserException {

	/**
	 * The message defaults to the repository id when no reason is given.
	 */
	public xUnsupportedAlarm () {
		super(xUnsupportedAlarmHelper.id());
	}

	/**
	 * Stores the given reason as the message, in place of the repository id.
	 */
	public xUnsupportedAlarm (final String reason) {
		super(reason);
	}

}
