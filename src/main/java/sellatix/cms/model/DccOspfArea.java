package sellatix.cms.model;

/**
 * The OSPF area of one DCC of a node, as DccOspfAreaFactory converts it from and to the IDL
 * struct sDccOspfArea.
 */
public class DccOspfArea implements IDccOspfArea
{
    private final int dccIndex;
    /**
     * Not final: the area ID can change in place, while the DCC index stays fixed for the object's
     * life.
     */
    private IIpAddr areaId;

    public DccOspfArea(int dccIndex, IIpAddr areaId) {
        this.dccIndex = dccIndex;
        this.areaId = areaId;
    }

    public int getDccIndex() {
        return dccIndex;
    }

    public IIpAddr getAreaId() {
        return areaId;
    }

    public void setAreaId(IIpAddr areaId) {
        this.areaId = areaId;
    }
}
