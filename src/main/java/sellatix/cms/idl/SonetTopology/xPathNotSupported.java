/*
 * User exception with no fields; without an argument its reason text is the repository id.
 */
package sellatix.cms.idl.SonetTopology;

public final class xPathNotSupported
	extends org.omg.CORBA.UserException
{

	public xPathNotSupported()
	{
		super(xPathNotSupportedHelper.id());
	}

	public xPathNotSupported(String reason)
	{
		super(reason);
	}
}
