/*
 * Marshals eProtectionOp to and from CORBA streams and Any values, and supplies its repository id
 * and enum TypeCode. write sends the int code as a CORBA long; read takes it back and resolves it
 * through eProtectionOp.from_int, which insert and extract also rely on through write and read.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.ORB;

public final class eProtectionOpHelper
{
    public static String id()
    {
        return "IDL:SonetTopology/eProtectionOp:1.0";
    }

    public static sellatix.cms.idl.SonetTopology.eProtectionOp extract(org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        return read(in);
    }

    public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.eProtectionOp s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }

    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Cached after the first call; the nine names must stay in code order 0..8, since the
        // value is sent by position.
        if (_type == null)
            _type = ORB.init().create_enum_tc(id(), "eProtectionOp", new String[]
                    {
                        "CLEAR", "LOCKOUT_OF_PROTECTION", "LOCKOUT_OF_WORKING", "FORCE_SWITCH_TO_WORKING", "FORCE_SWITCH_TO_PROTECT", "MANUAL_SWITCH_TO_WORKING", "MANUAL_SWITCH_TO_PROTECT", "EXERCISE", "APS_CLEAR"
                    });
        return _type;
    }

    public static sellatix.cms.idl.SonetTopology.eProtectionOp read(org.omg.CORBA.portable.InputStream in)
    {
        int __result = 0;
        // For example, a long of 6 becomes MANUAL_SWITCH_TO_PROTECT, while 9 makes from_int throw
        // BAD_PARAM.
        __result = in.read_long();
        return sellatix.cms.idl.SonetTopology.eProtectionOp.from_int(__result);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.eProtectionOp s)
    {
        // A null s throws NullPointerException here, because value() is called on it.
        out.write_long(s.value());
    }
}
