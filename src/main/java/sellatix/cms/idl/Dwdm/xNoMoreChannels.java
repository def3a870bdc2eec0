/*
 * CORBA user exception with no data members; the no-argument constructor uses
 * xNoMoreChannelsHelper's repository id as its message.
 */
package sellatix.cms.idl.Dwdm;

public final class xNoMoreChannels
	extends org.omg.CORBA.UserException
{
	public xNoMoreChannels()
	{
		super(xNoMoreChannelsHelper.id());
	}

	public xNoMoreChannels(String reason)
	{
		super(reason);
	}
}
