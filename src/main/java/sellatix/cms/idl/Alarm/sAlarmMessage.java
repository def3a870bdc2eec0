/*
 * Plain data record for one alarm report: the object it concerns, its alarm state, a timestamp and
 * two short counters, all public fields.
 */
package sellatix.cms.idl.Alarm;

import org.omg.CORBA.portable.IDLEntity;

public final class sAlarmMessage implements IDLEntity {
    /**
     * Stores the given references directly.
     */
    public sAlarmMessage(sObjectIdent objectIdent, sellatix.cms.idl.Alarm.sOneAlarmState alarmState, int timeStamp, short seqNum, short refNum) {
        this.objectIdent = objectIdent;
        this.alarmState = alarmState;
        this.timeStamp = timeStamp;
        this.seqNum = seqNum;
        this.refNum = refNum;
    }

	public sObjectIdent objectIdent;

	public sOneAlarmState alarmState;

	public int timeStamp;

	public short seqNum;

	public short refNum;

    /**
     * Leaves both object fields null and all numbers at zero until the fields are assigned.
     */
    public sAlarmMessage() {}
}
