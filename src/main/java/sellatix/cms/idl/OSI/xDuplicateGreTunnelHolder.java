/*
 * Streamable wrapper that makes an xDuplicateGreTunnel usable as an out or inout parameter. _read
 * replaces value with the exception decoded by xDuplicateGreTunnelHelper, and _write and _type use
 * that same helper.
 */
package sellatix.cms.idl.OSI;

final public class xDuplicateGreTunnelHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xDuplicateGreTunnel value;

	public xDuplicateGreTunnelHolder ()
	{
	}

	public xDuplicateGreTunnelHolder (xDuplicateGreTunnel initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xDuplicateGreTunnelHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = xDuplicateGreTunnelHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		xDuplicateGreTunnelHelper.write (o, value);
	}

}
