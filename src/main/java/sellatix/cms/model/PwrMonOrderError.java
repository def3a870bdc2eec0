package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Raised when power-monitor values are out of order.
 */
public class PwrMonOrderError extends CTCUserException
{

	public PwrMonOrderError(UserException ue) {
		super(ue);
	}
	
	// there is no constructor that takes a single String parameter
	
}
