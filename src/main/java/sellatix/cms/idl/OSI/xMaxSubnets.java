package sellatix.cms.idl.OSI;

/** 
* Generated from IDL exception <code>xMaxSubnets</code>.
*/
public final class xMaxSubnets
	extends org.omg.CORBA.UserException
{
	/**
	 * Default constructor.
	 */
	public xMaxSubnets()
	{
		// The repository id doubles as the default message.
		super(xMaxSubnetsHelper.id());
	}

	/**
	 * Constructor for xMaxSubnets with reason.
	 * @param reason the exception reason
	 */
	public xMaxSubnets(String reason)
	{
		// The message is just the reason, without the id.
		super(reason);
	}


}
