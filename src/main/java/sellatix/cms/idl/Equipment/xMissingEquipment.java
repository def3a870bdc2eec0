package sellatix.cms.idl.Equipment;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL definition of exception "xMissingEquipment"
 */

public final class xMissingEquipment
	extends UserException
{

	/**
	 * The repository id becomes the message.
	 */
	public xMissingEquipment ()
	{
		super(xMissingEquipmentHelper.id());
	}

	/**
	 * Replaces the id with the given reason as message; not marshalled.
	 */
	public xMissingEquipment (String reason)
	{
		super(reason);
	}

}
