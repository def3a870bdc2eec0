/*
 * Marshals mPathStatus values for CORBA. write emits the constant's int as a long, read maps a
 * long back through mPathStatus.from_int, and insert and extract wrap that pair around an Any.
 * type() builds the enum TypeCode on its first call and reuses it afterward.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class mPathStatusHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The eleven labels are listed in int order, because a label's position is the value
            // sent on the wire.
            _type = org.omg.CORBA.ORB.init().create_enum_tc
                (sellatix.cms.idl.SonetMedia.mPathStatusHelper.id(), "mPathStatus",
                 new String[] {"PATH_AIS", "PATH_LOP", "PATH_CE",
                 "PATH_SF", "PATH_SD", "PATH_PDI", "PATH_RFI",
                 "PATH_UNEQ", "PATH_PLM", "PATH_ENCAP_MISMATCH",
                 "PATH_LOM"});
        }
        return _type;
    }

    public static void insert(final Any any, final mPathStatus value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static mPathStatus extract(final Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetMedia/mPathStatus:1.0";
    }

    public static mPathStatus read(final InputStream input) {
        // Throws BAD_PARAM for any long outside 0..10.
        return mPathStatus.from_int(input.read_long());
    }

    public static void write(final OutputStream output, final mPathStatus value) {
        output.write_long(value.value());
    }

} // class mPathStatusHelper
