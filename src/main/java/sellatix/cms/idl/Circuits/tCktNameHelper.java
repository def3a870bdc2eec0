/*
 * Marshals tCktName, an alias for a string whose TypeCode carries a bound of 48 characters. read
 * and write call the stream's string methods directly, so the bound appears only in the type
 * description. type caches that alias TypeCode.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.TypeCode;

public final class tCktNameHelper
{
	private static TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, String that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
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
			// The bound of 48 becomes part of the TypeCode that insert attaches to an Any.
			_type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "tCktName", org.omg.CORBA.ORB.init().create_string_tc(48));
		}
		return _type;
	}


	public static String id()
	{
		return "IDL:Circuits/tCktName:1.0";
	}


	public static String read(org.omg.CORBA.portable.InputStream $input)
	{
		String value = null;
		value = $input.read_string();
		return value;
	}


	public static void write(org.omg.CORBA.portable.OutputStream $output, String value)
	{
		$output.write_string(value);
	}
}
