/*
 * Static conversion helpers for StsTopologyUpgrade references. read and write move references
 * through CORBA streams, and insert and extract move them through Any values. Every path that
 * yields a typed reference ends in narrow, which either returns an existing instance or wraps the
 * reference's delegate in a _StsTopologyUpgradeStub.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsTopologyUpgradeHelper {
    public static void insert(org.omg.CORBA.Any any, StsTopologyUpgrade val) {
        any.insert_Object((org.omg.CORBA.Object) val);
    }

    public static StsTopologyUpgrade extract(org.omg.CORBA.Any any) {
        return StsTopologyUpgradeHelper.narrow(any.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type() {
        // ORB.init() with no arguments returns the singleton ORB, which is enough to build
        // TypeCodes; a new TypeCode is created on each call.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_interface_tc(id(), "StsTopologyUpgrade");
    }

    public static java.lang.String id() {
        return "IDL:SonetTopology/StsTopologyUpgrade:1.0";
    }

    public static StsTopologyUpgrade read(org.omg.CORBA.portable.InputStream _in) {
        // Passing the stub class lets the stream create a _StsTopologyUpgradeStub directly, which
        // narrow then returns as is because the stub implements the interface.
        return StsTopologyUpgradeHelper.narrow(_in.read_Object(_StsTopologyUpgradeStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, StsTopologyUpgrade val) {
        _out.write_Object((org.omg.CORBA.Object)val);
    }

    /**
     * Overload for plain Java objects: null gives null, a CORBA object goes to the checked narrow
     * below, and anything else raises BAD_PARAM.
     */
    public static StsTopologyUpgrade narrow(java.lang.Object val) {
        if (val == null)
            return null;
        if (val instanceof StsTopologyUpgrade)
            return (StsTopologyUpgrade) val;
        else if (val instanceof org.omg.CORBA.Object) {
            return StsTopologyUpgradeHelper.narrow((org.omg.CORBA.Object) val);
        } else
            throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static StsTopologyUpgrade narrow(org.omg.CORBA.Object val) {
        if (val == null)
            return null;
        if (val instanceof StsTopologyUpgrade)
            return (StsTopologyUpgrade) val;
        else if (!val._is_a("IDL:SonetTopology/StsTopologyUpgrade:1.0"))
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        // The new stub shares the original reference's delegate, so both reach the same remote
        // object.
        _StsTopologyUpgradeStub stub = new _StsTopologyUpgradeStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) val)._get_delegate());

        return stub;
    }

    /**
     * Like narrow, but without the _is_a check, so no remote round trip is made and a reference of
     * another type is wrapped anyway.
     */
    public static StsTopologyUpgrade unchecked_narrow(org.omg.CORBA.Object val) {
        if (val == null)
            return null;
        if (val instanceof StsTopologyUpgrade)
            return (StsTopologyUpgrade) val;
        else {
            _StsTopologyUpgradeStub stub = new _StsTopologyUpgradeStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) val)._get_delegate());

            return stub;
        }
    }

}
