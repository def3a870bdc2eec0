/*
 * Marshals eDataType as a 32-bit CORBA long through streams and Any containers, and builds its
 * enum TypeCode once, on first request.
 */
package sellatix.cms.idl.Common;

public final class eDataTypeHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            _type =
                    org.omg.CORBA.ORB.init().create_enum_tc(eDataTypeHelper.id(),
                                                            "eDataType",
                                                            new String[]{"S",
                                                                         "I",
                                                                         "B",
                                                                         "F"});
        }

        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, eDataType that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Reads through read without checking the Any's TypeCode, so the Any must already hold an
     * eDataType.
     */
    public static eDataType extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Common/eDataType:1.0";
    }

    /**
     * from_int throws BAD_PARAM for any received number outside 0 to 3.
     */
    public static eDataType read(org.omg.CORBA.portable.InputStream istream) {
        return eDataType.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, eDataType value) {
        ostream.write_long(value.value());
    }

}
