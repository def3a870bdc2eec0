/*
 * Marshals tIndex, an alias of a primitive CORBA type carried in a Java int, and caches its alias
 * TypeCode. write and read use write_ulong and read_ulong, and insert and extract go through them
 * via an Any.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;

public final class tIndexHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, int that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static int extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_alias_tc(id(), "tIndex", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Equipment/tIndex:1.0";
    }

    public static int read(org.omg.CORBA.portable.InputStream istream)
    {
        int value = (int) 0;
        // The unsigned wire value lands in a signed int, so 4294967295 reads back as -1.
        value = istream.read_ulong();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, int value)
    {
        ostream.write_ulong(value);
    }

}
