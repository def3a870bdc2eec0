/*
 * Marshals arrays of sNeighbor as a CORBA unbounded sequence registered under the repository id
 * from id(). write emits the element count and then each neighbor through sNeighborHelper, and
 * read consumes them in the same order. insert and extract move this encoding through an Any.
 * type() lazily builds and caches the sequence TypeCode.
 */
package sellatix.cms.idl.Ucp;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sNeighborListHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, sNeighbor[] that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sNeighbor[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if(_type==null)
        {
            _type = ORB.init().create_alias_tc(id(), "sNeighborList", ORB.init().create_sequence_tc(0, sNeighborHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Ucp/sNeighborList:1.0";
    }

    public static sNeighbor[] read(InputStream istream)
    {
        sNeighbor sequence[];
        int length = istream.read_long();
        try
        {
            // If the stream reports a positive count of available bytes, a length larger than that
            // count raises MARSHAL before allocation; for example, a length of 300 with 64
            // available fails. A report of zero, or an IOException from available(), leaves the
            // length unchecked.
            int available = istream.available();
            if(available>0&&length>available)
            {
                throw new MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+length);
            }
        } catch(IOException ioe) {}
        sequence = new sNeighbor[length];
        for (int i = 0; i < sequence.length; ++i)
            sequence[i] = sNeighborHelper.read(istream);
        return sequence;
    }

    public static void write(OutputStream ostream, sNeighbor[] value)
    {
        ostream.write_long(value.length);
        for (int i = 0; i < value.length; ++i)
            sNeighborHelper.write(ostream, value[i]);
    }

}
