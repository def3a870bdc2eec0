/*
 * Lets an IStsPathDefModel be used as an IHoPathDefModel. The constructor builds one node adapter
 * from the wrapped model's node model and hands it to the pool adapter. The width is passed
 * through unchanged, but the starting STS is converted using the node's framing type. A path
 * identifier cannot be given and always throws.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IStsPathDefModel;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;

public class OldStsPathDefModelAdapter implements IHoPathDefModel
{
    private IStsPathDefModel oldModel;
    private IPoolModel oldPoolModel;
    private OldNodeModelDelegateAdapter nodeAdapter;


    /**
     * The node adapter is created before the pool adapter because the pool adapter's constructor
     * takes it, and getNodeModel returns that same instance.
     */
    public OldStsPathDefModelAdapter(IStsPathDefModel oldModel)
    {
        this.oldModel = oldModel;
        nodeAdapter = new OldNodeModelDelegateAdapter(oldModel.getNodeModel());
        oldPoolModel = new OldPoolModelAdapter(oldModel.getPool(), nodeAdapter);

    }

    IStsPathDefModel getOldModel()
    {
        return oldModel;
    }

    public IPoolModel getPool()
    {
        return oldPoolModel;
    }

    public short getPathWidth()
    {
        return oldModel.getPathWidth();
    }

    public IHoNum getStartingHo()
    {
        // The result depends on both the raw starting STS and the framing type, so one STS number
        // can give different HO numbers on nodes with different framing.
        return HoLoFactory.idlSts2HoNum(getNodeModel().getFramingType(), _getStartingSts());
    }

    private short _getStartingSts()
    {
        return oldModel.getStartingSts();
    }

    public INodeModel getNodeModel()
    {
        return nodeAdapter;
    }

    public short getPathIdentifier()
    {
        throw new FeatureNotSupported("PathIdentifier Not Supported on pre-patriot versions");
    }

}
