/*
 * Handles the wire form of eVcatMemStatus, which is a single CORBA long holding the code. extract
 * and read decode through from_int, so a code such as 5 throws BAD_PARAM. insert encodes via write
 * and then loads the bytes into the Any, tagged with the cached enum TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL definition of enum "eVcatMemStatus".
 */
public final class eVcatMemStatusHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, eVcatMemStatus that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
	}
	public static eVcatMemStatus extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
			// Keep the names in code order: NOT_PROVISIONED is 0, NORM is 1 and IDLE is 2.
			_type = org.omg.CORBA.ORB.init().create_enum_tc(id(), "eVcatMemStatus", new String[] {
															"NOT_PROVISIONED",
															"NORM",
															"IDLE"});
		}
        return _type;
    }
	public static String id() {
		return "IDL:SonetTopology/eVcatMemStatus:1.0";
	}
	public static eVcatMemStatus read(org.omg.CORBA.portable.InputStream in) {
		return eVcatMemStatus.from_int(in.read_long());
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, eVcatMemStatus __val) {
		out.write_long(__val.value());
	}
}
