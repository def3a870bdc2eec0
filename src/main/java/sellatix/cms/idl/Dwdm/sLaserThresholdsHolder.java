/*
 * Streamable box for one sLaserThresholds. It forwards _read, _write and _type to
 * sLaserThresholdsHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sLaserThresholdsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sLaserThresholds value = null;

  public sLaserThresholdsHolder ()
  {
  }

  public sLaserThresholdsHolder (sellatix.cms.idl.Dwdm.sLaserThresholds initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each read allocates a fresh instance and drops the previous reference.
    value = sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sLaserThresholdsHelper.type ();
  }

}
