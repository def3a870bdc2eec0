package sellatix.cms.idl.OSI;

/** 
* Generated from IDL exception <code>xNoSuchGreTunnel</code>.
*/
public final class xNoSuchGreTunnel
	extends org.omg.CORBA.UserException
{
	/**
	 * Default constructor.
	 */
	public xNoSuchGreTunnel()
	{
		// The repository id becomes the default message.
		super(xNoSuchGreTunnelHelper.id());
	}

	/**
	 * Constructor for xNoSuchGreTunnel with reason.
	 * @param reason the exception reason
	 */
	public xNoSuchGreTunnel(String reason)
	{
		// The message is only the reason, with no id prefix, unlike the default constructor.
		super(reason);
	}


}
