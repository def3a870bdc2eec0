package sellatix.cms.idl.OSI;

/** 
* Generated from IDL exception <code>xMaxGreTunnels</code>.
*/
public final class xMaxGreTunnels
	extends org.omg.CORBA.UserException
{
	/**
	 * Default constructor.
	 */
	public xMaxGreTunnels()
	{
		// With no reason, the repository id serves as the message.
		super(xMaxGreTunnelsHelper.id());
	}

	/**
	 * Constructor for xMaxGreTunnels with reason.
	 * @param reason the exception reason
	 */
	public xMaxGreTunnels(String reason)
	{
		// Here the message is only the reason, with no id in front.
		super(reason);
	}


}
