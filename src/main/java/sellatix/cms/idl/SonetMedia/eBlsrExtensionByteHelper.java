/*
 * Marshals eBlsrExtensionByte as a 32-bit IDL long holding its int code and builds its enum
 * TypeCode on demand. The Any insert and extract methods and the holder all route through read and
 * write, so the wire format is decided in one place.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eBlsrExtensionByteHelper {

    private static String _id = "IDL:SonetMedia/eBlsrExtensionByte:1.0";

    /**
     * Sets the TypeCode, encodes the value into a scratch stream, and loads the Any from that
     * stream's input side, so the Any holds the encoded form.
     */
    public static void insert(Any a, eBlsrExtensionByte that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eBlsrExtensionByte extract(Any a) {
        InputStream in = a.create_input_stream();
        return read(in);
    }

    private static TypeCode __typeCode = null;

    /**
     * Built on first use with the singleton ORB and cached. The member names must stay in code
     * order 0 to 3 to match from_int.
     */
    public static TypeCode type() {
        if (__typeCode == null) {
            ORB orb = ORB.init();
            __typeCode = orb.create_enum_tc(eBlsrExtensionByteHelper.id(), "eBlsrExtensionByte", new String[]{"K3_BYTE", "Z2_BYTE", "E2_BYTE", "F1_BYTE"});
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static eBlsrExtensionByte read(InputStream istream) {
        // A code outside 0 to 3 on the wire surfaces as BAD_PARAM from from_int.
        return eBlsrExtensionByte.from_int(istream.read_long());
    }

    public static void write(OutputStream ostream, eBlsrExtensionByte value) {
        // Writes only the integer code; a null value throws NullPointerException here.
        ostream.write_long(value.value());
    }
}
