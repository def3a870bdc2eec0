/*
 * Holds an STS path definition as width, starting STS and pool, plus the node model taken from the
 * pool at construction. equals accepts any IStsPathDefModel and compares all four aspects.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IStsPathDefModel;

public class StsPathDefModel implements IStsPathDefModel
{
    protected short pathWidth;
    protected short startingSts;
    protected IPoolModel pool;
    protected INodeModel node;

    /**
     * The node is read from the pool once, here, and setPool does not refresh it. A pool set later
     * can therefore belong to a different node than the one getNodeModel returns.
     */
    public StsPathDefModel(IPoolModel pool, short pathWidth, short startingSts)
    {
        this.pool = pool;
        this.node = pool.getNodeModel();
        this.pathWidth = pathWidth;
        this.startingSts = startingSts;
    }

    public IPoolModel getPool()
    {
        return pool;
    }

    public short getPathWidth()
    {
        return pathWidth;
    }

    public short getStartingSts()
    {
        return startingSts;
    }

    public void setStartingSts(short startingSts)
    {
        this.startingSts = startingSts;
    }

    public void setPathWidth(short pathWidth)
    {
        this.pathWidth = pathWidth;
    }

    public void setPool(IPoolModel pool)
    {
        this.pool = pool;
    }

    public INodeModel getNodeModel()
    {
        return node;
    }

    /**
     * Equal only when width, starting STS, pool and node ID all match. Any object that is not an
     * IStsPathDefModel, including null, gives false. Node IDs are compared with ==, so they are
     * matched as primitive values.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof IStsPathDefModel)
        {
            IStsPathDefModel pathDef = (IStsPathDefModel) obj;
            return (getPathWidth() == pathDef.getPathWidth())
                    && (getStartingSts() == pathDef.getStartingSts())
                    && pool.equals(pathDef.getPool())
                    && node.getNodeId() == pathDef.getNodeModel().getNodeId();
        }
        return false;
    }
}
