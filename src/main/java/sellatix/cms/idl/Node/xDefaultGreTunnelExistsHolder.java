/*
 * Holder letting an xDefaultGreTunnelExists travel as a CORBA out or inout argument. _type, _read
 * and _write all delegate to xDefaultGreTunnelExistsHelper, so _read replaces value with a freshly
 * read instance.
 */
package sellatix.cms.idl.Node;

public final class xDefaultGreTunnelExistsHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xDefaultGreTunnelExists value;

	public xDefaultGreTunnelExistsHolder ()
	{
	}

	public xDefaultGreTunnelExistsHolder(final xDefaultGreTunnelExists initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xDefaultGreTunnelExistsHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = xDefaultGreTunnelExistsHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		xDefaultGreTunnelExistsHelper.write (out,value);
	}

}
