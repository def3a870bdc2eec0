/*
 * User exception with no fields; the no-argument form uses its repository id as its message.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UserException;

public final class xTunnelExists extends UserException
{

	public xTunnelExists()
	{
		super(xTunnelExistsHelper.id());
	}

	public xTunnelExists(String _reason)
	{
		super(_reason);
	}

}
