/*
 * Plain CORBA struct holding one alarm's admin settings for an interface: the sampled statistic,
 * alarm and sample types, interval, rising and falling thresholds, and a fixed-width owner field.
 * sAlarmAdminInfoHelper marshals these fields in declaration order.
 */
package sellatix.cms.idl.FCMedia;

public final class sAlarmAdminInfo implements org.omg.CORBA.portable.IDLEntity
{
    public int ifIndex;
    public sellatix.cms.idl.FCMedia.eFCStatsId variable;
    public sellatix.cms.idl.Rmon.eAlarmType alarmType;
    public sellatix.cms.idl.Rmon.eAlarmSampleType sampleType;
    public int interval;
    public long risingThreshold;
    public long fallingThreshold;
    /**
     * Must hold at least 32 chars before marshalling: sAlarmAdminInfoHelper.write sends exactly
     * the first 32 and throws MARSHAL on a shorter array, while read always allocates exactly 32.
     */
    public char[] alarmOwner;

    public sAlarmAdminInfo ()
    {
    } // ctor

    public sAlarmAdminInfo (int ifIndex, sellatix.cms.idl.FCMedia.eFCStatsId variable, sellatix.cms.idl.Rmon.eAlarmType alarmType, sellatix.cms.idl.Rmon.eAlarmSampleType sampleType, int interval, long risingThreshold, long fallingThreshold, char[] alarmOwner)
    {
        this.ifIndex = ifIndex;
        this.variable = variable;
        this.alarmType = alarmType;
        this.sampleType = sampleType;
        this.interval = interval;
        this.risingThreshold = risingThreshold;
        this.fallingThreshold = fallingThreshold;
        this.alarmOwner = alarmOwner;
    } // ctor

} // class sAlarmAdminInfo
