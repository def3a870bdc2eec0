/*
 * Wraps an sClassBSubnetAddr as a Streamable so it can carry out and inout values; _read and
 * _write pass the value to sClassBSubnetAddrHelper, and _type returns its TypeCode.
 */
package sellatix.cms.idl.Common;

public final class sClassBSubnetAddrHolder implements org.omg.CORBA.portable.Streamable
{
  public sClassBSubnetAddr value = null;

  public sClassBSubnetAddrHolder ()
  {
  }

  public sClassBSubnetAddrHolder (sClassBSubnetAddr initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sClassBSubnetAddrHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sClassBSubnetAddrHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sClassBSubnetAddrHelper.type ();
  }

}
