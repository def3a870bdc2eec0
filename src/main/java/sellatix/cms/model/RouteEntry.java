package sellatix.cms.model;

/**
 * One entry of a node's routing table, as RouteEntryFactory converts it from and to the IDL
 * struct sRouteEntry.
 */
public class RouteEntry implements IRouteEntry
{
    private final IIpAddr destAddr;
    private final short maskLength;
    private final IIpAddr gateway;
    private final int usage;
    private final String ifName;

    /**
     * The fields are final, but both addresses are kept by reference, and nothing is checked.
     */
    public RouteEntry(IIpAddr destAddr, short maskLength, IIpAddr gateway, int usage, String ifName) {
        this.destAddr = destAddr;
        this.maskLength = maskLength;
        this.gateway = gateway;
        this.usage = usage;
        this.ifName = ifName;
    }

    public IIpAddr getDestAddr() { return destAddr; }
    public short getMaskLength() { return maskLength; }
    public IIpAddr getGateway() { return gateway; }
    public int getUsage() { return usage; }
    public String getIfName() { return ifName; }
}
