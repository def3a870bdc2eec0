package sellatix.cms.model;

/**
 * A virtual link between two nodes; links sort by their ends (the network's links are a sorted set).
 */
public interface IVirtualLinkModel extends Comparable
{
    /**
     * Each end has an entity, a node address and a short link id.
     */
    public IEntityModel getOrigEntity();
    public IIpAddr getOrigNode();
    public short getOrigVLID();
    public IEntityModel getTermEntity();
    public IIpAddr getTermNode();
    public short getTermVLID();
    /**
     * Takes no arguments and returns nothing.
     */
    public void swap();
}
