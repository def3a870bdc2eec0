/*
 * Converts sPathThresholds to and from CORBA streams and Any values, and builds its struct
 * TypeCode. In the TypeCode, each of the thirteen members uses the type from
 * tIntervalCounterHelper. read and write move each member as a plain 32-bit long, in declaration
 * order. The member list in type(), read and write must stay in step. insert and extract are built
 * on write and read.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathThresholdsHelper {

    /**
     * Holds the cached TypeCode, built on the first type() call and reused after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Lists the same nine members as sPathThresholds600 and then four more. The order must
            // match read and write.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sPathThresholds", new org.omg.CORBA.StructMember[]{
                        new org.omg.CORBA.StructMember("es", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("ses", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("cv", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("uas", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("fc", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjpIn", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjpOut", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjnIn", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjnOut", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjDiff", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjInSec", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjOutSec", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("bbe", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null)
                    });
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sPathThresholds that) {
        // Sets the TypeCode, marshals into the Any's own stream, then loads those bytes back into
        // the Any as its value.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sPathThresholds extract(
            org.omg.CORBA.Any a) {
        // Does not check the Any's TypeCode. The bytes are read as thirteen longs.
        return read(a.create_input_stream());
    }

    public static String id() {
        // Repository id for the struct inside the SonetMedia module.
        return "IDL:SonetMedia/sPathThresholds:1.0";
    }

    public static sPathThresholds read(org.omg.CORBA.portable.InputStream istream) {
        sPathThresholds value = new sPathThresholds();
        // Each member is one CDR long of 4 bytes, so the struct takes 13 × 4 = 52 bytes before
        // alignment padding.
        value.es = istream.read_long();
        value.ses = istream.read_long();
        value.cv = istream.read_long();
        value.uas = istream.read_long();
        value.fc = istream.read_long();
        value.pjpIn = istream.read_long();
        value.pjpOut = istream.read_long();
        value.pjnIn = istream.read_long();
        value.pjnOut = istream.read_long();
        // These last four longs appear only in this struct, not in sPathThresholds600.
        value.pjDiff = istream.read_long();
        value.pjInSec = istream.read_long();
        value.pjOutSec = istream.read_long();
        value.bbe = istream.read_long();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sPathThresholds value) {
        // Mirrors read exactly. value must be non-null, because its fields are read directly.
        ostream.write_long(value.es);
        ostream.write_long(value.ses);
        ostream.write_long(value.cv);
        ostream.write_long(value.uas);
        ostream.write_long(value.fc);
        ostream.write_long(value.pjpIn);
        ostream.write_long(value.pjpOut);
        ostream.write_long(value.pjnIn);
        ostream.write_long(value.pjnOut);
        ostream.write_long(value.pjDiff);
        ostream.write_long(value.pjInSec);
        ostream.write_long(value.pjOutSec);
        ostream.write_long(value.bbe);
    }
}
