/*
 * Marshals sVtStats to and from CORBA streams and Any values. type() lazily builds the struct
 * TypeCode and caches it in _type; insert uses it to tag and load an Any, and read and write
 * stream the ten members in the exact order the TypeCode lists them. The boolean goes first, then
 * six members handled by sPmStatHelper and three by sPmStatRatioHelper, so adding or reordering a
 * member means editing type(), read and write together.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtStatsHelper {

    /**
     * Null until the first type() call builds the TypeCode.
     */
    private static org.omg.CORBA.TypeCode      _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb =
                org.omg.CORBA.ORB.init();
            // Nested members take their TypeCodes from the Common helpers, so the first call here
            // also calls type() on sPmStatHelper and sPmStatRatioHelper.
            _type = orb.create_struct_tc( id(), "sVtStats",
                new org.omg.CORBA.StructMember []
                { new org.omg.CORBA.StructMember ( "fromPeerCard",
                      orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
                  new org.omg.CORBA.StructMember ( "es",
                      sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "ses",
                      sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "cv",
                      sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "uas",
                      sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "fc",
                      sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "bbe",
                      sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "esr",
                      sellatix.cms.idl.Common.sPmStatRatioHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "sesr",
                      sellatix.cms.idl.Common.sPmStatRatioHelper.type(), null),
                  new org.omg.CORBA.StructMember ( "bber",
                      sellatix.cms.idl.Common.sPmStatRatioHelper.type(), null)
                });
        }
        return _type;
        }

    public static void insert(org.omg.CORBA.Any a,
                sellatix.cms.idl.SonetMedia.sVtStats s) {
            // Order matters: the Any is tagged with the struct TypeCode, s is written to a fresh
            // output stream, and read_value copies those bytes into the Any under the same
            // TypeCode.
            a.type(type());
            org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
            write(out, s);
            a.read_value(out.create_input_stream(), type());
        }

    public static sellatix.cms.idl.SonetMedia.sVtStats extract(org.omg.CORBA.Any a) {
        // Reads directly from the Any's stream without comparing TypeCodes, so callers must only
        // pass an Any that holds an sVtStats.
        return read(a.create_input_stream());
        }

    public static String id( ) {
        return "IDL:SonetMedia/sVtStats:1.0";
        }

    public static sellatix.cms.idl.SonetMedia.sVtStats read(
                org.omg.CORBA.portable.InputStream _in) {
            // Starts from the no-arg constructor and assigns each member as it is decoded; an
            // exception from a nested helper propagates and the partly filled object is never
            // returned.
            sellatix.cms.idl.SonetMedia.sVtStats s = new sellatix.cms.idl.SonetMedia.sVtStats();
            s.fromPeerCard = _in.read_boolean();
            s.es = sellatix.cms.idl.Common.sPmStatHelper.read(_in);
            s.ses = sellatix.cms.idl.Common.sPmStatHelper.read(_in);
            s.cv = sellatix.cms.idl.Common.sPmStatHelper.read(_in);
            s.uas = sellatix.cms.idl.Common.sPmStatHelper.read(_in);
            s.fc = sellatix.cms.idl.Common.sPmStatHelper.read(_in);
            s.bbe = sellatix.cms.idl.Common.sPmStatHelper.read(_in);
            s.esr = sellatix.cms.idl.Common.sPmStatRatioHelper.read(_in);
            s.sesr = sellatix.cms.idl.Common.sPmStatRatioHelper.read(_in);
            s.bber = sellatix.cms.idl.Common.sPmStatRatioHelper.read(_in);
            return s;
        }

    public static void write(
                org.omg.CORBA.portable.OutputStream _out,
                sellatix.cms.idl.SonetMedia.sVtStats s) {
            // Must mirror read exactly: the boolean first, then es, ses, cv, uas, fc, bbe, then
            // esr, sesr, bber.
            _out.write_boolean(s.fromPeerCard);
            sellatix.cms.idl.Common.sPmStatHelper.write(_out, s.es);
            sellatix.cms.idl.Common.sPmStatHelper.write(_out, s.ses);
            sellatix.cms.idl.Common.sPmStatHelper.write(_out, s.cv);
            sellatix.cms.idl.Common.sPmStatHelper.write(_out, s.uas);
            sellatix.cms.idl.Common.sPmStatHelper.write(_out, s.fc);
            sellatix.cms.idl.Common.sPmStatHelper.write(_out, s.bbe);
            sellatix.cms.idl.Common.sPmStatRatioHelper.write(_out, s.esr);
            sellatix.cms.idl.Common.sPmStatRatioHelper.write(_out, s.sesr);
            sellatix.cms.idl.Common.sPmStatRatioHelper.write(_out, s.bber);
        }

}
