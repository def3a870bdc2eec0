package sellatix.cms.model;

/**
 * The OSPF area of a DCC.
 */
public interface IDccOspfArea
{
    public IIpAddr getAreaId();
    public int getDccIndex();
    /**
     * Only the area id can be set; the DCC index has no setter.
     */
    public void setAreaId(IIpAddr areaId);
}
