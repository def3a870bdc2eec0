package sellatix.cms.model;

/**
 * The UPSR attributes of an STS path selector.
 */
public interface IStsUpsrAttributes
{
    /**
     * Read-only: these match the UPSR setters of IStsConnectionModel.
     */
    public IRevertiveBehavior getUpsrReversion();
    public short getUpsrSdBerLevel();
    public short getUpsrSfBerLevel();
    public boolean getUpsrSwitchOnPdiP();
}
