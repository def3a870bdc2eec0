/*
 * Converts OchncCircuits references to and from CORBA transport forms. insert and extract move
 * them through Any values, and read and write move them through streams. Each incoming reference
 * passes through narrow, which reuses an existing stub or implementation and otherwise wraps the
 * object's delegate in a new _OchncCircuitsStub.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.portable.ObjectImpl;

public final class OchncCircuitsHelper {
    public static void insert(org.omg.CORBA.Any a, OchncCircuits that) {
        a.insert_Object(that);
    }

    public static OchncCircuits extract(org.omg.CORBA.Any a) {
        return narrow(a.extract_Object());
    }

    private static java.lang.String __id = "IDL:OpticsTopology/OchncCircuits:1.0";

    /**
     * Calls ORB.init() on every call to obtain an ORB, then builds an interface TypeCode from the
     * repository id.
     */
    public static org.omg.CORBA.TypeCode type() {
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_interface_tc(id(), "OchncCircuits");
    }

    public static java.lang.String id() {
        return __id;
    }

    public static OchncCircuits read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_OchncCircuitsStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, OchncCircuits value) {
        ostream.write_Object((org.omg.CORBA.Object) value);
    }

    /**
     * Checks in order: null gives null, then the exact stub class or any implementor is cast
     * directly, then another CORBA object goes to the typed overload, and any other object throws
     * BAD_PARAM.
     */
    public static OchncCircuits narrow(java.lang.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj.getClass() == _OchncCircuitsStub.class)
            return (OchncCircuits) obj;
        else if (obj instanceof OchncCircuits)
            return (OchncCircuits) obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object) obj);
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static OchncCircuits narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj.getClass() == _OchncCircuitsStub.class) {
            return (OchncCircuits) obj;
        } else if (obj instanceof OchncCircuits) {
            return (OchncCircuits) obj;
        }
        // This _is_a check can be a remote call; a true answer wraps the same delegate in a new
        // stub, and false throws BAD_PARAM.
        if (obj._is_a(id())) {
            _OchncCircuitsStub stub = new _OchncCircuitsStub();
            stub._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    /**
     * Skips the _is_a check, so a wrong interface only shows up when an operation is invoked; the
     * cast throws ClassCastException if obj is not an ObjectImpl.
     */
    public static OchncCircuits unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj.getClass() == _OchncCircuitsStub.class) {
            return (OchncCircuits) obj;
        } else if (obj instanceof OchncCircuits) {
            return (OchncCircuits) obj;
        } else {
            _OchncCircuitsStub stub = new _OchncCircuitsStub();
            stub._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub;
        }
    }
}
