/*
 * Converts StsRoll object references to and from Any values and CORBA streams, and narrows generic
 * references to StsRoll. Reading and extracting both pass through narrow, which keeps an existing
 * StsRoll or wraps a verified reference in a new _StsRollStub sharing its delegate.
 */
package sellatix.cms.idl.SonetTopology;

public final class StsRollHelper {
    public static void insert(org.omg.CORBA.Any a, StsRoll that) {
        a.insert_Object(that);
    }

    public static StsRoll extract(org.omg.CORBA.Any a) {
        return narrow(a.extract_Object());
    }

    /**
     * Builds a new interface TypeCode on every call, using the singleton ORB returned by the
     * no-argument ORB.init.
     */
    public static org.omg.CORBA.TypeCode type() {
        return org.omg.CORBA.ORB.init().create_interface_tc(id(), "StsRoll");
    }

    public static String id() {
        return "IDL:SonetTopology/StsRoll:1.0";
    }

    public static StsRoll read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_StsRollStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, StsRoll value) {
        ostream.write_Object(value);
    }

    /**
     * Returns null for null, casts anything already a StsRoll, hands other CORBA objects to the
     * checked narrow below, and rejects anything else with BAD_PARAM.
     */
    public static StsRoll narrow(java.lang.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj.getClass().equals(_StsRollStub.class)) {
            return (StsRoll) obj;
        } else if (obj instanceof StsRoll) {
            return (StsRoll) obj;
        } else if (obj instanceof org.omg.CORBA.Object) {
            return narrow((org.omg.CORBA.Object) obj);
        }

        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static StsRoll narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj.getClass().equals(_StsRollStub.class)) {
            return (StsRoll) obj;
        } else if (obj instanceof StsRoll) {
            return (StsRoll) obj;
        } else if (obj._is_a(id())) {
            _StsRollStub stub = new _StsRollStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return stub;
        }

        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    /**
     * Like narrow but skips the _is_a check, so any reference that is not already a StsRoll is
     * wrapped in a stub without confirming its type.
     */
    public static StsRoll unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj.getClass().equals(_StsRollStub.class)) {
            return (StsRoll) obj;
        } else if (obj instanceof StsRoll) {
            return (StsRoll) obj;
        } else {
            _StsRollStub stub = new _StsRollStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return stub;
        }
    }

}
