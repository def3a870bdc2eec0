/*
 * Lets an xDatabaseBusy be passed as a CORBA out or inout argument; all stream work and the type
 * code come from xDatabaseBusyHelper.
 */
package sellatix.cms.idl.Node;

public final class xDatabaseBusyHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xDatabaseBusy value;

	public xDatabaseBusyHolder ()
	{
	}

	public xDatabaseBusyHolder(final xDatabaseBusy initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xDatabaseBusyHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = xDatabaseBusyHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		xDatabaseBusyHelper.write (out,value);
	}

}
