package sellatix.cms.model;

/**
 * The state of one alarm condition, as OneAlarmStateFactory converts it from and to the IDL
 * struct sOneAlarmState: the condition, severity (eSeverity value) and service effect (eService
 * value), whether it is raised or cleared, and its extra data.
 */
public class OneAlarmState implements IOneAlarmState
{
    /**
     * All fields are final and there are no setters, so an instance never changes after
     * construction.
     */
    private final short condition;
    private final int severity;
    private final int service;
    private final char state;
    private final int subtype;
    private final int dat;
    private final int dat2;
    private final char suppressFlag;
    private final String optionalName;
    private final String optionalDesc;

    /**
     * Nothing is checked here. Severity and service are kept as raw ints, not tested against
     * eSeverity or eService, and either string may be null.
     */
    public OneAlarmState(short condition, int severity, int service, char state, int subtype,
                         int dat, int dat2, char suppressFlag, String optionalName, String optionalDesc) {
        this.condition = condition;
        this.severity = severity;
        this.service = service;
        this.state = state;
        this.subtype = subtype;
        this.dat = dat;
        this.dat2 = dat2;
        this.suppressFlag = suppressFlag;
        this.optionalName = optionalName;
        this.optionalDesc = optionalDesc;
    }

    public short getCondition() { return condition; }
    public int getSeverity() { return severity; }
    public int getService() { return service; }
    public char getState() { return state; }
    public int getSubtype() { return subtype; }
    public int getDat() { return dat; }
    public int getDat2() { return dat2; }
    public char getSuppressFlag() { return suppressFlag; }
    public String getOptionalName() { return optionalName; }
    public String getOptionalDesc() { return optionalDesc; }
}
