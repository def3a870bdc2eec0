/*
 * Marshals eOnePlusOneType to and from CORBA streams and Any values, and supplies its repository
 * id and enum TypeCode. write sends the int code as a CORBA long, and read feeds a long back
 * through eOnePlusOneType.from_int.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class eOnePlusOneTypeHelper
{
    public static String id()
    {
        return "IDL:SonetTopology/eOnePlusOneType:1.0";
    }

    /**
     * Reads the Any's contents as one long through read, so a code other than 0 or 1 ends in
     * BAD_PARAM.
     */
    public static sellatix.cms.idl.SonetTopology.eOnePlusOneType extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.eOnePlusOneType s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Lazily built and cached; the two names are given in code order 0, 1.
        if (_type == null)
            _type = ORB.init().create_enum_tc(id(), "eOnePlusOneType", new String[]
                    {
                        "ONEPLUSONE_STANDARD", "ONEPLUSONE_OPTIMIZED"
                    });
        return _type;
    }

    public static sellatix.cms.idl.SonetTopology.eOnePlusOneType read(org.omg.CORBA.portable.InputStream in)
    {
        int __result = 0;
        // A stored 1 comes back as ONEPLUSONE_OPTIMIZED.
        __result = in.read_long();
        return sellatix.cms.idl.SonetTopology.eOnePlusOneType.from_int(__result);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.eOnePlusOneType s)
    {
        out.write_long(s.value());
    }
}
