/*
 * Marshals an unbounded sequence of sAlarmCombinedInfo as a Java array. The encoding is a count
 * followed by each element through sAlarmCombinedInfoHelper. type() registers it as a named alias
 * of a sequence TypeCode whose bound 0 means no size limit.
 */
package sellatix.cms.idl.FCMedia;

public final class sAlarmCombinedInfoListHelper
{
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.FCMedia.sAlarmCombinedInfo[] that)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.FCMedia.sAlarmCombinedInfo[] extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (
                    sellatix.cms.idl.FCMedia.sAlarmCombinedInfoListHelper.id (),
                    "sAlarmCombinedInfoList",
                    org.omg.CORBA.ORB.init ().create_sequence_tc (
                            0,
                            sellatix.cms.idl.FCMedia.sAlarmCombinedInfoHelper.type ()
                    )
            );
        }
        return __typeCode;
    }

    public static String id ()
    {
        return "IDL:FCMedia/sAlarmCombinedInfoList:1.0";
    }

    public static sellatix.cms.idl.FCMedia.sAlarmCombinedInfo[] read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.FCMedia.sAlarmCombinedInfo value[] = null;
        // The element count precedes the elements, and read trusts it to size the array.
        int _len0 = istream.read_long ();
        try {
            // The count is compared with the bytes the stream reports as remaining. For example,
            // 10 bytes available and a count of 50 throws MARSHAL before anything is allocated.
            // When available() returns 0 the check is skipped.
            int i = istream.available();
            if ((i > 0) && (_len0 > i)) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+i+" available and trying to assign "+_len0);
            }
        } catch (java.io.IOException ie) {
        }
        value = new sellatix.cms.idl.FCMedia.sAlarmCombinedInfo[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.FCMedia.sAlarmCombinedInfoHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sAlarmCombinedInfo[] value)
    {
        // The array length is written as the count, so a zero-length array encodes as just the
        // count 0. A null array throws NullPointerException here.
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            sellatix.cms.idl.FCMedia.sAlarmCombinedInfoHelper.write (ostream, value[_i0]);
    }

}
