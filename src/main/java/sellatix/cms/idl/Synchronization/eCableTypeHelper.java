/*
 * Converts eCableType to and from CORBA streams and Any values: write sends the code as a long,
 * and read maps it back via from_int. insert and extract wrap them around an Any with the enum
 * TypeCode.
 */
package sellatix.cms.idl.Synchronization;

public final class eCableTypeHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Built once on the first call; names follow codes 0 to 2.
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_enum_tc(id(), "eCableType",
				new String[] { 
					"PAUSE_75_OHM",
					"PAUSE_120_OHM",
					"PAUSE_100_OHM" });
		}
		return _type;
	} // type

	public static void insert(org.omg.CORBA.Any any, eCableType that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static eCableType extract(org.omg.CORBA.Any any) {
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	public static String id() {
		return "IDL:Synchronization/eCableType:1.0";
	} // id

	public static eCableType read(org.omg.CORBA.portable.InputStream _in) {
		// A code outside 0..2 raises BAD_PARAM.
		return eCableType.from_int(_in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, eCableType _s) {
		_out.write_long(_s.value());
	} // write

} // class eCableTypeHelper
