/*
 * Marshals sStsPathTraceInfo arrays as a CORBA sequence aliased under its own repository id. On
 * the wire a long element count comes first, then each element as written by
 * sStsPathTraceInfoHelper; read rebuilds the array in the same order. type() caches the alias
 * TypeCode in _type on first use.
 */
package sellatix.cms.idl.SonetMedia;

public final class sStsPathTraceInfoListHelper {

    private static org.omg.CORBA.TypeCode      _type = null;

    public static void insert(org.omg.CORBA.Any a,
                sellatix.cms.idl.SonetMedia.sStsPathTraceInfo [] s) {
            a.type(type());
            org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
            write(out, s);
            a.read_value(out.create_input_stream(), type());
        }

    public static sellatix.cms.idl.SonetMedia.sStsPathTraceInfo[] extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
        }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb =
                org.omg.CORBA.ORB.init();
            // Bound 0 makes the sequence unbounded; the alias wraps it so the list keeps its own
            // name and id.
            _type = orb.create_alias_tc( id(), "sStsPathTraceInfoList",
                orb.create_sequence_tc( 0, sellatix.cms.idl.SonetMedia.sStsPathTraceInfoHelper.type() )
            );
        }
        return _type;
        }

    public static String id( ) {
        return "IDL:SonetMedia/sStsPathTraceInfoList:1.0";
        }

    public static sellatix.cms.idl.SonetMedia.sStsPathTraceInfo[] read(
                org.omg.CORBA.portable.InputStream _in) {
            int _temp_len = _in.read_long();
            try {
                // Rejects a count larger than the bytes the stream reports as left, before the
                // array is allocated; for example a count of 5 with 3 bytes available throws
                // MARSHAL with "Only 3 available and trying to assign 5". The check only runs when
                // available() is positive.
                int _temp_avail = _in.available();
                if (_temp_avail > 0 && _temp_len > _temp_avail)
                    throw new org.omg.CORBA.MARSHAL( "Sequence length too large. Only " + _temp_avail
                                                   + " available and trying to assign " + _temp_len);
            } catch(java.io.IOException ex) {   }

            sellatix.cms.idl.SonetMedia.sStsPathTraceInfo[] s = new sellatix.cms.idl.SonetMedia.sStsPathTraceInfo[_temp_len];
            for ( int i = 0; i < s.length; ++i) {
                s[i] = sellatix.cms.idl.SonetMedia.sStsPathTraceInfoHelper.read(_in);
                }
            return s;
        }

    public static void write(
                org.omg.CORBA.portable.OutputStream _out,
                sellatix.cms.idl.SonetMedia.sStsPathTraceInfo[] s) {
            _out.write_long(s.length);
            for ( int i = 0; i < s.length; i++) {
                sellatix.cms.idl.SonetMedia.sStsPathTraceInfoHelper.write(_out, s[i]);
                }
        }

}
