/*
 * Mutable holder that lets an sPhysicalThresholds travel as an out or inout parameter; each
 * Streamable method forwards to sPhysicalThresholdsHelper.
 */
package sellatix.cms.idl.SonetMedia;


// This structure models the thresholds of the performance monitoring for a media facility

public final class sPhysicalThresholdsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.sPhysicalThresholds value = null;

  public sPhysicalThresholdsHolder ()
  {
  }

  public sPhysicalThresholdsHolder (sellatix.cms.idl.SonetMedia.sPhysicalThresholds initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    // _read replaces value with a new object instead of filling in the existing one, so earlier
    // references keep the old limits.
    value = sellatix.cms.idl.SonetMedia.sPhysicalThresholdsHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sellatix.cms.idl.SonetMedia.sPhysicalThresholdsHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.sPhysicalThresholdsHelper.type ();
  }

}
