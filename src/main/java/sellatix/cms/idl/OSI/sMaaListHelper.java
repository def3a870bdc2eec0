/*
 * Marshals an array of byte arrays as an unbounded CORBA sequence of AreaAddress values, aliased
 * as sMaaList. write sends the outer count as a long, then lets AreaAddressHelper encode each
 * inner array; read does the reverse. sRouterHelper uses these methods for its addrList member.
 * insert and extract pass an Any through the same path, and type() caches the TypeCode.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sMaaListHelper
{
    private static TypeCode _type = null;

    public static void insert(Any any, byte[][] rar)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, rar);
        any.read_value(out.create_input_stream(), type());
    }

    public static byte[][] extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        if (_type == null)
        {
            // The element TypeCode comes from AreaAddressHelper, so this type follows any change
            // there.
            _type = ORB.init().create_alias_tc(id(), "sMaaList", ORB.init().create_sequence_tc(0, sellatix.cms.idl.OSI.AreaAddressHelper.type()));
        }
        return _type;
    }

    public static String id()
    {
        return _id;
    }

    private final static String _id = "IDL:OSI/sMaaList:1.0";

    public static byte[][] read(InputStream istream)
    {
        byte[][] value = null;
        int _len0 = istream.read_long();
        try
        {
            int available = 0;
            available = istream.available();
            // Compares the element count with the bytes reported; 0 available means unknown and
            // the check is skipped.
            if (available > 0 && _len0 > available)
                throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
        }
        catch (java.io.IOException e)
        {
        }
        // Only the outer array is allocated here; each inner array is the one
        // AreaAddressHelper.read returns.
        value = new byte[_len0][];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.OSI.AreaAddressHelper.read(istream);
        return value;
    }

    public static void write(OutputStream ostream, byte[][] value)
    {
        ostream.write_long(value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            sellatix.cms.idl.OSI.AreaAddressHelper.write(ostream, value[_i0]);
    }

}
