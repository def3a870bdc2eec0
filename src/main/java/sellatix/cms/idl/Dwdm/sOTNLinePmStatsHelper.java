/*
 * Encodes and decodes sOTNLinePmStats, a struct whose only member is a fixed array of four
 * sDwdmOTNPmStats. read, write and the TypeCode from type() all assume that length of four. insert
 * and extract route values through an Any by using write and read.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sOTNLinePmStatsHelper
{
    public static void insert(Any any, sOTNLinePmStats that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sOTNLinePmStats extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type == null) {
            // The array length of 4 declared here must match the loop bounds in read and write.
            _type = ORB.init().create_struct_tc(
                    id(),
                    "sOTNLinePmStats",
                    new StructMember[] {
                            new StructMember("otnPm",
                                    ORB.init().create_array_tc(4,
                                            sDwdmOTNPmStatsHelper.type()),
                                    null)});
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/sOTNLinePmStats:1.0";
    }

    public static sOTNLinePmStats read(org.omg.CORBA.portable.InputStream istream)
    {
        sOTNLinePmStats value = new sOTNLinePmStats();
        // No length is read from the stream; four elements are always decoded in index order.
        value.otnPm = new sDwdmOTNPmStats[4];
        for(int __i1 = 0; __i1 < value.otnPm.length; ++__i1)
            value.otnPm[__i1] = sDwdmOTNPmStatsHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sOTNLinePmStats value)
    {
        // A shorter array throws MARSHAL before anything is written. A longer one is accepted, but
        // only elements 0 to 3 are sent, so a six-entry array loses its last two on the wire.
        if(value.otnPm.length < 4)
            throw new MARSHAL("Incorrect array size " + value.otnPm.length + ", expecting " + 4);
        for(int __i1 = 0; __i1 < 4; ++__i1)
            sDwdmOTNPmStatsHelper.write(ostream, value.otnPm[__i1]);
    }
}
