/*
 * CTCUserException subclass constructed from a CORBA UserException or from a text message.
 */
package sellatix.cms.model;

import org.omg.CORBA.UserException;

public class PwrMonSavLimits extends CTCUserException
{

	public PwrMonSavLimits(UserException ue) {
		super(ue);
	}

	public PwrMonSavLimits(String msg) {
		super(msg);
	}	
}
