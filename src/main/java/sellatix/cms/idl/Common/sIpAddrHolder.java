/*
 * Holds an sIpAddr for out and inout use; reading, writing and TypeCode lookup all delegate to
 * sIpAddrHelper.
 */
package sellatix.cms.idl.Common;

public final class sIpAddrHolder implements org.omg.CORBA.portable.Streamable
{
  public sIpAddr value = null;

  public sIpAddrHolder ()
  {
  }

  public sIpAddrHolder (sIpAddr initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sIpAddrHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sIpAddrHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sIpAddrHelper.type ();
  }

}
