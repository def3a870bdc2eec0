/*
 * Marshals eFCIntervalType as its int code, written with write_long. It also builds the enum
 * TypeCode, whose member names line up with codes 0 to 3 by position. insert and extract move
 * values through an Any using the same read and write.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCIntervalTypeHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The name order must match the int constants, because an enum member's position in
			// the TypeCode is its wire value.
			_type = org.omg.CORBA.ORB
					.init()
					.create_enum_tc(
							id(),
							"eFCIntervalType",
							new String[] { "INTERVAL_1_MIN", "INTERVAL_15_MIN",
									"INTERVAL_HOUR", "INTERVAL_DAY" });
		}

		return _type;
	}

	public static void insert(final org.omg.CORBA.Any any,
			final eFCIntervalType val) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static eFCIntervalType extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static String id() {
		return "IDL:FCMedia/eFCIntervalType:1.0";
	}

	public static eFCIntervalType read(org.omg.CORBA.portable.InputStream in) {
		return eFCIntervalType.from_int(in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream out,
			eFCIntervalType val) {
		out.write_long(val.value());
	}
}
