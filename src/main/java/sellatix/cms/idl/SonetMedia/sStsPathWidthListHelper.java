/*
 * Marshals short arrays as an unbounded sequence aliased under its own id, writing a long count
 * followed by the elements as one unsigned-short array; type() caches the alias TypeCode on first
 * use.
 */
package sellatix.cms.idl.SonetMedia;

public final class sStsPathWidthListHelper {

    private static org.omg.CORBA.TypeCode      _type = null;

    public static void insert(org.omg.CORBA.Any a,
                short [] s) {
            a.type(type());
            org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
            write(out, s);
            a.read_value(out.create_input_stream(), type());
        }

    public static short[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
        }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb =
                org.omg.CORBA.ORB.init();
            _type = orb.create_alias_tc( id(), "sStsPathWidthList",
                orb.create_sequence_tc( 0, sellatix.cms.idl.SonetMedia.tStsPathWidthHelper.type() )
            );
        }
        return _type;
        }

    public static String id( ) {
        return "IDL:SonetMedia/sStsPathWidthList:1.0";
        }

    public static short[] read(
                org.omg.CORBA.portable.InputStream _in) {
            int _temp_len = _in.read_long();
            try {
                // A count above the positive byte count that available() reports throws MARSHAL
                // before allocation.
                int _temp_avail = _in.available();
                if (_temp_avail > 0 && _temp_len > _temp_avail)
                    throw new org.omg.CORBA.MARSHAL( "Sequence length too large. Only " + _temp_avail
                                                   + " available and trying to assign " + _temp_len);
            } catch(java.io.IOException ex) {   }

            short[] s = new short[_temp_len];
            // Each element is read as an unsigned short into a Java short, so wire values above
            // 32767 come back negative; for example 40000 arrives as -25536.
            _in.read_ushort_array(s, 0, s.length);
            return s;
        }

    public static void write(
                org.omg.CORBA.portable.OutputStream _out,
                short[] s) {
            _out.write_long(s.length);
            // For {1, 3} this writes count 2, then 1 and 3 as unsigned shorts.
            _out.write_ushort_array(s, 0, s.length);
        }

}
