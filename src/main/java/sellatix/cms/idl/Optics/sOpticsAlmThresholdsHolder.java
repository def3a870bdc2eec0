/*
 * Mutable box around one sOpticsAlmThresholds so it can travel as an out or inout argument. All
 * stream work and the TypeCode come from sOpticsAlmThresholdsHelper.
 */
package sellatix.cms.idl.Optics;

public final class sOpticsAlmThresholdsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null; calling _write before assigning it makes the helper read value.ifIndex and throw
   * NullPointerException.
   */
  public sellatix.cms.idl.Optics.sOpticsAlmThresholds value = null;

  public sOpticsAlmThresholdsHolder ()
  {
  }

  public sOpticsAlmThresholdsHolder (sellatix.cms.idl.Optics.sOpticsAlmThresholds initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Optics.sOpticsAlmThresholdsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Optics.sOpticsAlmThresholdsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Optics.sOpticsAlmThresholdsHelper.type ();
  }

}
