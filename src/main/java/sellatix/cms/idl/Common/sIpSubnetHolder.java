/*
 * Streamable wrapper for sIpSubnet whose _read, _write and _type delegate to sIpSubnetHelper;
 * value stays null until assigned.
 */
package sellatix.cms.idl.Common;

public final class sIpSubnetHolder implements org.omg.CORBA.portable.Streamable
{
  public sIpSubnet value = null;

  public sIpSubnetHolder ()
  {
  }

  public sIpSubnetHolder (sIpSubnet initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sIpSubnetHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sIpSubnetHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sIpSubnetHelper.type ();
  }

}
