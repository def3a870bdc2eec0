/*
 * Converts eDataRate to and from CORBA streams and Any containers. Each rate is sent as its int
 * value in an IDL long, and from_int maps it back to the shared constant instance.
 */
package sellatix.cms.idl.Dwdm;

public final class eDataRateHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if(_type == null) {
            // The labels follow the int order, so index 9 is TEN_GE, matching _TEN_GE = 9. The
            // list must stay aligned with the constants in eDataRate.
            _type = org.omg.CORBA.ORB.init()
                    .create_enum_tc(id(), "eDataRate",
                    new String[]{"OC3", "OC12", "OC48", "OC192", "STM1", "STM4", "STM16", "STM64", "ONE_GE", "TEN_GE",
                    "ONE_GFC", "TWO_GFC", "ESCON", "DV6000", "SDI_D1_VIDEO", "HDTV", "PASS_THRU", "TEN_GFC",
                    "ONE_GFICON", "TWO_GFICON", "ETR_CLO", "ISC", "ISC3", "FOUR_GFC", "FOUR_GFICON", "ISC3_1G",
                    "ISC3_2G"});
        }
        return _type;
    }

    public static void insert(final org.omg.CORBA.Any any, final sellatix.cms.idl.Dwdm.eDataRate that) {
        any.type(type());
        // The Any is filled by writing the rate to a scratch stream and reading that stream back
        // with the TypeCode attached.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Dwdm.eDataRate extract(final org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:Dwdm/eDataRate:1.0";
    }

    public static sellatix.cms.idl.Dwdm.eDataRate read(final org.omg.CORBA.portable.InputStream _input) {
        // Any long outside 0 to 26 makes from_int throw BAD_PARAM.
        return eDataRate.from_int(_input.read_long());
    }

    public static void write(final org.omg.CORBA.portable.OutputStream _output, final sellatix.cms.idl.Dwdm.eDataRate that) {
        _output.write_long(that.value());
    }

}
