package sellatix.cms.idl.OSI;

/** 
* Generated from IDL exception <code>xMaxMaa</code>.
*/
public final class xMaxMaa
	extends org.omg.CORBA.UserException
{
	/**
	 * Default constructor.
	 */
	public xMaxMaa()
	{
		// Without a reason, the repository id becomes the message.
		super(xMaxMaaHelper.id());
	}

	/**
	 * Constructor for xMaxMaa with reason.
	 * @param reason the exception reason
	 */
	public xMaxMaa(String reason)
	{
		// The reason alone becomes the message, with no id prefix.
		super(reason);
	}


}
