package sellatix.cms.model;

public interface IOchncPathDefModel extends IPathDefModel
{
    public short getCircuitSize();
    public INodeModel getNodeModel();
    public int getOptChannel();
    public int getPortEntityIdx();
}
