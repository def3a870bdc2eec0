package sellatix.util.job;

/**
 * Told once every job of a JobGroup has finished.
 */
public interface IJobGroupListener {

    /**
     * Called on the thread that records the last finish, outside the group's lock.
     */
    void jobGroupFinished(JobGroup group);
}
