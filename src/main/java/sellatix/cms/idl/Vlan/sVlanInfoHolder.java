/*
 * Holder so a single VLAN info record can be an out or inout parameter; the ORB calls _read and
 * _write, which pass value to the struct helper.
 */
package sellatix.cms.idl.Vlan;

/**
 * Represents the vlan information
 *
 */
public final class sVlanInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a caller assigns it or _read fills it.
   */
  public sellatix.cms.idl.Vlan.sVlanInfo value = null;

  public sVlanInfoHolder ()
  {
  }

  public sVlanInfoHolder (sellatix.cms.idl.Vlan.sVlanInfo initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Vlan.sVlanInfoHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Vlan.sVlanInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Vlan.sVlanInfoHelper.write (o, value);
  }

}
