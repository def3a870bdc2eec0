/*
 * Marshals tTraceArray, a fixed array of exactly 64 IDL characters, as 64 chars with no length
 * prefix. Unlike the other helpers here, it builds its TypeCode eagerly when the class loads, so
 * type() never returns null.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public final class tTraceArrayHelper
{
	private static TypeCode _type = ORB.init().create_array_tc(64, ORB.init().get_primitive_tc(TCKind.from_int(9)) );

	public static void insert(org.omg.CORBA.Any any,char[] s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static char[] extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		return _type;
	}

	public static String id()
	{
		return  "IDL:Dwdm/tTraceArray:1.0";
	}

	public static char[] read(org.omg.CORBA.portable.InputStream istream)
	{
		char[] temp = null;
		temp = new char[64];
		istream.read_char_array(temp, 0, 64);
		return temp;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,char[] s)
	{
		// A fixed array has no count on the wire, so a length of 63 or 65 is rejected with
		// MARSHAL; otherwise the reader, which always consumes 64, would fall out of step.
		if (s.length != 64)
			throw new org.omg.CORBA.MARSHAL("Incorrect array size");
		ostream.write_char_array(s, 0, 64);
	}
}
