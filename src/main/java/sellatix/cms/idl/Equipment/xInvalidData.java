package sellatix.cms.idl.Equipment;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL definition of exception "xInvalidData"
 */

public final class xInvalidData
	extends UserException
{

	/**
	 * The repository id serves as the message.
	 */
	public xInvalidData ()
	{
		super(xInvalidDataHelper.id());
	}

	/**
	 * The reason replaces the id as the message and is not marshalled.
	 */
	public xInvalidData (String reason)
	{
		super(reason);
	}

}
