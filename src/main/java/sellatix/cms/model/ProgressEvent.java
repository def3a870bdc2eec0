package sellatix.cms.model;

/**
 * An event of the login procedure that ProgressManager sends its observers. eventCode is 1 for
 * a step started, 2 a warning, 3 step information, 4 success and 5 failure of the whole
 * procedure; exception is set for warnings and failures.
 */
public class ProgressEvent
{
    public final int eventCode;
    public final int stepIndex;
    public final String stepDescriptor;
    public final Exception exception;

    /**
     * Values are stored as given; exception may be null.
     */
    public ProgressEvent(int eventCode, int stepIndex, String stepDescriptor, Exception exception) {
        this.eventCode = eventCode;
        this.stepIndex = stepIndex;
        this.stepDescriptor = stepDescriptor;
        this.exception = exception;
    }

    public String toString() {
        // The exception part is left out when exception is null.
        return "ProgressEvent[" + eventCode + ", step " + stepIndex + ", " + stepDescriptor
            + (exception == null ? "" : ", " + exception) + "]";
    }
}
