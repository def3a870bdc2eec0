package sellatix.util.job;

/**
 * Receives the progress of a running job.
 */
public interface IJobProgressControl {

    /** Percent done, 0 to 100; a value outside that range means no percentage is known. */
    void setPercentCompleted(int percent);

    /**
     * Text describing the job's current step.
     */
    void setProgressText(String text);
}
