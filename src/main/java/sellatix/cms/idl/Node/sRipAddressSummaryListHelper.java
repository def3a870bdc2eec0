/*
 * Marshals sRipAddressSummary arrays as a CORBA sequence whose wire form is a long count followed
 * by each element written by sRipAddressSummaryHelper; read mirrors that order. insert and extract
 * move arrays through an Any with the same pair. type() creates the alias TypeCode on first use
 * and keeps it in _type.
 */
package sellatix.cms.idl.Node;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sRipAddressSummaryListHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, sRipAddressSummary[] val)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static sRipAddressSummary[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
            _type = ORB.init().create_alias_tc(id(), "sRipAddressSummaryList", ORB.init().create_sequence_tc(0, sRipAddressSummaryHelper.type()));

        return _type;
    }

    public static String id()
    {
        return "IDL:Node/sRipAddressSummaryList:1.0";
    }

    public static sRipAddressSummary[] read(InputStream istream)
    {
        int length = istream.read_long();
        try {
            final int avail = istream.available();
            // A count above the stream's remaining bytes, such as 100 with 20 available, throws
            // MARSHAL before any allocation. When available() gives 0 or fails, the count is
            // trusted.
            if (avail > 0 && length > avail)
                throw new MARSHAL("Sequence length too large. Only "+avail+" available and trying to assign "+length);
        }
        catch (IOException ex) { }

        final sRipAddressSummary[] sequence = new sRipAddressSummary[length];
        for (int i=0; i < sequence.length; i++)
            sequence[i] = sRipAddressSummaryHelper.read(istream);

        return sequence;
    }

    public static void write(OutputStream ostream, sRipAddressSummary[] val)
    {
        ostream.write_long(val.length);
        for (int i=0; i < val.length; i++)
            sRipAddressSummaryHelper.write(ostream, val[i]);
    }
}
