/*
 * Streamable wrapper for one sFECPmThresholds. _read replaces value, and _write and _type delegate
 * to sFECPmThresholdsHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sFECPmThresholdsHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set. _write needs a non-null struct because the helper reads its fields.
   */
  public sellatix.cms.idl.Dwdm.sFECPmThresholds value = null;

  public sFECPmThresholdsHolder ()
  {
  }

  public sFECPmThresholdsHolder (sellatix.cms.idl.Dwdm.sFECPmThresholds initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sFECPmThresholdsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sFECPmThresholdsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sFECPmThresholdsHelper.type ();
  }

}
