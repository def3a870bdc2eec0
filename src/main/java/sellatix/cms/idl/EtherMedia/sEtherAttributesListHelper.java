/*
 * Marshals arrays of sEtherAttributes as a CORBA sequence. write emits the element count as a
 * long, followed by each element through sEtherAttributesHelper, and read reverses this. type()
 * caches an alias TypeCode wrapping that sequence, and insert and extract reuse write and read.
 */
package sellatix.cms.idl.EtherMedia;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sEtherAttributesListHelper
{

    public static void insert(Any any, sEtherAttributes s[])
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static sEtherAttributes[] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // A bound of 0 makes the sequence unbounded, so the TypeCode accepts any array length.
            _type = ORB.init().create_alias_tc(id(), "sEtherAttributesList", ORB.init().create_sequence_tc(0, sEtherAttributesHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:EtherMedia/sEtherAttributesList:1.0";
    }

    public static sEtherAttributes[] read(InputStream istream)
    {
        sEtherAttributes value[] = null;
        int _len0 = istream.read_long();
        try
        {
            int available = istream.available();
            // Rejects a count larger than the bytes left: a count of 1000 with 40 bytes available
            // throws MARSHAL before anything is allocated. When available() reports 0 or throws
            // IOException, the check is skipped.
            if (available > 0 && _len0 > available)
            {
                throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
            }
        }
        catch (IOException _ex)
        {
        }
        // A negative count makes this allocation throw NegativeArraySizeException, and a count of
        // 0 yields an empty array.
        value = new sEtherAttributes[_len0];
        for (int _o1 = 0; _o1 < value.length; _o1++)
        {
            value[_o1] = sEtherAttributesHelper.read(istream);
        }
        return value;
    }

    public static void write(OutputStream ostream, sEtherAttributes value[])
    {
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; _i0++)
        {
            sEtherAttributesHelper.write(ostream, value[_i0]);
        }
    }
}
