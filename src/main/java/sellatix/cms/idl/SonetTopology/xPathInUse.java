/*
 * User exception with no fields; the default reason text is the repository id.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathInUse
	extends org.omg.CORBA.UserException
{

	public xPathInUse()
	{
		super(xPathInUseHelper.id());
	}

	public xPathInUse(String reason)
	{
		super(reason);
	}
}
