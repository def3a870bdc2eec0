package sellatix.cms.model;

public interface ICircuitId
{
    public int getNodeId();
    public IUniqueCktIdPart getUniquePart();
    public long longValue();
}
