/*
 * Marshals arrays of sStsTapItem as an unbounded IDL sequence: a 32-bit count followed by each
 * element encoded through sStsTapItemHelper. type() wraps an unbounded sequence TypeCode (bound 0)
 * in an alias named sStsTapItemList and caches it. insert and extract route through write and
 * read, so Any values and plain streams share one encoding.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class sStsTapItemListHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, sStsTapItem[] that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sStsTapItem[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = ORB.init().create_alias_tc(sellatix.cms.idl.SonetTopology.sStsTapItemListHelper.id(), "sStsTapItemList", ORB.init().create_sequence_tc(0, sellatix.cms.idl.SonetTopology.sStsTapItemHelper.type()));
        }
        return _type;
    }

    public static String id() {
        return "IDL:SonetTopology/sStsTapItemList:1.0";
    }

    public static sStsTapItem[] read(org.omg.CORBA.portable.InputStream istream) {
        sStsTapItem value[] = null;
        // The count is read as a signed int; a negative count makes the array allocation below
        // throw NegativeArraySizeException.
        int _len0 = istream.read_long();
        // Check length according to following rules:   
        //  If any elements remain to be read in the stream, then the  
        //  length must be less than or equal to that number.   
        try {
            // The check applies only when the stream reports a positive figure: a count of 10 with
            // 4 available throws MARSHAL, while 0 available lets any count through.
            int _availableItems = istream.available();
            if (_availableItems > 0 && _len0 > _availableItems) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + _availableItems + " available and trying to assign " + _len0);
            }
        } catch (java.io.IOException ex) {
            // availability unknown; the check is skipped
        }
        value = new sStsTapItem[_len0];
        for (int _o2 = 0; _o2 < value.length; ++_o2) {
            value[_o2] = sStsTapItemHelper.read(istream);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sStsTapItem[] value) {
        // The array must be non-null; its length goes first so that read knows how many elements
        // to decode.
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0) {
            sStsTapItemHelper.write(ostream, value[_i0]);
        }
    }

}
