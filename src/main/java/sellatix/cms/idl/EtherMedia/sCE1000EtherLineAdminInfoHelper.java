/*
 * Marshals sCE1000EtherLineAdminInfo for CORBA streams and Any values. write emits flowControl and
 * loopback through their enum helpers around four primitives, a boolean, an unsigned long and two
 * unsigned shorts, and read consumes them in exactly that order. type() describes the same
 * sequence as a struct TypeCode built once and cached. insert and extract go through write and
 * read, so the three member lists must change together.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.If.eLoopbackHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sCE1000EtherLineAdminInfoHelper
{

    /**
     * Null until type() first runs, then shared by type(), insert and the holder's _type.
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            _type = ORB.init().create_struct_tc(id(), "sCE1000EtherLineAdminInfo", new StructMember[] {
                    new StructMember("flowControl", eFlowControlNegotiatedHelper.type(), null),
                    new StructMember("negotiation", 
                    ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
                    new StructMember("maxFrameSize", 
                    ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                    new StructMember("lowWaterMark", 
                    ORB.init().get_primitive_tc(TCKind.from_int(4)), null),
                    new StructMember("highWaterMark", 
                    ORB.init().get_primitive_tc(TCKind.from_int(4)), null),
                    new StructMember("loopback", eLoopbackHelper.type(), null)
                }
            );
        }
        return _type;
    }

    public static void insert(Any any, sCE1000EtherLineAdminInfo s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        // Decoding the freshly written bytes back into the Any makes it hold the struct under this
        // TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static sCE1000EtherLineAdminInfo extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:EtherMedia/sCE1000EtherLineAdminInfo:1.0";
    }

    public static sCE1000EtherLineAdminInfo read(InputStream istream)
    {
        sCE1000EtherLineAdminInfo s = new sCE1000EtherLineAdminInfo();
        s.flowControl = eFlowControlNegotiatedHelper.read(istream);
        s.negotiation = istream.read_boolean();
        s.maxFrameSize = istream.read_ulong();
        // Unsigned 16-bit reads land in a signed short, so 40000 on the wire becomes -25536 and
        // plain comparisons between the two water marks can invert.
        s.lowWaterMark = istream.read_ushort();
        s.highWaterMark = istream.read_ushort();
        s.loopback = eLoopbackHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, sCE1000EtherLineAdminInfo s)
    {
        eFlowControlNegotiatedHelper.write(ostream, s.flowControl);
        ostream.write_boolean(s.negotiation);
        ostream.write_ulong(s.maxFrameSize);
        ostream.write_ushort(s.lowWaterMark);
        ostream.write_ushort(s.highWaterMark);
        eLoopbackHelper.write(ostream, s.loopback);
    }
}
