/*
 * Marshals an array of sRouteEntry as the sRoutingTable sequence. write emits a long count and
 * then each entry via sRouteEntryHelper, and read takes the count and then that many entries.
 * insert and extract pass arrays through an Any with these methods, and type() builds the alias
 * TypeCode once and caches it.
 */
package sellatix.cms.idl.Node;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sRoutingTableHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, sRouteEntry[] val)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static sRouteEntry[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
            _type = ORB.init().create_alias_tc(id(), "sRoutingTable", ORB.init().create_sequence_tc(0, sRouteEntryHelper.type()));

        return _type;
    }

    public static String id()
    {
        return "IDL:Node/sRoutingTable:1.0";
    }

    public static sRouteEntry[] read(InputStream istream)
    {
        int length = istream.read_long();
        try {
            final int avail = istream.available();
            // A count bigger than the remaining bytes fails early with MARSHAL, for example length
            // 8 with 2 available. A zero report or an IOException from available() skips this
            // check.
            if (avail > 0 && length > avail)
                throw new MARSHAL("Sequence length too large. Only "+avail+" available and trying to assign "+length);
        }
        catch (IOException ex) { }

        final sRouteEntry[] sequence = new sRouteEntry[length];
        for (int i=0; i < sequence.length; i++)
            sequence[i] = sRouteEntryHelper.read(istream);

        return sequence;
    }

    public static void write(OutputStream ostream, sRouteEntry[] val)
    {
        ostream.write_long(val.length);
        for (int i=0; i < val.length; i++)
            sRouteEntryHelper.write(ostream, val[i]);
    }
}
