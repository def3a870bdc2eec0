/*
 * Represents one end of a server trail at a node. The constructor copies the TrailCTP data into
 * fields once, so later changes to that data do not show through the getters. Ends sort by node
 * name and then by trail link id, but compare equal by trail link id alone. They tell their own
 * observers of a deletion when an observed CmsObservable reports update type 0, and subclasses
 * supply delete and inUse.
 */
package sellatix.cms.model;

import sellatix.cms.idl.ServerTrail.Trail;
import sellatix.cms.idl.ServerTrail.TrailCTP;
import sellatix.cms.idl.ServerTrail.sServerTrailId;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

/**
 * This is the server trail CTP data class.
 * It is a wrapper to a particular trail CTP (TrailCTP) at a node.
 */
public abstract class ServerTrailEnd extends Model implements IServerTrailEnd, Comparable 
{
    protected NodeModelDelegate node;
    protected TrailCTP trailCTPRef;
    protected ServerTrailLinkId trailId;
    protected String peerIpAddr;
    protected String srlgId;
    protected int trailProtectionType;
    protected int trailSize;
    protected int numberOfTrails;
    protected boolean isSource;

    protected static final SDebug db = new SDebug("ServerTrailEnd"); 
	
	
	public ServerTrailEnd(NodeModelDelegate node, TrailCTP trailCtp)
	{
        super(db);
        this.node = node;
        this.trailCTPRef = trailCtp;
		
            sServerTrailId monikor = trailCtp.getTrailCTPData().trailId;
		    trailId = new ServerTrailLinkId(monikor.nodeId, monikor.uniqueId); 
			peerIpAddr = trailCtp.getTrailCTPData().peerTrailIpAddr;
			srlgId = trailCtp.getTrailCTPData().sharedResourceLinkGroupId;		
			// Protection type and trail size are kept as the int values of their IDL enum types.
			trailProtectionType = trailCtp.getTrailCTPData().protType.value();
			trailSize = trailCtp.getTrailCTPData().trailSize.value();
			numberOfTrails = trailCtp.getTrailCTPData().numTrails;
			isSource = trailCtp.getTrailCTPData().isSource;
	}

	
    public INodeModel getNodeModel() { return node; }
	
	public IServerTrailLinkId getServerTrailLinkId() { return trailId; }

	public String getPeerIpAddr() { return peerIpAddr; }
	
    public String getSharedRiskLinkGroup() { return srlgId; }

	public int getProtectionType() { return trailProtectionType; } 

	public int getTrailSize() { return trailSize; }

	public int getNumberOfTrails() { return numberOfTrails; }

	public boolean isSource() { return isSource; }

    public abstract boolean delete();

    public abstract boolean inUse();

    /**
     * An argument that is not a ServerTrailEnd throws ClassCastException. When the node names are
     * equal, the order comes from ServerTrailLinkId.compareTo.
     */
    public int compareTo(Object o) {
        ServerTrailEnd endModelObj = (ServerTrailEnd)o;

        if (this.node.getName().compareTo(endModelObj.getNodeModel().getName())
            == 0)
            return this.trailId.compareTo(endModelObj.getServerTrailLinkId());
        else
            return this.node.getName().compareTo(endModelObj.getNodeModel().getName());

    }

    public boolean equals(Object o) {
        boolean result = false;

        if ((o != null) && (o instanceof IServerTrailEnd)) {
            IServerTrailEnd end = (IServerTrailEnd)o;
            result = (getServerTrailLinkId().equals(end.getServerTrailLinkId()));
        }
        return result;
    }

    /**
     * Leading zero octets are dropped. After the first non-zero octet, every octet is written with
     * a dot between each pair, so {0, 0, 10, 1} gives 10.1 and {10, 0, 0, 1} gives 10.0.0.1.
     */
    public static final String ipToString(IIpAddr addr) {
        byte[] octets = addr.getAddr();
        boolean stripZeros = true;
        StringBuffer buf = new StringBuffer("");

        for (int i = 0; i < octets.length; i++) {
            if (!(stripZeros && (octets[i] == 0))) {
                stripZeros = false;
                // Masking with 0xFF reads the byte as unsigned, turning -64 into 192.
                buf.append(Integer.toString(octets[i] & 0xFF));
                if (i+1 < octets.length)
                    buf.append(".");
            }
        }
        return buf.toString();
    }

    public void update(Observable obs, Object arg) {
        if (obs instanceof CmsObservable) {
            // arg is cast without a check, so a CmsObservable must pass an IObjectMessageInfo.
            // Update types other than 0 are ignored.
            int updateType = ((IObjectMessageInfo)arg).getUpdateType();
            ((IObjectMessageInfo)arg).getObjectType();

            switch (updateType) {
                // update type 0 is a deletion
                case 0:
                    setChanged();
                    notifyObservers(ModelUpdateType.DELETED);
                    break;
            }
        }
    }

    private Trail getServerTrailRef() {
        return this.node.getIorRepository().getServerTrailRef();
    }
}
