/*
 * Marshals arrays of sOpticalMultiplexSectionAttributes as a CORBA sequence. The encoding is a
 * 32-bit count followed by the elements, each handled by sOpticalMultiplexSectionAttributesHelper.
 * type() gives an alias TypeCode over an unbounded sequence, built once and cached. insert and
 * extract carry whole arrays inside an Any using write and read.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.TypeCode;

public final class sOpticalMultiplexSectionAttributesListHelper
{
    public sOpticalMultiplexSectionAttributesListHelper() {
    }


    public static void insert(org.omg.CORBA.Any  any, sOpticalMultiplexSectionAttributes[] that) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out,that);
        any.read_value(out.create_input_stream(), type());
    }


    public static sOpticalMultiplexSectionAttributes[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }


    /**
     * Alias TypeCode cache, assigned on the first type() call.
     */
    private static TypeCode _type = null;


    public static TypeCode type() {
        if (_type == null) {
            // Passing 0 as the bound makes the sequence unbounded.
            _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sOpticalMultiplexSectionAttributesList",
                        org.omg.CORBA.ORB.init().create_sequence_tc(0, sOpticalMultiplexSectionAttributesHelper.type() ));
        }
        return _type;
    }


    public static String id() {
        return "IDL:Optics/sOpticalMultiplexSectionAttributesList:1.0";
    }


    public static sOpticalMultiplexSectionAttributes[] read(org.omg.CORBA.portable.InputStream  in) {
        // The leading count is signed, so a value read here can be negative.
        int _len0 = in.read_long();
        sOpticalMultiplexSectionAttributes[] _result;
        try
        {
            // When the stream reports 8 bytes available and the count is 20, MARSHAL is thrown
            // before allocation. If available() returns 0 or throws IOException, the count is
            // accepted as is.
            int availableStream = in.available();
            if(availableStream > 0 && _len0 > availableStream)
                    throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + availableStream + " available " +
                                                    "and trying to assign " + _len0);
        }
        catch (java.io.IOException ioe) {}
        // A negative count makes this line throw NegativeArraySizeException; a count of 0 returns
        // an empty array and reads nothing more.
        _result = new sOpticalMultiplexSectionAttributes[_len0];
        for (int _l0 = 0; _l0 < _result.length; _l0++) {
            _result[_l0] = sOpticalMultiplexSectionAttributesHelper.read(in);
        }
        return _result;
    }


    public static void write(org.omg.CORBA.portable.OutputStream out, sOpticalMultiplexSectionAttributes[] that) {
        // An empty array writes only the count 0; a null array throws NullPointerException when
        // its length is taken.
        out.write_long(that.length);
        for (int _i0 = 0; _i0 < that.length; _i0++) {
            sOpticalMultiplexSectionAttributesHelper.write(out, that[_i0]);
        }
    }

}
