package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

/**
 * Helper class for : OchTrailAdit
 *
 * @see sellatix.cms.idl.SonetTopology.OchTrailAdit
**/
public final class OchTrailAditHelper
{
    ////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////

    /**
     *  Insert OchTrailAdit into an any
     * @param a an any
    **/
    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.OchTrailAdit that)
    {
        // The reference is stored as a plain object; its interface identity travels only in the
        // reference itself.
        a.insert_Object(that);
    }

    /**
     *  Extract OchTrailAdit from an any
     * @param a an any
     * @return the extracted OchTrailAdit
    **/
    public static sellatix.cms.idl.SonetTopology.OchTrailAdit extract(org.omg.CORBA.Any a)
    {
        // A null reference in the any comes back as null, and anything that is not an OchTrailAdit
        // makes narrow throw BAD_PARAM.
        return narrow(a.extract_Object());
    }

    /**
     * Get the TypeCode associated with OchTrailAdit
     * @return the associated TypeCode
    **/
    public static org.omg.CORBA.TypeCode type()
    {
        // A new TypeCode is built on every call, from the default singleton ORB, so callers should
        // not rely on getting the same instance.
        return ORB.init().create_interface_tc( id(), "OchTrailAdit" );
    }

    /**
     * Return the OchTrailAdit IDL ID
     * @return an ID
    **/
    public static String id()
    {
        return "IDL:SonetTopology/OchTrailAdit:1.0";
    }

    /**
     *  Read OchTrailAdit from a marshalled stream
     * @param istream the input stream
     * @return the readed OchTrailAdit
    **/
    public static sellatix.cms.idl.SonetTopology.OchTrailAdit read(org.omg.CORBA.portable.InputStream istream)
    {
        // Passing the stub class lets the ORB build an _OchTrailAditStub straight away, so narrow
        // usually returns on its exact-class check.
        return narrow(istream.read_Object(_OchTrailAditStub.class));
    }

    /**
     *  Write OchTrailAdit into a marshalled stream
     * @param ostream the output stream
     * @param value OchTrailAdit
    **/
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.OchTrailAdit value)
    {
        ostream.write_Object(value);
    }

    /**
     * Narrow an object to OchTrailAdit
     * @param obj the object
     * @return OchTrailAdit Object
    **/
    public static OchTrailAdit narrow(java.lang.Object obj)
    {
        if (obj == null)
            return null;
        // The exact-class check comes before instanceof so the common stub case needs no interface
        // test.
        if (obj.getClass() == _OchTrailAditStub.class)
            return (OchTrailAdit)obj;
        if (obj instanceof OchTrailAdit)
            return (OchTrailAdit)obj;
        // Any other CORBA object goes on to the overload below, which may ask the remote side
        // about its type.
        if (obj instanceof org.omg.CORBA.Object)
            return narrow((org.omg.CORBA.Object)obj);

        throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
    }

    /**
     * Narrow CORBA::Object to OchTrailAdit
     * @param obj the CORBA Object
     * @return OchTrailAdit Object
    **/
    public static OchTrailAdit narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        if (obj.getClass() == _OchTrailAditStub.class)
            return (OchTrailAdit)obj;
        if (obj instanceof OchTrailAdit)
            return (OchTrailAdit)obj;

        // _is_a can be a remote call, so a narrow that does not take an earlier shortcut costs a
        // round trip.
        if (obj._is_a(id()))
        {
            _OchTrailAditStub stub = new _OchTrailAditStub();
            // The new stub shares the source's delegate, so both talk to the same remote object.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }

        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    /**
     * Narrow CORBA::Object to OchTrailAdit without a type check
     * @param obj the CORBA Object
     * @return OchTrailAdit Object
    **/
    public static OchTrailAdit unchecked_narrow(org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        if (obj.getClass() == _OchTrailAditStub.class)
            return (OchTrailAdit)obj;
        if (obj instanceof OchTrailAdit)
            return (OchTrailAdit)obj;

        // With no _is_a check, a wrong type only shows up when the first operation fails.
        _OchTrailAditStub stub = new _OchTrailAditStub();
        // A reference that is not an ObjectImpl makes this cast fail with ClassCastException, not
        // BAD_PARAM.
        stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
        return stub;
    }

} // class OchTrailAditHelper
