/*
 * Member-less CORBA user exception encoded by xBlsrProvisionedHelper.
 */
package sellatix.cms.idl.Node;

public final class xBlsrProvisioned
	extends org.omg.CORBA.UserException
{


	public xBlsrProvisioned ()
	{
		super(xBlsrProvisionedHelper.id());
	}

	public xBlsrProvisioned(String __reason)
	{
		super(__reason);
	}
}
