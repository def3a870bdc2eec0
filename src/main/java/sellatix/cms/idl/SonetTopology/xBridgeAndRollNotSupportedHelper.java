/*
 * Converts the member-less exception to and from CORBA streams and Any values, and supplies its
 * TypeCode. The wire form is only the repository ID string: write puts it out, read checks it and
 * returns a fresh instance, and insert and extract pass an Any through that same pair.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Helper class for : xBridgeAndRollNotSupported
 */
public final class xBridgeAndRollNotSupportedHelper {

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        // Built on the first call and then cached in _type; the empty member array mirrors a wire
        // form with no fields after the ID.
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();

            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[0];

            _type = orb.create_exception_tc(id(), "xBridgeAndRollNotSupported", _members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, xBridgeAndRollNotSupported s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static xBridgeAndRollNotSupported extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static java.lang.String id() {
        return "IDL:SonetTopology/xBridgeAndRollNotSupported:1.0";
    }

    public static xBridgeAndRollNotSupported read(org.omg.CORBA.portable.InputStream in) {
        xBridgeAndRollNotSupported _ex = new xBridgeAndRollNotSupported();
        // the repository ID on the stream must match this exception's
        if (!in.read_string().equals(id())) {
            throw new org.omg.CORBA.MARSHAL("wrong id");
        }

        return _ex;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, xBridgeAndRollNotSupported _ex) {
        out.write_string(id());
    }

}
