/*
 * Converts strings between Java, CORBA streams and an Any, described by an alias over a string
 * TypeCode bounded at 32 characters. insert and extract go through write and read.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

/**
 * IDL definition of "tName".
 * 
 * Object name
 */
public final class tNameHelper {

    static private org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any anys, java.lang.String s) {
        // The Any is typed first, filled through write, and then re-read under the same TypeCode.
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
            // The bound of 32 is recorded only in this TypeCode, and write passes the string on
            // without measuring its length.
            _type = orb.create_alias_tc(
                    id(), "tName", orb.create_string_tc(32));
        }
        return _type;
    }

    /* Returns the id of tName */
    public static String id() {
        return "IDL:Common/tName:1.0";
    }

    /* Read an object of type tName from is */
    public static java.lang.String read(org.omg.CORBA.portable.InputStream is) {
        return is.read_string();
    }

    /* Write t to os */
    public static void write(org.omg.CORBA.portable.OutputStream os, java.lang.String t) {
        os.write_string(t);
    }
}
