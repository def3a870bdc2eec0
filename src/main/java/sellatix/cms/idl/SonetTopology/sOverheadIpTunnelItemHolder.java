package sellatix.cms.idl.SonetTopology;

/**
 * Holds one sOverheadIpTunnelItem for out and inout parameters, forwarding _read, _write and _type
 * to sOverheadIpTunnelItemHelper.
 */
public final class sOverheadIpTunnelItemHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem value = null;

  public sOverheadIpTunnelItemHolder ()
  {
  }

  public sOverheadIpTunnelItemHolder (sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItemHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItemHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    // Returns the same cached struct typecode that the helper's insert stamps on an Any.
    return sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItemHelper.type ();
  }

}
