package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

/**
 * Helper class for : OchTrailConnection
 *
 * @see sellatix.cms.idl.SonetTopology.OchTrailConnection
**/
public final class OchTrailConnectionHelper
{
    ////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////

    /**
     *  Insert OchTrailConnection into an any
     * @param a an any
    **/
    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.OchTrailConnection that)
    {
        // Like the other helper, this stores only the object reference.
        a.insert_Object(that);
    }

    /**
     *  Extract OchTrailConnection from an any
     * @param a an any
     * @return the extracted OchTrailConnection
    **/
    public static sellatix.cms.idl.SonetTopology.OchTrailConnection extract(org.omg.CORBA.Any a)
    {
        // A null reference gives null, and a non-OchTrailConnection object makes narrow throw
        // BAD_PARAM.
        return narrow(a.extract_Object());
    }

    /**
     * Get the TypeCode associated with OchTrailConnection
     * @return the associated TypeCode
    **/
    public static org.omg.CORBA.TypeCode type()
    {
        // The TypeCode is rebuilt on every call from the default ORB.
        return ORB.init().create_interface_tc( id(), "OchTrailConnection" );
    }

    /**
     * Return the OchTrailConnection IDL ID
     * @return an ID
    **/
    public static String id()
    {
        // _is_a checks against this repository ID, so it has to match the one the server reports
        // exactly.
        return "IDL:SonetTopology/OchTrailConnection:1.0";
    }

    /**
     *  Read OchTrailConnection from a marshalled stream
     * @param istream the input stream
     * @return the readed OchTrailConnection
    **/
    public static sellatix.cms.idl.SonetTopology.OchTrailConnection read(org.omg.CORBA.portable.InputStream istream)
    {
        // The ORB builds an _OchTrailConnectionStub directly, so narrow takes its quick
        // exact-class path.
        return narrow(istream.read_Object(_OchTrailConnectionStub.class));
    }

    /**
     *  Write OchTrailConnection into a marshalled stream
     * @param ostream the output stream
     * @param value OchTrailConnection
    **/
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.OchTrailConnection value)
    {
        ostream.write_Object(value);
    }

    /**
     * Narrow an object to OchTrailConnection
     * @param obj the object
     * @return OchTrailConnection Object
    **/
    public static OchTrailConnection narrow(java.lang.Object obj)
    {
        if (obj == null)
            return null;
        // An exact stub match is tested first because it is the common and cheapest case.
        if (obj.getClass() == _OchTrailConnectionStub.class)
            return (OchTrailConnection)obj;
        if (obj instanceof OchTrailConnection)
            return (OchTrailConnection)obj;
        // A plain Java object that is not a CORBA object gets to the BAD_PARAM below.
        if (obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)obj);

        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    /**
     * Narrow CORBA::Object to OchTrailConnection
     * @param obj the CORBA Object
     * @return OchTrailConnection Object
    **/
    public static OchTrailConnection narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        if (obj.getClass() == _OchTrailConnectionStub.class)
            return (OchTrailConnection)obj;
        if (obj instanceof OchTrailConnection)
            return (OchTrailConnection)obj;

        // This may ask the remote object about its type over the network.
        if (obj._is_a(id()))
        {
            _OchTrailConnectionStub stub = new _OchTrailConnectionStub();
            // The stub is given the original delegate, so both refer to the same target.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }

        // A reference of some other interface type ends here.
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    /**
     * Narrow CORBA::Object to OchTrailConnection without a type check
     * @param obj the CORBA Object
     * @return OchTrailConnection Object
    **/
    public static OchTrailConnection unchecked_narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        if (obj.getClass() == _OchTrailConnectionStub.class)
            return (OchTrailConnection)obj;
        if (obj instanceof OchTrailConnection)
            return (OchTrailConnection)obj;

        // The type is assumed, not checked; a mismatch only shows up on the first remote call.
        _OchTrailConnectionStub stub = new _OchTrailConnectionStub();
        // A non-ObjectImpl argument throws ClassCastException here.
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
        return stub;
    }

} // class OchTrailConnectionHelper
