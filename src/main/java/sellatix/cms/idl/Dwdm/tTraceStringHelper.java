/*
 * Marshals tTraceString, an alias of a string bounded to 64 characters, with plain read_string and
 * write_string. Its TypeCode is created on first use and also serves as the element type of
 * stTraceStringList.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public final class tTraceStringHelper
{
	private static TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any,String s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static String extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = ORB.init().create_alias_tc(id(),"tTraceString",ORB.init().create_string_tc(64));
		}
		return _type;
	}

	public static String id()
	{
		return  "IDL:Dwdm/tTraceString:1.0";
	}

	public static String read(org.omg.CORBA.portable.InputStream istream)
	{
		String temp = null;
		temp = istream.read_string();
		return temp;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,String s)
	{
		ostream.write_string(s);
	}
}
