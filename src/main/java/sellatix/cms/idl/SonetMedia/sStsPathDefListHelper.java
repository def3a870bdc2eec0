/*
 * Marshals arrays of sStsPathDef as a CORBA sequence under the alias type code sStsPathDefList.
 * write sends the count and then each element through sStsPathDefHelper. read checks the count and
 * reads that many elements. insert and extract reuse the same pair for Any values.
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

public final class sStsPathDefListHelper
{
	private static TypeCode _type = null;

	public static void insert(Any any, sStsPathDef[] that)
	{
		any.type(type());
		OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static sStsPathDef[] extract(Any any)
	{
		return read(any.create_input_stream());
	}

	/**
	 * Wraps an unbounded (bound 0) sequence of sStsPathDef in an alias with this list's id; cached
	 * after the first call.
	 */
	public static TypeCode type()
	{
		if (_type == null)
			_type = ORB.init().create_alias_tc(id(), "sStsPathDefList", ORB.init().create_sequence_tc(0,sStsPathDefHelper.type()));

		return _type;
	}

	public static String id()
	{
		return "IDL:SonetMedia/sStsPathDefList:1.0";
	}

	public static sStsPathDef[] read(InputStream istream)
	{
		sStsPathDef value[] = null;
		// A negative count throws MARSHAL before any element read.
		int _len0 = istream.read_long();
		if (_len0 < 0)
			throw new MARSHAL("Negative sequence length " + _len0);
		// reject a sequence length larger than the data left in the stream
		try
		{
			// A count of 8 with 3 bytes available throws; a 0 result or an IOException skips this
			// check.
			int available = istream.available();
			if (available > 0 && _len0 > available)
				throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
		}
		catch (IOException ex) { }
		// A count of 0 returns an empty array, never null.
		ArrayList<sStsPathDef> items = new ArrayList<sStsPathDef>();
		for (int _o1 = 0; _o1 < _len0; ++_o1)
			items.add(sStsPathDefHelper.read(istream));
		value = items.toArray(new sStsPathDef[items.size()]);
		return value;
	}

	public static void write(OutputStream ostream, sStsPathDef[] value)
	{
		// A null array throws NullPointerException; a null element throws at value.stsPool inside
		// sStsPathDefHelper.write.
		ostream.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; ++_i0)
			sStsPathDefHelper.write(ostream, value[_i0]);
	}

}
