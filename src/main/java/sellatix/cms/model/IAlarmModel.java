package sellatix.cms.model;

public interface IAlarmModel
{
    public IStringTag[] getAlarmProfileList();
    public String getAlarmSeveritiesFromProfile(String string);
    public IStringTag[] getAlarmableList();
    public void setAlarmProfile(String alarmName, String alarmSeverityStr) throws InvalidData, ObjNotFound;
}
