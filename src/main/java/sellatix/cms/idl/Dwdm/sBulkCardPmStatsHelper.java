/*
 * Marshals sBulkCardPmStats with the same layout as sBulk8B10BPmStatsHelper but with sCardPmStats
 * elements. On the wire come an unsigned 32-bit ifIndex, then 33 entries for pm15min and 2 for
 * pm1day, with no length prefix. read always builds arrays of those sizes, and write requires the
 * given arrays to hold at least that many. insert and extract route an Any through write and read,
 * and type caches a struct TypeCode with array members sized 33 and 2.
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

public final class sBulkCardPmStatsHelper
{

    public static void insert(Any any, sBulkCardPmStats val)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static sBulkCardPmStats extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        // Cached after the first call; the array sizes here must stay equal to the loop bounds in
        // read and write.
        if(_type == null)
            _type = ORB.init().create_struct_tc(id(), "sBulkCardPmStats", (new StructMember[] {
                new StructMember("ifIndex", tIndexHelper.type(), null), new StructMember("pm15min", ORB.init().create_array_tc(33, sCardPmStatsHelper.type()), null), new StructMember("pm1day", ORB.init().create_array_tc(2, sCardPmStatsHelper.type()), null)
            }));
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/sBulkCardPmStats:1.0";
    }

    public static sBulkCardPmStats read(InputStream istream)
    {
        sBulkCardPmStats value = new sBulkCardPmStats();
        value.ifIndex = istream.read_ulong();
        value.pm15min = new sCardPmStats[33];
        for(int __index = 0; __index < 33; __index++)
            value.pm15min[__index] = sCardPmStatsHelper.read(istream);

        value.pm1day = new sCardPmStats[2];
        for(int __index = 0; __index < 2; __index++)
            value.pm1day[__index] = sCardPmStatsHelper.read(istream);

        return value;
    }

    public static void write(OutputStream ostream, sBulkCardPmStats value)
    {
        ostream.write_ulong(value.ifIndex);
        // Fewer than 33 entries throws MARSHAL with ifIndex already written. For example, length
        // 10 yields "Incorrect array size 10, expecting 33". Elements past index 32 are not sent.
        if(value.pm15min.length < 33)
            throw new MARSHAL((new StringBuilder()).append("Incorrect array size ").append(value.pm15min.length).append(", expecting ").append(33).toString());
        for(int __index = 0; __index < 33; __index++)
            sCardPmStatsHelper.write(ostream, value.pm15min[__index]);

        // Same guard for pm1day, with a required size of 2.
        if(value.pm1day.length < 2)
            throw new MARSHAL((new StringBuilder()).append("Incorrect array size ").append(value.pm1day.length).append(", expecting ").append(2).toString());
        for(int __index = 0; __index < 2; __index++)
            sCardPmStatsHelper.write(ostream, value.pm1day[__index]);

    }

    public sBulkCardPmStatsHelper()
    {
    }
}
