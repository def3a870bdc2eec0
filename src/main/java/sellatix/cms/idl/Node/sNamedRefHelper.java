/*
 * Converts sNamedRef values to and from CORBA streams and Any containers, and supplies the struct
 * TypeCode and repository id. The wire form is the name string followed by the object reference,
 * and read must take them back in that same order. insert and extract both run through read and
 * write.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sNamedRefHelper {
    private static TypeCode _type = null;
    
    /**
     * Built once on first use and cached; the name is an unbounded string (bound 0), and ref is
     * typed as a generic object reference.
     */
    public static TypeCode type () {
        if (_type == null) {
            _type = ORB.init ().create_struct_tc (id (), "sNamedRef", new StructMember[] {
                    new StructMember ("name", ORB.init ().create_string_tc (0), null),
                    new StructMember ("ref", ORB.init ().get_primitive_tc (TCKind.tk_objref), null)
            });
        }
        return _type;
    }
    
    /**
     * Sets the Any's TypeCode, writes the struct into a scratch stream, then has the Any read that
     * stream back as its value.
     */
    public static void insert (Any a, sNamedRef that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }
    
    public static sNamedRef extract (Any a) {
        return read (a.create_input_stream ());
    }
    
    public static String id () {
        return "IDL:Node/sNamedRef:1.0";
    }
    
    /**
     * Reads the name first, then the reference, mirroring write; the reference comes from the
     * stream's read_Object.
     */
    public static sNamedRef read (InputStream istream) {
        sNamedRef value = new sNamedRef ();
        value.name = istream.read_string ();
        value.ref = istream.read_Object ();
        return value;
    }
    
    public static void write (OutputStream ostream, sNamedRef value) {
        ostream.write_string (value.name);
        ostream.write_Object (value.ref);
    }
}
