/*
 * Marshals sThresholds to and from CORBA streams and Any values, and provides its struct TypeCode.
 * read and write move the thirteen int members in declaration order as CORBA longs. insert wraps
 * write and extract wraps read. type() declares the same thirteen members in the same order. Any
 * field added to sThresholds must go in the same position in all three places, or peers decoding
 * with the TypeCode or the stream would misplace every later value.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sThresholdsHelper
{

    /**
     * Struct TypeCode cache; it is null until the first type() call.
     */
    private static TypeCode _type = null;

    /**
     * Builds the TypeCode on first use through the ORB returned by ORB.init(), and returns the
     * cached instance after that.
     */
    public static TypeCode type()
    {
        if(_type == null){
            // Each member is typed with tIntervalCounterHelper.type(), while read and write carry
            // the value as a 32-bit CORBA long.
            _type = ORB.init().create_struct_tc(
                id(), "sThresholds",
                new StructMember[]{
                    new StructMember(
                        "cv",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "es",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "ses",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "loss",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "sas",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "ais",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "uas",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "bbe",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "sefs",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "esa",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "esb",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "css",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    ),
                    new StructMember(
                        "fc",
                        sellatix.cms.idl.Common.tIntervalCounterHelper.type(),
                        null
                    )
                }
            );
        }
        return _type;
    }

    /**
     * Sets the TypeCode, writes s into a stream the Any creates, then loads the bytes back so the
     * Any holds both type and value.
     */
    public static void insert(Any any, sThresholds s)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Reads the Any's stored value with read, expecting the thirteen-long layout that insert
     * produced.
     */
    public static sThresholds extract(Any any)
    {
        return read(any.create_input_stream());
    }

    /**
     * Repository id used in the TypeCode to identify the struct across the ORB boundary.
     */
    public static String id()
    {
        return "IDL:Ds123Media/sThresholds:1.0";
    }

    /**
     * Reads thirteen longs into a new struct; a threshold of 0 round-trips as 0, because nothing
     * is skipped or defaulted.
     */
    public static sThresholds read(InputStream istream)
    {
        sThresholds s = new sThresholds();
        s.cv = istream.read_long();
        s.es = istream.read_long();
        s.ses = istream.read_long();
        s.loss = istream.read_long();
        s.sas = istream.read_long();
        s.ais = istream.read_long();
        s.uas = istream.read_long();
        s.bbe = istream.read_long();
        s.sefs = istream.read_long();
        s.esa = istream.read_long();
        s.esb = istream.read_long();
        s.css = istream.read_long();
        s.fc = istream.read_long();
        return s;
    }

    /**
     * Writes the thirteen fields in the order read takes them back: 52 bytes of payload before any
     * alignment padding.
     */
    public static void write(OutputStream ostream, sThresholds s)
    {
        ostream.write_long(s.cv);
        ostream.write_long(s.es);
        ostream.write_long(s.ses);
        ostream.write_long(s.loss);
        ostream.write_long(s.sas);
        ostream.write_long(s.ais);
        ostream.write_long(s.uas);
        ostream.write_long(s.bbe);
        ostream.write_long(s.sefs);
        ostream.write_long(s.esa);
        ostream.write_long(s.esb);
        ostream.write_long(s.css);
        ostream.write_long(s.fc);
    }

}
