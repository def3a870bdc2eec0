/*
 * Marshals fixed 64-character name arrays: write sends exactly 64 chars and read fills a new
 * 64-char array. insert and extract wrap these for an Any.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

/**
 * IDL definition of "tObjectName".
 * 
 * Object name
 *
 */
public final class tObjectNameHelper {
    /**
     * Built when the class loads, as a plain 64-element array TypeCode with no alias, so id() is
     * not carried inside it.
     */
    private static org.omg.CORBA.TypeCode _type =
        ORB.init().create_array_tc(64,
            ORB.init().get_primitive_tc(TCKind.from_int(9)));

    public static void insert(org.omg.CORBA.Any anys, char[] c) {
        anys.type(type());
        org.omg.CORBA.portable.OutputStream out = anys.create_output_stream();
        write(out, c);
        anys.read_value(out.create_input_stream(), type());
    }

    public static char[] extract(org.omg.CORBA.Any anys) {
        return read(anys.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        return _type;
    }

    /* Returns the id of tObjectName */
    public static String id() {
        return "IDL:Common/tObjectName:1.0";
    }

    public static char[] read(org.omg.CORBA.portable.InputStream is) {
        char[] c = new char[64];
        is.read_char_array(c, 0, 64);
        return c;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, char[] c) {
        // Shorter names must be padded to 64 characters before writing; a 10-char array throws
        // MARSHAL.
        if (c.length != 64) {
            throw new org.omg.CORBA.MARSHAL("Incorrect array size");
        }
        os.write_char_array(c, 0, 64);
    }
}
