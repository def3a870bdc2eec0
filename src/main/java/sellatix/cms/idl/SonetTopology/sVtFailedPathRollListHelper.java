/*
 * Marshals arrays of sVtFailedPathRoll as a counted sequence: write sends the length as a signed
 * 32-bit count and then each element, and read allocates an array of that count and fills it
 * element by element. type() wraps an unbounded sequence TypeCode in an alias carrying the list's
 * repository id, and caches it.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtFailedPathRollListHelper {

private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetTopology.sVtFailedPathRoll[] s)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, s);
        any.read_value (out.create_input_stream (), type ());
    }
    public static sellatix.cms.idl.SonetTopology.sVtFailedPathRoll[] extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            _type = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "sVtFailedPathRollList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.SonetTopology.sVtFailedPathRollHelper.type ()));
        }
        return _type;
    }
    public static String id ()
    {
            return "IDL:SonetTopology/sVtFailedPathRollList:1.0";
        }
    public static sellatix.cms.idl.SonetTopology.sVtFailedPathRoll[] read (org.omg.CORBA.portable.InputStream in)
    {
        sellatix.cms.idl.SonetTopology.sVtFailedPathRoll[] s;
        // The count is read before any element, matching the order write uses.
        int length0 = in.read_long ();
        try {
        int length = in.available ();
        // If the count exceeds the bytes available, for example 500 against 120, MARSHAL is thrown
        // before allocating; an IOException from available() or a report of 0 bytes skips this
        // check.
        if (length > 0 && length0 > length)
        {
            throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "+length+" available and trying to assign "+length0);
        }
        }
        catch (java.io.IOException e) {}
        s = new sellatix.cms.idl.SonetTopology.sVtFailedPathRoll[length0];
        for (int i = 0 ; i < s.length ; i++)
        {
            s[i] = sellatix.cms.idl.SonetTopology.sVtFailedPathRollHelper.read (in);
        }
    return s;
    }
    public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.SonetTopology.sVtFailedPathRoll[] s)
    {
        // s must be non-null; an empty array writes only a zero count.
        out.write_long (s.length);
        for (int i = 0 ; i < s.length ; i++)
        {
            sellatix.cms.idl.SonetTopology.sVtFailedPathRollHelper.write (out, s[i]);
        }
    }
}
