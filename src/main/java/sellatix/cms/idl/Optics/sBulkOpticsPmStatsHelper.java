/*
 * Marshals sBulkOpticsPmStats: an interface index followed by exactly 33 fifteen-minute and 2
 * one-day sOpticsPmStats records. type() describes both arrays as fixed-size array TypeCodes, and
 * read and write walk them with matching loop bounds. The element counts are therefore part of the
 * format and are never sent as length prefixes. insert and extract reuse read and write through an
 * Any.
 */
package sellatix.cms.idl.Optics;

public final class sBulkOpticsPmStatsHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type ()
    {
        if (_type == null)
        {
            // Built once and cached; each array member gets its own fixed-length array TypeCode
            // with the same element type.
            _type = org.omg.CORBA.ORB.init ().create_struct_tc
            (
                sellatix.cms.idl.Optics.sBulkOpticsPmStatsHelper.id (),
                "sBulkOpticsPmStats",
                new org.omg.CORBA.StructMember[]
                {
                    new org.omg.CORBA.StructMember
                    (
                        "ifIndex",
                        sellatix.cms.idl.If.tIndexHelper.type (),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "pm15min",
                        org.omg.CORBA.ORB.init ().create_array_tc
                        (
                            33,
                            sellatix.cms.idl.Optics.sOpticsPmStatsHelper.type ()
                        ),
                        null
                    ),
                    new org.omg.CORBA.StructMember
                    (
                        "pm1day",
                        org.omg.CORBA.ORB.init ().create_array_tc
                        (
                            2,
                            sellatix.cms.idl.Optics.sOpticsPmStatsHelper.type ()
                        ),
                        null
                    )
                }
            );
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Optics.sBulkOpticsPmStats that)
    {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Optics.sBulkOpticsPmStats extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    public static String id ()
    {
        return "IDL:Optics/sBulkOpticsPmStats:1.0";
    }

    public static sellatix.cms.idl.Optics.sBulkOpticsPmStats read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.Optics.sBulkOpticsPmStats value = new sellatix.cms.idl.Optics.sBulkOpticsPmStats ();
        // The index travels as a CORBA unsigned long and is cast back to a signed int, so
        // 4294967295 on the wire reads as -1.
        value.ifIndex = (int) istream.read_ulong ();
        // No length is read: the arrays are always allocated at 33 and 2 and filled in that order.
        value.pm15min = new sellatix.cms.idl.Optics.sOpticsPmStats [33];
        for (int i = 0; i < 33; ++i)
        {
            value.pm15min[i] = sellatix.cms.idl.Optics.sOpticsPmStatsHelper.read (istream);
        }
        value.pm1day = new sellatix.cms.idl.Optics.sOpticsPmStats [2];
        for (int i = 0; i < 2; ++i)
        {
            value.pm1day[i] = sellatix.cms.idl.Optics.sOpticsPmStatsHelper.read (istream);
        }
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Optics.sBulkOpticsPmStats value)
    {
        ostream.write_ulong ((int) value.ifIndex);
        // Arrays shorter than 33 raise MARSHAL before any bin is written; longer arrays pass, and
        // only their first 33 elements are sent, so a 35-element array loses its last two.
        if (value.pm15min.length < 33)
            throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm15min.length + ", expecting 33");
        for (int i = 0; i < 33; ++i)
        {
            sellatix.cms.idl.Optics.sOpticsPmStatsHelper.write (ostream, value.pm15min[i]);
        }
        // Same rule for the daily bins: at least 2 entries are required and only the first 2 are
        // written; the index and all 15-minute bins are already on the stream if this check fails.
        if (value.pm1day.length < 2)
            throw new org.omg.CORBA.MARSHAL ("Incorrect array size " + value.pm1day.length + ", expecting 2");
        for (int i = 0; i < 2; ++i)
        {
            sellatix.cms.idl.Optics.sOpticsPmStatsHelper.write (ostream, value.pm1day[i]);
        }
    }

} // class sBulkOpticsPmStatsHelper
