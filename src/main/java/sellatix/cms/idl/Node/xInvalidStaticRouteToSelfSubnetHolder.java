/*
 * Gives callers a mutable slot for the exception, as CORBA out and inout parameters need, and
 * passes every stream and TypeCode call to the helper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToSelfSubnetHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set through the constructor or _read.
   */
  public xInvalidStaticRouteToSelfSubnet value = null;

  public xInvalidStaticRouteToSelfSubnetHolder ()
  {
  }

  public xInvalidStaticRouteToSelfSubnetHolder (xInvalidStaticRouteToSelfSubnet initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidStaticRouteToSelfSubnetHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidStaticRouteToSelfSubnetHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidStaticRouteToSelfSubnetHelper.type ();
  }

}
