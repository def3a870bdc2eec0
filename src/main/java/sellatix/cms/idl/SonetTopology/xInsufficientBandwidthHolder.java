/*
 * Gives xInsufficientBandwidth a mutable box so it can be handled as a Streamable; value starts
 * null unless passed to the constructor, and reading and writing go through
 * xInsufficientBandwidthHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class xInsufficientBandwidthHolder implements org.omg.CORBA.portable.Streamable
{
  public xInsufficientBandwidth value = null;

  public xInsufficientBandwidthHolder ()
  {
  }

  public xInsufficientBandwidthHolder (xInsufficientBandwidth initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInsufficientBandwidthHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = xInsufficientBandwidthHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    xInsufficientBandwidthHelper.write (ostream, value);
  }

}
