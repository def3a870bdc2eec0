/*
 * Converts a signed 64-bit counter between a Java long, CORBA streams and an Any. insert and
 * extract go through write and read, and type() wraps the primitive TypeCode in an alias named by
 * id().
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

/**
 * IDL definition of "tCounter64".
 *
 * Alias of long long, using 64 bits
 *
 */
public final class tCounter64Helper {
    /**
     * Filled by the first type() call and reused by later calls.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, long l) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, l);
        any.read_value(out.create_input_stream(), type());
    }

    public static long extract(org.omg.CORBA.Any any) {
        // No TypeCode check happens here, so the caller must already know that the Any holds this
        // alias.
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_alias_tc(id(), "tCounter64", orb.get_primitive_tc(TCKind.from_int(23)));
        }
        return _type;
    }

    /* Returns the id of tCounter64 */
    public static String id() {
        return "IDL:Common/tCounter64:1.0";
    }

    public static long read(org.omg.CORBA.portable.InputStream is) {
        return is.read_longlong();
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, long l) {
        os.write_longlong(l);
    }
}
