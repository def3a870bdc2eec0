/*
 * Carries an xSettingDisabled through CORBA out or inout parameters, and delegates type, read and
 * write to xSettingDisabledHelper.
 */
package sellatix.cms.idl.Optics;

/**
 * @brief Thrown when an Optics attribute is set that is disabled.
  **/
public final class xSettingDisabledHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * _read replaces this with a newly built instance, so any earlier reason text is not kept.
     */
    public xSettingDisabled value = null;

    public xSettingDisabledHolder ()
    {
    }

    public xSettingDisabledHolder (xSettingDisabled initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return xSettingDisabledHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        value = xSettingDisabledHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        xSettingDisabledHelper.write (out, value);
    }

}
