/*
 * Holds a mutable reference to the exception so it can be passed as a CORBA out or inout value;
 * each stream call goes through the helper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidStaticRouteToLocalNetHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidStaticRouteToLocalNet value = null;

  public xInvalidStaticRouteToLocalNetHolder ()
  {
  }

  public xInvalidStaticRouteToLocalNetHolder (xInvalidStaticRouteToLocalNet initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a fresh instance read from the stream.
    value = xInvalidStaticRouteToLocalNetHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidStaticRouteToLocalNetHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidStaticRouteToLocalNetHelper.type ();
  }

}
