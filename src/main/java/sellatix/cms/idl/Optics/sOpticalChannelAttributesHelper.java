/*
 * Marshals sOpticalChannelAttributes structs for CORBA. The struct TypeCode is built once from the
 * general-attributes and wavelength helpers and then cached. write sends general, expectedLambda
 * and actualLambda in that order, and read rebuilds a fresh instance in the same order. insert and
 * extract carry the struct inside an Any by way of write and read.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eWavelengthHelper;

import org.omg.CORBA.TypeCode;

public final class sOpticalChannelAttributesHelper
{
    /**
     * Lazily filled by type() and reused by insert and by every holder that asks for the TypeCode.
     */
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            // Both wavelength members share eWavelengthHelper's TypeCode, so only their position
            // tells expected and actual apart on the wire.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOpticalChannelAttributes",
                new org.omg.CORBA.StructMember[] {
                        new org.omg.CORBA.StructMember(
                                "general",
                                sGeneralOpticsAttributesHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "expectedLambda",
                                eWavelengthHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "actualLambda",
                                eWavelengthHelper.type(),
                                null) });
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, sOpticalChannelAttributes that) {
        any.type(type());
        // Writes into the Any's own output stream, then read_value copies those bytes back into
        // the Any as its value, typed by type().
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOpticalChannelAttributes extract(org.omg.CORBA.Any any) {
        // Decodes whatever the Any's stream holds with read, so the Any must already carry an
        // sOpticalChannelAttributes.
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Optics/sOpticalChannelAttributes:1.0";
    }

    public static sOpticalChannelAttributes read(org.omg.CORBA.portable.InputStream in) {
        sOpticalChannelAttributes result = new sOpticalChannelAttributes();
        result.general = sGeneralOpticsAttributesHelper.read(in);
        result.expectedLambda = eWavelengthHelper.read(in);
        // Because expectedLambda and actualLambda use the same helper, swapping this line with the
        // one above would silently swap the two values rather than fail.
        result.actualLambda = eWavelengthHelper.read(in);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sOpticalChannelAttributes that) {
        sGeneralOpticsAttributesHelper.write(out,that.general);
        eWavelengthHelper.write(out,that.expectedLambda);
        eWavelengthHelper.write(out,that.actualLambda);
    }

}
