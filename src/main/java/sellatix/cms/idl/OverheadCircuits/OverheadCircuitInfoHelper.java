/*
 * Converts circuit references to and from Any values, streams and generic CORBA objects under the
 * repository id returned by id(). Stream reads yield an _OverheadCircuitInfoStub, which narrow
 * passes through unchanged. Foreign references are rewrapped in a new stub that keeps their
 * delegate. OverheadCircuitInfoListHelper relies on read and write here for each array element.
 */
package sellatix.cms.idl.OverheadCircuits;

public final class OverheadCircuitInfoHelper
{
    /**
     * Only the reference goes into the Any; extract restores the typed view.
     */
    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo that)
    {
        a.insert_Object (that);
    }

    /**
     * A null reference extracts as null, and a reference of the wrong interface raises BAD_PARAM
     * through the checked narrow.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo extract (org.omg.CORBA.Any a)
    {
        return narrow (a.extract_Object ());
    }

    /**
     * Creates the TypeCode again on every call instead of caching it.
     */
    public static org.omg.CORBA.TypeCode type ()
    {
        return org.omg.CORBA.ORB.init ().create_interface_tc (id (),"OverheadCircuitInfo");
    }

    public static String id ()
    {
        return "IDL:OverheadCircuits/OverheadCircuitInfo:1.0";
    }

    /**
     * The stub class hint makes the ORB produce a ready stub, which narrow then returns by its
     * exact-class check.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo read (org.omg.CORBA.portable.InputStream istream)
    {
        return(narrow(istream.read_Object (_OverheadCircuitInfoStub.class)));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo value)
    {
        ostream.write_Object (value);
    }

    /**
     * Non-CORBA objects that do not implement the interface fail with BAD_PARAM; CORBA objects
     * continue to the checked overload.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo narrow (java.lang.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _OverheadCircuitInfoStub.class)
            return (OverheadCircuitInfo) obj;
        else if (obj instanceof sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo)
            return (OverheadCircuitInfo)obj;
        else if (obj instanceof org.omg.CORBA.Object)
            return narrow ((org.omg.CORBA.Object)obj);

        throw new org.omg.CORBA.BAD_PARAM ("Failed to narrow in helper");
    }

    /**
     * The _is_a check is what separates this from unchecked_narrow, and a failed check throws
     * BAD_PARAM.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _OverheadCircuitInfoStub.class)
            return (OverheadCircuitInfo) obj;
        else if (obj instanceof sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo)
            return (OverheadCircuitInfo)obj;
        else if (obj._is_a (id())) {
            _OverheadCircuitInfoStub stub;
            stub = new _OverheadCircuitInfoStub ();

            ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
            return stub;
        }

        throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    }

    /**
     * Trusts the caller about the type: every non-null reference becomes a stub with no _is_a
     * check.
     */
    public static sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj.getClass() == _OverheadCircuitInfoStub.class)
            return (OverheadCircuitInfo) obj;
        else if (obj instanceof sellatix.cms.idl.OverheadCircuits.OverheadCircuitInfo)
            return (OverheadCircuitInfo)obj;
        else {
            _OverheadCircuitInfoStub stub;
            stub = new _OverheadCircuitInfoStub ();

            ((org.omg.CORBA.portable.ObjectImpl)stub)._set_delegate (((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ());
            return stub;
        }
    }

} // class OverheadCircuitInfoHelper
