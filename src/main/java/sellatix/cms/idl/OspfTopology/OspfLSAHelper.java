/*
 * Marshals OspfLSA structs as the node id, then the node address, then a counted sequence of
 * OspfAdv entries, each handled by OspfAdvHelper. type() builds and caches a struct TypeCode whose
 * advList member is an unbounded sequence of the OspfAdv TypeCode.
 */
package sellatix.cms.idl.OspfTopology;

// A Link State Advertisement
public final class OspfLSAHelper
{
    /**
     * Cached TypeCode, built on the first type() call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, OspfLSA that)
    {
        org.omg.CORBA.TypeCode _tcOf_that = OspfLSAHelper.type();
        a.type(_tcOf_that);
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Round-trips through a scratch stream so the Any holds the marshalled value under this
        // TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static OspfLSA extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[3];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = sellatix.cms.idl.Common.tNodeIdHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("nodeId", _tcOf_members0, null);
            org.omg.CORBA.TypeCode _tcOf_members1 = null;
            _tcOf_members1 = sellatix.cms.idl.Common.sIpAddrHelper.type();
            _members[1] = new org.omg.CORBA.StructMember("nodeIp", _tcOf_members1, null);
            org.omg.CORBA.TypeCode _tcOf_members2 = null;
            // A bound of 0 means the sequence has no maximum length.
            _tcOf_members2 = orb.create_sequence_tc(0, OspfAdvHelper.type());
            _members[2] = new org.omg.CORBA.StructMember("advList", _tcOf_members2, null);
            _type = orb.create_struct_tc(OspfLSAHelper.id(), "OspfLSA", _members);
        }
        return _type;
    }

    public static java.lang.String id()
    {
        return "IDL:OspfTopology/OspfLSA:1.0";
    }

    public static OspfLSA read(org.omg.CORBA.portable.InputStream istream)
    {
        OspfLSA value = new OspfLSA();
        value.nodeId = istream.read_ulong();
        value.nodeIp = sellatix.cms.idl.Common.sIpAddrHelper.read(istream);
        // The element count comes before the elements, matching write_long in write.
        int _len0 = istream.read_long();

        try
        {
            int _len1 = istream.available();
            // Rejects counts larger than the bytes left: for example, 500 advertisements with 40
            // bytes available raises MARSHAL before the array is allocated. The check is skipped
            // when available() returns 0 or throws.
            if (_len1 > 0 && _len0 > _len1)
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _len1 + " available and trying to assign " + _len0);
        } catch (java.io.IOException ex) {}

        value.advList = new sellatix.cms.idl.OspfTopology.OspfAdv[_len0];
        for (int _o1 = 0; _o1 < value.advList.length; ++_o1)
            value.advList[_o1] = OspfAdvHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, OspfLSA value)
    {
        ostream.write_ulong(value.nodeId);
        sellatix.cms.idl.Common.sIpAddrHelper.write(ostream, value.nodeIp);
        // advList must be non-null; an empty array writes a count of 0 and no elements, and reads
        // back as an empty array.
        ostream.write_long(value.advList.length);
        for (int _i0 = 0; _i0 < value.advList.length; ++_i0)
            OspfAdvHelper.write(ostream, value.advList[_i0]);
    }

}
