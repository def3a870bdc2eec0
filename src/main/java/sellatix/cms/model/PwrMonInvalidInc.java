/*
 * CTCUserException subtype that takes either a wrapped CORBA UserException or a plain message.
 */
package sellatix.cms.model;

import org.omg.CORBA.UserException;

public class PwrMonInvalidInc extends CTCUserException
{

	public PwrMonInvalidInc(UserException ue) {
		super(ue);
	}
	
	public PwrMonInvalidInc(String msg) {
		super(msg);
	}
}
