/*
 * Marshals the optional-features value, an alias of IDL short, as a single 16-bit short through
 * read and write. insert and extract move it into and out of an Any through those methods, and
 * type builds its alias TypeCode once and caches it.
 */
package sellatix.cms.idl.Optics;

public final class tOptionalFeaturesHelper
{
    private static org.omg.CORBA.TypeCode _type = null;
    public static void insert (org.omg.CORBA.Any a, short that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static short extract (org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
        return read (in);
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            // Wrapping the primitive short TypeCode in an alias keeps this type's repository id
            // and name with the value, while the data on the wire stays a plain short.
            _type = orb.create_alias_tc (id (), "tOptionalFeatures", orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_short)));
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:Optics/tOptionalFeatures:1.0";
    }

    public static short read (org.omg.CORBA.portable.InputStream in)
    {
        short value;
        // Reads exactly two bytes of payload with no range or bit check, so every short value is
        // accepted.
        value = in.read_short ();
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream out, short that)
    {
        out.write_short (that);
    }

}
