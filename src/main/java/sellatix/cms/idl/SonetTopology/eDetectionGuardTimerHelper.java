/*
 * Marshals eDetectionGuardTimer to and from CORBA streams and Any values, and provides its
 * repository id and enum TypeCode. A value travels as its int code written as a CORBA long, so
 * DGT_500MSEC goes out as 3.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class eDetectionGuardTimerHelper
{
    public static String id()
    {
        return "IDL:SonetTopology/eDetectionGuardTimer:1.0";
    }

    public static sellatix.cms.idl.SonetTopology.eDetectionGuardTimer extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.eDetectionGuardTimer s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        // The TypeCode is set first, then the value is written to a stream from the Any and read
        // back into the Any under that same TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Created on the first call and reused afterwards; the nine names are listed in code order
        // 0..8, matching from_int.
        if (_type == null)
            _type = ORB.init().create_enum_tc(id(), "eDetectionGuardTimer", new String[]
                    {
                        "DGT_0SEC", "DGT_50MSEC", "DGT_100MSEC", "DGT_500MSEC", "DGT_1SEC", "DGT_2SEC", "DGT_3SEC", "DGT_4SEC", "DGT_5SEC"
                    });
        return _type;
    }

    public static sellatix.cms.idl.SonetTopology.eDetectionGuardTimer read(org.omg.CORBA.portable.InputStream in)
    {
        int __result = 0;
        // A code outside 0..8 makes from_int throw BAD_PARAM, so a bad stream fails here rather
        // than yielding null.
        __result = in.read_long();
        return sellatix.cms.idl.SonetTopology.eDetectionGuardTimer.from_int(__result);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.eDetectionGuardTimer s)
    {
        out.write_long(s.value());
    }
}
