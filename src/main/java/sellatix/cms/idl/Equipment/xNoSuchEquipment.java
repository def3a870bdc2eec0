package sellatix.cms.idl.Equipment;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL definition of exception "xNoSuchEquipment"
 */

public final class xNoSuchEquipment
	extends UserException
{

	/**
	 * Sets the message to the repository id.
	 */
	public xNoSuchEquipment ()
	{
		super(xNoSuchEquipmentHelper.id());
	}

	/**
	 * The reason replaces the id as the message and is never marshalled.
	 */
	public xNoSuchEquipment (String reason)
	{
		super(reason);
	}

}
