/*
 * Converts eTestAccessMode values to and from CORBA streams and Any containers. Each value travels
 * as a 32-bit CORBA long holding its code, and read maps it back through from_int. insert writes
 * the value and then reloads it into the Any under the enum's TypeCode, which type() builds once
 * and caches.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL definition of enum "eTestAccessMode".
 */
public final class eTestAccessModeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, eTestAccessMode that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
	}
	public static eTestAccessMode extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
			// The names must stay in code order, since an enum TypeCode identifies members by
			// position: NO_ACCESS is 0 and SPLIT_AB is 11.
			_type = org.omg.CORBA.ORB.init().create_enum_tc(id(), "eTestAccessMode", new String[] {
															"NO_ACCESS",
															"MONITOR_E",
															"MONITOR_F",
															"MONITOR_EF",
															"SPLIT_E",
															"SPLIT_F",
															"SPLIT_EF",
															"LOOP_E",
															"LOOP_F",
															"SPLIT_A",
															"SPLIT_B",
															"SPLIT_AB"});
		}
        return _type;
    }
	public static String id() {
		return "IDL:SonetTopology/eTestAccessMode:1.0";
	}
	public static eTestAccessMode read(org.omg.CORBA.portable.InputStream in) {
		return eTestAccessMode.from_int(in.read_long());
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, eTestAccessMode __val) {
		out.write_long(__val.value());
	}
}
