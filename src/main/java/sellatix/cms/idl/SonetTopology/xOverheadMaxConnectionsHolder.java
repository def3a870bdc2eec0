/*
 * Holds one xOverheadMaxConnections for out and inout arguments; all marshalling goes through
 * xOverheadMaxConnectionsHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xOverheadMaxConnectionsHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xOverheadMaxConnections value;

	public xOverheadMaxConnectionsHolder()
	{
	}

	public xOverheadMaxConnectionsHolder(xOverheadMaxConnections initialValue)
	{
		value = initialValue;
	}

	@Override
    public org.omg.CORBA.TypeCode _type()
	{
		return xOverheadMaxConnectionsHelper.type();
	}

	@Override
    public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = xOverheadMaxConnectionsHelper.read(i);
	}

	@Override
    public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		xOverheadMaxConnectionsHelper.write(o, value);
	}
}
