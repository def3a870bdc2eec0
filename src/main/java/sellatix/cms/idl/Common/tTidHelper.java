/*
 * Handles tTid strings. write and read move them over CORBA streams, insert and extract route them
 * through an Any, and type() caches an alias of a string TypeCode bounded at 21.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

/*
 * IDL definition of tTid
 */

public final class tTidHelper {

    /**
     * Null until type() runs.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any anys, java.lang.String s) {
        anys.type(type());
        org.omg.CORBA.portable.OutputStream out = anys.create_output_stream();
        write(out, s);
        anys.read_value(out.create_input_stream(), type());
    }

    public static java.lang.String extract(org.omg.CORBA.Any anys) {
        // The Any's TypeCode is not checked before reading.
        return read(anys.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_alias_tc(
                    id(), "tTid", orb.create_string_tc(21));
        }
        return _type;
    }

    /* Returns the id of tTid */
    public static String id() {
        return "IDL:Common/tTid:1.0";
    }

    /* Read a string from is
     * Returns the string. */
    public static java.lang.String read(org.omg.CORBA.portable.InputStream is) {
        return is.read_string();
    }

    /* Write t to os */
    public static void write(org.omg.CORBA.portable.OutputStream os, java.lang.String t) {
        os.write_string(t);
    }
}
