/*
 * Reads and writes eVerifyGuardTimer as a CORBA long code, turning read values back into constants
 * through from_int. It packs values into Any containers by writing to a scratch output stream and
 * loading it back under the enum TypeCode, which type() builds once.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL definition of enum "eVerifyGuardTimer".
 */
public final class eVerifyGuardTimerHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, eVerifyGuardTimer that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
	}
	public static eVerifyGuardTimer extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
			// This order gives VGT_500MSEC member 0 and VGT_1SEC member 1, matching the codes.
			_type = org.omg.CORBA.ORB.init().create_enum_tc(id(), "eVerifyGuardTimer", new String[] {
															"VGT_500MSEC",
															"VGT_1SEC"});
		}
        return _type;
    }
	public static String id() {
		return "IDL:SonetTopology/eVerifyGuardTimer:1.0";
	}
	public static eVerifyGuardTimer read(org.omg.CORBA.portable.InputStream in) {
		return eVerifyGuardTimer.from_int(in.read_long());
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, eVerifyGuardTimer __val) {
		out.write_long(__val.value());
	}
}
