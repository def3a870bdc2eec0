/*
 * User exception with no fields; the default reason text is the repository id.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchLoopback
	extends org.omg.CORBA.UserException
{

	public xNoSuchLoopback()
	{
		super(xNoSuchLoopbackHelper.id());
	}

	public xNoSuchLoopback(String reason)
	{
		super(reason);
	}
}
