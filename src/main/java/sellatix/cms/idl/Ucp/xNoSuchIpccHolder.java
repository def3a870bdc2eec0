/*
 * Holder that lets a single xNoSuchIpcc travel as a Streamable CORBA parameter. Its stream and
 * type calls delegate to xNoSuchIpccHelper.
 */
package sellatix.cms.idl.Ucp;


// the specified IPCC Id is not known to this control plane
public final class xNoSuchIpccHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ucp.xNoSuchIpcc value = null;

  public xNoSuchIpccHolder ()
  {
  }

  public xNoSuchIpccHolder (sellatix.cms.idl.Ucp.xNoSuchIpcc initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // A new instance replaces value. A mismatched ID throws MARSHAL first, so value stays
    // unchanged.
    value = sellatix.cms.idl.Ucp.xNoSuchIpccHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Ucp.xNoSuchIpccHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ucp.xNoSuchIpccHelper.type ();
  }

}
