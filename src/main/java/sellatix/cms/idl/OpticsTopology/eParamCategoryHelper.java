/*
 * Converts eParamCategory values to and from CORBA streams and Any objects. Each value is sent as
 * one 32-bit long from value() and decoded through from_int, and type() creates the enum TypeCode
 * lazily and caches it for insert and the holder.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL enum "eParamCategory".
 */
public final class eParamCategoryHelper {

    private static TypeCode _type    = null;

    public static TypeCode type() {
        if (_type == null) {
            final ORB orb = ORB.init();
            // The eight names appear in code order, so CAT_UNKNOWN is ordinal 0 and CAT_AMPLI is
            // ordinal 7, matching the int constants.
            _type = orb.create_enum_tc(
                id(),
                "eParamCategory",
                new String[] {
                    "CAT_UNKNOWN",
                    "CAT_THRESHOLD",
                    "CAT_POWER",
                    "CAT_GAIN",
                    "CAT_TILT",
                    "CAT_ATTEN",
                    "CAT_COMMON",
                    "CAT_AMPLI"
                }
            );
        }
        return _type;
    }

    public static void insert(Any any, eParamCategory val) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Decodes the Any's stream as an eParamCategory, so the caller must pass an Any that holds
     * one.
     */
    public static eParamCategory extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/eParamCategory:1.0";
    }

    public static eParamCategory read(InputStream input) {
        return eParamCategory.from_int(input.read_long());
    }

    public static void write(OutputStream output, eParamCategory val) {
        output.write_long(val.value());
    }

}
