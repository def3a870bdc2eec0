/*
 * Marshals eBits as a CORBA long holding its code: write sends value(), and read rebuilds the
 * singleton through from_int. insert and extract use these on an Any typed by type().
 */
package sellatix.cms.idl.Synchronization;

public final class eBitsHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		// Built on first use and cached; names are listed in code order, BITS_1 at 0 and BITS_2 at
		// 1, matching the enum's constants.
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_enum_tc(id(), "eBits",
				new String[] { 
					"BITS_1",
					"BITS_2" });
		}
		return _type;
	} // type

	public static void insert(org.omg.CORBA.Any any, eBits that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}

	public static eBits extract(org.omg.CORBA.Any any) {
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	public static String id() {
		return "IDL:Synchronization/eBits:1.0";
	} // id

	public static eBits read(org.omg.CORBA.portable.InputStream _in) {
		// Any long other than 0 or 1 throws BAD_PARAM.
		return eBits.from_int(_in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, eBits _s) {
		_out.write_long(_s.value());
	} // write

} // class eBitsHelper
