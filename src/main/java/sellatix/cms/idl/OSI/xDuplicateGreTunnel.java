/*
 * Field-less CORBA user exception; by default its message is the repository id.
 */
package sellatix.cms.idl.OSI;

final public class xDuplicateGreTunnel
	extends org.omg.CORBA.UserException
{

	public xDuplicateGreTunnel ()
	{
		super(xDuplicateGreTunnelHelper.id());
	}

	public xDuplicateGreTunnel (String __why)
	{
		super(__why);
	}

}
