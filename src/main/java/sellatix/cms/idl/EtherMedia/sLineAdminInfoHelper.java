/*
 * Converts sLineAdminInfo to and from CORBA streams and Any values. Its one field is written and
 * read only through eMauTypeHelper, so the wire form of this struct matches that enum's encoding.
 * type() builds and caches a one-member struct TypeCode that insert attaches to an Any. sLineInfo
 * has the same layout under a different id, so only the TypeCode tells the two apart.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.ORB;

final public class sLineAdminInfoHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The single member's TypeCode comes from eMauTypeHelper, so this struct's TypeCode
            // includes that enum's.
            _type = ORB.init().create_struct_tc(id(),
                    "sLineAdminInfo",
                    new org.omg.CORBA.StructMember[] {
                            new org.omg.CORBA.StructMember(
                                    "mauDefaultType",
                                    eMauTypeHelper.type(),
                                    null) });
        }
        return _type;
    }

    /**
     * Sets the TypeCode, encodes s into a stream from the Any, and read_value then stores those
     * bytes in the Any.
     */
    public static void insert(org.omg.CORBA.Any a, sLineAdminInfo s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Does not check the Any's TypeCode. An Any holding sLineInfo would decode here without error,
     * because the bytes look the same.
     */
    public static sLineAdminInfo extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    public static String id() {
        return "IDL:EtherMedia/sLineAdminInfo:1.0";
    }

    public static sLineAdminInfo read(org.omg.CORBA.portable.InputStream istream) {
        sLineAdminInfo s = new sLineAdminInfo();
        s.mauDefaultType = eMauTypeHelper.read(istream);
        return s;
    }

    /**
     * A null s throws NullPointerException when its field is read.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, sLineAdminInfo s) {
        eMauTypeHelper.write(ostream, s.mauDefaultType);
    }
}
