package sellatix.cms.model;

public interface IDccOspfArea
{
    public IIpAddr getAreaId();
    public int getDccIndex();
    public void setAreaId(IIpAddr areaId);
}
