package sellatix.cms.model;

/**
 * An IP tunnel termination over overhead bytes.
 */
public interface IOhIpTunnelTermModel extends IOhTermModel
{
    public IIpAddr getDstIp();
    public int getMaxBwPercent();
    /**
     * Wraps an IOhIpTunnelTerm, which itself holds the plain IOhTerm.
     */
    public IOhIpTunnelTerm getOhIpTunnelTerm();
    public IIpAddr getSrcIp();
    public void setIpTunnelTerm(IOhIpTunnelTerm ohTerm);
}
