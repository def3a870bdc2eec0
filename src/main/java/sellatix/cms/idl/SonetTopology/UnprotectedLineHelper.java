/*
 * Moves UnprotectedLine object references into and out of CORBA Any values and marshalling
 * streams, and narrows untyped CORBA references to the typed interface. read and all three
 * narrowing methods share the stub class cached in unprotectedLineStubClass, which classForName
 * loads the first time it is needed. The repository id from id() is what type() registers and what
 * the checked narrow passes to _is_a.
 */
package sellatix.cms.idl.SonetTopology;

/** Helper class for interface UnprotectedLine
 * @see 	UnprotectedLine
 * @see     UnprotectedLineHolder
 * @see     _UnprotectedLineStub
 */
 @SuppressWarnings("rawtypes")
public final class UnprotectedLineHelper
{
    public static void insert(final org.omg.CORBA.Any a, final sellatix.cms.idl.SonetTopology.UnprotectedLine t)
    {
        a.insert_Object(t);
    }

    public static sellatix.cms.idl.SonetTopology.UnprotectedLine extract(final org.omg.CORBA.Any a)
    {
        // extract_Object yields an org.omg.CORBA.Object, so this call picks the checked overload
        // and can throw BAD_PARAM.
        return narrow(a.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // The no-argument ORB.init() returns the singleton ORB, used here only to build the
        // interface TypeCode.
        return org.omg.CORBA.ORB.init().create_interface_tc(id(),"UnprotectedLine");
    }

    public static String id()
    {
        return "IDL:SonetTopology/UnprotectedLine:1.0";
    }

    public static sellatix.cms.idl.SonetTopology.UnprotectedLine read(final org.omg.CORBA.portable.InputStream in)
    {
        // Passing the stub class to read_Object lets the stream create an _UnprotectedLineStub for
        // the incoming reference.
        return narrow(in.read_Object(unprotectedLineStubClass == null ? (unprotectedLineStubClass = classForName("sellatix.cms.idl.SonetTopology._UnprotectedLineStub")) : unprotectedLineStubClass));
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final sellatix.cms.idl.SonetTopology.UnprotectedLine t)
    {
        out.write_Object(t);
    }

    public static sellatix.cms.idl.SonetTopology.UnprotectedLine narrow(final java.lang.Object obj)
    {
        if (obj == null) return null;
        if (obj.getClass().equals(unprotectedLineStubClass == null ? (unprotectedLineStubClass = classForName("sellatix.cms.idl.SonetTopology._UnprotectedLineStub")) : unprotectedLineStubClass))
        { return (sellatix.cms.idl.SonetTopology.UnprotectedLine) obj; }
        if (obj instanceof sellatix.cms.idl.SonetTopology.UnprotectedLine) return (sellatix.cms.idl.SonetTopology.UnprotectedLine) obj;
        // Any other CORBA reference is handed to the checked overload below.
        if (obj instanceof org.omg.CORBA.Object) return narrow((org.omg.CORBA.Object)obj);
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static sellatix.cms.idl.SonetTopology.UnprotectedLine narrow(final org.omg.CORBA.Object obj)
    {
        if (obj == null) return null;
        if (obj.getClass().equals(unprotectedLineStubClass == null ? (unprotectedLineStubClass = classForName("sellatix.cms.idl.SonetTopology._UnprotectedLineStub")) : unprotectedLineStubClass))
        { return (sellatix.cms.idl.SonetTopology.UnprotectedLine) obj; }
        if (obj instanceof sellatix.cms.idl.SonetTopology.UnprotectedLine)
        {
            return (sellatix.cms.idl.SonetTopology.UnprotectedLine) obj;
        }
        // _is_a asks the referenced object whether it supports this repository id; on true, a new
        // stub takes over the original reference's delegate, so its calls reach the same object.
        if (obj._is_a("IDL:SonetTopology/UnprotectedLine:1.0"))
        {
            final _UnprotectedLineStub stub = new _UnprotectedLineStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    public static sellatix.cms.idl.SonetTopology.UnprotectedLine unchecked_narrow(final org.omg.CORBA.Object obj)
    {
        if (obj == null) return null;
        if (obj.getClass().equals(unprotectedLineStubClass == null ? (unprotectedLineStubClass = classForName("sellatix.cms.idl.SonetTopology._UnprotectedLineStub")) : unprotectedLineStubClass))
        { return (sellatix.cms.idl.SonetTopology.UnprotectedLine) obj; }
        if (obj instanceof sellatix.cms.idl.SonetTopology.UnprotectedLine)
        {
            return (sellatix.cms.idl.SonetTopology.UnprotectedLine) obj;
        }
        // Nothing is checked here: any non-null reference is wrapped as is, and one that is not an
        // ObjectImpl makes the cast throw ClassCastException.
        final _UnprotectedLineStub stub = new _UnprotectedLineStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
        return stub;
    }

    static Class unprotectedLineStubClass = null;

     /**
      * Rethrows a missing stub class as an unchecked NoClassDefFoundError whose cause is the
      * ClassNotFoundException.
      */
     static Class classForName(String name) {
         try {
             return Class.forName(name);
         } catch (ClassNotFoundException ex) {
             throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
         }
     }
}
