/*
 * Marshals the attenuation value as one IDL long, a 32-bit int, through read and write. insert and
 * extract pass it through an Any using those methods. type caches an alias TypeCode built on the
 * insertion-loss type.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief The Optical Attenuation. This is defined as the power loss introduced by the attenuator.
  **/
public final class tVOA_AttenuationHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, int that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static int extract (org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // The alias is built over tInsertionLossHelper's TypeCode rather than over a
            // primitive, so the first call here also causes that helper to build its own TypeCode.
            _type = orb.create_alias_tc (id (), "tVOA_Attenuation", tInsertionLossHelper.type());
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:Optics/tVOA_Attenuation:1.0";
    }

    public static int read (org.omg.CORBA.portable.InputStream in)
    {
        int value;
        // A single long, the same form write emits; no range check is applied to the attenuation.
        value = in.read_long ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, int that)
    {
        out.write_long (that);
    }

}
