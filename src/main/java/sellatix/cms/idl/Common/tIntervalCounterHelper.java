/*
 * Converts a signed 32-bit interval counter between a Java int, CORBA streams and an Any. insert
 * and extract rely on write and read, and type() lazily builds an alias TypeCode registered under
 * id().
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

/**
 * IDL definition of "tIntervalCounter".
 *
 * Alias of long, using 32 bits
 *
 */
public final class tIntervalCounterHelper {
    /**
     * Cached TypeCode, used both by insert and by any caller of type().
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any anys, int i) {
        anys.type(type());
        org.omg.CORBA.portable.OutputStream out = anys.create_output_stream();
        write(out, i);
        anys.read_value(out.create_input_stream(), type());
    }

    public static int extract(org.omg.CORBA.Any anys) {
        return read(anys.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_alias_tc(
                    id(), "tIntervalCounter", orb.get_primitive_tc(TCKind.from_int(3)));
        }
        return _type;
    }

    /* Returns the id of tIntervalCounter */
    public static String id() {
        return "IDL:Common/tIntervalCounter:1.0";
    }

    public static int read(org.omg.CORBA.portable.InputStream is) {
        // The wire value is signed like a Java int, so every value from -2147483648 to 2147483647
        // passes through unchanged.
        return is.read_long();
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, int i) {
        os.write_long(i);
    }
}
