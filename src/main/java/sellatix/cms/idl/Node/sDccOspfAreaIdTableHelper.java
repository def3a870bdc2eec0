/*
 * Streams arrays of sDccOspfArea as an unbounded CORBA sequence: a signed long count followed by
 * each element through sDccOspfAreaHelper. type wraps that sequence in an alias TypeCode named
 * sDccOspfAreaIdTable, built once and cached. Before allocating, read checks that the count is not
 * larger than the bytes left in the stream.
 */
package sellatix.cms.idl.Node;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class sDccOspfAreaIdTableHelper {
    public static void insert (Any a, sellatix.cms.idl.Node.sDccOspfArea[] that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Node.sDccOspfArea[] extract (Any a) {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    public static TypeCode type () {
        if (__typeCode == null) {
            // A sequence bound of 0 means unbounded, so the TypeCode sets no upper limit on the
            // count.
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Node.sDccOspfAreaIdTableHelper.id (), "sDccOspfAreaIdTable", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Node.sDccOspfAreaHelper.type ()));
        }
        return __typeCode;
    }

    public static String id () {
        return "IDL:Node/sDccOspfAreaIdTable:1.0";
    }

    public static sellatix.cms.idl.Node.sDccOspfArea[] read (InputStream istream) {
        sellatix.cms.idl.Node.sDccOspfArea value[] = null;
        int _len0 = istream.read_long ();
        try {
            // The count is compared with bytes, not elements: with 40 bytes available, a count of
            // 100 throws MARSHAL and a count of 30 passes. When available() reports 0 or throws
            // IOException, the check is skipped.
            int available = istream.available();
            if( available > 0 && _len0 > available ) {
                throw new MARSHAL( "Sequence length too large. Only " +
                                                 available + " available and trying to assign " +
                                                 _len0);
            }
        }
        catch (IOException e) {
        }
        // A negative count reaches this allocation without a check and throws
        // NegativeArraySizeException.
        value = new sellatix.cms.idl.Node.sDccOspfArea[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.Node.sDccOspfAreaHelper.read (istream);
        return value;
    }

    public static void write (OutputStream ostream, sellatix.cms.idl.Node.sDccOspfArea[] value) {
        // The count comes from the array length, so a null array fails here before anything is
        // written.
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            sellatix.cms.idl.Node.sDccOspfAreaHelper.write (ostream, value[_i0]);
    }

}
