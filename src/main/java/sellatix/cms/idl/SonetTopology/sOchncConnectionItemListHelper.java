/*
 * Encodes arrays of sOchncConnectionItem as a signed 32-bit count followed by each item,
 * marshalled by sOchncConnectionItemHelper. type() caches an alias type code over an unbounded
 * sequence of the item struct. insert and extract apply the same read and write to Any values.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchncConnectionItemListHelper {
	
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (org.omg.CORBA.Any a, sOchncConnectionItem[] that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sOchncConnectionItem[] extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // An unbounded sequence (bound 0) whose element type code comes from
            // sOchncConnectionItemHelper.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(
                    id(),
                    "sOchncConnectionItemList",
                    org.omg.CORBA.ORB.init().create_sequence_tc(
                            0, 
                            sOchncConnectionItemHelper.type()));
        }
        return _type;
    }

    public static String id () {
        return "IDL:SonetTopology/sOchncConnectionItemList:1.0";
    }

    public static sOchncConnectionItem[] read (org.omg.CORBA.portable.InputStream in) {
        sOchncConnectionItem[] result;
        // The signed count written by write_long in write.
        int len = in.read_long ();
        try {
            int available = in.available ();
            // Rejects a count larger than the reported available bytes, but only when that report
            // is positive. Example: 10 items with 4 bytes available throws MARSHAL, and an
            // IOException from available() skips the check.
            if (available > 0 && len > available) {
                throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+available+" available and trying to assign "+len);
            }
        } catch (java.io.IOException e) {}
        // A negative count throws NegativeArraySizeException here; zero yields an empty array.
        result = new sOchncConnectionItem[len];
        for (int i=0;i<result.length;i++) {
            result[i] = sOchncConnectionItemHelper.read (in);
        }
        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, sOchncConnectionItem[] that) {
        // A null array fails here with NullPointerException; items follow in index order.
        out.write_long (that.length);
        for (int i=0;i<that.length;i++) {
            sOchncConnectionItemHelper.write (out, that[i]);
        }
    }
}
