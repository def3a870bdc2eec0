/*
 * Converts IModule object references to and from CORBA Any values and marshalling streams, and
 * narrows generic object references to IModule. read and each narrow method load the stub class by
 * name into the shared static stubClass field on first use, then compare a candidate's exact class
 * against it. extract and read both pass through narrow, so a reference that is not a stub, not an
 * IModule and fails the _is_a test for the repository id is rejected with BAD_PARAM. type() builds
 * its type code through a freshly initialised ORB on every call.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.portable.ObjectImpl;

public final class IModuleHelper {

    // Stub class, loaded on first use
    static Class stubClass;
    /**
     * A missing class is rethrown as an unchecked NoClassDefFoundError with the original exception
     * as its cause, so callers declare no throws clause.
     */
    static Class loadClass(String string) {
        try {
            Class loaded = Class.forName(string);
            return loaded;
        }
        catch (java.lang.ClassNotFoundException ex) {
            // initCause returns Throwable, so the cast restores the error type for the throw.
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
        }
    }

    public static void insert(org.omg.CORBA.Any any, IModule iModule) {
        any.insert_Object(iModule);
    }

    public static IModule extract(org.omg.CORBA.Any any) {
        return IModuleHelper.narrow(any.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type() {
        return org.omg.CORBA.ORB.init().create_interface_tc("IDL:Equipment/IModule:1.0","IModule");
    }

    public static java.lang.String id() {
        return "IDL:Equipment/IModule:1.0";
    }

    public static IModule read(org.omg.CORBA.portable.InputStream inputStream) {
        // Passing the stub class lets read_Object build a reference of that class, which narrow
        // then usually accepts on its first class check.
        return IModuleHelper.narrow(inputStream.read_Object(IModuleHelper.stubClass == null ? (IModuleHelper.stubClass = IModuleHelper.loadClass("sellatix.cms.idl.Equipment._IModuleStub")) : IModuleHelper.stubClass));
    }

    public static void write(org.omg.CORBA.portable.OutputStream outputStream, IModule iModule) {
        outputStream.write_Object(iModule);
    }

    /**
     * Non-CORBA objects that are not IModule end in BAD_PARAM, while CORBA objects go to the
     * overload below for the remote type check.
     */
    public static IModule narrow(java.lang.Object object) {
        if (object == null) {
            return null;
        }
        // The class comparison is exact, so a subclass of the stub falls through to the instanceof
        // test instead.
        if (object.getClass() == (IModuleHelper.stubClass == null ? (IModuleHelper.stubClass = IModuleHelper.loadClass("sellatix.cms.idl.Equipment._IModuleStub")) : IModuleHelper.stubClass)) {
            return (IModule)object;
        }
        if (object instanceof IModule) {
            return (IModule)object;
        }
        if (object instanceof org.omg.CORBA.Object) {
            return IModuleHelper.narrow((org.omg.CORBA.Object)object);
        }
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static IModule narrow(org.omg.CORBA.Object object) {
        if (object == null) {
            return null;
        }
        if (object.getClass() == (IModuleHelper.stubClass == null ? (IModuleHelper.stubClass = IModuleHelper.loadClass("sellatix.cms.idl.Equipment._IModuleStub")) : IModuleHelper.stubClass)) {
            return (IModule)object;
        }
        if (object instanceof IModule) {
            return (IModule)object;
        }
        // _is_a asks the object whether it supports the repository id, which may need a remote
        // call; on success its delegate is shared with a new stub.
        if (object._is_a("IDL:Equipment/IModule:1.0")) {
            _IModuleStub stub = new _IModuleStub();
            // The cast assumes every CORBA object reaching here extends ObjectImpl; any other
            // implementation raises ClassCastException.
            stub._set_delegate(((ObjectImpl) object)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    public static IModule unchecked_narrow(org.omg.CORBA.Object object) {
        if (object == null) {
            return null;
        }
        if (object.getClass() == (IModuleHelper.stubClass == null ? (IModuleHelper.stubClass = IModuleHelper.loadClass("sellatix.cms.idl.Equipment._IModuleStub")) : IModuleHelper.stubClass)) {
            return (IModule)object;
        }
        if (object instanceof IModule) {
            return (IModule)object;
        }
        // Unlike narrow, no _is_a check is made, so any reference is wrapped in a stub without
        // confirming its type.
        _IModuleStub stub = new _IModuleStub();
        stub._set_delegate(((ObjectImpl) object)._get_delegate());
        return stub;
    }
}
