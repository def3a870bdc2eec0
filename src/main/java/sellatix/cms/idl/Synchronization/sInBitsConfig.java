/*
 * Plain data record of nine public fields for one input configuration, sent across CORBA as an
 * IDLEntity. sInBitsConfigHelper reads and writes these fields in declaration order, and
 * sInBitsConfigHolder wraps one instance for stream use.
 */
package sellatix.cms.idl.Synchronization;

public final class sInBitsConfig implements org.omg.CORBA.portable.IDLEntity
{
    public sellatix.cms.idl.If.eAdminStatus adminStatus;
    public sellatix.cms.idl.Ds123Media.eLineType framing;
    public sellatix.cms.idl.Ds123Media.eLineCoding coding;
    public boolean syncMessageIn;
    public sellatix.cms.idl.Common.eQualityLevel assumedQuality;
    public sellatix.cms.idl.Common.eQualityLevel aisThreshold;
    public sellatix.cms.idl.Synchronization.eCableType cableSelection;
    public sellatix.cms.idl.Ds123Media.eSaBit saBit;
    public sellatix.cms.idl.Synchronization.eBitsLBO bitsLBO;

    /**
     * Leaves every enum reference null and syncMessageIn false. sInBitsConfigHelper.write passes
     * those nulls straight to the enum helpers, so set every enum field before writing.
     */
    public sInBitsConfig () {
    }

    /**
     * Copies each argument into the matching field without checks, so null enum values are stored
     * as given.
     */
    public sInBitsConfig (sellatix.cms.idl.If.eAdminStatus adminStatus, sellatix.cms.idl.Ds123Media.eLineType framing, sellatix.cms.idl.Ds123Media.eLineCoding coding, boolean syncMessageIn, sellatix.cms.idl.Common.eQualityLevel assumedQuality, sellatix.cms.idl.Common.eQualityLevel aisThreshold, sellatix.cms.idl.Synchronization.eCableType cableSelection, sellatix.cms.idl.Ds123Media.eSaBit saBit, sellatix.cms.idl.Synchronization.eBitsLBO bitsLBO)
    {
        this.adminStatus = adminStatus;
        this.framing = framing;
        this.coding = coding;
        this.syncMessageIn = syncMessageIn;
        this.assumedQuality = assumedQuality;
        this.aisThreshold = aisThreshold;
        this.cableSelection = cableSelection;
        this.saBit = saBit;
        this.bitsLBO = bitsLBO;
    }
} // class sInBitsConfig
