package sellatix.cms.model;

public interface ISelectorAttrsOpt
{
    public IHoUpsrAttributes getHoUpsrAttributes();
    public void setHoUpsrAttributes(IHoUpsrAttributes hoUpsrAttributes);
}
