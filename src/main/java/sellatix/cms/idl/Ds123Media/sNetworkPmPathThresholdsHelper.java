/*
 * Marshals sNetworkPmPathThresholds to and from CORBA streams and Any values, and supplies its
 * struct TypeCode. read and write move the six int members in one fixed order as CORBA longs.
 * insert is built on write and extract on read. type() lists the members in that same order, so
 * the three must change together.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sNetworkPmPathThresholdsHelper
{

    /**
     * Holds the TypeCode after its first construction; it is null before that.
     */
    private static TypeCode _type = null;

    /**
     * Each member is described by tIntervalCounterHelper.type(), while read and write carry it
     * with read_long and write_long.
     */
    public static TypeCode type()
    {
        if(_type == null){
            _type = ORB.init().create_struct_tc(
                id(), "sNetworkPmPathThresholds",
                new StructMember[]{
                    new StructMember(
                        "esne",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "sesne",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "uasne",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "esfe",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "sesfe",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "uasfe",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    )
                }
            );
        }
        return _type;
    }

    /**
     * Sets the type before writing so the Any's value and TypeCode agree, then copies the encoded
     * bytes back in with read_value.
     */
    public static void insert(Any any, sNetworkPmPathThresholds s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sNetworkPmPathThresholds extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Ds123Media/sNetworkPmPathThresholds:1.0";
    }

    /**
     * Reads six CORBA longs in the order write emits them, so the struct comes back field for
     * field.
     */
    public static sNetworkPmPathThresholds read(InputStream istream)
    {
        sNetworkPmPathThresholds s = new sNetworkPmPathThresholds();
        s.esne = istream.read_long();
        s.sesne = istream.read_long();
        s.uasne = istream.read_long();
        s.esfe = istream.read_long();
        s.sesfe = istream.read_long();
        s.uasfe = istream.read_long();
        return s;
    }

    /**
     * Writes every member, zeros included, as a CORBA long; Java ints pass through unchanged
     * because both are 32-bit.
     */
    public static void write(OutputStream ostream, sNetworkPmPathThresholds s)
    {
        ostream.write_long(s.esne);
        ostream.write_long(s.sesne);
        ostream.write_long(s.uasne);
        ostream.write_long(s.esfe);
        ostream.write_long(s.sesfe);
        ostream.write_long(s.uasfe);
    }

}
