/*
 * Marshals sTimedStats arrays as the unbounded sequence alias sStatsSeries, passing each element
 * to sTimedStatsHelper. The wire form is a long count, then each element in order.
 * sTimedStatsHelper writes each element as an unsigned 64-bit count and an unsigned 32-bit time
 * stamp.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;

public final class sStatsSeriesHelper {
    private static TypeCode _type = null;

    /**
     * The Any gets its TypeCode first; then the bytes written to a scratch stream are copied in by
     * read_value.
     */
    public static void insert(org.omg.CORBA.Any a, sTimedStats[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sTimedStats[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sStatsSeries", org.omg.CORBA.ORB.init().create_sequence_tc(0, sTimedStatsHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:Rmon/sStatsSeries:1.0";
    }

    public static sTimedStats[] read(org.omg.CORBA.portable.InputStream is) {
        sTimedStats[] value;
        int _len0 = is.read_long();
        try {
            int avail = is.available();
            if (avail > 0 && _len0 > avail) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _len0);
            }
        } catch (java.io.IOException ex) {
        }
        // The array is sized from the count before any element is read, and a count of 0 yields an
        // empty array, not null.
        value = new sTimedStats[_len0];
        for (int _o0 = 0; _o0 < value.length; ++_o0) {
            value[_o0] = sTimedStatsHelper.read(is);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, sTimedStats[] value) {
        os.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0) {
            sTimedStatsHelper.write(os, value[_i0]);
        }
    }

}
