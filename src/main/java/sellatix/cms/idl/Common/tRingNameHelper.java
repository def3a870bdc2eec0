/*
 * Converts strings between Java, CORBA streams and an Any, described by an alias over a string
 * TypeCode bounded at 6 characters. insert and extract delegate to write and read.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

/**
 * IDL definition of "tRingName".
 * 
 * Ring name
 */
public final class tRingNameHelper {

    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any anys, java.lang.String s) {
        // Typing the Any both before and after writing keeps this alias as its TypeCode.
        anys.type(type());
        org.omg.CORBA.portable.OutputStream out = anys.create_output_stream();
        write(out, s);
        anys.read_value(out.create_input_stream(), type());
    }

    public static java.lang.String extract(org.omg.CORBA.Any anys) {
        return read(anys.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_alias_tc(
                    id(), "tRingName", orb.create_string_tc(6));
        }
        return _type;
    }

    /* Returns the id of tRingName */
    public static String id() {
        return "IDL:Common/tRingName:1.0";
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
