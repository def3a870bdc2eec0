/*
 * Holds one xInterfaceInUse so it can be passed as a Streamable CORBA parameter. Decoding,
 * encoding and the TypeCode all come from xInterfaceInUseHelper.
 */
package sellatix.cms.idl.Ucp;


// specified interface resource is already in use
public final class xInterfaceInUseHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null, and must be set before _write because the helper reads value.message.
   */
  public sellatix.cms.idl.Ucp.xInterfaceInUse value = null;

  public xInterfaceInUseHolder ()
  {
  }

  public xInterfaceInUseHolder (sellatix.cms.idl.Ucp.xInterfaceInUse initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Ucp.xInterfaceInUseHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Ucp.xInterfaceInUseHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xInterfaceInUseHelper.type ();
  }

}
