/*
 * CORBA struct combining an alarm index with that alarm's admin settings and its run-time state,
 * which is the element type of sAlarmCombinedInfoList.
 */
package sellatix.cms.idl.FCMedia;

public final class sAlarmCombinedInfo implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Carried as a CORBA unsigned short, so 65535 on the wire shows up here as -1.
     */
    public short alarmIndex;
    public sellatix.cms.idl.FCMedia.sAlarmAdminInfo adminInfo;
    public sellatix.cms.idl.Rmon.sAlarmRunTimeInfo runTimeInfo;

    public sAlarmCombinedInfo ()
    {
    } // ctor

    public sAlarmCombinedInfo (short alarmIndex, sellatix.cms.idl.FCMedia.sAlarmAdminInfo adminInfo, sellatix.cms.idl.Rmon.sAlarmRunTimeInfo runTimeInfo)
    {
        this.alarmIndex = alarmIndex;
        this.adminInfo = adminInfo;
        this.runTimeInfo = runTimeInfo;
    } // ctor

} // class sAlarmCombinedInfo
