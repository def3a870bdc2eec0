/*
 * Marshals sRipAddressSummary structs. write emits summaryAddress via sIpAddrHelper and then
 * maskLength and cost as unsigned shorts, and read rebuilds a fresh instance in that order. type()
 * builds a matching three-member struct TypeCode once and caches it. insert and extract carry a
 * value through an Any with write and read.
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

public final class sRipAddressSummaryHelper
{
    public sRipAddressSummaryHelper()
    {
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            StructMember newMembers[] = new StructMember[3];
            newMembers[0] = new StructMember("summaryAddress", sIpAddrHelper.type(), null);
            // Both short members use the same primitive kind, matching the read_ushort and
            // write_ushort calls below.
            newMembers[1] = new StructMember("maskLength", ORB.init().get_primitive_tc(TCKind.from_int(4)), null);
            newMembers[2] = new StructMember("cost", ORB.init().get_primitive_tc(TCKind.from_int(4)), null);
            _type = ORB.init().create_struct_tc(id(), "sRipAddressSummary", newMembers);
        }
        return _type;
    }

    public static void insert(Any a, sRipAddressSummary that)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sRipAddressSummary extract(Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Node/sRipAddressSummary:1.0";
    }

    public static sRipAddressSummary read(InputStream istream)
    {
        sRipAddressSummary value = new sRipAddressSummary();
        value.summaryAddress = sIpAddrHelper.read(istream);
        // read_ushort returns a Java short, so values above 32767 on the wire come back negative;
        // for example, 65535 reads as -1.
        value.maskLength = istream.read_ushort();
        value.cost = istream.read_ushort();
        return value;
    }

    public static void write(OutputStream ostream, sRipAddressSummary value)
    {
        sIpAddrHelper.write(ostream, value.summaryAddress);
        ostream.write_ushort(value.maskLength);
        ostream.write_ushort(value.cost);
    }

    private static TypeCode _type = null;
}
