package sellatix.cms.model;

import sellatix.util.IHoNum;

/**
 * A high order path on a node: its pool, first HO number and width.
 */
public interface IHoPathDefModel extends IPathDefModel
{
    public INodeModel getNodeModel();
    public short getPathIdentifier();
    /**
     * Width is a short here, while ILoDefModel reports its width as an int.
     */
    public short getPathWidth();
    public IPoolModel getPool();
    public IHoNum getStartingHo();
}
