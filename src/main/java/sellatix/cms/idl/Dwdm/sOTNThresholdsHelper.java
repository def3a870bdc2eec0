/*
 * Encodes and decodes sOTNThresholds as five consecutive signed 32-bit longs, in the order es,
 * ses, uas, fc, bbe. The same order appears in the TypeCode that type() builds, in read and in
 * write, so reordering any one of them breaks the other two. Each member is declared with the
 * tIntervalCounterHelper TypeCode, while read and write use read_long and write_long directly.
 * insert and extract round-trip values through an Any.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.tIntervalCounterHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sOTNThresholdsHelper
{
    public static void insert(Any any, sOTNThresholds that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOTNThresholds extract(Any any)
    {
        return read(any.create_input_stream());
    }

    /**
     * Cached struct TypeCode, built once on the first call to type().
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type == null) {
            // Each of the five members uses the same member TypeCode; their order here defines the
            // struct layout that Any handling relies on.
            _type = ORB.init().create_struct_tc(
                    id(),
                    "sOTNThresholds",
                    new StructMember[] {
                            new StructMember("es",
                                    tIntervalCounterHelper.type(),
                                    null),
                            new StructMember("ses",
                                    tIntervalCounterHelper.type(),
                                    null),
                            new StructMember("uas",
                                    tIntervalCounterHelper.type(),
                                    null),
                            new StructMember("fc",
                                    tIntervalCounterHelper.type(),
                                    null),
                            new StructMember("bbe",
                                    tIntervalCounterHelper.type(),
                                    null)});
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/sOTNThresholds:1.0";
    }

    /**
     * Reads the five counters in declaration order into a new object; each Java int takes the full
     * signed 32-bit range.
     */
    public static sOTNThresholds read(org.omg.CORBA.portable.InputStream istream)
    {
        sOTNThresholds value = new sOTNThresholds();
        value.es = istream.read_long();
        value.ses = istream.read_long();
        value.uas = istream.read_long();
        value.fc = istream.read_long();
        value.bbe = istream.read_long();
        return value;
    }

    /**
     * Writes the counters in the same order read consumes them; no value is checked, so negative
     * counts pass through unchanged.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sOTNThresholds value)
    {
        ostream.write_long(value.es);
        ostream.write_long(value.ses);
        ostream.write_long(value.uas);
        ostream.write_long(value.fc);
        ostream.write_long(value.bbe);
    }
}
