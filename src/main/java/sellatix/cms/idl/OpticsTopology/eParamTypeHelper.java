/*
 * Converts eParamType values to and from their CORBA forms. write and read put the int code on a
 * stream as a long and turn it back into an instance through eParamType.from_int. insert and
 * extract apply the same encoding inside an Any, and type lazily builds and caches the enum
 * TypeCode that names the 21 members in code order.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eParamTypeHelper
{
    /**
     * Cached TypeCode, built on the first type() call and reused on every later call.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.OpticsTopology.eParamType s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.OpticsTopology.eParamType extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            // The name order must match the int codes in eParamType, because an enum TypeCode
            // identifies members by position.
            _type = orb.create_enum_tc(
                        id (), 
                        "eParamType", 
                        new String []{	"TY_UNKNOWN", 
                                "TY_DROP", "TY_ADD", "TY_PIN", "TY_POUT", "TY_PEXP", "TY_BOOSTER", "TY_PRE", "TY_VOA", 
                                "TY_SYSTYPE", "TY_NETWORKTYPE", "TY_EXPSPANLOSS", "TY_MINEXPSPANLOSS", "TY_MAXEXPSPANLOSS",
                                "TY_OSCLOSS", "TY_CHLOSS", "TY_GAIN","TY_TILT", "TY_CHPWR","TY_WRKMODE",
                                "TY_PBYPASS" });
        }
        return _type;
    }

    public static String id ()
    {
        return	"IDL:OpticsTopology/eParamType:1.0";
    }

    public static sellatix.cms.idl.OpticsTopology.eParamType read (org.omg.CORBA.portable.InputStream istream)
    {
        return sellatix.cms.idl.OpticsTopology.eParamType.from_int (istream.read_long ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.OpticsTopology.eParamType value)
    {
        ostream.write_long (value.value ());
    }

}
