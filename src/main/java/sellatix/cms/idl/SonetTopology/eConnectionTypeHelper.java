/*
 * Converts eConnectionType values to and from CORBA streams and Any containers, and supplies the
 * enum's repository id and TypeCode. write sends the constant's int code as a CORBA long, and read
 * takes a long back and passes it to eConnectionType.from_int. insert and extract move an Any's
 * contents through those same two methods.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class eConnectionTypeHelper
{
    public static String id()
    {
        return "IDL:SonetTopology/eConnectionType:1.0";
    }

    public static sellatix.cms.idl.SonetTopology.eConnectionType extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.eConnectionType s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Built on the first call and cached in _type for later calls. A CORBA enum travels by
        // position alone, so the twenty names must stay in the same order as the int codes.
        if (_type == null)
            _type = ORB.init().create_enum_tc(id(), "eConnectionType", new String[]
                    {
                        "ONE_WAY", "TWOWAY", "UPSR", "UPSR_UPSR", "UPSR_HEAD", "UPSR_DROP", "UPSR_DC", "UPSR_EN", "ETHER_STITCH", "MONITOR", "UPSR_DRI", "UPSR_IDRI", "OCHNC_TWOWAY", "BLSR_IDRI", "UPSR_BLSR_IDRI", "BLSR_DC", "UPSR_BLSR_DC", "UPSR_HEAD_3", "DIAGNOSTIC", "OCH_TRAIL_SPLITTER"
                    });
        return _type;
    }

    public static sellatix.cms.idl.SonetTopology.eConnectionType read(org.omg.CORBA.portable.InputStream in)
    {
        int __result = 0;
        __result = in.read_long();
        return sellatix.cms.idl.SonetTopology.eConnectionType.from_int(__result);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.eConnectionType s)
    {
        out.write_long(s.value());
    }
}
