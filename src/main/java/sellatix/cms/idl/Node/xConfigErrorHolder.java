/*
 * Holder for xConfigError used in CORBA out and inout arguments. Type code, reading and writing
 * all delegate to xConfigErrorHelper, and _read replaces value.
 */
package sellatix.cms.idl.Node;

public final class xConfigErrorHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xConfigError value;

	public xConfigErrorHolder ()
	{
	}

	public xConfigErrorHolder(final xConfigError initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xConfigErrorHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = xConfigErrorHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		xConfigErrorHelper.write (out,value);
	}

}
