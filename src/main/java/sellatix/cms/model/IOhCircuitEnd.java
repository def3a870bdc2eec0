package sellatix.cms.model;

/**
 * An end of an overhead circuit.
 */
public interface IOhCircuitEnd
{
    public int getNodeId();
    public int getPort();
    public int getShelf();
    public int getSlot();
    /**
     * Only the node id can be changed; shelf, slot and port have no setters here.
     */
    public void setNodeId(int nodeId);
}
