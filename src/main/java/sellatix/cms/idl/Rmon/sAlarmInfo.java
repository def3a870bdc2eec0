/*
 * Plain data struct pairing an alarm index with its admin info; sAlarmInfoHelper marshals
 * alarmIndex as an unsigned 16-bit value and then adminInfo.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.IDLEntity;

//----------------------------------------------------------------
//        sAlarmInfo
public final class sAlarmInfo implements IDLEntity {

    public sAlarmInfo() {
    }

    public sAlarmInfo(short alarmIndex, sAlarmAdminInfo adminInfo) {
        this.alarmIndex = alarmIndex;
        this.adminInfo = adminInfo;
    }

    public short alarmIndex;
    public sAlarmAdminInfo adminInfo;
}
