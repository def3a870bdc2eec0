package sellatix.cms.model;

public interface INodeShelfModel
{
    public IEtherBridgeModel getEtherBridgeModel();
    public INodeModel getNodeModel();
}
