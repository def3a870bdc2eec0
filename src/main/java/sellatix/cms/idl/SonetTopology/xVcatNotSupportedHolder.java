/*
 * Wraps one xVcatNotSupported so it can be passed as a CORBA out or inout argument; _type, _read
 * and _write delegate to xVcatNotSupportedHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xVcatNotSupportedHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor or _read sets it; _write hands it to the helper as it stands.
   */
  public sellatix.cms.idl.SonetTopology.xVcatNotSupported value = null;

  public xVcatNotSupportedHolder ()
  {
  }

  public xVcatNotSupportedHolder (final sellatix.cms.idl.SonetTopology.xVcatNotSupported initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.xVcatNotSupportedHelper.type ();
  }

  public void _read (final org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.xVcatNotSupportedHelper.read (i);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.xVcatNotSupportedHelper.write (o,value);
  }
}
