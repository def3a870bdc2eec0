/*
 * Converts eNodeSetupPortAttr values to and from CORBA wire form and Any containers. type() builds
 * the enum TypeCode once and caches it in a static field that insert and the holder's _type()
 * reuse. read and write carry each value as one 32-bit CORBA long, taken from value() when writing
 * and mapped back through from_int when reading.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL enum "eNodeSetupPortAttr".
 */
public final class eNodeSetupPortAttrHelper {

    /**
     * Null until the first type() call, then holds the cached TypeCode for every later call.
     */
    private static TypeCode _type    = null;

    public static TypeCode type() {
        if (_type == null) {
            final ORB orb = ORB.init();
            // Each array position is the member's ordinal in the TypeCode, so PA_UNKNOWN is 0 and
            // PA_TOTAL_POWER is 9; reordering these names changes what the TypeCode declares.
            _type = orb.create_enum_tc(
                id(),
                "eNodeSetupPortAttr",
                new String[] {
                    "PA_UNKNOWN",
                    "PA_WORKING_MODE",
                    "PA_PER_CHANNEL_POWER",
                    "PA_GAIN",
                    "PA_TILT",
                    "PA_LOS_P_THRESHOLD",
                    "PA_LOS_O_THRESHOLD",
                    "PA_VOA_ATTENUATION",
                    "PA_VOA_POWER",
                    "PA_TOTAL_POWER"
                }
            );
        }
        return _type;
    }

    public static void insert(Any any, eNodeSetupPortAttr val) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static eNodeSetupPortAttr extract(Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:OpticsTopology/eNodeSetupPortAttr:1.0";
    }

    public static eNodeSetupPortAttr read(InputStream input) {
        return eNodeSetupPortAttr.from_int(input.read_long());
    }

    public static void write(OutputStream output, eNodeSetupPortAttr val) {
        output.write_long(val.value());
    }

}
