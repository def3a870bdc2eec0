/*
 * Marshals eNumberDefinitionType as a 32-bit CORBA long. write sends value(), read decodes through
 * eNumberDefinitionType.from_int, and insert and extract use an Any's internal stream. The enum
 * TypeCode is built once and cached.
 */
package sellatix.cms.idl.Common;

/**
 * Definitions of how number is to be interpreted
 */
public final class eNumberDefinitionTypeHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Label order sets the numbers, BOUNDED as 0 through BOUNDED_DENORMALIZED64 as 3, and
            // must match the constants in eNumberDefinitionType.
            _type =
                    org.omg.CORBA.ORB.init().create_enum_tc(eNumberDefinitionTypeHelper.id(),
                                                            "eNumberDefinitionType",
                                                            new String[]{"BOUNDED",
                                                                         "BOUNDED64",
                                                                         "BOUNDED_DENORMALIZED",
                                                                         "BOUNDED_DENORMALIZED64"});
        }

        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, eNumberDefinitionType that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * No TypeCode check is made, so the Any must already hold an eNumberDefinitionType.
     */
    public static eNumberDefinitionType extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Common/eNumberDefinitionType:1.0";
    }

    /**
     * A received number outside 0 to 3 makes from_int throw BAD_PARAM.
     */
    public static eNumberDefinitionType read(org.omg.CORBA.portable.InputStream istream) {
        return eNumberDefinitionType.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             eNumberDefinitionType value) {
        ostream.write_long(value.value());
    }

}
