/*
 * Streamable holder for a sTarpRoute array used as an out or inout argument. _read replaces value
 * with a newly decoded array and _write sends the current one, both through
 * sTarpRoutingTableHelper.
 */
package sellatix.cms.idl.OSI;

final public class sTarpRoutingTableHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sTarpRoute[] value;

	public sTarpRoutingTableHolder ()
	{
	}

	public sTarpRoutingTableHolder (sTarpRoute[] initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sTarpRoutingTableHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = sTarpRoutingTableHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		sTarpRoutingTableHelper.write (o, value);
	}

}
