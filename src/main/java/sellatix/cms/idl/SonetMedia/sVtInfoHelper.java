/*
 * Marshals sVtInfo to and from CORBA streams and Any values. type() builds and caches the struct
 * TypeCode in _type; read and write move index, sts, group and vt in that order, which must match
 * the member list.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtInfoHelper {

    private static org.omg.CORBA.TypeCode      _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb =
                org.omg.CORBA.ORB.init();
            _type = orb.create_struct_tc( id(), "sVtInfo",
                new org.omg.CORBA.StructMember []
                { new org.omg.CORBA.StructMember ( "index",
                      sellatix.cms.idl.If.tIndexHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "sts",
                      orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)), null),
                  new org.omg.CORBA.StructMember ( "group",
                      orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)), null),
                  new org.omg.CORBA.StructMember ( "vt",
                      orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)), null)
                });
        }
        return _type;
        }

    public static void insert(org.omg.CORBA.Any a,
                sellatix.cms.idl.SonetMedia.sVtInfo s) {
            // Sets the TypeCode on the Any first so read_value can load the bytes just written to
            // out as an sVtInfo.
            a.type(type());
            org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
            write(out, s);
            a.read_value(out.create_input_stream(), type());
        }

    public static sellatix.cms.idl.SonetMedia.sVtInfo extract(org.omg.CORBA.Any a) {
        // Does not check the Any's TypeCode before reading.
        return read(a.create_input_stream());
        }

    public static String id( ) {
        return "IDL:SonetMedia/sVtInfo:1.0";
        }

    public static sellatix.cms.idl.SonetMedia.sVtInfo read(
                org.omg.CORBA.portable.InputStream _in) {
            sellatix.cms.idl.SonetMedia.sVtInfo s = new sellatix.cms.idl.SonetMedia.sVtInfo();
            // read_ulong fills a signed int, so values above 2147483647 come back negative; for
            // example 3000000000 arrives as -1294967296.
            s.index = _in.read_ulong();
            s.sts = _in.read_short();
            s.group = _in.read_short();
            s.vt = _in.read_short();
            return s;
        }

    public static void write(
                org.omg.CORBA.portable.OutputStream _out,
                sellatix.cms.idl.SonetMedia.sVtInfo s) {
            _out.write_ulong(s.index);
            _out.write_short(s.sts);
            _out.write_short(s.group);
            _out.write_short(s.vt);
        }

}
