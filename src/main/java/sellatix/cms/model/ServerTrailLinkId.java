/*
 * Identifies a server trail link by node id and unique id, ordering by node id first and comparing
 * equal to any IServerTrailLinkId whose two ids both match.
 */
package sellatix.cms.model;

public class ServerTrailLinkId implements IServerTrailLinkId
{
    private int nodeId;
    private int uniqueId;

    public ServerTrailLinkId(int nodeId, int uniqueId)
    {
        this.nodeId = nodeId;
        this.uniqueId = uniqueId; 
    }
    
    /**
     * For example, (5, 9) against (5, 12) falls through to the uniqueId comparison and gives a
     * negative result, while (6, 1) against (5, 99) gives 1.
     */
    public int compareTo(Object o) {
        IServerTrailLinkId trailId = (IServerTrailLinkId)o;
        if (this.nodeId < trailId.getNodeId()) 
            return -1;
        else if (this.nodeId == trailId.getNodeId()) 
            return new Integer(this.uniqueId).compareTo(new Integer(trailId.getUniqueId()));
        else 
            return 1;
    }

	public int getNodeId() { return nodeId; }

	public int getUniqueId() { return uniqueId; }

    public boolean equals(Object o) {
        boolean result = false;

        if ((o != null) && (o instanceof IServerTrailLinkId)) {
            IServerTrailLinkId trailId = (IServerTrailLinkId)o;
            if ((nodeId == trailId.getNodeId()) &&
                (uniqueId == trailId.getUniqueId()))
                result = true;
        }
        return result;
    }
}
