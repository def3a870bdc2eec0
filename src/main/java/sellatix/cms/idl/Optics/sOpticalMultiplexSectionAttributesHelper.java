/*
 * Marshals sOpticalMultiplexSectionAttributes for CORBA. type() builds the struct TypeCode from
 * the general-attributes helper and two eBand members, then caches it. write emits general,
 * expectedBand and actualBand, and read decodes them in the same order into a new instance. insert
 * and extract move the struct through an Any by means of write and read.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.TypeCode;

public final class sOpticalMultiplexSectionAttributesHelper
{
    /**
     * TypeCode cache; null until type() first runs.
     */
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            // expectedBand and actualBand share eBandHelper's TypeCode, so their order in this
            // list is what tells them apart on the wire.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOpticalMultiplexSectionAttributes",
                new org.omg.CORBA.StructMember[] {
                        new org.omg.CORBA.StructMember(
                                "general",
                                sGeneralOpticsAttributesHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "expectedBand",
                                eBandHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "actualBand",
                                eBandHelper.type(),
                                null) });
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, sOpticalMultiplexSectionAttributes that) {
        any.type(type());
        // The value is marshalled into the Any's output stream, then read_value sets those bytes
        // as the Any's value under this TypeCode.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOpticalMultiplexSectionAttributes extract(org.omg.CORBA.Any any) {
        // The Any must already contain this struct; read simply decodes its stream in member
        // order.
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Optics/sOpticalMultiplexSectionAttributes:1.0";
    }

    public static sOpticalMultiplexSectionAttributes read(org.omg.CORBA.portable.InputStream in) {
        sOpticalMultiplexSectionAttributes result = new sOpticalMultiplexSectionAttributes();
        result.general = sGeneralOpticsAttributesHelper.read(in);
        result.expectedBand = eBandHelper.read(in);
        // Swapping this read with the one above would silently exchange expected and actual band,
        // because both use the same helper.
        result.actualBand = eBandHelper.read(in);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sOpticalMultiplexSectionAttributes that) {
        sGeneralOpticsAttributesHelper.write(out,that.general);
        eBandHelper.write(out,that.expectedBand);
        eBandHelper.write(out,that.actualBand);
    }

}
