/*
 * Streamable wrapper that lets an sVtThresholds travel as an out or inout argument; _read replaces
 * value with a freshly read struct, and _write delegates to sVtThresholdsHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtThresholdsHolder implements org.omg.CORBA.portable.Streamable
{
  public sVtThresholds value = null;

  public sVtThresholdsHolder ()
  {
  }

  public sVtThresholdsHolder (sVtThresholds initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sVtThresholdsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sVtThresholdsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sVtThresholdsHelper.type ();
  }

}
