/*
 * Streams xInvalidGreTunnelRouteToSelf and moves it in and out of Any values. The exception has no
 * members, so write outputs only the repository id from id(), and read accepts only that id.
 * insert and extract are built on write and read, and type() creates the TypeCode once and caches
 * it.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToSelf"
 */

public final class xInvalidGreTunnelRouteToSelfHelper
{
	private static TypeCode _type =  null;
	public static TypeCode type()
	{
		// The TypeCode is made from id(), the exception name and an empty member array on the
		// first call only.
		if (_type == null) {
			_type = ORB.init().create_exception_tc(id(),"xInvalidGreTunnelRouteToSelf",new StructMember[0]);
		}
		return _type;
	}

	public static void insert(Any any, xInvalidGreTunnelRouteToSelf val)
	{
		// The Any's type is set first, then val is encoded into the Any's own output stream and
		// read back into it under that TypeCode.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static xInvalidGreTunnelRouteToSelf extract(Any any)
	{
		return read(any.create_input_stream());}

	public static String id()
	{
		return "IDL:OSI/xInvalidGreTunnelRouteToSelf:1.0";
	}

	public static xInvalidGreTunnelRouteToSelf read(InputStream input)
	{
		// Input that starts with a different id, such as
		// IDL:OSI/xInvalidGreTunnelRouteToSelfSubnet:1.0, is rejected with MARSHAL.
		xInvalidGreTunnelRouteToSelf result = new xInvalidGreTunnelRouteToSelf();
		// read and discard the repository id
		if(!input.read_string().equals(id())) throw new MARSHAL("wrong id");
		return result;
	}

	public static void write(OutputStream output, xInvalidGreTunnelRouteToSelf val)
	{
		// write the repository id
		output.write_string(id());
	}
}
