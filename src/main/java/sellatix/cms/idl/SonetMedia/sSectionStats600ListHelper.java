/*
 * Marshals arrays of sSectionStats600 as an unbounded CORBA sequence: a length followed by each
 * element through sSectionStats600Helper. type() caches an alias TypeCode wrapping that sequence,
 * and insert and extract route Any values through write and read.
 */
package sellatix.cms.idl.SonetMedia;

public final class sSectionStats600ListHelper
{
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.SonetMedia.sSectionStats600[] value)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, value);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.SonetMedia.sSectionStats600[] extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            // Bound 0 makes the sequence unbounded, so write puts any array length on the wire.
            _type = orb.create_alias_tc (sellatix.cms.idl.SonetMedia.sSectionStats600ListHelper.id (), "sSectionStats600List", orb.create_sequence_tc (0, sellatix.cms.idl.SonetMedia.sSectionStats600Helper.type ()));
        }
        return _type;
    }
    public static String id ()
    {
        return "IDL:SonetMedia/sSectionStats600List:1.0";
    }

    public static sellatix.cms.idl.SonetMedia.sSectionStats600[] read (org.omg.CORBA.portable.InputStream istream)
    {
    int length = istream.read_long ();
    try
    {
        int available = istream.available ();
        // Rejects a length larger than the bytes the stream reports, e.g. a length of 50 with 40
        // bytes available throws MARSHAL before allocating; when available() reports 0 or throws
        // IOException, the check is skipped.
        if (available > 0 && length > available)
            throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + length);
    }
    catch (java.io.IOException ioe)
    {
    }
        sellatix.cms.idl.SonetMedia.sSectionStats600[] value = new sellatix.cms.idl.SonetMedia.sSectionStats600[length];
        for (int i = 0;i < value.length; ++i)
            value[i] = sellatix.cms.idl.SonetMedia.sSectionStats600Helper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetMedia.sSectionStats600[] value)
    {
        // Element count goes first, matching the read_long that read uses to size its array.
        ostream.write_long (value.length);
        for (int i = 0;i < value.length; ++i)
            sellatix.cms.idl.SonetMedia.sSectionStats600Helper.write (ostream, value[i]);
    }
}
