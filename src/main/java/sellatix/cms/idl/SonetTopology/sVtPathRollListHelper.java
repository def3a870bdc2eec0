/*
 * Marshals sVtPathRoll arrays as a counted sequence: write sends a signed 32-bit count and then
 * each element through sVtPathRollHelper, and read reads the count, checks it, allocates the array
 * and decodes that many elements. type() builds an alias named sVtPathRollList over an unbounded
 * sequence of the element TypeCode and caches it.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtPathRollListHelper {

private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetTopology.sVtPathRoll[] s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }
    public static sellatix.cms.idl.SonetTopology.sVtPathRoll[] extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "sVtPathRollList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.SonetTopology.sVtPathRollHelper.type ()));
        }
        return _type;
    }
    public static String id ()
    {
            return "IDL:SonetTopology/sVtPathRollList:1.0";
        }
    public static sellatix.cms.idl.SonetTopology.sVtPathRoll[] read (org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.sVtPathRoll[] s;
        int length0 = in.read_long ();
        try {
        int length = in.available ();
        // available() reports bytes, so the check rejects only counts larger than the byte total,
        // such as 50 elements against 40 bytes; a report of 0 bytes, or an IOException, skips it.
        if (length > 0 && length0 > length)
        {
            throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+length+" available and trying to assign "+length0);
        }
        }
        catch (java.io.IOException e) {}
        s = new sellatix.cms.idl.SonetTopology.sVtPathRoll[length0];
        for (int i = 0 ; i < s.length ; i++)
        {
            s[i] = sellatix.cms.idl.SonetTopology.sVtPathRollHelper.read (in);
        }
    return s;
    }
    public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.sVtPathRoll[] s)
    {
        // The count goes first so read can size its array before decoding any element.
        out.write_long (s.length);
        for (int i = 0 ; i < s.length ; i++)
        {
            sellatix.cms.idl.SonetTopology.sVtPathRollHelper.write (out, s[i]);
        }
    }
}
