/*
 * User exception with no data fields; the no-argument constructor passes the repository id as the
 * exception's reason text.
 */
package sellatix.cms.idl.SonetTopology;

public final class xNoSuchConnection
	extends org.omg.CORBA.UserException
{

	public xNoSuchConnection()
	{
		super(xNoSuchConnectionHelper.id());
	}

	public xNoSuchConnection(String reason)
	{
		super(reason);
	}
}
