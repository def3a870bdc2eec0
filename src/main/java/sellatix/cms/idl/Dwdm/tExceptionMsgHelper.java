/*
 * Marshals tExceptionMsg, an IDL alias of a string bounded to 128 characters, using plain
 * read_string and write_string. The alias TypeCode is built on the first type() call. insert and
 * extract move the string into and out of a CORBA Any in the same encoding.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public final class tExceptionMsgHelper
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
			// The 128 bound is recorded only in the TypeCode, which xDetailedConfigErrorHelper
			// uses for its message member.
			_type = ORB.init().create_alias_tc(id(),"tExceptionMsg",ORB.init().create_string_tc(128));
		}
		return _type;
	}

	public static String id()
	{
		return  "IDL:Dwdm/tExceptionMsg:1.0";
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
