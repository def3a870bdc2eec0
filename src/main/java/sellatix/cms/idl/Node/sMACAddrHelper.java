/*
 * Converts sMACAddr values to and from CORBA streams and Any containers, and supplies the struct
 * TypeCode and repository id. The single member is a fixed array of ten chars, so no length goes
 * on the wire.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sMACAddrHelper {
    private static TypeCode _type = null;
    
    /**
     * Declares the only member as a fixed array of 10 primitive elements, the same count read and
     * write use.
     */
    public static TypeCode type () {
        if (_type == null) {
            _type = ORB.init ().create_struct_tc (id (), "sMACAddr", new StructMember[] {
                    new StructMember ("MACAddr", ORB.init ().create_array_tc (10, ORB.init ().get_primitive_tc (TCKind.from_int (9))), null)
            });
        }
        return _type;
    }
    
    public static void insert (Any a, sMACAddr that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }
    
    public static sMACAddr extract (Any a) {
        return read (a.create_input_stream ());
    }
    
    public static String id () {
        return "IDL:Node/sMACAddr:1.0";
    }
    
    /**
     * Always allocates exactly 10 chars and fills them from the stream, because a fixed array
     * carries no length prefix.
     */
    public static sMACAddr read (InputStream istream) {
        sMACAddr value = new sMACAddr ();
        value.MACAddr = new char[10];
        istream.read_char_array (value.MACAddr, 0, 10);
        return value;
    }
    
    /**
     * Arrays shorter than 10 raise MARSHAL before anything is written. Longer ones pass the check,
     * but only their first 10 chars go out, so a 12-char array loses its last two.
     */
    public static void write (OutputStream ostream, sMACAddr value) {
        if (value.MACAddr.length < 10) {
            throw new MARSHAL ("Incorrect array size " + value.MACAddr.length + ", expecting 10");
        }
        ostream.write_char_array (value.MACAddr, 0, 10);
    }
}
