/*
 * User exception with no data fields; the no-argument constructor passes the repository id as its
 * reason text.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathListIncomplete
	extends org.omg.CORBA.UserException
{

	public xPathListIncomplete()
	{
		super(xPathListIncompleteHelper.id());
	}

	public xPathListIncomplete(String reason)
	{
		super(reason);
	}
}
