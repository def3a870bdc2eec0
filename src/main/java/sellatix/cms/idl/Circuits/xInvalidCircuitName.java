/*
 * User exception with no fields. The no-argument form uses the repository id from
 * xInvalidCircuitNameHelper, and the other passes the reason alone.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.UserException;

/**
* Exception: xInvalidCircuitName
*
**/
public final class xInvalidCircuitName
        extends UserException
{
	public xInvalidCircuitName ()
	{
		super(xInvalidCircuitNameHelper.id());
	}

	public xInvalidCircuitName (String _reason)
	{
		super(_reason);
	}
}
