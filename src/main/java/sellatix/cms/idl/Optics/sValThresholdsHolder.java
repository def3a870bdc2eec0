/*
 * Mutable box for one sValThresholds used as an out or inout argument. It delegates reading,
 * writing and the TypeCode to sValThresholdsHelper.
 */
package sellatix.cms.idl.Optics;

public final class sValThresholdsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _write on an empty holder throws NullPointerException when the helper reads
   * value.high.
   */
  public sellatix.cms.idl.Optics.sValThresholds value = null;

  public sValThresholdsHolder ()
  {
  }

  public sValThresholdsHolder (sellatix.cms.idl.Optics.sValThresholds initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Optics.sValThresholdsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Optics.sValThresholdsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Optics.sValThresholdsHelper.type ();
  }

}
