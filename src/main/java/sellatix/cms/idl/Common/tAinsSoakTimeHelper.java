/*
 * Converts an unsigned 16-bit value between a Java short, CORBA streams and an Any. insert and
 * extract delegate to write and read, and type() caches an alias TypeCode.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

/**
 * IDL definition of "tAinsSoakTime".
 *
 * Alias of unsigned short
 *
 */
public final class tAinsSoakTimeHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any anys, short s) {
        // The Any is given its TypeCode before the value is written, and the value is then read
        // back into the Any under that same TypeCode.
        anys.type(type());
        org.omg.CORBA.portable.OutputStream out = anys.create_output_stream();
        write(out, s);
        anys.read_value(out.create_input_stream(), type());
    }

    public static short extract(org.omg.CORBA.Any anys) {
        return read(anys.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_alias_tc(
                    id(), "tAinsSoakTime", orb.get_primitive_tc(TCKind.from_int(4)));
        }
        return _type;
    }

    /* Returns the id of tAinsSoakTime */
    public static String id() {
        return "IDL:Common/tAinsSoakTime:1.0";
    }

    public static short read(org.omg.CORBA.portable.InputStream is) {
        // Wire values above 32767 come back negative in Java: 40000 reads as -25536.
        return is.read_ushort();
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, short s) {
        os.write_ushort(s);
    }
}
