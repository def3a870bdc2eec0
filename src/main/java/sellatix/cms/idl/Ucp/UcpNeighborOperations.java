/*
 * Lists the neighbor operations shared by the client interface, the POA skeleton and the tie
 * delegate; the skeleton sends each declared exception back to the caller.
 */
package sellatix.cms.idl.Ucp;

public interface UcpNeighborOperations 
{
  sUcpInterface[] getUcpInterfaces (short neighborId) throws xNoSuchNeighbor;
  sIpcc[] getIpccList (short neighborId) throws xNoSuchNeighbor;
  void setRsvpConfig (short neighborId, sRsvpNeighborConfig config) throws xInvalidParams, xNoSuchNeighbor;
  /**
   * Returns the new neighbor's id, which is sent to the caller as an unsigned short.
   */
  short create (sNeighbor newNeighbor) throws xNoMoreNeighbors, xObjDuplicate, xInvalidParams;
  void delete (short nbrId) throws xNeighborInUse, xNoSuchNeighbor;
  sNeighbor getByNodeId (int nodeId) throws xNoSuchNeighbor;
  sNeighbor get (short nbrId) throws xNoSuchNeighbor;
  void setAdminState (short neighborId, eUcpAdminState adminSt);
  void rename (short neighborId, String newName) throws xNodeNameTooLong, xNoSuchNeighbor;
  sNeighbor[] getNeighbors ();
} // interface UcpNeighborOperations
