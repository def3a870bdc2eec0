/*
 * Wraps an xAsymVcatNotSupported so it can travel as an out or inout CORBA argument, with
 * streaming handled by xAsymVcatNotSupportedHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xAsymVcatNotSupportedHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported value = null;

  public xAsymVcatNotSupportedHolder ()
  {
  }

  public xAsymVcatNotSupportedHolder (sellatix.cms.idl.SonetTopology.xAsymVcatNotSupported initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // _read replaces value with a fresh exception built by the helper rather than changing the old
    // one.
    value = sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.xAsymVcatNotSupportedHelper.type ();
  }

}
