/*
 * Marshals sGrcbEntry arrays as a CORBA sequence: a 32-bit element count, then each entry in
 * order, each encoded by sGrcbEntryHelper. insert and extract move such arrays through an Any, and
 * type() caches an alias over an unbounded sequence of the entry type code.
 */
package sellatix.cms.idl.OSI;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sGrcbEntryListHelper {
	private static TypeCode _type = null;

	public static void insert(Any any, sGrcbEntry[] that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static sGrcbEntry[] extract(Any any) {
		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			// A bound of 0 marks the sequence as unbounded.
			_type = ORB.init().create_alias_tc(id(), "sGrcbEntryList",
					ORB.init().create_sequence_tc(0, sGrcbEntryHelper.type()));
		}

		return _type;
	}

	public static String id() {
		return "IDL:OSI/sGrcbEntryList:1.0";
	}

	public static sGrcbEntry[] read(InputStream input) {
		int length = input.read_long();

		try {
			int remain = input.available();

			// Compares the element count with the bytes still available. For example, a count of 5
			// with 3 bytes left throws MARSHAL, and when available() returns 0 or throws
			// IOException, no check is made.
			if (remain > 0 && length > remain) {
				throw new MARSHAL(
						"Sequence length too large. Only " + remain + " available and trying to assign " + length);
			}
		} catch (IOException ioe) {
		}

		sGrcbEntry[] value = new sGrcbEntry[length];

		for (int i = 0; i < value.length; i++) {
			value[i] = sGrcbEntryHelper.read(input);
		}

		return value;
	}

	public static void write(OutputStream output, sGrcbEntry[] value) {
		// Neither the array nor any element may be null, since both are dereferenced while
		// writing.
		output.write_long(value.length);

		for (int i = 0; i < value.length; i++) {
			sGrcbEntryHelper.write(output, value[i]);
		}
	}
}
