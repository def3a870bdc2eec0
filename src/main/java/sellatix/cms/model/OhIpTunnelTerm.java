/*
 * Holds the settings of one overhead IP tunnel termination. The overhead term and destination port
 * index are fixed, while the source and destination node addresses and the maximum bandwidth
 * percentage can be changed through setters. The copy constructor reads each value through the
 * IOhIpTunnelTerm interface, so it can build this class from any implementation.
 */
package sellatix.cms.model;

public class OhIpTunnelTerm implements IOhIpTunnelTerm {

    protected final IOhTerm ohTerm;
    protected final int     destPortIndex;
    protected IIpAddr       srcIpAddr;
    protected IIpAddr       dstIpAddr;
    protected int           maxBwPercent;

    /**
     * The address objects are shared with the source, not duplicated.
     */
    public OhIpTunnelTerm(IOhIpTunnelTerm tunnel) {
        this(tunnel.getOhTerm(),
            tunnel.getDestPortIndex(),
            tunnel.getSrcNodeIP(),
            tunnel.getDstNodeIP(),
            tunnel.getMaxBwPercent());
    }

    public OhIpTunnelTerm(
            IOhTerm ohTerm,
            int destPortIndex,
            IIpAddr srcIpAddr,
            IIpAddr dstIpAddr,
            int maxBwPercent) {
        this.ohTerm = ohTerm;
        this.destPortIndex = destPortIndex;
        this.srcIpAddr = srcIpAddr;
        this.dstIpAddr = dstIpAddr;
        this.maxBwPercent = maxBwPercent;
    }

    public IOhTerm getOhTerm() {
        return ohTerm;
    }

    public int getDestPortIndex() {
        return destPortIndex;
    }

    public IIpAddr getSrcNodeIP() {
        return srcIpAddr;
    }

    public IIpAddr getDstNodeIP() {
        return dstIpAddr;
    }
    
    public void setSrcNodeIP(IIpAddr srcIP) {
        srcIpAddr = srcIP;
    }

    public void setDstNodeIP(IIpAddr dstIP) {
        dstIpAddr = dstIP;
    }

    public void setMaxBwPercent(int maxBwPercent) {
        this.maxBwPercent = maxBwPercent;
    }
    
    public int getMaxBwPercent() {
        return maxBwPercent;
    }

    @Override
	public String toString() {
        return null;
    }
}
