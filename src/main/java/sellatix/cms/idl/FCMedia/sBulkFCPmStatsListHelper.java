/*
 * Marshals an unbounded sequence of sBulkFCPmStats as a count followed by each struct through
 * sBulkFCPmStatsHelper. type() wraps a sequence TypeCode with bound 0, meaning unbounded, in a
 * named alias.
 */
package sellatix.cms.idl.FCMedia;

public final class sBulkFCPmStatsListHelper
{
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.FCMedia.sBulkFCPmStats[] that)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.FCMedia.sBulkFCPmStats[] extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (
                    sellatix.cms.idl.FCMedia.sBulkFCPmStatsListHelper.id (),
                    "sBulkFCPmStatsList",
                    org.omg.CORBA.ORB.init ().create_sequence_tc (
                            0,
                            sellatix.cms.idl.FCMedia.sBulkFCPmStatsHelper.type ()
                    )
            );
        }
        return __typeCode;
    }

    public static String id ()
    {
        return "IDL:FCMedia/sBulkFCPmStatsList:1.0";
    }

    public static sellatix.cms.idl.FCMedia.sBulkFCPmStats[] read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.FCMedia.sBulkFCPmStats value[] = null;
        // The count comes before the elements and sets the array size.
        int _len0 = istream.read_long ();
        try {
            // This rejects counts larger than the byte count the stream says remains. For example,
            // 200 available bytes against a count of 300 throws MARSHAL. A stream reporting 0
            // available is not checked.
            int i = istream.available();
            if ((i > 0) && (_len0 > i)) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+i+" available and trying to assign "+_len0);
            }
        } catch (java.io.IOException ie) {
        }
        value = new sellatix.cms.idl.FCMedia.sBulkFCPmStats[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1)
            value[_o1] = sellatix.cms.idl.FCMedia.sBulkFCPmStatsHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sBulkFCPmStats[] value)
    {
        // Empty arrays encode as a count of 0 with nothing after it. Each element in turn is
        // subject to the fixed-size array checks in sBulkFCPmStatsHelper.write.
        ostream.write_long (value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0)
            sellatix.cms.idl.FCMedia.sBulkFCPmStatsHelper.write (ostream, value[_i0]);
    }

}
