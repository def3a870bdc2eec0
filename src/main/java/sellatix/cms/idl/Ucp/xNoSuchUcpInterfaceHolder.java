/*
 * Holds one xNoSuchUcpInterface in a public mutable field so it can be streamed as a Streamable.
 * All marshalling and the TypeCode come from xNoSuchUcpInterfaceHelper.
 */
package sellatix.cms.idl.Ucp;

public final class xNoSuchUcpInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ucp.xNoSuchUcpInterface value = null;

  public xNoSuchUcpInterfaceHolder ()
  {
  }

  public xNoSuchUcpInterfaceHolder (sellatix.cms.idl.Ucp.xNoSuchUcpInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly read exception rather than filling in the old one.
    value = sellatix.cms.idl.Ucp.xNoSuchUcpInterfaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Needs a non-null value, since write reads value.message.
    sellatix.cms.idl.Ucp.xNoSuchUcpInterfaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xNoSuchUcpInterfaceHelper.type ();
  }

}
