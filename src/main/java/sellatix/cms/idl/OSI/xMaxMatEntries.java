package sellatix.cms.idl.OSI;

/** 
* Generated from IDL exception <code>xMaxMatEntries</code>.
*/
public final class xMaxMatEntries
	extends org.omg.CORBA.UserException
{
	/**
	 * Default constructor.
	 */
	public xMaxMatEntries()
	{
		// The default message is the repository id.
		super(xMaxMatEntriesHelper.id());
	}

	/**
	 * Constructor for xMaxMatEntries with reason.
	 * @param reason the exception reason
	 */
	public xMaxMatEntries(String reason)
	{
		// The message is just the reason, with no id in front.
		super(reason);
	}


}
