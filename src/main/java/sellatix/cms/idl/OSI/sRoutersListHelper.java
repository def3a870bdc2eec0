/*
 * Marshals an sRouter array as an unbounded CORBA sequence aliased as sRoutersList. write sends
 * the count as a long and then each router through sRouterHelper, which in turn writes its address
 * list through sMaaListHelper, so one call encodes the whole nested tree; read rebuilds it in the
 * same order. insert and extract carry the array in an Any, and type() caches the TypeCode.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sRoutersListHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, sellatix.cms.idl.OSI.sRouter[] that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.OSI.sRouter[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            _type = ORB.init().create_alias_tc(id(), "sRoutersList", ORB.init().create_sequence_tc(0, sellatix.cms.idl.OSI.sRouterHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:OSI/sRoutersList:1.0";

    public static sellatix.cms.idl.OSI.sRouter[] read(InputStream istream)
    {
        sellatix.cms.idl.OSI.sRouter[] value = null;
        // Count of routers that follow; e.g. 2 means two full sRouter structs come next.
        int _len0 = istream.read_long();
        try
        {
            int available = 0;
            available = istream.available();
            // 0 available means the size is unknown and skips the check; a count above the
            // reported bytes throws MARSHAL before any allocation.
            if (available > 0 && _len0 > available)
                throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
        }
        catch (java.io.IOException e)
        {
        }
        value = new sellatix.cms.idl.OSI.sRouter[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.OSI.sRouterHelper.read(istream);
        return value;
    }

    public static void write(OutputStream ostream, sellatix.cms.idl.OSI.sRouter[] value)
    {
        ostream.write_long(value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            sellatix.cms.idl.OSI.sRouterHelper.write(ostream, value[_i0]);
    }

}
