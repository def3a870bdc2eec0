/*
 * Marshals eFCMediaType as a single long that holds its code, and supplies the enum TypeCode named
 * by the repository id. insert and extract route an Any through the same write and read.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCMediaTypeHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Member names are listed in code order, 0 to 7, so each TypeCode position matches
			// from_int.
			_type = org.omg.CORBA.ORB
					.init()
					.create_enum_tc(
							id(),
							"eFCMediaType",
							new String[] { "FCMR_FIBRE_CHANNEL_1GIG",
									"FCMR_FIBRE_CHANNEL_2GIG",
									"FCMR_FICON_1GIG", "FCMR_FICON_2GIG",
									"FCMR_ESCON", "FCMR_UNDEFINED",
									"FCMR_FIBRE_CHANNEL_4GIG",
									"FCMR_FICON_4GIG" });
		}

		return _type;
	}

	public static void insert(final org.omg.CORBA.Any any,
			final eFCMediaType val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static eFCMediaType extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:FCMedia/eFCMediaType:1.0";
	}

	public static eFCMediaType read(org.omg.CORBA.portable.InputStream in) {
		// A code from the stream that has no member makes from_int throw BAD_PARAM.
		return eFCMediaType.from_int(in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			eFCMediaType val) {
		out.write_long(val.value());
	}
}
