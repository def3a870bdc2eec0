/*
 * Pairs an sOverheadTermItem with an sOverheadIpTunnel; sOverheadIpTunnelItemHelper writes
 * overheadTerm first, then ipTunnel, and reads them back in that order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOverheadIpTunnelItem implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Both fields start null; the two-argument constructor or the helper's read fills them.
   */
  public sellatix.cms.idl.SonetTopology.sOverheadTermItem overheadTerm = null;
  public sellatix.cms.idl.SonetTopology.sOverheadIpTunnel ipTunnel = null;

  public sOverheadIpTunnelItem ()
  {
  } // ctor

  public sOverheadIpTunnelItem (sellatix.cms.idl.SonetTopology.sOverheadTermItem _overheadTerm, sellatix.cms.idl.SonetTopology.sOverheadIpTunnel _ipTunnel)
  {
    overheadTerm = _overheadTerm;
    ipTunnel = _ipTunnel;
  } // ctor

} // class sOverheadIpTunnelItem
