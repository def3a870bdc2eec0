/*
 * Converts OSPF link advertisements in both directions between the IDL struct sOspfAdv and the
 * model interface IOspfAdv, with array helpers for each direction. Enum fields cross as ints
 * through value() and from_int, and IP addresses go through IpAddrFactory.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.OspfTopology.eLinkCapacity;
import sellatix.cms.idl.OspfTopology.eLinkDirection;
import sellatix.cms.idl.OspfTopology.eLinkPhysicalType;
import sellatix.cms.idl.OspfTopology.eProtectionRole;
import sellatix.cms.idl.OspfTopology.eProtectionType;
import sellatix.cms.idl.OspfTopology.sOspfAdv;

public class OspfAdvFactory {
    /**
     * Arguments are positional and must follow the sOspfAdv constructor order; the link direction
     * comes last and fills the struct's rxTx field.
     */
    public static sOspfAdv getsOspfAdv(IOspfAdv ad) {
        return new sOspfAdv(
                eLinkPhysicalType.from_int(ad.getLinkType()),
                eLinkCapacity.from_int(ad.getLinkCapacity()),
                ad.isXcCapable(),
                ad.isNbrXcCapable(),
                ad.getIfIx(),
                ad.getNeighborIfIx(),
                ad.getNodeId(),
                IpAddrFactory.getIpAddr(ad.getNodeIp()),
                IpAddrFactory.getIpAddr(ad.getAreaId()),
                eReversionMode.from_int(ad.getRevertMode()),
                ad.getEntIx(),
                ad.getNbrEntIx(),
                eProtectionType.from_int(ad.getProtType()),
                eProtectionRole.from_int(ad.getProtRole()),
                ad.getBlsrRingName(),
                ad.getBlsrNodeId(),
                ad.getCost(),
                ad.getOptRingName(),
                ad.isOptLinkEast(),
                eLinkDirection.from_int(ad.getLinkDir())
        );
    }
    /**
     * Mirrors the conversion above, passing the same fields in the same order to the OspfAdv_cmn
     * constructor, with rxTx passed as the link-direction int.
     */
    public static IOspfAdv getIOspfAdv(sOspfAdv ad) {
        return new OspfAdv_cmn(
                ad.linkType.value(),
                ad.linkCapacity.value(),
                ad.xcCapable,
                ad.nbrXcCapable,
                ad.ifIx,
                ad.neighborIfIx,
                ad.nodeId,
                IpAddrFactory.getIIpAddr(ad.nodeIp),
                IpAddrFactory.getIIpAddr(ad.areaId),
                ad.revertMode.value(),
                ad.entIx,
                ad.nbrEntIx,
                ad.protType.value(),
                ad.protRole.value(),
                ad.blsrRingName,
                ad.blsrNodeId,
                ad.cost,
                ad.optRingName,
                ad.isOptLinkEast,
                ad.rxTx.value()
        );
    }
  /**
   * Keeps length and order, e.g. three structs give three interfaces at indexes 0–2. A null array
   * throws NullPointerException at ol.length.
   */
  public static IOspfAdv[] getIOspfAdvArray(sOspfAdv[] ol) {
    IOspfAdv[] res = new IOspfAdv[ol.length];
    for(int i=0;i<ol.length;i++) res[i] = getIOspfAdv(ol[i]);
    return res;
  }
  /**
   * Inverse of getIOspfAdvArray, with the same length, order and null behaviour.
   */
  public static sOspfAdv[] getsOspfAdvArray(IOspfAdv[] ol) {
    sOspfAdv[] res = new sOspfAdv[ol.length];
    for(int i=0;i<ol.length;i++) res[i] = getsOspfAdv(ol[i]);
    return res;
  }
}
