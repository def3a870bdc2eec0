package sellatix.cms.model;

/**
 * An alarm message from a node: the alarm, the object it is raised on, and its sequence and time.
 */
public interface IAlarmMessage
{
    public IOneAlarmState getAlarm();
    public IObjectIdent getObject();
    public short getRefNum();
    /**
     * Sequence and reference numbers are shorts, so they lie between -32768 and 32767.
     */
    public short getSeqNum();
    public int getTimeStamp();
}
