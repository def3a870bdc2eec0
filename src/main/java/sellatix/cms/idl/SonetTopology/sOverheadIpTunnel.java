/*
 * Data record of two sIpAddr values, a port index and a percentage field; sOverheadIpTunnelHelper
 * streams the four fields in this order.
 */
package sellatix.cms.idl.SonetTopology;

public final class sOverheadIpTunnel implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Common.sIpAddr srcNodeIp = null;
  public sellatix.cms.idl.Common.sIpAddr destNodeIp = null;
  public int destPortIdx = (int)0;
  public short maxBwPercent = (short)0;

  public sOverheadIpTunnel ()
  {
  } // ctor

  public sOverheadIpTunnel (sellatix.cms.idl.Common.sIpAddr _srcNodeIp, sellatix.cms.idl.Common.sIpAddr _destNodeIp, int _destPortIdx, short _maxBwPercent)
  {
    srcNodeIp = _srcNodeIp;
    destNodeIp = _destNodeIp;
    destPortIdx = _destPortIdx;
    maxBwPercent = _maxBwPercent;
  } // ctor

} // class sOverheadIpTunnel
