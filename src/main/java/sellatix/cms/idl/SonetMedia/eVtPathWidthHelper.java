/*
 * Converts eVtPathWidth values to and from CORBA streams and Any containers, describing them with
 * an enum TypeCode that is built once and cached. write and read carry the constant's int as a
 * CORBA long, and insert and extract route an Any through that same pair.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class eVtPathWidthHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Label order must match the constants' ints, since a label's position in this list is
            // the enum value on the wire.
            _type = org.omg.CORBA.ORB.init().create_enum_tc
                (sellatix.cms.idl.SonetMedia.eVtPathWidthHelper.id(), "eVtPathWidth",
                 new String[] {"VT1_5", "VT2", "VT3",
                 "VT6", "VT_WIDTH_UNDEFINED", "VC11", "VC12", "VC3"});
        }
        return _type;
    }

    public static void insert(final Any any, final eVtPathWidth value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static eVtPathWidth extract(final Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetMedia/eVtPathWidth:1.0";
    }

    public static eVtPathWidth read(final InputStream input) {
        return eVtPathWidth.from_int(input.read_long());
    }

    public static void write(final OutputStream output, final eVtPathWidth value) {
        output.write_long(value.value());
    }

} // class eVtPathWidthHelper
