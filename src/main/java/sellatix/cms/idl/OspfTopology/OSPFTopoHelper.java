/*
 * Converts between OSPFTopo references and CORBA transport forms: Any values, marshal streams and
 * plain object references. The reading and extracting routes end in one of the narrow methods.
 * These return the object as is when it already is a stub or an implementation, and otherwise wrap
 * the object's ORB delegate in a fresh _OSPFTopoStub. The stub class is loaded by name once and
 * cached in a static field for those identity checks.
 */
package sellatix.cms.idl.OspfTopology;

/** Topology Interface API
 */
public final class OSPFTopoHelper
{
    /**
     * Cached result of getOSPFTopoStubClass; null until the first lookup.
     */
    static private java.lang.Class ospfTopoStubClass = null;

    public static void insert(org.omg.CORBA.Any a, OSPFTopo that)
    {
        a.insert_Object(that);
    }

    public static OSPFTopo extract(org.omg.CORBA.Any a)
    {
        return narrow(a.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Builds an interface TypeCode from the same repository id that id() returns, using the
        // no-argument ORB singleton.
        return org.omg.CORBA.ORB.init().create_interface_tc("IDL:OspfTopology/OSPFTopo:1.0", "OSPFTopo");
    }

    public static java.lang.String id()
    {
        return "IDL:OspfTopology/OSPFTopo:1.0";
    }

    public static OSPFTopo read(org.omg.CORBA.portable.InputStream istream)
    {
        // Passing the stub class asks the stream for a reference of that class, so narrow normally
        // returns it unchanged through the class check.
        return narrow(istream.read_Object((java.lang.Class)getOSPFTopoStubClass()));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, OSPFTopo value)
    {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

    public static OSPFTopo narrow(java.lang.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == getOSPFTopoStubClass())
            return (OSPFTopo)obj;
        else if (obj instanceof OSPFTopo)
            return (OSPFTopo)obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)obj);
        else
            throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static OSPFTopo narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == getOSPFTopoStubClass())
            return (OSPFTopo)obj;
        else if (obj instanceof OSPFTopo)
            return (OSPFTopo)obj;
        else if (!obj._is_a("IDL:OspfTopology/OSPFTopo:1.0"))
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        else
        {
            // Any object reaching here is cast to ObjectImpl; the new stub shares its delegate, so
            // both reach the same remote object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _OSPFTopoStub stub = new _OSPFTopoStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    public static OSPFTopo unchecked_narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == getOSPFTopoStubClass())
            return (OSPFTopo)obj;
        else if (obj instanceof OSPFTopo)
            return (OSPFTopo)obj;
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _OSPFTopoStub stub = new _OSPFTopoStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    private static java.lang.Class getOSPFTopoStubClass()
    {
        if (ospfTopoStubClass != null)
            return ospfTopoStubClass;
        else
        {
            java.lang.String cstubName = "sellatix.cms.idl.OspfTopology._OSPFTopoStub";
            try
            {
                ospfTopoStubClass = java.lang.Class.forName(cstubName);
            }
            catch (java.lang.ClassNotFoundException e)
            {
                throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
            }
            return ospfTopoStubClass;
        }
    }

}
