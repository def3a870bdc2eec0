/*
 * Streamable wrapper that lets the exception travel as an out or inout value; reading, writing and
 * its TypeCode are handled by the helper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToSelfHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidStaticRouteToSelf value = null;

  public xInvalidStaticRouteToSelfHolder ()
  {
  }

  public xInvalidStaticRouteToSelfHolder (xInvalidStaticRouteToSelf initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidStaticRouteToSelfHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Works even when value is null, since write uses only the ID.
    xInvalidStaticRouteToSelfHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidStaticRouteToSelfHelper.type ();
  }

}
