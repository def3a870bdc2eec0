package sellatix.cms.model;

/**
 * The provisioning of a BLSR on a node: ring and node ids and the entities of its ports.
 */
public interface IBlsrProvision
{
    public int getEastEntityIndex();
    public int getEastProtectEntityIndex();
    public boolean getExtendedRing();
    /**
     * Only the global ring id declares UnsupportedOperation, so callers must catch it even when
     * the other getters work.
     */
    public short getGlobalRingId() throws UnsupportedOperation;
    public short getNodeId();
    /**
     * The ring id is an int here, but IBlsrModel.setRingId takes a short.
     */
    public int getRingId();
    public boolean getRingMapAutoGen();
    public String getRingName();
    public IRevertiveBehavior getRingReversion();
    public IRevertiveBehavior getSpanReversion();
    public int getWestEntityIndex();
    public int getWestProtectEntityIndex();
}
