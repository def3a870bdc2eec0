/*
 * Marshals arrays of eStatsId as an unbounded IDL sequence named sStatsIdList, passing each
 * element to eStatsIdHelper. The wire form is a long element count followed by the elements in
 * array order, and read and write must keep that order.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;

public final class sStatsIdListHelper {
    private static TypeCode _type = null;

    /**
     * The array is first written to a scratch stream, and read_value then copies those bytes into
     * the Any together with this TypeCode.
     */
    public static void insert(org.omg.CORBA.Any a, eStatsId[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eStatsId[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sStatsIdList", org.omg.CORBA.ORB.init().create_sequence_tc(0, eStatsIdHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:Rmon/sStatsIdList:1.0";
    }

    public static eStatsId[] read(org.omg.CORBA.portable.InputStream is) {
        eStatsId[] value;
        int _len0 = is.read_long();
        try {
            int avail = is.available();
            // A count of 0 skips the loop and yields an empty array; a count above the remaining
            // bytes raises MARSHAL.
            if (avail > 0 && _len0 > avail) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _len0);
            }
        } catch (java.io.IOException ex) {
        }
        value = new eStatsId[_len0];
        for (int _o0 = 0; _o0 < value.length; ++_o0) {
            value[_o0] = eStatsIdHelper.read(is);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, eStatsId[] value) {
        os.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0) {
            eStatsIdHelper.write(os, value[_i0]);
        }
    }

}
