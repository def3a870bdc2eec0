/*
 * Holds the OSPF settings of one LAN interface as a mutable value. The constructor takes every
 * setting in one call, and each field then has its own getter and setter. None of them checks
 * ranges or nulls, so whatever a caller stores is exactly what a converter reads back.
 */
package sellatix.cms.model;

/**
 * The OSPF settings of a node's LAN interface, as OspfLanConfigFactory converts them from and to
 * the IDL struct sOspfLanConfig.
 */
public class OspfLanConfig implements IOspfLanConfig
{
    private boolean ifAdminStat;
    private IIpAddr areaId;
    private int authType;
    private String authKey;
    private int ifRtrPriority;
    private int ifHelloInterval;
    private int ifRtrDeadInterval;
    /**
     * Transit delay and retransmit interval are Java shorts, so they hold at most 32767; a larger
     * value cast into them wraps negative, for example 40000 becomes -25536.
     */
    private short ifTransitDelay;
    private short ifRetransitInterval;
    private int ifMetric;

    /**
     * Arguments bind by position, and priority, hello interval and dead interval are neighbouring
     * ints, so swapping two of them still compiles; callers must keep this order.
     */
    public OspfLanConfig(boolean ifAdminStat, IIpAddr areaId, int authType, String authKey,
                         int ifRtrPriority, int ifHelloInterval, int ifRtrDeadInterval,
                         short ifTransitDelay, short ifRetransitInterval, int ifMetric) {
        this.ifAdminStat = ifAdminStat;
        this.areaId = areaId;
        this.authType = authType;
        this.authKey = authKey;
        this.ifRtrPriority = ifRtrPriority;
        this.ifHelloInterval = ifHelloInterval;
        this.ifRtrDeadInterval = ifRtrDeadInterval;
        this.ifTransitDelay = ifTransitDelay;
        this.ifRetransitInterval = ifRetransitInterval;
        this.ifMetric = ifMetric;
    }

    public boolean getIfAdminStat() { return ifAdminStat; }
    public void setIfAdminStat(boolean ifAdminStat) { this.ifAdminStat = ifAdminStat; }

    public IIpAddr getAreaId() { return areaId; }
    /**
     * Stores the caller's IIpAddr object as given, with no copy and no null check.
     */
    public void setAreaId(IIpAddr areaId) { this.areaId = areaId; }

    /** An eOspfAuthType value. */
    public int getAuthType() { return authType; }
    public void setAuthType(int authType) { this.authType = authType; }

    public String getAuthKey() { return authKey; }
    public void setAuthKey(String authKey) { this.authKey = authKey; }

    public int getIfRtrPriority() { return ifRtrPriority; }
    public void setIfRtrPriority(int ifRtrPriority) { this.ifRtrPriority = ifRtrPriority; }

    public int getIfHelloInterval() { return ifHelloInterval; }
    public void setIfHelloInterval(int ifHelloInterval) { this.ifHelloInterval = ifHelloInterval; }

    public int getIfRtrDeadInterval() { return ifRtrDeadInterval; }
    public void setIfRtrDeadInterval(int ifRtrDeadInterval) { this.ifRtrDeadInterval = ifRtrDeadInterval; }

    public short getIfTransitDelay() { return ifTransitDelay; }
    public void setIfTransitDelay(short ifTransitDelay) { this.ifTransitDelay = ifTransitDelay; }

    public short getIfRetransitInterval() { return ifRetransitInterval; }
    public void setIfRetransitInterval(short ifRetransitInterval) { this.ifRetransitInterval = ifRetransitInterval; }

    public int getIfMetric() { return ifMetric; }
    public void setIfMetric(int ifMetric) { this.ifMetric = ifMetric; }
}
