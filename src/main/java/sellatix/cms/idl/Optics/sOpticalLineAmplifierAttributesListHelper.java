/*
 * Marshals arrays of sOpticalLineAmplifierAttributes as a CORBA sequence. The wire form is a
 * 32-bit count followed by each element in turn, encoded by sOpticalLineAmplifierAttributesHelper.
 * The TypeCode is an alias over an unbounded sequence and is cached after it is first built.
 * insert and extract pass whole arrays through an Any.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.TypeCode;

public final class sOpticalLineAmplifierAttributesListHelper
{
    public sOpticalLineAmplifierAttributesListHelper() {
    }


    public static void insert(org.omg.CORBA.Any  any, sOpticalLineAmplifierAttributes[] that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
        any.read_value(out.create_input_stream(), type());
    }


    public static sOpticalLineAmplifierAttributes[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }


    /**
     * Cache for the alias TypeCode; filled on first use by type().
     */
    private static TypeCode _type = null;


    public static TypeCode type() {
        if (_type == null) {
            // The sequence bound 0 means no maximum length.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sOpticalLineAmplifierAttributesList",
                        org.omg.CORBA.ORB.init().create_sequence_tc(0, sOpticalLineAmplifierAttributesHelper.type() ));
        }
        return _type;
    }


    public static String id() {
        return "IDL:Optics/sOpticalLineAmplifierAttributesList:1.0";
    }


    public static sOpticalLineAmplifierAttributes[] read(org.omg.CORBA.portable.InputStream  in) {
        // The count is read first and decides how many element reads follow.
        int _len0 = in.read_long();
        sOpticalLineAmplifierAttributes[] _result;
        try
        {
            // If the stream reports, say, 16 bytes left and the count is 50, MARSHAL is raised
            // before the array is created. A report of 0 bytes, or an IOException from
            // available(), leaves the count unchecked.
            int availableStream = in.available();
            if(availableStream > 0 && _len0 > availableStream)
                    throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + availableStream + " available " +
                                                    "and trying to assign " + _len0);
        }
        catch (java.io.IOException ioe) {}
        // A negative count throws NegativeArraySizeException here; a zero count returns an empty
        // array without reading any elements.
        _result = new sOpticalLineAmplifierAttributes[_len0];
        for (int _l0 = 0; _l0 < _result.length; _l0++) {
            _result[_l0] = sOpticalLineAmplifierAttributesHelper.read(in);
        }
        return _result;
    }


    public static void write(org.omg.CORBA.portable.OutputStream out, sOpticalLineAmplifierAttributes[] that) {
        // An empty array produces only the count 0; passing null throws NullPointerException at
        // that.length.
        out.write_long(that.length);
        for (int _i0 = 0; _i0 < that.length; _i0++) {
            sOpticalLineAmplifierAttributesHelper.write(out, that[_i0]);
        }
    }

}
