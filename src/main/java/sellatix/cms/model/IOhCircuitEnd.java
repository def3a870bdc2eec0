package sellatix.cms.model;

public interface IOhCircuitEnd
{
    public int getNodeId();
    public int getPort();
    public int getShelf();
    public int getSlot();
    public void setNodeId(int nodeId);
}
