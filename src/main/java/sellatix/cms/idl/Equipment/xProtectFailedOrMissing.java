package sellatix.cms.idl.Equipment;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL definition of exception "xProtectFailedOrMissing"
 */

public final class xProtectFailedOrMissing
	extends UserException
{

	/**
	 * The message is set to the repository id.
	 */
	public xProtectFailedOrMissing ()
	{
		super(xProtectFailedOrMissingHelper.id());
	}

	/**
	 * The reason replaces the id as the message and is never marshalled.
	 */
	public xProtectFailedOrMissing (String reason)
	{
		super(reason);
	}

}
