/*
 * Marshals StsData, a named alias whose values are Java shorts. write and read move one 16-bit
 * short on a CORBA stream, insert and extract send those calls through an Any, and type() builds
 * the alias TypeCode once and caches it.
 */
package sellatix.cms.idl.Common;

/**
 * Number of STS-1 required to represent a rate.
 */
public final class StsDataHelper {
    public static void insert(org.omg.CORBA.Any a, short that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static short extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The alias puts the StsData name and repository id on top of a primitive TypeCode, so
            // peers see the named type rather than the bare primitive.
            _type =
                    org.omg.CORBA.ORB.init().create_alias_tc(StsDataHelper.id(), "StsData",
                                                             org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(2)));
        }

        return _type;
    }

    public static String id() {
        return "IDL:Common/StsData:1.0";
    }

    public static short read(org.omg.CORBA.portable.InputStream istream) {
        short __typedef;
        __typedef = istream.read_short();

        return __typedef;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, short __typedef) {
        ostream.write_short(__typedef);
    }

}
