/*
 * Streamable wrapper around one sAlarmThresholds, letting the struct be an out or inout argument.
 * _read replaces value with a freshly decoded struct, and _write encodes the current value through
 * sAlarmThresholdsHelper.
 */
package sellatix.cms.idl.Optics;

public final class sAlarmThresholdsHolder implements org.omg.CORBA.portable.Streamable
{
    public sellatix.cms.idl.Optics.sAlarmThresholds value = null;

    public sAlarmThresholdsHolder ()
    {
    }

    public sAlarmThresholdsHolder (sellatix.cms.idl.Optics.sAlarmThresholds initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return sellatix.cms.idl.Optics.sAlarmThresholdsHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream istream)
    {
        value = sellatix.cms.idl.Optics.sAlarmThresholdsHelper.read (istream);
    }

    public void _write (org.omg.CORBA.portable.OutputStream ostream)
    {
        sellatix.cms.idl.Optics.sAlarmThresholdsHelper.write (ostream, value);
    }

} // class sAlarmThresholdsHolder
