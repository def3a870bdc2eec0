/*
 * Marshals arrays of sOpticalChannelAttributes as a CORBA sequence. On the wire this is a 32-bit
 * element count followed by each element, and each element is written or read by
 * sOpticalChannelAttributesHelper. type() wraps an unbounded sequence TypeCode in an alias named
 * sOpticalChannelAttributesList. insert and extract move whole arrays through an Any.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.TypeCode;

public final class sOpticalChannelAttributesListHelper
{
    public sOpticalChannelAttributesListHelper() {
    }


    public static void insert(org.omg.CORBA.Any  any, sOpticalChannelAttributes[] that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
        any.read_value(out.create_input_stream(), type());
    }


    public static sOpticalChannelAttributes[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }


    /**
     * Alias TypeCode, built on the first type() call and cached here afterwards.
     */
    private static TypeCode _type = null;


    public static TypeCode type() {
        if (_type == null) {
            // A bound of 0 in create_sequence_tc means the sequence is unbounded.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sOpticalChannelAttributesList",
                        org.omg.CORBA.ORB.init().create_sequence_tc(0, sOpticalChannelAttributesHelper.type() ));
        }
        return _type;
    }


    public static String id() {
        return "IDL:Optics/sOpticalChannelAttributesList:1.0";
    }


    public static sOpticalChannelAttributes[] read(org.omg.CORBA.portable.InputStream  in) {
        // The element count comes first, as a signed 32-bit value.
        int _len0 = in.read_long();
        sOpticalChannelAttributes[] _result;
        try
        {
            // Plausibility check before allocating: with 40 bytes reported available and a count
            // of 100, MARSHAL is thrown. If available() returns 0 or throws IOException, the check
            // is skipped and the count is used as read.
            int availableStream = in.available();
            if(availableStream > 0 && _len0 > availableStream)
                    throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + availableStream + " available " +
                                                    "and trying to assign " + _len0);
        }
        catch (java.io.IOException ioe) {}
        // A negative count makes this allocation throw NegativeArraySizeException; a count of 0
        // yields an empty array.
        _result = new sOpticalChannelAttributes[_len0];
        for (int _l0 = 0; _l0 < _result.length; _l0++) {
            _result[_l0] = sOpticalChannelAttributesHelper.read(in);
        }
        return _result;
    }


    public static void write(org.omg.CORBA.portable.OutputStream out, sOpticalChannelAttributes[] that) {
        // An empty array writes only the count 0; a null array throws NullPointerException here.
        out.write_long(that.length);
        for (int _i0 = 0; _i0 < that.length; _i0++) {
            sOpticalChannelAttributesHelper.write(out, that[_i0]);
        }
    }

}
