package sellatix.cms.idl.OspfTopology;

import sellatix.cms.idl.Common.sIpAddr;

/** Topology Interface API
 */
public interface OSPFTopoOperations 
{

  /**
 * Returns is the topology of the entire (?) network
 * @return is the topology of the entire (?) network
 */
  sOspfLSTopology topology ();

  /**
 * Returns the topology of an area
 * @param areaId of the desired area
 * @return the topology of an area
 */
  sOspfLSTopology areaTopology (int areaId);

  /**
 * Returns the areas the node participates
 * @return the areas the node participates
 */
  sOspfAreas areas ();

  /**
 * Returns is the topology of the backbone of the entire (?) network
 * @return is the topology of the backbone of the entire (?) network
 */
  sOspfLSTopology topology_2_3 ();

  /**
 * Returns the advertisements of a given node from a given area
 * @param nodeIp of the node whose advertisements will be returned
 * @param areaId of the desired area
 * @return the advertisements of a given node from a given area
 */
  sOspfAdv getAdv (sIpAddr nodeIp, int areaId)
    throws xNoSuchAdv;

  /**
 * All router (virtual) links advertisements
 * @return All router (virtual) links advertisements
 */
  sOspfLSA localVlinks ();
} // interface OSPFTopoOperations
