package sellatix.cms.model;

public interface IAlarmMessage
{
    public IOneAlarmState getAlarm();
    public IObjectIdent getObject();
    public short getRefNum();
    public short getSeqNum();
    public int getTimeStamp();
}
