/*
 * Streamable wrapper for passing an sTnaAddr as an out or inout parameter. _read and _write
 * delegate to sTnaAddrHelper and replace or emit the wrapped value.
 */
package sellatix.cms.idl.Ucp;

public final class sTnaAddrHolder implements org.omg.CORBA.portable.Streamable
{
  public sTnaAddr value = null;

  public sTnaAddrHolder()
  {
  }

  public sTnaAddrHolder(sTnaAddr initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sTnaAddrHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sTnaAddrHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sTnaAddrHelper.type();
  }

}
