package sellatix.cms.model;

/**
 * A virtual link between two nodes.
 */
public interface IVirtualLinkModel
{
    public IEntityModel getOrigEntity();
    public IIpAddr getOrigNode();
    public short getOrigVLID();
    public IEntityModel getTermEntity();
    public IIpAddr getTermNode();
    public short getTermVLID();
    public void swap();
}
