package sellatix.cms.model;

/**
 * The shelf view of a node.
 */
public interface INodeShelfModel
{
    public IEtherBridgeModel getEtherBridgeModel();
    /**
     * Leads back from the shelf view to its node model.
     */
    public INodeModel getNodeModel();
}
