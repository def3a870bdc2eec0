/*
 * Converts factory references to and from Any values, marshal streams and generic CORBA objects.
 * Reading from a stream asks the ORB for a _OverheadCircuitFactoryStub, and the narrow methods
 * then return that stub as it is. Other references get a fresh stub that shares their delegate, so
 * calls on the stub travel the same ORB path as the original reference. The repository id from
 * id() ties this helper to the type code and to the ids the skeleton reports.
 */
package sellatix.cms.idl.OverheadCircuits;

public final class OverheadCircuitFactoryHelper
{
    /**
     * Stores only the object reference, so extract must narrow it back to the factory type.
     */
    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory that)
    {
        a.insert_Object (that);
    }

    /**
     * Goes through the checked narrow, so an Any holding a reference of another interface ends in
     * BAD_PARAM, and a null reference comes back as null.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory extract (org.omg.CORBA.Any a)
    {
        return narrow (a.extract_Object ());
    }

    /**
     * Builds a new interface TypeCode on each call through ORB.init(), with no caching, unlike the
     * list helper.
     */
    public static org.omg.CORBA.TypeCode type ()
    {
        return org.omg.CORBA.ORB.init ().create_interface_tc (id (),"OverheadCircuitFactory");
    }

    public static String id ()
    {
        return "IDL:OverheadCircuits/OverheadCircuitFactory:1.0";
    }

    /**
     * Passing the stub class lets the ORB build the stub directly, so narrow takes its exact-class
     * branch and adds no second wrap.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory read (org.omg.CORBA.portable.InputStream istream)
    {
        return(narrow(istream.read_Object (_OverheadCircuitFactoryStub.class)));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory value)
    {
        ostream.write_Object (value);
    }

    /**
     * Tries an exact stub match, then any implementation of the interface, then hands other CORBA
     * objects to the typed overload; plain Java objects of any other kind throw BAD_PARAM.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory narrow (java.lang.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _OverheadCircuitFactoryStub.class)
            return (OverheadCircuitFactory) obj;
        else if (obj instanceof sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory)
            return (OverheadCircuitFactory)obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow ((org.omg.CORBA.Object)obj);

        throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
    }

    /**
     * Local servants and existing stubs pass unchanged, and only references that answer _is_a for
     * this id get wrapped.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _OverheadCircuitFactoryStub.class)
            return (OverheadCircuitFactory) obj;
        else if (obj instanceof sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory)
            return (OverheadCircuitFactory)obj;
        else if (obj._is_a (id())) {
            _OverheadCircuitFactoryStub stub;
            stub = new _OverheadCircuitFactoryStub ();

            ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
            return stub;
        }

        throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    }

    /**
     * Skips the _is_a check, so any non-null reference is wrapped, and a wrong type shows up only
     * when an operation is invoked on it.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _OverheadCircuitFactoryStub.class)
            return (OverheadCircuitFactory) obj;
        else if (obj instanceof sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactory)
            return (OverheadCircuitFactory)obj;
        else {
            _OverheadCircuitFactoryStub stub;
            stub = new _OverheadCircuitFactoryStub ();

            ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
            return stub;
        }
    }

} // class OverheadCircuitFactoryHelper
