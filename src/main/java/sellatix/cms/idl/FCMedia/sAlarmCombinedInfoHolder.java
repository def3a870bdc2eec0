/*
 * Streamable holder for sAlarmCombinedInfo, used for CORBA out and inout parameters. Its three
 * methods forward to sAlarmCombinedInfoHelper, so it carries the same wire rules.
 */
package sellatix.cms.idl.FCMedia;

final public class sAlarmCombinedInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * The holder is null until set or filled by _read. _write with a null value fails inside the
     * helper.
     */
    public sellatix.cms.idl.FCMedia.sAlarmCombinedInfo value = null;

    public sAlarmCombinedInfoHolder ()
    {
    }

    public sAlarmCombinedInfoHolder (sellatix.cms.idl.FCMedia.sAlarmCombinedInfo initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.FCMedia.sAlarmCombinedInfoHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.FCMedia.sAlarmCombinedInfoHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.FCMedia.sAlarmCombinedInfoHelper.type ();
    }

}
