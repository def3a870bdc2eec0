/*
 * Streamable wrapper around a single sTarpRoute so it can be passed as an out or inout parameter,
 * with all encoding handed to sTarpRouteHelper.
 */
package sellatix.cms.idl.OSI;

final public class sTarpRouteHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sTarpRoute value;

	public sTarpRouteHolder ()
	{
	}

	public sTarpRouteHolder (sTarpRoute initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return sTarpRouteHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = sTarpRouteHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		sTarpRouteHelper.write (o, value);
	}

}
