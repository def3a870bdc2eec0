/*
 * Marshals xInvalidNsel, an exception with no members, so the string from id() is its whole wire
 * form. write emits it and read verifies it. insert and extract pass through that pair, and type()
 * builds the TypeCode on first use and caches it.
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
 *	Generated from IDL definition of exception "xInvalidNsel"
 */

public final class xInvalidNselHelper
{
	private static TypeCode _type =  null;
	public static TypeCode type()
	{
		// The first call creates the TypeCode; later calls return the same cached object.
		if (_type == null) {
			_type = ORB.init().create_exception_tc(id(),"xInvalidNsel",new StructMember[0]);
		}
		return _type;
	}

	public static void insert(Any any, xInvalidNsel val)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static xInvalidNsel extract(Any any)
	{
		return read(any.create_input_stream());}

	public static String id()
	{
		return "IDL:OSI/xInvalidNsel:1.0";
	}

	public static xInvalidNsel read(InputStream input)
	{
		// A stream whose first string is IDL:OSI/xInvalidStaticRouteOrGateway:1.0 fails the
		// equality check with MARSHAL.
		xInvalidNsel result = new xInvalidNsel();
		// read and discard the repository id
		if(!input.read_string().equals(id())) throw new MARSHAL("wrong id");
		return result;
	}

	public static void write(OutputStream output, xInvalidNsel val)
	{
		// write the repository id
		output.write_string(id());
	}
}
