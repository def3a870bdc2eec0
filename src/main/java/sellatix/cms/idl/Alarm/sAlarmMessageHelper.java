/*
 * Converts sAlarmMessage values to and from CORBA streams and Any containers, and describes them
 * with a struct TypeCode. write emits the nested sObjectIdent and sOneAlarmState through their
 * helpers and then three numeric fields. read consumes them in the same order, so read, write and
 * the member list in type() must change together.
 */
package sellatix.cms.idl.Alarm;

public final class sAlarmMessageHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Built on the first call and cached in _type, and later calls return the same object.
            // The member order here mirrors the order used by read and write.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sAlarmMessage", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("objectIdent", sObjectIdentHelper.type(), null), new org.omg.CORBA.StructMember("alarmState", sOneAlarmStateHelper.type(), null), new org.omg.CORBA.StructMember("timeStamp", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("seqNum", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null), new org.omg.CORBA.StructMember("refNum", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)), null)});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, sAlarmMessage value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        // The value is marshalled into a buffer and read back with read_value, so the Any is
        // filled from the encoded bytes rather than from the object itself.
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static sAlarmMessage extract(org.omg.CORBA.Any any) {
        // No type check is made on the Any; its contents are decoded directly as an sAlarmMessage.
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Alarm/sAlarmMessage:1.0";
    }

    public static sAlarmMessage read(org.omg.CORBA.portable.InputStream istream) {
        sAlarmMessage new_one = new sAlarmMessage();
        new_one.objectIdent = sObjectIdentHelper.read(istream);
        new_one.alarmState = sOneAlarmStateHelper.read(istream);
        new_one.timeStamp = istream.read_long();
        // seqNum and refNum are unsigned 16-bit on the wire but held in Java shorts, so a wire
        // value of 40000 reads back as -25536.
        new_one.seqNum = istream.read_ushort();
        new_one.refNum = istream.read_ushort();
        return new_one;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sAlarmMessage value) {
        sObjectIdentHelper.write(ostream, value.objectIdent);
        sOneAlarmStateHelper.write(ostream, value.alarmState);
        ostream.write_long(value.timeStamp);
        ostream.write_ushort(value.seqNum);
        ostream.write_ushort(value.refNum);
    }

}
