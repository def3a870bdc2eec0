package sellatix.cms.model;

public interface IOchccPathDefModel extends IPathDefModel
{
    public INodeModel getNodeModel();
    public IOchTrailAditModel getOchTrailAdit();
    public int getPortEntityIdx();
    public int getService();
}
