/*
 * Moves eNodeSide values between Java objects, CORBA streams and Any objects. Each value travels
 * as one 32-bit long; type() creates the enum TypeCode on first use and keeps it in a static field
 * for insert and the holder.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL enum "eNodeSide".
 */
public final class eNodeSideHelper {

    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            final ORB orb = ORB.init();
            // Array positions follow the int codes: SIDE_UNKNOWN 0, SIDE_EAST 1, SIDE_WEST 2.
            _type = orb.create_enum_tc(
                id(),
                "eNodeSide",
                new String[] {"SIDE_UNKNOWN", "SIDE_EAST", "SIDE_WEST"}
            );
        }
        return _type;
    }

    public static void insert(Any any, eNodeSide val) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static eNodeSide extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/eNodeSide:1.0";
    }

    public static eNodeSide read(InputStream input) {
        return eNodeSide.from_int(input.read_long());
    }

    /**
     * A null val throws NullPointerException before anything is written.
     */
    public static void write(OutputStream output, eNodeSide val) {
        output.write_long(val.value());
    }

}
