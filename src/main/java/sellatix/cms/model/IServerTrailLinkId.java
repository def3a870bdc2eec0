package sellatix.cms.model;

/**
 * The id of a server trail link.
 */
public interface IServerTrailLinkId
{
    /**
     * This declares compareTo itself; the interface does not extend Comparable.
     */
    public int compareTo(Object o);
    public int getNodeId();
    public int getUniqueId();
}
