package sellatix.cms.model.event;

/**
 * Counts of the active alarms by severity.
 */
public interface IAlarmStatus {

    /** 3 for critical, 2 for major, 1 for minor, 0 when no alarm is active. */
    public int getHighestSeverity();

    /**
     * Whenever this is above zero, getHighestSeverity is 3.
     */
    public int critical();

    public int major();

    public int minor();
}
