package sellatix.cms.model;

public interface IStsUpsrAttributes
{
    public IRevertiveBehavior getUpsrReversion();
    public short getUpsrSdBerLevel();
    public short getUpsrSfBerLevel();
    public boolean getUpsrSwitchOnPdiP();
}
