/*
 * Declares an exception that carries a message field alongside its repository id; the reason
 * passed to UserException always begins with that id.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL definition of exception "xNotSupportedOnEquipment"
 */

public final class xNotSupportedOnEquipment
	extends UserException
{
	/**
	 * Stays empty when the no-argument constructor is used.
	 */
	public String message = "";

	public xNotSupportedOnEquipment (String reason, String _message)
	{
		// For example, reason "x" gives "IDL:Equipment/xNotSupportedOnEquipment:1.0x".
		super(xNotSupportedOnEquipmentHelper.id()+reason);
		message = _message;
	}

	public xNotSupportedOnEquipment (String _message)
	{
		super(xNotSupportedOnEquipmentHelper.id());
		message = _message;
	}

	public xNotSupportedOnEquipment ()
	{
		super(xNotSupportedOnEquipmentHelper.id());
	}

}
