/*
 * Holder so a VLAN info list can be an out or inout parameter; _read and _write pass the array
 * reference to the list helper.
 */
package sellatix.cms.idl.Vlan;

/**
 * Represents list of vlan information
 *
 */
public final class sVlanInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a caller assigns it or _read stores the array the helper reads.
   */
  public sellatix.cms.idl.Vlan.sVlanInfo value[] = null;

  public sVlanInfoListHolder ()
  {
  }

  public sVlanInfoListHolder (sellatix.cms.idl.Vlan.sVlanInfo[] initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Vlan.sVlanInfoListHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Vlan.sVlanInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Vlan.sVlanInfoListHelper.write (o, value);
  }

}
