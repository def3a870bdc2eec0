/*
 * Converts sIpccRw between its Java object and the CORBA stream encoding. write emits the six
 * fields in a fixed order and hands nested structs and enums to their helpers. read consumes the
 * fields in that same order into a new instance. insert and extract route this encoding through an
 * Any, and type() builds the struct TypeCode once and caches it, listing members in the stream
 * order.
 */
package sellatix.cms.idl.Ucp;

import sellatix.cms.idl.Common.sIpAddrHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sIpccRwHelper
{
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type==null)
        {
            // The member order and kinds must match read and write exactly; reordering either side
            // alone makes the Any contents disagree with the TypeCode describing them.
            _type = ORB.init().create_struct_tc(id(), "sIpccRw",
            new StructMember[]
            {
                new StructMember("localIpcc", sIpAddrHelper.type(), null),
                new StructMember("remoteIpcc", sIpAddrHelper.type(), null),
                new StructMember("lmpHelloParams", sLmpHelloRwHelper.type(), null),
                new StructMember("mtu", ORB.init().get_primitive_tc(TCKind.from_int(4)), null),
                new StructMember("crcMode", eCrcModeHelper.type(), null),
                new StructMember("tunnelMode", eTunnelModeHelper.type(), null)
            });
        }
        return _type;
    }

    public static void insert(Any any, sIpccRw that)
    {
        // The type is set first, and the marshalled bytes are then read back, so the Any holds the
        // value in encoded form rather than as a reference to the passed object.
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sIpccRw extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Ucp/sIpccRw:1.0";
    }

    /**
     * Allocates a fresh instance on each call and fills it field by field; a stream that ends
     * early fails partway through, and no partial object is returned.
     */
    public static sIpccRw read(InputStream istream)
    {
        sIpccRw result = new sIpccRw();
        result.localIpcc = sIpAddrHelper.read(istream);
        result.remoteIpcc = sIpAddrHelper.read(istream);
        result.lmpHelloParams = sLmpHelloRwHelper.read(istream);
        result.mtu = istream.read_ushort();
        result.crcMode = eCrcModeHelper.read(istream);
        result.tunnelMode = eTunnelModeHelper.read(istream);
        return result;
    }

    public static void write(OutputStream ostream, sIpccRw value)
    {
        sIpAddrHelper.write(ostream, value.localIpcc);
        sIpAddrHelper.write(ostream, value.remoteIpcc);
        sLmpHelloRwHelper.write(ostream, value.lmpHelloParams);
        ostream.write_ushort(value.mtu);
        eCrcModeHelper.write(ostream, value.crcMode);
        eTunnelModeHelper.write(ostream, value.tunnelMode);
    }

}
