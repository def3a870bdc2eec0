/*
 * Marshals short arrays as the sequence alias sStatsSeriesIndices, whose elements are unsigned
 * shorts. Unlike the element-by-element helpers, read and write move the whole array in a single
 * read_ushort_array or write_ushort_array call after the long count.
 */
package sellatix.cms.idl.Rmon;

final public class sStatsSeriesIndicesHelper {

    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, short[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static short[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    /**
     * Created once and cached for all later calls.
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sStatsSeriesIndices", org.omg.CORBA.ORB.init().create_sequence_tc(0, tStatsSeriesIndexHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:Rmon/sStatsSeriesIndices:1.0";
    }

    public static short[] read(org.omg.CORBA.portable.InputStream is) {
        short[] value;
        int _len0 = is.read_long();
        try {
            int avail = is.available();
            // With 4 bytes left, a count of 10 raises MARSHAL before the array is allocated.
            if (avail > 0 && _len0 > avail) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _len0);
            }
        } catch (java.io.IOException ex) {
        }
        value = new short[_len0];
        // Unsigned values above 32767 land as negatives; for example, 65535 becomes -1.
        is.read_ushort_array(value, 0, value.length);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, short[] value) {
        os.write_long(value.length);
        os.write_ushort_array(value, 0, value.length);
    }

}
