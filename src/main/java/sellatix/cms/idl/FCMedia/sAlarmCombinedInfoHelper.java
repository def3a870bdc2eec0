/*
 * Marshals sAlarmCombinedInfo as its index followed by the nested admin and run-time structs,
 * handing each nested struct to its own helper. insert and extract wrap read and write in an Any,
 * and type() describes the same three members in the same order.
 */
package sellatix.cms.idl.FCMedia;

public final class sAlarmCombinedInfoHelper
{
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.FCMedia.sAlarmCombinedInfo that)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.FCMedia.sAlarmCombinedInfo extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            // runTimeInfo is described through the FCMedia alias TypeCode, while read and write
            // call the Rmon helper directly. The alias adds no bytes, so the encoding is the same.
            __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (sellatix.cms.idl.FCMedia.sAlarmCombinedInfoHelper.id (), "sAlarmCombinedInfo", new org.omg.CORBA.StructMember[]
            {
                new org.omg.CORBA.StructMember (
                        "alarmIndex",
                        sellatix.cms.idl.FCMedia.tAlarmIndexHelper.type (),
                        null),
                new org.omg.CORBA.StructMember (
                        "adminInfo",
                        sellatix.cms.idl.FCMedia.sAlarmAdminInfoHelper.type (),
                        null),
                new org.omg.CORBA.StructMember (
                        "runTimeInfo",
                        sellatix.cms.idl.FCMedia.sAlarmRunTimeInfoHelper.type (),
                        null)
            });
        }
        return __typeCode;
    }

    public static String id ()
    {
        return "IDL:FCMedia/sAlarmCombinedInfo:1.0";
    }

    public static sellatix.cms.idl.FCMedia.sAlarmCombinedInfo read (org.omg.CORBA.portable.InputStream istream)
    {
        sellatix.cms.idl.FCMedia.sAlarmCombinedInfo value = new sellatix.cms.idl.FCMedia.sAlarmCombinedInfo ();
        // The value is read as unsigned 16 bits and stored in a signed short: 40000 becomes
        // -25536. Write sends the same bits back, so round trips keep the value.
        value.alarmIndex = istream.read_ushort ();
        value.adminInfo = sellatix.cms.idl.FCMedia.sAlarmAdminInfoHelper.read (istream);
        // Nested structs are read inline, with no length prefix, so the order of these three calls
        // must match write exactly.
        value.runTimeInfo = sellatix.cms.idl.Rmon.sAlarmRunTimeInfoHelper.read (istream);
        return value;
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.FCMedia.sAlarmCombinedInfo value)
    {
        ostream.write_ushort (value.alarmIndex);
        sellatix.cms.idl.FCMedia.sAlarmAdminInfoHelper.write (ostream, value.adminInfo);
        sellatix.cms.idl.Rmon.sAlarmRunTimeInfoHelper.write (ostream, value.runTimeInfo);
    }

}
