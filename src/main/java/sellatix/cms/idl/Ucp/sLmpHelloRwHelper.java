/*
 * Converts sLmpHelloRw to and from CORBA streams as four consecutive unsigned shorts in
 * declaration order. write and read keep that order, and insert and extract pass the same bytes
 * through an Any. type() lazily builds and caches a struct TypeCode that lists the four members in
 * the same sequence. Its cached value is reused by sIpccRwHelper when it describes its nested
 * lmpHelloParams member.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sLmpHelloRwHelper
{
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if(_type==null)
        {
            // All four members use the same primitive kind, and that kind must describe the layout
            // produced by read_ushort and write_ushort below; changing one without the other
            // breaks Any round trips.
            _type = ORB.init().create_struct_tc(id(), "sLmpHelloRw",
            new StructMember[]
            {
                new StructMember("helloInterval", ORB.init().get_primitive_tc(TCKind.from_int(4)), null),
                new StructMember("operationalHelloInterval", ORB.init().get_primitive_tc(TCKind.from_int(4)), null),
                new StructMember("helloDeadInterval", ORB.init().get_primitive_tc(TCKind.from_int(4)), null),
                new StructMember("operationalHelloDeadInterval", ORB.init().get_primitive_tc(TCKind.from_int(4)), null)
            });
        }
        return _type;
    }

    public static void insert(Any any, sLmpHelloRw that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sLmpHelloRw extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Ucp/sLmpHelloRw:1.0";
    }

    public static sLmpHelloRw read(InputStream istream)
    {
        sLmpHelloRw result = new sLmpHelloRw();
        // Each read_ushort returns the raw 16 bits as a Java short, so unsigned values above 32767
        // come back negative.
        result.helloInterval = istream.read_ushort();
        result.operationalHelloInterval = istream.read_ushort();
        result.helloDeadInterval = istream.read_ushort();
        result.operationalHelloDeadInterval = istream.read_ushort();
        return result;
    }

    public static void write(OutputStream ostream, sLmpHelloRw value)
    {
        ostream.write_ushort(value.helloInterval);
        ostream.write_ushort(value.operationalHelloInterval);
        ostream.write_ushort(value.helloDeadInterval);
        ostream.write_ushort(value.operationalHelloDeadInterval);
    }

}
