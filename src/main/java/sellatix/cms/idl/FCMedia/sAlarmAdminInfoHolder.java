/*
 * Streamable wrapper that lets an sAlarmAdminInfo be passed as a CORBA out or inout parameter.
 * _read, _write and _type all delegate to sAlarmAdminInfoHelper.
 */
package sellatix.cms.idl.FCMedia;

final public class sAlarmAdminInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Starts as null; _write on an empty holder passes null to the helper, which dereferences it
     * at once.
     */
    public sellatix.cms.idl.FCMedia.sAlarmAdminInfo value = null;

    public sAlarmAdminInfoHolder ()
    {
    }

    public sAlarmAdminInfoHolder (sellatix.cms.idl.FCMedia.sAlarmAdminInfo initial)
    {
        value = initial;
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.FCMedia.sAlarmAdminInfoHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.FCMedia.sAlarmAdminInfoHelper.write (ostream, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.FCMedia.sAlarmAdminInfoHelper.type ();
    }

}
