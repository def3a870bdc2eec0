/*
 * Converts sNSAP values to and from CORBA streams and Any containers, and supplies the struct
 * TypeCode and repository id. The struct has a single member, so its wire form is just that
 * member's encoding. Both the member's TypeCode and its reading and writing are handled by
 * NSAPHelper.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.NSAPHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sNSAPHelper {
    private static TypeCode _type = null;
    
    /**
     * Built once on first use and cached in _type, wrapping NSAPHelper's TypeCode as the only
     * member.
     */
    public static TypeCode type () {
        if (_type == null) {
            _type = ORB.init ().create_struct_tc (id (), "sNSAP", new StructMember[] {
                    new StructMember ("nsapAddress", NSAPHelper.type (), null)
            });
        }
        return _type;
    }
    
    /**
     * Sets the Any's TypeCode, writes the struct into a scratch stream, then has the Any read that
     * stream back as its value.
     */
    public static void insert (Any a, sNSAP that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }
    
    public static sNSAP extract (Any a) {
        return read (a.create_input_stream ());
    }
    
    public static String id () {
        return "IDL:Node/sNSAP:1.0";
    }
    
    /**
     * Reads the single member through NSAPHelper, which also decides the array's length.
     */
    public static sNSAP read (InputStream istream) {
        sNSAP value = new sNSAP ();
        value.nsapAddress = NSAPHelper.read (istream);
        return value;
    }
    
    public static void write (OutputStream ostream, sNSAP value) {
        NSAPHelper.write (ostream, value.nsapAddress);
    }
}
