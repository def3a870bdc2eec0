/*
 * Handles the CORBA marshalling of the test-access exception: write sends only its repository ID
 * string, read checks that string and returns a new instance, and insert and extract route Any
 * values through those two methods. type() describes the exception to the ORB.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Helper class for : xConnectionInTestAccess
 */
public final class xConnectionInTestAccessHelper {

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        // The TypeCode is computed once, on the first call, and then held in _type for every later
        // call.
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();

            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];

            _type = orb.create_exception_tc(id(), "xConnectionInTestAccess", _members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, xConnectionInTestAccess s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static xConnectionInTestAccess extract(org.omg.CORBA.Any any) {
        // Relies on read, so an Any whose stream does not begin with this ID raises MARSHAL.
        return read(any.create_input_stream());
    }

    public static java.lang.String id() {
        return "IDL:SonetTopology/xConnectionInTestAccess:1.0";
    }

    public static xConnectionInTestAccess read(org.omg.CORBA.portable.InputStream in) {
        xConnectionInTestAccess _ex = new xConnectionInTestAccess();
        // the repository ID on the stream must match this exception's
        if (!in.read_string().equals(id())) {
            throw new org.omg.CORBA.MARSHAL("wrong id");
        }

        return _ex;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, xConnectionInTestAccess _ex) {
        out.write_string(id());
    }

}
