/*
 * Static helper that moves eManSwitchType values between CORBA streams, Any containers and Java,
 * and supplies the enum TypeCode and repository id. Each value travels as one IDL long taken from
 * value().
 */
package sellatix.cms.idl.Synchronization;

public final class eManSwitchTypeHelper {
    /**
     * Cached TypeCode, built lazily by type() on first use and reused after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
            _type = _orb.create_enum_tc(id(), "eManSwitchType", new String[]{"MANUAL", "FORCE", "NO_SWITCH"});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, eManSwitchType that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Reads the just-written bytes back so the Any holds the value under this TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static eManSwitchType extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Synchronization/eManSwitchType:1.0";
    }

    public static eManSwitchType read(org.omg.CORBA.portable.InputStream istream) {
        // The long read here is mapped back to a constant by from_int.
        return eManSwitchType.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, eManSwitchType value) {
        ostream.write_long(value.value());
    }

}
