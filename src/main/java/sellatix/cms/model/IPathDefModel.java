package sellatix.cms.model;

/**
 * A path on a node.
 */
public interface IPathDefModel
{
    /**
     * The OCHCC and OCHNC path models both extend this and redeclare it.
     */
    public INodeModel getNodeModel();
}
