package sellatix.cms.model;

public interface IServerTrailLinkId
{
    public int compareTo(Object o);
    public int getNodeId();
    public int getUniqueId();
}
