package sellatix.cms.model;

import sellatix.util.IHoNum;

public interface IHoPathDefModel extends IPathDefModel
{
    public INodeModel getNodeModel();
    public short getPathIdentifier();
    public short getPathWidth();
    public IPoolModel getPool();
    public IHoNum getStartingHo();
}
