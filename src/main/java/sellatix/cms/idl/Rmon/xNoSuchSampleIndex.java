package sellatix.cms.idl.Rmon;

import org.omg.CORBA.UserException;

/** 
* Exception to report that there is no sample with the requested index.
*/
public final class xNoSuchSampleIndex
	extends UserException {

	/**
	 * Uses the repository id as the message, so a default instance still names its type.
	 */
	public xNoSuchSampleIndex () {
		super(xNoSuchSampleIndexHelper.id());
	}

	/**
	 * Takes an arbitrary reason as the message instead of the repository id.
	 */
	public xNoSuchSampleIndex (final java.lang.String reason) {
		super(reason);
	}

}
