/*
 * Encodes eNodeSetupResult values for CORBA. type() lazily builds and caches the enum TypeCode,
 * write and read carry a value as one 32-bit long, and insert and extract move a value into and
 * out of an Any through those two stream methods.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL enum "eNodeSetupResult".
 */
public final class eNodeSetupResultHelper {

    private static TypeCode _type    = null;

    public static TypeCode type() {
        if (_type == null) {
            final ORB orb = ORB.init();
            // Names are listed in code order, so each array position matches the constant's int
            // code, from SR_UNCHANGED at 0 to SR_NOTAPPLICABLE at 4.
            _type = orb.create_enum_tc(
                id(),
                "eNodeSetupResult",
                new String[] {"SR_UNCHANGED", "SR_CHANGED", "SR_OUTOFRANGE", "SR_INSERVICE", "SR_NOTAPPLICABLE"}
            );
        }
        return _type;
    }

    /**
     * Sets the type first, then writes the ordinal as a long to a stream and loads it into the Any.
     */
    public static void insert(Any any, eNodeSetupResult val) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static eNodeSetupResult extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/eNodeSetupResult:1.0";
    }

    /**
     * A long outside 0 to 4 makes from_int throw BAD_PARAM.
     */
    public static eNodeSetupResult read(InputStream input) {
        return eNodeSetupResult.from_int(input.read_long());
    }

    public static void write(OutputStream output, eNodeSetupResult val) {
        output.write_long(val.value());
    }

}
