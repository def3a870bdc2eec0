/*
 * Marshals sOpticalLineAmplifierAttributes for CORBA. The struct TypeCode is built once from the
 * enum, general and alias helpers and then cached. write sends seven members in a fixed order:
 * general, controlMode, calibratedTilt, referenceTilt, gainSetPoint, perChPowerReference and
 * amplifierRole. read consumes them in exactly that order. insert and extract wrap the struct in
 * an Any by routing through write and read.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.TypeCode;

public final class sOpticalLineAmplifierAttributesHelper
{
    /**
     * Lazily created TypeCode, null before the first type() call.
     */
    private static TypeCode _type = null;

    public static TypeCode type() {
        if (_type == null) {
            // The three integer members use the alias TypeCodes from tOpticalPowerHelper and
            // tOpticalGainHelper, while read and write handle them directly as longs. Keep this
            // member list in step with both methods.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "sOpticalLineAmplifierAttributes",
                new org.omg.CORBA.StructMember[] {
                        new org.omg.CORBA.StructMember(
                                "general",
                                sGeneralOpticsAttributesHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "controlMode",
                                eOpticalAmplifierControlModeHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "calibratedTilt",
                                tOpticalPowerHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "referenceTilt",
                                tOpticalPowerHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "gainSetPoint",
                                tOpticalGainHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "perChPowerReference",
                                tOpticalPowerHelper.type(),
                                null),
                        new org.omg.CORBA.StructMember(
                                "amplifierRole",
                                eOpticalAmplifierRoleHelper.type(),
                                null) });
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, sOpticalLineAmplifierAttributes that) {
        any.type(type());
        // The value is written into the Any's output stream, then read_value installs those bytes
        // as the Any's contents with this TypeCode.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOpticalLineAmplifierAttributes extract(org.omg.CORBA.Any any) {
        // Assumes the Any already holds this struct; read decodes its stream field by field with
        // no type check of its own.
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Optics/sOpticalLineAmplifierAttributes:1.0";
    }

    public static sOpticalLineAmplifierAttributes read(org.omg.CORBA.portable.InputStream in) {
        sOpticalLineAmplifierAttributes result = new sOpticalLineAmplifierAttributes();
        result.general = sGeneralOpticsAttributesHelper.read(in);
        result.controlMode = eOpticalAmplifierControlModeHelper.read(in);
        // The four integers are read in sequence with no tag between them, so only their position
        // separates calibratedTilt, referenceTilt, gainSetPoint and perChPowerReference.
        result.calibratedTilt = in.read_long();
        result.referenceTilt = in.read_long();
        result.gainSetPoint = in.read_long();
        result.perChPowerReference = in.read_long();
        result.amplifierRole = eOpticalAmplifierRoleHelper.read(in);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sOpticalLineAmplifierAttributes that) {
        sGeneralOpticsAttributesHelper.write(out,that.general);
        eOpticalAmplifierControlModeHelper.write(out,that.controlMode);
        // This mirrors read: reordering these writes without also reordering read would put one
        // setting into another's field on decode.
        out.write_long(that.calibratedTilt);
        out.write_long(that.referenceTilt);
        out.write_long(that.gainSetPoint);
        out.write_long(that.perChPowerReference);
        eOpticalAmplifierRoleHelper.write(out,that.amplifierRole);
    }

}
