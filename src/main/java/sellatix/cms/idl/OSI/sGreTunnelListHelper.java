/*
 * Encodes sGreTunnel arrays as a sequence made of a 32-bit count followed by each tunnel in turn,
 * with sGreTunnelHelper handling each element. insert and extract pass arrays through an Any using
 * the same encoding, and type() lazily creates an alias over an unbounded sequence.
 */
package sellatix.cms.idl.OSI;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sGreTunnelListHelper {
	private static TypeCode _type = null;

	public static void insert(Any any, sGreTunnel[] that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static sGreTunnel[] extract(Any any) {
		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		if (_type == null) {
			// Bound 0 means the sequence has no fixed maximum length.
			_type = ORB.init().create_alias_tc(id(), "sGreTunnelList",
					ORB.init().create_sequence_tc(0, sGreTunnelHelper.type()));
		}

		return _type;
	}

	public static String id() {
		return "IDL:OSI/sGreTunnelList:1.0";
	}

	public static sGreTunnel[] read(InputStream input) {
		int length = input.read_long();

		try {
			int remain = input.available();

			// The count is checked against available bytes, not elements. For example, a count of
			// 10 with 4 bytes left raises MARSHAL, and a zero or failing available() skips the
			// test.
			if (remain > 0 && length > remain) {
				throw new MARSHAL(
						"Sequence length too large. Only " + remain + " available and trying to assign " + length);
			}
		} catch (IOException ioe) {
		}

		sGreTunnel[] value = new sGreTunnel[length];

		for (int i = 0; i < value.length; i++) {
			value[i] = sGreTunnelHelper.read(input);
		}

		return value;
	}

	/**
	 * The count is written first so the reader can size its array before reading any element.
	 */
	public static void write(OutputStream output, sGreTunnel[] value) {
		output.write_long(value.length);

		for (int i = 0; i < value.length; i++) {
			sGreTunnelHelper.write(output, value[i]);
		}
	}
}
