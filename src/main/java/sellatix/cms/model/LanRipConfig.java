/*
 * Holds the RIP settings of one LAN interface as plain mutable fields, filled by the constructor
 * and changed one at a time through the setters. No value is checked, converted or copied on the
 * way in or out, so the ranges of the code numbers are left to whoever builds or edits the object.
 */
package sellatix.cms.model;

/**
 * The RIP settings of a node's LAN interface, as LanRipConfigFactory converts them from and to
 * the IDL struct sLanRipConfig.
 */
public class LanRipConfig implements ILanRipConfig
{
    private boolean ifAdminStat;
    private int authType;
    private String authKey;
    private int ripVersionType;
    /**
     * Kept as a short, so a metric outside -32768..32767 cannot be held here.
     */
    private short defaultMetric;

    public LanRipConfig(boolean ifAdminStat, int authType, String authKey, int ripVersionType, short defaultMetric) {
        this.ifAdminStat = ifAdminStat;
        this.authType = authType;
        // The key is kept by reference, and null is accepted as given.
        this.authKey = authKey;
        this.ripVersionType = ripVersionType;
        this.defaultMetric = defaultMetric;
    }

    public boolean getIfAdminStat() { return ifAdminStat; }
    public void setIfAdminStat(boolean ifAdminStat) { this.ifAdminStat = ifAdminStat; }

    /** An eOspfAuthType value. */
    public int getAuthType() { return authType; }
    public void setAuthType(int authType) { this.authType = authType; }

    public String getAuthKey() { return authKey; }
    public void setAuthKey(String authKey) { this.authKey = authKey; }

    /** An eRipVersionType value. */
    public int getRipVersionType() { return ripVersionType; }
    public void setRipVersionType(int ripVersionType) { this.ripVersionType = ripVersionType; }

    public short getDefaultMetric() { return defaultMetric; }
    public void setDefaultMetric(short defaultMetric) { this.defaultMetric = defaultMetric; }
}
