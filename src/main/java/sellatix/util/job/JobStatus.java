package sellatix.util.job;

/**
 * State of a job: 0 waiting, 1 running, 2 failed, 3 aborted, 4 complete; a new status with no
 * value given is not yet submitted. The result holds the outcome, for a failure the exception.
 */
public class JobStatus {

    /**
     * A job not yet submitted; it is not finished and has no status string.
     */
    public static final int NONE = -1;
    public static final int WAITING = 0;
    public static final int RUNNING = 1;
    public static final int FAILED = 2;
    public static final int ABORTED = 3;
    public static final int COMPLETE = 4;

    /** Shared status of a job that completed with no result. */
    public static final JobStatus JOB_COMPLETE = new JobStatus(COMPLETE);

    /**
     * Indexed by value; ABORTED shows as "Cancelled".
     */
    private static final String[] STATUS_STRINGS = {
        "Waiting", "Running", "Failed", "Cancelled", "Complete" };

    private final int value;
    private Object result;

    public JobStatus() {
        this(NONE);
    }

    public JobStatus(int value) {
        this(value, null);
    }

    public JobStatus(int value, Object result) {
        this.value = value;
        this.result = result;
    }

    public int value() {
        return value;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public boolean isFinished() {
        // NONE, WAITING and RUNNING are unfinished. JobGroup ignores every finish after the first.
        return value == FAILED || value == ABORTED || value == COMPLETE;
    }

    public String getStatusString() {
        // NONE and unknown values give an empty string.
        return value >= 0 && value < STATUS_STRINGS.length ? STATUS_STRINGS[value] : "";
    }

    public String toString() {
        return getStatusString() + (result != null ? ": " + result : "");
    }
}
