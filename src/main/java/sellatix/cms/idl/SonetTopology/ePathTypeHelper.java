/*
 * Converts ePathType to and from CORBA streams and Any values, and provides its repository id and
 * enum TypeCode. Each value is written as its int code in a CORBA long and read back via
 * ePathType.from_int.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class ePathTypeHelper
{
    public static String id()
    {
        return "IDL:SonetTopology/ePathType:1.0";
    }

    public static sellatix.cms.idl.SonetTopology.ePathType extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.ePathType s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Created once and reused; the three names follow code order 0..2.
        if (_type == null)
            _type = ORB.init().create_enum_tc(id(), "ePathType", new String[]
                    {
                        "WORKING", "PROTECT", "DROP"
                    });
        return _type;
    }

    public static sellatix.cms.idl.SonetTopology.ePathType read(org.omg.CORBA.portable.InputStream in)
    {
        int __result = 0;
        __result = in.read_long();
        // An out-of-range long, such as 3, throws BAD_PARAM from from_int.
        return sellatix.cms.idl.SonetTopology.ePathType.from_int(__result);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.ePathType s)
    {
        out.write_long(s.value());
    }
}
