/*
 * Declares the three General operations that both the client stub and the tie forward. Two of them
 * create and delete a connection by int IDs, and the third lists all connections as an int array.
 */
package sellatix.cms.idl.FCTrunk;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

public interface GeneralOperations 
{
    int createFCTrunkConnection (int iFCTrunkInterfaceID, int iRemoteSwitchID) throws xWrongInterfaceType, xUnsupportFCTrunkMapping, xNoSuchInterface;
    void deleteFCTrunkConnection (int iFCTrunkConnectionId) throws xNoSuchFCTrunkConnectionId;
    int[] listAllConnections ();
} // interface GeneralOperations
