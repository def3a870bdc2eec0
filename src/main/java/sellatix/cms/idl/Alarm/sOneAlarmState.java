/*
 * Data struct for a single alarm state entry, holding a condition, severity, service, two char
 * flags, three int fields and two optional text fields.
 */
package sellatix.cms.idl.Alarm;

public final class sOneAlarmState implements org.omg.CORBA.portable.IDLEntity {

    public short condition;
    public eSeverity severity;
    public eService service;
    public char state;
    public int subtype;
    public int data1;
    public int data2;
    public char suppressflag;
    /**
     * The two strings start as empty rather than null. The no-argument constructor leaves severity
     * and service null and the char fields at zero.
     */
    public String optionalName = "";
    public String optionalDesc = "";

    public sOneAlarmState() {
    }

    public sOneAlarmState(short condition, eSeverity severity, eService service, char state, int subtype, int data1, int data2, char suppressflag, String optionalName, String optionalDesc) {
        this.condition = condition;
        this.severity = severity;
        this.service = service;
        this.state = state;
        this.subtype = subtype;
        this.data1 = data1;
        this.data2 = data2;
        this.suppressflag = suppressflag;
        this.optionalName = optionalName;
        this.optionalDesc = optionalDesc;
    }

}
