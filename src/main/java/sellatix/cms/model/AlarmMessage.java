package sellatix.cms.model;

/**
 * An alarm message of a node, as AlarmMessageFactory converts it from and to the IDL struct
 * sAlarmMessage: the object in alarm, the alarm state, the time (seconds) and the sequence and
 * reference numbers.
 */
public class AlarmMessage implements IAlarmMessage
{
    private final IObjectIdent object;
    private final IOneAlarmState alarm;
    /**
     * The time is in seconds. The sequence and reference numbers are signed 16-bit values, so a
     * number above 32767 reads back negative; mask it with 0xFFFF to get it unsigned.
     */
    private final int timeStamp;
    private final short seqNum;
    private final short refNum;

    public AlarmMessage(IObjectIdent object, IOneAlarmState alarm, int timeStamp, short seqNum, short refNum) {
        this.object = object;
        this.alarm = alarm;
        this.timeStamp = timeStamp;
        this.seqNum = seqNum;
        this.refNum = refNum;
    }

    public IObjectIdent getObject() { return object; }
    public IOneAlarmState getAlarm() { return alarm; }
    public int getTimeStamp() { return timeStamp; }
    public short getSeqNum() { return seqNum; }
    public short getRefNum() { return refNum; }
}
