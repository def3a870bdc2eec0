package sellatix.util.job;

/**
 * A unit of background work run by a JobController thread.
 */
public interface IJobControl {

    /**
     * Used in the log line when executeJob throws. A null status from executeJob counts as
     * complete.
     */
    String getName();

    /** Does the work on a controller thread and tells how it ended. */
    JobStatus executeJob() throws Exception;

    /** Asks a running job to stop as soon as it can. */
    void abortJob();
}
