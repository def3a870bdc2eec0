package sellatix.cms.model;

public interface IPathDefModel
{
    public INodeModel getNodeModel();
}
