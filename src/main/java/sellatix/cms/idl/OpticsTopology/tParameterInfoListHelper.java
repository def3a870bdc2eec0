/*
 * Marshals a sequence of sParameterInfo as a Java array, as a 32-bit element count followed by
 * each element through sParameterInfoHelper. The type code is an alias over an unbounded sequence
 * of sParameterInfo. read rejects a negative or implausibly large count before decoding, and
 * insert and extract reuse read and write.
 */
package sellatix.cms.idl.OpticsTopology;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

public final class tParameterInfoListHelper {
    
    /**
     * Alias type code, built lazily by type() and cached.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static void insert (final org.omg.CORBA.Any any, final sParameterInfo[] s) {
        any.type (type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }
    
    public static sParameterInfo[] extract (final org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }
    
    public static org.omg.CORBA.TypeCode type () {
        if (_type == null) {
            // A bound of 0 makes the sequence unbounded.
            _type = ORB.init().create_alias_tc (
                id(),
                "tParameterInfoList",
                ORB.init().create_sequence_tc (0,sParameterInfoHelper.type())
                );
        }
        return _type;
    }
    
    public static String id () {
        return "IDL:OpticsTopology/tParameterInfoList:1.0";
    }
    
    public static sParameterInfo[] read (final org.omg.CORBA.portable.InputStream istream) {
        final sParameterInfo[] value;
        // The count is read as a signed int, so any negative value is rejected with MARSHAL.
        final int _len0 = istream.read_long();
        if (_len0 < 0) {
            throw new MARSHAL ("Sequence length negative: " + _len0);
        }
        try {
            // The element count is checked against the bytes reported available, so a count of 8
            // with 2 bytes left throws MARSHAL. The check is skipped when 0 is reported, and an
            // IOException from available() is ignored.
            final int available = istream.available ();
            if (available > 0 && _len0 > available) {
                throw new MARSHAL ("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
            }
        }
        catch (final java.io.IOException ex) {
        }
        // Elements are appended in stream order; a count of 0 gives an empty array.
        final java.util.List<sParameterInfo> list = new java.util.ArrayList<sParameterInfo>();
        for (int _o1 = 0;_o1 < _len0; ++_o1)
            list.add (sParameterInfoHelper.read (istream));
        value = list.toArray (new sParameterInfo[list.size ()]);
        return value;
    }
    
    /**
     * value must be non-null because its length is written first as the count read expects.
     */
    public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sParameterInfo[] value) {
        ostream.write_long(value.length);
        for (int _i0=0;_i0 < value.length; ++_i0) {
            sParameterInfoHelper.write (ostream,value[_i0]);
        }
    }
    
}
