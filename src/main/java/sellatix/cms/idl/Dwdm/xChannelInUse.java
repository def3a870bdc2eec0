/*
 * CORBA user exception with no data members; the no-argument constructor uses
 * xChannelInUseHelper's repository id as its message.
 */
package sellatix.cms.idl.Dwdm;

public final class xChannelInUse
	extends org.omg.CORBA.UserException
{
	public xChannelInUse()
	{
		super(xChannelInUseHelper.id());
	}

	public xChannelInUse(String reason)
	{
		super(reason);
	}
}
