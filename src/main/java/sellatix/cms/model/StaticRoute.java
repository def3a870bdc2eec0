package sellatix.cms.model;

/**
 * A static route of a node: destination address and mask length, next hop and cost, as
 * StaticRouteFactory converts it from and to the IDL struct sStaticRoute.
 */
public class StaticRoute implements IStaticRoute
{
    private IIpAddr ipAddress;
    private short netMaskPrefixLength;
    private IIpAddr nextHop;
    private short cost;

    /** An empty route (0.0.0.0/0 via 0.0.0.0, cost 1), for a pane that creates one. */
    public StaticRoute() {
        this(new IpAddr(new byte[4]), (short) 0, new IpAddr(new byte[4]), (short) 1);
    }

    /**
     * Values are stored as given. Neither the constructor nor the setters check the prefix length
     * or cost range.
     */
    public StaticRoute(IIpAddr ipAddress, short netMaskPrefixLength, IIpAddr nextHop, short cost) {
        this.ipAddress = ipAddress;
        this.netMaskPrefixLength = netMaskPrefixLength;
        this.nextHop = nextHop;
        this.cost = cost;
    }

    public IIpAddr getIpAddress() { return ipAddress; }
    public void setIpAddress(IIpAddr ipAddress) { this.ipAddress = ipAddress; }

    public short getNetMaskPrefixLength() { return netMaskPrefixLength; }
    public void setNetMaskPrefixLength(short netMaskPrefixLength) { this.netMaskPrefixLength = netMaskPrefixLength; }

    public IIpAddr getNextHop() { return nextHop; }
    public void setNextHop(IIpAddr nextHop) { this.nextHop = nextHop; }

    public short getCost() { return cost; }
    public void setCost(short cost) { this.cost = cost; }
}
