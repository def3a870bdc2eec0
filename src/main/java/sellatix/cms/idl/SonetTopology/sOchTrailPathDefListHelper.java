/*
 * Encodes arrays of sOchTrailPathDef as a signed 32-bit count followed by each struct, as
 * marshalled by sOchTrailPathDefHelper. type() caches an alias type code over an unbounded
 * sequence of the struct's own type code. insert and extract build on read and write for Any
 * values.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOchTrailPathDefListHelper {
	
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (org.omg.CORBA.Any a, sOchTrailPathDef[] that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sOchTrailPathDef[] extract (org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // Sequence bound 0 means unbounded. The element type comes from
            // sOchTrailPathDefHelper, so changes to that struct flow through here.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(
                    id(),
                    "sOchTrailPathDefList",
                    org.omg.CORBA.ORB.init().create_sequence_tc(
                            0, 
                            sOchTrailPathDefHelper.type()));
        }
        return _type;
    }

    public static String id () {
        return "IDL:SonetTopology/sOchTrailPathDefList:1.0";
    }

    public static sOchTrailPathDef[] read (org.omg.CORBA.portable.InputStream in) {
        sOchTrailPathDef[] result;
        // The count is signed, which matches write_long in write.
        int len = in.read_long ();
        try {
            int available = in.available ();
            // The size check applies only when available() returns a positive number. Example: len
            // 40 with 8 bytes available throws MARSHAL, while an IOException leaves len unchecked.
            if (available > 0 && len > available) {
                throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+available+" available and trying to assign "+len);
            }
        } catch (java.io.IOException e) {}
        // A negative len throws NegativeArraySizeException here; a len of 0 returns an empty
        // array.
        result = new sOchTrailPathDef[len];
        for (int i=0;i<result.length;i++) {
            result[i] = sOchTrailPathDefHelper.read (in);
        }
        return result;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, sOchTrailPathDef[] that) {
        // A null array throws NullPointerException. Each element must be non-null, because its
        // fields are read during writing.
        out.write_long (that.length);
        for (int i=0;i<that.length;i++) {
            sOchTrailPathDefHelper.write (out, that[i]);
        }
    }
}
