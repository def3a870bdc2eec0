/*
 * Marshals sStsPathTraceInfo to and from CORBA streams and Any values. type() builds the struct
 * TypeCode once and caches it in _type, and insert depends on it. read and write walk the six
 * fields in the same fixed order as that TypeCode, handing the nested path info and trace mode to
 * their own helpers. A change to the struct must touch all three places together.
 */
package sellatix.cms.idl.SonetMedia;

public final class sStsPathTraceInfoHelper {

    /**
     * Cached TypeCode, null until the first type() call.
     */
    private static org.omg.CORBA.TypeCode      _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb =
                org.omg.CORBA.ORB.init();
            // Member order here must match the order used by read and write below; the two trace
            // strings take tPathTraceStringHelper's type, while read and write move them with
            // read_string and write_string.
            _type = orb.create_struct_tc( id(), "sStsPathTraceInfo",
                new org.omg.CORBA.StructMember []
                { new org.omg.CORBA.StructMember ( "pathInfo",
                      sellatix.cms.idl.SonetMedia.sPathInfoHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "expectedString",
                      sellatix.cms.idl.SonetMedia.tPathTraceStringHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "expStrValid",
                      orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
                  new org.omg.CORBA.StructMember ( "receivedString",
                      sellatix.cms.idl.SonetMedia.tPathTraceStringHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "pathTracemode",
                      sellatix.cms.idl.SonetMedia.ePathTraceModeHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "payloadCode",
                      orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)), null)
                });
        }
        return _type;
        }

    public static void insert(org.omg.CORBA.Any a,
                sellatix.cms.idl.SonetMedia.sStsPathTraceInfo s) {
            // The Any's type is set before the value is loaded, and read_value then copies the
            // bytes written to out into the Any under that same TypeCode.
            a.type(type());
            org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
            write(out, s);
            a.read_value(out.create_input_stream(), type());
        }

    /**
     * Reads straight from the Any's stream without checking its TypeCode, so the Any must already
     * hold this struct.
     */
    public static sellatix.cms.idl.SonetMedia.sStsPathTraceInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
        }

    public static String id( ) {
        return "IDL:SonetMedia/sStsPathTraceInfo:1.0";
        }

    public static sellatix.cms.idl.SonetMedia.sStsPathTraceInfo read(
                org.omg.CORBA.portable.InputStream _in) {
            sellatix.cms.idl.SonetMedia.sStsPathTraceInfo s = new sellatix.cms.idl.SonetMedia.sStsPathTraceInfo();
            s.pathInfo = sellatix.cms.idl.SonetMedia.sPathInfoHelper.read(_in);
            s.expectedString = _in.read_string();
            s.expStrValid = _in.read_boolean();
            s.receivedString = _in.read_string();
            s.pathTracemode = sellatix.cms.idl.SonetMedia.ePathTraceModeHelper.read(_in);
            s.payloadCode = _in.read_octet();
            return s;
        }

    public static void write(
                org.omg.CORBA.portable.OutputStream _out,
                sellatix.cms.idl.SonetMedia.sStsPathTraceInfo s) {
            sellatix.cms.idl.SonetMedia.sPathInfoHelper.write(_out, s.pathInfo);
            _out.write_string(s.expectedString);
            _out.write_boolean(s.expStrValid);
            _out.write_string(s.receivedString);
            sellatix.cms.idl.SonetMedia.ePathTraceModeHelper.write(_out, s.pathTracemode);
            _out.write_octet(s.payloadCode);
        }

}
