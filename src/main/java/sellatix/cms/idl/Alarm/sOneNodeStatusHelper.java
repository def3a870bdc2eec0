/*
 * Converts sOneNodeStatus values to and from CORBA streams and Any containers. write sends nodeId,
 * the five counters and virtualWire in that order, and read rebuilds a new struct from the same
 * layout. type() gives the matching struct TypeCode, with nodeId typed through tNodeIdHelper.
 */
package sellatix.cms.idl.Alarm;

public final class sOneNodeStatusHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Cached after the first build; later calls reuse the same TypeCode object.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOneNodeStatus", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("nodeId", sellatix.cms.idl.Common.tNodeIdHelper.type(), null), new org.omg.CORBA.StructMember("countCritical", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("countMajor", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("countMinor", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("countNotAlarm", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("countNotReport", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null), new org.omg.CORBA.StructMember("virtualWire", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)), null)});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, sOneNodeStatus value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        // Encodes the value into a buffer and loads it back into the Any under this TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static sOneNodeStatus extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Alarm/sOneNodeStatus:1.0";
    }

    public static sOneNodeStatus read(org.omg.CORBA.portable.InputStream istream) {
        sOneNodeStatus new_one = new sOneNodeStatus();
        // nodeId is unsigned 32-bit on the wire but stored in a Java int, so 3000000000 arrives as
        // -1294967296.
        new_one.nodeId = istream.read_ulong();
        // The five counters are signed 32-bit and are read in the order write emits them;
        // reordering either side would exchange counts silently.
        new_one.countCritical = istream.read_long();
        new_one.countMajor = istream.read_long();
        new_one.countMinor = istream.read_long();
        new_one.countNotAlarm = istream.read_long();
        new_one.countNotReport = istream.read_long();
        new_one.virtualWire = istream.read_short();
        return new_one;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sOneNodeStatus value) {
        ostream.write_ulong(value.nodeId);
        ostream.write_long(value.countCritical);
        ostream.write_long(value.countMajor);
        ostream.write_long(value.countMinor);
        ostream.write_long(value.countNotAlarm);
        ostream.write_long(value.countNotReport);
        ostream.write_short(value.virtualWire);
    }

}
