/*
 * Holds one xInvalidGreTunnelRouteToClassC in a mutable field so it can be streamed as an out or
 * inout value. Each Streamable method forwards to xInvalidGreTunnelRouteToClassCHelper, and _read
 * overwrites value with a freshly decoded exception.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToClassC"
 */

public final class xInvalidGreTunnelRouteToClassCHolder
	implements Streamable
{
		public	xInvalidGreTunnelRouteToClassC value;

		public	xInvalidGreTunnelRouteToClassCHolder()
		{
		}

		public	xInvalidGreTunnelRouteToClassCHolder(xInvalidGreTunnelRouteToClassC value)
		{
			this.value = value;
		}

		public TypeCode _type()
		{
			return xInvalidGreTunnelRouteToClassCHelper.type();
		}

		public void _read(InputStream input)
		{
			// An id mismatch in the helper's read raises MARSHAL here and leaves value unchanged.
			value = xInvalidGreTunnelRouteToClassCHelper.read(input);
		}

		public void _write(OutputStream output)
		{
			xInvalidGreTunnelRouteToClassCHelper.write(output,value);
		}
}
