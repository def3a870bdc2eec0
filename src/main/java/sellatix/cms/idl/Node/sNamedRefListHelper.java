/*
 * Converts arrays of sNamedRef to and from CORBA streams and Any containers. It also supplies the
 * TypeCode, an alias named sNamedRefList over an unbounded sequence. On the wire an element count
 * is written as a long, followed by each element through sNamedRefHelper. read checks that count
 * against the bytes left before it allocates the array.
 */
package sellatix.cms.idl.Node;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sNamedRefListHelper {
    private static TypeCode _type = null;
    
    public static void insert (Any a, sNamedRef[] that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }
    
    public static sNamedRef[] extract (Any a) {
        return read (a.create_input_stream ());
    }
    
    /**
     * Built once on first use and cached; sequence bound 0 means there is no upper limit on
     * element count.
     */
    public static TypeCode type () {
        if (_type == null) {
            _type = ORB.init ().create_alias_tc (id (), "sNamedRefList", ORB.init ()
                    .create_sequence_tc (0, sNamedRefHelper.type ()));
        }
        return _type;
    }
    
    public static String id () {
        return "IDL:Node/sNamedRefList:1.0";
    }
    
    public static sNamedRef[] read (InputStream istream) {
        int length = istream.read_long ();
        // Reject a length larger than the bytes left in the stream
        try {
            int available = istream.available ();
            // The check runs only when available() reports a positive count. A length of 500 with
            // 40 bytes left throws MARSHAL, while a stream reporting 0 skips the check entirely.
            if (available > 0 && length > available) {
                throw new MARSHAL ("Sequence length too large. Only " + available + " available and trying to assign " + length);
            }
        } catch (IOException ex) {
        }
        sNamedRef[] value = new sNamedRef[length];
        // Elements are read one by one in stream order, filling the array from index 0.
        for (int i = 0; i < value.length; i++) {
            value[i] = sNamedRefHelper.read (istream);
        }
        return value;
    }
    
    public static void write (OutputStream ostream, sNamedRef[] value) {
        // The count is written before the elements, which is the layout read expects.
        ostream.write_long (value.length);
        for (int i = 0; i < value.length; i++) {
            sNamedRefHelper.write (ostream, value[i]);
        }
    }
}
