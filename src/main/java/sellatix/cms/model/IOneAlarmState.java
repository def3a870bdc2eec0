/*
 * Read-only state of one alarm: condition, severity, service, subtype, two int data values, an
 * optional name and description, and state and suppress flags held as chars.
 */
package sellatix.cms.model;

/**
 * The state of one alarm.
 */
public interface IOneAlarmState
{
    public short getCondition();
    public int getDat();
    public int getDat2();
    public String getOptionalDesc();
    public String getOptionalName();
    public int getService();
    public int getSeverity();
    public char getState();
    public int getSubtype();
    public char getSuppressFlag();
}
