/*
 * An OSPF link advertisement: the interface and entity indices of both ends, cost, capacity,
 * direction, type, protection type, role and revert mode, cross-connect capability of both ends,
 * and BLSR and optical ring membership.
 */
package sellatix.cms.model;

/**
 * An OSPF advertisement of a link.
 */
public interface IOspfAdv
{
    public IIpAddr getAreaId();
    public byte getBlsrNodeId();
    /**
     * Only the two ring id getters declare UnsupportedOperation; the ring names and the other
     * getters declare nothing.
     */
    public short getBlsrRingId() throws UnsupportedOperation;
    public String getBlsrRingName();
    public int getCost();
    public int getEntIx();
    public int getIfIx();
    public int getLinkCapacity();
    public int getLinkDir();
    public int getLinkType();
    public int getNbrEntIx();
    public int getNeighborIfIx();
    public int getNodeId();
    public IIpAddr getNodeIp();
    public short getOptRingId() throws UnsupportedOperation;
    public String getOptRingName();
    public int getProtRole();
    public int getProtType();
    public int getRevertMode();
    public boolean isNbrXcCapable();
    public boolean isOptLinkEast();
    public boolean isXcCapable();
}
