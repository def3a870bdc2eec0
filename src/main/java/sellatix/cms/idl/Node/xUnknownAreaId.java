/*
 * Field-free user exception; the no-argument constructor passes its repository id as the message.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xUnknownAreaId extends UserException
{

	public xUnknownAreaId()
	{
		super(xUnknownAreaIdHelper.id());
	}

	public xUnknownAreaId(String _reason)
	{
		super(_reason);
	}

}
