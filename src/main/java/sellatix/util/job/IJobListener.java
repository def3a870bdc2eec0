package sellatix.util.job;

/**
 * Follows each job of a JobGroup through waiting, running and finished. The data is the user
 * object given to the group.
 */
public interface IJobListener {

    /**
     * Called on the submitting thread, before the job is queued.
     */
    void jobWaiting(JobGroup group, IJobControl job, JobStatus status, Object data);

    void jobRunning(JobGroup group, IJobControl job, JobStatus status, Object data);

    /**
     * Called at most once per job.
     */
    void jobFinished(JobGroup group, IJobControl job, JobStatus status, Object data);
}
