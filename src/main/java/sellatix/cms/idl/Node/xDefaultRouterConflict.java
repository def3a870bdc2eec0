/*
 * CORBA user exception without fields, handled on the wire by xDefaultRouterConflictHelper.
 */
package sellatix.cms.idl.Node;

public final class xDefaultRouterConflict
	extends org.omg.CORBA.UserException
{


	public xDefaultRouterConflict ()
	{
		super(xDefaultRouterConflictHelper.id());
	}

	public xDefaultRouterConflict(String __reason)
	{
		super(__reason);
	}
}
