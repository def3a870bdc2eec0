/*
 * Wraps one sTarpConfig as a Streamable for out and inout parameters. _read replaces value with a
 * freshly decoded record and _write sends the current one, both through sTarpConfigHelper.
 */
package sellatix.cms.idl.OSI;

final public class sTarpConfigHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sTarpConfig value;

	public sTarpConfigHolder ()
	{
	}

	public sTarpConfigHolder (sTarpConfig initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sTarpConfigHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = sTarpConfigHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		sTarpConfigHelper.write (o, value);
	}

}
