package sellatix.cms.model;

/**
 * A VT path on a node.
 */
public interface IVtDefModel
{
    /**
     * Unlike IStsPathDefModel, the width here is an int.
     */
    public int getPathWidth();
    public IVtAditModel getVtAdit();
    public short getVtGroupNum();
    public short getVtNum();
}
