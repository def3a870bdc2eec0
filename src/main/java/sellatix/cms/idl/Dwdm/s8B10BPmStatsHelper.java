/*
 * Marshals s8B10BPmStats to and from CORBA streams and Any values. write emits the six sPmStat64
 * fields through sPmStat64Helper in a fixed order, and read consumes them in that same order. The
 * two call sequences must therefore stay aligned with each other and with the member list in type.
 * insert and extract pass an Any through write and read, and type builds and caches the struct
 * TypeCode on first use.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.sPmStat64Helper;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class s8B10BPmStatsHelper
{

    public static void insert(Any any, s8B10BPmStats val)
    {
        // The TypeCode is set first, then the struct is marshalled into the Any's own output
        // stream and read back with read_value, which leaves the Any holding the encoded struct
        // under this type.
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static s8B10BPmStats extract(Any any)
    {
        return read(any.create_input_stream());
    }

    private static TypeCode _type = null;

    public static TypeCode type()
    {
        // Each member's TypeCode comes from sPmStat64Helper.type(); the finished struct TypeCode
        // is cached in _type, so later calls skip creating it.
        if(_type == null)
            _type = ORB.init().create_struct_tc(id(), "s8B10BPmStats", (new StructMember[] {
                new StructMember("validPkts", sPmStat64Helper.type(), null), new StructMember("invalidPkts", sPmStat64Helper.type(), null), new StructMember("codeViol", sPmStat64Helper.type(), null), new StructMember("idleSets", sPmStat64Helper.type(), null), new StructMember("nonIdleSets", sPmStat64Helper.type(), null), new StructMember("dataSets", sPmStat64Helper.type(), null)
            }));
        return _type;
    }

    public static String id()
    {
        return "IDL:Dwdm/s8B10BPmStats:1.0";
    }

    public static s8B10BPmStats read(InputStream istream)
    {
        // Starts from an empty struct and fills the fields in wire order, so moving any of these
        // lines misreads every field after it.
        s8B10BPmStats value = new s8B10BPmStats();
        value.validPkts = sPmStat64Helper.read(istream);
        value.invalidPkts = sPmStat64Helper.read(istream);
        value.codeViol = sPmStat64Helper.read(istream);
        value.idleSets = sPmStat64Helper.read(istream);
        value.nonIdleSets = sPmStat64Helper.read(istream);
        value.dataSets = sPmStat64Helper.read(istream);
        return value;
    }

    public static void write(OutputStream ostream, s8B10BPmStats value)
    {
        sPmStat64Helper.write(ostream, value.validPkts);
        sPmStat64Helper.write(ostream, value.invalidPkts);
        sPmStat64Helper.write(ostream, value.codeViol);
        sPmStat64Helper.write(ostream, value.idleSets);
        sPmStat64Helper.write(ostream, value.nonIdleSets);
        sPmStat64Helper.write(ostream, value.dataSets);
    }

    public s8B10BPmStatsHelper()
    {
    }
}
