/*
 * Marshals a byte array as an unbounded CORBA octet sequence aliased as sSnpaAddr. Unlike
 * sLinkMetrics there is no length limit: write sends the length as a long and then all bytes in
 * one call, and read takes the length, checks it against the bytes the stream reports, and reads
 * that many. insert and extract go through an Any with the same methods.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sSnpaAddrHelper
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
            // A bound of 0 marks the sequence as unbounded.
            _type = ORB.init().create_alias_tc(id(), "sSnpaAddr", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_octet))));
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:OSI/sSnpaAddr:1.0";

    public static byte[] read(InputStream istream)
    {
        byte[] value = null;
        int _len0 = istream.read_long();
        try
        {
            int available = 0;
            available = istream.available();
            // For octets the count equals the bytes needed, so a count of 20 with 8 available
            // throws MARSHAL; 0 available skips the check.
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
        ostream.write_long(value.length);
        ostream.write_octet_array(value, 0, value.length);
    }

}
