/*
 * Serialises eTopologyUpgradeType through CORBA streams and Any values, writing each value as its
 * int code and rebuilding it with from_int on read. type() creates the enum TypeCode through the
 * singleton ORB the first time it is needed and reuses it afterwards.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL definition of enum "eTopologyUpgradeType".
 */
public final class eTopologyUpgradeTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, eTopologyUpgradeType that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
	}
	public static eTopologyUpgradeType extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
			// The names follow code order, so UNPROTECTED_TO_UPSR is member 0 and UPSR_TO_BLSR is
			// member 1.
			_type = org.omg.CORBA.ORB.init().create_enum_tc(id(), "eTopologyUpgradeType", new String[] {
															"UNPROTECTED_TO_UPSR",
															"UPSR_TO_BLSR"});
		}
        return _type;
    }
	public static String id() {
		return "IDL:SonetTopology/eTopologyUpgradeType:1.0";
	}
	public static eTopologyUpgradeType read(org.omg.CORBA.portable.InputStream in) {
		return eTopologyUpgradeType.from_int(in.read_long());
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, eTopologyUpgradeType __val) {
		out.write_long(__val.value());
	}
}
