/*
 * Marshals OspfAdv structs to and from CORBA streams and Any values, and describes them with a
 * lazily built struct TypeCode. read, write and type all list the ten fields in one fixed order:
 * linkType, ifIx, neighborIfIx, nodeId, nodeIp, entIx, nbrEntIx, protType, protRole, cost. That
 * order is the wire format, so a change must be made in all three places together.
 */
package sellatix.cms.idl.OspfTopology;

// A Router Advertisement or LSA
public final class OspfAdvHelper
{
    /**
     * Built on the first type() call and reused afterwards.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, OspfAdv that)
    {
        org.omg.CORBA.TypeCode _tcOf_that = OspfAdvHelper.type();
        a.type(_tcOf_that);
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // The value is written to a scratch stream taken from the Any and read back in, which is
        // how the Any receives both its TypeCode and its contents.
        a.read_value(out.create_input_stream(), type());
    }

    public static OspfAdv extract(org.omg.CORBA.Any a)
    {
        // Reads from the Any's own stream without checking its TypeCode, so the Any must already
        // hold an OspfAdv.
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The array size must equal the number of members filled in below; each entry pairs a
            // field name with its TypeCode.
            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[10];
            org.omg.CORBA.TypeCode _tcOf_members0 = null;
            _tcOf_members0 = eLinkPhysicalTypeHelper.type();
            _members[0] = new org.omg.CORBA.StructMember("linkType", _tcOf_members0, null);
            org.omg.CORBA.TypeCode _tcOf_members1 = null;
            // The same primitive kind serves ifIx, neighborIfIx and cost, the three fields typed
            // directly rather than through an alias helper.
            _tcOf_members1 = orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(5));
            _members[1] = new org.omg.CORBA.StructMember("ifIx", _tcOf_members1, null);
            org.omg.CORBA.TypeCode _tcOf_members2 = null;
            _tcOf_members2 = orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(5));
            _members[2] = new org.omg.CORBA.StructMember("neighborIfIx", _tcOf_members2, null);
            org.omg.CORBA.TypeCode _tcOf_members3 = null;
            _tcOf_members3 = sellatix.cms.idl.Common.tNodeIdHelper.type();
            _members[3] = new org.omg.CORBA.StructMember("nodeId", _tcOf_members3, null);
            org.omg.CORBA.TypeCode _tcOf_members4 = null;
            _tcOf_members4 = sellatix.cms.idl.Common.sIpAddrHelper.type();
            _members[4] = new org.omg.CORBA.StructMember("nodeIp", _tcOf_members4, null);
            org.omg.CORBA.TypeCode _tcOf_members5 = null;
            _tcOf_members5 = sellatix.cms.idl.Equipment.tIndexHelper.type();
            _members[5] = new org.omg.CORBA.StructMember("entIx", _tcOf_members5, null);
            org.omg.CORBA.TypeCode _tcOf_members6 = null;
            _tcOf_members6 = sellatix.cms.idl.Equipment.tIndexHelper.type();
            _members[6] = new org.omg.CORBA.StructMember("nbrEntIx", _tcOf_members6, null);
            org.omg.CORBA.TypeCode _tcOf_members7 = null;
            _tcOf_members7 = eProtectionTypeHelper.type();
            _members[7] = new org.omg.CORBA.StructMember("protType", _tcOf_members7, null);
            org.omg.CORBA.TypeCode _tcOf_members8 = null;
            _tcOf_members8 = eProtectionRoleHelper.type();
            _members[8] = new org.omg.CORBA.StructMember("protRole", _tcOf_members8, null);
            org.omg.CORBA.TypeCode _tcOf_members9 = null;
            _tcOf_members9 = orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(5));
            _members[9] = new org.omg.CORBA.StructMember("cost", _tcOf_members9, null);
            _type = orb.create_struct_tc(OspfAdvHelper.id(), "OspfAdv", _members);
        }
        return _type;
    }

    public static java.lang.String id()
    {
        return "IDL:OspfTopology/OspfAdv:1.0";
    }

    public static OspfAdv read(org.omg.CORBA.portable.InputStream istream)
    {
        OspfAdv value = new OspfAdv();
        value.linkType = eLinkPhysicalTypeHelper.read(istream);
        // Unsigned 32-bit values land in a Java int, so a wire value of 4294967295 reads as -1
        // here and is written back unchanged.
        value.ifIx = istream.read_ulong();
        value.neighborIfIx = istream.read_ulong();
        value.nodeId = istream.read_ulong();
        value.nodeIp = sellatix.cms.idl.Common.sIpAddrHelper.read(istream);
        value.entIx = istream.read_ulong();
        value.nbrEntIx = istream.read_ulong();
        value.protType = eProtectionTypeHelper.read(istream);
        value.protRole = eProtectionRoleHelper.read(istream);
        value.cost = istream.read_ulong();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, OspfAdv value)
    {
        // Must mirror read field for field; a reordered line would make the peer decode every
        // later field at the wrong offset.
        eLinkPhysicalTypeHelper.write(ostream, value.linkType);
        ostream.write_ulong(value.ifIx);
        ostream.write_ulong(value.neighborIfIx);
        ostream.write_ulong(value.nodeId);
        sellatix.cms.idl.Common.sIpAddrHelper.write(ostream, value.nodeIp);
        ostream.write_ulong(value.entIx);
        ostream.write_ulong(value.nbrEntIx);
        eProtectionTypeHelper.write(ostream, value.protType);
        eProtectionRoleHelper.write(ostream, value.protRole);
        ostream.write_ulong(value.cost);
    }

}
