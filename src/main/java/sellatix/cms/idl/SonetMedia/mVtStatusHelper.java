/*
 * Marshals mVtStatus values for CORBA streams and Any containers. Each value travels as its int in
 * a CORBA long and is decoded through mVtStatus.from_int, and the enum TypeCode is made once and
 * cached.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class mVtStatusHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_enum_tc
                (sellatix.cms.idl.SonetMedia.mVtStatusHelper.id(), "mVtStatus",
                 new String[] {"VT_LOP", "VT_AIS", "VT_RDI", "VT_RFI", "VT_UNEQ", "VT_PLM"});
        }
        return _type;
    }

    public static void insert(final Any any, final mVtStatus value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        // Reading the just-written stream back into the Any gives it both its TypeCode and its
        // value.
        any.read_value(out.create_input_stream(), type());
    }

    public static mVtStatus extract(final Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetMedia/mVtStatus:1.0";
    }

    public static mVtStatus read(final InputStream input) {
        // A long outside 0..5 raises BAD_PARAM from from_int.
        return mVtStatus.from_int(input.read_long());
    }

    public static void write(final OutputStream output, final mVtStatus value) {
        output.write_long(value.value());
    }

} // class mVtStatusHelper
