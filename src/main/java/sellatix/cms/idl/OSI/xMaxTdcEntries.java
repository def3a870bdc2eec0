package sellatix.cms.idl.OSI;

/** 
* Generated from IDL exception <code>xMaxTdcEntries</code>.
*/
public final class xMaxTdcEntries
	extends org.omg.CORBA.UserException
{
	/**
	 * Default constructor.
	 */
	public xMaxTdcEntries()
	{
		// The default message is the repository id.
		super(xMaxTdcEntriesHelper.id());
	}

	/**
	 * Constructor for xMaxTdcEntries with reason.
	 * @param reason the exception reason
	 */
	public xMaxTdcEntries(String reason)
	{
		// The reason replaces the id as the message entirely.
		super(reason);
	}


}
