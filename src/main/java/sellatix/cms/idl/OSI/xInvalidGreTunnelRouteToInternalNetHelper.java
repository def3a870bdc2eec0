/*
 * Reads and writes xInvalidGreTunnelRouteToInternalNet on CORBA streams and in Any values. Because
 * the exception declares no members, the repository id from id() is the only data: write puts it
 * on the stream and read verifies it. type() caches the TypeCode, and insert and extract reuse
 * write and read.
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
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToInternalNet"
 */

public final class xInvalidGreTunnelRouteToInternalNetHelper
{
	private static TypeCode _type =  null;
	public static TypeCode type()
	{
		// Builds the TypeCode once from id(), the exception name and zero members; later calls
		// skip this branch.
		if (_type == null) {
			_type = ORB.init().create_exception_tc(id(),"xInvalidGreTunnelRouteToInternalNet",new StructMember[0]);
		}
		return _type;
	}

	public static void insert(Any any, xInvalidGreTunnelRouteToInternalNet val)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		// Copying the written bytes back under type() leaves the Any holding this exception's
		// encoding.
		any.read_value(out.create_input_stream(), type());
	}

	public static xInvalidGreTunnelRouteToInternalNet extract(Any any)
	{
		return read(any.create_input_stream());}

	public static String id()
	{
		return "IDL:OSI/xInvalidGreTunnelRouteToInternalNet:1.0";
	}

	public static xInvalidGreTunnelRouteToInternalNet read(InputStream input)
	{
		// If the stream's first string is any other id, such as
		// IDL:OSI/xInvalidGreTunnelRouteToSelf:1.0, the check throws MARSHAL.
		xInvalidGreTunnelRouteToInternalNet result = new xInvalidGreTunnelRouteToInternalNet();
		// read and discard the repository id
		if(!input.read_string().equals(id())) throw new MARSHAL("wrong id");
		return result;
	}

	public static void write(OutputStream output, xInvalidGreTunnelRouteToInternalNet val)
	{
		// write the repository id
		output.write_string(id());
	}
}
