/*
 * Lets an xInvalidGreTunnelRouteToClassDE travel as a streamable value by keeping it in the public
 * value field. _type, _read and _write delegate to xInvalidGreTunnelRouteToClassDEHelper, and
 * _read swaps in the instance it decodes.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToClassDE"
 */

public final class xInvalidGreTunnelRouteToClassDEHolder
	implements Streamable
{
		/**
		 * Null when built with the no-argument constructor, until a caller or _read sets it.
		 */
		public	xInvalidGreTunnelRouteToClassDE value;

		public	xInvalidGreTunnelRouteToClassDEHolder()
		{
		}

		public	xInvalidGreTunnelRouteToClassDEHolder(xInvalidGreTunnelRouteToClassDE value)
		{
			this.value = value;
		}

		public TypeCode _type()
		{
			return xInvalidGreTunnelRouteToClassDEHelper.type();
		}

		public void _read(InputStream input)
		{
			value = xInvalidGreTunnelRouteToClassDEHelper.read(input);
		}

		public void _write(OutputStream output)
		{
			xInvalidGreTunnelRouteToClassDEHelper.write(output,value);
		}
}
