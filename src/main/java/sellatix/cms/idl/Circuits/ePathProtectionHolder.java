/*
 * Wraps an ePathProtection for CORBA out and inout parameters, marshalling it through
 * ePathProtectionHelper and reporting that helper's TypeCode.
 */
package sellatix.cms.idl.Circuits;

public final class ePathProtectionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is assigned by the constructor or by _read. Writing while it is null fails when
   * the helper calls value().
   */
  public sellatix.cms.idl.Circuits.ePathProtection value = null;

  public ePathProtectionHolder ()
  {
  }

  public ePathProtectionHolder (sellatix.cms.idl.Circuits.ePathProtection initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.ePathProtectionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Circuits.ePathProtectionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.ePathProtectionHelper.type ();
  }

}
