package sellatix.cms.ui.provalarms;

/**
 * One object/condition alarm entry with its current and previous severity; ordering and identity
 * use the combined key.
 */
public class ProvAlarmable implements Comparable
{
    // separates object and condition components in toString and getKey methods
    public static final String OBJ_COND_DELIMITER = "::";

    // the object associated with the alarm entry (interface, attribute,
    // ds1, etc...)
    protected String objectName;

    // the condition associated with the alarm/object entry (loss of frame,
    // etc...)
    protected String condition;

    // the severity for that object/condition pair (could be null if none set)
    // the severity is a value like NR, MJ, MN, CR, etc...
    protected Integer severity;

    // the old severity, kept for restoring the severity
    protected Integer oldSeverity; // could be null if none set

    // the order of this alarmable entry (since it becomes part of a list that
    // gets sorted)
    protected int order;

    /**
     * Returns a copy of this alarmable object
     */
    public ProvAlarmable copy()
    {
        // Object name and condition are trimmed again by the constructor, which is harmless
        // because they are already trimmed.
        ProvAlarmable retval = new ProvAlarmable(getObjectName(), getCondition());
        retval.setOldSeverity(oldSeverity);
        retval.setSeverity(severity);
        // The severities are Integer references and are shared by the copy, not duplicated.
        retval.setOrder(order);
        return retval;
    }

    /**
     * Returns the objectName attribute of the ProvAlarmable object
     */
    public String getObjectName()
    {
        return objectName;
    }

    /**
     * Gets the order attribute of the ProvAlarmable object
     */
    public int getOrder()
    {
        return order;
    }

    /**
     * Sets the order attribute of the ProvAlarmable object
     */
    public void setOrder(int nOrder)
    {
        order = nOrder;
    }

    /**
     * Returns the condition attribute of the ProvAlarmable object
     */
    public String getCondition()
    {
        return condition;
    }

    /**
     * Sets the condition attribute of the ProvAlarmable object
     */
    public void setCondition(String cond)
    {
        condition = cond;
    }

    /**
     * Sets the severity attribute of the ProvAlarmable object
     */
    public void setSeverity(Integer caz)
    {
        severity = caz;
    }

    /**
     * Returns the severity attribute of the ProvAlarmable object
     */
    public Integer getSeverity()
    {
        return severity;
    }

    /**
     * Sets the oldSeverity attribute of the ProvAlarmable object
     */
    public void setOldSeverity(Integer caz)
    {
        oldSeverity = caz;
    }

    /**
     * Returns the oldSeverity attribute of the ProvAlarmable object
     */
    public Integer getOldSeverity()
    {
        return oldSeverity;
    }

    /**
     * Constructor for the ProvAlarmable object
     */
    public ProvAlarmable(String name, String cond)
    {
        // Both arguments must be non-null; a null name or condition throws a NullPointerException
        // here.
        objectName = name.trim();
        condition = cond.trim();
    }

    public String toString()
    {
        // For example, object "DS1" and condition "LOF" give the key "DS1::LOF".
        return (objectName + OBJ_COND_DELIMITER + condition);
    }

    public String getKey()
    {
        return toString();
    }

    /**
     * Sorting follows the key string, so order and severity have no effect; obj must not be null.
     */
    public int compareTo(Object obj)
    {
        // make sure things are sorted by key
        return this.toString().compareTo(obj.toString());
    }

}
