/*
 * User exception with no fields; when built without an argument, its reason text is the repository
 * id.
 */
package sellatix.cms.idl.SonetTopology;

public final class xOverheadMaxConnections
	extends org.omg.CORBA.UserException
{

	public xOverheadMaxConnections()
	{
		super(xOverheadMaxConnectionsHelper.id());
	}

	public xOverheadMaxConnections(String reason)
	{
		super(reason);
	}
}
