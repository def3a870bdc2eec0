/*
 * Encodes and decodes sObjectIdent values for CORBA streams and Any containers. write sends the
 * eight fields in declaration order, delegating type to ObjectTypeHelper and both names to
 * tObjectNameHelper. read rebuilds a new struct from the same sequence. type() publishes the
 * matching struct TypeCode, which is cached after its first build.
 */
package sellatix.cms.idl.Alarm;

public final class sObjectIdentHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Member names and order must line up with read and write, because the encoded struct
            // carries its fields by position only.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sObjectIdent", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("type", sellatix.cms.idl.Common.ObjectTypeHelper.type(), null), new org.omg.CORBA.StructMember("index", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("entityType", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("name", sellatix.cms.idl.Common.tObjectNameHelper.type(), null), new org.omg.CORBA.StructMember("stsData", sellatix.cms.idl.Common.StsDataHelper.type(), null), new org.omg.CORBA.StructMember("stsWidth", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null), new org.omg.CORBA.StructMember("portType", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)), null), new org.omg.CORBA.StructMember("detectName", sellatix.cms.idl.Common.tObjectNameHelper.type(), null)});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, sObjectIdent value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        // Round-trips the value through an output buffer, so the Any ends up holding the encoded
        // struct under this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static sObjectIdent extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Alarm/sObjectIdent:1.0";
    }

    public static sObjectIdent read(org.omg.CORBA.portable.InputStream istream) {
        sObjectIdent new_one = new sObjectIdent();
        new_one.type = sellatix.cms.idl.Common.ObjectTypeHelper.read(istream);
        new_one.index = istream.read_long();
        new_one.entityType = istream.read_long();
        new_one.name = sellatix.cms.idl.Common.tObjectNameHelper.read(istream);
        new_one.stsData = istream.read_short();
        // stsData and portType around this line are signed shorts, while stsWidth is unsigned, so
        // a wire value of 65535 reads back as -1.
        new_one.stsWidth = istream.read_ushort();
        new_one.portType = istream.read_short();
        // name and detectName share tObjectNameHelper, so a change to that helper's format affects
        // both fields.
        new_one.detectName = sellatix.cms.idl.Common.tObjectNameHelper.read(istream);
        return new_one;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sObjectIdent value) {
        // Field order here must match read exactly; swapping index and entityType would silently
        // exchange the two values on the receiving side.
        sellatix.cms.idl.Common.ObjectTypeHelper.write(ostream, value.type);
        ostream.write_long(value.index);
        ostream.write_long(value.entityType);
        sellatix.cms.idl.Common.tObjectNameHelper.write(ostream, value.name);
        ostream.write_short(value.stsData);
        ostream.write_ushort(value.stsWidth);
        ostream.write_short(value.portType);
        sellatix.cms.idl.Common.tObjectNameHelper.write(ostream, value.detectName);
    }

}
