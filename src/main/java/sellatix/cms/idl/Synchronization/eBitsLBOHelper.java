/*
 * Marshals eBitsLBO as a CORBA long carrying its code, with read mapping it back through from_int.
 * insert and extract apply that pair to an Any typed by the TypeCode from type().
 */
package sellatix.cms.idl.Synchronization;

public final class eBitsLBOHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type() {
		// Created once and cached; the five names must stay in code order 0 to 4, since positions
		// define the CORBA enum values.
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_enum_tc(id(), "eBitsLBO",
				new String[] { 
					"BITS_LBO_0_133_FEET",
					"BITS_LBO_134_266_FEET",
					"BITS_LBO_267_399_FEET",
					"BITS_LBO_400_533_FEET",
					"BITS_LBO_534_655_FEET" });
		}
		return _type;
	} // type

	public static void insert(org.omg.CORBA.Any any, eBitsLBO that) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		// Reloads the Any from the written stream, so it holds the value.
		any.read_value(out.create_input_stream(), type());
	}

	public static eBitsLBO extract(org.omg.CORBA.Any any) {
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	public static String id() {
		return "IDL:Synchronization/eBitsLBO:1.0";
	} // id

	public static eBitsLBO read(org.omg.CORBA.portable.InputStream _in) {
		// Codes outside 0..4 raise BAD_PARAM.
		return eBitsLBO.from_int(_in.read_long());
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, eBitsLBO _s) {
		_out.write_long(_s.value());
	} // write

} // class eBitsLBOHelper
