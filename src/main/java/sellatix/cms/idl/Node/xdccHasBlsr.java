/*
 * Field-free user exception whose default message is its repository id.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xdccHasBlsr extends UserException
{

	public xdccHasBlsr()
	{
		super(xdccHasBlsrHelper.id());
	}

	public xdccHasBlsr(String _reason)
	{
		super(_reason);
	}

}
