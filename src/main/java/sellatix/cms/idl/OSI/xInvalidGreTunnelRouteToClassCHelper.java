/*
 * Converts xInvalidGreTunnelRouteToClassC to and from CORBA streams and Any values. The exception
 * has no members, so its whole encoding is the repository id string from id(): write emits it and
 * read checks it. insert and extract go through that same pair, and type() builds the TypeCode
 * that insert and the holder use.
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
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToClassC"
 */

public final class xInvalidGreTunnelRouteToClassCHelper
{
	private static TypeCode _type =  null;
	public static TypeCode type()
	{
		// The first call builds the TypeCode from id(), the name and an empty member list; every
		// later call returns the cached object.
		if (_type == null) {
			_type = ORB.init().create_exception_tc(id(),"xInvalidGreTunnelRouteToClassC",new StructMember[0]);
		}
		return _type;
	}

	public static void insert(Any any, xInvalidGreTunnelRouteToClassC val)
	{
		// The type is set on the Any first, then val is marshalled into a stream made by that Any.
		// read_value then loads those bytes back under the same TypeCode.
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static xInvalidGreTunnelRouteToClassC extract(Any any)
	{
		return read(any.create_input_stream());}

	public static String id()
	{
		return "IDL:OSI/xInvalidGreTunnelRouteToClassC:1.0";
	}

	public static xInvalidGreTunnelRouteToClassC read(InputStream input)
	{
		// A stream whose first string is IDL:OSI/xInvalidGreTunnelRouteToSelf:1.0 fails the
		// equality check with MARSHAL, so the new instance is never returned.
		xInvalidGreTunnelRouteToClassC result = new xInvalidGreTunnelRouteToClassC();
		// read and discard the repository id
		if(!input.read_string().equals(id())) throw new MARSHAL("wrong id");
		return result;
	}

	public static void write(OutputStream output, xInvalidGreTunnelRouteToClassC val)
	{
		// write the repository id
		output.write_string(id());
	}
}
