/*
 * Encodes eOchncPathType for CORBA as a single 32-bit long per value. read and write do the stream
 * work, insert and extract apply them to an Any, and type() builds the enum TypeCode on first call
 * and caches it in a static field.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL enum "eOchncPathType".
 */
public final class eOchncPathTypeHelper {

    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            final ORB orb = ORB.init();
            // Names follow the codes: ADD 0, DROP 1, PASSTHROUGH 2.
            _type = orb.create_enum_tc(
                id(),
                "eOchncPathType",
                new String[] {"ADD", "DROP", "PASSTHROUGH"}
            );
        }
        return _type;
    }

    public static void insert(Any any, eOchncPathType val) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static eOchncPathType extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/eOchncPathType:1.0";
    }

    /**
     * Any long other than 0, 1 or 2 throws BAD_PARAM.
     */
    public static eOchncPathType read(InputStream input) {
        return eOchncPathType.from_int(input.read_long());
    }

    public static void write(OutputStream output, eOchncPathType val) {
        output.write_long(val.value());
    }

}
