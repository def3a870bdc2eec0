/*
 * Encodes eVcatMode as its int code in CORBA streams and decodes it with from_int, while insert
 * and extract wrap that exchange for Any values. The enum TypeCode is made on the first call to
 * type() and kept in a static field for later calls.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL definition of enum "eVcatMode".
 */
public final class eVcatModeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, eVcatMode that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
	}
	public static eVcatMode extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
			_type = org.omg.CORBA.ORB.init().create_enum_tc(id(), "eVcatMode", new String[] {
															"NON_LCAS",
															"SW_LCAS",
															"LCAS"});
		}
        return _type;
    }
	public static String id() {
		return "IDL:SonetTopology/eVcatMode:1.0";
	}
	public static eVcatMode read(org.omg.CORBA.portable.InputStream in) {
		return eVcatMode.from_int(in.read_long());
	}
	/**
	 * Expects a non-null value; null fails at value() with NullPointerException.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream out, eVcatMode __val) {
		out.write_long(__val.value());
	}
}
