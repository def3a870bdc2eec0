package sellatix.cms.model;

public interface IBlsrLimits
{
    public short getMax4FBlsr();
    public short getMaxBlsr();
    public short getMaxNodesIn2FiberRing();
    public short getMaxNodesIn4FiberRing();
    public short getRingNameLength();
}
