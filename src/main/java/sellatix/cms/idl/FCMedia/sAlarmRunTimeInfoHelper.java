/*
 * Gives the Rmon run-time alarm struct a separate FCMedia repository id by defining an alias
 * TypeCode. Reading and writing pass straight to the Rmon helper, so the bytes match the Rmon type
 * exactly.
 */
package sellatix.cms.idl.FCMedia;

public final class sAlarmRunTimeInfoHelper
{
    public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.Rmon.sAlarmRunTimeInfo that)
    {
        any.type (type ());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    }

    public static sellatix.cms.idl.Rmon.sAlarmRunTimeInfo extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            // The alias pairs this FCMedia id and name with the Rmon struct's TypeCode, so Anys
            // built here report the FCMedia id while having the Rmon layout.
            __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (
                    sellatix.cms.idl.FCMedia.sAlarmRunTimeInfoHelper.id (),
                    "sAlarmRunTimeInfo",
                    sellatix.cms.idl.Rmon.sAlarmRunTimeInfoHelper.type ()
            );
        }
        return __typeCode;
    }

    public static String id ()
    {
        return "IDL:FCMedia/sAlarmRunTimeInfo:1.0";
    }

    public static sellatix.cms.idl.Rmon.sAlarmRunTimeInfo read (org.omg.CORBA.portable.InputStream istream)
    {
        // There is no wrapper type in Java: the Rmon class is returned as is.
        return sellatix.cms.idl.Rmon.sAlarmRunTimeInfoHelper.read (istream);
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Rmon.sAlarmRunTimeInfo value)
    {
        sellatix.cms.idl.Rmon.sAlarmRunTimeInfoHelper.write (ostream, value);
    }

}
