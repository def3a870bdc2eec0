package sellatix.cms.model;

/**
 * The RIP settings of the LAN port of a node.
 */
public interface ILanRipConfig
{
    public String getAuthKey();
    public int getAuthType();
    /**
     * The default metric is a short, while the auth and version types are ints.
     */
    public short getDefaultMetric();
    public boolean getIfAdminStat();
    public int getRipVersionType();
    public void setAuthKey(String authKey);
    public void setAuthType(int authType);
    public void setDefaultMetric(short defaultMetric);
    public void setIfAdminStat(boolean ifAdminStat);
    public void setRipVersionType(int ripVersionType);
}
