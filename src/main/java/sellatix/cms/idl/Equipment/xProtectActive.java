package sellatix.cms.idl.Equipment;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL definition of exception "xProtectActive"
 */

public final class xProtectActive
	extends UserException
{

	/**
	 * The repository id is used as the message.
	 */
	public xProtectActive ()
	{
		super(xProtectActiveHelper.id());
	}

	/**
	 * The reason becomes the message but is never sent over the wire.
	 */
	public xProtectActive (String reason)
	{
		super(reason);
	}

}
