/*
 * Converts sPathStats600 to and from CORBA streams and Any values, and builds the struct TypeCode
 * that describes it. write and read handle the nine sPmStat members in one fixed order and pass
 * each one to sPmStatHelper. For that reason, the two methods and the member list in type() must
 * change together. insert and extract are built on write and read.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathStats600Helper {

    /**
     * Holds the cached TypeCode. type() builds it on its first call and returns the same instance
     * after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // ORB.init() with no arguments returns the singleton ORB, which serves here only as a
            // TypeCode factory. The member names and their order must match read and write.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sPathStats600", new org.omg.CORBA.StructMember[]{
                        new org.omg.CORBA.StructMember("es", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("ses", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("cv", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("uas", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("fc", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjpIn", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjpOut", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjnIn", sellatix.cms.idl.Common.sPmStatHelper.type(), null),
                        new org.omg.CORBA.StructMember("pjnOut", sellatix.cms.idl.Common.sPmStatHelper.type(), null)
                    });
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sPathStats600 that) {
        // Sets the Any's TypeCode first, then marshals the struct into a stream created by the Any
        // itself.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // read_value loads the bytes just written into the Any as its value, under this struct
        // TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.SonetMedia.sPathStats600 extract(
            org.omg.CORBA.Any a) {
        // Does not check the Any's TypeCode. Its bytes are decoded member by member in the order
        // read expects.
        return read(a.create_input_stream());
    }

    public static String id() {
        // Serves as the repository id of the TypeCode. It names the SonetMedia module, not the
        // Java package.
        return "IDL:SonetMedia/sPathStats600:1.0";
    }

    /**
     * Creates a new struct and fills its members in the same order that write emits them.
     */
    public static sellatix.cms.idl.SonetMedia.sPathStats600 read(org.omg.CORBA.portable.InputStream istream) {
        sellatix.cms.idl.SonetMedia.sPathStats600 value = new sellatix.cms.idl.SonetMedia.sPathStats600();
        value.es = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.ses = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.cv = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.uas = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.fc = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.pjpIn = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.pjpOut = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.pjnIn = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        value.pjnOut = sellatix.cms.idl.Common.sPmStatHelper.read(istream);
        return value;
    }

    /**
     * Writes the nine members in declaration order. value must be non-null, because its fields are
     * read directly.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sPathStats600 value) {
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.es);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.ses);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.cv);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.uas);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.fc);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjpIn);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjpOut);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjnIn);
        sellatix.cms.idl.Common.sPmStatHelper.write(ostream, value.pjnOut);
    }
}
