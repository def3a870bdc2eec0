/*
 * Marshals sDccId records for CORBA. write emits line as an unsigned long, then ospfEnable as a
 * boolean, then dccSubChannel through eDccSubChannelHelper, and read consumes them in that order
 * into a new record. insert and extract route an Any through the same pair, and type() creates and
 * caches a struct TypeCode naming the three members.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.If.tIndexHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sDccIdHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The line member takes its TypeCode from the tIndexHelper imported from the If
            // package, and the members must stay in the order that read and write use.
            _type = org.omg.CORBA.ORB.init().create_struct_tc
                (sellatix.cms.idl.SonetMedia.sDccIdHelper.id(), "sDccId",
                 new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember(
                        "line",
                        tIndexHelper.type(),
                        null
                    ),
                    new org.omg.CORBA.StructMember(
                        "ospfEnable",
                        org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
                        null
                    ),
                    new org.omg.CORBA.StructMember(
                        "dccSubChannel",
                        sellatix.cms.idl.SonetMedia.eDccSubChannelHelper.type(),
                        null
                    )
                }
            );
        }
        return _type;
    }

    public static void insert(final Any any, final sDccId value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static sDccId extract(final Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetMedia/sDccId:1.0";
    }

    public static sDccId read(final InputStream input) {
        sDccId value = new sDccId();
        // read_ulong fills a Java int, so line values above 2147483647 come back negative;
        // write_ulong sends the same bits out again.
        value.line = input.read_ulong();
        value.ospfEnable = input.read_boolean();
        value.dccSubChannel = sellatix.cms.idl.SonetMedia.eDccSubChannelHelper.read(input);
        return value;
    }

    public static void write(final OutputStream output, final sDccId value) {
        output.write_ulong(value.line);
        output.write_boolean(value.ospfEnable);
        sellatix.cms.idl.SonetMedia.eDccSubChannelHelper.write(output, value.dccSubChannel);
    }

} // class sDccIdHelper
