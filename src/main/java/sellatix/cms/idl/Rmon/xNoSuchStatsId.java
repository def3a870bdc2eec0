package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/** 
* Exception to report that there are no RMON statistics with the
* requested id.
*/
public final class xNoSuchStatsId
	extends UserException {

	/**
	 * The no-argument form sets the message to the repository id.
	 */
	public xNoSuchStatsId () {
		super(xNoSuchStatsIdHelper.id());
	}

	/**
	 * The given reason replaces the repository id as the message.
	 */
	public xNoSuchStatsId (final String reason) {
		super(reason);
	}

}
