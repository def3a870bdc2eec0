/*
 * Member-less CORBA user exception marshalled by xDefaultGreTunnelExistsHelper.
 */
package sellatix.cms.idl.Node;

public final class xDefaultGreTunnelExists
	extends org.omg.CORBA.UserException
{


	public xDefaultGreTunnelExists ()
	{
		super(xDefaultGreTunnelExistsHelper.id());
	}

	public xDefaultGreTunnelExists(String __reason)
	{
		// The given reason becomes the message instead of the id.
		super(__reason);
	}
}
