/*
 * Wraps one xInvalidGreTunnelRouteToSelf in the public value field for in-place streaming. All
 * three Streamable methods forward to xInvalidGreTunnelRouteToSelfHelper, and _read overwrites
 * value with the instance it decodes.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToSelf"
 */

public final class xInvalidGreTunnelRouteToSelfHolder
	implements Streamable
{
		/**
		 * Null after the no-argument constructor until something assigns it.
		 */
		public	xInvalidGreTunnelRouteToSelf value;

		public	xInvalidGreTunnelRouteToSelfHolder()
		{
		}

		public	xInvalidGreTunnelRouteToSelfHolder(xInvalidGreTunnelRouteToSelf value)
		{
			this.value = value;
		}

		public TypeCode _type()
		{
			return xInvalidGreTunnelRouteToSelfHelper.type();
		}

		public void _read(InputStream input)
		{
			value = xInvalidGreTunnelRouteToSelfHelper.read(input);
		}

		public void _write(OutputStream output)
		{
			xInvalidGreTunnelRouteToSelfHelper.write(output,value);
		}
}
