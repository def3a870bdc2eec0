/*
 * Marshals tShelfId, an alias of a primitive CORBA type held in a Java short, using write_ushort
 * and read_ushort. type caches the alias TypeCode, and insert and extract round-trip the value
 * through an Any.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;

public final class tShelfIdHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any a, short that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static short extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null) {
            _type = ORB.init().create_alias_tc(id(), "tShelfId", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(4)));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Equipment/tShelfId:1.0";
    }

    public static short read(org.omg.CORBA.portable.InputStream istream)
    {
        short value = (short) 0;
        // The unsigned wire value is kept in a signed short, so 65535 reads back as -1; masking
        // with 0xFFFF recovers the unsigned number.
        value = istream.read_ushort();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, short value)
    {
        ostream.write_ushort(value);
    }

}
