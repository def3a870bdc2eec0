/*
 * Keeps one xInvalidGreTunnelRouteToInternalNet in the public value field so the ORB can read or
 * write it in place. Every Streamable call is handed to xInvalidGreTunnelRouteToInternalNetHelper,
 * and _read replaces value with the new instance it decodes.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToInternalNet"
 */

public final class xInvalidGreTunnelRouteToInternalNetHolder
	implements Streamable
{
		/**
		 * Null after the no-argument constructor until assigned directly or filled by _read.
		 */
		public	xInvalidGreTunnelRouteToInternalNet value;

		public	xInvalidGreTunnelRouteToInternalNetHolder()
		{
		}

		public	xInvalidGreTunnelRouteToInternalNetHolder(xInvalidGreTunnelRouteToInternalNet value)
		{
			this.value = value;
		}

		public TypeCode _type()
		{
			return xInvalidGreTunnelRouteToInternalNetHelper.type();
		}

		public void _read(InputStream input)
		{
			value = xInvalidGreTunnelRouteToInternalNetHelper.read(input);
		}

		public void _write(OutputStream output)
		{
			xInvalidGreTunnelRouteToInternalNetHelper.write(output,value);
		}
}
