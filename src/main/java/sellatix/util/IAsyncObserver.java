package sellatix.util;

import sellatix.util.job.JobStatus;

/**
 * Told of the progress and the end of work that runs in another thread.
 */
public interface IAsyncObserver {
    /**
     * The notifier tells which source reports, so one observer can follow several jobs.
     */
    void asyncUpdate(Object notifier, JobStatus status);
}
