/*
 * Reads and writes eFCRateType as its int code. It builds the two-member enum TypeCode on the
 * first type() call and keeps it in _type for later calls.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCRateTypeHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = org.omg.CORBA.ORB.init()
					.create_enum_tc(
							id(),
							"eFCRateType",
							new String[] { "FCMR_1GIG", "FCMR_2GIG" });
		}

		return _type;
	}

	public static void insert(final org.omg.CORBA.Any any,
			final eFCRateType val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		// Reads back the bytes just written, so the Any holds the encoded value along with the
		// enum TypeCode set above.
		any.read_value(out.create_input_stream(), type());
	}

	public static eFCRateType extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:FCMedia/eFCRateType:1.0";
	}

	public static eFCRateType read(org.omg.CORBA.portable.InputStream in) {
		return eFCRateType.from_int(in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			eFCRateType val) {
		out.write_long(val.value());
	}
}
