/*
 * Supports the tAlarmState alias of a single char. read and write move one char on a stream,
 * insert and extract carry it in an Any, and type() gives an alias TypeCode over the char
 * primitive.
 */
package sellatix.cms.idl.Alarm;

public final class tAlarmStateHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, char value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static char extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The alias has its own repository id but shares the char encoding, which is why
            // sOneAlarmStateHelper can read the state field with read_char directly.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "tAlarmState", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(9)));
        }
        return _type;
    }

    public static String id() {
        return "IDL:Alarm/tAlarmState:1.0";
    }

    public static char read(org.omg.CORBA.portable.InputStream istream) {
        return istream.read_char();
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, char value) {
        ostream.write_char(value);
    }

}
