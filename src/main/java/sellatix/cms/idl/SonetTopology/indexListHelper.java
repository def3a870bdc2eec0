/*
 * Marshals an unbounded sequence of tIndex values as a Java int array: a 32-bit length followed by
 * the elements. Its TypeCode aliases that sequence under the indexList name.
 */
package sellatix.cms.idl.SonetTopology;

public final class indexListHelper {
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, int[] val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static int[] extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = org.omg.CORBA.ORB.init().create_alias_tc(
					sellatix.cms.idl.SonetTopology.indexListHelper.id(),
					"indexList",
					org.omg.CORBA.ORB.init().create_sequence_tc(0,
							sellatix.cms.idl.SonetTopology.tIndexHelper.type()));
		}
		return _type;
	}

	public static String id() {
		return "IDL:SonetTopology/indexList:1.0";
	}

	public static int[] read(org.omg.CORBA.portable.InputStream _in) {
		int[] value = null;
		// A negative length is rejected outright with MARSHAL.
		int _len0 = _in.read_long();
		if (_len0 < 0)
			throw new org.omg.CORBA.MARSHAL("Sequence length negative: "
					+ _len0);
		int _len1 = 0;
		try {
			_len1 = _in.available();
			// Reject a declared length larger than the bytes left in the stream.
			if (_len1 > 0 && _len0 > _len1)
				throw new org.omg.CORBA.MARSHAL(
						"Sequence length too large. Only "
								+ _len1
								+ " available and trying to assign "
								+ _len0);
		} catch (java.io.IOException ex) {
			// If available() fails, the length cannot be checked against it, so reading falls
			// through to the chunked path.
			_len1 = 0;
		}
		// With a positive available count the whole array is allocated at once. When available()
		// returned 0 or failed, readInChunks is used instead.
		if (_len1 > 0) {
			value = new int[_len0];
			_in.read_ulong_array(value, 0, _len0);
		} else {
			value = readInChunks(_in, _len0);
		}
		return value;
	}

	// Grows the array only as elements are actually read from the stream.
	private static int[] readInChunks(org.omg.CORBA.portable.InputStream _in,
			int len) {
		// Example: len 3000 starts at 1024 and reads 1024, grows to 2048 and reads 1024 more, then
		// grows to min(3000, 4096) = 3000 and reads the last 952. A len of 0 gives an empty array.
		// The long arithmetic keeps the doubling from overflowing int.
		int[] value = new int[Math.min(len, 1024)];
		int n = 0;
		while (n < len) {
			if (n == value.length)
				value = java.util.Arrays.copyOf(value,
						(int) Math.min((long) len, 2L * value.length));
			int count = value.length - n;
			_in.read_ulong_array(value, n, count);
			n += count;
		}
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out,
			int[] val) {
		// A null val throws NullPointerException.
		_out.write_long(val.length);
		_out.write_ulong_array(val, 0, val.length);
	}

}
