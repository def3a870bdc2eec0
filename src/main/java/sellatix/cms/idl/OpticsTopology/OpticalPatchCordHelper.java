/*
 * Converts between OpticalPatchCord references and the generic CORBA forms: Any values, streams
 * and plain object references. Reading and narrowing both rely on the stub class, which is looked
 * up by name the first time it is needed and cached in a static field. narrow checks the remote
 * type with _is_a before wrapping a reference in a new stub, while unchecked_narrow wraps it
 * without checking.
 */
package sellatix.cms.idl.OpticsTopology;

public final class OpticalPatchCordHelper
{
    public static void insert(org.omg.CORBA.Any any, OpticalPatchCord obj)
    {
        any.insert_Object(obj);
    }
    public static OpticalPatchCord extract(org.omg.CORBA.Any any)
    {
        return narrow(any.extract_Object());
    }
    public static org.omg.CORBA.TypeCode type()
    {
        // ORB.init() with no arguments returns the singleton ORB, which is enough to create
        // TypeCodes without an application ORB.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
        return orb.create_interface_tc("IDL:OpticsTopology/OpticalPatchCord:1.0","OpticalPatchCord");
    }
    public static String id()
    {
        return "IDL:OpticsTopology/OpticalPatchCord:1.0";
    }
    public static OpticalPatchCord read(org.omg.CORBA.portable.InputStream in)
    {
        // Passing the stub class lets the stream build a reference of that class; narrow then
        // passes a null result through unchanged.
        return(narrow(in.read_Object(opticalPatchCordStubClass == null ? opticalPatchCordStubClass = loadClass("sellatix.cms.idl.OpticsTopology._OpticalPatchCordStub") : opticalPatchCordStubClass)));
    }
    public static void write(org.omg.CORBA.portable.OutputStream out, OpticalPatchCord obj)
    {
        out.write_Object(obj);
    }
    /**
     * Accepts any Java object: CORBA references continue to the CORBA overload, and anything else
     * raises BAD_PARAM.
     */
    public static OpticalPatchCord narrow(java.lang.Object obj)
    {
        if(obj == null)
            return(null);
        else if(obj.getClass() == (opticalPatchCordStubClass == null ? opticalPatchCordStubClass = loadClass("sellatix.cms.idl.OpticsTopology._OpticalPatchCordStub") : opticalPatchCordStubClass))
            return(OpticalPatchCord)obj;
        else
        if(obj instanceof OpticalPatchCord)
            return(OpticalPatchCord)obj;
        else
        if(obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)obj);
        else
            throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }
    /**
     * Example: if a generic reference's _is_a returns true for the repository ID, it gets a fresh
     * stub sharing its delegate, so calls on the stub use the same underlying delegate. If _is_a
     * returns false, BAD_PARAM is raised.
     */
    public static OpticalPatchCord narrow(org.omg.CORBA.Object obj)
    {
        if(obj == null)
            return(null);
        else if(obj.getClass() == (opticalPatchCordStubClass == null ? opticalPatchCordStubClass = loadClass("sellatix.cms.idl.OpticsTopology._OpticalPatchCordStub") : opticalPatchCordStubClass))
            return(OpticalPatchCord)obj;
        else
        if(obj instanceof OpticalPatchCord)
            return(OpticalPatchCord)obj;
        else
        if(obj._is_a("IDL:OpticsTopology/OpticalPatchCord:1.0"))
        {
            _OpticalPatchCordStub stub = new _OpticalPatchCordStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        } else
        {
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        }
    }
    /**
     * Skips the _is_a check, so a reference of the wrong type is only noticed when an operation is
     * invoked. The argument must be an ObjectImpl for the delegate copy to work.
     */
    public static OpticalPatchCord unchecked_narrow(org.omg.CORBA.Object obj)
    {
        if(obj == null)
            return(null);
        else if(obj.getClass() == (opticalPatchCordStubClass == null ? opticalPatchCordStubClass = loadClass("sellatix.cms.idl.OpticsTopology._OpticalPatchCordStub") : opticalPatchCordStubClass))
            return(OpticalPatchCord)obj;
        else
        if(obj instanceof OpticalPatchCord)
            return(OpticalPatchCord)obj;
        else
        {
            _OpticalPatchCordStub stub = new _OpticalPatchCordStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
    }

    /**
     * Null until the first read or narrow loads it; later calls reuse the cached Class.
     */
    static Class opticalPatchCordStubClass;

    /**
     * A missing stub class becomes a NoClassDefFoundError with the original ClassNotFoundException
     * as its cause, so callers need not handle a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
