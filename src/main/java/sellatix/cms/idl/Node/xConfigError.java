/*
 * Member-less CORBA user exception; xConfigErrorHelper handles its encoding.
 */
package sellatix.cms.idl.Node;

public final class xConfigError
	extends org.omg.CORBA.UserException
{


	public xConfigError ()
	{
		super(xConfigErrorHelper.id());
	}

	public xConfigError(String __reason)
	{
		super(__reason);
	}
}
