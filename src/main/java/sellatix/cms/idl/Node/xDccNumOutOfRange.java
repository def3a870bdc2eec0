/*
 * CORBA user exception with no members, encoded by xDccNumOutOfRangeHelper.
 */
package sellatix.cms.idl.Node;

public final class xDccNumOutOfRange
	extends org.omg.CORBA.UserException
{


	public xDccNumOutOfRange ()
	{
		super(xDccNumOutOfRangeHelper.id());
	}

	public xDccNumOutOfRange(String __reason)
	{
		super(__reason);
	}
}
