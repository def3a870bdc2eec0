/*
 * Converts arrays of OchTrailConnection object references to and from the CORBA wire format and
 * into and out of Any values. On the wire an array is a signed 32-bit count followed by each
 * element, marshalled by OchTrailConnectionHelper in index order. type() builds and caches an
 * alias type code over an unbounded sequence of the OchTrailConnection interface, and insert uses
 * it to tag the Any. read and write must keep the same layout.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchTrailConnectionListHelper {
	
    /**
     * Cached type code: null until type() first runs, then reused by every later call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (org.omg.CORBA.Any a, OchTrailConnection[] that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        // Reads the freshly marshalled bytes back into the Any, so it holds the value itself and
        // not only the type set above.
        a.read_value (out.create_input_stream (), type ());
    }

    public static OchTrailConnection[] extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // A bound of 0 makes the sequence unbounded. The element type code is built from the
            // interface repository id directly.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(
                    id(),
                    "sOchTrailConnectionList",
                    org.omg.CORBA.ORB.init().create_sequence_tc(
                            0, 
                            org.omg.CORBA.ORB.init().create_interface_tc (
                                    "IDL:SonetTopology/OchTrailConnection:1.0",
                                    "OchTrailConnection")));
        }
        return _type;
    }

    public static String id () {
        return "IDL:SonetTopology/sOchTrailConnectionList:1.0";
    }

    public static OchTrailConnection[] read (org.omg.CORBA.portable.InputStream in) {
        OchTrailConnection[] result;
        // The count is read as a signed long, which matches write_long in write.
        int len = in.read_long ();
        try {
            // The check runs only when the stream reports a positive byte count; a count of 0, or
            // an IOException from available(), skips it. Example: len 500 with 120 bytes available
            // throws MARSHAL before any array is allocated.
            int available = in.available ();
            if (available > 0 && len > available) {
                throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+available+" available and trying to assign "+len);
            }
        } catch (java.io.IOException e) {}
        // A negative len makes this allocation throw NegativeArraySizeException. A len of 0 gives
        // an empty array and no element reads.
        result = new OchTrailConnection[len];
        for (int i=0;i<result.length;i++) {
            result[i] = OchTrailConnectionHelper.read (in);
        }
        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, OchTrailConnection[] that) {
        // A null array throws NullPointerException here. Elements follow the count in index order,
        // which read depends on.
        out.write_long (that.length);
        for (int i=0;i<that.length;i++) {
            OchTrailConnectionHelper.write (out, that[i]);
        }
    }
}
