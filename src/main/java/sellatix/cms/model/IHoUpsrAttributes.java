/*
 * Declares a get/set pair for each of four UPSR settings of a high order path selector: reversion,
 * SD BER level, SF BER level and PDI-P switching. None of these calls declares a checked
 * exception.
 */
package sellatix.cms.model;

/**
 * The UPSR attributes of a high order path selector.
 */
public interface IHoUpsrAttributes
{
    public IRevertiveBehavior getUpsrReversion();
    public short getUpsrSdBerLevel();
    public short getUpsrSfBerLevel();
    public boolean getUpsrSwitchOnPdiP();
    public void setUpsrReversion(IRevertiveBehavior reversion);
    public void setUpsrSdBerLevel(short sd);
    public void setUpsrSfBerLevel(short sf);
    public void setUpsrSwitchOnPdiP(boolean enableSwitchOnPdiP);
}
