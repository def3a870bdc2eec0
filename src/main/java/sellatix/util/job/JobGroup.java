/*
 * Holds a fixed array of jobs with one status each. The controller updates the status as each job
 * waits, runs and finishes, and each change goes to the optional job listener along with the user
 * object. The group's monitor guards the status array and the finish count, and listeners are
 * called only after it is released. When the count reaches the number of jobs, the optional group
 * listener is told.
 */
package sellatix.util.job;

/**
 * Jobs submitted together to a JobController. The job listener follows each job, and the group
 * listener is told once all of them have finished; getJobStatusList then gives each job's
 * status in job order.
 */
public class JobGroup {

    private final IJobControl[] jobs;
    private final JobStatus[] statusList;
    private final IJobListener jobListener;
    private final IJobGroupListener groupListener;
    private final Object userObject;
    private int finishedCount;

    public JobGroup(IJobControl[] jobs, IJobGroupListener groupListener, Object userObject) {
        this(jobs, null, groupListener, userObject);
    }

    public JobGroup(IJobControl job, IJobListener jobListener, Object userObject) {
        this(new IJobControl[] { job }, jobListener, null, userObject);
    }

    public JobGroup(IJobControl[] jobs, IJobListener jobListener, IJobGroupListener groupListener,
                    Object userObject) {
        // Copied, so later changes to the caller's array don't change the group.
        this.jobs = jobs.clone();
        this.jobListener = jobListener;
        this.groupListener = groupListener;
        this.userObject = userObject;
        statusList = new JobStatus[jobs.length];
        // Slots start as NONE statuses rather than null, so jobFinished can call isFinished on any
        // slot.
        for (int i = 0; i < statusList.length; i++) statusList[i] = new JobStatus();
    }

    public Object getUserObject() {
        return userObject;
    }

    public IJobControl[] getJobList() {
        return jobs.clone();
    }

    public synchronized JobStatus[] getJobStatusList() {
        return statusList.clone();
    }

    void jobWaiting(int index) {
        JobStatus s = new JobStatus(JobStatus.WAITING);
        synchronized (this) {
            statusList[index] = s;
        }
        if (jobListener != null) jobListener.jobWaiting(this, jobs[index], s, userObject);
    }

    void jobRunning(int index) {
        JobStatus s = new JobStatus(JobStatus.RUNNING);
        synchronized (this) {
            statusList[index] = s;
        }
        if (jobListener != null) jobListener.jobRunning(this, jobs[index], s, userObject);
    }

    /** Records the end of a job; the group listener is told after the last one. */
    void jobFinished(int index, JobStatus status) {
        boolean last;
        synchronized (this) {
            // A second finish of the same job is ignored, so finishedCount counts each job once
            // and the group listener fires at most once. A group with no jobs never gets here, so
            // its group listener is never called.
            if (statusList[index].isFinished()) return;
            statusList[index] = status;
            last = ++finishedCount == jobs.length;
        }
        if (jobListener != null) jobListener.jobFinished(this, jobs[index], status, userObject);
        if (last && groupListener != null) groupListener.jobGroupFinished(this);
    }

    IJobControl getJob(int index) {
        return jobs[index];
    }

    int size() {
        return jobs.length;
    }
}
