/*
 * Streamable wrapper for passing an sUcpInterfaceRw as an out or inout parameter. _read, _write
 * and _type forward to sUcpInterfaceRwHelper.
 */
package sellatix.cms.idl.Ucp;

public final class sUcpInterfaceRwHolder implements org.omg.CORBA.portable.Streamable
{
  public sUcpInterfaceRw value = null;

  public sUcpInterfaceRwHolder()
  {
  }

  public sUcpInterfaceRwHolder(sUcpInterfaceRw initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sUcpInterfaceRwHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sUcpInterfaceRwHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sUcpInterfaceRwHelper.type();
  }

}
