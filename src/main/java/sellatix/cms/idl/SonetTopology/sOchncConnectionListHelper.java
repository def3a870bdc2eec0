/*
 * Converts arrays of OchncConnection object references to and from the CORBA wire format and into
 * and out of Any values. On the wire an array is a signed 32-bit count followed by each reference,
 * marshalled by OchncConnectionHelper. type() builds and caches an alias type code over an
 * unbounded sequence of the OchncConnection interface, and insert uses it to tag the Any.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchncConnectionListHelper {
	
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (org.omg.CORBA.Any a, OchncConnection[] that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static OchncConnection[] extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // Bound 0 makes the sequence unbounded. The element type code is built from the
            // interface repository id rather than from a helper.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(
                    id(),
                    "sOchncConnectionList",
                    org.omg.CORBA.ORB.init().create_sequence_tc(
                            0, 
                            org.omg.CORBA.ORB.init().create_interface_tc (
                                    "IDL:SonetTopology/OchncConnection:1.0",
                                    "OchncConnection")));
        }
        return _type;
    }

    public static String id () {
        return "IDL:SonetTopology/sOchncConnectionList:1.0";
    }

    public static OchncConnection[] read (org.omg.CORBA.portable.InputStream in) {
        OchncConnection[] result;
        // The count is read as a signed long, matching write.
        int len = in.read_long ();
        try {
            // The check runs only for a positive available() result. Example: len 300 with 64
            // bytes available throws MARSHAL, while 0 available or an IOException lets allocation
            // go ahead.
            int available = in.available ();
            if (available > 0 && len > available) {
                throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+available+" available and trying to assign "+len);
            }
        } catch (java.io.IOException e) {}
        // A negative len throws NegativeArraySizeException; a len of 0 gives an empty array.
        result = new OchncConnection[len];
        for (int i=0;i<result.length;i++) {
            result[i] = OchncConnectionHelper.read (in);
        }
        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, OchncConnection[] that) {
        // A null array throws NullPointerException; references are written in index order for read
        // to rebuild.
        out.write_long (that.length);
        for (int i=0;i<that.length;i++) {
            OchncConnectionHelper.write (out, that[i]);
        }
    }
}
