/*
 * Moves eOwireSubChannel values between CORBA streams and Any containers, and gives its repository
 * id and enum TypeCode. The int code goes out as a CORBA long and comes back through
 * eOwireSubChannel.from_int.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class eOwireSubChannelHelper
{
    public static String id()
    {
        return "IDL:SonetTopology/eOwireSubChannel:1.0";
    }

    public static sellatix.cms.idl.SonetTopology.eOwireSubChannel extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.eOwireSubChannel s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        // After the value is written under the enum TypeCode, the Any reloads its contents from
        // that stream.
        a.read_value(out.create_input_stream(), type());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Built on first use and cached; the names appear in code order, local at 0 and express at
        // 1.
        if (_type == null)
            _type = ORB.init().create_enum_tc(id(), "eOwireSubChannel", new String[]
                    {
                        "ORDER_WIRE_LOCAL", "ORDER_WIRE_EXPRESS"
                    });
        return _type;
    }

    public static sellatix.cms.idl.SonetTopology.eOwireSubChannel read(org.omg.CORBA.portable.InputStream in)
    {
        int __result = 0;
        __result = in.read_long();
        // A code of 2 or more, or a negative code, makes from_int throw BAD_PARAM.
        return sellatix.cms.idl.SonetTopology.eOwireSubChannel.from_int(__result);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.eOwireSubChannel s)
    {
        out.write_long(s.value());
    }
}
