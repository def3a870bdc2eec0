/*
 * Moves mLineStatus values between CORBA streams and Any containers. write sends the constant's
 * int as a long, read turns it back through mLineStatus.from_int, and insert and extract route an
 * Any through that pair. The enum TypeCode is built on first use and cached.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class mLineStatusHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type = org.omg.CORBA.ORB.init().create_enum_tc
                (sellatix.cms.idl.SonetMedia.mLineStatusHelper.id(), "mLineStatus",
                 new String[] {"SECTION_LOS", "SECTION_LOF", "LINE_AIS", "LINE_RFI"});
        }
        return _type;
    }

    public static void insert(final Any any, final mLineStatus value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        // Loading the freshly written stream back into the Any is the step that gives it its
        // value.
        any.read_value(out.create_input_stream(), type());
    }

    public static mLineStatus extract(final Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetMedia/mLineStatus:1.0";
    }

    public static mLineStatus read(final InputStream input) {
        return mLineStatus.from_int(input.read_long());
    }

    public static void write(final OutputStream output, final mLineStatus value) {
        output.write_long(value.value());
    }

} // class mLineStatusHelper
