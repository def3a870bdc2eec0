package sellatix.cms.model;

/**
 * The id and name of a VLAN, as VlanInfoFactory converts them from and to the IDL struct
 * sVlanInfo.
 */
public class VlanInfo implements IVlanInfo
{
    private final short vlanId;
    private final String vlanName;

    public VlanInfo(short vlanId, String vlanName) {
        this.vlanId = vlanId;
        this.vlanName = vlanName;
    }

    public short getVlanId() {
        return vlanId;
    }

    public String getVlanName() {
        return vlanName;
    }

    /** VLANs are equal when their ids are; the name plays no part. */
    public boolean equals(Object o) {
        return o instanceof IVlanInfo && ((IVlanInfo) o).getVlanId() == vlanId;
    }

    /**
     * The short id widens to int, so equal ids always hash alike. Other IVlanInfo implementations
     * must hash by the id too.
     */
    public int hashCode() {
        return vlanId;
    }

    public String toString() {
        return vlanId + " (" + vlanName + ")";
    }
}
