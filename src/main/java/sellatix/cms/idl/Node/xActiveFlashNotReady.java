/*
 * CORBA user exception with no data members, marshalled by xActiveFlashNotReadyHelper.
 */
package sellatix.cms.idl.Node;

public final class xActiveFlashNotReady
	extends org.omg.CORBA.UserException
{


	public xActiveFlashNotReady ()
	{
		// The message is set to the repository id from the helper.
		super(xActiveFlashNotReadyHelper.id());
	}

	public xActiveFlashNotReady(String __reason)
	{
		super(__reason);
	}
}
