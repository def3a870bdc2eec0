/*
 * Static helper for eSsmGen on the CORBA wire. write sends value() as an IDL long, read maps a
 * long back through from_int, and insert and extract wrap the same encoding in an Any. type()
 * supplies the enum TypeCode under the repository id from id().
 */
package sellatix.cms.idl.Synchronization;

public final class eSsmGenHelper {
    /**
     * Cached after the first type() call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
            _type = _orb.create_enum_tc(id(), "eSsmGen", new String[]{"GENERATION_1", "GENERATION_2"});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.eSsmGen that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Rereads the encoded bytes so the Any carries the value with this TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Synchronization.eSsmGen extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Synchronization/eSsmGen:1.0";
    }

    public static sellatix.cms.idl.Synchronization.eSsmGen read(org.omg.CORBA.portable.InputStream istream) {
        return sellatix.cms.idl.Synchronization.eSsmGen.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             sellatix.cms.idl.Synchronization.eSsmGen value) {
        ostream.write_long(value.value());
    }

}
