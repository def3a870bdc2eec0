/*
 * Converts sLineInfo to and from CORBA streams and Any values by passing its only field to
 * eMauTypeHelper. type() builds and caches the one-member struct TypeCode that insert sets on an
 * Any. The encoded bytes match those of sLineAdminInfo, and only the repository id and name in the
 * TypeCode distinguish them.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.ORB;

final public class sLineInfoHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The member TypeCode is taken from eMauTypeHelper so that it matches the enum's own
            // encoding.
            _type = ORB.init().create_struct_tc(id(),
                    "sLineInfo",
                    new org.omg.CORBA.StructMember[] {
                            new org.omg.CORBA.StructMember(
                                    "mauType",
                                    eMauTypeHelper.type(),
                                    null) });
        }
        return _type;
    }

    /**
     * Sets the TypeCode, encodes s, and then read_value stores the result in the Any.
     */
    public static void insert(org.omg.CORBA.Any a, sLineInfo s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    public static sLineInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:EtherMedia/sLineInfo:1.0";
    }

    /**
     * Decodes without looking at any TypeCode, so the caller decides what the stream holds.
     */
    public static sLineInfo read(org.omg.CORBA.portable.InputStream istream) {
        sLineInfo s = new sLineInfo();
        s.mauType = eMauTypeHelper.read(istream);
        return s;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sLineInfo s) {
        eMauTypeHelper.write(ostream, s.mauType);
    }
}
