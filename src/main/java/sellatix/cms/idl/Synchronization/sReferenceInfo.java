/*
 * Eleven-field record of numbering, admin state, protection and selection flags, two stable times
 * and SSM state. It is sent as an IDLEntity and streamed by sReferenceInfoHelper in declaration
 * order.
 */
package sellatix.cms.idl.Synchronization;

public final class sReferenceInfo implements org.omg.CORBA.portable.IDLEntity
{
    public short refNum;
    public int index;
    public sellatix.cms.idl.Common.eAdminState adminStatus;
    public boolean isProtect;
    public int stableTime;
    public boolean currentSelected;
    public boolean ssmOn;
    public sellatix.cms.idl.Common.eQualityLevel ssmQuality;
    public sellatix.cms.idl.Synchronization.eReferenceCondition refCondition;
    public boolean isSSMValid;
    public int ssmStableTime;

    /**
     * The three enum fields start null, and the numeric and boolean fields start at 0 and false.
     */
    public sReferenceInfo () {
    }

    /**
     * Stores each argument without checks. The two time fields travel as unsigned longs, so a
     * negative int here stands for a wire value above 2147483647.
     */
    public sReferenceInfo (short refNum, int index, sellatix.cms.idl.Common.eAdminState adminStatus, boolean isProtect, int stableTime, boolean currentSelected, boolean ssmOn, sellatix.cms.idl.Common.eQualityLevel ssmQuality, sellatix.cms.idl.Synchronization.eReferenceCondition refCondition, boolean isSSMValid, int ssmStableTime)
    {
        this.refNum = refNum;
        this.index = index;
        this.adminStatus = adminStatus;
        this.isProtect = isProtect;
        this.stableTime = stableTime;
        this.currentSelected = currentSelected;
        this.ssmOn = ssmOn;
        this.ssmQuality = ssmQuality;
        this.refCondition = refCondition;
        this.isSSMValid = isSSMValid;
        this.ssmStableTime = ssmStableTime;
    }
} // class sReferenceInfo
