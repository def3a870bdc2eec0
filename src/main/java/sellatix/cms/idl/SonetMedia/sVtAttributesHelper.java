/*
 * Marshals sVtAttributes to and from CORBA streams and Any values. type() builds the struct
 * TypeCode once and caches it in _type. read and write visit base, ippmEnabled, sfBerLevel and
 * sdBerLevel in that same order, with base handed to sIfAttributesHelper, so type(), read and
 * write must change together.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtAttributesHelper {

    private static org.omg.CORBA.TypeCode      _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb =
                org.omg.CORBA.ORB.init();
            // The two levels share one primitive kind and are moved with read_short and
            // write_short, so each spans -32768 to 32767.
            _type = orb.create_struct_tc( id(), "sVtAttributes",
                new org.omg.CORBA.StructMember []
                { new org.omg.CORBA.StructMember ( "base",
                      sellatix.cms.idl.If.sIfAttributesHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "ippmEnabled",
                      orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
                  new org.omg.CORBA.StructMember ( "sfBerLevel",
                      orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)), null),
                  new org.omg.CORBA.StructMember ( "sdBerLevel",
                      orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)), null)
                });
        }
        return _type;
        }

    public static void insert(org.omg.CORBA.Any a,
                sellatix.cms.idl.SonetMedia.sVtAttributes s) {
            // Sets the Any's TypeCode first, writes s to a scratch stream, then loads those bytes
            // back into the Any with read_value.
            a.type(type());
            org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
            write(out, s);
            a.read_value(out.create_input_stream(), type());
        }

    public static sellatix.cms.idl.SonetMedia.sVtAttributes extract(org.omg.CORBA.Any a) {
        // Reads without checking the Any's TypeCode, so the Any must already hold an
        // sVtAttributes.
        return read(a.create_input_stream());
        }

    public static String id( ) {
        return "IDL:SonetMedia/sVtAttributes:1.0";
        }

    public static sellatix.cms.idl.SonetMedia.sVtAttributes read(
                org.omg.CORBA.portable.InputStream _in) {
            sellatix.cms.idl.SonetMedia.sVtAttributes s = new sellatix.cms.idl.SonetMedia.sVtAttributes();
            s.base = sellatix.cms.idl.If.sIfAttributesHelper.read(_in);
            s.ippmEnabled = _in.read_boolean();
            s.sfBerLevel = _in.read_short();
            s.sdBerLevel = _in.read_short();
            return s;
        }

    public static void write(
                org.omg.CORBA.portable.OutputStream _out,
                sellatix.cms.idl.SonetMedia.sVtAttributes s) {
            sellatix.cms.idl.If.sIfAttributesHelper.write(_out, s.base);
            _out.write_boolean(s.ippmEnabled);
            _out.write_short(s.sfBerLevel);
            _out.write_short(s.sdBerLevel);
        }

}
