/*
 * Marshals arrays of sStsAttributes as a CORBA sequence under the alias type code
 * sStsAttributesList. write sends the element count and then each element through
 * sStsAttributesHelper. read takes the count, checks it and reads that many elements. insert and
 * extract apply the same pair to Any values.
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

public final class sStsAttributesListHelper
{
	private static TypeCode _type = null;

	public static void insert (Any any, sStsAttributes[] that)
	{
		any.type(type());
		OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static sStsAttributes[] extract(Any any)
	{
		return read(any.create_input_stream());
	}

	/**
	 * Wraps an unbounded (bound 0) sequence of the element type code in an alias carrying this
	 * list's id; built once and cached.
	 */
	public static TypeCode type ()
	{
		if (_type == null)
			_type = ORB.init().create_alias_tc(id(), "sStsAttributesList", ORB.init().create_sequence_tc(0,sStsAttributesHelper.type()));
		return _type;
	}

	public static String id()
	{
		return "IDL:SonetMedia/sStsAttributesList:1.0";
	}

	public static sStsAttributes[] read(InputStream istream)
	{
		sStsAttributes value[] = null;
		// A negative count throws MARSHAL at once, so no element read is attempted.
		int _len0 = istream.read_long();
		if (_len0 < 0)
			throw new MARSHAL("Negative sequence length " + _len0);
		// reject a sequence length larger than the data left in the stream
		try
		{
			// A count of 6 with 2 bytes available throws; if available() reports 0 or throws
			// IOException, the check is skipped and reading continues.
			int available = istream.available();
			if (available > 0 && _len0 > available)
				throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
		}
		catch (IOException ex) { }
		// With a count of 0 the loop does not run and an empty array is returned.
		ArrayList<sStsAttributes> items = new ArrayList<sStsAttributes>();
		for (int _o1 = 0; _o1 < _len0; ++_o1)
			items.add(sStsAttributesHelper.read(istream));
		value = items.toArray(new sStsAttributes[items.size()]);
		return value;
	}

	public static void write(OutputStream ostream, sStsAttributes[] value)
	{
		// A null array throws NullPointerException; a null element throws inside
		// sStsAttributesHelper.write at value.base.
		ostream.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; ++_i0)
			sStsAttributesHelper.write(ostream, value[_i0]);
	}

}
