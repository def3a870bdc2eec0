/*
 * Converts sNetworkPmPathStats values to and from CORBA streams and Any values, and supplies their
 * TypeCode. read and write walk the seven members in one fixed order: the boolean fromPeerCard,
 * then six sPmStat values handled by sPmStatHelper. insert reuses write and extract reuses read.
 * The TypeCode built in type() lists the members in that same order, so adding, removing or moving
 * a member means changing all three together, or peers will misread the stream.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sNetworkPmPathStatsHelper
{

    /**
     * Cached struct TypeCode; it stays null until type() first runs and is then reused by every
     * later call.
     */
    private static TypeCode _type = null;

    /**
     * Builds the struct TypeCode once through the ORB returned by ORB.init(), giving each member
     * its own TypeCode. fromPeerCard uses a primitive kind that must agree with the boolean
     * carried by read and write.
     */
    public static TypeCode type()
    {
        if(_type == null){
            _type = ORB.init().create_struct_tc(
                id(), "sNetworkPmPathStats",
                new StructMember[]{
                    new StructMember(
                        "fromPeerCard",
                        ORB.init().get_primitive_tc(TCKind.from_int(8)),
                        null
                    ),
                    new StructMember(
                        "esne",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "sesne",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "uasne",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "esfe",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "sesfe",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    ),
                    new StructMember(
                        "uasfe",
                        sellatix.cms.idl.Common.sPmStatHelper.type(),
                        null
                    )
                }
            );
        }
        return _type;
    }

    /**
     * Sets the Any's type first, marshals s into a stream the Any creates, then reads that stream
     * back as the Any's value.
     */
    public static void insert(Any any, sNetworkPmPathStats s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sNetworkPmPathStats extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Ds123Media/sNetworkPmPathStats:1.0";
    }

    /**
     * Fills a new struct by reading members in declaration order, which must match the order write
     * uses exactly.
     */
    public static sNetworkPmPathStats read(InputStream istream)
    {
        sNetworkPmPathStats s = new sNetworkPmPathStats();
        s.fromPeerCard = istream.read_boolean();
        s.esne = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.sesne = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.uasne = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.esfe = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.sesfe = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        s.uasfe = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        return s;
    }

    public static void write(OutputStream ostream, sNetworkPmPathStats s)
    {
        ostream.write_boolean(s.fromPeerCard);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.esne);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.sesne);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.uasne);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.esfe);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.sesfe);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, s.uasfe);
    }

}
