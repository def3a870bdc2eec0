/*
 * Marshals sOneAlarmState values for CORBA streams and Any containers. write emits ten fields in a
 * fixed order, delegating severity and service to their enum helpers, and read decodes the same
 * order into a new instance. type() describes that layout as a struct TypeCode, reuses the alias
 * TypeCodes of tConditionHelper and tAlarmStateHelper, and is cached after the first call.
 */
package sellatix.cms.idl.Alarm;

public final class sOneAlarmStateHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The two string members use bound 0, which makes them unbounded strings. Member order
            // must match read and write.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOneAlarmState", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("condition", tConditionHelper.type(), null), new org.omg.CORBA.StructMember("severity", eSeverityHelper.type(), null), new org.omg.CORBA.StructMember("service", eServiceHelper.type(), null), new org.omg.CORBA.StructMember("state", tAlarmStateHelper.type(), null), new org.omg.CORBA.StructMember("subtype", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("data1", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("data2", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("suppressflag", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(9)), null), new org.omg.CORBA.StructMember("optionalName", org.omg.CORBA.ORB.init().create_string_tc(0), null), new org.omg.CORBA.StructMember("optionalDesc", org.omg.CORBA.ORB.init().create_string_tc(0), null)});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, sOneAlarmState value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOneAlarmState extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Alarm/sOneAlarmState:1.0";
    }

    public static sOneAlarmState read(org.omg.CORBA.portable.InputStream istream) {
        sOneAlarmState new_one = new sOneAlarmState();
        // condition is typed with tConditionHelper but read here with read_ushort, the same
        // encoding that helper uses. A wire value above 32767 therefore lands in the Java short as
        // a negative number.
        new_one.condition = istream.read_ushort();
        new_one.severity = eSeverityHelper.read(istream);
        new_one.service = eServiceHelper.read(istream);
        // state and suppressflag are single chars; state uses the same char encoding as
        // tAlarmStateHelper.
        new_one.state = istream.read_char();
        new_one.subtype = istream.read_long();
        new_one.data1 = istream.read_long();
        new_one.data2 = istream.read_long();
        new_one.suppressflag = istream.read_char();
        // The optional strings are read last, so any change to the fields above shifts where they
        // start.
        new_one.optionalName = istream.read_string();
        new_one.optionalDesc = istream.read_string();
        return new_one;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sOneAlarmState value) {
        // Each call mirrors a line in read. Adding a field means inserting it at the same position
        // in read, write and the member list of type().
        ostream.write_ushort(value.condition);
        eSeverityHelper.write(ostream, value.severity);
        eServiceHelper.write(ostream, value.service);
        ostream.write_char(value.state);
        ostream.write_long(value.subtype);
        ostream.write_long(value.data1);
        ostream.write_long(value.data2);
        ostream.write_char(value.suppressflag);
        ostream.write_string(value.optionalName);
        ostream.write_string(value.optionalDesc);
    }
}
