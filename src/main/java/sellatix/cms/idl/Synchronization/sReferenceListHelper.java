/*
 * Streams the sReferenceList alias, an unbounded sequence of sReferenceInfo held in Java as an
 * array: a signed long count, then each element through sReferenceInfoHelper. type() caches an
 * alias TypeCode around a sequence TypeCode, and insert and extract go through read and write.
 */
package sellatix.cms.idl.Synchronization;

public final class sReferenceListHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert (final org.omg.CORBA.Any a, final sellatix.cms.idl.Synchronization.sReferenceInfo[] that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Synchronization.sReferenceInfo[] extract (final org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
            // A sequence bound of 0 means there is no upper limit on the element count.
            _type = orb.create_alias_tc (id (), "sReferenceList", orb.create_sequence_tc (0, sellatix.cms.idl.Synchronization.sReferenceInfoHelper.type ()));
        }
        return _type;
    }

    public static String id ()
    {
        return "IDL:Synchronization/sReferenceList:1.0";
    }

    public static sellatix.cms.idl.Synchronization.sReferenceInfo[] read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Synchronization.sReferenceInfo[] value = null;
        int _len0 = istream.read_long ();
        int available = 0;
        try {
            available = istream.available ();
        } catch (java.io.IOException ex) {
        }
        // A count above the bytes still available fails before any allocation: with 20 bytes left,
        // a count of 50 throws MARSHAL. When available() returns 0 or throws IOException, the
        // check is skipped.
        if (available > 0 && _len0 > available) {
            throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
        }
        // A negative count throws NegativeArraySizeException here.
        value = new sellatix.cms.idl.Synchronization.sReferenceInfo[_len0];
        for (int _o1 = 0; _o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.Synchronization.sReferenceInfoHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Synchronization.sReferenceInfo[] value)
    {
        // A null array throws on value.length. A null element fails inside
        // sReferenceInfoHelper.write after the count has already been written.
        ostream.write_long (value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            sellatix.cms.idl.Synchronization.sReferenceInfoHelper.write (ostream, value[_i0]);
    }

}
