/*
 * User exception with no fields. The no-argument form takes the helper's repository id as its
 * message, and the other form uses the reason text alone.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.UserException;

/**
* Exception: xIdAlreadyPresent
*
**/
public final class xIdAlreadyPresent
        extends UserException
{
	public xIdAlreadyPresent ()
	{
		super(xIdAlreadyPresentHelper.id());
	}

	public xIdAlreadyPresent (String _reason)
	{
		super(_reason);
	}
}
