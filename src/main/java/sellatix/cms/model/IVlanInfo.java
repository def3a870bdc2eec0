package sellatix.cms.model;

public interface IVlanInfo
{
    public short getVlanId();
    public String getVlanName();
}
