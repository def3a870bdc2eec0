package sellatix.cms.idl.Equipment;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL definition of exception "xInUse"
 */

public final class xInUse
	extends UserException
{

	/**
	 * Uses the repository id as the message text.
	 */
	public xInUse ()
	{
		super(xInUseHelper.id());
	}

	/**
	 * The reason is kept locally as the message and never sent over the wire.
	 */
	public xInUse (String reason)
	{
		super(reason);
	}

}
