package sellatix.cms.model;

public interface IBridgePortInfo
{
    public IEtherMacAddr getMacAddr();
    public short getPortId();
    public int getPortState();
    public short getSpanningTreeInstance();
    public IBridgeId getStpDesignatedBridge();
    public int getStpDesignatedCost();
    public short getStpDesignatedPort();
    public IBridgeId getStpDesignatedRoot();
    public int getStpForwardTransitions();
}
