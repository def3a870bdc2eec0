/*
 * Converts TrailCTP object references to and from CORBA Any values and marshalling streams, and
 * narrows plain CORBA references to the TrailCTP type. read and extract both pass their result
 * through narrow. narrow returns an existing TrailCTP as it is, and otherwise wraps the
 * reference's delegate in a new _TrailCTPStub. The stub class is loaded by name the first time it
 * is needed and kept in one static field, which read and every narrow variant share.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public final class TrailCTPHelper {

    public static void insert(org.omg.CORBA.Any a, TrailCTP that) {
        a.insert_Object(that);
    }

    public static TrailCTP extract(org.omg.CORBA.Any a) {
        return narrow(a.extract_Object());
    }

    public static TypeCode type() {
        return ORB.init().create_interface_tc(id(), "TrailCTP");
    }

    public static String id() {
        return "IDL:ServerTrail/TrailCTP:1.0";
    }

    public static TrailCTP read(org.omg.CORBA.portable.InputStream in) {
        // Passing the stub class tells the stream which proxy type to build for an incoming
        // reference, and narrow then accepts that proxy by its exact class.
        return narrow(in.read_Object(trailCTPStubClass == null ? (trailCTPStubClass = loadClass("sellatix.cms.idl.ServerTrail._TrailCTPStub")) : trailCTPStubClass));
    }


    public static void write(org.omg.CORBA.portable.OutputStream out, TrailCTP that) {
        out.write_Object(that);
    }

    /**
     * null passes through and TrailCTP instances come back as they are. Other CORBA objects go to
     * the checking overload, and anything else fails with BAD_PARAM.
     */
    public static TrailCTP narrow(java.lang.Object that) {
        if (that == null) return null;
        if (that.getClass() == (trailCTPStubClass == null ? (trailCTPStubClass = loadClass("sellatix.cms.idl.ServerTrail._TrailCTPStub")) : trailCTPStubClass)) return (TrailCTP) that;
        if (that instanceof TrailCTP) return (TrailCTP) that;
        if (that instanceof org.omg.CORBA.Object) return narrow((org.omg.CORBA.Object) that);

        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static TrailCTP narrow(org.omg.CORBA.Object that) {
        if (that == null) return null;
        if (that.getClass() == (trailCTPStubClass == null ? (trailCTPStubClass = loadClass("sellatix.cms.idl.ServerTrail._TrailCTPStub")) : trailCTPStubClass)) return (TrailCTP) that;
        if (that instanceof TrailCTP) return (TrailCTP) that;
        // A reference whose _is_a rejects the TrailCTP repository id is refused here, before any
        // stub is built.
        if (!that._is_a(id())) {
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        }
        // The new stub shares the original reference's delegate, so both reach the same remote
        // object.
        _TrailCTPStub result = new _TrailCTPStub();
        result._set_delegate(((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate());
        return result;
    }

    public static TrailCTP unchecked_narrow(org.omg.CORBA.Object that) {
        if (that == null) return null;
        if (that.getClass() == (trailCTPStubClass == null ? (trailCTPStubClass = loadClass("sellatix.cms.idl.ServerTrail._TrailCTPStub")) : trailCTPStubClass)) return (TrailCTP) that;
        if (that instanceof TrailCTP) return (TrailCTP) that;
        _TrailCTPStub result = new _TrailCTPStub();
        result._set_delegate(((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate());
        return result;
    }

    static Class trailCTPStubClass;

    /**
     * Rethrows a missing class as NoClassDefFoundError, with the ClassNotFoundException as its
     * cause, so callers handle no checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
        }
    }
}
