/*
 * Streamable holder for out and inout use of the exception; each call goes to the helper.
 */
package sellatix.cms.idl.Node;

public final class xInvalidSubnetAddrHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidSubnetAddr value = null;

  public xInvalidSubnetAddrHolder ()
  {
  }

  public xInvalidSubnetAddrHolder (xInvalidSubnetAddr initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a new instance, or leaves it unchanged if read throws.
    value = xInvalidSubnetAddrHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidSubnetAddrHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidSubnetAddrHelper.type ();
  }

}
