/*
 * Moves TopologyUpgrade object references into and out of CORBA Any values and marshalling
 * streams, and narrows untyped CORBA references to the typed interface. read and all three
 * narrowing methods share the stub class cached in topologyUpgradeStubClass, which classForName
 * loads on first use. The repository id from id() is what type() registers and also what the
 * checked narrow passes to _is_a.
 */
package sellatix.cms.idl.SonetTopology;

/** Helper class for interface TopologyUpgrade
 * @see 	TopologyUpgrade
 * @see     TopologyUpgradeHolder
 * @see     _TopologyUpgradeStub
 */
 @SuppressWarnings("rawtypes")
public final class TopologyUpgradeHelper
{
    public static void insert(final org.omg.CORBA.Any a, final sellatix.cms.idl.SonetTopology.TopologyUpgrade t)
    {
        a.insert_Object(t);
    }

    public static sellatix.cms.idl.SonetTopology.TopologyUpgrade extract(final org.omg.CORBA.Any a)
    {
        // extract_Object yields an org.omg.CORBA.Object, so this call resolves to the checked
        // overload and can throw BAD_PARAM.
        return narrow(a.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // The no-argument ORB.init() returns the singleton ORB, used here only as a factory for
        // the interface TypeCode.
        return org.omg.CORBA.ORB.init().create_interface_tc(id(),"TopologyUpgrade");
    }

    public static String id()
    {
        return "IDL:SonetTopology/TopologyUpgrade:1.0";
    }

    public static sellatix.cms.idl.SonetTopology.TopologyUpgrade read(final org.omg.CORBA.portable.InputStream in)
    {
        // Handing the stub class to read_Object lets the stream create a _TopologyUpgradeStub for
        // the incoming reference.
        return narrow(in.read_Object(topologyUpgradeStubClass == null ? (topologyUpgradeStubClass = classForName("sellatix.cms.idl.SonetTopology._TopologyUpgradeStub")) : topologyUpgradeStubClass));
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final sellatix.cms.idl.SonetTopology.TopologyUpgrade t)
    {
        out.write_Object(t);
    }

    public static sellatix.cms.idl.SonetTopology.TopologyUpgrade narrow(final java.lang.Object obj)
    {
        if (obj == null) return null;
        if (obj.getClass().equals(topologyUpgradeStubClass == null ? (topologyUpgradeStubClass = classForName("sellatix.cms.idl.SonetTopology._TopologyUpgradeStub")) : topologyUpgradeStubClass))
        { return (sellatix.cms.idl.SonetTopology.TopologyUpgrade) obj; }
        if (obj instanceof sellatix.cms.idl.SonetTopology.TopologyUpgrade) return (sellatix.cms.idl.SonetTopology.TopologyUpgrade) obj;
        // Any other CORBA reference goes through the checked overload below.
        if (obj instanceof org.omg.CORBA.Object) return narrow((org.omg.CORBA.Object)obj);
        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    public static sellatix.cms.idl.SonetTopology.TopologyUpgrade narrow(final org.omg.CORBA.Object obj)
    {
        if (obj == null) return null;
        if (obj.getClass().equals(topologyUpgradeStubClass == null ? (topologyUpgradeStubClass = classForName("sellatix.cms.idl.SonetTopology._TopologyUpgradeStub")) : topologyUpgradeStubClass))
        { return (sellatix.cms.idl.SonetTopology.TopologyUpgrade) obj; }
        if (obj instanceof sellatix.cms.idl.SonetTopology.TopologyUpgrade)
        {
            return (sellatix.cms.idl.SonetTopology.TopologyUpgrade) obj;
        }
        // _is_a asks the referenced object whether it supports this repository id; on true, a new
        // stub shares the original reference's delegate, so its calls reach the same object.
        if (obj._is_a("IDL:SonetTopology/TopologyUpgrade:1.0"))
        {
            final _TopologyUpgradeStub stub = new _TopologyUpgradeStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return stub;
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    public static sellatix.cms.idl.SonetTopology.TopologyUpgrade unchecked_narrow(final org.omg.CORBA.Object obj)
    {
        if (obj == null) return null;
        if (obj.getClass().equals(topologyUpgradeStubClass == null ? (topologyUpgradeStubClass = classForName("sellatix.cms.idl.SonetTopology._TopologyUpgradeStub")) : topologyUpgradeStubClass))
        { return (sellatix.cms.idl.SonetTopology.TopologyUpgrade) obj; }
        if (obj instanceof sellatix.cms.idl.SonetTopology.TopologyUpgrade)
        {
            return (sellatix.cms.idl.SonetTopology.TopologyUpgrade) obj;
        }
        // No _is_a check is made: any non-null reference is wrapped as is, and one that is not an
        // ObjectImpl makes the cast throw ClassCastException.
        final _TopologyUpgradeStub stub = new _TopologyUpgradeStub();
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
        return stub;
    }

    static Class topologyUpgradeStubClass = null;

     /**
      * Rethrows a missing stub class as an unchecked NoClassDefFoundError with the
      * ClassNotFoundException as its cause.
      */
     static Class classForName(String name) {
         try {
             return Class.forName(name);
         } catch (ClassNotFoundException ex) {
             throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
         }
     }
}
