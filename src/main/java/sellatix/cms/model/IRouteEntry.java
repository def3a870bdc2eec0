package sellatix.cms.model;

public interface IRouteEntry
{
    public IIpAddr getDestAddr();
    public IIpAddr getGateway();
    public String getIfName();
    public short getMaskLength();
    public int getUsage();
}
