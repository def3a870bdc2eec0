package sellatix.cms.model;

/**
 * The id of a circuit: the node that made it and a part unique on that node.
 */
public interface ICircuitId
{
    public int getNodeId();
    public IUniqueCktIdPart getUniquePart();
    /**
     * The whole id is packed into one long.
     */
    public long longValue();
}
