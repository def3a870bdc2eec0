/*
 * Wraps an xDccNumOutOfRange so it can be a CORBA out or inout argument. Type code, reading and
 * writing go through xDccNumOutOfRangeHelper, and _read stores the decoded instance in value.
 */
package sellatix.cms.idl.Node;

public final class xDccNumOutOfRangeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xDccNumOutOfRange value;

	public xDccNumOutOfRangeHolder ()
	{
	}

	public xDccNumOutOfRangeHolder(final xDccNumOutOfRange initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xDccNumOutOfRangeHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = xDccNumOutOfRangeHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		xDccNumOutOfRangeHelper.write (out,value);
	}

}
