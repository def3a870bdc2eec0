/*
 * Converts StsTap object references to and from Any values and CORBA streams, and narrows generic
 * references to StsTap. Reading and extracting go through narrow, so the caller gets either the
 * reference itself when it already implements StsTap, or a new _StsTapStub sharing the original
 * delegate.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsTapHelper {
    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.StsTap that) {
        a.insert_Object(that);
    }

    public static sellatix.cms.idl.SonetTopology.StsTap extract(org.omg.CORBA.Any a) {
        return narrow(a.extract_Object());
    }

    /**
     * Creates a fresh interface TypeCode from the singleton ORB on each call; nothing is cached.
     */
    public static org.omg.CORBA.TypeCode type() {
        return org.omg.CORBA.ORB.init().create_interface_tc(sellatix.cms.idl.SonetTopology.StsTapHelper.id(), "StsTap");
    }

    public static String id() {
        return "IDL:SonetTopology/StsTap:1.0";
    }

    /**
     * Reads a reference, asking the stream for _StsTapStub as the stub class, then passes it
     * through narrow.
     */
    public static sellatix.cms.idl.SonetTopology.StsTap read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(sellatix.cms.idl.SonetTopology._StsTapStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.StsTap value) {
        ostream.write_Object(value);
    }

    /**
     * Checks in order: null returns null, an exact _StsTapStub or any StsTap is cast, another
     * CORBA object goes to the checked narrow, and anything else raises BAD_PARAM.
     */
    public static sellatix.cms.idl.SonetTopology.StsTap narrow(java.lang.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj.getClass().equals(sellatix.cms.idl.SonetTopology._StsTapStub.class)) {
            return (sellatix.cms.idl.SonetTopology.StsTap) obj;
        } else if (obj instanceof sellatix.cms.idl.SonetTopology.StsTap) {
            return (sellatix.cms.idl.SonetTopology.StsTap) obj;
        } else if (obj instanceof org.omg.CORBA.Object) {
            return narrow((org.omg.CORBA.Object) obj);
        }

        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static sellatix.cms.idl.SonetTopology.StsTap narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj.getClass().equals(sellatix.cms.idl.SonetTopology._StsTapStub.class)) {
            return (sellatix.cms.idl.SonetTopology.StsTap) obj;
        } else if (obj instanceof sellatix.cms.idl.SonetTopology.StsTap) {
            return (sellatix.cms.idl.SonetTopology.StsTap) obj;
        } else if (obj._is_a(sellatix.cms.idl.SonetTopology.StsTapHelper.id())) {
            sellatix.cms.idl.SonetTopology._StsTapStub stub = new sellatix.cms.idl.SonetTopology._StsTapStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return stub;
        }

        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    /**
     * Skips the _is_a check: a reference that is not already a StsTap is wrapped in a new stub
     * sharing its delegate, with no type confirmation.
     */
    public static sellatix.cms.idl.SonetTopology.StsTap unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj.getClass().equals(sellatix.cms.idl.SonetTopology._StsTapStub.class)) {
            return (sellatix.cms.idl.SonetTopology.StsTap) obj;
        } else if (obj instanceof sellatix.cms.idl.SonetTopology.StsTap) {
            return (sellatix.cms.idl.SonetTopology.StsTap) obj;
        } else {
            sellatix.cms.idl.SonetTopology._StsTapStub stub = new sellatix.cms.idl.SonetTopology._StsTapStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return stub;
        }
    }

}
