/*
 * Carries one xInvalidGreTunnelRouteToLocalNet in the public value field so it can be passed as an
 * out or inout value. _type, _read and _write forward to xInvalidGreTunnelRouteToLocalNetHelper,
 * and _read replaces value with the decoded object.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToLocalNet"
 */

public final class xInvalidGreTunnelRouteToLocalNetHolder
	implements Streamable
{
		/**
		 * Null until it is set directly or by _read when the no-argument constructor is used.
		 */
		public	xInvalidGreTunnelRouteToLocalNet value;

		public	xInvalidGreTunnelRouteToLocalNetHolder()
		{
		}

		public	xInvalidGreTunnelRouteToLocalNetHolder(xInvalidGreTunnelRouteToLocalNet value)
		{
			this.value = value;
		}

		public TypeCode _type()
		{
			return xInvalidGreTunnelRouteToLocalNetHelper.type();
		}

		public void _read(InputStream input)
		{
			value = xInvalidGreTunnelRouteToLocalNetHelper.read(input);
		}

		public void _write(OutputStream output)
		{
			xInvalidGreTunnelRouteToLocalNetHelper.write(output,value);
		}
}
