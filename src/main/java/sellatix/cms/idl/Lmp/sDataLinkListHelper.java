/*
 * Encodes a data link index list as a Java int array: a length, then that many unsigned longs. Its
 * TypeCode is an alias of an unbounded sequence of tDataLinkIndexHelper's type. insert and extract
 * go through read and write.
 */
package sellatix.cms.idl.Lmp;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sDataLinkListHelper
{
	public static void insert(Any a, int[] that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	public static int[] extract(Any a)
	{
		return read(a.create_input_stream());
	}
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type = ORB.init().create_alias_tc(id(), "sDataLinkList",
											   ORB.init().create_sequence_tc(0, tDataLinkIndexHelper.type()));
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:Lmp/sDataLinkList:1.0";
	}
	public static int[] read(InputStream in)
	{
		int value[] = null;
		int _len0 = in.read_long();
		try
		{
			int i = in.available();
			// The check applies only when available() reports a positive count. For example, with
			// 8 bytes available and a length of 10, it throws MARSHAL. An IOException from
			// available() skips the check.
			if (i > 0 && _len0 > i)
			{
				throw new MARSHAL("Sequence length too large. Only " + i +
								  " available and trying to assign " + _len0);
			}
		}
		catch (IOException ex) {}
		value = new int[_len0];
		in.read_ulong_array(value, 0, value.length);
		return value;
	}
	public static void write(OutputStream out, int[] that)
	{
		// The length goes first so that read can allocate an array of exactly that size.
		out.write_long(that.length);
		out.write_ulong_array(that, 0, that.length);
	}
};
