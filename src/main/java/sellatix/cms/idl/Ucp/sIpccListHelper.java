/*
 * Marshals arrays of sIpcc as a CORBA unbounded sequence registered under the repository id from
 * id(). write emits the element count and then each element through sIpccHelper, and read consumes
 * them in the same order. insert and extract carry the same encoding through an Any, and type()
 * builds the sequence TypeCode on first use and keeps it in a static field.
 */
package sellatix.cms.idl.Ucp;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sIpccListHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, sIpcc[] that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sIpcc[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if(_type==null)
        {
            _type = ORB.init().create_alias_tc(id(), "sIpccList", ORB.init().create_sequence_tc(0, sIpccHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Ucp/sIpccList:1.0";
    }

    public static sIpcc[] read(InputStream istream)
    {
        sIpcc sequence[];
        int length = istream.read_long();
        try
        {
            // If the stream reports a positive count of available bytes, a length larger than that
            // count raises MARSHAL before the array is allocated; for example, a length of 500
            // with 40 available fails. A report of zero, or an IOException from available(), skips
            // the check.
            int available = istream.available();
            if(available>0&&length>available)
            {
                throw new MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+length);
            }
        } catch(IOException ioe) {}
        sequence = new sIpcc[length];
        for (int i = 0; i < sequence.length; ++i)
            sequence[i] = sIpccHelper.read(istream);
        return sequence;
    }

    public static void write(OutputStream ostream, sIpcc[] value)
    {
        ostream.write_long(value.length);
        for (int i = 0; i < value.length; ++i)
            sIpccHelper.write(ostream, value[i]);
    }

}
