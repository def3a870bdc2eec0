/*
 * Converts sNeighbor to and from CORBA streams. write emits the index, node id, name, flag,
 * admin-state enum and nested RSVP config, in that order, and read rebuilds a new instance from
 * the same order. The alias helpers supply member TypeCodes for index, nodeId and name. type()
 * builds the struct TypeCode on first use and caches it. insert and extract wrap this encoding in
 * an Any.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sNeighborHelper
{
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type==null)
        {
            // The members and their order must agree with read and write; the first three take
            // their TypeCodes from alias helpers, while the stream calls use the raw ushort, ulong
            // and string primitives directly.
            _type = ORB.init().create_struct_tc(id(), "sNeighbor",
            new StructMember[]
            {
                new StructMember("index", tNeighborIndexHelper.type(), null),
                new StructMember("nodeId", tNodeIdHelper.type(), null),
                new StructMember("name", tNodeNameHelper.type(), null),
                new StructMember("ndEnable", ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("adminState", eUcpAdminStateHelper.type(), null),
                new StructMember("rsvpConfig", sRsvpNeighborConfigHelper.type(), null)
            });
        }
        return _type;
    }

    public static void insert(Any any, sNeighbor that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sNeighbor extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Ucp/sNeighbor:1.0";
    }

    public static sNeighbor read(InputStream istream)
    {
        sNeighbor result = new sNeighbor();
        // Unsigned values land in signed Java types: an index of 65535 reads as -1, and a node id
        // of 4294967295 reads as -1.
        result.index = istream.read_ushort();
        result.nodeId = istream.read_ulong();
        result.name = istream.read_string();
        result.ndEnable = istream.read_boolean();
        result.adminState = eUcpAdminStateHelper.read(istream);
        result.rsvpConfig = sRsvpNeighborConfigHelper.read(istream);
        return result;
    }

    public static void write(OutputStream ostream, sNeighbor value)
    {
        ostream.write_ushort(value.index);
        ostream.write_ulong(value.nodeId);
        ostream.write_string(value.name);
        ostream.write_boolean(value.ndEnable);
        eUcpAdminStateHelper.write(ostream, value.adminState);
        sRsvpNeighborConfigHelper.write(ostream, value.rsvpConfig);
    }

}
