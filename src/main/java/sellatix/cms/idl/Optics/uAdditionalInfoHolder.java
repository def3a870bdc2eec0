package sellatix.cms.idl.Optics;

/**
 * @brief Used to provide the setting that caused the problem.
 * <pre>
 *  VALUE_OUT_OF_RANGE            (provides a range)
 *  THR_ADJUST_FAILED             (provides a range)
 *  POWER_CALIBRATION_NOT_ALLOWED (provides a number of provisioned circuits)
 *  any other error               (provides a message)
 * </pre>
  **/
public final class uAdditionalInfoHolder implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until assigned or read; the helper's write needs a set union.
     */
    public uAdditionalInfo value = null;

    public uAdditionalInfoHolder ()
    {
    }

    public uAdditionalInfoHolder (uAdditionalInfo initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return uAdditionalInfoHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with a freshly decoded union.
        value = uAdditionalInfoHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out)
    {
        uAdditionalInfoHelper.write (out, value);
    }

}
