package sellatix.cms.idl.OSI;

/** 
* Generated from IDL exception <code>xNoSuchAreaAddress</code>.
*/
public final class xNoSuchAreaAddress
	extends org.omg.CORBA.UserException
{
	/**
	 * Default constructor.
	 */
	public xNoSuchAreaAddress()
	{
		// Without a reason, the message is the repository id.
		super(xNoSuchAreaAddressHelper.id());
	}

	/**
	 * Constructor for xNoSuchAreaAddress with reason.
	 * @param reason the exception reason
	 */
	public xNoSuchAreaAddress(String reason)
	{
		// The message is the reason alone; the id is not added in front.
		super(reason);
	}


}
