package sellatix.cms.model;

/**
 * An OSPF virtual link of a node: the neighbor router and the timers and authentication used on
 * the link, as OspfVLinkFactory converts them from and to the IDL struct sOspfVirtualLink.
 */
public class OspfVLink implements IOspfVLink
{
    private IIpAddr neighbor;
    private short transitDelay;
    /**
     * transitDelay, retransitInterval and helloInterval are short and cannot exceed 32767;
     * deadInterval is an int.
     */
    private short retransitInterval;
    private short helloInterval;
    private int deadInterval;
    private int authType;
    private String authKey;

    /**
     * A link with no neighbor (0.0.0.0) and the OSPF default timers, for a pane that creates one.
     */
    public OspfVLink() {
        // Transit delay 1, retransmit 5, hello 10 and dead 40 seconds, so the dead interval is
        // four hello intervals.
        this(new IpAddr(new byte[4]), (short) 1, (short) 5, (short) 10, 40, 0, "");
    }

    public OspfVLink(IIpAddr neighbor, short transitDelay, short retransitInterval,
                     short helloInterval, int deadInterval, int authType, String authKey) {
        this.neighbor = neighbor;
        this.transitDelay = transitDelay;
        this.retransitInterval = retransitInterval;
        this.helloInterval = helloInterval;
        this.deadInterval = deadInterval;
        this.authType = authType;
        this.authKey = authKey;
    }

    /** True when no neighbor is set, which the node reports as 0.0.0.0. */
    public boolean hasEmptyNeighbor() {
        // A null neighbor counts as empty too.
        if (neighbor == null)
            return true;
        byte[] addr = neighbor.getAddr();
        // A zero-length address has no non-zero byte and so also counts as empty.
        for (int i = 0; i < addr.length; i++) {
            if (addr[i] != 0)
                return false;
        }
        return true;
    }

    public IIpAddr getNeighbor() { return neighbor; }
    public void setNeighbor(IIpAddr neighbor) { this.neighbor = neighbor; }

    public short getTransitDelay() { return transitDelay; }
    public void setTransitDelay(short transitDelay) { this.transitDelay = transitDelay; }

    public short getRetransitInterval() { return retransitInterval; }
    public void setRetransitInterval(short retransitInterval) { this.retransitInterval = retransitInterval; }

    public short getHelloInterval() { return helloInterval; }
    public void setHelloInterval(short helloInterval) { this.helloInterval = helloInterval; }

    public int getDeadInterval() { return deadInterval; }
    public void setDeadInterval(int deadInterval) { this.deadInterval = deadInterval; }

    /** An eOspfAuthType value. */
    public int getAuthType() { return authType; }
    public void setAuthType(int authType) { this.authType = authType; }

    public String getAuthKey() { return authKey; }
    public void setAuthKey(String authKey) { this.authKey = authKey; }
}
