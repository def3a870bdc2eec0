package sellatix.cms.idl.Equipment;

import org.omg.CORBA.UserException;

/**
 *	Generated from IDL definition of exception "xDuplexUnlocked"
 */

public final class xDuplexUnlocked
	extends UserException
{

	/**
	 * The repository id becomes the exception message.
	 */
	public xDuplexUnlocked ()
	{
		super(xDuplexUnlockedHelper.id());
	}

	/**
	 * The given text replaces the repository id as the message; it is not marshalled.
	 */
	public xDuplexUnlocked (String reason)
	{
		super(reason);
	}

}
