/*
 * Marshals sBulkFCPmStats as the interface index followed by four fixed-size arrays of sFCStats,
 * element by element through sFCStatsHelper. No array lengths go on the wire, because both ends
 * take them from the struct definition that type() encodes as array TypeCodes. insert and extract
 * wrap the same read and write in an Any.
 */
package sellatix.cms.idl.FCMedia;

public final class sBulkFCPmStatsHelper
{
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.FCMedia.sBulkFCPmStats that)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.FCMedia.sBulkFCPmStats extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            // The array bounds in these member TypeCodes must equal the loop counts in read and
            // write, or Any contents and streamed values will disagree.
            __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.FCMedia.sBulkFCPmStatsHelper.id (), "sBulkFCPmStats", new org.omg.CORBA.StructMember[]
            {
                new org.omg.CORBA.StructMember (
                        "ifIndex",
                        sellatix.cms.idl.If.tIndexHelper.type (),
                        null),
                new org.omg.CORBA.StructMember (
                        "pm1min",
                        org.omg.CORBA.ORB.init ().create_array_tc (
                                60,
                                sellatix.cms.idl.FCMedia.sFCStatsHelper.type ()),
                        null),
                new org.omg.CORBA.StructMember (
                        "pm15min",
                        org.omg.CORBA.ORB.init ().create_array_tc (
                                32,
                                sellatix.cms.idl.FCMedia.sFCStatsHelper.type ()),
                        null),
                new org.omg.CORBA.StructMember (
                        "pm1hour",
                        org.omg.CORBA.ORB.init ().create_array_tc (
                                24,
                                sellatix.cms.idl.FCMedia.sFCStatsHelper.type ()),
                        null),
                new org.omg.CORBA.StructMember (
                        "pm1day",
                        org.omg.CORBA.ORB.init ().create_array_tc (
                                7,
                                sellatix.cms.idl.FCMedia.sFCStatsHelper.type ()),
                        null)
            });
        }
        return __typeCode;
    }

    public static String id ()
    {
        return "IDL:FCMedia/sBulkFCPmStats:1.0";
    }

    public static sellatix.cms.idl.FCMedia.sBulkFCPmStats read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.FCMedia.sBulkFCPmStats value = new sellatix.cms.idl.FCMedia.sBulkFCPmStats ();
        // Unsigned long into int: indexes above 2147483647 read as negative.
        value.ifIndex = istream.read_ulong ();
        // The count comes from the type rather than the stream. Elements start immediately after
        // ifIndex, and each array follows the previous one back to back.
        int _o1 = 60;
        value.pm1min = new sellatix.cms.idl.FCMedia.sFCStats[_o1];
        for (int i = 0; i < value.pm1min.length; ++i)
            value.pm1min[i] = sellatix.cms.idl.FCMedia.sFCStatsHelper.read (istream);
        _o1 = 32;
        value.pm15min = new sellatix.cms.idl.FCMedia.sFCStats[_o1];
        for (int i = 0; i < value.pm15min.length; ++i)
            value.pm15min[i] = sellatix.cms.idl.FCMedia.sFCStatsHelper.read (istream);
        _o1 = 24;
        value.pm1hour = new sellatix.cms.idl.FCMedia.sFCStats[_o1];
        for (int i = 0; i < value.pm1hour.length; ++i)
            value.pm1hour[i] = sellatix.cms.idl.FCMedia.sFCStatsHelper.read (istream);
        _o1 = 7;
        value.pm1day = new sellatix.cms.idl.FCMedia.sFCStats[_o1];
        for (int i = 0; i < value.pm1day.length; ++i)
            value.pm1day[i] = sellatix.cms.idl.FCMedia.sFCStatsHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sBulkFCPmStats value)
    {
        // Each array is checked only just before it is written. If pm1day has 5 entries, the index
        // and the first three arrays (116 elements) are already in ostream when MARSHAL is thrown.
        ostream.write_ulong (value.ifIndex);
        // Arrays longer than required are accepted: a 70-entry pm1min sends only entries 0 to 59.
        if (value.pm1min.length < 60)
          throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm1min.length + ", expecting 60");
        // The loop bound is the fixed size, not value.pm1min.length, which is why longer arrays
        // are truncated rather than sent in full.
        for (int _i0 = 0;_i0 < 60; ++_i0)
            sellatix.cms.idl.FCMedia.sFCStatsHelper.write (ostream, value.pm1min[_i0]);
        if (value.pm15min.length < 32)
          throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm15min.length + ", expecting 32");
        for (int _i0 = 0;_i0 < 32; ++_i0)
            sellatix.cms.idl.FCMedia.sFCStatsHelper.write (ostream, value.pm15min[_i0]);
        if (value.pm1hour.length < 24)
          throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm1hour.length + ", expecting 24");
        for (int _i0 = 0;_i0 < 24; ++_i0)
            sellatix.cms.idl.FCMedia.sFCStatsHelper.write (ostream, value.pm1hour[_i0]);
        if (value.pm1day.length < 7)
          throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm1day.length + ", expecting 7");
        for (int _i0 = 0;_i0 < 7; ++_i0)
            sellatix.cms.idl.FCMedia.sFCStatsHelper.write (ostream, value.pm1day[_i0]);
    }

}
