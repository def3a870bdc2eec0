/*
 * Converts sPathStats to and from CORBA streams and Any values, and builds its struct TypeCode.
 * The struct has seventeen members on the wire: one boolean, thirteen sPmStat values and three
 * sPmStatRatio values, each sent through its own helper. type(), read and write all list these
 * members in one shared order. A member added or moved in one of them must be matched in the other
 * two, or values will be decoded into the wrong fields. insert and extract are built on write and
 * read.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathStatsHelper {

    /**
     * Holds the cached struct TypeCode. type() fills it on first use.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Builds the TypeCode once through the singleton ORB. The first member is a primitive
            // TypeCode that stands for fromPeerCard, which read and write marshal as a boolean.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sPathStats", new org.omg.CORBA.StructMember[]{
                        new org.omg.CORBA.StructMember("fromPeerCard", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
                        new org.omg.CORBA.StructMember("es", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("ses", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("cv", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("uas", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("fc", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjpIn", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjpOut", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjnIn", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjnOut", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjDiff", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjInSec", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjOutSec", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("bbe", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("esr", sellatix.cms.idl.Common.sPmStatRatioHelper.type(), null),
                        new org.omg.CORBA.StructMember("sesr", sellatix.cms.idl.Common.sPmStatRatioHelper.type(), null),
                        new org.omg.CORBA.StructMember("bber", sellatix.cms.idl.Common.sPmStatRatioHelper.type(), null)
                    });
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sPathStats that) {
        // Sets the TypeCode, marshals the struct into the Any's own output stream, then has the
        // Any load those bytes as its value.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.SonetMedia.sPathStats extract(
            org.omg.CORBA.Any a) {
        // Does not check the Any's TypeCode. The bytes are decoded in the order read expects.
        return read(a.create_input_stream());
    }

    public static String id() {
        // Repository id for the sPathStats struct inside the SonetMedia module.
        return "IDL:SonetMedia/sPathStats:1.0";
    }

    public static sellatix.cms.idl.SonetMedia.sPathStats read(org.omg.CORBA.portable.InputStream istream) {
        sellatix.cms.idl.SonetMedia.sPathStats value = new sellatix.cms.idl.SonetMedia.sPathStats();
        // fromPeerCard is first on the wire, so it must be read before any statistic.
        value.fromPeerCard = istream.read_boolean();
        value.es = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.ses = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.cv = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.uas = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.fc = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.pjpIn = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.pjpOut = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.pjnIn = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.pjnOut = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        // pjDiff, pjInSec, pjOutSec and bbe follow the four pj members. They appear in this struct
        // but not in sPathStats600.
        value.pjDiff = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.pjInSec = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.pjOutSec = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.bbe = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        // The last three members are read with sPmStatRatioHelper instead of sPmStatHelper, so
        // their wire form is the one that helper defines.
        value.esr = sellatix.cms.idl.Common.sPmStatRatioHelper.read(istream);
        value.sesr = sellatix.cms.idl.Common.sPmStatRatioHelper.read(istream);
        value.bber = sellatix.cms.idl.Common.sPmStatRatioHelper.read(istream);
        return value;
    }

    /**
     * Mirrors read member for member. value must be non-null, because its fields are accessed
     * directly.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sPathStats value) {
        // Writes the boolean first so the layout matches the order read expects.
        ostream.write_boolean(value.fromPeerCard);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.es);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.ses);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.cv);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.uas);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.fc);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjpIn);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjpOut);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjnIn);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjnOut);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjDiff);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjInSec);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjOutSec);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.bbe);
        // The three ratio members go last through sPmStatRatioHelper, which matches read.
        sellatix.cms.idl.Common.sPmStatRatioHelper.write(ostream, value.esr);
        sellatix.cms.idl.Common.sPmStatRatioHelper.write(ostream, value.sesr);
        sellatix.cms.idl.Common.sPmStatRatioHelper.write(ostream, value.bber);
    }
}
