/*
 * Carries a RouterManager reference for out and inout parameters and streams it through
 * RouterManagerHelper; value starts null and _read replaces it.
 */
package sellatix.cms.idl.OSI;

public final class RouterManagerHolder implements org.omg.CORBA.portable.Streamable
{
	public RouterManager value = null;

	public RouterManagerHolder ()
	{
	}

	public RouterManagerHolder (RouterManager initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = RouterManagerHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		RouterManagerHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return RouterManagerHelper.type ();
	}

}
