/*
 * Streamable wrapper that passes an xTunnelExists through out and inout parameters; reading,
 * writing and the TypeCode all come from xTunnelExistsHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class xTunnelExistsHolder implements Streamable
{

	public xTunnelExists value;

	public xTunnelExistsHolder()
	{
	}

	public xTunnelExistsHolder(xTunnelExists initialValue)
	{
		value = initialValue;
	}

	public void _read(InputStream is)
	{
		// Replaces value with a new instance once the id checks out.
		value = xTunnelExistsHelper.read(is);
	}

	public void _write(OutputStream os)
	{
		xTunnelExistsHelper.write(os, value);
	}

	public TypeCode _type()
	{
		return xTunnelExistsHelper.type();
	}

}
