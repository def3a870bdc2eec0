/*
 * Marshals sSubnet as a CORBA struct of eight members: five shorts, the link type through
 * eLinkTypeHelper, the router number as a short, and dccIndex as an unsigned long. type(), read
 * and write keep the same member order, which the encoding relies on since only values are sent.
 * insert and extract pass a struct through an Any by writing it to the Any's stream and reading it
 * back under this TypeCode.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sSubnetHelper
{
    private static TypeCode _type = null;

    public static TypeCode type()
    {
        if (_type == null)
        {
            // dccIndex takes its TypeCode from tIndexHelper in the If package, while read and
            // write below handle it with the ulong calls directly.
            _type = ORB.init().create_struct_tc(id(), "sSubnet", new StructMember[] {
                new StructMember("ish", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_short)), null), new StructMember("esh", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_short)), null), new StructMember("iih", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_short)), null), new StructMember("disPrio", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_short)), null), new StructMember("metric", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_short)), null), new StructMember("type", sellatix.cms.idl.OSI.eLinkTypeHelper.type(), null), new StructMember("routerNumber", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_short)), null), new StructMember("dccIndex", sellatix.cms.idl.If.tIndexHelper.type(), null)
            });
        }
        return _type;
    }

    public static void insert(Any any, sellatix.cms.idl.OSI.sSubnet that)
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static sellatix.cms.idl.OSI.sSubnet extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static String id()
    {
        return "IDL:OSI/sSubnet:1.0";
    }

    public static sellatix.cms.idl.OSI.sSubnet read(InputStream istream)
    {
        // Starts from a default struct and fills each field in wire order.
        sellatix.cms.idl.OSI.sSubnet value = new sellatix.cms.idl.OSI.sSubnet();
        value.ish = istream.read_short();
        value.esh = istream.read_short();
        value.iih = istream.read_short();
        value.disPrio = istream.read_short();
        value.metric = istream.read_short();
        value.type = sellatix.cms.idl.OSI.eLinkTypeHelper.read(istream);
        value.routerNumber = istream.read_short();
        // An unsigned long read into a Java int keeps the same 32 bits, so 4294967295 on the wire
        // becomes -1 here.
        value.dccIndex = istream.read_ulong();
        return value;
    }

    public static void write(OutputStream ostream, sellatix.cms.idl.OSI.sSubnet value)
    {
        // Fields go out in the order read consumes them; swapping two lines would shift every
        // later field.
        ostream.write_short(value.ish);
        ostream.write_short(value.esh);
        ostream.write_short(value.iih);
        ostream.write_short(value.disPrio);
        ostream.write_short(value.metric);
        sellatix.cms.idl.OSI.eLinkTypeHelper.write(ostream, value.type);
        ostream.write_short(value.routerNumber);
        // A negative int such as -1 goes out as 4294967295.
        ostream.write_ulong(value.dccIndex);
    }

}
