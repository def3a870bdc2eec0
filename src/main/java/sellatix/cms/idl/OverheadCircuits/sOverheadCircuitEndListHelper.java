/*
 * Marshals a sequence of circuit-end structs: a signed 32-bit count followed by each element
 * through the struct helper. The TypeCode is an alias over an unbounded sequence of the struct
 * type. read checks the count against the stream before trusting it.
 */
package sellatix.cms.idl.OverheadCircuits;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sOverheadCircuitEndListHelper {
	private static TypeCode _type = null;

	public static void insert(Any a, sOverheadCircuitEnd[] that) {
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static sOverheadCircuitEnd[] extract(Any a) {
		return read(a.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			_type = ORB.init().create_alias_tc(id(), "sOverheadCircuitEndList",
					ORB.init().create_sequence_tc(0, sOverheadCircuitEndHelper.type()));
		}
		return _type;
	}

	public static String id() {
		return "IDL:OverheadCircuits/sOverheadCircuitEndList:1.0";
	}

	public static sOverheadCircuitEnd[] read(InputStream istream) {
		sOverheadCircuitEnd value[] = null;
		// The count is read as a signed int, so a wire value above 2^31-1 arrives negative and is
		// rejected with MARSHAL.
		int _len0 = istream.read_long();
		if (_len0 < 0) {
			throw new MARSHAL("Sequence length negative: " + _len0);
		}
		boolean lengthChecked = false;
		try {
			// When the stream reports a positive number of available bytes, a count larger than
			// that number is refused before anything is allocated; for example, a count of 500
			// with 40 bytes left fails.
			int available = istream.available();
			if (available > 0) {
				if (_len0 > available) {
					throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
				}
				lengthChecked = true;
			}
		}
		// when the stream cannot report its size, elements are collected as they are read
		catch (IOException e) {}
		// The array is allocated at the claimed length only once that count has passed the size
		// check.
		if (lengthChecked) {
			value = new sOverheadCircuitEnd[_len0];
			for (int _o1 = 0; _o1 < value.length; ++_o1) {
				value[_o1] = sOverheadCircuitEndHelper.read(istream);
			}
			return value;
		}
		// When the stream reports no size, or throws while asked, elements go into a growing list,
		// so a large claimed count does not force one large allocation up front.
		List<sOverheadCircuitEnd> elements = new ArrayList<sOverheadCircuitEnd>();
		for (int _o1 = 0; _o1 < _len0; ++_o1) {
			elements.add(sOverheadCircuitEndHelper.read(istream));
		}
		value = elements.toArray(new sOverheadCircuitEnd[elements.size()]);
		return value;
	}

	public static void write(OutputStream ostream, sOverheadCircuitEnd[] value) {
		// A null array throws NullPointerException here; an empty array writes only a zero count.
		ostream.write_long(value.length);
		for (int _o1 = 0; _o1 < value.length; ++_o1) {
			sOverheadCircuitEndHelper.write(ostream, value[_o1]);
		}
	}

}
