package sellatix.cms.model;

/**
 * An OCHNC path on a node.
 */
public interface IOchncPathDefModel extends IPathDefModel
{
    /**
     * The circuit size is a short, while the channel and entity index are ints.
     */
    public short getCircuitSize();
    public INodeModel getNodeModel();
    public int getOptChannel();
    public int getPortEntityIdx();
}
