/*
 * Encodes eBundleType as its int code in an IDL long and creates the enum TypeCode lazily. Any
 * insertion, Any extraction and the holder all use the read and write methods below.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eBundleTypeHelper {

    private static String _id = "IDL:SonetMedia/eBundleType:1.0";

    /**
     * Round-trips the value through a temporary stream so that the Any stores it in encoded form
     * under this TypeCode.
     */
    public static void insert(Any a, eBundleType that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eBundleType extract(Any a) {
        InputStream in = a.create_input_stream();
        return read(in);
    }

    private static TypeCode __typeCode = null;

    /**
     * Created once from the singleton ORB. The name array order must match the codes, LINE as 0
     * and BACKPLANE as 1.
     */
    public static TypeCode type() {
        if (__typeCode == null) {
            ORB orb = ORB.init();
            __typeCode = orb.create_enum_tc(eBundleTypeHelper.id(), "eBundleType", new String[]{"LINE", "BACKPLANE"});
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    /**
     * An unknown code on the wire, for example 2, leads to BAD_PARAM.
     */
    public static eBundleType read(InputStream istream) {
        return eBundleType.from_int(istream.read_long());
    }

    /**
     * Only value() goes on the wire; null throws NullPointerException.
     */
    public static void write(OutputStream ostream, eBundleType value) {
        ostream.write_long(value.value());
    }
}
