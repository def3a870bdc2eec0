/*
 * Marshals sTrunkLineAttributesList, an IDL alias of an unbounded sequence of
 * sTrunkLineAttributes. The encoding is a 32-bit element count followed by each element, written
 * and read through sTrunkLineAttributesHelper. insert and extract move arrays into and out of a
 * CORBA Any using the same write and read, and type() builds the alias TypeCode once and then
 * reuses it.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public final class sTrunkLineAttributesListHelper
{
	/**
	 * Stays null until the first type() call, then holds the cached alias TypeCode.
	 */
	private static TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any,sTrunkLineAttributes[] s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sTrunkLineAttributes[] extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static TypeCode type()
	{
		if (_type == null)
		{
			// A bound of 0 passed to create_sequence_tc makes the sequence unbounded.
			_type = ORB.init().create_alias_tc(id(),"sTrunkLineAttributesList",ORB.init().create_sequence_tc(0,sTrunkLineAttributesHelper.type()));
		}
		return _type;
	}

	public static String id()
	{
		return  "IDL:Dwdm/sTrunkLineAttributesList:1.0";
	}

	public static sTrunkLineAttributes[] read(org.omg.CORBA.portable.InputStream istream)
	{
		sTrunkLineAttributes temp[] = null;
		int _len0 = istream.read_long();
		try
		{
			// A count larger than what the stream reports as available, such as 1000000 against
			// 40, throws MARSHAL before the array is allocated; when available() returns 0 or
			// throws IOException, the count is used as read.
			int available_items = istream.available();
			if(available_items > 0 && _len0 > available_items)
				throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available_items+" available and trying to assign "+_len0);
		}
		catch(java.io.IOException ioex) {}
		temp = new sTrunkLineAttributes[_len0];
		for (int _o1 = 0;_o1 < temp.length; ++_o1)
			temp[_o1] = sTrunkLineAttributesHelper.read(istream);
		return temp;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,sTrunkLineAttributes[] s)
	{
		// A zero-length array writes only the count 0, and a null array throws
		// NullPointerException here.
		ostream.write_long(s.length);
		for (int _i0 = 0;_i0 < s.length; ++_i0)
		{
			sTrunkLineAttributesHelper.write(ostream,s[_i0]);
		}
	}
}
