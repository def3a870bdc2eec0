/*
 * Marshals a byte array as a CORBA octet sequence bounded to 5 elements, aliased as sLinkMetrics.
 * Both write and read enforce the bound by throwing MARSHAL for longer data, and move the bytes in
 * one octet-array call after the length. insert and extract pass an Any through the same methods,
 * and type() caches the TypeCode.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sLinkMetricsHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, byte[] that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static byte[] extract(Any any)
    {
      return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            // The 5 given here is the sequence bound that read and write check.
            _type = ORB.init().create_alias_tc(id(), "sLinkMetrics", ORB.init().create_sequence_tc(5, ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_octet))));
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:OSI/sLinkMetrics:1.0";

    public static byte[] read(InputStream istream)
    {
        byte[] value = null;
        int _len0 = istream.read_long();
        // Checked before allocating, so a count of 6 fails at once with MARSHAL.
        if (_len0 > 5)
            throw new MARSHAL("Sequence length incorrect!");
        try
        {
            int available = 0;
            available = istream.available();
            // A 0 from available() means unknown and skips the check; an IOException also leaves
            // it skipped.
            if (available > 0 && _len0 > available)
                throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
        }
        catch (java.io.IOException e)
        {
        }
        value = new byte[_len0];
        istream.read_octet_array(value, 0, value.length);
        return value;
    }

    public static void write(OutputStream ostream, byte[] value)
    {
        // Checked before anything is written, so a 6-byte array leaves the stream untouched.
        if (value.length > 5)
            throw new MARSHAL("Incorrect sequence length");
        ostream.write_long(value.length);
        ostream.write_octet_array(value, 0, value.length);
    }

}
