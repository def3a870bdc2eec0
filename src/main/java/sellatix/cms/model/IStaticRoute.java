/*
 * A mutable static route: a destination address with its prefix length, a next hop and a cost,
 * each of which can be read and set.
 */
package sellatix.cms.model;

/**
 * A static route of a node.
 */
public interface IStaticRoute
{
    public short getCost();
    public IIpAddr getIpAddress();
    /**
     * The mask is held as a prefix length; for example, 24 stands for 255.255.255.0.
     */
    public short getNetMaskPrefixLength();
    public IIpAddr getNextHop();
    public void setCost(short cost);
    public void setIpAddress(IIpAddr ipAddress);
    public void setNetMaskPrefixLength(short netMaskPrefixLength);
    public void setNextHop(IIpAddr nextHop);
}
