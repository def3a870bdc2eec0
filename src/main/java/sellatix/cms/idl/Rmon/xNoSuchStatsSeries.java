package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/** 
* Exception to report that there is no such statistics series.
*/
public final class xNoSuchStatsSeries
	extends UserException {

	/**
	 * The repository id serves as the message for a default instance.
	 */
	public xNoSuchStatsSeries () {
		super(xNoSuchStatsSeriesHelper.id());
	}

	/**
	 * The reason given here is the message instead of the repository id.
	 */
	public xNoSuchStatsSeries (final String reason) {
		super(reason);
	}

}
