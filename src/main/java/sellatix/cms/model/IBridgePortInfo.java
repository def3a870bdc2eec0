/*
 * Exposes the spanning tree view of one bridge port: its id, MAC address and state, and the
 * designated root, bridge, port and cost reported for it.
 */
package sellatix.cms.model;

/**
 * The spanning tree state of a bridge port.
 */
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
