/*
 * Streamable holder for an xDccNotConnected that passes its stream and type work through to the
 * helper.
 */
package sellatix.cms.idl.Security;

public final class xDccNotConnectedHolder implements org.omg.CORBA.portable.Streamable
{
  public xDccNotConnected value = null;

  public xDccNotConnectedHolder ()
  {
  }

  public xDccNotConnectedHolder (xDccNotConnected initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xDccNotConnectedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Even a null value encodes, since the helper writes only the id.
    xDccNotConnectedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xDccNotConnectedHelper.type ();
  }

}
