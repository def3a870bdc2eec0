/*
 * Marshals sGriEntry arrays as a counted sequence in which each element carries its own nested
 * sGrcbEntry list, which gives two levels of count-prefixed data. insert and extract route arrays
 * through an Any, and type() caches an alias over an unbounded sequence of the entry type code.
 */
package sellatix.cms.idl.OSI;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sGriTableHelper {
	private static TypeCode _type = null;

	public static void insert(Any any, sGriEntry[] that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static sGriEntry[] extract(Any any) {
		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			// A bound of 0 declares an unbounded sequence.
			_type = ORB.init().create_alias_tc(id(), "sGriTable",
					ORB.init().create_sequence_tc(0, sGriEntryHelper.type()));
		}

		return _type;
	}

	public static String id() {
		return "IDL:OSI/sGriTable:1.0";
	}

	public static sGriEntry[] read(InputStream input) {
		int length = input.read_long();

		try {
			int remain = input.available();

			// Only the outer count is tested here, against remaining bytes. For example, a count
			// of 8 with 6 bytes left throws MARSHAL, and a zero or failing available() lets
			// reading continue.
			if (remain > 0 && length > remain) {
				throw new MARSHAL(
						"Sequence length too large. Only " + remain + " available and trying to assign " + length);
			}
		} catch (IOException ioe) {
		}

		sGriEntry[] value = new sGriEntry[length];

		for (int i = 0; i < value.length; i++) {
			value[i] = sGriEntryHelper.read(input);
		}

		return value;
	}

	/**
	 * Each element writes its own inner count, so the array and every element must be non-null.
	 */
	public static void write(OutputStream output, sGriEntry[] value) {
		output.write_long(value.length);

		for (int i = 0; i < value.length; i++) {
			sGriEntryHelper.write(output, value[i]);
		}
	}
}
