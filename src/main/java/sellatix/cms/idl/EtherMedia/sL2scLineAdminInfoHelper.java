/*
 * Converts sL2scLineAdminInfo to and from CORBA streams and Any values. type() builds the struct
 * TypeCode on first use and caches it, and insert and the holder class both report it. insert and
 * extract go through write and read, which lay out the two fields in the same order as the
 * TypeCode members. The stream carries no field names, so both ends rely on that order matching.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.ORB;

final public class sL2scLineAdminInfoHelper {
    /**
     * Null until the first type() call fills it; every later call returns this same object.
     */
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Members are listed in write/read order, and the primitive kind chosen by number for
            // the first member must agree with the boolean stream calls.
            _type = ORB.init().create_struct_tc(id(),
                    "sL2scLineAdminInfo",
                    new org.omg.CORBA.StructMember[] {
                            new org.omg.CORBA.StructMember(
                                    "portProvisioned",
                                    ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
                                    null),
                            new org.omg.CORBA.StructMember(
                                    "portType",
                                    tIosPortTypeHelper.type(),
                                    null) });
        }
        return _type;
    }

    /**
     * Sets the TypeCode, encodes s into a stream from the Any, and then read_value loads those
     * bytes into the Any under the same TypeCode.
     */
    public static void insert(org.omg.CORBA.Any a, sL2scLineAdminInfo s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Reads straight from the Any's stream without comparing its TypeCode, so the caller must
     * already know that the Any holds this struct.
     */
    public static sL2scLineAdminInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:EtherMedia/sL2scLineAdminInfo:1.0";
    }

    public static sL2scLineAdminInfo read(org.omg.CORBA.portable.InputStream istream) {
        sL2scLineAdminInfo s = new sL2scLineAdminInfo();
        s.portProvisioned = istream.read_boolean();
        // read_ushort gives a Java short, so wire values above 32767 arrive negative; for example,
        // 40000 becomes -25536.
        s.portType = istream.read_ushort();
        return s;
    }

    /**
     * A null s throws NullPointerException at the first field access.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sL2scLineAdminInfo s) {
        ostream.write_boolean(s.portProvisioned);
        ostream.write_ushort(s.portType);
    }
}
