/*
 * Marshals an sLineThresholdsList, an alias for an unbounded sequence of sLineThresholds, as an
 * element count followed by that many encoded structs. write and read mirror each other and type()
 * describes the same shape. insert and extract move arrays into and out of an Any through them.
 */
package sellatix.cms.idl.Dwdm;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public final class sLineThresholdsListHelper
{
    public static void insert(Any any, sLineThresholds that[])
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sLineThresholds[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    /**
     * Cached alias TypeCode, created on the first call to type().
     */
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type == null) {
            // A bound of 0 makes the sequence unbounded; the alias wraps it under its own
            // repository id and name.
            _type = ORB.init().create_alias_tc(
                    id(),
                    "sLineThresholdsList",
                    ORB.init().create_sequence_tc(0, sLineThresholdsHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/sLineThresholdsList:1.0";
    }

    public static sLineThresholds[] read(org.omg.CORBA.portable.InputStream istream)
    {
        sLineThresholds value[] = null;
        // The element count comes first on the wire, as a signed long.
        int _len0 = istream.read_long();
        try {
            // Rejects a count larger than the bytes the stream reports as available. For example,
            // 100 available bytes and a count of 500 throw MARSHAL before any array is allocated.
            // If available() returns 0 or throws IOException, the check is skipped and the count
            // is used as read.
            int availableSize = istream.available();
            if(availableSize > 0 && _len0 > availableSize)
                throw new MARSHAL("Sequence length too large. Only " + availableSize + " available and trying to assign " + _len0);
        }
        catch(IOException ex) {
        }
        // A negative count makes this allocation throw NegativeArraySizeException.
        value = new sLineThresholds[_len0];
        for(int _o1 = 0; _o1 < value.length; ++_o1)
            value[_o1] = sLineThresholdsHelper.read(istream);

        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sLineThresholds value[])
    {
        // Writes the array length as the count, then every element in index order; an empty array
        // produces only a zero count.
        ostream.write_long(value.length);
        for(int _i0 = 0; _i0 < value.length; ++_i0)
            sLineThresholdsHelper.write(ostream, value[_i0]);
    }
}
