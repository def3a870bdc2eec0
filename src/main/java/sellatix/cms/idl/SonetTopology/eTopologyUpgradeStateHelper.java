/*
 * Moves eTopologyUpgradeState values between CORBA streams, Any containers and their enum
 * TypeCode. write sends the code as a long, and read passes it through from_int. insert writes
 * into a fresh output stream and loads the result back into the Any.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL definition of enum "eTopologyUpgradeState".
 */
public final class eTopologyUpgradeStateHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(org.omg.CORBA.Any any, eTopologyUpgradeState that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
	}
	public static eTopologyUpgradeState extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
			_type = org.omg.CORBA.ORB.init().create_enum_tc(id(), "eTopologyUpgradeState", new String[] {
															"PENDING_CREATE",
															"PENDING_UPGRADE",
															"TOPOLOGY_UPGRADE_FINISH"});
		}
        return _type;
    }
	public static String id() {
		return "IDL:SonetTopology/eTopologyUpgradeState:1.0";
	}
	public static eTopologyUpgradeState read(org.omg.CORBA.portable.InputStream in) {
		return eTopologyUpgradeState.from_int(in.read_long());
	}
	/**
	 * A null argument fails with NullPointerException at value() before anything is written.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream out, eTopologyUpgradeState __val) {
		out.write_long(__val.value());
	}
}
