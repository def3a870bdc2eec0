/*
 * Wraps an sCircuitInfoItem array so it can travel as a CORBA out or inout argument. _read
 * replaces the public value field with a newly decoded array, and _write sends the current field
 * through sCircuitListHelper.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitListHolder
        implements org.omg.CORBA.portable.Streamable
{
	 public sCircuitInfoItem value[] = null;

	public sCircuitListHolder ()
	{
	}

	public sCircuitListHolder (sCircuitInfoItem[] initialValue)
	{
		value = initialValue;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sCircuitListHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = sCircuitListHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		sCircuitListHelper.write(o, value);
	}
}
