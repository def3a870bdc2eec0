package sellatix.cms.model;

/**
 * An OCHCC path on a node.
 */
public interface IOchccPathDefModel extends IPathDefModel
{
    public INodeModel getNodeModel();
    /**
     * Links the path to the same kind of model that IOchccConnectionModel.getAdit returns.
     */
    public IOchTrailAditModel getOchTrailAdit();
    public int getPortEntityIdx();
    public int getService();
}
