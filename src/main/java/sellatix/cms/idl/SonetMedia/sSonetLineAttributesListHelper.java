/*
 * Marshals arrays of sSonetLineAttributes as a CORBA sequence under an alias type code named
 * sSonetLineAttributesList. write emits a length followed by each element through
 * sSonetLineAttributesHelper. read mirrors that and checks the length before reading any element.
 * insert and extract wrap the same two calls for Any values.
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

public final class sSonetLineAttributesListHelper
{
	private static TypeCode _type = null;

	public static void insert (Any any, sSonetLineAttributes[] that)
	{
		any.type(type());
		OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static sSonetLineAttributes[] extract(Any any)
	{
		return read(any.create_input_stream());
	}

	/**
	 * Bound 0 in create_sequence_tc makes the sequence unbounded; the alias wraps it with this
	 * list's repository id and is cached after the first call.
	 */
	public static TypeCode type ()
	{
		if (_type == null)
			_type = ORB.init().create_alias_tc(id(), "sSonetLineAttributesList", ORB.init().create_sequence_tc(0,sSonetLineAttributesHelper.type()));
		return _type;
	}

	public static String id()
	{
		return "IDL:SonetMedia/sSonetLineAttributesList:1.0";
	}

	public static sSonetLineAttributes[] read(InputStream istream)
	{
		sSonetLineAttributes value[] = null;
		// The count arrives as a signed 32-bit value, and a negative count fails with MARSHAL
		// before any element is read.
		int _len0 = istream.read_long();
		if (_len0 < 0)
			throw new MARSHAL("Negative sequence length " + _len0);
		// reject a sequence length larger than the data left in the stream
		try
		{
			// The check is skipped when available() reports 0 or throws IOException. For example,
			// a length of 10 with 4 bytes left throws, but a length of 10 with 0 reported goes on
			// to read elements.
			int available = istream.available();
			if (available > 0 && _len0 > available)
				throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
		}
		catch (IOException ex) {}
		// A length of 0 gives an empty array, never null.
		ArrayList<sSonetLineAttributes> items = new ArrayList<sSonetLineAttributes>();
		for (int _o1 = 0; _o1 < _len0; ++_o1)
			items.add(sSonetLineAttributesHelper.read(istream));
		value = items.toArray(new sSonetLineAttributes[items.size()]);
		return value;
	}

	public static void write(OutputStream ostream, sSonetLineAttributes[] value)
	{
		// A null array throws NullPointerException here, and a null element fails at the element
		// helper's first field access.
		ostream.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; ++_i0)
			sSonetLineAttributesHelper.write(ostream, value[_i0]);
	}

}
