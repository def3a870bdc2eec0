/*
 * Field-less CORBA user exception whose wire form is handled by xDccBackBoneAreaHelper.
 */
package sellatix.cms.idl.Node;

public final class xDccBackBoneArea
	extends org.omg.CORBA.UserException
{


	public xDccBackBoneArea ()
	{
		super(xDccBackBoneAreaHelper.id());
	}

	public xDccBackBoneArea(String __reason)
	{
		super(__reason);
	}
}
