package sellatix.cms.model;

/**
 * The alarm profiles of a node and the alarmable objects they apply to.
 */
public interface IAlarmModel
{
    public IStringTag[] getAlarmProfileList();
    public String getAlarmSeveritiesFromProfile(String string);
    public IStringTag[] getAlarmableList();
    /**
     * Can fail with InvalidData or ObjNotFound, and callers must handle both.
     */
    public void setAlarmProfile(String alarmName, String alarmSeverityStr) throws InvalidData, ObjNotFound;
}
