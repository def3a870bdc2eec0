/*
 * Marshals arrays of sVtDef as a counted sequence: write sends the element count and then each
 * element through sVtDefHelper, and read mirrors that order. type() describes the list as an alias
 * over an unbounded sequence of the sVtDef TypeCode, built once and cached.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtDefListHelper {

private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetTopology.sVtDef[] s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }
    public static sellatix.cms.idl.SonetTopology.sVtDef[] extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // A sequence bound of 0 means unbounded in CORBA.
            _type = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "sVtDefList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.SonetTopology.sVtDefHelper.type ()));
        }
        return _type;
    }
    public static String id ()
    {
            return "IDL:SonetTopology/sVtDefList:1.0";
        }
    public static sellatix.cms.idl.SonetTopology.sVtDef[] read (org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.sVtDef[] s;
        int length0 = in.read_long ();
        try {
        int length = in.available ();
        // Sanity check on the count: with 10 claimed and only 6 bytes available, MARSHAL is
        // thrown; when available() reports 0 or throws IOException, the check is skipped and
        // reading goes on.
        if (length > 0 && length0 > length)
        {
            throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+length+" available and trying to assign "+length0);
        }
        }
        catch (java.io.IOException e) {}
        s = new sellatix.cms.idl.SonetTopology.sVtDef[length0];
        for (int i = 0 ; i < s.length ; i++)
        {
            s[i] = sellatix.cms.idl.SonetTopology.sVtDefHelper.read (in);
        }
    return s;
    }
    public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.sVtDef[] s)
    {
        // The array must be non-null, since its length is written first.
        out.write_long (s.length);
        for (int i = 0 ; i < s.length ; i++)
        {
            sellatix.cms.idl.SonetTopology.sVtDefHelper.write (out, s[i]);
        }
    }
}
