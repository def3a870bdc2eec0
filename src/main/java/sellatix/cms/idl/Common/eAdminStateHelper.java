/*
 * Marshals eAdminState as a 32-bit CORBA long. write sends value(), read converts the received
 * number with eAdminState.from_int, and insert and extract go through an Any's stream. type()
 * builds the enum TypeCode on demand and caches it.
 */
package sellatix.cms.idl.Common;

/**
 * Administrative state.
 */
public final class eAdminStateHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Labels are listed in code order, so ADMIN_IS is 0 and ADMIN_OOS_OOG is 4, matching
            // the int constants in eAdminState; the two lists must change together.
            _type =
                    org.omg.CORBA.ORB.init().create_enum_tc(eAdminStateHelper.id(),
                                                            "eAdminState",
                                                            new String[]{"ADMIN_IS",
                                                                         "ADMIN_OOS_DSBLD",
                                                                         "ADMIN_OOS_MT",
                                                                         "ADMIN_IS_AINS",
                                                                         "ADMIN_OOS_OOG"});
        }

        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, eAdminState that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * No TypeCode check is made, so the Any must already hold an eAdminState.
     */
    public static eAdminState extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Common/eAdminState:1.0";
    }

    /**
     * A received number outside 0 to 4 makes from_int throw BAD_PARAM.
     */
    public static eAdminState read(org.omg.CORBA.portable.InputStream istream) {
        return eAdminState.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, eAdminState value) {
        ostream.write_long(value.value());
    }

}
