/*
 * Wraps one xNoMoreUcpInterfaces as a Streamable CORBA parameter. Every operation forwards to
 * xNoMoreUcpInterfacesHelper, which fixes the wire format.
 */
package sellatix.cms.idl.Ucp;


// no more resources of the type requested are available
public final class xNoMoreUcpInterfacesHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null after the no-argument constructor. _write needs it set, because the helper reads
   * value.message.
   */
  public sellatix.cms.idl.Ucp.xNoMoreUcpInterfaces value = null;

  public xNoMoreUcpInterfacesHolder ()
  {
  }

  public xNoMoreUcpInterfacesHolder (sellatix.cms.idl.Ucp.xNoMoreUcpInterfaces initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Ucp.xNoMoreUcpInterfacesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Ucp.xNoMoreUcpInterfacesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xNoMoreUcpInterfacesHelper.type ();
  }

}
