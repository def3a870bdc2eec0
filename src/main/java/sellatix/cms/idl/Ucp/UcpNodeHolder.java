/*
 * Streamable carrier for a UcpNode reference in out and inout parameters; UcpNodeHelper does the
 * marshalling and supplies the type code.
 */
package sellatix.cms.idl.Ucp;

public final class UcpNodeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until a constructor or _read sets it.
   */
  public UcpNode value = null;

  public UcpNodeHolder ()
  {
  }

  public UcpNodeHolder (UcpNode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = UcpNodeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    UcpNodeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return UcpNodeHelper.type ();
  }

}
