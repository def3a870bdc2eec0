/*
 * Record marshalled by sOspfLSAHelper: nodeId, nodeIp and the areaBorderRouter flag, followed by
 * an array of sOspfAdv entries. The constructor keeps the given array reference without copying
 * it.
 */
package sellatix.cms.idl.OspfTopology;

final public class sOspfLSA
  implements org.omg.CORBA.portable.IDLEntity
{
  public int nodeId;
  public sellatix.cms.idl.Common.sIpAddr nodeIp;
  public boolean areaBorderRouter;
  public sOspfAdv[] advList;
  public sOspfLSA ()
  {
   // ctor
  }

  public sOspfLSA (int nodeId, sellatix.cms.idl.Common.sIpAddr nodeIp, boolean areaBorderRouter, sOspfAdv[] advList)
  {
    this.nodeId = nodeId;
    this.nodeIp = nodeIp;
    this.areaBorderRouter = areaBorderRouter;
    this.advList = advList;
   // ctor
  }
 // class sOspfLSA
}
