/*
 * Reads and writes eElementType on CORBA streams and in Any values, and exposes its repository id
 * and enum TypeCode. Each value is sent as its int code written as a CORBA long; read rebuilds the
 * constant through eElementType.from_int.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class eElementTypeHelper
{
    public static String id()
    {
        return "IDL:SonetTopology/eElementType:1.0";
    }

    public static sellatix.cms.idl.SonetTopology.eElementType extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    /**
     * The order matters: the Any's TypeCode is set, the value is written into a stream the Any
     * creates, and that stream is loaded back into the Any.
     */
    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.eElementType s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Created once and cached; the six names follow code order, e.g. index 4 is Y_CABLE.
        if (_type == null)
            _type = ORB.init().create_enum_tc(id(), "eElementType", new String[]
                    {
                        "UNPROTECTED_LINE", "ONE_PLUS_ONE", "BLSR_2_WIRE", "BLSR_4_WIRE", "Y_CABLE", "SPLITTER"
                    });
        return _type;
    }

    public static sellatix.cms.idl.SonetTopology.eElementType read(org.omg.CORBA.portable.InputStream in)
    {
        int __result = 0;
        __result = in.read_long();
        return sellatix.cms.idl.SonetTopology.eElementType.from_int(__result);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.eElementType s)
    {
        out.write_long(s.value());
    }
}
