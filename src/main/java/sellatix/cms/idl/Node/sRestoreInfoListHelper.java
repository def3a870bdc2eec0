/*
 * Marshals sRestoreInfo arrays as a CORBA sequence. write emits a long count followed by every
 * element via sRestoreInfoHelper, and read consumes the count and then that many elements. insert
 * and extract pass an array through an Any using these methods, and type() lazily builds and
 * caches the alias TypeCode.
 */
package sellatix.cms.idl.Node;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sRestoreInfoListHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, sRestoreInfo[] val)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static sRestoreInfo[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
            _type = ORB.init().create_alias_tc(id(), "sRestoreInfoList", ORB.init().create_sequence_tc(0, sRestoreInfoHelper.type()));

        return _type;
    }

    public static String id()
    {
        return "IDL:Node/sRestoreInfoList:1.0";
    }

    public static sRestoreInfo[] read(InputStream istream)
    {
        int length = istream.read_long();
        try {
            final int avail = istream.available();
            // Guards against a count larger than the remaining bytes: with avail 3 and length 50,
            // MARSHAL is thrown. A zero avail or an IOException leaves the count unchecked.
            if (avail > 0 && length > avail)
                throw new MARSHAL("Sequence length too large. Only "+avail+" available and trying to assign "+length);
        }
        catch (IOException ex) { }

        final sRestoreInfo[] sequence = new sRestoreInfo[length];
        for (int i=0; i < sequence.length; i++)
            sequence[i] = sRestoreInfoHelper.read(istream);

        return sequence;
    }

    public static void write(OutputStream ostream, sRestoreInfo[] val)
    {
        ostream.write_long(val.length);
        for (int i=0; i < val.length; i++)
            sRestoreInfoHelper.write(ostream, val[i]);
    }
}
