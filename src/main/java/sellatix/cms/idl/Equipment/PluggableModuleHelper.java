/*
 * Converts PluggableModule references to and from CORBA transport forms. insert and extract move a
 * reference through an Any, read and write marshal it on portable streams, and type and id
 * describe it by repository id. Both inbound paths, extract and read, end in narrow. narrow
 * returns the object itself when it already implements PluggableModule, and otherwise checks the
 * remote type with _is_a before wrapping the object's delegate in a new _PluggableModuleStub.
 */
package sellatix.cms.idl.Equipment;

public final class PluggableModuleHelper {

    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.PluggableModule that) {
        a.insert_Object(that);
    }

    public static sellatix.cms.idl.Equipment.PluggableModule extract(org.omg.CORBA.Any a) {
        return narrow(a.extract_Object());
    }

    /**
     * Builds a new interface TypeCode on every call, from the ORB returned by ORB.init() with no
     * arguments and the repository id from id().
     */
    public static org.omg.CORBA.TypeCode type() {
        return org.omg.CORBA.ORB.init().create_interface_tc(id(), "PluggableModule");
    }

    public static String id() {
        return "IDL:Equipment/PluggableModule:1.0";
    }

    public static sellatix.cms.idl.Equipment.PluggableModule read(org.omg.CORBA.portable.InputStream in) {
        // Passing the stub class lets the stream build a _PluggableModuleStub for the incoming
        // reference, which narrow then casts or rewraps.
        return narrow(in.read_Object(sellatix.cms.idl.Equipment._PluggableModuleStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Equipment.PluggableModule that) {
        out.write_Object(that);
    }

    public static sellatix.cms.idl.Equipment.PluggableModule narrow(java.lang.Object that) {
        if (that == null) {
            return null;
        }
        if (that instanceof sellatix.cms.idl.Equipment.PluggableModule) {
            return (sellatix.cms.idl.Equipment.PluggableModule) that;
        }
        if (that instanceof org.omg.CORBA.Object) {
            return narrow((org.omg.CORBA.Object) that);
        }
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static sellatix.cms.idl.Equipment.PluggableModule narrow(org.omg.CORBA.Object that) {
        if (that == null) {
            return null;
        }
        if (that instanceof sellatix.cms.idl.Equipment.PluggableModule) {
            return (sellatix.cms.idl.Equipment.PluggableModule) that;
        } else if (!that._is_a(id())) {
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        }
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate();
        sellatix.cms.idl.Equipment._PluggableModuleStub stub = new sellatix.cms.idl.Equipment._PluggableModuleStub();
        stub._set_delegate(delegate);
        return stub;
    }

    /**
     * Same wrapping as narrow but without the _is_a round trip, so the reference is wrapped
     * without asking the object its type.
     */
    public static sellatix.cms.idl.Equipment.PluggableModule unchecked_narrow(org.omg.CORBA.Object that) {
        if (that == null) {
            return null;
        }
        if (that instanceof sellatix.cms.idl.Equipment.PluggableModule) {
            return (sellatix.cms.idl.Equipment.PluggableModule) that;
        } else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate();
            sellatix.cms.idl.Equipment._PluggableModuleStub stub = new sellatix.cms.idl.Equipment._PluggableModuleStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
