/*
 * Marshals arrays of sLapdTerm as an unbounded, length-prefixed CORBA sequence aliased as
 * sLapdTermList, passing each element to sLapdTermHelper. write sends the element count as a long
 * and then each element. read takes the count back, checks it against the bytes the stream
 * reports, then decodes that many elements. insert and extract move an array into and out of an
 * Any through these same stream methods, and type() supplies the cached TypeCode both use.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sLapdTermListHelper
{
    /**
     * Built on the first call to type() and reused after that.
     */
    private static TypeCode _type = null;

    public static void insert(Any any, sellatix.cms.idl.OSI.sLapdTerm[] that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // read_value copies the freshly encoded bytes back into the Any under this TypeCode, so
        // the Any ends up holding the value.
        any.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.OSI.sLapdTerm[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            // A bound of 0 makes the sequence unbounded; the alias wraps it with the repository id
            // below.
            _type = ORB.init().create_alias_tc(id(), "sLapdTermList", ORB.init().create_sequence_tc(0, sellatix.cms.idl.OSI.sLapdTermHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:OSI/sLapdTermList:1.0";

    public static sellatix.cms.idl.OSI.sLapdTerm[] read(InputStream istream)
    {
        sellatix.cms.idl.OSI.sLapdTerm[] value = null;
        int _len0 = istream.read_long();
        try
        {
            int available = 0;
            available = istream.available();
            // A 0 from available() means the size is unknown and the check is skipped; e.g. a
            // count of 12 with 10 bytes available throws MARSHAL.
            if (available > 0 && _len0 > available)
                throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
        }
        catch (java.io.IOException e)
        {
        }
        value = new sellatix.cms.idl.OSI.sLapdTerm[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.OSI.sLapdTermHelper.read(istream);
        return value;
    }

    public static void write(OutputStream ostream, sellatix.cms.idl.OSI.sLapdTerm[] value)
    {
        ostream.write_long(value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            sellatix.cms.idl.OSI.sLapdTermHelper.write(ostream, value[_i0]);
    }

}
