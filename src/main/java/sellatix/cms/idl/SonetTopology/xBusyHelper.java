/*
 * Marshals the xBusy exception and builds its TypeCode. On the wire it is the repository ID string
 * followed by one boolean, so write and read must keep that order; insert and extract pass an Any
 * through the same pair.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Helper class for : xBusy
 */
public final class xBusyHelper {

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();

            org.omg.CORBA.StructMember _members[] = new org.omg.CORBA.StructMember[1];
            // This one member must match the boolean that write and read place after the ID.
            _members[0] = new org.omg.CORBA.StructMember(
                    "usedAsClockSource",
                    orb.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),
                    null
            );
            _type = orb.create_exception_tc(id(), "xBusy", _members);
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any any, xBusy s) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static xBusy extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static java.lang.String id() {
        return "IDL:SonetTopology/xBusy:1.0";
    }

    public static xBusy read(org.omg.CORBA.portable.InputStream in) {
        xBusy _ex = new xBusy();
        // the repository ID on the stream must match this exception's
        if (!in.read_string().equals(id())) {
            throw new org.omg.CORBA.MARSHAL("wrong id");
        }

        // Example: write with usedAsClockSource true puts out the ID and then true, and reading
        // that stream gives back an exception whose flag is true.
        _ex.usedAsClockSource = in.read_boolean();
        return _ex;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, xBusy _ex) {
        out.write_string(id());
        out.write_boolean(_ex.usedAsClockSource);
    }

}
