package sellatix.cms.model;

/**
 * Optional path selector attributes given when a connection is created.
 */
public interface ISelectorAttrsOpt
{
    /**
     * The only optional attribute carried is the HO UPSR set.
     */
    public IHoUpsrAttributes getHoUpsrAttributes();
    public void setHoUpsrAttributes(IHoUpsrAttributes hoUpsrAttributes);
}
