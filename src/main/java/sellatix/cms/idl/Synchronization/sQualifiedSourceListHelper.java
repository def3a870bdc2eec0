/*
 * Streams the sQualifiedSourceList alias, an unbounded sequence of sInfo held as a Java array: a
 * length prefix, then each element through sInfoHelper. type() wraps a sequence TypeCode in an
 * alias TypeCode and caches the result.
 */
package sellatix.cms.idl.Synchronization;

public final class sQualifiedSourceListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (final org.omg.CORBA.Any a, final sellatix.cms.idl.Synchronization.sInfo[] that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Synchronization.sInfo[] extract (final org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            // A bound of 0 makes the sequence unbounded. The alias carries the repository id from
            // id().
            _type = orb.create_alias_tc (id (), "sQualifiedSourceList", orb.create_sequence_tc (0, sellatix.cms.idl.Synchronization.sInfoHelper.type ()));
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:Synchronization/sQualifiedSourceList:1.0";
    }

    public static sellatix.cms.idl.Synchronization.sInfo[] read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Synchronization.sInfo[] value = null;
        // The element count is read as a signed long, matching the write_long call in write.
        int _len0 = istream.read_long ();
        int available = 0;
        try {
            available = istream.available ();
        } catch (java.io.IOException ex) {
        }
        // A count larger than the bytes still available is refused before any allocation: with 40
        // bytes left, a count of 100 throws MARSHAL. If available() reports 0 or throws
        // IOException, available stays 0 and the check is skipped.
        if (available > 0 && _len0 > available) {
            throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
        }
        // A negative count makes this allocation throw NegativeArraySizeException.
        value = new sellatix.cms.idl.Synchronization.sInfo[_len0];
        for (int _o1 = 0; _o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.Synchronization.sInfoHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Synchronization.sInfo[] value)
    {
        ostream.write_long (value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            sellatix.cms.idl.Synchronization.sInfoHelper.write (ostream, value[_i0]);
    }

}
