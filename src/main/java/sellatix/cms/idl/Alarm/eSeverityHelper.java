/*
 * Marshals eSeverity values as 32-bit integers, reads them back through eSeverity.from_int, and
 * moves them into and out of CORBA Any values using a lazily built enum TypeCode.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eSeverityHelper {
    public static eSeverity extract(Any any) {
        return read(any.create_input_stream());
    }

    public static void write(OutputStream output, eSeverity struct) {
        // Writes only the numeric value, so CRITICAL goes out as 4; a null struct throws
        // NullPointerException here.
        output.write_long(struct.value());
    }

    public static eSeverity read(InputStream input) {
        return eSeverity.from_int(input.read_long());
    }

    public static TypeCode type() {
        if (_type == null) {
			// Built on first use and cached in _type; the five names must stay in numeric order,
			// because position in the array is what gives each name its number.
			_type = ORB.init ().create_enum_tc (id (), "eSeverity", new String[] {"NOT_REPORTED", "NOT_ALARMED", "MINOR", "MAJOR", "CRITICAL"});
        }
        return _type;
    }

    public static void insert(Any any, eSeverity struct) {
        any.type(type());
        // The value is encoded into a scratch stream and read back into the Any along with the
        // enum TypeCode.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, struct);
        any.read_value(out.create_input_stream(), type());
    }
    private static TypeCode _type = null;

    public static String id() {
        return "IDL:Alarm/eSeverity:1.0";
    }
}
