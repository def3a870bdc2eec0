/*
 * Marshals sRouteEntry structs. write emits destAddr, maskLength, gateway, usage and ifName in
 * that order, using sIpAddrHelper for both addresses, and read rebuilds a new instance in the same
 * order. type() builds a five-member struct TypeCode once and caches it in _type. insert and
 * extract move a value through an Any using write and read.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddrHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sRouteEntryHelper
{
    public sRouteEntryHelper()
    {
    }

    public static TypeCode type()
    {
        if(_type == null)
        {
            StructMember newMembers[] = new StructMember[5];
            newMembers[0] = new StructMember("destAddr", sIpAddrHelper.type(), null);
            newMembers[1] = new StructMember("maskLength", ORB.init().get_primitive_tc(TCKind.from_int(4)), null);
            newMembers[2] = new StructMember("gateway", sIpAddrHelper.type(), null);
            // The primitive kinds for maskLength and usage must stay consistent with the
            // read_ushort and read_ulong calls that marshal them.
            newMembers[3] = new StructMember("usage", ORB.init().get_primitive_tc(TCKind.from_int(5)), null);
            // ifName is typed as a bounded string of at most 16 characters.
            newMembers[4] = new StructMember("ifName", ORB.init().create_string_tc(16), null);
            _type = ORB.init().create_struct_tc(id(), "sRouteEntry", newMembers);
        }
        return _type;
    }

    public static void insert(Any a, sRouteEntry that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sRouteEntry extract(Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/sRouteEntry:1.0";
    }

    public static sRouteEntry read(InputStream istream)
    {
        sRouteEntry value = new sRouteEntry();
        value.destAddr = sIpAddrHelper.read(istream);
        value.maskLength = istream.read_ushort();
        value.gateway = sIpAddrHelper.read(istream);
        // read_ulong yields a Java int, so wire values above 2147483647 come back negative.
        value.usage = istream.read_ulong();
        value.ifName = istream.read_string();
        return value;
    }

    public static void write(OutputStream ostream, sRouteEntry value)
    {
        sIpAddrHelper.write(ostream, value.destAddr);
        ostream.write_ushort(value.maskLength);
        sIpAddrHelper.write(ostream, value.gateway);
        ostream.write_ulong(value.usage);
        ostream.write_string(value.ifName);
    }

    private static TypeCode _type = null;
}
