/*
 * Holds one xProxyPortError in a public field for CORBA out and inout parameters. Its type, read
 * and write methods all delegate to xProxyPortErrorHelper.
 */
package sellatix.cms.idl.Node;

public final class xProxyPortErrorHolder
    implements org.omg.CORBA.portable.Streamable
{
  //  instance variable
  public xProxyPortError value;

  //  constructors
  public xProxyPortErrorHolder()
  {
  }
  public xProxyPortErrorHolder(xProxyPortError initialValue)
  {
    value = initialValue;
  }

  //  Streamable methods
  public org.omg.CORBA.TypeCode _type()
  {
    return xProxyPortErrorHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // The current value is discarded in favour of the decoded one.
    value = xProxyPortErrorHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    xProxyPortErrorHelper.write(o,value);
  }

}
