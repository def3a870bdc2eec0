/*
 * Marshals Trail object references through Any values and streams, and narrows generic CORBA
 * references to Trail. Everything that produces a Trail goes through narrow, which returns
 * existing Trail instances unchanged. Any other reference is wrapped in a _TrailStub that shares
 * its delegate. The _TrailStub class is resolved by name once and then cached in trailStubClass
 * for read and every narrow method.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public final class TrailHelper {

    public static void insert(org.omg.CORBA.Any a, Trail that) {
        a.insert_Object(that);
    }

    public static Trail extract(org.omg.CORBA.Any a) {
        return narrow(a.extract_Object());
    }

    public static TypeCode type() {
        return ORB.init().create_interface_tc(id(), "Trail");
    }

    public static String id() {
        return "IDL:ServerTrail/Trail:1.0";
    }

    public static Trail read(org.omg.CORBA.portable.InputStream in) {
        // Passing the stub class lets the stream build a _TrailStub directly, which narrow then
        // accepts by its exact class.
        return narrow(in.read_Object(trailStubClass == null ? (trailStubClass = loadClass("sellatix.cms.idl.ServerTrail._TrailStub")) : trailStubClass));
    }


    public static void write(org.omg.CORBA.portable.OutputStream out, Trail that) {
        out.write_Object(that);
    }

    public static Trail narrow(java.lang.Object that) {
        if (that == null) return null;
        if (that.getClass() == (trailStubClass == null ? (trailStubClass = loadClass("sellatix.cms.idl.ServerTrail._TrailStub")) : trailStubClass)) return (Trail) that;
        if (that instanceof Trail) return (Trail) that;
        if (that instanceof org.omg.CORBA.Object) return narrow((org.omg.CORBA.Object) that);

        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    /**
     * null returns null. A reference that _is_a says does not support the Trail repository id is
     * rejected with BAD_PARAM.
     */
    public static Trail narrow(org.omg.CORBA.Object that) {
        if (that == null) return null;
        if (that.getClass() == (trailStubClass == null ? (trailStubClass = loadClass("sellatix.cms.idl.ServerTrail._TrailStub")) : trailStubClass)) return (Trail) that;
        if (that instanceof Trail) return (Trail) that;
        if (!that._is_a(id())) {
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        }
        _TrailStub result = new _TrailStub();
        result._set_delegate(((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate());
        return result;
    }

    /**
     * Skips the _is_a check and wraps any non-Trail reference in a stub.
     */
    public static Trail unchecked_narrow(org.omg.CORBA.Object that) {
        if (that == null) return null;
        if (that.getClass() == (trailStubClass == null ? (trailStubClass = loadClass("sellatix.cms.idl.ServerTrail._TrailStub")) : trailStubClass)) return (Trail) that;
        if (that instanceof Trail) return (Trail) that;
        _TrailStub result = new _TrailStub();
        result._set_delegate(((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate());
        return result;
    }

    /**
     * Null until the first call that needs the stub class fills it.
     */
    static Class trailStubClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
        }
    }
}
