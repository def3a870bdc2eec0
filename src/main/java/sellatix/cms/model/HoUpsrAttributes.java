/*
 * A plain holder for the UPSR settings of a high-order path: the SF and SD BER levels, the
 * reversion behaviour and the switch-on-PDI-P flag. It serves as both IHoUpsrAttributes and
 * IStsUpsrAttributes, with getters and setters that read and write the fields directly, without
 * checks.
 */
package sellatix.cms.model;

public class HoUpsrAttributes 
    implements IHoUpsrAttributes, IStsUpsrAttributes {

    /**
     * The zero-arg constructor leaves both levels at 0, reversion null and the flag false.
     */
    protected short upsrSfBerLevel;
    protected short upsrSdBerLevel;
    /**
     * Held by reference. The setter and the constructor store whatever object they are given.
     */
    protected IRevertiveBehavior upsrReversion;
    protected boolean upsrSwitchOnPdiP;

    // Zero Arg Constructor
    public HoUpsrAttributes() {
    }

    // Convenience Constructor
    public HoUpsrAttributes(short upsrSfBerLevel,
                                  short upsrSdBerLevel,
                                  IRevertiveBehavior upsrReversion,
                                  boolean upsrSwitchOnPdiP) {
        this.upsrSfBerLevel = upsrSfBerLevel;
        this.upsrSdBerLevel = upsrSdBerLevel;
        this.upsrReversion = upsrReversion;
        this.upsrSwitchOnPdiP = upsrSwitchOnPdiP;
    }

    public short getUpsrSfBerLevel() {
        return upsrSfBerLevel;
    }

    public void setUpsrSfBerLevel(short sf) {
        upsrSfBerLevel = sf;
    }

    public short getUpsrSdBerLevel() {
        return upsrSdBerLevel;
    }

    public void setUpsrSdBerLevel(short sd) {
        upsrSdBerLevel = sd;
    }

    public IRevertiveBehavior getUpsrReversion() {
        return upsrReversion;
    }

    public void setUpsrReversion(IRevertiveBehavior reversion) {
        upsrReversion = reversion;
    }

    public boolean getUpsrSwitchOnPdiP() {
        return upsrSwitchOnPdiP;
    }

    public void setUpsrSwitchOnPdiP(boolean enableSwitchOnPdiP) {
        upsrSwitchOnPdiP = enableSwitchOnPdiP;
    }
} // HoUpsrAttributes
