/*
 * A mutable holder for the SF and SD BER levels, the reversion behaviour and the switch-on-PDI-P
 * flag of a UPSR setting. Each has its own getter and setter, and no value is checked or
 * converted.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IStsUpsrAttributes;

public class StsUpsrAttributes implements IStsUpsrAttributes
{

    protected short upsrSfBerLevel;
    protected short upsrSdBerLevel;
    protected IRevertiveBehavior upsrReversion;
    protected boolean upsrSwitchOnPdiP;

    /**
     * Leaves both levels at 0, the flag false and the reversion null until the setters are called.
     */
    public StsUpsrAttributes()
    {
    }

    /**
     * The SF level comes before the SD level. Both are shorts, so swapped arguments compile and
     * store each level in the other field.
     */
    public StsUpsrAttributes(short upsrSfBerLevel, short upsrSdBerLevel,
            IRevertiveBehavior upsrReversion, boolean upsrSwitchOnPdiP)
    {

        this.upsrSfBerLevel = upsrSfBerLevel;
        this.upsrSdBerLevel = upsrSdBerLevel;
        this.upsrReversion = upsrReversion;
        this.upsrSwitchOnPdiP = upsrSwitchOnPdiP;
    }

    public short getUpsrSfBerLevel()
    {
        return upsrSfBerLevel;
    }

    public void setUpsrSfBerLevel(short upsrSfBerLevel)
    {
        this.upsrSfBerLevel = upsrSfBerLevel;
    }

    public short getUpsrSdBerLevel()
    {
        return upsrSdBerLevel;
    }

    public void setUpsrSdBerLevel(short upsrSdBerLevel)
    {
        this.upsrSdBerLevel = upsrSdBerLevel;
    }

    public IRevertiveBehavior getUpsrReversion()
    {
        return upsrReversion;
    }

    public void setUpsrReversion(IRevertiveBehavior upsrReversion)
    {
        this.upsrReversion = upsrReversion;
    }

    public boolean getUpsrSwitchOnPdiP()
    {
        return upsrSwitchOnPdiP;
    }

    public void setUpsrSwitchOnPdiP(boolean upsrSwitchOnPdiP)
    {
        this.upsrSwitchOnPdiP = upsrSwitchOnPdiP;
    }

}
