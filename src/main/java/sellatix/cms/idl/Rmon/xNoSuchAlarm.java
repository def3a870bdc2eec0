package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/** 
* Exception to report that there is no such alarm.
*/
public final class xNoSuchAlarm
	extends UserException {

	/**
	 * The repository id becomes the exception message, so the no-argument form always carries the
	 * id.
	 */
	public xNoSuchAlarm () {
		super(xNoSuchAlarmHelper.id());
	}

	/**
	 * The message is the given reason, not the repository id.
	 */
	public xNoSuchAlarm (final String reason) {
		super(reason);
	}

}
