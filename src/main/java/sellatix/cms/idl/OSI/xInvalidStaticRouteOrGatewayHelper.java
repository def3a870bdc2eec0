/*
 * Reads and writes xInvalidStaticRouteOrGateway on CORBA streams and in Any values. The exception
 * declares no members, so the repository id from id() is the only encoded data: write outputs it
 * and read checks it. type() caches the exception TypeCode, and insert and extract go through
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
 *	Generated from IDL definition of exception "xInvalidStaticRouteOrGateway"
 */

public final class xInvalidStaticRouteOrGatewayHelper
{
	private static TypeCode _type =  null;
	public static TypeCode type()
	{
		// Made once from id(), the exception name and zero members; later calls return the cached
		// TypeCode.
		if (_type == null) {
			_type = ORB.init().create_exception_tc(id(),"xInvalidStaticRouteOrGateway",new StructMember[0]);
		}
		return _type;
	}

	public static void insert(Any any, xInvalidStaticRouteOrGateway val)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static xInvalidStaticRouteOrGateway extract(Any any)
	{
		// Relies on read, so an Any whose first string is not id() makes this throw MARSHAL.
		return read(any.create_input_stream());}

	public static String id()
	{
		return "IDL:OSI/xInvalidStaticRouteOrGateway:1.0";
	}

	public static xInvalidStaticRouteOrGateway read(InputStream input)
	{
		// For instance, input that begins with IDL:OSI/xInvalidNsel:1.0 is rejected with MARSHAL
		// before result is returned.
		xInvalidStaticRouteOrGateway result = new xInvalidStaticRouteOrGateway();
		// read and discard the repository id
		if(!input.read_string().equals(id())) throw new MARSHAL("wrong id");
		return result;
	}

	public static void write(OutputStream output, xInvalidStaticRouteOrGateway val)
	{
		// write the repository id
		output.write_string(id());
	}
}
