/*
 * Marshals arrays of sPathInfo as a CORBA sequence under the alias type code sStsPathInfoList,
 * with elements handled by sPathInfoHelper. write sends the count and then each element. read
 * checks the count and reads that many elements. insert and extract reuse the same pair for Any
 * values.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.IOException;
import java.util.ArrayList;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sStsPathInfoListHelper
{
	private static TypeCode _type = null;

	public static void insert(Any any, sPathInfo[] that)
	{
		any.type(type());
		OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static sPathInfo[] extract(Any any)
	{
		return read(any.create_input_stream());
	}

	/**
	 * Wraps an unbounded (bound 0) sequence of sPathInfo in an alias with this list's id; cached
	 * after the first call.
	 */
	public static TypeCode type()
	{
		if (_type == null)
			_type = ORB.init().create_alias_tc(id(), "sStsPathInfoList", ORB.init().create_sequence_tc(0,sPathInfoHelper.type()));

		return _type;
	}

	public static String id()
	{
		return "IDL:SonetMedia/sStsPathInfoList:1.0";
	}

	public static sPathInfo[] read(InputStream istream)
	{
		sPathInfo value[] = null;
		// A negative count throws MARSHAL before any element is read.
		int _len0 = istream.read_long();
		if (_len0 < 0)
			throw new MARSHAL("Negative sequence length " + _len0);
		// reject a sequence length larger than the data left in the stream
		try
		{
			// A count of 5 with 1 byte available throws; a 0 result or an IOException skips this
			// check.
			int available = istream.available();
			if (available > 0 && _len0 > available)
				throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
		}
		catch (IOException ex) { }
		// A count of 0 gives back an empty array, never null.
		ArrayList<sPathInfo> items = new ArrayList<sPathInfo>();
		for (int _o1 = 0; _o1 < _len0; ++_o1)
			items.add(sPathInfoHelper.read(istream));
		value = items.toArray(new sPathInfo[items.size()]);
		return value;
	}

	public static void write(OutputStream ostream, sPathInfo[] value)
	{
		// A null array throws NullPointerException here, before any element is written.
		ostream.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; ++_i0)
			sPathInfoHelper.write(ostream, value[_i0]);
	}

}
