/*
 * Lets a uServiceEndpoint be passed as a CORBA out or inout argument; its type code, reading and
 * writing all go through uServiceEndpointHelper, and reads replace the held value.
 */
package sellatix.cms.idl.Node;

public final class uServiceEndpointHolder
	implements org.omg.CORBA.portable.Streamable
{
	public uServiceEndpoint value;

	public uServiceEndpointHolder ()
	{
	}

	public uServiceEndpointHolder(final uServiceEndpoint initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return uServiceEndpointHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = uServiceEndpointHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		uServiceEndpointHelper.write (out,value);
	}

}
