/*
 * Marshals eIntervalType as a 32-bit CORBA long over streams and Any containers. read relies on
 * eIntervalType.from_int, and type() builds the enum TypeCode once and caches it.
 */
package sellatix.cms.idl.Common;

/**
 * Performance monitoring interval types
 */
public final class eIntervalTypeHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Label order sets the numbers, INTERVAL_15_MIN as 0 through INTERVAL_1_HOUR as 3,
            // matching the constants in eIntervalType.
            _type =
                    org.omg.CORBA.ORB.init().create_enum_tc(eIntervalTypeHelper.id(),
                                                            "eIntervalType",
                                                            new String[]{"INTERVAL_15_MIN",
                                                                         "INTERVAL_DAY",
                                                                         "INTERVAL_1_MIN",
                                                                         "INTERVAL_1_HOUR"});
        }

        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, eIntervalType that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static eIntervalType extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Common/eIntervalType:1.0";
    }

    /**
     * A received number outside 0 to 3 makes from_int throw BAD_PARAM.
     */
    public static eIntervalType read(org.omg.CORBA.portable.InputStream istream) {
        return eIntervalType.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, eIntervalType value) {
        ostream.write_long(value.value());
    }

}
