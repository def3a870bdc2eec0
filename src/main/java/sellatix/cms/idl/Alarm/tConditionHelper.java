/*
 * Supports the tCondition alias, an unsigned 16-bit value held in a Java short. read and write
 * move it with read_ushort and write_ushort, insert and extract carry it in an Any, and type()
 * gives the alias TypeCode.
 */
package sellatix.cms.idl.Alarm;

public final class tConditionHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, short value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static short extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "tCondition", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)));
        }
        return _type;
    }

    public static String id() {
        return "IDL:Alarm/tCondition:1.0";
    }

    public static short read(org.omg.CORBA.portable.InputStream istream) {
        // Values above 32767 come back negative; for example, 65000 on the wire becomes -536 in
        // Java.
        return istream.read_ushort();
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, short value) {
        ostream.write_ushort(value);
    }

}
