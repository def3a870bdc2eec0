/*
 * Marshals OspfLSTopology, a struct with one member: a counted sequence of OspfLSA values. Each is
 * read or written by OspfLSAHelper, which in turn uses OspfAdvHelper for its advertisements. The
 * struct TypeCode is built once and cached.
 */
package sellatix.cms.idl.OspfTopology;

// Collection of LSAs or Link State Advertisements
public final class OspfLSTopologyHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, OspfLSTopology that)
    {
        org.omg.CORBA.TypeCode _tcOf_that = OspfLSTopologyHelper.type();
        a.type(_tcOf_that);
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static OspfLSTopology extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[1];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            // Unbounded sequence of the OspfLSA TypeCode, which itself nests the OspfAdv TypeCode.
            _tcOf_members0 = orb.create_sequence_tc(0, OspfLSAHelper.type());
            _members[0] = new org.omg.CORBA.StructMember("lsaList", _tcOf_members0, null);
            _type = orb.create_struct_tc(OspfLSTopologyHelper.id(), "OspfLSTopology", _members);
        }
        return _type;
    }

    public static java.lang.String id()
    {
        return "IDL:OspfTopology/OspfLSTopology:1.0";
    }

    public static OspfLSTopology read(org.omg.CORBA.portable.InputStream istream)
    {
        OspfLSTopology value = new OspfLSTopology();
        // The count is the first thing on the wire for this struct; a topology with no LSAs is
        // just a count of 0.
        int _len0 = istream.read_long();

        try
        {
            int _len1 = istream.available();
            // Same guard as in OspfLSAHelper: a count of 1000 with 64 bytes available raises
            // MARSHAL; when available() reports 0 or throws, the count is used as given.
            if (_len1 > 0 && _len0 > _len1)
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _len1 + " available and trying to assign " + _len0);
        } catch (java.io.IOException ex) {}

        value.lsaList = new sellatix.cms.idl.OspfTopology.OspfLSA[_len0];
        for (int _o1 = 0; _o1 < value.lsaList.length; ++_o1)
            value.lsaList[_o1] = OspfLSAHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, OspfLSTopology value)
    {
        // lsaList and each of its elements must be non-null.
        ostream.write_long(value.lsaList.length);
        for (int _i0 = 0; _i0 < value.lsaList.length; ++_i0)
            OspfLSAHelper.write(ostream, value.lsaList[_i0]);
    }

}
