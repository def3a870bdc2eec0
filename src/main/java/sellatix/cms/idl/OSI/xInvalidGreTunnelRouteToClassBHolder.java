/*
 * Wraps one xInvalidGreTunnelRouteToClassB in the public value field so the ORB can stream it in
 * place. _type, _read and _write all forward to xInvalidGreTunnelRouteToClassBHelper, and _read
 * replaces value with the decoded instance.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToClassB"
 */

public final class xInvalidGreTunnelRouteToClassBHolder
	implements Streamable
{
		/**
		 * Stays null after the no-argument constructor until it is assigned or filled by _read.
		 */
		public	xInvalidGreTunnelRouteToClassB value;

		public	xInvalidGreTunnelRouteToClassBHolder()
		{
		}

		public	xInvalidGreTunnelRouteToClassBHolder(xInvalidGreTunnelRouteToClassB value)
		{
			this.value = value;
		}

		public TypeCode _type()
		{
			return xInvalidGreTunnelRouteToClassBHelper.type();
		}

		public void _read(InputStream input)
		{
			value = xInvalidGreTunnelRouteToClassBHelper.read(input);
		}

		public void _write(OutputStream output)
		{
			xInvalidGreTunnelRouteToClassBHelper.write(output,value);
		}
}
