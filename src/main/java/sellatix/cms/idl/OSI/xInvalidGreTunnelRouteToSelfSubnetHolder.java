/*
 * Holds one xInvalidGreTunnelRouteToSelfSubnet in a mutable public field so the ORB can stream it
 * as an out or inout value. _type, _read and _write delegate to
 * xInvalidGreTunnelRouteToSelfSubnetHelper, and _read replaces value with the new instance.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToSelfSubnet"
 */

public final class xInvalidGreTunnelRouteToSelfSubnetHolder
	implements Streamable
{
		/**
		 * Null when created with the no-argument constructor, until it is set directly or by
		 * _read.
		 */
		public	xInvalidGreTunnelRouteToSelfSubnet value;

		public	xInvalidGreTunnelRouteToSelfSubnetHolder()
		{
		}

		public	xInvalidGreTunnelRouteToSelfSubnetHolder(xInvalidGreTunnelRouteToSelfSubnet value)
		{
			this.value = value;
		}

		public TypeCode _type()
		{
			return xInvalidGreTunnelRouteToSelfSubnetHelper.type();
		}

		public void _read(InputStream input)
		{
			value = xInvalidGreTunnelRouteToSelfSubnetHelper.read(input);
		}

		public void _write(OutputStream output)
		{
			xInvalidGreTunnelRouteToSelfSubnetHelper.write(output,value);
		}
}
