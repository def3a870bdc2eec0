package sellatix.cms.idl.Equipment;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL definition of exception "xInvalidState"
 */

public final class xInvalidState
	extends UserException
{

	/**
	 * The repository id doubles as the message.
	 */
	public xInvalidState ()
	{
		super(xInvalidStateHelper.id());
	}

	/**
	 * The reason becomes the message, stays local and is not sent over the wire.
	 */
	public xInvalidState (String reason)
	{
		super(reason);
	}

}
