/*
 * Static helper that reads and writes eRef values on CORBA streams, moves them in and out of Any
 * containers, and supplies their enum TypeCode and repository id. Values go on the wire as one IDL
 * long equal to value().
 */
package sellatix.cms.idl.Synchronization;

public final class eRefHelper {
    /**
     * Cached TypeCode, created by type() on its first call.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB _orb = org.omg.CORBA.ORB.init();
            // Name order matches the codes 0, 1 and 2 used by eRef.
            _type = _orb.create_enum_tc(id(), "eRef", new String[]{"NE", "EXT_1", "EXT_2"});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.eRef that) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Rereading the written bytes leaves the Any holding the value with this TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.Synchronization.eRef extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:Synchronization/eRef:1.0";
    }

    public static sellatix.cms.idl.Synchronization.eRef read(org.omg.CORBA.portable.InputStream istream) {
        // A long outside 0 to 2 makes from_int throw BAD_PARAM.
        return sellatix.cms.idl.Synchronization.eRef.from_int(istream.read_long());
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             sellatix.cms.idl.Synchronization.eRef value) {
        ostream.write_long(value.value());
    }

}
