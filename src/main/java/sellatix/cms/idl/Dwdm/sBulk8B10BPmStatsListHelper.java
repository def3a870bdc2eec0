/*
 * Marshals an unbounded sequence of sBulk8B10BPmStats, registered under the alias
 * sBulk8B10BPmStatsList. The wire form is a 32-bit element count followed by each element, written
 * through sBulk8B10BPmStatsHelper. insert and extract pass an Any through write and read, and type
 * caches the alias TypeCode.
 */
package sellatix.cms.idl.Dwdm;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sBulk8B10BPmStatsListHelper
{

    public static void insert(Any any, sBulk8B10BPmStats val[])
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static sBulk8B10BPmStats[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        // A bound of 0 in create_sequence_tc means the sequence has no maximum length; the alias
        // wraps that sequence TypeCode under this id.
        if(_type == null)
            _type = ORB.init().create_alias_tc(id(), "sBulk8B10BPmStatsList", ORB.init().create_sequence_tc(0, sBulk8B10BPmStatsHelper.type()));
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/sBulk8B10BPmStatsList:1.0";
    }

    public static sBulk8B10BPmStats[] read(InputStream istream)
    {
        int _len0 = istream.read_long();
        try
        {
            // A coarse sanity check that compares the element count with the bytes left. For
            // example, with 100 bytes available, a count of 200 is rejected with MARSHAL. When
            // available() reports 0 or throws IOException, the check is skipped.
            int avail = istream.available();
            if(avail > 0 && _len0 > avail)
                throw new MARSHAL((new StringBuilder()).append("Sequence length too large. Only ").append(avail).append(" available and trying to assign ").append(_len0).toString());
        }
        catch(IOException ignored) { }
        sBulk8B10BPmStats value[] = new sBulk8B10BPmStats[_len0];
        for(int _o0 = 0; _o0 < value.length; _o0++)
            value[_o0] = sBulk8B10BPmStatsHelper.read(istream);

        return value;
    }

    public static void write(OutputStream ostream, sBulk8B10BPmStats value[])
    {
        ostream.write_long(value.length);
        for(int _i0 = 0; _i0 < value.length; _i0++)
            sBulk8B10BPmStatsHelper.write(ostream, value[_i0]);

    }

    public sBulk8B10BPmStatsListHelper()
    {
    }
}
