/*
 * Marshals sStats arrays as a counted CORBA sequence: write sends the element count and then each
 * element through sStatsHelper, and read reverses this. The TypeCode is an alias named sStatsList
 * over an unbounded sequence of sStats.
 */
package sellatix.cms.idl.Ds123Media;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sStatsListHelper
{

    private static TypeCode _type = null;

    public static void insert(Any any, sStats s[])
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sStats[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    /**
     * A bound of 0 in create_sequence_tc marks the sequence as unbounded.
     */
    public static TypeCode type()
    {
        if(_type == null)
            _type = ORB.init().create_alias_tc(
                id(), "sStatsList",
                ORB.init().create_sequence_tc(0, sStatsHelper.type())
            );
        return _type;
    }

    public static String id()
    {
        return "IDL:Ds123Media/sStatsList:1.0";
    }

    /**
     * Checks the count against available() before allocating: with 500 announced and 120 available
     * it throws MARSHAL, while an available() of 0, or an IOException, skips the check.
     */
    public static sStats[] read(InputStream istream)
    {
        sStats s[] = null;
        int length = istream.read_long();
        try
        {
            int available = istream.available();
            if(available > 0 && length > available)
                throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + length);
        }
        catch(IOException ioexception) { }
        s = new sStats[length];
        for(int j = 0; j < s.length; j++)
            s[j] = sStatsHelper.read(istream);

        return s;
    }

    /**
     * A zero-length array writes only the count 0.
     */
    public static void write(OutputStream ostream, sStats s[])
    {
        ostream.write_long(s.length);
        for(int i = 0; i < s.length; i++)
            sStatsHelper.write(ostream, s[i]);

    }

}
