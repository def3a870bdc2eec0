/*
 * Writes and reads eConsAction as its integer code in a 32-bit IDL long, and supplies a lazily
 * built enum TypeCode. The holder and the Any methods share these routines.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eConsActionHelper {

    private static String _id = "IDL:SonetMedia/eConsAction:1.0";

    /**
     * The Any ends up holding the encoded value, produced by writing to a scratch output stream
     * and reading it back.
     */
    public static void insert(Any a, eConsAction that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eConsAction extract(Any a) {
        InputStream in = a.create_input_stream();
        return read(in);
    }

    private static TypeCode __typeCode = null;

    /**
     * Cached after the first call; the member name order must follow the codes 0 and 1.
     */
    public static TypeCode type() {
        if (__typeCode == null) {
            ORB orb = ORB.init();
            __typeCode = orb.create_enum_tc(eConsActionHelper.id(), "eConsAction", new String[]{"CONS_ACTION_OFF", "AIS_INSERTION_PLM"});
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    /**
     * Decoding a code other than 0 or 1 raises BAD_PARAM from from_int.
     */
    public static eConsAction read(InputStream istream) {
        return eConsAction.from_int(istream.read_long());
    }

    /**
     * Puts only the code on the wire; passing null throws NullPointerException.
     */
    public static void write(OutputStream ostream, eConsAction value) {
        ostream.write_long(value.value());
    }
}
