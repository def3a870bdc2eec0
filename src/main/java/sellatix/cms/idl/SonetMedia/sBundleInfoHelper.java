/*
 * Marshals sBundleInfo records for CORBA. write sends index as an unsigned long, stsCount as an
 * unsigned short and bundleType through eBundleTypeHelper, and read takes them back in the same
 * order into a fresh record. insert and extract pass an Any through that pair, and type() builds
 * and caches a struct TypeCode whose members name those fields' IDL types.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.Equipment.tIndexHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sBundleInfoHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Member order here must match the order that read and write use, since the struct
            // TypeCode describes the stream layout.
            _type = org.omg.CORBA.ORB.init().create_struct_tc
                (sellatix.cms.idl.SonetMedia.sBundleInfoHelper.id(), "sBundleInfo",
                 new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember(
                        "index",
                        tIndexHelper.type(),
                        null
                    ),
                    new org.omg.CORBA.StructMember(
                        "stsCount",
                        sellatix.cms.idl.SonetMedia.tStsNumberHelper.type(),
                        null
                    ),
                    new org.omg.CORBA.StructMember(
                        "bundleType",
                        sellatix.cms.idl.SonetMedia.eBundleTypeHelper.type(),
                        null
                    )
                }
            );
        }
        return _type;
    }

    public static void insert(final Any any, final sBundleInfo value) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, value);
        any.read_value(out.create_input_stream(), type());
    }

    public static sBundleInfo extract(final Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:SonetMedia/sBundleInfo:1.0";
    }

    public static sBundleInfo read(final InputStream input) {
        sBundleInfo value = new sBundleInfo();
        // Java has no unsigned types, so the int and short keep the raw bits; for example, an
        // stsCount of 40000 on the wire reads back as -25536.
        value.index = input.read_ulong();
        value.stsCount = input.read_ushort();
        value.bundleType = sellatix.cms.idl.SonetMedia.eBundleTypeHelper.read(input);
        return value;
    }

    public static void write(final OutputStream output, final sBundleInfo value) {
        output.write_ulong(value.index);
        output.write_ushort(value.stsCount);
        sellatix.cms.idl.SonetMedia.eBundleTypeHelper.write(output, value.bundleType);
    }

} // class sBundleInfoHelper
