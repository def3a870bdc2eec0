package sellatix.cms.model;

import sellatix.util.ILoNum;

/**
 * A low order path on a node.
 */
public interface ILoDefModel extends IPathDefModel
{
    public ILoAditModel getLoAdit();
    public ILoNum getLoNum();
    public int getLoPathWidth();
    public short getPathIdentifier();
    public int getPortIndex();

    /** The node of a lo path is that of its adit. */
    public default INodeModel getNodeModel() {
        // getLoAdit must not return null here, or this throws NullPointerException.
        return getLoAdit().getNodeModel();
    }
}
