/*
 * User exception with no fields. The no-argument constructor uses the helper's repository id as
 * its message, while the other constructor passes only the given reason.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.UserException;

/**
* Exception: xCouldNotGenerateUniqueId
*
**/
public final class xCouldNotGenerateUniqueId
        extends UserException
{
	public xCouldNotGenerateUniqueId ()
	{
		super(xCouldNotGenerateUniqueIdHelper.id());
	}

	public xCouldNotGenerateUniqueId (String _reason)
	{
		super(_reason);
	}
}
