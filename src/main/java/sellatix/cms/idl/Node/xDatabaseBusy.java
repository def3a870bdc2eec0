/*
 * CORBA user exception with no fields, encoded by xDatabaseBusyHelper.
 */
package sellatix.cms.idl.Node;

public final class xDatabaseBusy
	extends org.omg.CORBA.UserException
{


	public xDatabaseBusy ()
	{
		super(xDatabaseBusyHelper.id());
	}

	public xDatabaseBusy(String __reason)
	{
		super(__reason);
	}
}
