package sellatix.cms.model;

public interface IStsPathDefModel
{
    public INodeModel getNodeModel();
    public short getPathWidth();
    public IPoolModel getPool();
    public short getStartingSts();
}
