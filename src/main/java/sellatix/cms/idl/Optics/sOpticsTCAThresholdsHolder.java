/*
 * Mutable box for one sOpticsTCAThresholds so it can be passed as an out or inout argument. Every
 * stream and TypeCode call goes through sOpticsTCAThresholdsHelper.
 */
package sellatix.cms.idl.Optics;

public final class sOpticsTCAThresholdsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null by default; _write on an empty holder makes the helper dereference value.ifIndex and
   * throw NullPointerException.
   */
  public sellatix.cms.idl.Optics.sOpticsTCAThresholds value = null;

  public sOpticsTCAThresholdsHolder ()
  {
  }

  public sOpticsTCAThresholdsHolder (sellatix.cms.idl.Optics.sOpticsTCAThresholds initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Optics.sOpticsTCAThresholdsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Optics.sOpticsTCAThresholdsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Optics.sOpticsTCAThresholdsHelper.type ();
  }

}
