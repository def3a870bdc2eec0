package sellatix.cms.idl.SonetTopology;

/**
 * Wraps one sOverheadIpTunnel for out and inout parameters; the Streamable methods hand decoding,
 * encoding and the typecode to sOverheadIpTunnelHelper.
 */
public final class sOverheadIpTunnelHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sOverheadIpTunnel value = null;

  public sOverheadIpTunnelHolder ()
  {
  }

  public sOverheadIpTunnelHolder (sellatix.cms.idl.SonetTopology.sOverheadIpTunnel initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Passes value as is to the helper, which dereferences it to reach each field, so value must
    // be set before _write is called.
    sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.type ();
  }

}
