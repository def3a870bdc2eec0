/*
 * Marshals String arrays as the sequence alias sStatsIdStringList. The element TypeCode comes from
 * tStatsIdStringHelper, while the strings themselves go through the stream's own read_string and
 * write_string. The layout is a long count followed by each string.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;

public final class sStatsIdStringListHelper {
    private static TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, String[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * extract reads whatever the Any holds, without comparing its TypeCode to this one.
     */
    public static String[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    /**
     * Cached after the first call, so each later call returns the same TypeCode object.
     */
    public static TypeCode type() {
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sStatsIdStringList", org.omg.CORBA.ORB.init().create_sequence_tc(0, tStatsIdStringHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:Rmon/sStatsIdStringList:1.0";
    }

    public static String[] read(org.omg.CORBA.portable.InputStream is) {
        String[] value;
        int _len0 = is.read_long();
        try {
            int avail = is.available();
            // For 3 strings with 2 bytes left, the count exceeds avail, and MARSHAL is thrown
            // before any array is allocated.
            if (avail > 0 && _len0 > avail) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _len0);
            }
        } catch (java.io.IOException ex) {
        }
        value = new String[_len0];
        for (int _o0 = 0; _o0 < value.length; ++_o0) {
            value[_o0] = is.read_string();
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, String[] value) {
        os.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0) {
            os.write_string(value[_i0]);
        }
    }

}
