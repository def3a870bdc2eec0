/*
 * Converts sPathThresholds600 to and from CORBA streams and Any values, and builds its struct
 * TypeCode. In the TypeCode, each of the nine members uses the type from tIntervalCounterHelper.
 * read and write, however, put each int directly on the stream with read_long and write_long, in
 * declaration order. insert and extract are built on write and read.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathThresholds600Helper {

    /**
     * Holds the cached TypeCode, filled by type() on its first call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Member names and their order must match read and write. Moving an entry here without
            // moving it there would break the alignment between the two.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sPathThresholds600", new org.omg.CORBA.StructMember[]{
                        new org.omg.CORBA.StructMember("es", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("ses", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("cv", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("uas", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("fc", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjpIn", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjpOut", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjnIn", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjnOut", sellatix.cms.idl.Common.tIntervalCounterHelper.type(), null)
                    });
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sPathThresholds600 that) {
        // Sets the TypeCode, marshals into the Any's own stream, then loads those bytes into the
        // Any with read_value.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static sPathThresholds600 extract(
            org.omg.CORBA.Any a) {
        // Does not check the Any's TypeCode. The bytes are read as nine longs.
        return read(a.create_input_stream());
    }

    public static String id() {
        // Repository id for the struct inside the SonetMedia module.
        return "IDL:SonetMedia/sPathThresholds600:1.0";
    }

    public static sPathThresholds600 read(org.omg.CORBA.portable.InputStream istream) {
        sPathThresholds600 value = new sPathThresholds600();
        // Each threshold is one CDR long of 4 bytes, so the struct takes nine longs, or 36 bytes,
        // before alignment padding.
        value.es = istream.read_long();
        value.ses = istream.read_long();
        value.cv = istream.read_long();
        value.uas = istream.read_long();
        value.fc = istream.read_long();
        value.pjpIn = istream.read_long();
        value.pjpOut = istream.read_long();
        value.pjnIn = istream.read_long();
        value.pjnOut = istream.read_long();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sPathThresholds600 value) {
        // Writes in the same order read uses. value must be non-null.
        ostream.write_long(value.es);
        ostream.write_long(value.ses);
        ostream.write_long(value.cv);
        ostream.write_long(value.uas);
        ostream.write_long(value.fc);
        ostream.write_long(value.pjpIn);
        ostream.write_long(value.pjpOut);
        ostream.write_long(value.pjnIn);
        ostream.write_long(value.pjnOut);
    }
}
