package sellatix.cms.model;

public interface ILanRipConfigModel
{
    public ILanRipConfig getLanRipConfig();
    public IRouteEntry[] getRipRoutingTable();
    public void setLanRipConfig(ILanRipConfig config) throws LanOspfAlreadyRun, InvalidRipCost;
}
