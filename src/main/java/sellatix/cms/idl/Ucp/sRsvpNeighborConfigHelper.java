/*
 * Converts sRsvpNeighborConfig to and from CORBA streams as boolean, ushort, boolean and ushort,
 * in declaration order. write and read follow exactly that order, and insert and extract reuse
 * them through an Any. type() builds the matching struct TypeCode once and caches it.
 * sNeighborHelper uses it for its nested rsvpConfig member.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sRsvpNeighborConfigHelper
{
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type==null)
        {
            // The member kinds alternate in the same boolean, ushort, boolean, ushort pattern that
            // read and write use; both sides must change together.
            _type = ORB.init().create_struct_tc(id(), "sRsvpNeighborConfig",
            new StructMember[]
            {
                new StructMember("helloEnable", ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("helloInterval", ORB.init().get_primitive_tc(TCKind.from_int(4)), null),
                new StructMember("refreshReduxEnabled", ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("numRxmts", ORB.init().get_primitive_tc(TCKind.from_int(4)), null)
            });
        }
        return _type;
    }

    public static void insert(Any any, sRsvpNeighborConfig that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sRsvpNeighborConfig extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Ucp/sRsvpNeighborConfig:1.0";
    }

    public static sRsvpNeighborConfig read(InputStream istream)
    {
        sRsvpNeighborConfig result = new sRsvpNeighborConfig();
        // Booleans and unsigned shorts are interleaved, and each is read in the order written;
        // values of helloInterval or numRxmts above 32767 come back negative.
        result.helloEnable = istream.read_boolean();
        result.helloInterval = istream.read_ushort();
        result.refreshReduxEnabled = istream.read_boolean();
        result.numRxmts = istream.read_ushort();
        return result;
    }

    public static void write(OutputStream ostream, sRsvpNeighborConfig value)
    {
        ostream.write_boolean(value.helloEnable);
        ostream.write_ushort(value.helloInterval);
        ostream.write_boolean(value.refreshReduxEnabled);
        ostream.write_ushort(value.numRxmts);
    }

}
