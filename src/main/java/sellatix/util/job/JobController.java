/*
 * Runs queued entries, each a group and a job index, on worker threads that start only when
 * needed, up to a cap; entries leave the queue in the order they were added. A worker moves an
 * entry from the queue into the running set, runs it, then takes it out again. abortJob drops
 * queued entries and asks running jobs to stop. The controller's monitor guards the queue, the
 * running set, the worker list, the idle count and the disposed flag; group callbacks are made
 * outside it.
 */
package sellatix.util.job;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import sellatix.util.SDebug;

/**
 * Runs the jobs of submitted JobGroups on a fixed number of threads, in submission order.
 * Controllers are made and released through JobControllerFactory.
 */
public class JobController {

    private static final SDebug db = new SDebug("JobController");

    private final int maxThreads;
    private final LinkedList queue = new LinkedList();
    private final Set running = new HashSet();
    private final ArrayList workers = new ArrayList();
    private int idleWorkers;
    private boolean disposed;

    JobController(int maxThreads) {
        // Keeps at least one worker, so a zero or negative count still runs jobs.
        this.maxThreads = Math.max(1, maxThreads);
    }

    /** Queues every job of the group; each is reported waiting at once. */
    public void submitJob(JobGroup group) {
        for (int i = 0; i < group.size(); i++) {
            // Reported before the lock is taken, so the listener never runs while holding the
            // controller's monitor.
            group.jobWaiting(i);
            synchronized (this) {
                if (disposed) throw new IllegalStateException("JobController disposed");
                queue.add(new Entry(group, i));
                // A worker starts only when queued entries outnumber idle workers; with 2 idle
                // workers and 3 entries, a third thread starts if the cap allows.
                if (queue.size() > idleWorkers && workers.size() < maxThreads) {
                    Worker w = new Worker(workers.size());
                    workers.add(w);
                    w.start();
                }
                // Wakes the workers blocked in nextEntry.
                notifyAll();
            }
        }
    }

    /** Jobs of the group still waiting end as aborted; running ones are asked to stop. */
    public void abortJob(JobGroup group) {
        ArrayList dropped = new ArrayList();
        ArrayList active = new ArrayList();
        synchronized (this) {
            for (Iterator it = queue.iterator(); it.hasNext();) {
                Entry e = (Entry) it.next();
                if (e.group == group) {
                    it.remove();
                    dropped.add(e);
                }
            }
            for (Iterator it = running.iterator(); it.hasNext();) {
                Entry e = (Entry) it.next();
                if (e.group == group) active.add(e);
            }
        }
        for (int i = 0; i < dropped.size(); i++) {
            Entry e = (Entry) dropped.get(i);
            // These jobs never ran, so they are finished here, outside the lock, with the
            // exception as the status result.
            e.group.jobFinished(e.index, new JobStatus(JobStatus.ABORTED, new Exception("Cancelled by user")));
        }
        for (int i = 0; i < active.size(); i++) {
            Entry e = (Entry) active.get(i);
            try {
                // Running jobs are only asked to stop; runEntry still records how they end.
                e.group.getJob(e.index).abortJob();
            } catch (Exception ex) {
                db.severe("abortJob: " + ex);
            }
        }
    }

    /** True when no job is waiting or running. */
    public synchronized boolean isIdle() {
        return queue.isEmpty() && running.isEmpty();
    }

    /** Lets the threads end once the queued jobs are done; no job may be submitted afterwards. */
    synchronized void dispose() {
        disposed = true;
        notifyAll();
    }

    private synchronized Entry nextEntry() throws InterruptedException {
        // Counted as idle while blocked so that submitJob can tell whether a waiting thread will
        // take a new entry; the finally undoes the count even on interrupt.
        idleWorkers++;
        try {
            while (queue.isEmpty()) {
                // After dispose a worker ends only once the queue is empty, so entries already
                // queued still run.
                if (disposed) return null;
                wait();
            }
        } finally {
            idleWorkers--;
        }
        Entry e = (Entry) queue.removeFirst();
        // Stays in the running set, where isIdle and abortJob see it, until runEntry removes it.
        running.add(e);
        return e;
    }

    private void runEntry(Entry e) {
        JobStatus status;
        e.group.jobRunning(e.index);
        try {
            status = e.group.getJob(e.index).executeJob();
            // A job that returns a null status counts as plain completion.
            if (status == null) status = JobStatus.JOB_COMPLETE;
        } catch (Exception ex) {
            db.finer("job " + e.group.getJob(e.index).getName() + " failed: " + ex);
            status = new JobStatus(JobStatus.FAILED, ex);
        }
        synchronized (this) {
            // Removed before the group is told, so the controller no longer counts it as running
            // at that point.
            running.remove(e);
        }
        e.group.jobFinished(e.index, status);
    }

    private static class Entry {
        final JobGroup group;
        final int index;

        Entry(JobGroup group, int index) {
            this.group = group;
            this.index = index;
        }
    }

    private class Worker extends Thread {
        Worker(int n) {
            super("JobController-" + n);
            // Daemon threads, so idle workers don't keep the JVM alive.
            setDaemon(true);
        }

        public void run() {
            try {
                Entry e;
                while ((e = nextEntry()) != null) {
                    try {
                        runEntry(e);
                    } catch (RuntimeException ex) {
                        db.severe("job listener failed: " + ex);
                    }
                }
            } catch (InterruptedException ex) {
                // ends the thread
            } finally {
                synchronized (JobController.this) {
                    // Removing the worker lets submitJob start a replacement while under the cap.
                    workers.remove(this);
                }
            }
        }
    }
}
