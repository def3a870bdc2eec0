/*
 * Marshals eLinkRate as its int code and provides the four-member enum TypeCode, built once and
 * cached. insert and extract pass values through an Any via write and read.
 */
package sellatix.cms.idl.FCMedia;

public final class eLinkRateHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = org.omg.CORBA.ORB
					.init()
					.create_enum_tc(
							id(),
							"eLinkRate",
							new String[] { "FC_RATE_UNKNOWN", "FC_RATE_1GIG",
									"FC_RATE_2GIG", "FC_RATE_UNPLUGGED" });
		}

		return _type;
	}

	public static void insert(final org.omg.CORBA.Any any,
			final eLinkRate val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static eLinkRate extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:FCMedia/eLinkRate:1.0";
	}

	public static eLinkRate read(org.omg.CORBA.portable.InputStream in) {
		// A code from the stream that is not 0 to 3 makes from_int throw BAD_PARAM.
		return eLinkRate.from_int(in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			eLinkRate val) {
		// Writes value(), so a null val fails with a NullPointerException.
		out.write_long(val.value());
	}
}
