/*
 * User exception with no fields. The no-argument form uses the helper's repository id as its
 * message, and the other passes the reason alone.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.UserException;

/**
* Exception: xErrorWritingToDb
*
**/
public final class xErrorWritingToDb
        extends UserException
{
	public xErrorWritingToDb ()
	{
		super(xErrorWritingToDbHelper.id());
	}

	public xErrorWritingToDb (String _reason)
	{
		super(_reason);
	}
}
