/*
 * Plain data holder for a LAN RIP setting: admin state, authentication type and key, RIP version
 * and default metric. The fields are public and are set directly or all at once through the full
 * constructor; authKey alone starts non-null.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.portable.IDLEntity;

public final class sLanRipConfig implements IDLEntity {
    public boolean ifAdminStat;
    public eOspfAuthType authType;
    public String authKey = "";
    public eRipVersionType ripVersionType;
    public short defaultMetric;
    
    public sLanRipConfig () {}

    public sLanRipConfig (boolean ifAdminStat, eOspfAuthType authType, String authKey, eRipVersionType ripVersionType, short defaultMetric) {
        this.ifAdminStat = ifAdminStat;
        this.authType = authType;
        this.authKey = authKey;
        this.ripVersionType = ripVersionType;
        this.defaultMetric = defaultMetric;
    }
}
