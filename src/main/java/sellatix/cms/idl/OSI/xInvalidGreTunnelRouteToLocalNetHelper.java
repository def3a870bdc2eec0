/*
 * Encodes and decodes xInvalidGreTunnelRouteToLocalNet, whose empty member list makes the
 * repository id from id() the entire encoding. write sends that id and read checks it. insert and
 * extract run an Any through the same two methods, and type() lazily creates the TypeCode that
 * insert and the holder share.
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
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToLocalNet"
 */

public final class xInvalidGreTunnelRouteToLocalNetHelper
{
	private static TypeCode _type =  null;
	public static TypeCode type()
	{
		// Only the first call creates the TypeCode; the cached object is returned from then on.
		if (_type == null) {
			_type = ORB.init().create_exception_tc(id(),"xInvalidGreTunnelRouteToLocalNet",new StructMember[0]);
		}
		return _type;
	}

	public static void insert(Any any, xInvalidGreTunnelRouteToLocalNet val)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static xInvalidGreTunnelRouteToLocalNet extract(Any any)
	{
		// Delegates to read, so the Any's first string must equal id() or MARSHAL is thrown.
		return read(any.create_input_stream());}

	public static String id()
	{
		return "IDL:OSI/xInvalidGreTunnelRouteToLocalNet:1.0";
	}

	public static xInvalidGreTunnelRouteToLocalNet read(InputStream input)
	{
		// For instance, a stream that begins with IDL:OSI/xInvalidNsel:1.0 fails the comparison
		// with MARSHAL.
		xInvalidGreTunnelRouteToLocalNet result = new xInvalidGreTunnelRouteToLocalNet();
		// read and discard the repository id
		if(!input.read_string().equals(id())) throw new MARSHAL("wrong id");
		return result;
	}

	public static void write(OutputStream output, xInvalidGreTunnelRouteToLocalNet val)
	{
		// write the repository id
		output.write_string(id());
	}
}
