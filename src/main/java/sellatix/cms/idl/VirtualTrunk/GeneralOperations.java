/*
 * Declares the three VirtualTrunk General operations that the client stub, the POA skeleton and
 * the tie delegate all implement.
 */
package sellatix.cms.idl.VirtualTrunk;

public interface GeneralOperations 
{
  int[] listAllConnections ();
  void deleteVirtualTrunkConnection (int connectionId) throws xNoSuchVirtualTrunkConnectionId;
  int createVirtualTrunkConnection (int iosPortInterfaceIndex, int pathInterfaceIndex) throws sellatix.cms.idl.If.xWrongInterfaceType, xUnsupportVirtualTrunkMapping, sellatix.cms.idl.If.xNoSuchInterface;
} // interface GeneralOperations
