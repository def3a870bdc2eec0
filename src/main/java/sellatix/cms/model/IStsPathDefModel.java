package sellatix.cms.model;

/**
 * An STS path on a node.
 */
public interface IStsPathDefModel
{
    /**
     * A path is a starting STS plus a width, on a node and in a pool.
     */
    public INodeModel getNodeModel();
    public short getPathWidth();
    public IPoolModel getPool();
    public short getStartingSts();
}
