package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

/** 
 *	Generated from IDL definition of exception "xInvalidNsel"
 */

public final class xInvalidNsel
	extends UserException
{
	public xInvalidNsel()
	{
		// The repository id is the default message.
		super(xInvalidNselHelper.id());
	}

	public xInvalidNsel(String __why)
	{
		// The text stays local and is not marshalled.
		super(__why);
	}
}
