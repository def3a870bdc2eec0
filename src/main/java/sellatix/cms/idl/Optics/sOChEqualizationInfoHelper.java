/*
 * Converts sOChEqualizationInfo values to and from CORBA streams and Any containers. type() builds
 * the struct TypeCode from the ring-direction and attribute-list helpers, then caches it. write
 * emits direction and then the attribute list, and read consumes them in that same order, so both
 * must keep the member order declared in type(). insert and extract reuse write and read through
 * the Any's own streams.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.TypeCode;

public final class sOChEqualizationInfoHelper
{
    /**
     * Cached TypeCode; it stays null until the first type() call fills it, and each later call
     * returns the same instance.
     */
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            // The member order here is also the wire order used by read and write; changing it in
            // one place only would misalign every decode.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOChEqualizationInfo",
                new org.omg.CORBA.StructMember[] {
                        new org.omg.CORBA.StructMember(
                                "direction",
                                eRingDirectionHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "ochEqualizationAttributesList",
                                sOChEqualizationAttributesListHelper.type(),
                                null) });
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, sOChEqualizationInfo that) {
        any.type(type());
        // The value is first marshalled into a stream created by the Any, then read_value loads
        // those bytes back as the Any's contents under this TypeCode.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOChEqualizationInfo extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Optics/sOChEqualizationInfo:1.0";
    }

    public static sOChEqualizationInfo read(org.omg.CORBA.portable.InputStream in) {
        sOChEqualizationInfo result = new sOChEqualizationInfo();
        result.direction = eRingDirectionHelper.read(in);
        result.ochEqualizationAttributesList = sOChEqualizationAttributesListHelper.read(in);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sOChEqualizationInfo that) {
        eRingDirectionHelper.write(out,that.direction);
        sOChEqualizationAttributesListHelper.write(out,that.ochEqualizationAttributesList);
    }

}
