package sellatix.cms.model;

/**
 * The LAN RIP settings of a node and its RIP routing table.
 */
public interface ILanRipConfigModel
{
    public ILanRipConfig getLanRipConfig();
    public IRouteEntry[] getRipRoutingTable();
    /**
     * Setting can fail with LanOspfAlreadyRun or InvalidRipCost; the getters declare nothing.
     */
    public void setLanRipConfig(ILanRipConfig config) throws LanOspfAlreadyRun, InvalidRipCost;
}
