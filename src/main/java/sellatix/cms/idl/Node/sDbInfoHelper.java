/*
 * Converts sDbInfo to and from CORBA streams and Any values. write and read move the six fields in
 * one fixed order, four strings and then two unsigned longs, and the two must keep that order in
 * step or every field after a mismatch is misread. type builds the struct TypeCode once and caches
 * it; insert labels an Any with it and streams the value in through write, while extract reads the
 * value back through read.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class sDbInfoHelper {
    /**
     * Sets the Any's type first, then writes the value into a fresh output stream and loads those
     * bytes back into the Any under the same TypeCode.
     */
    public static void insert (Any a, sellatix.cms.idl.Node.sDbInfo that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Reads straight from the Any's stream without comparing its TypeCode, so the Any must already
     * hold an sDbInfo.
     */
    public static sellatix.cms.idl.Node.sDbInfo extract (Any a) {
        return read (a.create_input_stream ());
    }

    /**
     * Null until type() first runs; after that every call returns this same cached object.
     */
    private static TypeCode __typeCode = null;
    public static TypeCode type () {
        if (__typeCode == null) {
            // Member names and kinds must match read and write field for field; the four string
            // members are declared with a length bound of 31.
            __typeCode = ORB.init ().create_struct_tc (sellatix.cms.idl.Node.sDbInfoHelper.id (), "sDbInfo",
                new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember ("activeDbCrcScA", org.omg.CORBA.ORB.init ().create_string_tc (31), null),
                    new org.omg.CORBA.StructMember ("activeDbCrcScB", org.omg.CORBA.ORB.init ().create_string_tc (31), null),
                    new org.omg.CORBA.StructMember ("activeDbTimeStampScA", org.omg.CORBA.ORB.init ().create_string_tc (31), null),
                    new org.omg.CORBA.StructMember ("activeDbTimeStampScB", org.omg.CORBA.ORB.init ().create_string_tc (31), null),
                    new org.omg.CORBA.StructMember ("activeDbSeqNumScA", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null),
                    new org.omg.CORBA.StructMember ("activeDbSeqNumScB", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5)), null)
                }
            );
        }
        return __typeCode;
    }

    public static String id () {
        return "IDL:Node/sDbInfo:1.0";
    }

    public static sellatix.cms.idl.Node.sDbInfo read (InputStream istream) {
        sellatix.cms.idl.Node.sDbInfo value = new sellatix.cms.idl.Node.sDbInfo ();
        value.activeDbCrcScA = istream.read_string ();
        value.activeDbCrcScB = istream.read_string ();
        value.activeDbTimeStampScA = istream.read_string ();
        value.activeDbTimeStampScB = istream.read_string ();
        // A CORBA unsigned long lands in a Java int keeping its bits, so a wire value of
        // 4294967295 reads as -1 and write sends -1 back as the same value.
        value.activeDbSeqNumScA = istream.read_ulong ();
        value.activeDbSeqNumScB = istream.read_ulong ();
        return value;
    }

    public static void write (OutputStream ostream, sellatix.cms.idl.Node.sDbInfo value) {
        ostream.write_string (value.activeDbCrcScA);
        ostream.write_string (value.activeDbCrcScB);
        ostream.write_string (value.activeDbTimeStampScA);
        ostream.write_string (value.activeDbTimeStampScB);
        ostream.write_ulong (value.activeDbSeqNumScA);
        ostream.write_ulong (value.activeDbSeqNumScB);
    }

}
