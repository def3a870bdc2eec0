package sellatix.cms.model;

/**
 * The id and name of a VLAN.
 */
public interface IVlanInfo
{
    /**
     * Id and name only, with no setters.
     */
    public short getVlanId();
    public String getVlanName();
}
