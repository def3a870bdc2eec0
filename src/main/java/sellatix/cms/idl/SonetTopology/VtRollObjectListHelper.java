/*
 * Marshals VtRollObjectList, an unbounded sequence of VtRoll references, as a long count followed
 * by each element written by VtRollHelper. insert and extract wrap the same encoding in an Any,
 * and type() builds the alias TypeCode on first use.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class VtRollObjectListHelper
{
    /**
     * Filled lazily by type() without synchronisation, so two threads on first use may each build
     * and store one.
     */
    private static TypeCode _type;

    public static void insert(Any any, VtRoll list[])
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, list);
        // read_value loads the encoded sequence back into the Any, so it carries both the alias
        // TypeCode and the value.
        any.read_value(out.create_input_stream(), type());
    }
    public static VtRoll[] extract(Any any)
    {
        return read(any.create_input_stream());
    }
    public static TypeCode type()
    {
        if(_type == null)
        {
            ORB orb = ORB.init();
            _type = orb.create_alias_tc(id(), "VtRollObjectList", orb.create_sequence_tc(0, orb.create_interface_tc("IDL:SonetTopology/VtRoll:1.0", "VtRoll")));
        }
        return _type;
    }
    public static String id()
    {
        return "IDL:SonetTopology/VtRollObjectList:1.0";
    }
    public static VtRoll[] read(InputStream istream)
    {
        int i = istream.read_long();
        // reject a sequence length larger than the data left in the stream
        try
        {
            int r = istream.available();
            // The element count is compared with the bytes left. Example: a count of 1000 with 40
            // bytes available raises MARSHAL. When available() reports 0 or throws IOException,
            // the check is skipped.
            if(r > 0 && i > r)
                throw new MARSHAL((new StringBuffer()).append("Sequence length too large. Only ").append(r).append(" available and trying to assign ").append(i).toString());
        }
        catch(IOException ioex) { }
        // A negative count passes the check above and makes this allocation throw
        // NegativeArraySizeException.
        VtRoll ret[] = new VtRoll[i];
        for(int k = 0; k < ret.length; k++)
            ret[k] = VtRollHelper.read(istream);

        return ret;
    }
    public static void write(OutputStream ostream, VtRoll value[])
    {
        // value must be non-null; its length is written first, so an empty array encodes as a
        // count of 0 and nothing else.
        ostream.write_long(value.length);
        for(int i = 0; i < value.length; i++)
            VtRollHelper.write(ostream, value[i]);

    }
}
