/*
 * Converts eVtAccess between CORBA streams and Any containers, using its int code as a 32-bit
 * long. read rejects unknown codes via from_int, and insert writes the value and then reloads it
 * into the Any with the enum TypeCode cached by type().
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL definition of enum "eVtAccess".
 */
public final class eVtAccessHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, eVtAccess that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
	}
	public static eVtAccess extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
			// The names must keep code order: NOT_VT_ACCESS is 0, VT_ACCESS is 1 and VT_CAPABLE is
			// 2.
			_type = org.omg.CORBA.ORB.init().create_enum_tc(id(), "eVtAccess", new String[] {
															"NOT_VT_ACCESS",
															"VT_ACCESS",
															"VT_CAPABLE"});
		}
        return _type;
    }
	public static String id() {
		return "IDL:SonetTopology/eVtAccess:1.0";
	}
	public static eVtAccess read(org.omg.CORBA.portable.InputStream in) {
		return eVtAccess.from_int(in.read_long());
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, eVtAccess __val) {
		out.write_long(__val.value());
	}
}
