/*
 * Marshals sDccTunnelXc records for CORBA by writing endpoint a and then endpoint b, each through
 * sDccIdHelper, and reading them back in that order. insert and extract route an Any through this
 * pair. type() builds and caches a struct TypeCode whose two members reuse the sDccId TypeCode.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sDccTunnelXcHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Building this TypeCode first builds the sDccId one, so the first call also fills the
            // cache in sDccIdHelper.
            _type = org.omg.CORBA.ORB.init().create_struct_tc
                (sellatix.cms.idl.SonetMedia.sDccTunnelXcHelper.id(), "sDccTunnelXc",
                 new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember(
                        "a",
                        sellatix.cms.idl.SonetMedia.sDccIdHelper.type(),
                        null
                    ),
                    new org.omg.CORBA.StructMember(
                        "b",
                        sellatix.cms.idl.SonetMedia.sDccIdHelper.type(),
                        null
                    )
                }
            );
        }
        return _type;
    }

    public static void insert(final Any any, final sDccTunnelXc value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static sDccTunnelXc extract(final Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetMedia/sDccTunnelXc:1.0";
    }

    public static sDccTunnelXc read(final InputStream input) {
        sDccTunnelXc value = new sDccTunnelXc();
        // Order matters: each sDccId occupies line, flag and sub-channel in sequence, so swapping
        // these reads would assign b's fields to a.
        value.a = sellatix.cms.idl.SonetMedia.sDccIdHelper.read(input);
        value.b = sellatix.cms.idl.SonetMedia.sDccIdHelper.read(input);
        return value;
    }

    public static void write(final OutputStream output, final sDccTunnelXc value) {
        sellatix.cms.idl.SonetMedia.sDccIdHelper.write(output, value.a);
        sellatix.cms.idl.SonetMedia.sDccIdHelper.write(output, value.b);
    }

} // class sDccTunnelXcHelper
