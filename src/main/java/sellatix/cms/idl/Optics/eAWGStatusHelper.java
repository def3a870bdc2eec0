/*
 * Marshals eAWGStatus as a CORBA long holding its ordinal, and describes it with an enum TypeCode
 * built once and then reused.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eAWGStatusHelper {
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            // Member names are listed in ordinal order, matching WARMUP at 0 and AWG_ON at 1, so
            // their order must not change.
            _type = ORB.init().create_enum_tc(id(), "eAWGStatus", new String[] { "WARMUP", "AWG_ON" });
        }
        return _type;
    }

    public static void insert(Any any, eAWGStatus _obj) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, _obj);
        // The value is written to a scratch stream, then read back into the Any under the enum
        // TypeCode set just before.
        any.read_value(out.create_input_stream(), type());
    }

    public static eAWGStatus extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Optics/eAWGStatus:1.0";
    }

    public static eAWGStatus read(InputStream istream) {
        // An ordinal other than 0 or 1 makes from_int throw BAD_PARAM.
        return eAWGStatus.from_int(istream.read_long());
    }

    public static void write(OutputStream ostream, eAWGStatus value) {
        ostream.write_long(value.value());
    }
}
