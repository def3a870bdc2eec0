package sellatix.cms.model;

public interface IOhIpTunnelTermModel extends IOhTermModel
{
    public IIpAddr getDstIp();
    public int getMaxBwPercent();
    public IOhIpTunnelTerm getOhIpTunnelTerm();
    public IIpAddr getSrcIp();
    public void setIpTunnelTerm(IOhIpTunnelTerm ohTerm);
}
