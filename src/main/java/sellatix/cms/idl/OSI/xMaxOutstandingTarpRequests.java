package sellatix.cms.idl.OSI;

/** 
* Generated from IDL exception <code>xMaxOutstandingTarpRequests</code>.
*/
public final class xMaxOutstandingTarpRequests
	extends org.omg.CORBA.UserException
{
	/**
	 * Default constructor.
	 */
	public xMaxOutstandingTarpRequests()
	{
		// With no reason, getMessage returns the repository id.
		super(xMaxOutstandingTarpRequestsHelper.id());
	}

	/**
	 * Constructor for xMaxOutstandingTarpRequests with reason.
	 * @param reason the exception reason
	 */
	public xMaxOutstandingTarpRequests(String reason)
	{
		// The message is only the reason; unlike the default constructor, the id is not included.
		super(reason);
	}


}
