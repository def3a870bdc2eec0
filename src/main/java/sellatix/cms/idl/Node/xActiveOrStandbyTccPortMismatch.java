/*
 * CORBA user exception without members, whose wire form is handled by
 * xActiveOrStandbyTccPortMismatchHelper.
 */
package sellatix.cms.idl.Node;

public final class xActiveOrStandbyTccPortMismatch
	extends org.omg.CORBA.UserException
{


	public xActiveOrStandbyTccPortMismatch ()
	{
		super(xActiveOrStandbyTccPortMismatchHelper.id());
	}

	public xActiveOrStandbyTccPortMismatch(String __reason)
	{
		// Uses the given reason as the message instead of the id.
		super(__reason);
	}
}
