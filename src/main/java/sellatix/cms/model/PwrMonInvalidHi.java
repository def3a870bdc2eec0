/*
 * Exception type under CTCUserException, built by wrapping a CORBA UserException or from a
 * message.
 */
package sellatix.cms.model;

import org.omg.CORBA.UserException;

public class PwrMonInvalidHi extends CTCUserException
{
	public PwrMonInvalidHi(UserException ue) {
		super(ue);
	}

	public PwrMonInvalidHi(String msg) {
		super(msg);
	}
}
