package sellatix.cms.model;

/**
 * The BLSR limits of a node: how many rings and nodes per ring it supports, and the ring name
 * length.
 */
public interface IBlsrLimits
{
    /**
     * Four-fiber rings have their own maximum, apart from the maximum for all BLSRs.
     */
    public short getMax4FBlsr();
    public short getMaxBlsr();
    public short getMaxNodesIn2FiberRing();
    public short getMaxNodesIn4FiberRing();
    public short getRingNameLength();
}
