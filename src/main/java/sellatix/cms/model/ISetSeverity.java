package sellatix.cms.model;

/**
 * The severities an alarm can be set to.
 */
public interface ISetSeverity
{
    /** Severity choices of an alarm profile entry; each value indexes the severity labels of the alarm profile table. */
    public static final Integer SET_NOT_REPORTED = Integer.valueOf(0);
    /**
     * These are Integer objects: compare them with equals or intValue, because == compares
     * references, not values.
     */
    public static final Integer SET_NOT_ALARMED = Integer.valueOf(1);
    public static final Integer SET_MINOR = Integer.valueOf(2);
    public static final Integer SET_MAJOR = Integer.valueOf(3);
    public static final Integer SET_CRITICAL = Integer.valueOf(4);
    /** No severity of its own: the default one is used. */
    public static final Integer SET_UNSET = Integer.valueOf(5);
    /** The severity is inherited. */
    public static final Integer SET_TRANSPARENT = Integer.valueOf(6);
}
