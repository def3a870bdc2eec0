/*
 * Streamable wrapper for passing an sUcpInterface as an out or inout parameter. Its _read, _write
 * and _type calls all forward to sUcpInterfaceHelper.
 */
package sellatix.cms.idl.Ucp;

public final class sUcpInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public sUcpInterface value = null;

  public sUcpInterfaceHolder()
  {
  }

  public sUcpInterfaceHolder(sUcpInterface initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sUcpInterfaceHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sUcpInterfaceHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sUcpInterfaceHelper.type();
  }

}
