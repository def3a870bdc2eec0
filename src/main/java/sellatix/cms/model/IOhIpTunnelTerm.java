package sellatix.cms.model;

/**
 * The termination of an IP tunnel over overhead bytes.
 */
public interface IOhIpTunnelTerm
{
    public int getDestPortIndex();
    public IIpAddr getDstNodeIP();
    /**
     * The maximum bandwidth is a percentage held as an int.
     */
    public int getMaxBwPercent();
    public IOhTerm getOhTerm();
    public IIpAddr getSrcNodeIP();
    public void setDstNodeIP(IIpAddr dstIP);
    public void setMaxBwPercent(int maxBwPercent);
    public void setSrcNodeIP(IIpAddr srcIP);
}
