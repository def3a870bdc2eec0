/*
 * Converts sVideoTestPortConfig values to and from CORBA streams and Any containers, and describes
 * them with a cached struct TypeCode. write puts port and then signal on the stream, and read
 * takes them back in that same order. insert and extract reuse write and read through the Any's
 * own streams.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.ORB;

public final class sVideoTestPortConfigHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and cached in _type, so later calls return the same TypeCode.
        if (_type == null) {
            _type = ORB.init().create_struct_tc(id(), "sVideoTestPortConfig", new org.omg.CORBA.StructMember[]{new org.omg.CORBA.StructMember("port", tIndexHelper.type(), null), new org.omg.CORBA.StructMember("signal", eVideoTestPortSignalHelper.type(), null)});
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, sVideoTestPortConfig that)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, that);
        // Reading the encoded bytes back into the Any stores the value under this TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static sVideoTestPortConfig extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    public static String id()
    {
        return "IDL:Equipment/sVideoTestPortConfig:1.0";
    }

    public static sVideoTestPortConfig read(org.omg.CORBA.portable.InputStream istream)
    {
        sVideoTestPortConfig value = new sVideoTestPortConfig();
        // Reads port with read_ulong directly, the same encoding tIndexHelper.read uses for the
        // tIndex member declared in the TypeCode.
        value.port = istream.read_ulong();
        value.signal = eVideoTestPortSignalHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, sVideoTestPortConfig value)
    {
        ostream.write_ulong(value.port);
        eVideoTestPortSignalHelper.write(ostream, value.signal);
    }

}
