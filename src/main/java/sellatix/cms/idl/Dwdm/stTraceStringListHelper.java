/*
 * Marshals stTraceStringList, an alias of an unbounded sequence of tTraceString, as a 32-bit count
 * followed by each string. The alias TypeCode is created on first use from tTraceStringHelper's
 * type. read and write use the stream's own string calls for the elements, and insert and extract
 * move the array through a CORBA Any.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public final class stTraceStringListHelper
{
	private static TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any,String[] s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static String[] extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = ORB.init().create_alias_tc(id(),"stTraceStringList",ORB.init().create_sequence_tc(0,tTraceStringHelper.type()));
		}
		return _type;
	}

	public static String id()
	{
		return  "IDL:Dwdm/stTraceStringList:1.0";
	}

	public static String[] read(org.omg.CORBA.portable.InputStream istream)
	{
		String temp[] = null;
		int _len0 = istream.read_long();
		try
		{
			// A count above what available() reports throws MARSHAL before the array is allocated;
			// if available() gives 0 or throws IOException, the count is trusted as read.
			int available_items = istream.available();
			if(available_items > 0 && _len0 > available_items)
				throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available_items+" available and trying to assign "+_len0);
		}
		catch(java.io.IOException ioex) {}
		temp = new String[_len0];
		for (int _o1 = 0;_o1 < temp.length; ++_o1)
			temp[_o1] = istream.read_string();
		return temp;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,String[] s)
	{
		// An empty array writes only the count 0, and a null array throws NullPointerException at
		// s.length.
		ostream.write_long(s.length);
		for (int _i0 = 0;_i0 < s.length; ++_i0)
		{
			ostream.write_string(s[_i0]);
		}
	}
}
