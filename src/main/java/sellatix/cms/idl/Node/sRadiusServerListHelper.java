/*
 * Marshals sRadiusServer arrays as a CORBA sequence. write emits a long count and then each
 * element through sRadiusServerHelper, and read consumes them in that same order. insert and
 * extract route an array through an Any with these two methods. type() builds the alias TypeCode
 * once and caches it in _type.
 */
package sellatix.cms.idl.Node;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sRadiusServerListHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, sRadiusServer[] val)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static sRadiusServer[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
            _type = ORB.init().create_alias_tc(id(), "sRadiusServerList", ORB.init().create_sequence_tc(0, sRadiusServerHelper.type()));

        return _type;
    }

    public static String id()
    {
        return "IDL:Node/sRadiusServerList:1.0";
    }

    public static sRadiusServer[] read(InputStream istream)
    {
        int length = istream.read_long();
        try {
            final int avail = istream.available();
            // A claimed count above the bytes left is rejected: for example, 10 elements with 4
            // bytes available throws MARSHAL. When available() reports 0 or throws IOException,
            // the check is skipped.
            if (avail > 0 && length > avail)
                throw new MARSHAL("Sequence length too large. Only "+avail+" available and trying to assign "+length);
        }
        catch (IOException ex) { }

        final sRadiusServer[] sequence = new sRadiusServer[length];
        for (int i=0; i < sequence.length; i++)
            sequence[i] = sRadiusServerHelper.read(istream);

        return sequence;
    }

    public static void write(OutputStream ostream, sRadiusServer[] val)
    {
        ostream.write_long(val.length);
        for (int i=0; i < val.length; i++)
            sRadiusServerHelper.write(ostream, val[i]);
    }
}
