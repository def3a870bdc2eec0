/*
 * Base of the overhead terminations and cross-connects. usingEntity and usedChannel tell whether
 * this connection occupies an entity or a channel of a port.
 */
package sellatix.cms.model;

/**
 * An overhead connection of a node.
 */
public interface IOhConnectionModel extends IConnectionModel
{
    public int getCircuitType();
    public int[] getUsedOpticalPorts();
    public void localDestroy() throws Busy, NoLanAccess;
    public void setCircuitId(ICircuitId circuitId);
    public boolean usingEntity(int entityIndex);
    /**
     * Overload that also names the node holding the entity.
     */
    public boolean usingEntity(int nodeId, int entityIndex);
    public boolean usedChannel(int portIndex, OhChannelType channelType);
}
