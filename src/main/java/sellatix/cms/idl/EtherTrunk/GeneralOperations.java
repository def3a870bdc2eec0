package sellatix.cms.idl.EtherTrunk;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

/**
 * This is an interface used to manage Ether Trunk.
 */
public interface GeneralOperations
{
    /**
     * This is operation to get all Ether Trunk connection's id.
     *
     * @return a table of connection's id
     */
    int[] listAllConnections();
    
    /**
     * This is operation to delete an Ether Trunk connection.
     *
     * @param ConnectionId is connection's Id
     * @exception xNoSuchEtherTrunkConnectionId
     */
    void deleteEtherTrunkConnection(int ConnectionId)
        throws xNoSuchEtherTrunkConnectionId;
    
    /**
     * This is operation to create an Ether Trunk connection
     * between TCCchannelA and TCCchannelZ
     *
     * @param TCCchannelA is channel A
     * @param TCCchannelZ is channel Z
     * @return new connection's id
     * @exception xWrongInterfaceType
     * @exception xUnsupportEtherTrunkMapping
     * @exception xNoSuchInterface
     */
    int createEtherTrunkConnection(int TCCchannelA, int TCCchannelZ)
        throws xWrongInterfaceType, 
               xUnsupportEtherTrunkMapping, 
               xNoSuchInterface;
}
