/*
 * Carries a signed 32-bit ratio between a Java int, CORBA streams and an Any. write and read do
 * the encoding, and type() builds an alias TypeCode once and keeps it.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

/**
 * IDL definition of "tIntervalRatio".
 *
 * Alias of long, using 32 bits
 */
public final class tIntervalRatioHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any anys, int i) {
        // insert calls type() both before and after writing, so the Any ends up holding this alias
        // TypeCode rather than the bare primitive one.
        anys.type(type());
        org.omg.CORBA.portable.OutputStream out = anys.create_output_stream();
        write(out, i);
        anys.read_value(out.create_input_stream(), type());
    }

    public static int extract(org.omg.CORBA.Any anys) {
        return read(anys.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            _type = orb.create_alias_tc(
                    id(), "tIntervalRatio", orb.get_primitive_tc(TCKind.from_int(3)));
        }
        return _type;
    }

    /* Returns the id of tIntervalRatio */
    public static String id() {
        return "IDL:Common/tIntervalRatio:1.0";
    }

    public static int read(org.omg.CORBA.portable.InputStream is) {
        // Reads one signed 32-bit value, which a Java int holds without any conversion.
        return is.read_long();
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, int i) {
        os.write_long(i);
    }
}
