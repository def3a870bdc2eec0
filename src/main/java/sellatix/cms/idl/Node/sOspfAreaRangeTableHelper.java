/*
 * Converts arrays of sOspfAreaRange to and from CORBA streams and Any containers. It also supplies
 * the TypeCode, an alias named sOspfAreaRangeTable over an unbounded sequence. On the wire a long
 * element count comes first, then each element through sOspfAreaRangeHelper. read compares that
 * count with the bytes left before it allocates.
 */
package sellatix.cms.idl.Node;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sOspfAreaRangeTableHelper {
    private static TypeCode _type = null;
    
    public static void insert (Any a, sOspfAreaRange[] that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }
    
    public static sOspfAreaRange[] extract (Any a) {
        return read (a.create_input_stream ());
    }
    
    /**
     * Built once on first use and cached; sequence bound 0 means there is no upper limit on
     * element count.
     */
    public static TypeCode type () {
        if (_type == null) {
            _type = ORB.init ().create_alias_tc (id (), "sOspfAreaRangeTable", ORB.init ()
                    .create_sequence_tc (0, sOspfAreaRangeHelper.type ()));
        }
        return _type;
    }
    
    public static String id () {
        return "IDL:Node/sOspfAreaRangeTable:1.0";
    }
    
    public static sOspfAreaRange[] read (InputStream istream) {
        int length = istream.read_long ();
        // Reject a length larger than the bytes left in the stream
        try {
            int available = istream.available ();
            // Checked only when available() reports a positive count. A length of 300 with 20
            // bytes left throws MARSHAL, and a stream reporting 0 skips the check.
            if (available > 0 && length > available) {
                throw new MARSHAL ("Sequence length too large. Only " + available + " available and trying to assign " + length);
            }
        } catch (IOException ex) {
        }
        sOspfAreaRange[] value = new sOspfAreaRange[length];
        // Elements are read in stream order, filling the array from index 0.
        for (int i = 0; i < value.length; i++) {
            value[i] = sOspfAreaRangeHelper.read (istream);
        }
        return value;
    }
    
    public static void write (OutputStream ostream, sOspfAreaRange[] value) {
        // The count precedes the elements, matching what read expects.
        ostream.write_long (value.length);
        for (int i = 0; i < value.length; i++) {
            sOspfAreaRangeHelper.write (ostream, value[i]);
        }
    }
}
