/*
 * Marshals eBitsFacility: write emits value() as a CORBA long, and read maps a received long back
 * through from_int. insert and extract apply the same pair to an Any tagged with the enum TypeCode
 * from type().
 */
package sellatix.cms.idl.Synchronization;

public final class eBitsFacilityHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		// Created lazily once and reused; the names array must follow codes 0 to 3 in order.
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_enum_tc(id(), "eBitsFacility",
				new String[] { 
					"BITS_T1",
					"BITS_E1",
					"BITS_64K",
					"BITS_2MHZ" });
		}
		return _type;
	} // type

	public static void insert(org.omg.CORBA.Any any, eBitsFacility that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		// Refills the Any from the just-written stream, so it ends up holding the marshalled
		// value.
		any.read_value(out.create_input_stream(), type());
	}

	public static eBitsFacility extract(org.omg.CORBA.Any any) {
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	public static String id() {
		return "IDL:Synchronization/eBitsFacility:1.0";
	} // id

	public static eBitsFacility read(org.omg.CORBA.portable.InputStream _in) {
		// A long outside 0..3 throws BAD_PARAM here.
		return eBitsFacility.from_int(_in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, eBitsFacility _s) {
		_out.write_long(_s.value());
	} // write

} // class eBitsFacilityHelper
