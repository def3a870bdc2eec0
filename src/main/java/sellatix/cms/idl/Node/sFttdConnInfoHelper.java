/*
 * Streams sFttdConnInfo over CORBA as three unbounded strings followed by an unsigned short, in
 * the same order in read and write. type builds the matching struct TypeCode on first use and
 * caches it, and insert and extract move values into and out of an Any through write and read.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class sFttdConnInfoHelper {
    public static void insert (Any a, sellatix.cms.idl.Node.sFttdConnInfo that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Reads the Any's contents as this struct without checking its TypeCode.
     */
    public static sellatix.cms.idl.Node.sFttdConnInfo extract (Any a) {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    public static TypeCode type () {
        if (__typeCode == null) {
            // Member kinds and order here must stay in step with read and write; the strings are
            // declared unbounded.
            __typeCode = ORB.init ().create_struct_tc (sellatix.cms.idl.Node.sFttdConnInfoHelper.id (), "sFttdConnInfo",
                new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember ("user", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
                    new org.omg.CORBA.StructMember ("password", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
                    new org.omg.CORBA.StructMember ("host", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
                    new org.omg.CORBA.StructMember ("port", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (4)), null)
                }
            );
        }
        return __typeCode;
    }

    public static String id () {
        return "IDL:Node/sFttdConnInfo:1.0";
    }

    public static sellatix.cms.idl.Node.sFttdConnInfo read (InputStream istream) {
        sellatix.cms.idl.Node.sFttdConnInfo value = new sellatix.cms.idl.Node.sFttdConnInfo ();
        value.user = istream.read_string ();
        value.password = istream.read_string ();
        value.host = istream.read_string ();
        // The unsigned wire value keeps its bits in a Java short, so port 8080 reads as 8080 and
        // port 65535 reads as -1; write sends -1 back as 65535.
        value.port = istream.read_ushort ();
        return value;
    }

    public static void write (OutputStream ostream, sellatix.cms.idl.Node.sFttdConnInfo value) {
        ostream.write_string (value.user);
        ostream.write_string (value.password);
        ostream.write_string (value.host);
        ostream.write_ushort (value.port);
    }

}
