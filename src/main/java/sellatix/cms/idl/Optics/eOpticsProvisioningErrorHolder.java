/*
 * Wraps an eOpticsProvisioningError for out and inout parameters; _read, _write and _type forward
 * to eOpticsProvisioningErrorHelper.
 */
package sellatix.cms.idl.Optics;

public final class eOpticsProvisioningErrorHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until the constructor, _read or the caller sets it, and _write calls value() on it
   * through the helper.
   */
  public eOpticsProvisioningError value = null;

  public eOpticsProvisioningErrorHolder ()
  {
  }

  public eOpticsProvisioningErrorHolder (eOpticsProvisioningError initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eOpticsProvisioningErrorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eOpticsProvisioningErrorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eOpticsProvisioningErrorHelper.type ();
  }

}
