/*
 * Streamable holder for an sAlarmCombinedInfo array, so lists of alarms can be returned through
 * CORBA out parameters. Every method forwards to sAlarmCombinedInfoListHelper.
 */
package sellatix.cms.idl.FCMedia;

final public class sAlarmCombinedInfoListHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null by default. After _read it holds a freshly allocated array, which may be empty, sized
     * from the count on the wire.
     */
    public sellatix.cms.idl.FCMedia.sAlarmCombinedInfo[] value = null;

    public sAlarmCombinedInfoListHolder ()
    {
    }

    public sAlarmCombinedInfoListHolder (sellatix.cms.idl.FCMedia.sAlarmCombinedInfo[] initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.FCMedia.sAlarmCombinedInfoListHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.FCMedia.sAlarmCombinedInfoListHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.FCMedia.sAlarmCombinedInfoListHelper.type ();
    }

}
