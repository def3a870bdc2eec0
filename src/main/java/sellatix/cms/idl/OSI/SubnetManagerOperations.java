/*
 * Declares the operations that the SubnetManagerPOA skeleton dispatches to and that a tie delegate
 * implements: reading, creating and removing subnets keyed by node id, eLinkType and index,
 * setting three per-subnet short values, and handling one unkeyed LAN subnet. It also fixes short
 * bounds for those values and for metric and DIS priority.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.xInvalidRange;

/**
 * Interface definition : SubnetManager
 */

public interface SubnetManagerOperations
{
  /* constants */
  short MIN_ESH = 10;
  short MAX_ESH = 1000;
  short ESH_STEP = 10;
  short MIN_ISH = 10;
  short MAX_ISH = 1000;
  short ISH_STEP = 10;
  short MIN_IIH = 1;
  short MAX_IIH = 600;
  short MIN_METRIC = 1;
  short MAX_METRIC = 63;
  short MIN_DIS_PRIO = 1;
  short MAX_DIS_PRIO = 127;
  /* operations  */
  sSubnet getInfo(short nodeId, eLinkType type, int index)
    throws xNoSuchRouter, xNoSuchSubnet;
  /**
   * The fourth argument travels as a signed short, so any bound here must fit in -32768 to 32767;
   * MAX_ISH of 1000 does.
   */
  void setIsh(short nodeId, eLinkType type, int index, short value)
    throws xNoSuchRouter, xInvalidRange, xNoSuchSubnet;
  void setEsh(short nodeId, eLinkType type, int index, short value)
    throws xNoSuchRouter, xInvalidRange, xNoSuchSubnet;
  void setIih(short nodeId, eLinkType type, int index, short value)
    throws xNoSuchRouter, xInvalidRange, xNoSuchSubnet;
  void createSubnet(sellatix.cms.idl.OSI.sSubnet subnet)
    throws sellatix.cms.idl.If.xConfigError,
           sellatix.cms.idl.OSI.xExistingSubnet,
           xRouterNotEnabled,
           xNoSuchRouter,
           sellatix.cms.idl.SonetMedia.xInvalidDcc,
           xMaxSubnets;
  /**
   * The argument order differs from getInfo: the index comes before the link type and there is no
   * node id, and the skeleton reads the wire fields in this same order.
   */
  void removeSubnetByIndex(int subnet_index, eLinkType subnet_type)
    throws xNoSuchSubnet;
  sSubnet[] getSubnetList(short nodeId)
    throws xNoSuchRouter;
  void provisionLanSubnet(sSubnet subnet)
    throws sellatix.cms.idl.If.xConfigError, xRouterNotEnabled, xInvalidRange;
  /**
   * The three LAN subnet operations take no key, so each one addresses a single LAN subnet rather
   * than one chosen by node, type and index.
   */
  void removeLanSubnet()
    throws xNoSuchSubnet;
  sSubnet getLanSubnet()
    throws xNoSuchSubnet;
}
