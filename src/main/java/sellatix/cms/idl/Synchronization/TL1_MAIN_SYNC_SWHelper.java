/*
 * Converts TL1_MAIN_SYNC_SW to and from CORBA streams and Any values. write sends the enum's int
 * code as a CORBA long, and read turns the long back into the singleton via from_int. insert and
 * extract wrap those two around an Any using the TypeCode from type().
 */
package sellatix.cms.idl.Synchronization;

public final class TL1_MAIN_SYNC_SWHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		// The TypeCode is built on the first call and cached in _type; member names must stay in
		// code order, since a CORBA enum member's position is its value.
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_enum_tc(id(), "TL1_MAIN_SYNC_SW",
				new String[] { 
					"INTERNAL_SYNC",
					"PRIMARY",
					"SECONDARY",
					"THIRD" });
		}
		return _type;
	} // type

	public static void insert(org.omg.CORBA.Any any, TL1_MAIN_SYNC_SW that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		// Reads the marshalled bytes back into the Any, so it holds the value under this TypeCode.
		any.read_value(out.create_input_stream(), type());
	}

	public static TL1_MAIN_SYNC_SW extract(org.omg.CORBA.Any any) {
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	public static String id() {
		return "IDL:Synchronization/TL1_MAIN_SYNC_SW:1.0";
	} // id

	public static TL1_MAIN_SYNC_SW read(org.omg.CORBA.portable.InputStream _in) {
		// A long outside 0..3 from the peer surfaces as BAD_PARAM.
		return TL1_MAIN_SYNC_SW.from_int(_in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, TL1_MAIN_SYNC_SW _s) {
		_out.write_long(_s.value());
	} // write

} // class TL1_MAIN_SYNC_SWHelper
