/*
 * Streams sFtamResponderInfo over CORBA: four unbounded strings, then four groups of one char
 * followed by a fixed-length char array of 32, 16, 16 and 64 chars. read allocates each array at
 * exactly its fixed size, while write rejects arrays that are too short with MARSHAL and sends
 * only the leading chars of longer ones. type builds and caches a struct TypeCode whose members
 * mirror that order, and insert and extract route Any values through write and read.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class sFtamResponderInfoHelper {
    /**
     * Because write runs inside insert, a too-short array makes insert throw MARSHAL after the
     * Any's type has already been set.
     */
    public static void insert (Any a, sellatix.cms.idl.Node.sFtamResponderInfo that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * No TypeCode check happens here: the Any's stream is read as this struct whatever it actually
     * holds.
     */
    public static sellatix.cms.idl.Node.sFtamResponderInfo extract (Any a) {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    public static TypeCode type () {
        if (__typeCode == null) {
            // create_string_tc(0) declares the strings unbounded, and each create_array_tc size
            // must equal the fixed width that read allocates and write sends.
            __typeCode = ORB.init ().create_struct_tc (sellatix.cms.idl.Node.sFtamResponderInfoHelper.id (), "sFtamResponderInfo",
                new org.omg.CORBA.StructMember[] {
                    new org.omg.CORBA.StructMember ("user", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
                    new org.omg.CORBA.StructMember ("password", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
                    new org.omg.CORBA.StructMember ("acct", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
                    new org.omg.CORBA.StructMember ("host", org.omg.CORBA.ORB.init ().create_string_tc (0), null),
                    new org.omg.CORBA.StructMember ("traAddrLen", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9)), null),
                    new org.omg.CORBA.StructMember ("traAddr", org.omg.CORBA.ORB.init ().create_array_tc (32, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9))), null),
                    new org.omg.CORBA.StructMember ("sesAddrLen", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9)), null),
                    new org.omg.CORBA.StructMember ("sesAddr", org.omg.CORBA.ORB.init ().create_array_tc (16, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9))), null),
                    new org.omg.CORBA.StructMember ("preAddrLen", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9)), null),
                    new org.omg.CORBA.StructMember ("preAddr", org.omg.CORBA.ORB.init ().create_array_tc (16, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9))), null),
                    new org.omg.CORBA.StructMember ("aetLen", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9)), null),
                    new org.omg.CORBA.StructMember ("aet", org.omg.CORBA.ORB.init ().create_array_tc (64, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (9))), null)
                }
            );
        }
        return __typeCode;
    }

    public static String id () {
        return "IDL:Node/sFtamResponderInfo:1.0";
    }

    public static sellatix.cms.idl.Node.sFtamResponderInfo read (InputStream istream) {
        sellatix.cms.idl.Node.sFtamResponderInfo value = new sellatix.cms.idl.Node.sFtamResponderInfo ();
        value.user = istream.read_string ();
        value.password = istream.read_string ();
        value.acct = istream.read_string ();
        value.host = istream.read_string ();
        // Each length char is read on its own and does not size or trim the array that follows,
        // which always takes its full fixed width.
        value.traAddrLen = istream.read_char ();
        // A fresh array of exactly 32 is filled, so the result never shares storage with the
        // caller's value.
        value.traAddr = new char[32];
        istream.read_char_array(value.traAddr, 0, 32);
        value.sesAddrLen = istream.read_char ();
        value.sesAddr = new char[16];
        istream.read_char_array(value.sesAddr, 0, 16);
        value.preAddrLen = istream.read_char ();
        value.preAddr = new char[16];
        istream.read_char_array(value.preAddr, 0, 16);
        value.aetLen = istream.read_char ();
        value.aet = new char[64];
        istream.read_char_array(value.aet, 0, 64);
        return value;
    }

    public static void write (OutputStream ostream, sellatix.cms.idl.Node.sFtamResponderInfo value) {
        // Fields go out in the same order read takes them in; changing either side alone shifts
        // every later field.
        ostream.write_string (value.user);
        ostream.write_string (value.password);
        ostream.write_string (value.acct);
        ostream.write_string (value.host);
        ostream.write_char (value.traAddrLen);
        // Only short arrays are rejected. A 20-char traAddr throws MARSHAL after the strings and
        // traAddrLen are already in the stream, while a 40-char one passes and its last 8 chars
        // are dropped.
        if( value.traAddr.length < 32 ) {
            throw new MARSHAL ("Incorrect array size "
                                    + value.traAddr.length + ", expecting 32");
        }
        ostream.write_char_array (value.traAddr, 0, 32);
        ostream.write_char (value.sesAddrLen);
        if( value.sesAddr.length < 16 ) {
            throw new MARSHAL ("Incorrect array size "
                                    + value.sesAddr.length + ", expecting 16");
        }
        ostream.write_char_array (value.sesAddr, 0, 16);
        ostream.write_char (value.preAddrLen);
        if( value.preAddr.length < 16 ) {
            throw new MARSHAL ("Incorrect array size "
                                    + value.preAddr.length + ", expecting 16");
        }
        ostream.write_char_array (value.preAddr, 0, 16);
        ostream.write_char (value.aetLen);
        // Like the checks above, this reads aet's length, so a null array throws
        // NullPointerException instead of MARSHAL; a default-constructed instance cannot be
        // written until all four arrays are set.
        if( value.aet.length < 64 ) {
            throw new MARSHAL ("Incorrect array size "
                                    + value.aet.length + ", expecting 64");
        }
        ostream.write_char_array (value.aet, 0, 64);
    }

}
