/*
 * Holder giving the exception a mutable slot for out and inout values, delegating each call to the
 * helper.
 */
package sellatix.cms.idl.Node;

public final class xLanOSPFProvisionedHolder implements org.omg.CORBA.portable.Streamable
{
  public xLanOSPFProvisioned value = null;

  public xLanOSPFProvisionedHolder ()
  {
  }

  public xLanOSPFProvisionedHolder (xLanOSPFProvisioned initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xLanOSPFProvisionedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Only the ID is written, so value may be null.
    xLanOSPFProvisionedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xLanOSPFProvisionedHelper.type ();
  }

}
