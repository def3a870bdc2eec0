/*
 * Exception extending CTCUserException, created from a CORBA UserException or a message string.
 */
package sellatix.cms.model;

import org.omg.CORBA.UserException;

public class PwrMonInvalidLo extends CTCUserException
{
	public PwrMonInvalidLo(UserException ue) {
		super(ue);
	}

	public PwrMonInvalidLo(String msg) {
		super(msg);
	}
}
