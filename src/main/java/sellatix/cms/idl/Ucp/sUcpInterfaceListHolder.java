/*
 * Streamable wrapper for passing an sUcpInterface array as an out or inout parameter. _read
 * replaces value with the array decoded by sUcpInterfaceListHelper, and _write emits it.
 */
package sellatix.cms.idl.Ucp;

public final class sUcpInterfaceListHolder implements org.omg.CORBA.portable.Streamable
{
  public sUcpInterface[] value = null;

  public sUcpInterfaceListHolder()
  {
  }

  public sUcpInterfaceListHolder(sUcpInterface[] initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sUcpInterfaceListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sUcpInterfaceListHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sUcpInterfaceListHelper.type();
  }

}
