/*
 * Marshals sBulk8B10BPmStats as an unsigned 32-bit ifIndex followed by two fixed-length arrays of
 * s8B10BPmStats. IDL arrays carry no length on the wire, so read always allocates 33 and 2
 * elements and write sends exactly that many. insert and extract pass an Any through write and
 * read. type builds and caches a TypeCode whose array members are sized 33 and 2 to match.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.If.tIndexHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sBulk8B10BPmStatsHelper
{

    public static void insert(Any any, sBulk8B10BPmStats val)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static sBulk8B10BPmStats extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type == null)
            _type = ORB.init().create_struct_tc(id(), "sBulk8B10BPmStats", (new StructMember[] {
                new StructMember("ifIndex", tIndexHelper.type(), null), new StructMember("pm15min", ORB.init().create_array_tc(33, s8B10BPmStatsHelper.type()), null), new StructMember("pm1day", ORB.init().create_array_tc(2, s8B10BPmStatsHelper.type()), null)
            }));
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/sBulk8B10BPmStats:1.0";
    }

    public static sBulk8B10BPmStats read(InputStream istream)
    {
        sBulk8B10BPmStats value = new sBulk8B10BPmStats();
        // The unsigned wire value lands in a signed Java int, so values above 2147483647 appear
        // negative.
        value.ifIndex = istream.read_ulong();
        value.pm15min = new s8B10BPmStats[33];
        for(int __index = 0; __index < 33; __index++)
            value.pm15min[__index] = s8B10BPmStatsHelper.read(istream);

        value.pm1day = new s8B10BPmStats[2];
        for(int __index = 0; __index < 2; __index++)
            value.pm1day[__index] = s8B10BPmStatsHelper.read(istream);

        return value;
    }

    public static void write(OutputStream ostream, sBulk8B10BPmStats value)
    {
        ostream.write_ulong(value.ifIndex);
        // A shorter array makes write throw MARSHAL after ifIndex is already on the stream. For
        // example, a 30-element pm15min gives "Incorrect array size 30, expecting 33". Only
        // indices 0 to 32 are sent.
        if(value.pm15min.length < 33)
            throw new MARSHAL((new StringBuilder()).append("Incorrect array size ").append(value.pm15min.length).append(", expecting ").append(33).toString());
        for(int __index = 0; __index < 33; __index++)
            s8B10BPmStatsHelper.write(ostream, value.pm15min[__index]);

        // Same guard for pm1day, with a required size of 2; a null array fails with a
        // NullPointerException instead.
        if(value.pm1day.length < 2)
            throw new MARSHAL((new StringBuilder()).append("Incorrect array size ").append(value.pm1day.length).append(", expecting ").append(2).toString());
        for(int __index = 0; __index < 2; __index++)
            s8B10BPmStatsHelper.write(ostream, value.pm1day[__index]);

    }

    public sBulk8B10BPmStatsHelper()
    {
    }
}
