package sellatix.cms.model;

/**
 * An entry of a routing table.
 */
public interface IRouteEntry
{
    public IIpAddr getDestAddr();
    public IIpAddr getGateway();
    public String getIfName();
    public short getMaskLength();
    public int getUsage();
}
