/*
 * Converts an unsigned 32-bit node identifier between a Java int, CORBA streams and an Any. write
 * and read do the encoding, and type() builds an alias TypeCode under id() and caches it.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

/**
 * IDL definition of "tNodeId".
 * 
 * It is used to identify a node
 *
 */
public final class tNodeIdHelper {

    /**
     * Lazily filled cache for type().
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any anys, int i) {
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
                    id(), "tNodeId", orb.get_primitive_tc(TCKind.from_int(5)));
        }
        return _type;
    }

    /* Returns the id of tNodeId */
    public static String id() {
        return "IDL:Common/tNodeId:1.0";
    }

    public static int read(org.omg.CORBA.portable.InputStream is) {
        // Identifiers above 2147483647 read as negative ints, for example 4294967295 as -1, so
        // compare them with Integer.compareUnsigned rather than <.
        return is.read_ulong();
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, int i) {
        os.write_ulong(i);
    }
}
