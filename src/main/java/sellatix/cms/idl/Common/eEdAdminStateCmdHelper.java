/*
 * Marshals eEdAdminStateCmd as a 32-bit CORBA long. write sends value(), read decodes through
 * eEdAdminStateCmd.from_int, and insert and extract go through the Any's own stream. The enum
 * TypeCode is built once and cached.
 */
package sellatix.cms.idl.Common;

/**
 * Define equipment administrative command states
 */
public final class eEdAdminStateCmdHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Label order sets the numbers, EDSTATE_NA as 0 through EDSTATE_AINS as 4, and must
            // stay in step with the constants in eEdAdminStateCmd.
            _type =
                    org.omg.CORBA.ORB.init().create_enum_tc(eEdAdminStateCmdHelper.id(),
                                                            "eEdAdminStateCmd",
                                                            new String[]{"EDSTATE_NA",
                                                                         "EDSTATE_ED",
                                                                         "EDSTATE_RST",
                                                                         "EDSTATE_RMV",
                                                                         "EDSTATE_AINS"});
        }

        return _type;
    }

    /**
     * Encodes the value into the Any's scratch stream, then copies the bytes back with read_value
     * under this TypeCode.
     */
    public static void insert(org.omg.CORBA.Any a, eEdAdminStateCmd that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eEdAdminStateCmd extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Common/eEdAdminStateCmd:1.0";
    }

    /**
     * A received number outside 0 to 4 makes from_int throw BAD_PARAM.
     */
    public static eEdAdminStateCmd read(org.omg.CORBA.portable.InputStream istream) {
        return eEdAdminStateCmd.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             eEdAdminStateCmd value) {
        ostream.write_long(value.value());
    }

}
