/*
 * Converts DwdmOpticalSetup references to and from Any values and CORBA streams, and narrows
 * generic CORBA references to that type. read and extract both finish through narrow, which first
 * accepts the exact stub class or any existing DwdmOpticalSetup, and otherwise wraps the
 * reference's delegate in a new _DwdmOpticalSetupStub. The stub class is resolved by name on first
 * use and cached in a static field shared by read and all three narrowing methods.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class DwdmOpticalSetupHelper {
    public static void insert(Any a, DwdmOpticalSetup val) {
        a.insert_Object(val);
    }

    public static DwdmOpticalSetup extract(Any a) {
        return narrow(a.extract_Object());
    }

    /**
     * Calls ORB.init() on every call to obtain an ORB, then builds an interface TypeCode from the
     * repository id and the name DwdmOpticalSetup.
     */
    public static TypeCode type() {
        return ORB.init().create_interface_tc(id(), "DwdmOpticalSetup");
    }

    /**
     * Repository id that type() embeds and that narrow passes to _is_a for its type check.
     */
    public static String id() {
        return "IDL:OpticsTopology/DwdmOpticalSetup:1.0";
    }

    /**
     * Passes the stub class to read_Object so the ORB can build a reference of that class, then
     * narrows the result; narrow maps a null reference to null.
     */
    public static DwdmOpticalSetup read(InputStream in) {
        return narrow(in.read_Object(dwdmOpticalSetupStubClass == null
                ? (dwdmOpticalSetupStubClass = classForName("sellatix.cms.idl.OpticsTopology._DwdmOpticalSetupStub"))
                : dwdmOpticalSetupStubClass));
    }
    // Stub class, resolved lazily on first use
    static Class dwdmOpticalSetupStubClass;

    public static void write(OutputStream out, DwdmOpticalSetup val) {
        out.write_Object(val);
    }

    /**
     * Entry point for plain Java objects: null returns null, the cached stub class or any
     * DwdmOpticalSetup is cast directly, other CORBA objects go to the org.omg.CORBA.Object
     * overload, and anything else raises BAD_PARAM.
     */
    public static DwdmOpticalSetup narrow(Object obj) {
        if (obj == null) {
            return null;
        }
        else if (obj.getClass() == (dwdmOpticalSetupStubClass == null
                ? (dwdmOpticalSetupStubClass = classForName("sellatix.cms.idl.OpticsTopology._DwdmOpticalSetupStub"))
                : dwdmOpticalSetupStubClass)) {
            return (DwdmOpticalSetup) obj;
        }
        else if (obj instanceof DwdmOpticalSetup) {
            return (DwdmOpticalSetup) obj;
        }
        else if (obj instanceof org.omg.CORBA.Object) {
            return narrow((org.omg.CORBA.Object) obj);
        }
        else {
            throw new BAD_PARAM("Failed to narrow in helper");
        }
    }

    public static DwdmOpticalSetup narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        }
        else if (obj.getClass() == (dwdmOpticalSetupStubClass == null
                ? (dwdmOpticalSetupStubClass = classForName("sellatix.cms.idl.OpticsTopology._DwdmOpticalSetupStub"))
                : dwdmOpticalSetupStubClass)) {
            return (DwdmOpticalSetup) obj;
        }
        else if (obj instanceof DwdmOpticalSetup) {
            return (DwdmOpticalSetup) obj;
        }
        else if (obj._is_a(id())) {
            _DwdmOpticalSetupStub stub;
            stub = new _DwdmOpticalSetupStub();
            stub._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub;
        }
        else {
            throw new BAD_PARAM("Narrow failed");
        }
    }

    /**
     * Same as narrow but without the _is_a check, so any non-null reference that is not already a
     * DwdmOpticalSetup is wrapped in a new stub.
     */
    public static DwdmOpticalSetup unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        }
        else if (obj.getClass() == (dwdmOpticalSetupStubClass == null
                ? (dwdmOpticalSetupStubClass = classForName("sellatix.cms.idl.OpticsTopology._DwdmOpticalSetupStub"))
                : dwdmOpticalSetupStubClass)) {
            return (DwdmOpticalSetup) obj;
        }
        else if (obj instanceof DwdmOpticalSetup) {
            return (DwdmOpticalSetup) obj;
        }
        else {
            _DwdmOpticalSetupStub stub;
            stub = new _DwdmOpticalSetupStub();
            stub._set_delegate(((ObjectImpl) obj)._get_delegate());
            return stub;
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError carrying the ClassNotFoundException as its
     * cause, so callers need not handle a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

}
