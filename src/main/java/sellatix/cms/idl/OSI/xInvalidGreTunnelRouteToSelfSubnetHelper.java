/*
 * Converts xInvalidGreTunnelRouteToSelfSubnet between Java objects, CORBA streams and Any values.
 * With no members declared, the only encoded data is the repository id from id(): write emits it
 * and read rejects anything else. insert and extract reuse write and read, and type() lazily
 * creates the shared exception TypeCode.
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
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToSelfSubnet"
 */

public final class xInvalidGreTunnelRouteToSelfSubnetHelper
{
	private static TypeCode _type =  null;
	public static TypeCode type()
	{
		// Built once from id(), the name and an empty member list; every later call reuses that
		// object.
		if (_type == null) {
			_type = ORB.init().create_exception_tc(id(),"xInvalidGreTunnelRouteToSelfSubnet",new StructMember[0]);
		}
		return _type;
	}

	public static void insert(Any any, xInvalidGreTunnelRouteToSelfSubnet val)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static xInvalidGreTunnelRouteToSelfSubnet extract(Any any)
	{
		// Runs the Any's contents through read, so a mismatched id raises MARSHAL here as well.
		return read(any.create_input_stream());}

	public static String id()
	{
		return "IDL:OSI/xInvalidGreTunnelRouteToSelfSubnet:1.0";
	}

	public static xInvalidGreTunnelRouteToSelfSubnet read(InputStream input)
	{
		// For example, IDL:OSI/xInvalidGreTunnelRouteToSelf:1.0 differs from this id, so a stream
		// starting with it raises MARSHAL.
		xInvalidGreTunnelRouteToSelfSubnet result = new xInvalidGreTunnelRouteToSelfSubnet();
		// read and discard the repository id
		if(!input.read_string().equals(id())) throw new MARSHAL("wrong id");
		return result;
	}

	public static void write(OutputStream output, xInvalidGreTunnelRouteToSelfSubnet val)
	{
		// write the repository id
		output.write_string(id());
	}
}
