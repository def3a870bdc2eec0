/*
 * Marshals xInvalidGreTunnelRouteToClassDE, an exception with no members, so its wire form is only
 * the string returned by id(). write emits that string and read insists on it. insert and extract
 * carry an Any through the same two methods, and type() lazily creates the exception TypeCode that
 * both insert and the holder rely on.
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
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToClassDE"
 */

public final class xInvalidGreTunnelRouteToClassDEHelper
{
	/**
	 * Null until the first type() call; from then on every caller shares the same TypeCode.
	 */
	private static TypeCode _type =  null;
	public static TypeCode type()
	{
		if (_type == null) {
			_type = ORB.init().create_exception_tc(id(),"xInvalidGreTunnelRouteToClassDE",new StructMember[0]);
		}
		return _type;
	}

	public static void insert(Any any, xInvalidGreTunnelRouteToClassDE val)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static xInvalidGreTunnelRouteToClassDE extract(Any any)
	{
		// Goes through read, so an Any whose encoded string differs from id() raises MARSHAL
		// rather than yielding an instance.
		return read(any.create_input_stream());}

	public static String id()
	{
		return "IDL:OSI/xInvalidGreTunnelRouteToClassDE:1.0";
	}

	public static xInvalidGreTunnelRouteToClassDE read(InputStream input)
	{
		// For example, input starting with IDL:OSI/xInvalidNsel:1.0 is rejected with MARSHAL by
		// the equality test.
		xInvalidGreTunnelRouteToClassDE result = new xInvalidGreTunnelRouteToClassDE();
		// read and discard the repository id
		if(!input.read_string().equals(id())) throw new MARSHAL("wrong id");
		return result;
	}

	public static void write(OutputStream output, xInvalidGreTunnelRouteToClassDE val)
	{
		// write the repository id
		output.write_string(id());
	}
}
